/*
 * Wraps one page of reminder rows. pagination gives the total, page size and current page, and
 * list holds ListDTO rows. A single ListDTO shape carries every field any row may need, from
 * meeting room and license plate to submission department names. Any field a row does not set
 * stays null.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class NewsRemindBean {

    public PaginationDTO pagination;
    public List<ListDTO> list;

    public static class PaginationDTO {

        public int total;
        public int pageSize;
        public int currentPage;
    }

    public static class ListDTO {

        public String submissionDeptName;
        public String releaseTime;
        public String proposerName;
        public String destination;
        public String remindFlag;
        public String remindHour;
        public String licensePlate;
        public String title;
        public String urgencyName;
        public String remindDay;
        public String id;
        public String opinion;
        public String enCode;
        public String recorderName;
        /**
         * flagTime is the only non-String field in a row and is boxed, so it can be null. Unboxing
         * a null flagTime into a byte throws NullPointerException.
         */
        public Byte flagTime;
        public String dealTime;
        public String reminderType;
        public String remindMinute;
        public String reply;
        public String endTime;
        public String reason;
        public String resultTime;
        public String flowCreateTime;
        public String startTime;
        public String expirationDate;
        public String meetingRoom;
        public String readFlag;
        public String operator;
        public String createTime;
        public String colour;
        public String coverPicture;
        public String content;
        public String categoryName;
        public String receiverDeptName;
        public String createUName;
        public String approveUser;
        public String businessTitle;
        public String cycleFlag;
        public String startDate;
        public String status;
        public String flowCreator;
    }
}
