/*
 * Gives each detail-page row kind an int type through getType. The numbers run from 1 to 32 in
 * declaration order with no gaps or repeats, so each type maps back to exactly one constant.
 */
package com.talrinia.browselisting.detail.enums;

public enum PropertyDetailViewEnum {
    HEADER(1),
    CHIPS(2),
    DESCRIPTION(3),
    GUIDES(4),
    AMENITIES(5),
    SECTIONS(6),
    REGULATORY(7),
    LINKED_FLOOR_PLAN(8),
    RECOMMENDED(9),
    PROPERTY_INFORMATION(10),
    LINE_CHART(11),
    BAR_CHART(12),
    BUILDINGS(13),
    POPULAR_LOCATIONS(14),
    TRENDS_HEADER(15),
    PROPERTY_HISTORY(16),
    VALIDATED_INFORMATION(17),
    TRENDS_DIVIDER(18),
    BUILDING_AMENITIES_DIVIDER(19),
    NATIVE_ADS(20),
    COMMUTE_INFORMATION(21),
    MY_PROPERTY_UPGRADE_PROPERTY(22),
    MY_PROPERTY_FINANCIAL_COMPLIANCE_CONSIDERATION(23),
    MY_PROPERTY_SECTION_PROPERTY_PERFORMANCE(24),
    MY_PROPERTY_SECTION_ACTION_BUTTONS(25),
    PROJECT_INFORMATION(26),
    TRU_ESTIMATE(27),
    AGENT_V2(28),
    LEGACY_AGENT(29),
    SIMILAR_TRANSACTIONS(30),
    LISTING_PROVIDED_BY_INFORMATION(31),
    TRU_CHECK(32);

    /**
     * Distinct for every constant, so a new entry needs a number not already used, such as 33, to
     * keep that one-to-one mapping.
     */
    private final int type;

    PropertyDetailViewEnum(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
