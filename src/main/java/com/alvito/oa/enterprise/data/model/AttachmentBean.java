/*
 * A plain attachment record whose size and status are kept as strings, not numbers.
 */
package com.alvito.oa.enterprise.data.model;

public class AttachmentBean {


    public String name;
    public String url;
    public String uid;
    public String fileSuffix;
    public String fileSize;
    public String status;
}
