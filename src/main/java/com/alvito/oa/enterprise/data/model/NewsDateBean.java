/*
 * Holds deal and result times as Strings, a nullable Byte flag and a java.time LocalDateTime
 * creation stamp.
 */
package com.alvito.oa.enterprise.data.model;

import java.time.LocalDateTime;

/**
 * 代办时间
 */
public class NewsDateBean  {

    public String dealTime;
    public String resultTime;
    public Byte flagTime;
    public LocalDateTime createTime;


}
