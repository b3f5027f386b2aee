/*
 * A generic paged response: a list of T plus pagination counters. GlobalSearchRespBean uses it for
 * each of its result sections.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class CommonListResp<T> {

    public PaginationDTO pagination;
    public List<T> list;

    public PaginationDTO getPagination() {
        return pagination;
    }

    public List<T> getList() {
        return list;
    }

    public static class PaginationDTO {
        public int total;
        public int pageSize;
        public int currentPage;

        /**
         * Only total has a getter; callers read pageSize and currentPage as public fields.
         */
        public int getTotal() {
            return total;
        }
    }
}
