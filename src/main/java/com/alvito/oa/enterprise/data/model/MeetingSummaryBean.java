/*
 * Carries a meeting summary message, its template, the channel names and the attached FileBean
 * list. The list fields stay null until set.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class MeetingSummaryBean {

    public String message;
    public String messageTemplate;
    public List<String> channelEnumList;
    public List<FileBean> fileList;

}
