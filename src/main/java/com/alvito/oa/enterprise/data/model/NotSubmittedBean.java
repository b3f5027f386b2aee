/*
 * Wraps one page of receiving-department rows, each with its reply details and a nested list of
 * submitters. pagination gives the total, page size and current page. list and each row's
 * submitterVOS stay null until set.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class NotSubmittedBean {

    public PaginationDTO pagination;
    public List<ListDTO> list;

    public static class PaginationDTO {

        public int total;
        public int pageSize;
        public int currentPage;
    }

    public static class ListDTO {

        public String receiverDeptId;
        public String receiverDeptName;
        public String respondTime;
        public String respondUser;
        public String respondUserId;
        public String respondUserPhone;
        public String seedId;
        public String submissionDeptId;
        public String submissionDeptName;
        public List<SubmitterVOSDTO> submitterVOS;

        public static class SubmitterVOSDTO {

            public String headIcon;
            /**
             * readFlag is an int, so an unset value reads 0. submissionDeptId and
             * submitterCategoryVOS are typed Object and hold whatever value was assigned.
             */
            public int readFlag;
            public Object submissionDeptId;
            public Object submitterCategoryVOS;
            public String submitterName;
            public String submitterPhone;
            public String submitterUid;
        }
    }
}
