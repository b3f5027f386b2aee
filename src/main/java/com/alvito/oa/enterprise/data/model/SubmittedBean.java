/*
 * Wraps one page of submitted rows. pagination gives the total, page size and current page, and
 * each ListDTO row describes one submission. In a row, readStatus, beforeStatus and infoType are
 * ints that read 0 when unset, while status and collectStatus are Strings.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class SubmittedBean {

    public PaginationDTO pagination;
    public List<ListDTO> list;


    public static class PaginationDTO {

        public int total;
        public int pageSize;
        public int currentPage;
    }

    public static class ListDTO {

        public int readStatus;
        public String receiverDeptId;
        public String receiverDeptName;
        public String urgencyName;
        public String title;
        public String approveOpinion;
        public String editorName;
        public int beforeStatus;
        public String sendTime;
        public String collectStatus;
        public String categoryName;
        public String status;
        public String urgencyId;
        public String colour;
        public String infoId;
        public String submissionDeptId;
        public int infoType;
        public String categoryId;
        public String submissionDeptName;
    }
}
