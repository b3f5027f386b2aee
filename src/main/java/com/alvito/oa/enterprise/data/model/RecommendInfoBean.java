/*
 * Holds one recommendation of a submitted item. It records who recommended it, why and when, along
 * with the item's category, urgency and departments, all as Strings that default to null.
 */
package com.alvito.oa.enterprise.data.model;

public class RecommendInfoBean {

    public String submissionDeptName;
    public String recommendUid;
    public String recommendUserName;
    public String recommendReason;
    public String categoryId;
    public String title;
    public String urgencyName;
    public String id;
    public String submissionDeptId;
    public String recommendTime;
    public String infoId;
    public String categoryName;
    public String urgencyId;
    public String sendTime;
    public String seedId;
    public String urgencyColour;
}
