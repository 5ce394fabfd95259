/*
 * Wraps a quota response and answers quota questions with null-safe defaults. Methods without Olx
 * in their name read the zameen platform. A missing quota or platform counts as zero quota and a
 * factor of 1.0, so the factor checks are true only above 1.0.
 */
package com.talrinia.common.model.legion

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
@Parcelize
data class QuotaResponseModel(
    @SerializedName("quota") val quota: QuotaModel?,
    @SerializedName("success") val status: Boolean?
) : Parcelable{

    fun availableQuantity(): Float = quota?.zameenPlatform?.availableQuota ?: 0.0f

    fun hasFactor() = (quota?.zameenPlatform?.factor ?: 1.0f) > 1.0f

    fun hasOlxFactor() = (quota?.olxPlatform?.factor ?: 1.0f) > 1.0f

    fun hasOlxQuota(): Boolean = (quota?.olxPlatform?.availableQuota ?: 0.0f) > 0.0f

    fun hasQuota(): Boolean = (quota?.zameenPlatform?.availableQuota ?: 0.0f) > 0.0f

    fun quantity(): Float =quota?.zameenPlatform?.quantity ?: 0.0f
}
