/*
 * Gives each reaction a user can set on a shared listing, interested or not interested, a pair of
 * drawable icons and a pair of text color resources. The default pair is for the unselected state
 * and the active pair is for the chosen one. Both constants share the same default text color,
 * text_color_35.
 */
package com.talrinia.browselisting.smartshare.enums;

import com.talrinia.browselisting.R;

public enum SmartShareUserStatusEnum {

    INTERESTED(R.drawable.ic_like_default, R.drawable.ic_like_selected, R.color.text_color_35, R.color.smart_share_liked_title_color),
    NOT_INTERESTED(R.drawable.ic_dislike_default, R.drawable.ic_dislike_selected, R.color.text_color_35, R.color.smart_share_disliked_title_color);

    private final int defaultIcon;
    private final int activeIcon;
    private final int defaultTextColor;
    private final int activeTextColor;

    SmartShareUserStatusEnum(int defaultIcon, int activeIcon, int defaultTextColor, int activeTextColor) {
        this.defaultIcon = defaultIcon;
        this.activeIcon = activeIcon;
        this.defaultTextColor = defaultTextColor;
        this.activeTextColor = activeTextColor;
    }

    public final int getActiveIcon() {
        return this.activeIcon;
    }

    public final int getActiveTextColor() {
        return this.activeTextColor;
    }

    public final int getDefaultIcon() {
        return this.defaultIcon;
    }

    public final int getDefaultTextColor() {
        return this.defaultTextColor;
    }

}
