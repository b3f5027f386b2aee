/*
 * Holds one news item. It is Serializable and all its fields are Strings, so isTop and unReadTotal
 * are text rather than a boolean and a number.
 */
package com.alvito.oa.enterprise.data.model;

import java.io.Serializable;

public class NewsBean implements Serializable {
    public String id;
    public String title;
    public String content;
    public String isTop;
    public String enCode;
    public String fullName;
    public String createTime;
    public String unReadTotal;

}
