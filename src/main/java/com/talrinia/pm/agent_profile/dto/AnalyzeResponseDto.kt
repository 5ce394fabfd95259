/*
 * Models the JSON body of an image analysis response as Gson parses it, three levels deep:
 * top-level success, approval and message fields, an analysis object of per-image findings, and an
 * image_quality object inside that. toAnalyzeResult reads only is_approved and messages. A null or
 * missing is_approved becomes false, and an absent message list becomes an empty error string.
 */
package com.talrinia.pm.agent_profile.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable because any key may be absent from the response; SerializedName gives the JSON key
 * each property maps to.
 */
data class AnalyzeResponseDto(
    @SerializedName("analysis")
    val analysis: Analysis?,
    @SerializedName("is_approved")
    val isApproved: Boolean?,
    @SerializedName("messages")
    val messages: List<String?>?,
    @SerializedName("success")
    val success: Boolean?
) {
    /**
     * Findings under the analysis key: gender, background and background colour come as free-form
     * strings, and the other fields are yes-or-no checks.
     */
    data class Analysis(
        @SerializedName("gender")
        val gender: String?,
        @SerializedName("human_face")
        val humanFace: Boolean?,
        @SerializedName("image_background")
        val imageBackground: String?,
        @SerializedName("image_background_colour")
        val imageBackgroundColour: String?,
        @SerializedName("image_quality")
        val imageQuality: ImageQuality?,
        @SerializedName("professional_image")
        val professionalImage: Boolean?,
        @SerializedName("selfie")
        val selfie: Boolean?,
        @SerializedName("single_person")
        val singlePerson: Boolean?
    ) {
        /**
         * Seven yes-or-no flags under image_quality, one per quality check. toAnalyzeResult never
         * consults them, so they do not affect approval there.
         */
        data class ImageQuality(
            @SerializedName("blurriness")
            val blurriness: Boolean?,
            @SerializedName("colour_imbalance")
            val colourImbalance: Boolean?,
            @SerializedName("grayscale")
            val grayscale: Boolean?,
            @SerializedName("low_resolution")
            val lowResolution: Boolean?,
            @SerializedName("noise")
            val noise: Boolean?,
            @SerializedName("over_exposure")
            val overExposure: Boolean?,
            @SerializedName("under_exposure")
            val underExposure: Boolean?
        )
    }
}
