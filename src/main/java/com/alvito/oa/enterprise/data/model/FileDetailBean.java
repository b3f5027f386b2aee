/*
 * Read-only details of one file: name, type, attr, size, owning organization and owner, creator
 * and last updater with their times, and read and download counts.
 */
package com.alvito.oa.enterprise.data.model;

public class FileDetailBean {

    private String fileName;
    /**
     * fileType is the only int. Size and the read and download counts arrive as strings and must
     * be parsed before any arithmetic.
     */
    private int fileType;
    private String attr;
    private String fileSize;
    private String orgName;
    private String ownerName;
    private String createRealName;
    private String createTime;
    private String updateRealName;
    private String updateTime;
    private String readNum;
    private String downloadNum;

    public String getFileName() {
        return fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public String getAttr() {
        return attr;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getCreateRealName() {
        return createRealName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateRealName() {
        return updateRealName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getReadNum() {
        return readNum;
    }

    public String getDownloadNum() {
        return downloadNum;
    }
}
