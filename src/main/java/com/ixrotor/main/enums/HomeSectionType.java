/*
 * Pairs each section kind with a numeric type and a sort order, and most constants use the same
 * number for both.
 */
package com.ixrotor.main.enums;

public enum HomeSectionType {
    LAST_SEARCH_SECTION(1, 1),
    SAVED_SEARCHES_SECTION(2, 2),
    FAVORITES_SECTION(3, 3),
    POPULAR_SEARCHES_SECTION(4, 4),
    NEARBY_LOCATIONS_SECTION(5, 5),
    BLOG_SECTION(6, 6),
    COMMUTE_SEARCH(0, 0),
    BROWSE_SHORTCUT_SECTION(7, 7),
    PROJECT_SECTION(8, 8),
    NEWS_SECTION(9, 9),
    INTERVIEWS_SECTION(10, 10),
    RECOMMENDED_PROPERTIES_SECTION(11, 11),
    RECENT_SEARCHES_SECTION(12, 12),
    VIEW_PROPERTY_SECTION(13, 13),
    ADD_PROPERTY_SECTION(14, 14),
    /**
     * Type and order differ from here on. FAT_CARD_HOME sorts at 1 next to LAST_SEARCH_SECTION,
     * and TRU_BROKER_BANNER reuses type 11, so one type code can match more than one constant.
     */
    FAT_CARD_HOME(15, 1),
    DEFAULT_SECTION(0, 0),
    HOME_RAIL(16, 0),
    TRU_BROKER_BANNER(11, 0);

    int order;
    int type;

    HomeSectionType(int type, int order) {
        this.type = type;
        this.order = order;
    }

    public Integer getOrder() {
        return Integer.valueOf(this.order);
    }

    public int getType() {
        return this.type;
    }
}
