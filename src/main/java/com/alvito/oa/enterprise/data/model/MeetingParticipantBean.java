/*
 * Holds one meeting participant's user record as plain public fields, plus that user's department
 * and duty assignments in nested UserDeptPostListDTO objects. Nothing is computed or checked here.
 * Every field is read and written directly, and String or List fields that are never set stay
 * null.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class MeetingParticipantBean {

    public String account;
    public String birthday;
    public String certificatesNumber;
    public String certificatesType;
    public String createTime;
    public String createUid;
    public String description;
    public String education;
    public String email;
    public String enableFlag;
    public String entryDate;
    public String exportDeptId;
    public String exportDutyId;
    public String gender;
    public String headIcon;
    public String id;
    public String jobNumber;
    public String lastChangePasswordDate;
    public String lastLoginIp;
    public String lastLoginTime;
    public String managerUid;
    public String mobileHilding;
    public String mobilePhone;
    public String nativePlace;
    public String nickName;
    public String postalAddress;
    public String quickQuery;
    public String realName;
    public String salt;
    public String signature;
    public String sortNum;
    public String sourceType;
    public String sysFlag;
    public String sysTheme;
    public String telephone;
    public String updateTime;
    public String updateUid;
    public String urgentContacts;
    public String urgentTelephone;
    /**
     * workStatus is the only primitive field in this class, so an unset value reads 0 rather than
     * null and cannot be told apart from an explicit 0.
     */
    public int workStatus;
    public String password;
    public String nation;
    public String deleteFlag;
    public String loginAppFlag;
    public String loginLockTime;
    public String firstLoginTime;
    public String firstLoginIp;
    public String prevLoginTime;
    public String prevLoginIp;
    public String loginFailNum;
    public String propertyJson;

    /**
     * Null until assigned. Each element holds a userId together with a deptId, dutyId, orgId,
     * mainFlag and sortNum.
     */
    public List<UserDeptPostListDTO> userDeptPostList;

    /**
     * A static nested class, so instances exist without an enclosing participant. All six of its
     * fields are Strings, including mainFlag and sortNum.
     */
    public static class UserDeptPostListDTO {

        public String mainFlag;
        public String deptId;
        public String userId;
        public String dutyId;
        public String orgId;
        public String sortNum;

    }

}
