package com.talrinia.pm.agent_profile.dto

import vl.c_2

/**
 * Every field is nullable because any key may be absent from the response; c_2 gives the JSON key
 * each property maps to.
 */
data class AnalyzeResponseDto(
    @c_2("analysis")
    val analysis: Analysis?,
    @c_2("is_approved")
    val isApproved: Boolean?,
    @c_2("messages")
    val messages: List<String?>?,
    @c_2("success")
    val success: Boolean?
) {
    /**
     * Per-image analysis flags and descriptions, each null when the response omits that key.
     */
    data class Analysis(
        @c_2("gender")
        val gender: String?,
        @c_2("human_face")
        val humanFace: Boolean?,
        @c_2("image_background")
        val imageBackground: String?,
        @c_2("image_background_colour")
        val imageBackgroundColour: String?,
        @c_2("image_quality")
        val imageQuality: ImageQuality?,
        @c_2("professional_image")
        val professionalImage: Boolean?,
        @c_2("selfie")
        val selfie: Boolean?,
        @c_2("single_person")
        val singlePerson: Boolean?
    ) {
        /**
         * Quality checks reported for the image, each flag null when not reported.
         */
        data class ImageQuality(
            @c_2("blurriness")
            val blurriness: Boolean?,
            @c_2("colour_imbalance")
            val colourImbalance: Boolean?,
            @c_2("grayscale")
            val grayscale: Boolean?,
            @c_2("low_resolution")
            val lowResolution: Boolean?,
            @c_2("noise")
            val noise: Boolean?,
            @c_2("over_exposure")
            val overExposure: Boolean?,
            @c_2("under_exposure")
            val underExposure: Boolean?
        )
    }
}
