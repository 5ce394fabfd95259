package com.ixrotor.main.trubrokerstories.presentation.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.listing.model.AgentUiModel
import app.listing.model.StoryFilters
import app.listing.model.StoryMetricsUiModel
import app.listing.model.StoryUiModel
import app.listing.model.TruBrokerStoryUiModel
import com.bayut.bayuteg.R
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.trubrokerstories.domain.AgentStoriesUseCase
import com.ixrotor.main.trubrokerstories.domain.GetStoryMetricsUseCase
import com.ixrotor.main.trubrokerstories.domain.MarkStorySeenUseCase
import com.ixrotor.main.trubrokerstories.domain.ReportStoryUseCase
import com.ixrotor.main.trubrokerstories.domain.events.TruBrokerStoriesEventLogger
import com.talrinia.browselisting.trubrokerstories.data.model.ProjectDetail
import com.talrinia.browselisting.trubrokerstories.data.model.PropertyDetail
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.Api7ImageSizeEnums
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.repositories.PropertyTypesRepository
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.DateUtils
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfo
import com.talrinia.recommenderovation.ovations.models.OvationMetricInfoBuilder
import com.talrinia.recommenderovation.ovations.repository.OvationRepository
import com.google.gson.Gson
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Plays one agent's stories: holds the agent, its stories, the story being shown and that story's
 * metrics, and logs the story page events.
 */
class TruBrokerStoriesViewModel2(
    application: Application,
    private val appUserManager: UserSessionManager,
    private val getAgentStoriesUseCase: AgentStoriesUseCase,
    private val markStoryAsSeenUseCase: MarkStorySeenUseCase,
    private val getStoryMetricsUseCase: GetStoryMetricsUseCase,
    private val reportStoryUseCase: ReportStoryUseCase,
    private val truBrokerStoriesEventLogger: TruBrokerStoriesEventLogger,
    private val propertyTypesRepository: PropertyTypesRepository,
    private val ovationRepository: OvationRepository
) : BaseViewModel(application) {

    var agentExternalId: String = ""
    var storyFilters: StoryFilters? = null
    var storiesCaller: String? = null

    /**
     * Index of the story to start from when the page opens; -1 when none was given.
     */
    var mediaIndex: Int = -1

    private var _currentStoryIndex = 0
    val currentStoryIndex: Int
        get() = _currentStoryIndex

    private val _agentInfo = MutableStateFlow<AgentUiModel?>(null)
    val agentInfo: StateFlow<AgentUiModel?> = _agentInfo.asStateFlow()

    private val _agentStories = MutableStateFlow<ApiResult<TruBrokerStoryUiModel>>(ApiLoading)
    val agentStories: StateFlow<ApiResult<TruBrokerStoryUiModel>> = _agentStories.asStateFlow()

    private val _currentStory = MutableStateFlow<StoryUiModel?>(null)
    val currentStory: StateFlow<StoryUiModel?> = _currentStory.asStateFlow()

    private val _storyMetrics = MutableStateFlow<StoryMetricsUiModel?>(null)
    val storyMetrics: StateFlow<StoryMetricsUiModel?> = _storyMetrics.asStateFlow()

    private val _reportStory = MutableStateFlow<ApiResult<Unit>?>(null)
    val reportStory: StateFlow<ApiResult<Unit>?> = _reportStory.asStateFlow()

    // Ids already sent as seen, so a story is marked once per page.
    private val seenStoryIds = mutableSetOf<String>()
    // External ids of stories whose impression event was already logged.
    private val loggedImpressions = mutableSetOf<String>()

    private var fetchStoriesJob: Job? = null

    fun setAgentInfo(agent: AgentUiModel?) {
        _agentInfo.value = agent
    }

    /**
     * Moves to the story at index and publishes it as the current story; an index outside the
     * loaded stories only updates the index.
     */
    fun setCurrentStoryIndex(index: Int) {
        _currentStoryIndex = index
        val stories = (_agentStories.value as? ApiSuccess)?.data?.stories ?: return
        stories.getOrNull(index)?.let { story -> _currentStory.update { story } }
    }

    /**
     * Loads this agent's stories with the page's filters; the agent of the result replaces the one
     * passed in the arguments.
     */
    fun fetchAgentStories() {
        val filters = (storyFilters ?: StoryFilters()).copy(agentExternalId = agentExternalId)
        fetchStoriesJob?.cancel()
        fetchStoriesJob = viewModelScope.launch {
            getAgentStoriesUseCase(filters).collect { result ->
                if (result is ApiSuccess) {
                    _agentInfo.value = result.data.agent
                    // The first result starts the page at the given index, else at the first
                    // unseen story. Later results (each story marked seen emits again) keep the
                    // story being shown, and a restart of playback goes on from it.
                    val index = if (_agentStories.value is ApiSuccess<*>) _currentStoryIndex
                    else mediaIndex.takeUnless { it == -1 }
                        ?: result.data.stories.indexOfFirst { !it.isSeen }.takeUnless { it == -1 }
                        ?: _currentStoryIndex
                    _currentStoryIndex = index
                    _currentStory.value = result.data.stories.getOrNull(index)
                }
                _agentStories.value = result
            }
        }
    }

    /**
     * Marks every loaded story of the agent as seen, so the agent's story ring shows as viewed.
     */
    fun markAllStoriesAsSeen(agentExternalId: String) {
        _agentStories.update { result ->
            if (result is ApiSuccess && result.data.agent.externalId == agentExternalId) {
                ApiSuccess(
                    result.data.copy(
                        stories = result.data.stories.map { it.copy(isSeen = true) },
                        isSeen = true
                    ),
                    result.statusCode
                )
            } else result
        }
    }

    fun shouldShowTruBrokerDpvStoriesOnboarding(): Boolean =
        preferenceHandler.shouldShowTruBrokerDpvStoriesOnboarding()

    fun truBrokerDpvStoriesOnboardingShown() = preferenceHandler.truBrokerStoriesDpvOnboardingShown()

    fun getStory(storyId: String): StoryUiModel? =
        (_agentStories.value as? ApiSuccess)?.data?.stories?.firstOrNull { it.externalId == storyId }

    fun markStoryAsSeen(storyId: String) {
        if (!seenStoryIds.add(storyId)) return
        viewModelScope.launch {
            markStoryAsSeenUseCase(storyId)
        }
    }

    fun fetchStoryMetrics(stories: List<StoryUiModel>) {
        viewModelScope.launch {
            val result = getStoryMetricsUseCase(stories.map { it.id })
            if (result is ApiSuccess) {
                _storyMetrics.value = result.data
            }
        }
    }

    fun isItMe(agentExternalId: String): Boolean =
        appUserManager.getLoginUser()?.profile?.externalId == agentExternalId

    fun getLoggedInUserName(): String = appUserManager.getLoginUser()?.profile?.name ?: ""

    fun getLoggedInUserEmail(): String = appUserManager.getLoginUser()?.profile?.email ?: ""

    fun getPropertyImageUrl(propertyDetail: PropertyDetail): String =
        ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_400x300, propertyDetail.imageId)

    fun getProjectImageUrl(projectDetail: ProjectDetail): String =
        ApiUtilsBase.getImageUrl(Api7ImageSizeEnums.SIZE_400x300, projectDetail.imageId)

    /**
     * The price in the selected currency, with its currency title in front.
     */
    fun getPropertyPrice(propertyDetail: PropertyDetail): String =
        currencyRepository.convertPriceWithAreaUnit(propertyDetail.price, currencyRepository.selectedCurrencyUnit)

    fun getPropertyType(propertyTypeId: Int): String =
        propertyTypesRepository.getPropertyTypeByTypeId(propertyTypeId)?.title ?: ""

    fun getPropertyLocation(propertyDetail: PropertyDetail): String =
        propertyDetail.location.getTitle(languageConfigurationUtils.fallBackLanguage()) ?: ""

    /**
     * Beds, baths and area joined with dots; a property with no bedrooms shows as a studio.
     */
    fun getPropertyInformation(context: Context, propertyDetail: PropertyDetail): String {
        val beds = if (propertyDetail.bedCount == 0) context.getString(R.string.STR_STUDIO)
        else "${propertyDetail.bedCount} ${context.getString(if (propertyDetail.bedCount == 1) R.string.bed else R.string.beds)}"
        val baths = "${propertyDetail.bathCount} ${context.getString(if (propertyDetail.bathCount == 1) R.string.bath else R.string.baths)}"
        val area = "${ConversionUtils.getCommaFormattedNumber(propertyDetail.area)} ${areaRepository.getAreaUnit(areaRepository.stratDefaultAreaUnit)}"
        return listOf(beds, baths, area).joinToString(" • ")
    }

    /**
     * Projects are shown by the name of their location.
     */
    fun getProjectName(projectDetail: ProjectDetail): String =
        projectDetail.location.getTitle(languageConfigurationUtils.fallBackLanguage()) ?: ""

    fun getDeveloperName(context: Context, projectDetail: ProjectDetail): String = projectDetail.developerName

    private fun currentListingId(): String = _currentStory.value?.propertyDetails?.externalId ?: ""

    private fun currentProjectId(): String = _currentStory.value?.projectDetails?.externalId ?: ""

    private fun currentStoryType(): String = _currentStory.value?.mediaTypeEnum?.name?.lowercase() ?: ""

    /**
     * Logged once per story.
     */
    fun logStoryImpressionEvent() {
        val agent = _agentInfo.value ?: return
        val story = _currentStory.value ?: return
        if (!loggedImpressions.add(story.externalId)) return
        truBrokerStoriesEventLogger.logTruBrokerStoryViewEvent(
            agent.name,
            agent.agencyName,
            agent.externalId,
            story.externalId,
            currentListingId(),
            currentProjectId(),
            currentStoryType(),
            storiesCaller ?: "",
            "",
            ""
        )
    }

    fun logViewStoryEvent() {
        val agent = _agentInfo.value ?: return
        truBrokerStoriesEventLogger.logTruBrokerViewStoryEvent(
            agent.name,
            agent.agencyName,
            agent.externalId,
            _currentStory.value?.externalId ?: "",
            currentListingId(),
            currentProjectId(),
            currentStoryType(),
            storiesCaller ?: "",
            "trubroker_story_view",
            "",
            ""
        )
    }

    /**
     * Sends the user's complaint about a story; the result, loading first, is published on
     * reportStory until resetReportStoryFlow clears it.
     */
    fun reportStory(name: String, email: String, issue: String, storyExternalId: String, description: String) {
        viewModelScope.launch {
            _reportStory.value = ApiLoading
            _reportStory.value = reportStoryUseCase(name, email, issue, storyExternalId, description, appUserManager.getUserId().orEmpty())
        }
    }

    fun resetReportStoryFlow() {
        _reportStory.value = null
    }

    fun logTruBrokerStoryReportEvent(reportType: String, message: String) {
        val agent = _agentInfo.value ?: return
        truBrokerStoriesEventLogger.logTruBrokerStoryReportEvent(
            agent.name,
            agent.agencyName,
            agent.externalId,
            _currentStory.value?.externalId ?: "",
            currentListingId(),
            currentProjectId(),
            reportType,
            message,
            storiesCaller ?: ""
        )
    }

    fun logTruBrokerStoryReportTypeEvent(reportType: String) {
        val agent = _agentInfo.value ?: return
        truBrokerStoriesEventLogger.logTruBrokerStoryReportTypeEvent(
            agent.name,
            agent.agencyName,
            agent.externalId,
            _currentStory.value?.externalId ?: "",
            currentListingId(),
            currentProjectId(),
            reportType,
            storiesCaller ?: ""
        )
    }

    fun logTruBrokerStoryReportIntentEvent() {
        val agent = _agentInfo.value ?: return
        truBrokerStoriesEventLogger.logTruBrokerStoryReportIntentEvent(
            agent.name,
            agent.agencyName,
            agent.externalId,
            _currentStory.value?.externalId ?: "",
            currentListingId(),
            currentProjectId(),
            storiesCaller ?: ""
        )
    }

    /** Logs a tap on the story's WhatsApp or call button under [eventName]. */
    fun logTruBrokerStoryLeadsClickEvent(eventName: String) {
        val agent = _agentInfo.value ?: return
        truBrokerStoriesEventLogger.logTruBrokerStoryLeadsClickEvent(
            agent.name,
            agent.agencyName,
            agent.externalId,
            _currentStory.value?.externalId ?: "",
            currentListingId(),
            currentProjectId(),
            currentStoryType(),
            "",
            storiesCaller ?: "",
            "trubroker_story_view",
            eventName
        )
    }

    fun logTruBrokerStoryAgentProfileClickEvent(source: String) {
        val agent = _agentInfo.value ?: return
        truBrokerStoriesEventLogger.logTruBrokerStoryAgentProfileClickEvent(
            agent.name,
            agent.agencyName,
            agent.externalId,
            source,
            _currentStory.value?.externalId ?: "",
            currentListingId(),
            currentProjectId(),
            "",
            storiesCaller ?: "",
            "trubroker_story_view"
        )
    }

    /**
     * Property stories log a property card click and project stories a project click.
     */
    fun logTruBrokerStoryAdInfoClickEvent() {
        val agent = _agentInfo.value ?: return
        val story = _currentStory.value ?: return
        if (story.isPropertyStory) {
            truBrokerStoriesEventLogger.logTruBrokerStoryPropertyAdInfoClickEvent(
                agent.name,
                agent.agencyName,
                agent.externalId,
                story.externalId,
                currentListingId(),
                "",
                storiesCaller ?: "",
                "trubroker_story_view"
            )
        } else if (story.isProjectStory) {
            truBrokerStoriesEventLogger.logTruBrokerStoryProjectAdInfoClickEvent(
                agent.name,
                agent.agencyName,
                agent.externalId,
                story.externalId,
                currentProjectId(),
                "",
                storiesCaller ?: "",
                "trubroker_story_view"
            )
        }
    }

    /**
     * Sends a "click" story metric for the ad shown on the current story.
     */
    fun logPropertyCardClick() {
        val agent = _agentInfo.value ?: return
        val story = _currentStory.value ?: return
        viewModelScope.launch {
            val ovationMetricInfoBuilder = OvationMetricInfoBuilder()
            ovationMetricInfoBuilder.setClientDeviceId(userManager.getUniqueUserId(preferenceHandler))
            ovationMetricInfoBuilder.setClientSessionId(Configuration.getClientSessionId(getApplication<Application>()))
            ovationMetricInfoBuilder.setClientUserExternalId(userManager.externalId)
            ovationMetricInfoBuilder.setAdAgentExternalId(agent.externalId)
            ovationMetricInfoBuilder.setAdAgencyExternalId(agent.agencyExternalId)
            ovationMetricInfoBuilder.setAdAgentName(agent.name)
            ovationMetricInfoBuilder.setTimeStamp(DateUtils.getUTCDate())
            ovationMetricInfoBuilder.setMetricEntity("story")
            ovationMetricInfoBuilder.setMetricSource("search")
            ovationMetricInfoBuilder.setUniqueEventId(UUID.randomUUID().toString())
            ovationMetricInfoBuilder.setAdType(if (story.isProjectStory) "project" else "property")
            ovationMetricInfoBuilder.setStoryExternalId(story.externalId)
            ovationMetricInfoBuilder.setAdExternalId(story.propertyDetails?.externalId ?: story.projectDetails?.externalId)
            val jsonObject = Gson().toJsonTree(ovationMetricInfoBuilder.build(), OvationMetricInfo::class.java)
            jsonObject.asJsonObject.addProperty("metric_action", "click")
            ovationRepository.ingestStoryMetrics(jsonObject)
        }
    }
}
