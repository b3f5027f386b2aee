/*
 * One page of continuation tasks, with paging from CommonListResp. Each ListBean is a read-only
 * row that is also Parcelable. The Parcel constructor and writeToParcel move its sixteen fields in
 * one fixed order: fifteen strings and taskStatus as the only int. CREATOR rebuilds rows from that
 * stream.
 */
package com.alvito.oa.enterprise.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 协办任务分页列表；ListBean 作为 Intent 的 "bean" 传给详情页。
 */
public class ContinuationTaskBean extends CommonListResp<ContinuationTaskBean.ListBean> {

    public static class ListBean implements Parcelable {

        private String colour;
        private String content;
        private String expirationDate;
        private String id;
        private String infoId;
        private String readFlag;
        private String receiverDeptName;
        private String remindFlag;
        private String seedId;
        private String submissionDeptName;
        private String submissionTime;
        private String submissionUserName;
        /**
         * The only numeric field; readFlag and remindFlag, which also look like flags, are
         * strings.
         */
        private int taskStatus;
        private String title;
        private String type;
        private String urgencyValue;

        /**
         * Reads in exactly the order that writeToParcel writes. Parcel values carry no names, so
         * adding or moving a field on only one side shifts every later read; swapping the readInt
         * for taskStatus with the readString for title would read title's data as an int.
         */
        protected ListBean(Parcel in) {
            colour = in.readString();
            content = in.readString();
            expirationDate = in.readString();
            id = in.readString();
            infoId = in.readString();
            readFlag = in.readString();
            receiverDeptName = in.readString();
            remindFlag = in.readString();
            seedId = in.readString();
            submissionDeptName = in.readString();
            submissionTime = in.readString();
            submissionUserName = in.readString();
            // The single int in the stream. It sits between submissionUserName and title on both
            // the read side and the write side.
            taskStatus = in.readInt();
            title = in.readString();
            type = in.readString();
            urgencyValue = in.readString();
        }

        public String getColour() {
            return colour;
        }

        public String getContent() {
            return content;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public String getId() {
            return id;
        }

        public String getInfoId() {
            return infoId;
        }

        public String getReadFlag() {
            return readFlag;
        }

        public String getReceiverDeptName() {
            return receiverDeptName;
        }

        public String getRemindFlag() {
            return remindFlag;
        }

        public String getSeedId() {
            return seedId;
        }

        public String getSubmissionDeptName() {
            return submissionDeptName;
        }

        public String getSubmissionTime() {
            return submissionTime;
        }

        public String getSubmissionUserName() {
            return submissionUserName;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUrgencyValue() {
            return urgencyValue;
        }

        /**
         * Writes the fields in the same order the Parcel constructor reads them. flags is not
         * used, because no field is itself a Parcelable.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(colour);
            dest.writeString(content);
            dest.writeString(expirationDate);
            dest.writeString(id);
            dest.writeString(infoId);
            dest.writeString(readFlag);
            dest.writeString(receiverDeptName);
            dest.writeString(remindFlag);
            dest.writeString(seedId);
            dest.writeString(submissionDeptName);
            dest.writeString(submissionTime);
            dest.writeString(submissionUserName);
            dest.writeInt(taskStatus);
            dest.writeString(title);
            dest.writeString(type);
            dest.writeString(urgencyValue);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable requires this exact static name; Android looks it up when unparceling a
         * ListBean. newArray supplies typed arrays of rows.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
