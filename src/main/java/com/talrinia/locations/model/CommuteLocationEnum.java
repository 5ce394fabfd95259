/*
 * Fixed commute slots A and B, each holding a display title and two color resource ids, one for
 * its text and one for its background.
 */
package com.talrinia.locations.model;

import com.talrinia.locations.R;

public enum CommuteLocationEnum{

    A("A", R.color.commute_a_text_color,R.color.commute_a_bg_color),
    B("B",R.color.commute_b_text_color,R.color.commute_b_bg_color);

    private final int bgColor;

    private final int textColor;

    private final String title;

    public final int getBgColor() {
        return bgColor;
    }

    public final int getTextColor() {
        return textColor;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * The arguments come as title, text color, background color, which is not the field order. For
     * A, R.color.commute_a_text_color goes to textColor.
     */
    CommuteLocationEnum(String title,int textColor, int bgColor) {
        this.title = title;
        this.textColor = textColor;
        this.bgColor = bgColor;
    }
}
