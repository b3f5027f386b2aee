/*
 * A paged list of meeting rows carrying room, time, host, recorder, approval and subscription
 * fields. Repeat settings here use circle-prefixed names (circleFlag, circleDay, circleWeek)
 * rather than the cycle-prefixed names used in the other meeting types.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class MeetingApprovalBean {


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
        public String circleFlag;
        public String roomName;
        public String id;
        public String deptId;
        public boolean myApproveFlag;
        public String startTime;
        public String title;
        public String description;
        public String endDate;
        public String approveUid;
        public String debugEndTime;
        public String reply;
        public String status;
        public String remark;
        /**
         * circleWriteFlag is an int here and defaults to 0, while MeetingCalendarBean and
         * MeetingListBean keep circleWriteFlag as a String.
         */
        public int circleWriteFlag;
        public String parentId;
        public String deptName;
        public String inSchedule;
        public String circleDay;
        public String debugStartTime;
        /**
         * participantList is a single String here, not a list of participant objects.
         */
        public String participantList;
        /**
         * These primitive booleans read false when absent.
         */
        public boolean subscribeFlag;
        public String receiptStatus;
        public String remindMin;
        public String attr;
        public String record;
        public String headIcon;
        public String endTime;
        public String applicantName;
        public String meetingStatus;
        public String scheduleId;
        public String remindHour;
        public String hostId;
        public String recorderId;
        public String applicantId;
        public boolean recordFlag;
        public String circleWeek;
        public String remainTime;
        public String approveTime;
        public String approveUser;
    }
}
