/*
 * Holds system base settings behind getters and setters rather than public fields. The settings
 * are a default user head, logo config, image and text, user selector items, and two more int
 * settings. Each setter stores its argument as given, so null Strings and any int value are
 * accepted.
 */
package com.alvito.oa.enterprise.data.model;

public class SystemBaseConfigBean {
    /**
     * The Strings default to null and the three ints to 0 until a setter runs.
     */
    private String defaultUserHead;
    private int logoConfig;
    private String logoImage;
    private String logoText;
    /**
     * userSelectorItems is a single String, not a list.
     */
    private String userSelectorItems;
    private int userConfig;
    private int externalUserShow;

    public String getDefaultUserHead() {
        return defaultUserHead;
    }

    public void setDefaultUserHead(String defaultUserHead) {
        this.defaultUserHead = defaultUserHead;
    }

    public int getExternalUserShow() {
        return externalUserShow;
    }

    public void setExternalUserShow(int externalUserShow) {
        this.externalUserShow = externalUserShow;
    }

    public int getLogoConfig() {
        return logoConfig;
    }

    public void setLogoConfig(int logoConfig) {
        this.logoConfig = logoConfig;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public String getLogoText() {
        return logoText;
    }

    public void setLogoText(String logoText) {
        this.logoText = logoText;
    }

    public int getUserConfig() {
        return userConfig;
    }

    public void setUserConfig(int userConfig) {
        this.userConfig = userConfig;
    }

    public String getUserSelectorItems() {
        return userSelectorItems;
    }

    public void setUserSelectorItems(String userSelectorItems) {
        this.userSelectorItems = userSelectorItems;
    }
}
