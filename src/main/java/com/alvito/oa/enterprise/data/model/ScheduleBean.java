/*
 * Holds one schedule entry as public fields and supports a shallow clone. Gson reads and writes
 * remindMethods and openUids through ListTypeAdapterFactory instead of its own list handling,
 * while every other field uses Gson's default mapping.
 */
package com.alvito.oa.enterprise.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.alvito.oa.enterprise.net.converter.ListTypeAdapterFactory;

import java.io.Serializable;
import java.util.List;

public class ScheduleBean implements Serializable, Cloneable {

    public String allDayFalg;
    public String belongsRealName;
    public String remindTime;
    public String orgId;
    public String belongsUid;
    public String openScope;
    public String scheduleEndTime;
    public String updateFalg;
    public String endTime;
    public String remindFlag;
    public String startDate;
    public String startTime;
    public String title;
    public String repratEndTime;
    public String repratMethod;
    public String securityType;
    public String content;
    public String endDate;
    public String updateParam;
    public String scheduleDate;
    public String taskId;
    public String updateRealName;
    public String createUid;
    public String createRealName;
    public String scheduleStartTime;
    public String id;
    public String remindMethodName;
    @JsonAdapter(ListTypeAdapterFactory.class)
    public List<String> remindMethods;
    @JsonAdapter(ListTypeAdapterFactory.class)
    public List<String> openUids;

    @Override
    public ScheduleBean clone() throws CloneNotSupportedException {
        // Object.clone copies field by field, so the copy shares the same remindMethods and
        // openUids list objects. Changing one of those lists is visible through both beans, while
        // reassigning the field on one bean is not.
        ScheduleBean obj = (ScheduleBean) super.clone();
        return obj;
    }
}
