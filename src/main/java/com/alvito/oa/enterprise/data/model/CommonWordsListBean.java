/*
 * The row record for one common-words entry. Every field, deleteFlag included, is a String and
 * stays null when not set.
 */
package com.alvito.oa.enterprise.data.model;

public class CommonWordsListBean {


    public String id;
    public String createUid;
    public String createTime;
    public String oftenUse;
    public String type;
    public String createUserName;
    public String updateTime;
    public String updateUid;
    public String deleteFlag;
}
