package com.talrinia.browselisting.listing.model

import com.talrinia.browselisting.listing.enums.QuickFilterEnum

/**
 * Base class for quick filter items, each tagged with its [QuickFilterEnum] type.
 */
abstract class QuickFilterItem(val type: QuickFilterEnum)
