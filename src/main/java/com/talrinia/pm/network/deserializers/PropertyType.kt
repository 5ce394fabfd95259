package com.talrinia.pm.network.deserializers

import vl.c_2

/**
 * All fields default to null, so a missing key leaves null; the _l1 fields carry a second-language
 * title.
 */
data class PropertyType(

    @c_2("id")
    var id: Int? = null,
    @c_2("title")
    var title: String? = null,
    @c_2("title_l1")
    var titleL1: String? = null,
    @c_2("alternate_title")
    var alternateTitle: String? = null,
    @c_2("alternate_title_l1")
    var alternateTitleL1: String? = null

)
