/*
 * Models one node of an organization tree, where children holds nested nodes of the same type.
 * getItemType returns the type field, so the adapter library chooses a layout per node from that
 * value. Because the class is Serializable, serializing a node also serializes its whole subtree
 * of children.
 */
package com.alvito.oa.enterprise.data.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class OrganizationBean implements MultiItemEntity, Serializable {

    public String parentId;
    public String fullName;
    public String headIcon;
    public String id;
    public String managerUidFlag;
    public String mainDeptId;
    public String sortNum;
    public String mySpecialFlag;
    public int count;
    public int type;
    public List<OrganizationBean> children;


    @Override
    public int getItemType() {
        return type;
    }
}
