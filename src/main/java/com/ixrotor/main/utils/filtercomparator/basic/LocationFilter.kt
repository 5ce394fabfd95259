/*
 * Describes the location part of a search query, counting only locations whose level is above 3.
 * getFilterValue joins their titles for analytics. isFilterChanged compares their ids and ignores
 * order.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.common.model.PropertySearchQueryModel

class LocationFilter : FilterDescriptor<PropertySearchQueryModel> {
    override fun getFilterName(): String =
        FiltersNameEnum.LOC_NAME.value

    /**
     * A null level counts as 0 and is dropped. Titles "A" and "B" give ";A;B;". A list with
     * nothing above level 3 gives ";;", and a null list gives ";".
     */
    override fun getFilterValue(model: PropertySearchQueryModel): String {
        return model.locationList?.filter {
            (it.level?.toInt() ?: 0) > 3
        }?.joinToString(prefix = ";", separator = ";", postfix = ";") {
            it.titleLang1
        } ?: ";"
    }

    /**
     * The ids are sorted before joining, so [7, 3] and [3, 7] both give "3,7" and count as
     * unchanged. Locations at level 3 or below never affect the result.
     */
    override fun isFilterChanged(existingFilter: PropertySearchQueryModel, newFilter: PropertySearchQueryModel): Boolean {
        val locationIds = existingFilter.locationList.filter {
            (it.level?.toInt() ?: 0) > 3
        }.map {
            it.locationId
        }.sorted().joinToString(",")
        val newLocationIds = newFilter.locationList.filter {
            (it.level?.toInt() ?: 0) > 3
        }.map {
            it.locationId
        }.sorted().joinToString(",")

        if (newLocationIds != locationIds) {
            return true
        }
        return false
    }

}
