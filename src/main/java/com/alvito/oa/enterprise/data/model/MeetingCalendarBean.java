/*
 * A meeting entry with room, time, host, recorder, approval, repeat and reminder fields, plus a
 * participant list of full user records. Each ParticipantListDTO nests UserDeptPostListDTO entries
 * that tie a user to department, duty and organisation ids. Apart from five booleans and the two
 * list fields, every field across these three classes is a String, including flags, counts and
 * dates.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class MeetingCalendarBean {
    public String roomId;
    public String hostName;
    public String recorderName;
    public String id;
    public String deptId;
    public String startTime;
    public String title;
    public String endDate;
    /**
     * myApproveFlag here and myApplyFlag in MeetingBean are different fields, not aliases.
     */
    public boolean myApproveFlag;
    public String recorderId;
    public String approveUid;
    public String debugEndTime;
    public String meetingType;
    public String status;
    public String attr;
    public String hostId;
    public String deptName;
    public String inSchedule;
    public String debugStartTime;
    public String parentId;
    /**
     * Typed as a list of full user records, unlike the single-string participantList in
     * MeetingListBean and MeetingApprovalBean.
     */
    public List<ParticipantListDTO> participantList;
    public String headIcon;
    public String roomName;
    public String applicantName;
    public String meetingStatus;
    public String record;
    public String remindHour;
    public String description;
    public String scheduleId;
    /**
     * Kept as a String here, while MeetingApprovalBean holds circleWriteFlag as an int.
     */
    public String circleWriteFlag;
    public boolean subscribeFlag;
    public String receiptStatus;
    public String applicantId;
    public String remindMinute;
    public String remindFlag;
    public String endTime;
    /**
     * participationFlag, recorderFlag and recordFlag are primitive booleans that read false when
     * absent.
     */
    public boolean participationFlag;
    public boolean recorderFlag;
    public String reply;
    public boolean recordFlag;
    public String remark;
    public String cycleFlag;
    public String cyclePeriod;
    public String cycleType;
    public String approveTime;
    public String approveUser;

    /**
     * Each participant carries the whole user record, including account, login, password, salt and
     * personal fields, all as strings.
     */
    public static class ParticipantListDTO {
        public String realName;
        public String workStatus;
        public String managerUid;
        public String password;
        public String quickQuery;
        public String urgentTelephone;
        public String education;
        public String createUid;
        /**
         * This name and the similar lastLogStringime and firstLogStringime are spelled as shown,
         * and any code that reads them by name must use the same spelling.
         */
        public String prevLogStringime;
        public String enableFlag;
        public String createTime;
        public String certificatesType;
        public String lastLogStringime;
        public String deleteFlag;
        public String lastLoginIp;
        public String postalAddress;
        public String updateTime;
        public String certificatesNumber;
        public String updateUid;
        public String headIcon;
        public String email;
        public String loginLockTime;
        public String sysFlag;
        public String id;
        public String salt;
        public String account;
        /**
         * Stays null when unset. Each entry pairs this user with one department, duty and
         * organisation id.
         */
        public List<UserDeptPostListDTO> userDeptPostList;
        public String jobNumber;
        public String nativePlace;
        public String urgentContacts;
        public String sourceType;
        public String entryDate;
        public String signature;
        public String firstLoginIp;
        public String nation;
        public String loginFailNum;
        public String mobileHilding;
        public String sysTheme;
        public String prevLoginIp;
        public String lastChangePasswordDate;
        public String exportDeptId;
        public String exportDutyId;
        public String description;
        public String firstLogStringime;
        public String loginAppFlag;
        public String telephone;
        public String propertyJson;
        public String birthday;
        public String nickName;
        public String gender;
        public String sortNum;
        public String mobilePhone;

        /**
         * All fields, mainFlag and sortNum included, are Strings, so sorting by sortNum needs
         * parsing; otherwise string order puts "10" before "9".
         */
        public static class UserDeptPostListDTO {
            public String dutyId;
            public String deptId;
            public String userId;
            public String orgId;
            public String mainFlag;
            public String sortNum;
        }
    }
}
