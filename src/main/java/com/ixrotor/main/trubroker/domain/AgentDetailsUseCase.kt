/*
 * Fetches an agent's details and turns them into an ordered list of profile sections. Languages,
 * specialities and service areas are read from objects keyed by the current language code, and the
 * description is read from a language-suffixed key. Each section is added only when its data is
 * present, except the description, which is always added. The order of the add calls sets the
 * order of the list. Loading and error results pass through unchanged, and success keeps the
 * repository's status code.
 */
package com.ixrotor.main.trubroker.domain

import com.ixrotor.main.trubroker.presentation.models.ProfileSection
import com.talrinia.browselisting.repository.AgentsRepository
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.common.util.toList
import org.json.JSONArray

class AgentDetailsUseCase(
    private val agentsRepository: AgentsRepository,
    private val languageConfigurationUtils: LanguageConfigurationUtils,
) {

    suspend operator fun invoke(agentId: String): ApiResult<List<ProfileSection>> {

        return when (val result = agentsRepository.fetchAgentDetails(agentId)) {
            is ApiLoading -> result
            is ApiError -> result
            is ApiSuccess -> {
                val agent = result.data

                // Reads the array under the current language code. A missing object or array
                // yields an empty JSONArray, so the matching section is skipped below.
                val langs = agent.optJSONObject("user_langs")
                    ?.optJSONArray(languageConfigurationUtils.getLanguageCode()) ?: JSONArray()

                val expertise = agent.optJSONObject("specialities")
                    ?.optJSONArray(languageConfigurationUtils.getLanguageCode()) ?: JSONArray()

                val serviceAreas = agent.optJSONObject("service_areas")
                    ?.optJSONArray(languageConfigurationUtils.getLanguageCode()) ?: JSONArray()

                // Missing counts default to 0, so the properties section appears only when at
                // least one count is nonzero.
                val saleCount = agent.optInt("sale_count", 0)
                val rentCount = agent.optInt("rent_count", 0)
                val dailyRentCount = agent.optInt("daily_rent_count", 0)
                val description =
                    agent.optString(languageConfigurationUtils.withSuffixTitleOfLanguage("about_user"))
                val experience = agent.optInt("experience", 0)
                val socialMedia = agent.optJSONObject("social_media")
                // Social keys are matched by their exact text, including the space in "Linked In".
                // A missing social_media object gives empty strings for all of them.
                val youtube = socialMedia?.optString("Youtube") ?: ""
                val facebook = socialMedia?.optString("Facebook") ?: ""
                val instagram = socialMedia?.optString("Instagram") ?: ""
                val linkedIn = socialMedia?.optString("Linked In") ?: ""
                val twitter = socialMedia?.optString("Twitter") ?: ""
                val brnNumber = agent.optString("brnNumber") ?: ""
                val blnNumber = agent.optString("blnNumber") ?: ""

                val sectionList = mutableListOf<ProfileSection>()
                if (langs.length() > 0) sectionList.add(
                    ProfileSection.LanguagesSection(
                        languages = langs.toList()
                    )
                )

                if (expertise.length() > 0) sectionList.add(
                    ProfileSection.ExpertiseSection(
                        specialities = expertise.toList()
                    )
                )

                if (serviceAreas.length() > 0) sectionList.add(
                    ProfileSection.ServiceAreasSection(
                        serviceAreas = serviceAreas.toList()
                    )
                )

                // For example, sale 0, rent 3 and daily 0 add the section carrying all three
                // counts.
                if (saleCount != 0 || rentCount != 0 || dailyRentCount != 0)
                    sectionList.add(
                        ProfileSection.PropertiesSection(
                            saleCount = saleCount,
                            rentCount = rentCount,
                            dailyRentCount = dailyRentCount
                        )
                    )

                // Added unconditionally, so an absent about text still produces a section with an
                // empty description.
                sectionList.add(ProfileSection.DescriptionSection(description = description))

                // A value of 0 or a missing value skips this section.
                if (experience > 0) sectionList.add(ProfileSection.ExperienceSection(experience = experience))


                // Both empty text and the literal text "null" count as absent here.
                if (brnNumber.isNotEmpty() && brnNumber != "null") {
                    sectionList.add(ProfileSection.BrnSection(brnNumber = brnNumber))
                }
                if (blnNumber.isNotEmpty() && blnNumber != "null") {
                    sectionList.add(ProfileSection.BlnSection(blnNumber = blnNumber))
                }

                // YouTube, Facebook, Instagram and LinkedIn decide whether the section is added.
                // The Twitter value is passed as x but cannot add the section by itself.
                if (youtube.isNotEmpty() || facebook.isNotEmpty() || instagram.isNotEmpty() || linkedIn.isNotEmpty())
                    sectionList.add(
                        ProfileSection.SocialsSection(facebook = facebook, instagram = instagram, x = twitter, linkedin = linkedIn, youtube = youtube)
                    )

                ApiSuccess(sectionList, result.statusCode)
            }
        }
    }

}
