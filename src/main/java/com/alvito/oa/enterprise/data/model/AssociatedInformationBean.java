/*
 * Describes a paged response: a list of associated-information rows plus pagination counters.
 * Callers read and write the public fields directly.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class AssociatedInformationBean {

    public List<ListDTO> list;
    public PaginationDTO pagination;

    /**
     * These are primitive ints, so any counter that is never assigned reads as 0 rather than null.
     */
    public static class PaginationDTO {
        public int total;
        public int pageSize;
        public int currentPage;
    }

    /**
     * One row. infoType and status are ints, while readStatus, collectStatus and beforeStatus are
     * strings, so checks on these status fields use different types.
     */
    public static class ListDTO {
        public String infoId;
        public int infoType;
        public String title;
        public String readStatus;
        public String collectStatus;
        public String categoryId;
        public String colour;
        public String categoryName;
        public String urgencyName;
        public String sendTime;
        public String receiverDeptName;
        public String beforeStatus;
        public String approveOpinion;
        public String editorName;
        public int status;
        public String urgencyId;
        public String submissionDeptId;
        public String receiverDeptId;
        public String submissionDeptName;
    }
}
