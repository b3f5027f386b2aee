/*
 * A meeting detail record with room, times, host, recorder, repeat, reminder, receipt and approval
 * fields, plus a typed participant list. Almost all values are strings; the four boolean flags
 * default to false.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class MeetingBean {

    public String hostName;
    public String recorderName;
    public String cycleFlag;
    public String cycleType;
    public String roomId;
    public String recorderId;
    public String debugStartTime;
    public String id;
    public String roomName;
    public String deptId;
    public boolean myApplyFlag;
    public String title;
    public String startTime;
    public String description;
    public String endTime;
    public String endDate;
    public String applicantName;
    public String debugEndTime;
    public String receiptStatus;
    public String reply;
    public String meetingType;
    public String meetingTypeStr;
    public String status;
    public String remark;
    public String attr;
    public String applicantId;
    public String approveUid;
    public String hostId;
    public String cyclePeriod;
    public String deptName;
    public String remindFlag;
    public String inSchedule;
    /**
     * meetingId sits alongside id as a separate field, and nothing in this class links the two.
     */
    public String meetingId;
    public String remindHour;
    public String meetingStatus;
    /**
     * A typed list of MeetingParticipantBean that stays null rather than empty when unset.
     */
    public List<MeetingParticipantBean> participantList;
    public String remindMinute;
    public boolean participationFlag;
    public boolean recorderFlag;
    public boolean recordFlag;

}
