/*
 * One page of permission entries, with paging from CommonListResp.
 */
package com.alvito.oa.enterprise.data.model;

public class OfficecloudddiskPermissionBean extends CommonListResp<OfficecloudddiskPermissionBean.ListBean> {

    /**
     * Each entry links a fileId to a named object with a head icon. type, scopeType,
     * permissionFlag and changeFlag are int codes whose values are not defined in this class.
     */
    public static class ListBean {

        private String id;
        private String fileId;
        private int type;
        private int scopeType;
        private String objectName;
        private String headIcon;
        private int permissionFlag;
        private int changeFlag;

        public String getId() {
            return id;
        }

        public String getFileId() {
            return fileId;
        }

        public int getType() {
            return type;
        }

        public int getScopeType() {
            return scopeType;
        }

        public String getObjectName() {
            return objectName;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public int getPermissionFlag() {
            return permissionFlag;
        }

        public int getChangeFlag() {
            return changeFlag;
        }
    }
}
