/*
 * Holds a schedule's detail view with shallow clone support. Unlike ScheduleBean, openUids is a
 * list of String-to-String maps. Both list fields go through ListTypeAdapterFactory when Gson
 * reads or writes them.
 */
package com.alvito.oa.enterprise.data.model;

import com.google.gson.annotations.JsonAdapter;
import com.alvito.oa.enterprise.net.converter.ListTypeAdapterFactory;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ScheduleDetailBean implements Serializable, Cloneable {

    public String taskId;
    public String allDayFalg;
    public String belongsRealName;
    public String remindTime;
    public String belongsUid;
    public String orgId;
    public String openScope;
    public String repratMethod;
    public String title;
    public String startTime;
    public String endTime;
    public String updateFalg;
    public String remindFlag;
    public String securityType;
    public String repratEndTime;
    public String updateRealName;
    public String endDate;
    public String content;
    public String startDate;
    public String id;
    public String createUid;
    public String remindMethodName;
    public String createRealName;
    @JsonAdapter(ListTypeAdapterFactory.class)
    public List<String> remindMethods;
    @JsonAdapter(ListTypeAdapterFactory.class)
    public List<Map<String, String>> openUids;

    @Override
    public ScheduleDetailBean clone() throws CloneNotSupportedException {
        // The clone shares remindMethods, openUids and the maps inside openUids with the original,
        // so edits to them show in both beans. Replace the lists before editing a copy on its own.
        ScheduleDetailBean obj = (ScheduleDetailBean) super.clone();
        return obj;
    }
}
