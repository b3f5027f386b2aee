/*
 * Wraps one page of reminder messages. pagination gives the total, page size and current page as
 * ints. Each ListDTO row carries the author, time, content, headIcon and seedId as Strings.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class RemindBean {

    public PaginationDTO pagination;
    public List<ListDTO> list;

    public static class PaginationDTO {

        public int total;
        public int pageSize;
        public int currentPage;
    }

    public static class ListDTO {

        public String userId;
        public String createUname;
        public String createTime;
        public String content;
        public String seedId;
        public String headIcon;
    }
}
