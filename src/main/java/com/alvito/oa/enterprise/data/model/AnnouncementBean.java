package com.alvito.oa.enterprise.data.model;

import java.util.List;

/**
 * 公告分页列表
 */
public class AnnouncementBean {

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

        private String id;
        private String title;
        private String noticeType;
        private int topStatus;
        private String coverPicture;
        private String createUser;
        private String createTime;
        private String updateTime;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getNoticeType() {
            return noticeType;
        }

        public int getTopStatus() {
            return topStatus;
        }

        public String getCoverPicture() {
            return coverPicture;
        }

        public String getCreateUser() {
            return createUser;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
