/*
 * Plain holder of one schedule-sharing record; its three Object fields have no fixed type, so
 * readers must check the runtime type before casting.
 */
package com.alvito.oa.enterprise.data.model;

public class UpdateScheduleSharerBean {

    public String id;
    public String orgId;
    public String shareUid;
    public String shareRealName;
    public String shareStartTime;
    public Object shareNickName;
    public String sharePowerRealName;
    public Object sharePowerNickName;
    public Object sharePowerDeptName;
    public String separationPowerUid;
    public int power;
}
