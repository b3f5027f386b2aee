/*
 * Wraps one page of meeting receipt rows. pagination carries the total, page size and current page
 * as ints, and list holds the rows as ListDTO objects whose fields are all Strings.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class MeetingReceiptBean {

    public PaginationDTO pagination;
    public List<ListDTO> list;

    public static class PaginationDTO {

        public int total;
        public int pageSize;
        public int currentPage;

    }

    public static class ListDTO {

        public String status;
        public String updateTime;
        public String meetingId;
        public String headIcon;
        public String reason;
        public String participantId;
        public String participantName;

    }

}
