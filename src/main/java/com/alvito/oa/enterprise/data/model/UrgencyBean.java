/*
 * Plain holder for one urgency level's id, name, order and colour.
 */
package com.alvito.oa.enterprise.data.model;

public class UrgencyBean {

    public String id;
    public String fullName;
    public int sortNum;
    public String colour;
}
