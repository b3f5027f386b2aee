/*
 * Pairs a breadcrumb title with a list of DepartmentTreeBean entries. The constructor, getList and
 * setList store and return the same list reference without copying it, so changes made through
 * that list show up in this bean.
 */
package com.alvito.oa.enterprise.data.model;

import java.util.List;

public class BreadCrumbsBean {

    private String TermTitle;
    private List<DepartmentTreeBean> mList;

    public BreadCrumbsBean(String TermTitle, List<DepartmentTreeBean> mList) {
        this.TermTitle = TermTitle;
        this.mList = mList;
    }

    public String getTermTitle() {
        return TermTitle;
    }

    public void setTermTitle(String TermTitle) {
        this.TermTitle = TermTitle;
    }

    public List<DepartmentTreeBean> getList() {
        return mList;
    }

    public void setList(List<DepartmentTreeBean> list) {
        this.mList = list;
    }
}
