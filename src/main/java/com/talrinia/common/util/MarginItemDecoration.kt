package com.talrinia.common.util

/**
 * Margin decoration of the filter chip lists: the outer margin before the first and after the last
 * item, the inner margin between items; the same decoration as HorizontalListItemMarginDecoration.
 */
typealias MarginItemDecoration = HorizontalListItemMarginDecoration
