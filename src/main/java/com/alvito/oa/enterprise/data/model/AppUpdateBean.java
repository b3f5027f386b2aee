/*
 * Latest-release record holding the version code, the release notes and the install-package text,
 * each kept as a String and readable only through getters.
 */
package com.alvito.oa.enterprise.data.model;

/**
 * installPackage is a JSON array of AttachmentBean; versionCode is compared as an int.
 */
public class AppUpdateBean {

    private String versionCode;
    private String versionDetail;
    private String installPackage;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionDetail() {
        return versionDetail;
    }

    public String getInstallPackage() {
        return installPackage;
    }
}
