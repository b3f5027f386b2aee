/*
 * One page of announcements. Paging comes from CommonListResp, and each item is a ListBean.
 */
package com.alvito.oa.enterprise.data.model;

/**
 * 公告分页列表
 */
public class AnnouncementBean extends CommonListResp<AnnouncementBean.ListBean> {

    /**
     * One announcement: id, title, notice type, pin status, cover picture, author, and creation
     * and update times. Every field except the int topStatus is a String, and there are no
     * setters.
     */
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
