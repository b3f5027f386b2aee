/*
 * Unit node for picking people, with two member lists and its own checked flag. Each member row
 * has a separate checked flag, so a unit and its people are checked independently, and nothing in
 * this class keeps them in step.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

/**
 * 人员选择树的单位节点：userList 是本单位直属人员，allUserList 是含下级单位的全部人员，counts 是人数。
 */
public class PeopleTreeBean {

    private String id;
    private String label;
    /**
     * Stored as received, not computed from either list, so it can differ from their sizes.
     */
    private int counts;
    private List<UserListBean> userList;
    /**
     * AllUserListBean extends UserListBean, so each row can be handled as a UserListBean. A
     * List<AllUserListBean> still cannot be assigned to a List<UserListBean>.
     */
    private List<AllUserListBean> allUserList;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getCounts() {
        return counts;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public List<AllUserListBean> getAllUserList() {
        return allUserList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * One person under a unit; sortNum is a String, as in PeopleBean.ListBean, and checked is the
     * only field with a setter.
     */
    public static class UserListBean {

        private String id;
        private String realName;
        private String headIcon;
        private String mainDeptName;
        private String mobilePhone;
        private String sortNum;
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public String getMainDeptName() {
            return mainDeptName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getSortNum() {
            return sortNum;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * 含下级单位的人员，字段与 UserListBean 相同
     */
    public static class AllUserListBean extends UserListBean {
    }
}
