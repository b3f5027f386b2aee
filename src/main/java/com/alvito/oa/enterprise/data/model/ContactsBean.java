/*
 * A contact record carrying identity, organisation, duty, phone, address and count fields. It
 * implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class shape, and adding or removing fields changes it for data already serialized.
 */
package com.alvito.oa.enterprise.data.model;

import java.io.Serializable;

public class ContactsBean implements Serializable {

    /**
     * Counts such as mySpecialCount and specialMeCount are strings, so arithmetic on them needs
     * parsing first.
     */
    public String mySpecialCount;
    public String classifyName;
    public String classifyId;
    public String id;
    public String realName;
    public String organName;
    public String specialMeCount;
    public String mobileHilding;
    /**
     * gender is the only int field, so it reads 0 when absent rather than null.
     */
    public int gender;
    public String headIcon;
    public String workName;
    public String duty;

    public String sortNum;
    public String groupNames;
    public String roleNames;
    public String gradeNames;
    public String manager;
    public String specialFlag;
    public String postCode;
    public String type;
    public String fax;
    public String workAddress;
    public String email;
    public String homeAddress;
    public String telephone;
    public String postNames;
    public String remark;
    public String mobilePhone;
    public String homeTelephone;
    public String otherContacts;

    public String mainDept;
    public String mainDeptId;
    public String mainDeptName;
    public String mainDuty;
    public String otherDepts;
}
