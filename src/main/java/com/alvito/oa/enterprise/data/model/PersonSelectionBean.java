/*
 * Holds one selectable user with main department and duty names, plus five String lists for
 * departments, roles and duties. sysFlag, sourceType, enableFlag, gender, workStatus and
 * loginAppFlag are ints that read 0 when unset. nickName and newPassword are typed Object.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class PersonSelectionBean {

    public int sysFlag;
    public String realName;
    public Object nickName;
    public String account;
    public String telephone;
    public int sourceType;
    public Object newPassword;
    public String headIcon;
    public int enableFlag;
    public String quickQuery;
    public String sortNum;
    public String mobilePhone;
    public int gender;
    public String email;
    public String mainDeptId;
    public String mainDutyId;
    public String mainDeptName;
    public String mainDutyName;
    public int workStatus;
    public String jobNumber;
    public int loginAppFlag;
    public String id;
    public String mobileHilding;
    public List<String> deptIdList;
    public List<String> roleVoList;
    public List<String> dutyVoList;
    public List<String> deptVOList;
    public List<String> roleIdList;

}
