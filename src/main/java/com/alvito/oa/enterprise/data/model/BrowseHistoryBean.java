/*
 * One page of browse-history rows, with paging from CommonListResp.
 */
package com.alvito.oa.enterprise.data.model;

public class BrowseHistoryBean extends CommonListResp<BrowseHistoryBean.ListBean> {

    /**
     * One viewed file or folder: ids for itself and its parent, file name, suffix and size, folder
     * name and directory, two int flags, attr and creation time. Size and time are strings as
     * received. The meanings of folderFlag and permissionFlag values are not defined here, and
     * there are only getters.
     */
    public static class ListBean {

        private String id;
        private String parentId;
        private String fileName;
        private String fileSuffix;
        private String fileSize;
        private String folderName;
        private String folderDirectory;
        private int folderFlag;
        private int permissionFlag;
        private String attr;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getParentId() {
            return parentId;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileSuffix() {
            return fileSuffix;
        }

        public String getFileSize() {
            return fileSize;
        }

        public String getFolderName() {
            return folderName;
        }

        public String getFolderDirectory() {
            return folderDirectory;
        }

        public int getFolderFlag() {
            return folderFlag;
        }

        public int getPermissionFlag() {
            return permissionFlag;
        }

        public String getAttr() {
            return attr;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
