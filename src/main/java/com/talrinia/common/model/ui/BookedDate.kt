/*
 * Holds one booked start/end date pair, read from snake_case keys and Parcelable through
 * @Parcelize.
 */
package com.talrinia.common.model.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookedDate(
    @SerializedName("start_date")
    val startDate: String,

    @SerializedName("end_date")
    val endDate: String
) : Parcelable
