/*
 * Holds a status parsed by Gson from snake_case keys; every field defaults to null, so it can be
 * built empty and parcelled.
 */
package com.talrinia.common.model.ui

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Status (
    @SerializedName("id")
    val id: Int?= null,
    @SerializedName("name")
    val name: String?= null,
    @SerializedName("slug")
    val slug: String?= null,
    @SerializedName("name_l1")
    val nameL1: String?= null
): Parcelable
