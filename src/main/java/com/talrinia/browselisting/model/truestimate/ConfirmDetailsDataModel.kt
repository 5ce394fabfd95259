package com.talrinia.browselisting.model.truestimate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import vl.c_2

/**
 * Every field is nullable, so any detail may be absent. Only bedrooms is var and can be changed
 * after creation. Areas stay strings, not numbers.
 */
@Parcelize
data class ConfirmDetailsDataModel(
    @c_2("num_bedrooms")
    var bedrooms: String?,
    @c_2("built_up_area")
    val builtUpAreaSQFT: String?,
    @c_2("plot_area")
    val plotAreaSQFT: String?,
    @c_2("mortgage_status")
    val mortgageStatus: String?,
    @c_2("property_view")
    val propertyView: String?,
    @c_2("upgradation")
    val upgradation: String?,
    @c_2("furnishing_status")
    val furnishingStatus: String?,
) : Parcelable
