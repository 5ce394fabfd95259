/*
 * Two title strings for the picker dialogs, filled by CommunicationHelper; both stay null until
 * set, and BaseActionDialogs reads only the default title.
 */
package com.talrinia.browselisting.communication;

public class DialogTitleModel {
    private String defaultTitle;
    private String secondaryTitle;

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public String getSecondaryTitle() {
        return secondaryTitle;
    }

    public void setDefaultTitle(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    public void setSecondaryTitle(String secondaryTitle) {
        this.secondaryTitle = secondaryTitle;
    }
}
