/*
 * Groups search results into six paged sections, each a CommonListResp of GlobalSearchBean. Any
 * section that is never set stays null.
 */
package com.alvito.oa.enterprise.data.model;

public class GlobalSearchRespBean {

    public CommonListResp<GlobalSearchBean> applicationDetails;
    public CommonListResp<GlobalSearchBean> moreApplicationDetails;
    public CommonListResp<GlobalSearchBean> msgDetails;
    public CommonListResp<GlobalSearchBean> deptDetails;
    public CommonListResp<GlobalSearchBean> groupDetails;
    public CommonListResp<GlobalSearchBean> addressBookDetails;
}
