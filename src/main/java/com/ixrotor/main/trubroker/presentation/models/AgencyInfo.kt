/*
 * Defines a closed set of agency detail sections, each with a title string resource and its own
 * content. Callers can use a `when` over the four subtypes that needs no else branch.
 */
package com.ixrotor.main.trubroker.presentation.models

import com.bayut.bayuteg.R

sealed class AgencyInfo(
    val titleResId: Int
) {
    class AgencyOverviewInfo(
        titleResId: Int = R.string.lbl_description,
        val description: String,
        val saleCount: Int,
        val rentCount: Int,
        val dailyRentCount: Int = 0
    ) : AgencyInfo(titleResId)

    class CategoryItem(
        titleResId: Int = R.string.lbl_property_types,
        val propertyTypes: List<String>,
    ) : AgencyInfo(titleResId)

    /**
     * Unlike the other sections, the default title here is -1 and not a string resource.
     */
    class LicenseAuthority(
        titleResId: Int = -1,
        val type: String,
        val value: String,
    ) : AgencyInfo(titleResId)


    class ServiceAreasInfo(
        titleResId: Int = R.string.lbl_service_areas,
        val serviceAreas: List<String>
    ) : AgencyInfo(titleResId)
}
