/*
 * Holds a Gson-parsed, parcelable reason and returns its name for a given language.
 */
package com.talrinia.common.model.ui

import android.os.Parcelable
import com.talrinia.common.enums.LanguageEnum
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Reason(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("name_l1")
    val nameL1: String?,
    @SerializedName("text")
    val text: String?
) : Parcelable {

    // Without a language the primary name is returned
    fun getNameValue(le: LanguageEnum?): String = le?.let {
        // Matches on the enum's value, so any unmatched value also falls back to the primary name.
        when (it.value) {
            LanguageEnum.PRIMARY_LANGUAGE.value -> name ?: ""
            // A null secondary name gives an empty string, not the primary name.
            LanguageEnum.SECONDARY_LANGUAGE.value -> nameL1 ?: ""
            else -> name ?: ""
        }
    } ?: name ?: ""
}
