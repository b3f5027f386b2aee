/*
 * Describes a paged response of vehicle-application rows. Each row carries workflow fields
 * (process instance, task, node, status) along with the trip details: destination, reason, car
 * message and the opinion fields. It matches CarApproveBean field for field except deleteFlag,
 * which is an int here.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class CarApplyBean {

    public PaginationDTO pagination;
    public List<ListDTO> list;

    /**
     * These counters are primitive ints, so an absent total reads as 0 and looks the same as an
     * empty result.
     */
    public static class PaginationDTO {
        public int total;
        public int pageSize;
        public int currentPage;
    }

    public static class ListDTO {
        public String id;
        public String createUser;
        public String createTime;
        public String updateTime;
        public String engineId;
        /**
         * deleteFlag is an int here and defaults to 0. CarApproveBean keeps the same field as a
         * String, which stays null when unset, so code shared between the two cannot treat it the
         * same way.
         */
        public int deleteFlag;
        public String businessId;
        public String nodeId;
        public String deptId;
        public String deptName;
        public String processStatus;
        public String processDefinitionKey;
        public String flowName;
        public String proposerId;
        public String proposerName;
        public String endTime;
        public String docNo;
        public String taskId;
        public String title;
        public String startTime;
        public String status;
        public String processInstanceId;
        public String processEnCode;
        public String createUid;
        public String updateUid;
        public String createUname;
        public String updateUname;
        public String loginUserId;
        public String destination;
        public String reason;
        public String remark;
        public String carMsg;
        public String serviceEvaluation;
        public String superiorOpinion;
        public String deptOpinion;
    }
}
