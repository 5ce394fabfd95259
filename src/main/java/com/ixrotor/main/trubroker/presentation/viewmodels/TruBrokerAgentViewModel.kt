/*
 * Holds the state of one agent's profile screen as StateFlows and fills them from the agent
 * search, details and reviews use cases. initAgent must run first, because most getters read the
 * stored BrokerModel with !! and throw while it is null; fetchAgentAboutInfo and fetchAgentReviews
 * take the agent slug and id from it. Every write uses a read-then-compareAndSet loop, which
 * retries until the flow still holds the value it read. The result of fetchInitialAgentInfo goes
 * only to its own flow and never into the stored agent.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels

import agent.AgentReviewResponse
import agent.analytics.AgentAnalyticsLogger
import android.app.Application
import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.trubroker.domain.AgentDetailsUseCase
import com.ixrotor.main.trubroker.domain.AgentReviewsFetcher
import com.ixrotor.main.trubroker.domain.AgentSearchUseCase
import com.ixrotor.main.trubroker.domain.events.LeadEventLogger
import com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.BrokerModel
import com.ixrotor.main.trubroker.presentation.models.enums.AgencyTab
import com.ixrotor.main.trubroker.presentation.models.enums.Emirate
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.SellerEntityType
import com.talrinia.common.model.Agency
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.util.ApiUtilsBase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.Pair

open class TruBrokerAgentViewModel(
    application: Application,
    private val appUserManager: UserSessionManager,
    private val getAgentInfoUseCase: AgentSearchUseCase,
    private val getAgentAboutInfoUseCase: AgentDetailsUseCase,
    private val getAgentReviewsUseCase: AgentReviewsFetcher,
    val truBrokerAnalyticsController: AgentAnalyticsLogger,
    val truBrokerEventLogger: TruBrokerAnalytics,
    val truBrokerLeadEventLogger: LeadEventLogger
) : BaseViewModel(application) {

    /**
     * Starts as null, meaning no lookup has been requested yet, whereas the reviews and about
     * flows start at ApiLoading.
     */
    private val _fetchInitialAgentInfo: MutableStateFlow<ApiResult<BrokerModel>?> = MutableStateFlow(null)
    val fetchInitialAgentInfo = _fetchInitialAgentInfo.asStateFlow()

    private val _initialAgentInfo: MutableStateFlow<BrokerModel?> = MutableStateFlow(null)
    val agentDetails: StateFlow<BrokerModel?> = _initialAgentInfo.asStateFlow()

    /**
     * The first element is the tab just chosen and the second is the one chosen before it; see
     * selectTab.
     */
    private val _selectedTab = MutableStateFlow<Pair<AgencyTab?, AgencyTab?>>(Pair(null, null))
    val selectedTab: StateFlow<Pair<AgencyTab?, AgencyTab?>> = _selectedTab.asStateFlow()


    private val _agentReviews: MutableStateFlow<ApiResult<AgentReviewResponse>?> = MutableStateFlow(ApiLoading)
    val agentReviews = _agentReviews.asStateFlow()

    private val _agentAboutInfo: MutableStateFlow<ApiResult<*>?> = MutableStateFlow(ApiLoading)
    val agentAboutInfo = _agentAboutInfo.asStateFlow()

    private val _propertyPurpose: MutableStateFlow<PurposeEnum> = MutableStateFlow(PurposeEnum.all)
    val propertyPurpose: StateFlow<PurposeEnum> = _propertyPurpose.asStateFlow()
    /**
     * Sets ApiLoading, then stores whatever the details use case returns for the stored agent's
     * slug; the result type is left unchecked, hence ApiResult<*>.
     */
    fun fetchAgentAboutInfo() {
        viewModelScope.launch {
            do {
                val resource = _agentAboutInfo.value
            } while (!_agentAboutInfo.compareAndSet(resource, ApiLoading))

            do {
                val resource = _agentAboutInfo.value
                // The use case call sits inside the retry loop, so each failed compareAndSet sends
                // the request again.
                val outcome = getAgentAboutInfoUseCase(agentId = agentSlug)
            } while (!_agentAboutInfo.compareAndSet(resource, outcome))
        }
    }

    fun fetchAgentReviews() {
        viewModelScope.launch {
            do {
                val resource = _agentReviews.value
            } while (!_agentReviews.compareAndSet(resource, ApiLoading))

            // Only the first page of 20 reviews is fetched.
            var outcome = getAgentReviewsUseCase(page = 1, pageSize = 20, agentExternalID = agentExternalId)
            // An empty success is turned into an error so the screen can show an empty-state
            // message: NO_REVIEWS_FOUND when users view their own profile, NO_REVIEWS_FOR_AGENT
            // otherwise.
            if (outcome is ApiSuccess && outcome.data.reviews.isEmpty())
                if (isItMe())
                    outcome = ApiError(ErrorResponseEnum.NO_REVIEWS_FOUND)
                else
                    outcome = ApiError(ErrorResponseEnum.NO_REVIEWS_FOR_AGENT)

            do {
                val resource = _agentReviews.value
            } while (!_agentReviews.compareAndSet(resource, outcome))

        }

    }

    /**
     * Looks up an agent by external id and publishes the first match as a single BrokerModel.
     */
    fun fetchInitialAgentInfo(agentExternalId: String) {
        viewModelScope.launch {
            // Step 1: Signal loading
            do {
                val resource = _fetchInitialAgentInfo.value
            } while (!_fetchInitialAgentInfo.compareAndSet(
                    resource,
                    ApiLoading
                )
            )
            val outcome = getAgentInfoUseCase(agentExternalId)
            // Holds the outcome for 200 ms before publishing it, so ApiLoading stays visible at
            // least that long.
            delay(200)
            when (outcome) {
                is ApiSuccess -> {
                    // A success with no agents is reported as agentFetchApiError rather than as an
                    // empty success, so observers always receive the agent that was asked for.
                    if (outcome.data.agents.isEmpty()) {
                        // Retry CAS loop to set agentFetchApiError
                        do {
                            val prev = _fetchInitialAgentInfo.value
                        } while (
                            !_fetchInitialAgentInfo.compareAndSet(
                                prev,
                                agentFetchApiError
                            )
                        )
                    } else {
                        // Retry CAS loop to set success result
                        do {
                            val prev = _fetchInitialAgentInfo.value
                        } while (
                            !_fetchInitialAgentInfo.compareAndSet(
                                prev,
                                ApiSuccess(outcome.data.agents.first())
                            )
                        )
                    }
                }

                is ApiError -> {
                    // Re-wraps the use case's error payload in a new ApiError of this flow's type.
                    do {
                        val prev = _fetchInitialAgentInfo.value
                    } while (
                        !_fetchInitialAgentInfo.compareAndSet(
                            prev,
                            ApiError(outcome.error)
                        )
                    )
                }

                is ApiLoading -> {}
            }
        }
    }

    /**
     * Open so subclasses can choose the error reported when the search returns no agents.
     */
    open val agentFetchApiError: ApiError
        get() = ApiError(ErrorResponseEnum.API_REQUEST_FAILURE)

    /**
     * Joins the API base URL, the deep-link language code and "brokers/" with the agent slug; the
     * pieces are concatenated as given, so their slashes decide the path.
     */
    fun generateAgentShareableLink(): String {
        val api7BaseUrl =
            ApiUtilsBase.getApi7BaseUrl() +
                    languageConfigurationUtils.getLanguageCodeForDeepLink() +
                    "brokers/$agentSlug"
        return api7BaseUrl
    }

    /**
     * Throws unless the reviews flow currently holds an ApiSuccess, so call it only after a
     * successful fetchAgentReviews.
     */
    val loadedAgentReviews: AgentReviewResponse
        get() = ((agentReviews.value as? ApiSuccess<*>)?.data as AgentReviewResponse?)!!

    val agencyExternalId: String
        get() = _initialAgentInfo.value!!.agencyExternalId
    val agentEmirate: String
        get() = _initialAgentInfo.value!!.activeInEmirate
    val agentExternalId: String
        get() = _initialAgentInfo.value!!.externalId
    /**
     * Any emirate key other than Dubai's, including unknown ones, maps to ABU_DHABI.
     */
    val agentLocation: Emirate
        get() = if (_initialAgentInfo.value!!.activeInEmirate == Emirate.DUBAI.emirateKey)
            Emirate.DUBAI
        else
            Emirate.ABU_DHABI

    /**
     * Builds a new Agency on every access, with the agent's external id, the AGENT seller type and
     * empty names.
     */
    val agentModel: Agency
        get() = Agency().apply {
            externalID = agentExternalId
            type = SellerEntityType.AGENT
            name = ""
            name_l1 = ""
        }
    val agentName: String
        get() = _initialAgentInfo.value!!.name
    val agentSlug: String
        get() = _initialAgentInfo.value!!.slug

    /**
     * Does nothing here and is open for subclasses to override.
     */
    open fun openTransactionsActivity(
        context: Context,
        transactionsData: Parcelable?,
        arabicNumbersOnly: Boolean,
        dldFees: Int?,
        agentEmail: String?,
        agentPhone: String?,
        agentProfilePicture: String? = null
    ){}


    /**
     * Stores the given agent with pageNumber reset to 0 and position to -1.
     */
    fun initAgent(agent: BrokerModel) {
        do {
            val resource = _initialAgentInfo.value
            val newValue = agent.copy().apply {
                pageNumber = 0
                position = -1
            }
        } while (!_initialAgentInfo.compareAndSet(resource, newValue))
    }

    /**
     * Returns false when no user is logged in, because a null profile id never equals the non-null
     * agent id.
     */
    fun isItMe(): Boolean {
        val externalId = appUserManager.loginUser?.profile?.externalId
        return agentExternalId == externalId
    }


    /**
     * Shifts the previous choice into the second slot: picking B while A is selected gives (B, A),
     * and picking null gives (null, B).
     */
    fun selectTab(tab: AgencyTab?) {
        do {
            val initialValue = _selectedTab.value
            val newValue = Pair(tab, initialValue.first)
        } while (!_selectedTab.compareAndSet(initialValue, newValue))
    }

    /**
     * True only on the user's own profile and only when the agent is active in Dubai or Abu Dhabi.
     */
    fun shouldShowOverviewTab(): Boolean {
        return if (isItMe()) {
            _initialAgentInfo.value!!.activeInEmirate == Emirate.DUBAI.emirateKey
                    ||
                    _initialAgentInfo.value!!.activeInEmirate == Emirate.ABU_DHABI.emirateKey
        } else false
    }

    /**
     * Unlike the overview tab, this depends only on the emirate: it is true for any viewer when
     * the agent is active in Dubai.
     */
    fun shouldShowTransactionsTab(): Boolean {
        return _initialAgentInfo.value!!.activeInEmirate == Emirate.DUBAI.emirateKey
    }

    /**
     * Replaces the purpose filter, which starts as PurposeEnum.all.
     */
    fun updatePropertyPurpose(purpose: PurposeEnum) {
        do {
            val initialValue = _propertyPurpose.value
        } while (!_propertyPurpose.compareAndSet(initialValue, purpose))
    }
}
