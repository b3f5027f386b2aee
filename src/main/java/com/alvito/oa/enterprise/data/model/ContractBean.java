/*
 * A flat contract list item with title, unit, dates, urgency name and colour. hasReminder is a
 * String, not a boolean.
 */
package com.alvito.oa.enterprise.data.model;

public class ContractBean {


    public String id;
    public String infoId;
    public String title;
    public String unit;
    public String startTime;
    public String endTime;
    public String urgencyName;
    public String urgencyColour;
    public String initiator;
    public String hasReminder;
}
