/*
 * Holds one flag, changePassword, which is false unless set.
 */
package com.alvito.oa.enterprise.data.model;

public class UserInfoBean {

    public boolean changePassword;


}
