/*
 * Holds one schedule type. defaultFlag, deleteFlag, sort and typeValue are ints that read 0 when
 * unset.
 */
package com.alvito.oa.enterprise.data.model;

public class ScheduleTypeBean {

    public String id;
    public int defaultFlag;
    public int deleteFlag;
    public int sort;
    public String typeColor;
    public int typeValue;
    public String typeName;
}
