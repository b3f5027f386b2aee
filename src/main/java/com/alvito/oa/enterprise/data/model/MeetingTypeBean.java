/*
 * Holds one meeting type entry as nine String fields, so even defaultFlag, enableFlag and sortNum
 * are text and default to null.
 */
package com.alvito.oa.enterprise.data.model;

public class MeetingTypeBean {

    public String defaultFlag;
    public String dictValue;
    public String enCode;
    public String enableFlag;
    public String id;
    public String label;
    public String parentId;
    public String pid;
    public String sortNum;
}
