/*
 * Holds the state for an agency profile screen as read-only StateFlows and fills them from domain
 * use cases launched in viewModelScope. The screen first looks an agency up by id through
 * fetchInitialAgencyInfo and then passes a model to initAgency. The about, reviews and agents
 * loaders, and the id, name and slug getters, all read that stored model, so initAgency must run
 * before any of them. Each loader sets its flow to ApiLoading, waits for its use case, and turns
 * an empty success into an ApiError with a specific error type. Tab selection, the purpose filter,
 * the share link and the license rows are built locally without network calls.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels

import android.app.Application
import android.content.Context

import androidx.lifecycle.viewModelScope

import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.trubroker.domain.AgencyReviewsUseCase
import com.ixrotor.main.trubroker.domain.AgencySearchUseCase
import com.ixrotor.main.trubroker.domain.BrokerAgentsFetcher
import com.ixrotor.main.trubroker.domain.FetchAgentDetails
import com.ixrotor.main.trubroker.domain.events.LeadEventLogger
import com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics
import com.ixrotor.main.trubroker.presentation.models.AgencyInfo
import com.ixrotor.main.trubroker.presentation.models.LicenseDisplayModel
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.BrokerModel
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.AgencyModel as TruBrokerAgencyModel
import com.ixrotor.main.trubroker.presentation.models.enums.AgencyTab
import agent.AgencyReviewsResult
import agent.analytics.AgentAnalyticsLogger

import com.talrinia.common.RemoteConfigController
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
import com.talrinia.pm.R

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AgencyViewModel(
    application: Application,
    private val appUserManager: UserSessionManager,
    private val getAgencyInfoUseCase: AgencySearchUseCase,
    private val getAgencyAboutInfoUseCase: FetchAgentDetails,
    private val getAgencyReviewsUseCase: AgencyReviewsUseCase,
    private val getAgentsUseCase: BrokerAgentsFetcher,
    val truBrokerAnalyticsController: AgentAnalyticsLogger,
    val truBrokerEventLogger: TruBrokerAnalytics,
    val truBrokerLeadEventLogger: LeadEventLogger,
) : BaseViewModel(application) {

    /**
     * Raw result of looking the agency up by id. It is null until fetchInitialAgencyInfo is first
     * called and is kept apart from the model stored by initAgency.
     */
    private val _fetchInitialAgencyInfo = MutableStateFlow<ApiResult<TruBrokerAgencyModel>?>(null)
    val fetchInitialAgencyInfo = _fetchInitialAgencyInfo.asStateFlow()

    private val _initialAgencyInfo = MutableStateFlow<TruBrokerAgencyModel?>(null)
    val agencyDetails = _initialAgencyInfo.asStateFlow()

    /**
     * First is the current tab and second is the tab shown before it. The pair starts on ABOUT
     * with no previous tab.
     */
    private val _selectedTab = MutableStateFlow<Pair<AgencyTab, AgencyTab?>>(Pair(AgencyTab.ABOUT, null))
    val selectedTab = _selectedTab.asStateFlow()

    private val _agencyAboutInfo = MutableStateFlow<ApiResult<*>>(ApiLoading)
    val agencyAboutInfo = _agencyAboutInfo.asStateFlow()

    private val _agencyReviews = MutableStateFlow<ApiResult<*>>(ApiLoading)
    val agencyReviews = _agencyReviews.asStateFlow()

    private val _propertyPurpose = MutableStateFlow(PurposeEnum.all)
    val propertyPurpose = _propertyPurpose.asStateFlow()

    private val _agents = MutableStateFlow<ApiResult<List<BrokerModel>>>(ApiLoading)
    val agents = _agents.asStateFlow()

    /**
     * Reads the model set by initAgency, so calling this or the name and slug getters before
     * initAgency throws on the non-null assertion.
     */
    val agencyExternalId get() = _initialAgencyInfo.value!!.externalId
    val agencyModel
        get() = Agency().apply {
            this.externalID = agencyExternalId
            this.type = SellerEntityType.AGENCY
            this.name = ""
            this.name_l1 = ""
        }
    val agencyName get() = _initialAgencyInfo.value!!.name
    val agencySlug get() = _initialAgencyInfo.value!!.slug
    /**
     * Only valid once agencyReviews holds an ApiSuccess; a loading or error state makes the
     * non-null assertion throw.
     */
    val loadedAgencyReviews: AgencyReviewsResult
        get() = (agencyReviews.value as? ApiSuccess<AgencyReviewsResult>)?.data!!

    fun fetchAgencyAboutInfo() {
        viewModelScope.launch {
            _agencyAboutInfo.value = ApiLoading
            // The update replaces the ApiLoading set just above with whatever the use case
            // returns, errors included.
            _agencyAboutInfo.update { getAgencyAboutInfoUseCase.invoke(agencyExternalId) }
        }
    }

    fun fetchAgencyReviews() {
        viewModelScope.launch {
            _agencyReviews.value = ApiLoading
            // Only the first page of up to 20 reviews is requested, and nothing here loads further
            // pages.
            val result = getAgencyReviewsUseCase.invoke(
                page = 1, pageSize = 20, agencyId = agencyExternalId
            )
            // A successful response with no reviews becomes NO_REVIEWS_FOR_AGENCY, so the empty
            // case reaches the UI through the error path. Every other result passes through
            // unchanged.
            _agencyReviews.value = when {
                result is ApiSuccess && result.data.reviews.isEmpty() -> ApiError(
                    errorType = ErrorResponseEnum.NO_REVIEWS_FOR_AGENCY
                )

                else -> result
            }
        }
    }

    fun fetchAgents() {
        viewModelScope.launch {
            _agents.value = ApiLoading

            val result = getAgentsUseCase(agencyExternalId)
            // Applies the same empty-to-error mapping as the reviews loader, here with
            // NO_AGENCY_AGENTS.
            _agents.value = if (result is ApiSuccess && result.data.isEmpty()) {
                ApiError(errorType = ErrorResponseEnum.NO_AGENCY_AGENTS)
            } else {
                when (result) {
                    is ApiLoading, is ApiError -> result
                    is ApiSuccess -> {
                        // Sorts TruBroker agents first, then agents that are quality listers or
                        // highly responsive, then by sale plus rent count from highest, then by
                        // name ascending. For example, two agents with no badges and counts of 3+2
                        // and 4+0 are ordered 5 before 4.
                        val agencyAgents = result.data
                            .sortedWith(
                                compareByDescending<BrokerModel> { it.isTruBroker }
                                    .thenByDescending { it.isQualityLister || it.isHighlyResponsive }
                                    .thenByDescending { it.saleCount + it.rentCount }
                                    .thenBy { it.name }
                            )
                            .mapIndexed { index, agent ->
                                agent.copy(
                                    agentAdStoriesCount = if (RemoteConfigController().isTruBrokerStoriesEnabled) {
                                        // The stories count is kept only while the remote config
                                        // stories flag is on; otherwise it is set to 0.
                                        agent.agentAdStoriesCount
                                    } else {
                                        0
                                    }
                                ).also {
                                    // Each agent gets page 1 and its zero-based index in the
                                    // sorted list, so the third agent gets position 2.
                                    it.pageNumber = 1
                                    it.position = index
                                }
                            }
                        ApiSuccess(agencyAgents, statusCode = result.statusCode)
                    }
                }
            }
        }
    }

    fun fetchInitialAgencyInfo(agencyExternalId: String) {
        viewModelScope.launch {
            _fetchInitialAgencyInfo.value = ApiLoading

            _fetchInitialAgencyInfo.update {
                // Keeps only the first agency of a successful search, while error and loading
                // results pass through as they are.
                when (val agencies = getAgencyInfoUseCase(agencyExternalId)) {
                    is ApiError, is ApiLoading -> agencies
                    is ApiSuccess -> ApiSuccess(
                        agencies.data.agencies.first(),
                        statusCode = agencies.statusCode
                    )
                }
            }
        }
    }

    fun initAgency(agency: TruBrokerAgencyModel) {
        _initialAgencyInfo.update {
            // Stores a copy set to page 0 and position -1, which differs from the page 1,
            // zero-based positions that fetchAgents gives to agents.
            agency.copy().also {
                it.pageNumber = 0
                it.position = -1
            }
        }
    }

    fun selectTab(tab: AgencyTab) {
        // Moves the old current tab into second place. Selecting REVIEWS while on ABOUT gives
        // (REVIEWS, ABOUT), and selecting the same tab again gives (tab, tab).
        _selectedTab.update { Pair(tab, it.first) }
    }

    fun updatePropertyPurpose(purpose: PurposeEnum) {
        _propertyPurpose.value = purpose
    }

    fun isItMe(brokerModel: BrokerModel): Boolean {
        // With no logged-in user, clientId is null and the result is false unless the broker's id
        // is null too.
        val clientId = appUserManager.loginUser?.profile?.externalId
        return brokerModel.externalId == clientId
    }

    fun generateAgencyShareableLink(): String {
        // Joins the base URL, the language path segment, companies/ and the slug. It relies on
        // initAgency having run, because agencySlug reads the stored model.
        return "${ApiUtilsBase.getApi7BaseUrl()}${languageConfigurationUtils.getLanguageCodeForDeepLink()}companies/$agencySlug"
    }

    fun generateLicenseNumbers(context: Context, licenses: List<AgencyInfo.LicenseAuthority>): List<LicenseDisplayModel> {
        val licenseDisplay = mutableListOf<LicenseDisplayModel>()
        // If any rera license is present, every orn license is dropped before the rows are built.
        val hasRera = licenses.any { it.type.equals("rera", ignoreCase = true) }
        val filteredLicenses = licenses.filter { !(hasRera && it.type.equals("orn", ignoreCase = true)) }

        // DED Licenses
        licenseDisplay.add(
            LicenseDisplayModel(
                context.getString(R.string.agency_license_ded_text),
                filteredLicenses.filter { it.type.equals("ded", ignoreCase = true) }.joinToString(", ") { it.value },
                context.getString(com.bayut.bayuteg.R.string.str_ded_info)
            )
        )

        // RERA Licenses
        licenseDisplay.add(
            LicenseDisplayModel(
                context.getString(R.string.agency_license_rera_text),
                filteredLicenses.filter { it.type.equals("rera", ignoreCase = true) }.joinToString(", ") { it.value },
                context.getString(com.bayut.bayuteg.R.string.str_rera_info)
            )
        )

        // ADM Licenses
        licenseDisplay.add(
            LicenseDisplayModel(
                context.getString(com.bayut.bayuteg.R.string.agency_license_adm_text),
                filteredLicenses.filter { it.type.equals("adm", ignoreCase = true) }.joinToString(", ") { it.value },
                context.getString(com.bayut.bayuteg.R.string.str_adm_info)
            )
        )

        // ORN Licenses
        licenseDisplay.add(
            LicenseDisplayModel(
                context.getString(com.bayut.bayuteg.R.string.agency_license_orn_text),
                filteredLicenses.filter { it.type.equals("orn", ignoreCase = true) }.joinToString(", ") { it.value },
                context.getString(com.bayut.bayuteg.R.string.str_orn_info)
            )
        )

        // Every remaining type gets one row, labelled with its raw type string and listing the
        // values of all licenses of that type, compared case-insensitively. Only arra and drer
        // rows get an info text, and all other types get an empty one.
        filteredLicenses.filter {
            !(it.type.equals("ded", ignoreCase = true) ||
                    it.type.equals("orn", ignoreCase = true) ||
                    it.type.equals("adm", ignoreCase = true) ||
                    it.type.equals("rera", ignoreCase = true))
        }.distinctBy { it.type }.forEach { license ->
            licenseDisplay.add(
                LicenseDisplayModel(
                    license.type,
                    filteredLicenses.filter { it.type.equals(license.type, true) }.joinToString(", ") { it.value },
                    when {
                        license.type.equals("arra", ignoreCase = true) -> context.getString(com.bayut.bayuteg.R.string.str_arra_info)
                        license.type.equals("drer", ignoreCase = true) -> context.getString(com.bayut.bayuteg.R.string.str_drer_info)
                        else -> ""
                    }
                )
            )
        }

        // Rows whose joined value is empty are removed, so a fixed row shows only when its type is
        // present; a list holding just one ded license yields a single row.
        return licenseDisplay.filter { it.licenseValue.isNotEmpty() }
    }
}
