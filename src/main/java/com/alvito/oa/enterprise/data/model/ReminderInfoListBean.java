/*
 * One page of reminder messages. Each ListBean records the sender's user id, name and head icon,
 * the message content and its creation time, all as read-only strings.
 */
package com.alvito.oa.enterprise.data.model;

public class ReminderInfoListBean extends CommonListResp<ReminderInfoListBean.ListBean> {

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
