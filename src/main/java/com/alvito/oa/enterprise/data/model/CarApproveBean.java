/*
 * Describes a paged response of vehicle-approval rows. Each row has the same workflow fields
 * (process instance, task, node, status) and trip details as CarApplyBean, and it matches that
 * class field for field except deleteFlag, which is a String here.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class CarApproveBean {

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
         * deleteFlag is a String here and stays null when unset. CarApplyBean holds the same field
         * as an int that defaults to 0, so comparisons must match the type.
         */
        public String deleteFlag;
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
