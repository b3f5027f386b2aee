/*
 * Holds one folder listing parsed from JSON: the folder's own id, parentId, name and flags, plus
 * its entries in list, with total as a separate count. No constructor or setter assigns any field,
 * so every value comes from deserialisation by field name. A field missing from the JSON keeps its
 * default, null or 0.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

/**
 * 当前文件夹的信息（id、parentId、权限）与其下的文件和文件夹（list，共 total 条）。
 */
public class TeamOrMyFileBean {

    private String id;
    private String parentId;
    private String fileName;
    private int createFlag;
    private int permissionFlag;
    private int total;
    private List<ChildrenBean> list;

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getCreateFlag() {
        return createFlag;
    }

    public int getPermissionFlag() {
        return permissionFlag;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Returns the held list itself, so a caller that changes it changes this bean.
     */
    public List<ChildrenBean> getList() {
        return list;
    }

    /**
     * One file or folder entry. fileSize and both times stay strings exactly as received, and
     * fileType and permissionFlag are plain ints with no meaning given to them here.
     */
    public static class ChildrenBean {

        private String id;
        private String fileName;
        private int fileType;
        private String fileSuffix;
        private String fileSize;
        private int permissionFlag;
        private String attr;
        private String createRealName;
        private String createTime;
        private String updateTime;

        public String getId() {
            return id;
        }

        public String getFileName() {
            return fileName;
        }

        public int getFileType() {
            return fileType;
        }

        public String getFileSuffix() {
            return fileSuffix;
        }

        public String getFileSize() {
            return fileSize;
        }

        public int getPermissionFlag() {
            return permissionFlag;
        }

        public String getAttr() {
            return attr;
        }

        public String getCreateRealName() {
            return createRealName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }
    }
}
