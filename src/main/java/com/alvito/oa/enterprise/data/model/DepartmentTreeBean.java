/*
 * Recursive tree node with an id, a label and children of the same type. The checked flag is the
 * only field with a setter, so selection changes only that flag.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

/**
 * 组织、职务、岗位、角色、群组和通讯录分组树的节点；checked 是本地选中状态。
 */
public class DepartmentTreeBean {

    private String id;
    private String label;
    private List<DepartmentTreeBean> children;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<DepartmentTreeBean> getChildren() {
        return children;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
