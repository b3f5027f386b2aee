/*
 * Holds a mutable title and an optional caption, both exposed through getters and setters.
 */
package com.alvito.oa.enterprise.data.model;

public class ApplicationManagerDialogBean {
    private String TermTitle;
    private String TermCaption;

    /**
     * The caption stays null with this constructor until setTermCaption is called, so readers of
     * getTermCaption must handle null.
     */
    public ApplicationManagerDialogBean(String TermTitle) {
        this.TermTitle = TermTitle;
    }

    public ApplicationManagerDialogBean(String TermTitle, String TermCaption) {
        this.TermTitle = TermTitle;
        this.TermCaption = TermCaption;
    }

    public String getTermTitle() {
        return TermTitle;
    }

    public void setTermTitle(String TermTitle) {
        this.TermTitle = TermTitle;
    }

    public String getTermCaption() {
        return TermCaption;
    }

    public void setTermCaption(String term_caption) {
        this.TermCaption = term_caption;
    }
}
