/*
 * Pairs fetched properties with the total hit count. The search cache skips storing zero-hit
 * results.
 */
package com.talrinia.browselisting.listing

import com.talrinia.common.model.PropertyInfo

data class PropertyInfoResponse(
    val propertyInfoList: MutableList<PropertyInfo>,
    val numberOfHits: Int
)
