/*
 * Mostly filled from JSON through its fields. Gson skips the transient baseViewHolder, so it never
 * appears in parsed or serialised data.
 */
package com.alvito.oa.enterprise.data.model;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 工作台"我的应用"中的一项。type 0 为原生页面（path 是 com.alvito.oa.enterprise 下的类名，parameters 是
 * extras 的 JSON，frameFlag "2"），其他类型按 enCode 和 id 打开流程中心 H5 页面。
 */
public class WorkBenchApplicationBean {

    private String id;
    private String enCode;
    private String fullName;
    private String icon;
    private String path;
    private int type;
    private String frameFlag;
    /**
     * Public field with no getter; callers read it directly.
     */
    public String parameters;
    /** 排序页中该项所在行（不参与 Gson 解析） */
    private transient BaseViewHolder baseViewHolder;

    /**
     * Sets only fullName, so every other field stays null or 0 and an instance built here has no
     * id, path or type to open.
     */
    public WorkBenchApplicationBean(String fullName, int iconRes) {
        this.fullName = fullName;
    }

    public String getId() {
        return id;
    }

    public String getEnCode() {
        return enCode;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIcon() {
        return icon;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }

    public String getFrameFlag() {
        return frameFlag;
    }

    public void setBaseViewHolder(BaseViewHolder baseViewHolder) {
        this.baseViewHolder = baseViewHolder;
    }
}
