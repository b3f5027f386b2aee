package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class ReminderInfoListBean {

    private PaginationBean pagination;
    private List<ListBean> list;

    public PaginationBean getPagination() {
        return pagination;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class PaginationBean {

        private int total;

        public int getTotal() {
            return total;
        }
    }

    public static class ListBean {

        private String userId;
        private String createUname;
        private String headIcon;
        private String content;
        private String createTime;

        public String getUserId() {
            return userId;
        }

        public String getCreateUname() {
            return createUname;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
