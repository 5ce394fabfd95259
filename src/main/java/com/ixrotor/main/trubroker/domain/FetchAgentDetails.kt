/*
 * Fetches one agency's details by id and flattens the JSON into an ordered list of display items.
 * Loading and error results from the repository pass straight through. On success, the code reads
 * the payload's description, the counts and localized lists under "stats", and the top-level
 * "licenses" array, and turns them into AgencyInfo entries. The overview item always comes first,
 * then service areas and categories only when non-empty, then one entry per license.
 */
package com.ixrotor.main.trubroker.domain

import com.ixrotor.main.trubroker.presentation.models.AgencyInfo
import com.talrinia.browselisting.repository.AgentsRepository
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.LanguageConfigurationUtils
import com.talrinia.common.util.toIntOrZero
import com.talrinia.common.util.toList
import org.json.JSONArray

class FetchAgentDetails(
    private val agentsRepository: AgentsRepository,
    private val languageConfigurationUtils: LanguageConfigurationUtils
) {

    suspend operator fun invoke(id: String): ApiResult<List<AgencyInfo>> {
        return when (val response = agentsRepository.fetchAgencyDetails(id)) {
            is ApiLoading -> response
            is ApiError -> response
            is ApiSuccess -> {
                val data = response.data
                // The key is built from "description" by languageConfigurationUtils, and optString
                // yields an empty string when that key is absent.
                val description = data.optString(
                    languageConfigurationUtils.withSuffixTitleOfLanguage("description")
                )

                val stat = data.optJSONObject("stats")
                // Each count falls back to 0 both when "stats" is missing and when the count key
                // is absent.
                val saleCount = stat?.optInt("adsSaleCount", 0) ?: 0
                val rentCount = stat?.optInt("adsRentCount", 0) ?: 0
                val dailyRentCount = stat?.optInt("adsDailyRentCount", 0).toIntOrZero()

                // Service areas and categories are read from inside "stats", not the top level, so
                // a missing "stats" leaves both empty and skips their items.
                val serviceAreas = stat?.optJSONArray(
                    languageConfigurationUtils.withSuffixTitleOfLanguage("serviceAreas")
                ) ?: JSONArray()

                val categories = stat?.optJSONArray(
                    languageConfigurationUtils.withSuffixTitleOfLanguage("categoryTypes")
                ) ?: JSONArray()

                val licenseAuthorities = data.optJSONArray("licenses") ?: JSONArray()

                val itemData = mutableListOf<AgencyInfo>()

                itemData.add(
                    AgencyInfo.AgencyOverviewInfo(
                        description = description,
                        saleCount = saleCount,
                        rentCount = rentCount,
                        dailyRentCount = dailyRentCount
                    )
                )

                if (serviceAreas.length() > 0) {
                    val data = serviceAreas.toList<String>()
                    itemData.add(
                        AgencyInfo.ServiceAreasInfo(serviceAreas = data)
                    )
                }

                if (categories.length() > 0) {
                    val data = categories.toList<String>()
                    itemData.add(
                        AgencyInfo.CategoryItem(propertyTypes = data)
                    )
                }

                // Example: two license objects add two LicenseAuthority items, giving at most five
                // items in all. getJSONObject and getString throw JSONException for a non-object
                // entry or a missing key, and nothing here catches it.
                for (i in 0 until licenseAuthorities.length()) {
                    val item = licenseAuthorities.getJSONObject(i)
                    val authority = item.getString("authority")
                    val number = item.getString("number")

                    itemData.add(
                        AgencyInfo.LicenseAuthority(
                            type = authority,
                            value = number
                        )
                    )
                }

                ApiSuccess(data = itemData, statusCode = response.statusCode)
            }
        }
    }
}
