package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class PeopleBean {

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
        private String realName;
        private String headIcon;
        private String mainDeptName;
        private List<String> deptVOList;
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
