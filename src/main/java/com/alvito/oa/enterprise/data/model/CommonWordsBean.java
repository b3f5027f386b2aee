/*
 * A paged list of CommonWordsListBean rows. Unlike the other paged types here, its pagination
 * counters are strings, which stay null when absent and need parsing for arithmetic.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class CommonWordsBean {


    public Pagination pagination;
    public List<CommonWordsListBean> list;

    public static class Pagination {

        public String total;
        public String pageSize;
        public String currentPage;
    }

}
