/*
 * Pairs each chip in the property-details bar with a title string resource and a position.
 */
package com.talrinia.browselisting.detailrevision2.enums;

import com.talrinia.browselisting.R;

public enum PropertyDetailsChipsBarEnum {

    MAP_SECTION(R.string.open_in_map, 1),
    ZAMEEN_TOOLS_SECTION(R.string.str_zameen_tools_label, 2),
    /**
     * Positions do not follow declaration order: AGENCY_SECTION is declared third with position 4
     * and PRICE_TRENDS_SECTION fourth with position 3.
     */
    AGENCY_SECTION(R.string.ad_posted_by, 4),
    PRICE_TRENDS_SECTION(R.string.str_price_trends,3),
    RECOMMENDED_SECTION(R.string.similar_properties, 5);

    private int position;
    private int title;

    PropertyDetailsChipsBarEnum(int title, int position) {
        this.title = title;
        this.position = position;
    }

    public final int getPosition() {
        return position;
    }

    public final int getTitle() {
        return title;
    }

    /**
     * Setters change the shared constant for every caller in the process.
     */
    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setTitle(int title) {
        this.title = title;
    }
}
