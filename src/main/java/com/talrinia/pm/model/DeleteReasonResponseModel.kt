/*
 * Gson-mapped list of deletion reasons, each carrying a primary and a secondary-language name plus
 * mutable state for whether it is selected and any typed text.
 */
package com.talrinia.pm.model

import com.talrinia.common.enums.LanguageEnum
import com.google.gson.annotations.SerializedName

data class DeleteReasonResponseModel(
    val success: Boolean,
    val reasons: MutableList<DeleteReasonModel>
) {

    data class DeleteReasonModel(
        val id: Int,
        val name: String,
        val slug: String,
        val display: Boolean,
        @SerializedName("is_text_required")
        val isTextRequired: Boolean,
        @SerializedName("reason_type")
        val reasonType: String,
        @SerializedName("reason_code")
        val reasonCode: String,
        @SerializedName("operation_type")
        val operationType: String,
        @SerializedName("name_l1")
        val nameL1: String
    ) {

        /**
         * Declared in the body, so equals, hashCode and copy ignore these two fields.
         */
        var isChecked: Boolean = false
        var textReason:String = ""
        fun getTitle(languageEnum: LanguageEnum): CharSequence? {
            // The secondary language picks nameL1; every other language uses name.
            return if (languageEnum == LanguageEnum.SECONDARY_LANGUAGE) nameL1 else name
        }
    }

}
