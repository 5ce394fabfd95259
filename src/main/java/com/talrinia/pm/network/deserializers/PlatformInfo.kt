/*
 * Gson model holding optional products information and a hidden flag, either of which stays null
 * when its key is absent.
 */
package com.talrinia.pm.network.deserializers

import com.google.gson.annotations.SerializedName

data class PlatformInfo(
    @SerializedName("products_information")
    val productsInformation: ProductsInformation?,
    @SerializedName("hidden")
    val hidden: Boolean?
)
