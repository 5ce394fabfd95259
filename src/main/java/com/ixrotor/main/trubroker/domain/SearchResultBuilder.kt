/*
 * Turns a browse URI into a TruBrokerFilterModel: the path gives the broker type and location
 * slugs, and query parameters give purpose, category, languages, agent and agency ids. Locale and
 * page segments are stripped by filterPathSegments, which both invoke and parseLocationSlugs call
 * on the same path. Location, agent and agency lookups run concurrently through the three
 * repositories and are awaited together. A lookup with no input yields an empty list without a
 * repository call, and a non-success agent or agency response also yields an empty list.
 */
package com.ixrotor.main.trubroker.domain

import android.net.Uri
import com.ixrotor.main.repositries.AlgoliaLocationsRepository
import com.ixrotor.main.trubroker.presentation.models.Language
import com.ixrotor.main.trubroker.presentation.models.TruBrokerFilterModel
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel
import com.ixrotor.main.trubroker.presentation.models.enums.CategoryType
import com.ixrotor.main.trubroker.presentation.models.enums.PurposeType
import com.ixrotor.main.trubroker.presentation.models.enums.ListingType as TruBrokerType
import com.ixrotor.main.utils.constant.AppConstants
import com.talrinia.browselisting.repository.AgencyRepository
import com.talrinia.browselisting.repository.AgentsRepository
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.model.Agency
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.LanguageConfigurationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

/**
 * Holds no mutable state beyond values fixed at construction, so each invoke call depends only on
 * its URI and the repositories.
 */
class SearchResultBuilder(
    private val locationsRepository: AlgoliaLocationsRepository,
    private val agentsRepository: AgentsRepository,
    private val agencyRepository: AgencyRepository,
    languageConfigurationUtils: LanguageConfigurationUtils
) {

    /**
     * The agent JSON key for the name is resolved once here through languageConfigurationUtils, so
     * every later invoke reads the same key.
     */
    private val name = languageConfigurationUtils.withSuffixTitleOfLanguage("name")
    private val slug = "slug"

    suspend operator fun invoke(uri: Uri): TruBrokerFilterModel = coroutineScope {
        val segments = filterPathSegments(uri.pathSegments)
        // Requires at least one segment left after filtering; a path made only of locale or page
        // segments leaves the list empty and this index throws.
        val truBrokerType = TruBrokerType.from(segments[0])
        val purpose = PurposeType.from(uri.getQueryParameter("purpose") ?: "")
        val category =
            CategoryType.from(purpose, uri.getQueryParameter("category") ?: "")
        // A missing parameter gives an empty list, and "en,ar" gives ["en", "ar"]; parseLanguages
        // matches these against known keys.
        val languagesCsv =
            uri.getQueryParameter("languages")?.split(",").orEmpty()
        val languages = parseLanguages(languagesCsv)

        // The three lookups run concurrently on IO and are awaited only after the defaults below
        // are computed. Each is a child of invoke's scope, so all are cancelled if invoke's caller
        // is cancelled or one of them fails.
        val locationsDeferred = async(Dispatchers.IO) {
            val slugs = parseLocationSlugs(uri)
            if (slugs.isEmpty()) emptyList() else locationsRepository.getLocationFromAlgoliaBySlugAsync(
                slugs.toMutableList()
            )
        }

        val agentModelDeferred = async(Dispatchers.IO) {
            val id = parseAgentId(uri)
            // A blank or missing agents parameter skips the network call entirely.
            if (id.isEmpty()) emptyList<TruBrokerListingModel.BrokerModel>()
            else agentsRepository.fetchAgentDetailsFromId(id).let { response ->
                val result: ApiResult<TruBrokerListingModel.BrokerModel> = when (response) {
                    is ApiLoading, is ApiError -> response
                    is ApiSuccess<JSONObject> -> {
                        val agentDetails = response.data
                        // optString returns an empty string when the key is absent, so a response
                        // without a name still builds a model.
                        val nameOfAgent = agentDetails.optString(name)
                        val slugAgent = agentDetails.optString(slug)
                        // Only id, slug and name come from the response; every other field is an
                        // empty or zero placeholder.
                        val agentModel2 = TruBrokerListingModel.BrokerModel(
                            id,
                            slugAgent,
                            nameOfAgent,
                            "",
                            emptyList(),
                            "",
                            "",
                            "",
                            false,
                            false,
                            false,
                            0,
                            0,
                            0,
                            0,
                            null,
                            emptyList(),
                            0,
                            ""
                        )
                        // The status code is kept, but only the data survives the cast below, so
                        // the agent list holds at most one model.
                        ApiSuccess(agentModel2, response.statusCode)
                    }
                }
                (result as? ApiSuccess)?.data?.let { listOf(it) } ?: emptyList()
            }
        }

        val agenciesDeferred = async(Dispatchers.IO) {
            val ids = parseAgencyIds(uri)
            if (ids.isEmpty()) emptyList<TruBrokerListingModel.AgencyModel2>()
            else agencyRepository.getAgenciesByIdsFromAlgoliaAsync(ids)
                .let { response ->
                    val result: ApiResult<List<TruBrokerListingModel.AgencyModel2>> = when (response) {
                        is ApiLoading, is ApiError -> response
                        is ApiSuccess<List<Agency>> -> {
                            // The mapping keeps the repository's order and carries only externalID
                            // and name into each model.
                            val agencies = response.data.map {
                                TruBrokerListingModel.AgencyModel2(
                                    it.externalID,
                                    it.name,
                                    "",
                                    "",
                                    emptyList(),
                                    0,
                                    0,
                                    null
                                )
                            }
                            ApiSuccess(agencies, response.statusCode)

                        }
                    }
                    (result as? ApiSuccess)?.data ?: emptyList()

                }
        }

        // Default values
        val residentialPurpose = if (purpose == PurposeType.BUY) {
            // The parsed category fills the buy slot only for BUY and the rent slot only for RENT;
            // with purpose RENT, the buy slot gets RESIDENTIAL and the rent slot gets the URI's
            // category.
            category
        } else {
            CategoryType.ResidentialCategory.RESIDENTIAL
        }

        val rentPurpose = if (purpose == PurposeType.RENT) {
            category
        } else {
            CategoryType.RentCategoryType.RESIDENTIAL_LONG_TERM
        }


        // Not read from the URI; every built model starts with ALL.
        val completionStatus = CompletionStatusEnum.ALL

        // An exception from any lookup is rethrown at its await and cancels the remaining ones.
        val locations = locationsDeferred.await()
        val agent = agentModelDeferred.await()
        val agencies = agenciesDeferred.await()

        TruBrokerFilterModel(
            truBrokerType,
            purpose,
            residentialPurpose,
            rentPurpose,
            completionStatus,
            locations,
            agent,
            agencies,
            languages,
            false
        )
    }


    private fun parseLocationSlugs(uri: Uri): List<String> {
        val locationSlugs = mutableListOf<String>()
        val ksp = filterPathSegments(uri.pathSegments)
        // A path with only the broker type segment carries no location. A "search" second
        // segment also means the path carries no location.
        if (ksp.size > 1 && ksp[1] != "search") {
            // Everything after the type segment becomes one slug: filtered segments ["t", "area",
            // "sub"] give "/area/sub".
            val slugs = ksp.subList(1, ksp.size).joinToString(separator = "/", prefix = "/")
            locationSlugs.add(slugs)
        }
        uri.getQueryParameter("locations")?.let {
            // Query locations are appended after the path slug with no de-duplication, so the same
            // location given in the path and in the query is looked up twice.
            locationSlugs.addAll(it.split(","))
        }
        return locationSlugs

    }

    private fun filterPathSegments(pathSegments: List<String>): List<String> {
        val page = Regex("page-\\d+")
        return ArrayList(pathSegments).apply {
            // Matches whole segments anywhere in the path, not just the first one, so a later
            // segment equal to one of these codes is also dropped.
            removeAll { listOf("en", "ar", "zh", "ru").contains(it) }
            // containsMatchIn matches inside a segment, so any segment that includes text such as
            // "page-3" is removed, not only an exact "page-3".
            removeAll { page.containsMatchIn(it) }
        }
    }

    private fun parseAgentId(uri: Uri): String {
        // The whole value is used as one id; a comma-separated value is not split here.
        return uri.getQueryParameter("agents") ?: ""
    }

    private fun parseAgencyIds(uri: Uri): List<String> {
        // An empty "agencies=" value splits into [""], which is not empty, so the agency lookup
        // still runs with one blank id.
        return uri.getQueryParameter("agencies")?.split(",") ?: listOf()
    }

    /**
     * Output order follows AppConstants.truBrokerLanguages, not the URI. Unknown keys are
     * ignored, and duplicates in the URI add nothing extra.
     */
    private fun parseLanguages(languagesFromUri: List<String>): List<Language> {
        val truBrokerLanguages = AppConstants.truBrokerLanguages
        val selectedLanguages = mutableListOf<Language>()

        truBrokerLanguages.forEach {
            if (languagesFromUri.contains(it.key)) {
                selectedLanguages.add(it)
            }
        }

        return selectedLanguages
    }
}
