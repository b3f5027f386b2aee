/*
 * Carries one selected id and name between screens as a Parcelable. writeToParcel writes the two
 * strings, and CREATOR rebuilds the object through the Parcel constructor, which must read them
 * back in the same order.
 */
package com.alvito.oa.enterprise.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选中的单位或分组，放在 Intent 的 "dataList" 中返回。
 */
public class SelectResultBean implements Parcelable {

    private String id;
    private String name;

    public SelectResultBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads id and then name, the order writeToParcel writes them; swapping either side would swap
     * the two values.
     */
    protected SelectResultBean(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SelectResultBean> CREATOR = new Creator<SelectResultBean>() {
        @Override
        public SelectResultBean createFromParcel(Parcel in) {
            return new SelectResultBean(in);
        }

        @Override
        public SelectResultBean[] newArray(int size) {
            return new SelectResultBean[size];
        }
    };
}
