/*
 * Holds only orgNameList from the response, which is null when the field is absent.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class UserInfoAndMenuTreeBean {

    private List<String> orgNameList;

    public List<String> getOrgNameList() {
        return orgNameList;
    }
}
