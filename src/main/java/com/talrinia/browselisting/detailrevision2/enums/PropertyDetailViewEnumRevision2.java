/*
 * Maps each property-detail view kind to an integer type code read through getType.
 */
package com.talrinia.browselisting.detailrevision2.enums;

public enum PropertyDetailViewEnumRevision2 {


    HEADER(1),
    QUICK_QUERY_CTA(2),
    PROPERTY_DETAILS(3),
    FEATURES_AND_AMENITIES(4),
    /**
     * Codes are not consecutive: 5 is skipped, so SECTIONS has ordinal 4 but type 6, and 30 to 32
     * are skipped before REPORT_PROPERTY; mapping a code back to a constant must compare getType,
     * not the ordinal.
     */
    SECTIONS(6),
    AGENCY_INFO(7),
    LINKED_FLOOR_PLAN(8),
    RECOMMENDED(9),

    INFORMATION(10),
    LINE_CHART(11),
    BAR_CHART(12),
    BUILDINGS(13),
    POPULAR_LOCATIONS(14),

    TRENDS_HEADER(15),

    PROPERTY_HISTORY(16),
    VALIDATED_INFORMATION(17),

    TRENDS_DIVIDER(18),
    BUILDING_AMENITIES_DIVIDER(19),
    LOCATION_NEARBY(20),
    LOCATION_NEARBY_ALL(21),
    LOCATION_NEARBY_SCHOOL(22),
    LOCATION_NEARBY_RESTAURANT(23),
    LOCATION_NEARBY_HOSPITAL(24),
    LOCATION_NEARBY_PARK(25),

    ZAMEEN_TOOLS(26),
    PRICE_TRENDS(27),
    AD_PERFORMANCE(28),
    UPGRADE_CREDITS(29),

    REPORT_PROPERTY(33),
    QUOTA_AVAILABILITY(34);

    private int type;

    PropertyDetailViewEnumRevision2(int type) {

        this.type = type;

    }

    public final int getType() {

        return this.type;

    }

    /**
     * Changes the code on the shared constant for every caller, after which two constants could
     * hold the same code.
     */
    public final void setType(int type) {

        this.type = type;

    }}
