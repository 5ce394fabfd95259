/*
 * Pairs a PropertyDetailViewEnum page type with an untyped, nullable payload.
 */
package com.talrinia.browselisting.detail.model

import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum

data class PropertyDetailDataModel(
    var pageType: PropertyDetailViewEnum,
    var data: Any? = null,
)
