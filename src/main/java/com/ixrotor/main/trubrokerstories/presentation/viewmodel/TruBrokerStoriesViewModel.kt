/*
 * Loads a paged rail of broker stories for the current filters and keeps a local set of every
 * story loaded since the last reset. Callers set filters through an updateFilters overload, then
 * call fetchStories to restart at page one or fetchMoreStories to append the next page. A reset
 * fetch may first ask a fallback use case for a location fallback value, then writes each stories
 * result into a private flow; on page one the logged-in broker's own story is moved to the front,
 * or a placeholder is inserted there. Each success the public flow collects refreshes the loaded
 * set and the excluded agent ids in the shared filters, so later pages skip agents already shown.
 * Seen-state changes rewrite both the set and the current result.
 */
package com.ixrotor.main.trubrokerstories.presentation.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.viewModelScope

import app.listing.model.AgentUiModel
import app.listing.model.StoryFilters
import app.listing.model.StoryUiModel
import app.listing.model.TruBrokerStoriesUiModel
import app.listing.model.TruBrokerStoryUiModel

import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.trubroker.presentation.models.TruBrokerFilterModel
import com.ixrotor.main.trubroker.presentation.models.enums.CategoryType
import com.ixrotor.main.trubroker.presentation.models.enums.PurposeType
import com.ixrotor.main.trubrokerstories.domain.CompleteStoriesUseCase
import com.ixrotor.main.trubrokerstories.domain.StoriesAvailabilityUseCase
import com.ixrotor.main.trubrokerstories.domain.events.TruBrokerStoriesEventLogger
import com.ixrotor.main.utils.RemoteConfigHelper
import com.talrinia.browselisting.trubroker.data.model.BrokerContactModel
import com.talrinia.browselisting.trubroker.data.model.ContactMethodAvailability
import com.talrinia.common.RemoteConfigController
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.Configuration
import com.talrinia.pm.R
import com.bayut.bayuteg.R as BayutR

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import media.MediaType
import stories.StoryType

class TruBrokerStoriesViewModel(
    application: Application,
    private val appUserManager: UserSessionManager,
    private val getLocationFallbackUseCase: StoriesAvailabilityUseCase,
    private val getTruBrokerStoriesUseCase: CompleteStoriesUseCase,
    private val truBrokerStoriesEventLogger: TruBrokerStoriesEventLogger
) : BaseViewModel(application) {

    /**
     * Current page, starting at 1. fetchMoreStories increments it and a reset fetch sets it back
     * to 1. Page 1 decides whether the loaded set is cleared and whether the user's own story is
     * pinned.
     */
    private val _page = AtomicInteger(1)
    /**
     * Only one fetch runs at a time: fetchStories cancels this job before launching a new one.
     */
    private var _fetchStoriesJob: Job? = null
    /**
     * When false, canShowMyStoryFirst returns false, so no own story or placeholder is pinned.
     */
    var shouldFetchMyStory = true
    /**
     * Union of all pages loaded since the last reset. Because it is a set, equal story models
     * appear once. It is also the source of excludedAgentIds.
     */
    private val _loadedStories = mutableSetOf<TruBrokerStoryUiModel>()
    /**
     * Replaced wholesale by updateFilters. fetchStories and the public flow's hook only copy it
     * with a new excludedAgentIds or locationFallback.
     */
    private var _storyFilters = StoryFilters(
        "",
        emptyList(),
        0,
        "",
        emptyList(),
        "",
        "",
        "",
        "",
        emptyList(),
        0
    )

    /**
     * Needs at least one location whose level parses to 1 or more, where a non-numeric level
     * counts as 0, or a non-blank agency slug. For example, a single location at level "0" with a
     * blank slug gives false, and fetchStories then publishes NO_DATA_RECEIVED.
     */
    private fun canFetchStories(filters: StoryFilters): Boolean {
        return filters.locations.any {
            (it.level.toIntOrNull() ?: 0) >= 1
        } || filters.agencySlug.isNotBlank()
    }

    /**
     * Requires the flag, a logged-in TruBroker, page 1, and either no agency id in the filters or
     * one equal to the user's agency id.
     */
    private fun canShowMyStoryFirst(filters: StoryFilters): Boolean {
        return shouldFetchMyStory && appUserManager.isUserLoggedIn()
                && appUserManager.getLoginUser()?.profile?.isTruBroker == true
                && (filters.agencyId.isEmpty() || appUserManager.getLoginUser()?.profile?.agencyId == filters.agencyId)
                && _page.get() == 1
    }

    /**
     * Compared with each agent's externalId to find the user's own story. It is blank when there
     * is no login user.
     */
    private fun getLoggedInUserId(): String {
        return appUserManager.getLoginUser()?.profile?.externalId ?: ""
    }

    /**
     * Raw results written by fetches and by markAllStoriesAsSeen. It starts as null, which
     * markAllStoriesAsSeen leaves untouched.
     */
    private val _truBrokerStories: MutableStateFlow<ApiResult<TruBrokerStoriesUiModel>?> =
        MutableStateFlow(null)

    /**
     * Started eagerly with ApiLoading as its initial value, so the hook below runs even before the
     * UI collects. On page 1 the set is cleared before adding; on later pages the page is
     * appended. Then every loaded agent's id is excluded from later requests.
     */
    val truBrokerStories: StateFlow<ApiResult<TruBrokerStoriesUiModel>?> =
        _truBrokerStories.onEach { result ->
            if (result is ApiSuccess) {
                if (getPage() == 1) {
                    _loadedStories.clear()
                }
                _loadedStories.addAll(result.data.truBrokerStories)
                // Exclusion uses agent.id, while seen-state matching elsewhere uses
                // agent.externalId.
                _storyFilters = _storyFilters.copy(excludedAgentIds = _loadedStories.map { it.agent.id })
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, ApiLoading)

    /**
     * Recomputed on every access, so a change in the remote config flag applies to the next filter
     * mapping or location check.
     */
    private val validEmirates: Array<String>
        get() = if (RemoteConfigHelper.isAbuDhabiStoriesEnabled()) {
            arrayOf("5002", "6020")
        } else {
            arrayOf("5002")
        }

    private fun isEmirateLocation(location: LocationInfo): Boolean {
        return location.externalId in validEmirates
    }

    /**
     * Reads the variant string from remote config under the companion key.
     */
    fun getStoryTypeVariant(): String {
        return firebaseRemoteConfig().getString(VARIANT_REMOTE_CONFIG_KEY)
    }

    /**
     * Only the VARIANT_1 value selects INSTAGRAM; any other value selects FACEBOOK.
     */
    fun getStoryType(): StoryType {
        return if (getStoryTypeVariant() == AnalyticsEventParam.VARIANT_1.value) StoryType.INSTAGRAM else StoryType.FACEBOOK
    }

    fun logStoriesOnboardingEvent(
        pageType: String,
        pageSection: String,
        pageGroup: String,
    ) {
        truBrokerStoriesEventLogger.logTruBrokerStoriesOnboardingEvent(
            pageType,
            pageGroup,
            pageSection
        )
    }

    fun logStoriesRedirectionEvent(
        pageType: String,
        pageSection: String,
    ) {
        truBrokerStoriesEventLogger.logTruBrokerStoryRedirectionEvent(
            pageSection,
            pageType
        )
    }

    fun logStoriesRailImpressionEvent(
        storyIds: List<String>,
        pageGroup: String,
        pageType: String,
    ) {
        // The rail section name is fixed, and the story type is sent lowercased, for example
        // "instagram".
        truBrokerStoriesEventLogger.logTruBrokerStoriesRailEvent(
            storyIds,
            pageGroup,
            "trubroker_stories_rail",
            pageType,
            getStoryType().name.lowercase()
        )
    }

    fun storiesOnboardingShown() {
        preferenceHandler.truBrokerStoriesOnboardingShown()
    }

    /**
     * Onboarding needs both the stored preference and at least one loaded story.
     */
    fun shouldShowStoriesOnboarding(): Boolean {
        return preferenceHandler.shouldShowTruBrokerStoriesOnboarding() && getLoadedStories().isNotEmpty()
    }

    /**
     * Placeholder for a logged-in broker who has no story in the first page. Profile fields are
     * copied from the login user and are blank when absent. Contact data is empty. It holds one
     * unseen video story flagged isMyStory and stamped with the current time.
     */
    private fun createDummyUserStory(): TruBrokerStoryUiModel {
        return TruBrokerStoryUiModel(
            agent = AgentUiModel(
                id = appUserManager.getLoginUser()?.profile?.id ?: "",
                externalId = appUserManager.getLoginUser()?.profile?.externalId ?: "",
                name = appUserManager.getLoginUser()?.profile?.name ?: "",
                slug = appUserManager.getLoginUser()?.profile?.name ?: "",
                profileImage = ApiUtilsBase.getImageUrl(
                    Api7ImageSizeEnums.SIZE_240X180,
                    appUserManager.getLoginUser()?.profile?.profileImage ?: ""
                ),
                agencyExternalId = appUserManager.getLoginUser()?.profile?.agencyId ?: "",
                agencyName = appUserManager.getLoginUser()?.profile?.agencyName ?: "",
                brokerContactModel = BrokerContactModel(
                    "",
                    "",
                    "",
                    emptyList(),
                    emptyList(),
                    "",
                    "",
                    ContactMethodAvailability()
                )
            ),
            stories = listOf(
                StoryUiModel(
                    id = "",
                    externalId = "",
                    previewImage = "",
                    mediaTypeEnum = MediaType.VIDEO,
                    mediaUrl = "",
                    publishedAt = System.currentTimeMillis(),
                    propertyDetails = null,
                    projectDetails = null,
                    isSeen = false,
                    isMyStory = true
                ),
            )
        )
    }

    /**
     * The set is rebuilt from a snapshot list, so the mapping never iterates the set while it
     * changes. Matching copies replace the old entries.
     */
    fun markAllStoriesAsSeen(agentExternalId: String) {
        val loadedStoriesList = _loadedStories.toList()
        _loadedStories.clear()
        _loadedStories.addAll(loadedStoriesList.map { story ->
            if (story.agent.externalId == agentExternalId) story.copy(isSeen = true)
            else story
        })
        // Null, loading and error values are kept as they are. A success is replaced by a copy
        // with the same statusCode. This emission also reruns the public flow's hook: on page 1
        // the set is rebuilt from this data alone, and on later pages these stories are added
        // again, where the set absorbs equal entries.
        _truBrokerStories.update { value ->
            value?.let { apiResult ->
                when (apiResult) {
                    is ApiError, is ApiLoading -> apiResult
                    is ApiSuccess -> {
                        val stories = apiResult.data.truBrokerStories.map { story ->
                            if (story.agent.externalId == agentExternalId) story.copy(isSeen = true)
                            else story
                        }
                        ApiSuccess(
                            statusCode = apiResult.statusCode,
                            data = apiResult.data.copy(
                                truBrokerStories = stories
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Queries one agent's stories on the IO dispatcher with no exclusions. When the first returned
     * story is already seen, the state update runs on the main thread.
     */
    fun checkAndSetIfAllStorySeen(agentExternalId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            getTruBrokerStoriesUseCase(
                _storyFilters.copy(agentExternalId = agentExternalId, excludedAgentIds = emptyList()),
            ).collectLatest { result ->
                if ((result as? ApiSuccess)?.data?.truBrokerStories?.firstOrNull()?.isSeen == true) {
                    withContext(Dispatchers.Main.immediate) {
                        markAllStoriesAsSeen(agentExternalId)
                    }
                    // This cancels the launched coroutine, so no further emissions are handled. If
                    // no seen story arrives, collection runs until the flow completes.
                    cancel()
                }
            }
        }
    }

    /**
     * Skips the reset, so the current filters, excluded ids and fallback carry over to the next
     * page.
     */
    fun fetchMoreStories() {
        _page.incrementAndGet()
        fetchStories(false)
    }

    fun getLoadedStories(): List<TruBrokerStoryUiModel> {
        return _loadedStories.toList()
    }

    fun getPage(): Int {
        return _page.get()
    }

    /**
     * Does nothing while remote config disables stories. A reset goes back to page 1, clears
     * exclusions and the fallback, and publishes ApiLoading before the request starts.
     */
    fun fetchStories(clearLastLoadedContent: Boolean = true) {
        if (!RemoteConfigController().isTruBrokerStoriesEnabled()) return
        if (clearLastLoadedContent) {
            _page.set(1)
            _storyFilters = _storyFilters.copy(excludedAgentIds = emptyList(), locationFallback = 0)
            _truBrokerStories.update { ApiLoading }
        }
        _fetchStoriesJob?.cancel()
        _fetchStoriesJob = viewModelScope.launch {
            if (!canFetchStories(
                    filters = _storyFilters
                )
            ) {
                _truBrokerStories.update { ApiError(errorType = ErrorResponseEnum.NO_DATA_RECEIVED) }
                return@launch
            }
            // None of the selected locations is a supported emirate: ask for a fallback page
            if (clearLastLoadedContent && _storyFilters.locations.isNotEmpty() && _storyFilters.locations.none { isEmirateLocation(it) }) {
                // Runs only on reset fetches, so later pages reuse the stored fallback. An error
                // result is published with its own error type and stops the fetch.
                val fallbackResult = getLocationFallbackUseCase(_storyFilters)
                if (fallbackResult is ApiError) {
                    _truBrokerStories.update { ApiError(errorType = fallbackResult.error) }
                    return@launch
                } else {
                    _storyFilters = _storyFilters.copy(
                        locationFallback = (fallbackResult as ApiSuccess<Int>).data
                    )
                }
            }
            // Every emission of the use case passes through this transform into the private flow.
            // mapLatest drops an unfinished transform when a newer value arrives.
            getTruBrokerStoriesUseCase(
                _storyFilters
            ).mapLatest { result ->
                // On the first page the logged-in broker's own story goes first
                if (getPage() != 1) return@mapLatest result
                val data = (result as? ApiSuccess)?.data
                if (data?.truBrokerStories.isNullOrEmpty()) return@mapLatest result
                if (!canShowMyStoryFirst(_storyFilters)) return@mapLatest result
                when (result) {
                    is ApiLoading, is ApiError -> result
                    is ApiSuccess -> {
                        // Example: stories [A, U, B] with U as the user give [U, A, B]. If U is
                        // absent, the result is [placeholder, A, B]. The filter removes the pinned
                        // entry by equality, so it is not listed twice.
                        val loggedUserId = getLoggedInUserId()
                        val userStory =
                            result.data.truBrokerStories.firstOrNull { it.agent.externalId == loggedUserId }
                                ?: createDummyUserStory()

                        ApiSuccess(
                            statusCode = result.statusCode,
                            data = result.data.copy(
                                truBrokerStories = listOf(userStory) + result.data.truBrokerStories.filter { it != userStory }
                            )
                        )
                    }
                }
            }.collect(_truBrokerStories)
        }
    }

    /**
     * Replaces all filters, so exclusions and the fallback from earlier fetches are gone. Call
     * fetchStories afterwards to apply the new filters.
     */
    fun updateFilters(propertySearchQueryModel: PropertySearchQueryModel) {
        _storyFilters = propertySearchQueryModel.toStoryFilters()
    }

    fun getStoryFilters(): StoryFilters {
        return _storyFilters
    }

    fun updateFilters(truBrokerFilterModel: TruBrokerFilterModel) {
        _storyFilters = truBrokerFilterModel.toStoryFilters()
    }

    fun updateFilters(storyFilters: StoryFilters) {
        _storyFilters = storyFilters
    }

    /**
     * True only when the latest value is a success with hasMore set. Loading, error or null give
     * false.
     */
    fun canLoadMoreStories(): Boolean {
        return (_truBrokerStories.value as? ApiSuccess)?.data?.hasMore == true
    }

    /**
     * Keeps locations with a level of 1 or more whose cityId is a valid emirate. The property type
     * falls back to typeParentId. Completion status is sent only for sale searches that are not
     * ALL; otherwise it is an empty string. Beds are copied.
     */
    private fun PropertySearchQueryModel.toStoryFilters(): StoryFilters {
        return StoryFilters(
            purpose.slug,
            locationList?.filter {
                val level = it.level?.toIntOrNull() ?: 0
                level >= 1 && it.cityId in validEmirates
            }
                ?: emptyList(),
            propertyType?.typeId ?: typeParentId,
            when {
                purpose.slug == PurposeEnum.for_sale.slug && completionStatus != CompletionStatusEnum.ALL.value -> completionStatus
                else -> null
            } ?: "",
            this.beds,
            "",
            "",
            "",
            "",
            emptyList(),
            0
        )
    }


    /**
     * The category maps to 1 or 2: a BUY search gives 1 when residential and 2 otherwise, and any
     * other purpose gives 2 when commercial and 1 otherwise. Completion status follows the same
     * rule as the search mapping, and beds stay empty.
     */
    private fun TruBrokerFilterModel.toStoryFilters(): StoryFilters {
        return StoryFilters(
            purpose.querySlug,
            locations.filter {
                val level = it.level?.toIntOrNull() ?: 0
                level >= 1 && it.cityId in validEmirates
            },
            when {
                purpose == PurposeType.BUY -> if (categoryTypeBuy == CategoryType.ResidentialCategory.RESIDENTIAL) 1 else 2
                else -> if (categoryTypeRent == CategoryType.RentCategoryType.COMMERCIAL) 2 else 1
            },
            when {
                purpose == PurposeType.BUY && completionStatus.value != CompletionStatusEnum.ALL.value -> completionStatus.value
                else -> null
            } ?: "",
            emptyList(),
            "",
            "",
            "",
            "",
            emptyList(),
            0
        )
    }

    /**
     * With no locations the title is the country string, and with one it is titleLang1. With more,
     * all titles except the last are joined by joinToString's default comma separator, followed by
     * the localised "and" and the last title. For example, [A, B, C] becomes "A, B and C".
     */
    fun createLocationTitle(context: Context): String {
        val locationList = _storyFilters.locations
        return when {
            locationList.isEmpty() -> context.getString(R.string.STR_COUNTRY)
            locationList.size == 1 -> locationList.first().titleLang1
            else -> {
                val lastWord = locationList.last().getTitle(
                    Configuration.getLanguageEnum(preferenceHandler).value
                )
                val firstTwoWords = locationList.dropLast(1).joinToString {
                    it.getTitle(Configuration.getLanguageEnum(preferenceHandler).value)
                }
                val andWord = context.getString(BayutR.string.localised_and)
                "$firstTwoWords $andWord $lastWord"
            }
        }
    }

    companion object {
        /**
         * Remote config key read by getStoryTypeVariant.
         */
        private const val VARIANT_REMOTE_CONFIG_KEY = "story_type_variant"
    }
}
