/*
 * Holds one meeting reservation and also serves as a row for the adapter library's multi-item
 * lists, which call getItemType to pick a layout. setItemType lets the same data be shown with
 * another layout. clone gives a copy whose item type can be changed without touching the original.
 */
package com.alvito.oa.enterprise.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MeetingRoomReservationBean implements MultiItemEntity, Cloneable {

    /**
     * Starts at 0x10, which is 16, so every reservation uses view type 16 until setItemType is
     * called.
     */
    private int itemType = 0x10;
    public String applicantId;
    public String applicantName;
    public String approveTime;
    public String approveUid;
    public String approveUser;
    public String attr;
    public String circleWriteFlag;
    public String cycleFlag;
    public String cyclePeriod;
    public String cycleType;
    public String debugEndTime;
    public String debugStartTime;
    public String deptId;
    public String deptName;
    public String description;
    public String endDate;
    public String endTime;
    public String headIcon;
    public String hostId;
    public String hostName;
    public String id;
    public String inSchedule;
    public int meetingStatus;
    public boolean myApproveFlag;
    public String parentId;
    public String participantList;
    public String receiptStatus;
    public String record;
    public boolean recordFlag;
    public String recorderId;
    public String recorderName;
    public String remainTime;
    public String remark;
    public String remindHour;
    public String remindMin;
    public String reply;
    public String roomId;
    public String roomName;
    public String scheduleId;
    public String startTime;
    public String status;
    public boolean subscribeFlag;
    public String title;
    public String type;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public MeetingRoomReservationBean clone() throws CloneNotSupportedException {
        // Object.clone makes a field-by-field copy. Every field is a String, int or boolean, so
        // the copy shares no mutable state with the original. Because the class implements
        // Cloneable, the checked exception is not raised here, though callers must still handle
        // it.
        MeetingRoomReservationBean meetingInfoBean = (MeetingRoomReservationBean) super.clone();
        return meetingInfoBean;
    }
}
