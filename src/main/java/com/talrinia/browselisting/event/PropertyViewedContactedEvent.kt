/*
 * Wraps a map from string keys to property viewed or contacted statuses.
 */
package com.talrinia.browselisting.event

import com.talrinia.common.enums.PropertyViewedStatusEnum

data class PropertyViewedContactedEvent(
    val viewedContacted: HashMap<String, PropertyViewedStatusEnum>
)
