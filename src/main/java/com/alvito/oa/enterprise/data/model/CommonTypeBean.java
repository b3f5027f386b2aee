/*
 * A generic option entry with name, label, id, value and colour. isChecked defaults to false and
 * sortNum to 0 until assigned.
 */
package com.alvito.oa.enterprise.data.model;

public class CommonTypeBean {

    public String fullName;
    public String label;
    public String id;
    public String value;
    public String colour;
    public int sortNum;
    public boolean isChecked;
}
