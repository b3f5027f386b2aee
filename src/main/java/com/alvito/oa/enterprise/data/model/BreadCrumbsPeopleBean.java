/*
 * A breadcrumb entry for a people tree that holds a title, an id and a PeopleTreeBean, all mutable
 * through setters.
 */
package com.alvito.oa.enterprise.data.model;

public class BreadCrumbsPeopleBean {

    private String TermTitle;
    private PeopleTreeBean bean;
    private String id;

    /**
     * The arguments come in the order title, id, bean, which differs from the field order. Both
     * leading parameters are Strings, so swapping them still compiles.
     */
    public BreadCrumbsPeopleBean(String TermTitle, String id, PeopleTreeBean bean) {
        this.TermTitle = TermTitle;
        this.bean = bean;
        this.id = id;
    }

    public String getTermTitle() {
        return TermTitle;
    }

    public void setTermTitle(String TermTitle) {
        this.TermTitle = TermTitle;
    }

    public PeopleTreeBean getBean() {
        return bean;
    }

    public void setBean(PeopleTreeBean bean) {
        this.bean = bean;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
