/*
 * Quick filter item offering several tab labels, with selectedIndex marking the chosen one.
 */
package com.talrinia.browselisting.listing.model

import com.talrinia.browselisting.listing.enums.QuickFilterEnum

class TabQuickFilterItem(
    val displayValues: List<String>,
    var selectedIndex: Int,
    type: QuickFilterEnum
) : QuickFilterItem(type)
