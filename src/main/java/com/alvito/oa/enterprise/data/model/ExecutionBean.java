/*
 * A paged list of execution rows. Each row links an info item and its parent to receiving and
 * submitting departments, with contact details, an expiration date and int flags.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class ExecutionBean {

    public List<ListDTO> list;
    public PaginationDTO pagination;

    /**
     * These counters are primitive ints, so absent values read as 0.
     */
    public static class PaginationDTO {
        public int total;
        public int pageSize;
        public int currentPage;
    }

    public static class ListDTO {
        public String receivers;
        public String expirationDate;
        public String seedId;
        public String infoId;
        public String parentId;
        public String contactName;
        public String contactUid;
        public String receiverDeptId;
        public String receiverDeptName;
        public String contactPhone;
        public String submissionDeptId;
        /**
         * executionFlag, infoType, status and parentType are ints that read 0 when absent, which
         * cannot be told apart from a real 0.
         */
        public int executionFlag;
        public int infoType;
        public int status;
        public int parentType;
        public String submissionDeptName;
    }
}
