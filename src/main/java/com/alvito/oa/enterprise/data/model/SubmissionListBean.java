/*
 * Wraps one page of submission rows. pagination gives the total, page size and current page. Each
 * ListDTO row carries a submission's title, category, urgency, departments, dates and status.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class SubmissionListBean {

    public PaginationDTO pagination;
    public List<ListDTO> list;


    public static class PaginationDTO {

        public int total;
        public int pageSize;
        public int currentPage;
    }

    public static class ListDTO {

        public String infoId;
        public String editorName;
        public String categoryName;
        public String title;
        public String sendTime;
        public String urgencyName;
        public String seedId;
        public String readStatus;
        public String categoryId;
        public String receiverDeptName;
        public String urgencyId;
        public String remindFlag;
        public String receiverDeptId;
        public String submissionDeptId;
        /**
         * taskStatus and infoType are the only int fields in a row, so unset values read 0 and
         * cannot be told apart from an explicit 0.
         */
        public int taskStatus;
        public String submissionDeptName;
        public String submissionInfoId;
        public String beforeStatus;
        public String status;
        public String expirationDate;
        public String colour;
        public int infoType;
        public String approveOpinion;
        public String collectStatus;
        public String submittedDeptNum;
        public String startDate;
    }
}
