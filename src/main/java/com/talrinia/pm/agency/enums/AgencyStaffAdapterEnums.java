/*
 * Lists the row kinds of a staff agency adapter, each with an integer code and a layout resource.
 * Each section has its own view, loading and error codes, but its loading and error states share
 * one placeholder layout.
 */
package com.talrinia.pm.agency.enums;

import com.talrinia.pm.R;

public enum AgencyStaffAdapterEnums {


    HEADER_VIEW(0, R.layout.staff_agency_info_item),
    HEADER_LOADING(1, R.layout.shimmer_staff_agency_info),
    HEADER_ERROR(2, R.layout.shimmer_staff_agency_info),
    CREDIT_STATS_VIEW(3, R.layout.staff_agency_package),
    CREDIT_STATS_LOADING(4, R.layout.shimmer_staff_agency_package),
    CREDIT_STATS_ERROR(5, R.layout.shimmer_staff_agency_package),
    STAFF_DATA_VIEW(6, R.layout.item_staff),
    STAFF_DATA_LOADING(7, R.layout.shimmer_staff_list),
    STAFF_DATA_ERROR(8, R.layout.shimmer_staff_list),
    HEADER_SECTION(9, R.layout.staff_agency_header_section);

    /**
     * Codes run from 0 to 9 in declaration order with no gaps, so each one equals the constant's
     * ordinal.
     */
    private final int value;
    private final int resLayout;

    AgencyStaffAdapterEnums(int value, int resLayout) {
        this.value = value;
        this.resLayout = resLayout;
    }

    public final int getResLayout() {
        return this.resLayout;
    }

    public final int getValue() {
        return this.value;
    }


}
