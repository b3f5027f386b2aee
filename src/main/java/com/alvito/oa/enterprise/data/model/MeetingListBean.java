/*
 * A paged meeting list whose rows carry room, time, host, recorder, approval, repeat, reminder and
 * subscription fields. participantList is a single string, and participantStatus is a separate
 * String.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class MeetingListBean {

    public PaginationDTO pagination;
    public List<ListDTO> list;

    /**
     * These counters are primitive ints, so absent values read as 0.
     */
    public static class PaginationDTO {
        public int total;
        public int pageSize;
        public int currentPage;
    }

    public static class ListDTO {
        public String roomId;
        public String createTime;
        public String hostName;
        public String recorderName;
        public String type;
        public String cycleFlag;
        public String cyclePeriod;
        public String cycleType;
        public String roomName;
        public String id;
        public String deptId;
        public boolean myApplyFlag;
        public String startTime;
        public String title;
        public String description;
        public String endDate;
        public String applicantName;
        public String approveUid;
        public String approveTime;
        public String approveUser;
        public String debugEndTime;
        public String receiptStatus;
        public String reply;
        public String status;
        public String remark;
        public String parentId;
        public String deptName;
        public String inSchedule;
        public String debugStartTime;
        public String attr;
        /**
         * participantList is a plain String here, unlike the typed lists in MeetingBean and
         * MeetingCalendarBean.
         */
        public String participantList;
        public String headIcon;
        public String endTime;
        public String remainTime;
        public String hostId;
        public String recorderId;
        public String applicantId;
        public String meetingStatus;
        public String scheduleId;
        public String remindHour;
        /**
         * Reminder minutes use remindMin here, while MeetingBean, MeetingCalendarBean and
         * MeetingApplyInfoBean use remindMinute.
         */
        public String remindMin;
        /**
         * subscribeFlag, recordFlag and recorderFlag, like myApplyFlag above, are primitive
         * booleans that read false when missing.
         */
        public boolean subscribeFlag;
        public boolean recordFlag;
        public boolean recorderFlag;
        public String record;
        public String participantStatus;
        /**
         * circleWriteFlag sits beside cycleFlag, cyclePeriod and cycleType, so both naming schemes
         * appear in this row, and circleWriteFlag is a String here.
         */
        public String circleWriteFlag;
    }
}
