/*
 * Wraps one page of approval rows. pagination gives the total, page size and current page. Each
 * ListDTO row carries a submission's title, category, urgency, receiving department and approval
 * fields, all as Strings. list stays null until set, and approveStatus and approveTime are kept as
 * text, not parsed values.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class SubmissionApproveBean {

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
        public String approveTime;
        public String approveId;
        public String seedId;
        public String categoryId;
        public String receiverDeptName;
        public String urgencyColour;
        public String urgencyId;
        public String receiverDeptId;
        public String approveStatus;
    }
}
