/*
 * Parcelable value pairing an ad external id with a numeric id, a status string and a hidden flag.
 */
package com.talrinia.browselisting.smartshare.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SmartShareRecommendation(
    val id: Int,
    val adExternalID: String,
    val status: String,
    val hidden: Boolean
) : Parcelable
