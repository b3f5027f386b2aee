/*
 * Details of one continuation task: its ids, title, type, content, urgency, submitting department,
 * submission and expiry times, remind flag and seed submission status. Every field is a String,
 * and there are only getters.
 */
package com.alvito.oa.enterprise.data.model;

public class ContinuationDetailBean {

    /**
     * id, infoId and seedId are three separate identifiers; ContinuationTaskBean.ListBean carries
     * the same three.
     */
    private String id;
    private String infoId;
    private String seedId;
    private String title;
    private String type;
    private String content;
    private String urgencyValue;
    private String submissionDeptName;
    private String submissionTime;
    private String expirationDate;
    private String remindFlag;
    private String seedSubmissionStatus;

    public String getId() {
        return id;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getSeedId() {
        return seedId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getUrgencyValue() {
        return urgencyValue;
    }

    public String getSubmissionDeptName() {
        return submissionDeptName;
    }

    public String getSubmissionTime() {
        return submissionTime;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getRemindFlag() {
        return remindFlag;
    }

    public String getSeedSubmissionStatus() {
        return seedSubmissionStatus;
    }
}
