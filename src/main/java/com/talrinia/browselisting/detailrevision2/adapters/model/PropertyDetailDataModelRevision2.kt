/*
 * Pairs a detail page type with an optional payload of any type; both can be reassigned.
 */
package com.talrinia.browselisting.detailrevision2.adapters.model

import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailViewEnumRevision2

data class PropertyDetailDataModelRevision2(
    var pageType: PropertyDetailViewEnumRevision2,
    var data: Any? = null
)
