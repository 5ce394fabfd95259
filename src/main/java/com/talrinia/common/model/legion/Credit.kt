/*
 * Parcelable Gson model for one product's credit: its factor, total and available quantities, and
 * a deduction.
 */
package com.talrinia.common.model.legion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * All six fields are non-null and mutable, and Gson fills them from the snake_case JSON keys.
 */
@Parcelize
data class Credit(
    @SerializedName("factor")
    var factor: Float,
    @SerializedName("product_id")
    var productId: Int,
    @SerializedName("product_name")
    var productName: String,
    @SerializedName("total_qty")
    var totalQuantity: Float,
    @SerializedName("available_qty")
    var availableQuantity: Float,
    @SerializedName("deduction")
    var deduction: Float
) : Parcelable
