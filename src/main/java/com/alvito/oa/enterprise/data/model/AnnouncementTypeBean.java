/*
 * Announcement category made of a display label and an integer sort number.
 */
package com.alvito.oa.enterprise.data.model;

public class AnnouncementTypeBean {

    private String label;
    private int sortNum;

    public String getLabel() {
        return label;
    }

    public int getSortNum() {
        return sortNum;
    }
}
