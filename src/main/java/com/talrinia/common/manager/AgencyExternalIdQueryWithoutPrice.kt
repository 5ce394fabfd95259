/*
 * Builds the same agency.externalID filter from a Developer's id, with output identical to
 * AgencyExternalIdQuery.
 */
package com.talrinia.common.manager

import com.talrinia.common.filter.model.Developer

internal object AgencyExternalIdQueryWithoutPrice: (Developer) -> CharSequence {
    override fun invoke(it: Developer) = "agency.externalID:${it.id}"
}
