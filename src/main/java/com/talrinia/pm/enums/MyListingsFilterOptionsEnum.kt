/*
 * Lists the listing filter options, each with its display title.
 */
package com.talrinia.pm.enums

enum class MyListingsFilterOptionsEnum(var title: String) {
    SEARCH_BY("Search By"),
    LOCATION("Location"),
    PROPERTY_TYPE("Property Type"),
    PURPOSE("Purpose")
}
