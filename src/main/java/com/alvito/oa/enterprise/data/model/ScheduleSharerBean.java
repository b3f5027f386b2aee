/*
 * Holds one schedule-sharing grant, with power as an int and a shareUids list. isChecked starts
 * false on construction and is the only field given an initial value here.
 */
package com.alvito.oa.enterprise.data.model;

import java.io.Serializable;
import java.util.List;

public class ScheduleSharerBean implements Serializable {

    public String shareNickName;
    public String separationPowerUid;
    public String shareStartTime;
    public String sharePowerDeptName;
    public String sharePowerNickName;
    public String id;
    public String shareRealName;
    public String orgId;
    public String sharePowerHeadIcon;
    public String shareUid;
    public String sharePowerRealName;
    public int power;
    public List<String> shareUids;
    public boolean isChecked = false;

}
