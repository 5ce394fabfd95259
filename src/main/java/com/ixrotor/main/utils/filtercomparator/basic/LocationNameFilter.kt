/*
 * Exposes the selected locations as a search filter. Only locations with a non-null level of at
 * most 3 take part. The value is built from their titles, and change detection compares their ids.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.common.model.PropertySearchQueryModel

class LocationNameFilter : FilterDescriptor<PropertySearchQueryModel> {
    override fun getFilterName(): String =
        FiltersNameEnum.LOC_NAME.value

    override fun getFilterValue(model: PropertySearchQueryModel): String {
        // Titles are joined with semicolons and wrapped in them, e.g. titles A and B give ";A;B;",
        // an empty filtered list gives ";;", and a null list gives ";".
        return model.locationList?.filter { it.level != null && it.level.toInt() <= 3 }?.joinToString(
            ";",
            ";",
            ";"
        ) { it.titleLang1 } ?: ";"
    }

    override fun isFilterChanged(
        existingFilter: PropertySearchQueryModel,
        newFilter: PropertySearchQueryModel
    ): Boolean {
        // Ids are compared in list order, so a title change alone, or a change to locations above
        // level 3, does not count.
        val existingLocationIds = existingFilter.locationList
            .filter { it.level != null && it.level.toInt() <= 3 }
            .map { it.locationId }
            .toList()
            .joinToString(",")

        val newLocationIds = newFilter.locationList
            .filter { it.level != null && it.level.toInt() <= 3 }
            .map { it.locationId }
            .toList()
            .joinToString(",")

        return newLocationIds != existingLocationIds
    }
}
