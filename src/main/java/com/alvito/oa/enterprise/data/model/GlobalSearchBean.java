/*
 * One global search hit, usable in a multi-item adapter. It mixes fields for people, departments,
 * menu entries and messages in one class. getItemType returns the raw type field, so the view
 * types registered with the adapter must match the values stored in type.
 */
package com.alvito.oa.enterprise.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GlobalSearchBean implements MultiItemEntity {

    public String icon;
    public String fullName;
    public String id;
    public String deptName;
    public String headIcon;
    public String realName;
    public String mobileHilding;
    public String mobilePhone;

    public String name;
    public String url;
    /**
     * type defaults to 0 when unset, so such an item maps to view type 0.
     */
    public int type;
    public String frameFlag;
    public String enCode;
    public int pageType;
    public String path;
    public String parameters;
    public String businessType;
    public String parentId;
    public String appMenuType;

    public String title;
    public String content;
    public String dataType;

    @Override
    public int getItemType() {
        return type;
    }
}
