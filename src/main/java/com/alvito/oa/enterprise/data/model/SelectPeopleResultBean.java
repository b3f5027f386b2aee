/*
 * Parcelable record of one picked person. The six-argument constructor builds it; writeToParcel
 * and the Parcel constructor carry five strings and then sortNum in one matching order, and
 * CREATOR rebuilds it. Only id, name and headIcon have getters, so the other three values are read
 * only when the record is serialized.
 */
package com.alvito.oa.enterprise.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选中的人员，放在 Intent 的 "dataList" 中返回；H5 页面收到的是它的 JSON。
 */
public class SelectPeopleResultBean implements Parcelable {

    private String id;
    private String name;
    private String headIcon;
    private String mainDeptName;
    private String mobilePhone;
    /**
     * An int here, unlike the String sortNum in PeopleBean and PeopleTreeBean rows, so whoever
     * builds this record converts the value.
     */
    private int sortNum;

    public SelectPeopleResultBean(String id, String name, String headIcon, String mainDeptName, String mobilePhone, int sortNum) {
        this.id = id;
        this.name = name;
        this.headIcon = headIcon;
        this.mainDeptName = mainDeptName;
        this.mobilePhone = mobilePhone;
        this.sortNum = sortNum;
    }

    /**
     * Must read in the order writeToParcel writes. Adding a field on only one side makes every
     * later read take the wrong value; for example, sortNum would then read part of a string as an
     * int.
     */
    protected SelectPeopleResultBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        headIcon = in.readString();
        mainDeptName = in.readString();
        mobilePhone = in.readString();
        sortNum = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(headIcon);
        dest.writeString(mainDeptName);
        dest.writeString(mobilePhone);
        dest.writeInt(sortNum);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcelable requires this exact static name; Android looks it up to rebuild records placed in
     * an Intent or Bundle.
     */
    public static final Creator<SelectPeopleResultBean> CREATOR = new Creator<SelectPeopleResultBean>() {
        @Override
        public SelectPeopleResultBean createFromParcel(Parcel in) {
            return new SelectPeopleResultBean(in);
        }

        @Override
        public SelectPeopleResultBean[] newArray(int size) {
            return new SelectPeopleResultBean[size];
        }
    };
}
