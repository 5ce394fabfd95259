/*
 * PostedByUser is a Gson model of the user who posted, with their agency and licence fields, and
 * it picks a display name for a given language.
 */
package com.talrinia.common.model.ui

import com.talrinia.common.enums.LanguageEnum
import com.google.gson.annotations.SerializedName

data class PostedByUser(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("name_l1")
    val nameL1: String?,
    @SerializedName("agency_id")
    val agencyId: Long?,
    @SerializedName("agency_name")
    val agencyName: String?,
    @SerializedName("agency_logo")
    val agencyLogo: String?,
    @SerializedName("license_number")
    val licenseNumber: String?
) {
    /**
     * Compares by LanguageEnum.value. SECONDARY_LANGUAGE returns nameL1, while PRIMARY_LANGUAGE,
     * any other value or a null argument returns name. A null nameL1 is returned as is, with no
     * fallback to name.
     */
    fun getName(languageEnum: LanguageEnum?): String? {
        return if (languageEnum != null) {
            when (languageEnum.value) {
                LanguageEnum.PRIMARY_LANGUAGE.value -> {
                    name
                }
                LanguageEnum.SECONDARY_LANGUAGE.value -> {
                    nameL1
                }

                else -> {
                    name
                }
            }
        } else {
            name
        }
    }
}
