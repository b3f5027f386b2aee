/*
 * Serializable holder for one user's profile, login history, contact data and place in the
 * organisation. One department-and-duty entry sits in mainDeptDuty and any number more in
 * userDeptDutyList; both use nested classes with identical fields. The id and code lists hold
 * plain strings. Every field is public and mutable, so any holder of a reference can change it.
 */
package com.alvito.oa.enterprise.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * fields can stop previously serialized copies from loading.
 */
public class UserBean implements Serializable {

    public String id;
    public String account;
    public String realName;
    public String certificatesType;
    public String certificatesNumber;
    public String nickName;
    public String quickQuery;
    /**
     * sortNum is text, so a plain string comparison puts "10" before "9"; parse it before ordering
     * numerically.
     */
    public String sortNum;
    public String enableFlag;
    public String propertyJson;
    public String nativePlace;
    public String headIcon;
    public String gender;
    public String telephone;
    public String email;
    public String birthday;
    public String mobilePhone;
    public String mobileHilding;
    public String postalAddress;
    public String lastLoginIp;
    public String lastLoginTime;
    public String firstLoginIp;
    public String firstLoginTime;
    public String prevLoginIp;
    public String prevLoginTime;
    public String lastChangePasswordDate;
    public String loginLockTime;
    public String signature;
    public String signaturePhoto;
    public String description;
    public String entryDate;
    public String education;
    public String urgentContacts;
    public String urgentTelephone;
    public String sysTheme;
    public String jobNumber;
    public String nation;
    public String manager;
    public String managerUid;
    public String sysFlag;
    public String loginAppFlag;
    public String sourceType;
    public MainDeptDutyDTO mainDeptDuty;
    public List<UserDeptDutyListDTO> userDeptDutyList;
    /**
     * Serializing these lists succeeds only if the concrete list assigned is itself serializable,
     * as ArrayList is.
     */
    public List<String> postIds;
    public List<String> roleIds;
    public List<String> roleCodes;
    public List<String> gradeIds;
    /**
     * When never set, workStatus reads as 0, which cannot be told apart from an explicit 0.
     */
    public int workStatus;

    /**
     * Both nested classes must stay Serializable; otherwise serializing a UserBean with a non-null
     * mainDeptDuty or list entry throws NotSerializableException.
     */
    public static class MainDeptDutyDTO implements Serializable{

        public String orgId;
        public String userId;
        public String userName;
        public String deptId;
        public String deptName;
        public String orgName;
        public String account;
        public String dutyId;
        public String dutyName;
        public String mainFlag;
        public String sortNum;
    }

    public static class UserDeptDutyListDTO implements Serializable{

        public String orgId;
        public String userId;
        public String userName;
        public String deptId;
        public String deptName;
        public String orgName;
        public String account;
        public String dutyId;
        public String dutyName;
        public String mainFlag;
        public String sortNum;
    }
}
