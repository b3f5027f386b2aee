/*
 * The detail record for one meeting application. It holds room, time range, host, recorder, repeat
 * settings, reminders, approval fields and a typed participant list, plus a nested
 * MeetingRecordDTO describing the meeting's record. Most values, including times, flags and
 * reminder hours, are strings. The top-level myApplyFlag and four flags in the nested record are
 * the only booleans.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class MeetingApplyInfoBean {

    public String hostName;
    public String recorderName;
    public String cycleFlag;
    public String cycleType;
    public String roomId;
    public String recorderId;
    public String headIcon;
    public String debugStartTime;
    public String id;
    public String roomName;
    public String deptId;
    /**
     * This is a primitive boolean, so a missing value reads false rather than null.
     */
    public boolean myApplyFlag;
    public String title;
    public String startTime;
    public String description;
    public String endTime;
    public String endDate;
    public String applicantName;
    public String debugEndTime;
    public String reply;
    public String meetingType;
    public String meetingTypeStr;
    public String status;
    public String remark;
    public String attr;
    public String applicantId;
    public String hostId;
    public String cyclePeriod;
    public String deptName;
    public String remindFlag;
    public String inSchedule;
    public String remindHour;
    /**
     * A typed participant list, unlike the single-string participantList in MeetingListBean and
     * MeetingApprovalBean. It stays null, not empty, when unset.
     */
    public List<MeetingParticipantBean> participantList;
    public String remindMinute;
    /**
     * The nested record stays null when not set, so callers must check it before reading its
     * fields.
     */
    public MeetingRecordDTO meetingRecord;
    public String participants;
    public String approveUid;
    public String approveTime;
    public String approveUser;

    /**
     * Repeats many of the top-level fields and adds meeting status, receipt status, schedule and
     * job ids and the record text. These are separate fields, so nothing keeps them equal to the
     * parent's copies.
     */
    public static class MeetingRecordDTO {
        public String id;
        public String meetingId;
        public String title;
        public String scheduleId;
        public String meetingStatus;
        public String startTime;
        public String endTime;
        public String roomId;
        public String hostId;
        public String hostName;
        public String recorderName;
        public String recorderId;
        public String meetingType;
        public String status;
        public String remark;
        public String attr;
        public String cycleFlag;
        public String deptId;
        public String deptName;
        public String remindFlag;
        public String remindHour;
        public String remindMinute;
        public String receiptStatus;
        public String jobId;
        public String debugStartTime;
        public String debugEndTime;
        public String applicantId;
        public String headIcon;
        public List<MeetingParticipantBean> participantList;
        public String roomName;
        public String meetingTypeStr;
        public String inSchedule;
        public String applicantName;
        public String description;
        public String reply;
        public boolean myApplyFlag;
        /**
         * participationFlag, recorderFlag and recordFlag are primitive booleans that read false
         * when absent.
         */
        public boolean participationFlag;
        public boolean recorderFlag;
        public boolean recordFlag;
        public String record;
        public String approveUid;
        public String approveUser;
        public String approveTime;
    }
}
