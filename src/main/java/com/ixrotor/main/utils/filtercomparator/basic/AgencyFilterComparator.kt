/*
 * Describes the agency filter of a search query by its name, its value string and a test for
 * change. The value is built from each agency's externalID, but the change test compares id.
 */
package com.ixrotor.main.utils.filtercomparator.basic

import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.common.model.PropertySearchQueryModel

/*
This Class detects whether agencies list are not equals
 */

class AgencyFilterComparator : FilterDescriptor<PropertySearchQueryModel> {

    override fun getFilterName(): String = FiltersNameEnum.AGENCY_FILTER.value

    override fun getFilterValue(model: PropertySearchQueryModel): String {
        // For externalIDs a and b the value is ";a;b;", and an empty list gives ";;".
        return model.agencyList.joinToString(prefix = ";", separator = ";", postfix = ";") { agency ->
            agency.externalID
        }
    }

    override fun isFilterChanged(
        existingFilter: PropertySearchQueryModel,
        newFilter: PropertySearchQueryModel
    ): Boolean {
        val existingIds = existingFilter.agencyList.map { it.id }
        val newIds = newFilter.agencyList.map { it.id }

        // Sorting makes order irrelevant, so ids [3,1] and [1,3] both join to "1,3" and count as
        // unchanged, while duplicate ids still count.
        val existingIdsJoined = existingIds.sorted().joinToString(",")
        val newIdsJoined = newIds.sorted().joinToString(",")

        return existingIdsJoined != newIdsJoined
    }
}
