/*
 * Holds a property type parsed by Gson: an id, a title and an alternate title, with each title
 * also in an _l1 variant.
 */
package com.talrinia.pm.network.deserializers

import com.google.gson.annotations.SerializedName

data class PropertyType(

    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("title_l1")
    var titleL1: String? = null,
    @SerializedName("alternate_title")
    var alternateTitle: String? = null,
    @SerializedName("alternate_title_l1")
    var alternateTitleL1: String? = null

)
