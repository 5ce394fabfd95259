/*
 * Pairs each smart-share listing status with a key string, a title string resource, and background
 * and title color resources, which UI code reads through the getters. Key values differ from the
 * constant names: LIKED uses "interested" and DISLIKED uses "not_interested".
 */
package com.talrinia.browselisting.smartshare.enums;

import com.talrinia.browselisting.R;

public enum SmartShareStatusEnum {

    VIEWED ("viewed", R.string.listing_lbl_viewed, R.color.smart_share_viewed_bg_color, R.color.smart_share_viewed_title_color),
    RECENTLY_ADDED("recently_added", R.string.smart_share_newly_added, R.color.smart_share_newly_added_bg_color, R.color.smart_share_newly_added_title_color),
    LIKED("interested", R.string.smart_share_liked, R.color.smart_share_liked_bg_color, R.color.smart_share_liked_title_color),
    DISLIKED("not_interested", R.string.smart_share_disliked, R.color.smart_share_disliked_bg_color, R.color.smart_share_disliked_title_color),
    HIDDEN("", R.string.smart_share_hidden, R.color.smart_share_hidden_bg_color, R.color.smart_share_hidden_title_color);

    private final String key;
    private final int titleResId;
    /**
     * Both colors hold Android color resource ids, not packed color values, so they must be
     * resolved through Resources before they are drawn.
     */
    private final int bgColor;
    private final int titleColor;

    SmartShareStatusEnum(String key, int titleResId, int bgColor, int titleColor) {
        this.key = key;
        this.titleResId = titleResId;
        this.bgColor = bgColor;
        this.titleColor = titleColor;
    }

    public final int getBgColor() {
        return this.bgColor;
    }

    public final String getKey() {
        return this.key;
    }

    public final int getTitleColor() {
        return this.titleColor;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }
}
