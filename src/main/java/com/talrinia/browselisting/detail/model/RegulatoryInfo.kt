/*
 * Groups a RegulatoryInfoTypeEnum with a title and its list of value strings, Parcelable through
 * @Parcelize.
 */
package com.talrinia.browselisting.detail.model

import android.os.Parcelable

import com.talrinia.browselisting.detail.enums.RegulatoryInfoTypeEnum

import kotlinx.parcelize.Parcelize

@Parcelize
data class RegulatoryInfo(
    val type: RegulatoryInfoTypeEnum,
    val title: String,
    val values: List<String>
) : Parcelable
