/*
 * Wraps a plain list of processes, without the CommonListResp paging the other list beans use.
 * Each ListBean carries an id, enCode, a full name and an icon, with getters only.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class ProcessCenterBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String enCode;
        private String fullName;
        private String icon;

        public String getId() {
            return id;
        }

        public String getEnCode() {
            return enCode;
        }

        public String getFullName() {
            return fullName;
        }

        public String getIcon() {
            return icon;
        }
    }
}
