/*
 * Parcelable sale type with optional original and paid prices.
 */
package com.talrinia.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OffPlanDetail(
    val saleType: String,
    val originalPrice: Double?,
    val paidPrice: Double?
) : Parcelable
