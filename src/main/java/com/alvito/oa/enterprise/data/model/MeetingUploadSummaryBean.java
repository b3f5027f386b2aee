/*
 * Holds the message, channel list and FileBean attachments for a meeting summary upload. It has no
 * template field.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class MeetingUploadSummaryBean {

    public String message;
    public List<String> channelEnumList;
    public List<FileBean> fileList;

}
