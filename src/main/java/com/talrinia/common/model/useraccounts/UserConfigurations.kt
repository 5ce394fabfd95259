/*
 * Groups Gson-mapped service areas, experience levels and languages, each with a default text and
 * an _l1 text. Every getter returns the _l1 text only for SECONDARY_LANGUAGE when that text is
 * non-empty, and otherwise returns the default text.
 */
package com.talrinia.common.model.useraccounts

import com.talrinia.common.enums.LanguageEnum
import com.google.gson.annotations.SerializedName

class UserConfigurations {

    data class ServiceArea(
        val id: Long,
        var title: String?,
        @SerializedName("title_l1")
        val titleL1: String?

    ) {
        fun getTitle(languageEnum: LanguageEnum): String? {
            // An empty titleL1 falls back to title as well, so the result can still be null when
            // title is null.
            return if (languageEnum == LanguageEnum.SECONDARY_LANGUAGE && !titleL1.isNullOrEmpty()) {
                titleL1
            } else {
                title
            }
        }
    }

    data class Experience(
        val value: Int,
        var label: String?,
        @SerializedName("label_l1")
        val labelL1: String? = null
    ){
        fun getLabel(languageEnum: LanguageEnum): String {
            return if (languageEnum == LanguageEnum.SECONDARY_LANGUAGE && !labelL1.isNullOrEmpty()) {
                labelL1
            } else {
                // Unlike ServiceArea.getTitle, this never returns null: a null label yields an
                // empty string.
                label ?: ""
            }
        }
    }

    data class Language(
        val id: Int,
        var name: String? = null,
        @SerializedName("name_l1")
        val nameL1: String? = null
    ){
        fun getName(languageEnum: LanguageEnum): String {
            return if (languageEnum == LanguageEnum.SECONDARY_LANGUAGE && !nameL1.isNullOrEmpty()) {
                nameL1
            } else {
                name ?: ""
            }
        }
    }

}
