/*
 * Holds cloud-disk settings behind getters and setters: a watermark switch kept as a string, plus
 * three ints for the personal and team upload limits and a public-file permission flag.
 */
package com.alvito.oa.enterprise.data.model;

public class CloudDiskConfigInfoBean {

    /**
     * This is a String, not a boolean, so checks must compare string values, and it stays null
     * until it is set.
     */
    private String enableWatermark;
    /**
     * Both upload limits and the permission flag are primitive ints, so they read 0 until their
     * setters run.
     */
    private int myFileMaxUploadLimit;
    private int publicFilePermissionFlag;
    private int teamFileMaxUploadLimit;

    public String getEnableWatermark() {
        return enableWatermark;
    }

    public void setEnableWatermark(String enableWatermark) {
        this.enableWatermark = enableWatermark;
    }

    public int getMyFileMaxUploadLimit() {
        return myFileMaxUploadLimit;
    }

    public void setMyFileMaxUploadLimit(int myFileMaxUploadLimit) {
        this.myFileMaxUploadLimit = myFileMaxUploadLimit;
    }

    public int getPublicFilePermissionFlag() {
        return publicFilePermissionFlag;
    }

    public void setPublicFilePermissionFlag(int publicFilePermissionFlag) {
        this.publicFilePermissionFlag = publicFilePermissionFlag;
    }

    public int getTeamFileMaxUploadLimit() {
        return teamFileMaxUploadLimit;
    }

    public void setTeamFileMaxUploadLimit(int teamFileMaxUploadLimit) {
        this.teamFileMaxUploadLimit = teamFileMaxUploadLimit;
    }
}
