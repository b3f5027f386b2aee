/*
 * Holds one meeting record as public fields with no logic. Participants are nested as full
 * MeetingParticipantBean objects, so each participant brings its own department and duty list.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class MeetingRecordInfoBean {

    public String applicantId;
    public String applicantName;
    public String approveTime;
    public String approveUid;
    public String approveUser;
    public String attr;
    public String cycleFlag;
    public String debugEndTime;
    public String debugStartTime;
    public String deptId;
    public String deptName;
    public String description;
    public String endTime;
    public String headIcon;
    public String hostId;
    public String hostName;
    public String id;
    public String inSchedule;
    public String jobId;
    public String meetingId;
    public String meetingStatus;
    public String meetingType;
    public String meetingTypeStr;
    /**
     * myApplyFlag, participationFlag, recordFlag and recorderFlag are booleans that default to
     * false, so an absent value reads the same as an explicit false.
     */
    public boolean myApplyFlag;
    public boolean participationFlag;
    public String receiptStatus;
    public String record;
    public boolean recordFlag;
    public boolean recorderFlag;
    public String recorderId;
    public String recorderName;
    public String remark;
    public String remindFlag;
    public String remindHour;
    public String remindMinute;
    public String reply;
    public String roomId;
    public String roomName;
    public String scheduleId;
    public String startTime;
    public String status;
    public String title;
    /**
     * Typed as a list of beans here, unlike MeetingRoomReservationBean, where participantList is a
     * single String. It stays null until assigned.
     */
    public List<MeetingParticipantBean> participantList;

}
