/*
 * One page of people, with paging from CommonListResp. Each ListBean holds a person's id, name,
 * head icon, main department, department list, phone and sort number, plus a checked flag, which
 * is its only setter.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class PeopleBean extends CommonListResp<PeopleBean.ListBean> {

    public static class ListBean {

        private String id;
        private String realName;
        private String headIcon;
        private String mainDeptName;
        private List<String> deptVOList;
        private String mobilePhone;
        /**
         * A String here but an int in SelectPeopleResultBean, so it must be parsed when a person
         * is turned into a selection result.
         */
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

        public List<String> getDeptVOList() {
            return deptVOList;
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
}
