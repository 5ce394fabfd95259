/*
 * Carries the property types the ad form offers, null by default.
 */
package com.talrinia.pm.mylistings.models

import com.talrinia.common.model.api6.PropertyTypeInfo

data class AdFormMetaData(
    var availableListingTypes: List<PropertyTypeInfo>? = null
)
