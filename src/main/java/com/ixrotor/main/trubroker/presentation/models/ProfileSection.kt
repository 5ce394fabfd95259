/*
 * Models the sections of a profile screen as a sealed hierarchy, so a when over them can cover
 * every case. Each subclass takes a string resource for its title, which defaults to that
 * section's own label. It passes that resource to the base class and adds the data the section
 * shows.
 */
package com.ixrotor.main.trubroker.presentation.models

import androidx.annotation.StringRes
import com.bayut.bayuteg.R

sealed class ProfileSection(val titleResId: Int){
    class ExperienceSection(
        @StringRes
        titleResId: Int = R.string.lbl_experience,
        val experience: Int
    ): ProfileSection(titleResId)

    class ServiceAreasSection(
        @StringRes
        titleResId: Int = R.string.lbl_service_areas,
        val serviceAreas: List<String>
    ): ProfileSection(titleResId)

    class ExpertiseSection(

        @StringRes
        titleResId: Int = R.string.lbl_expertise,
        val specialities: List<String>
    ): ProfileSection(titleResId)

    class LanguagesSection(
        @StringRes
        titleResId: Int = R.string.lbl_languages,
        val languages: List<String>
    ): ProfileSection(titleResId)

    /**
     * dailyRentCount is nullable yet defaults to 0, so callers that omit it get zero, while a
     * caller can still pass null explicitly.
     */
    class PropertiesSection(
        @StringRes
        titleResId: Int = R.string.lbl_properties,
        val saleCount: Int,
        val rentCount: Int,
        val dailyRentCount: Int? = 0
    ): ProfileSection(titleResId)

    class SocialsSection(
        @StringRes
        titleResId: Int = R.string.lbl_socials,
        val facebook: String,
        val instagram: String,
        val x: String,
        val linkedin: String,
        val youtube: String
    ): ProfileSection(titleResId)

    class DescriptionSection(
        @StringRes
        titleResId: Int = R.string.lbl_description,
        val description: String
    ): ProfileSection(titleResId)

    /**
     * The BRN and BLN sections both hold their numbers as strings and differ only in their default
     * title resource.
     */
    class BrnSection(
        @StringRes
        titleResId: Int = R.string.agency_license_brn_text,
        val brnNumber: String
    ):ProfileSection(titleResId)

    class BlnSection(
        @StringRes
        titleResId: Int = R.string.agency_license_bln_text,
        val blnNumber: String
    ): ProfileSection(titleResId)

}
