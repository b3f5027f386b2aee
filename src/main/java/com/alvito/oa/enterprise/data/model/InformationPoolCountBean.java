/*
 * Three count values held in snake_case String fields. They are null when unset and need parsing
 * before arithmetic.
 */
package com.alvito.oa.enterprise.data.model;

public class InformationPoolCountBean {


    public String info_count;
    public String read_count;
    public String collect_count;
}
