/*
 * Each constant bundles four Android resource ids: a background color, a description string, an
 * icon drawable and a title string. A setter on one constant changes that value for every user of
 * that constant for the rest of the process, since enum constants are single shared instances.
 */
package com.talrinia.browselisting.detail.enums;

import com.talrinia.browselisting.R;

public enum PropertyDetailSectionEnum {

    /**
     * Shares its color, description and icon with NEARBY_SECTION and differs only in its title
     * string.
     */
    MAPS_SECTION(
            R.color.near_by_bg_color,
            R.string.nearby_description,
            R.drawable.ic_location_nearby_24,
            R.string.STR_LOC_NEARBY),

    COMMUTE_SECTION(
            R.color.commute_bg_color,
            R.string.commute_description,
            R.drawable.ic_commute_24,
            R.string.COMMUTE_TITLE),

    NEARBY_SECTION(
            R.color.near_by_bg_color,
            R.string.nearby_description,
            R.drawable.ic_location_nearby_24,
            R.string.NAERBY_TITLE),

    MORTGAGE_SECTION(
            R.color.mortgage_bg_color,
            R.string.MORTGAGE_DESCRIPTION,
            R.drawable.ic_mortgage_home_24,
            R.string.MORTGAGE_TITLE),

    TREND_INDICES_SECTION(
            R.color.trends_bg_color,
            R.string.TRENDS_DESCRIPTION,
            R.drawable.ic_trends_bar_24,
            R.string.TRENDS_TITLE),

    /**
     * Reuses the trends bar icon of TREND_INDICES_SECTION.
     */
    FLOOR_PLAN_SECTION(
            R.color.splash_bg_color,
            R.string.STR_FLOOR_PLAN_DESCRIPTION,
            R.drawable.ic_trends_bar_24,
            R.string.STR_FLOOR_PLAN),

    HOME_LOAN_SECTION(
            R.color.transparent,
            R.string.str_home_loan_calculator_description,
            R.drawable.ic_home_loan_calculator,
            R.string.str_home_loan_title);

    /**
     * Left non-final so that the setters below can reassign them.
     */
    private int bgColor, description, icon, title;

    /**
     * All four parameters are ints, so passing them in the wrong order still compiles. Each
     * constant lists them as color, description, icon, title.
     */
    PropertyDetailSectionEnum(
            int bgColor, int description, int icon, int title) {
        this.bgColor = bgColor;
        this.description = description;
        this.icon = icon;
        this.title = title;
    }

    public final int getBgColor() {
        return bgColor;
    }

    public final void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public final int getDescription() {
        return description;
    }

    public final void setDescription(int description) {
        this.description = description;
    }

    public final int getIcon() {
        return icon;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final int getTitle() {
        return title;
    }

    public final void setTitle(int title) {
        this.title = title;
    }
}
