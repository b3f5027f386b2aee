/*
 * Read-only pair of a banner image address and a second url field, exposed through getters only.
 */
package com.alvito.oa.enterprise.data.model;

public class AnnouncementBannerBean {

    private String imgUrl;
    private String url;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
