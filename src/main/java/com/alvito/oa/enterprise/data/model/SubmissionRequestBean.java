/*
 * Builds a paged submission query. infoType, sort, keyword, pageSize and currentPage sit at the
 * top level, and three nested DTOs carry filters for different kinds of query. Any nested DTO left
 * unassigned stays null, and the int fields read 0 when never set.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class SubmissionRequestBean {

    public int infoType;
    public String sort;
    public String keyword;
    public SubmissionQueryDTO submissionQueryDTO;
    public int pageSize;
    public InviteSubmissionQueryDTO inviteSubmissionQueryDTO;
    public int currentPage;
    public SubmissionContinueQueryDTO submissionContinueQueryDTO;


    public static class SubmissionQueryDTO {

        public String receiverDeptId;
        public String categoryId;
        public String status;
        public String title;
        public String keyWord;
        public String startSendTime;
        public String receiverDeptName;
        public String endSendTime;
        public String readStatus;
        public String collectStatus;
        public String urgencyId;
        public String submissionDeptId;
    }

    public static class InviteSubmissionQueryDTO {

        public String receiverDeptId;
        public String keyWord;
        public String submissionDeptId;
        public String loginId;
        public String status;
        public String title;
        public String expirationStartDate;
        public String startTimeEnd;
        public String categoryId;
        public String endSendTime;
        public String seedSubmissionStatus;
        public String startSendTime;
        public String expirationEndDate;
        public String startTimeBegin;
        public String editorName;
        public String submissionDeptName;
        public String urgencyId;
        /**
         * Declared as List<?>, so code holding this field cannot add anything but null to it.
         * Assign a whole list built elsewhere instead.
         */
        public List<?> categoryIds;
    }

    public static class SubmissionContinueQueryDTO {
        public String receiverDeptId;
        public String categoryId;
        public String status;
        public String title;
        public String keyWord;
        public String submissionDeptId;
        public String urgencyId;

        /**
         * entryModule and queryType are ints, so leaving them unset reads 0.
         */
        public int entryModule;

        public int queryType;
        /**
         * These are four String bounds: a begin and end for the start date, and a begin and end
         * for the end date. They are stored as given, with no checks.
         */
        public String startBeginDate;
        public String startEndDate;
        public String endBeginDate;
        public String endEndDate;
    }
}
