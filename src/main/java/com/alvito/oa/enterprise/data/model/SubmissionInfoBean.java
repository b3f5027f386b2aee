/*
 * Holds one submission's full details: dates, departments, contacts, several status fields, and a
 * receiverDeptIdList of id and name pairs. Most fields are Strings that default to null.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class SubmissionInfoBean {

    public String startDate;
    public String expirationDate;
    public String submissionDeptId;
    public String signLeaderName;
    public String signInFlag;
    public String urgencyId;
    public String remindFlag;
    public String submissionInfoId;
    public String receiverDeptId;
    public String status;
    public String signLeaderId;
    public String collectStatus;
    /**
     * infoType and parentType are the only int fields, so unset values read 0.
     */
    public int infoType;
    public String editorName;
    public String title;
    public String attr;
    public String infoId;
    public String seedSubmissionStatus;
    public String contactPhone;
    public String categoryId;
    public String submissionInfoStatus;
    public String seedId;
    public String submissionDeptName;
    public String content;
    public String approveOpinion;
    public String contactName;
    public String receiverDeptName;
    public String sendTime;
    public String contactUid;
    public String colour;
    public String submittedDeptNum;
    public String parentId;
    public int parentType;
    public String beforeStatus;
    public String submitTheForm;
    public String urgencyName;
    /**
     * Each entry pairs a receiverDeptId with its receiverDeptName. The list is null until set and
     * is kept apart from the single receiverDeptId and receiverDeptName fields.
     */
    public List<ReceiverDeptIdListDTO> receiverDeptIdList;
    public String categoryName;


    public static class ReceiverDeptIdListDTO {

        public String receiverDeptId;
        public String receiverDeptName;
    }
}
