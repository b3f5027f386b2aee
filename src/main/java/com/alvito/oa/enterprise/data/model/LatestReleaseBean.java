/*
 * A flow definition record with metadata, an icon, xml and json bodies, deployment and process
 * ids, and version. The int fields (returnMode, enableFlag, version, flowType, urgencyFlag,
 * dynamicFlag) read 0 when unset, while sortNum and timeLimit are strings.
 */
package com.alvito.oa.enterprise.data.model;

public class LatestReleaseBean {


    public String id;
    public String enCode;
    public String fullName;
    public String categoryId;
    public String icon;
    public String description;
    public String xml;
    public int returnMode;
    public int enableFlag;
    public int version;
    public String sortNum;
    public String lastModifiedTime;
    public String lastModifiedUser;
    public String deploymentId;
    public String processDefineId;
    public int flowType;
    public String flowIcon;
    public int urgencyFlag;
    public String urgencyList;
    public String categoryName;
    public String timeLimit;
    public int dynamicFlag;
    public String json;

}
