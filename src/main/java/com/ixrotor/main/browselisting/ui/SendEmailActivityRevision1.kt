/*
 * An email-lead screen that builds on a shared base activity, binds it to LoginAlertViewModel and
 * turns intent extras into lead analytics. onCreate copies extras into private fields and view
 * model properties, then logs an email-viewed event and pushes open-screen and page-view events.
 * The anonymous params provider reads those fields and view model values each time the logger
 * asks, rather than capturing them once. When the base reports a sent email, onEmailSent records
 * the lead, logs the send and then returns control to the base implementation.
 */
package com.ixrotor.main.browselisting.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.leads.LeadsEventLogger
import com.ixrotor.main.viewmodels.LoginAlertViewModel
import com.talrinia.browselisting.leadsButtonModule.LeadsEventParamsProvider
import com.talrinia.browselisting.ui.LeadButton
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import kotlinx.coroutines.launch

class SendEmailActivityRevision1 : com.talrinia.browselisting.ui.SendEmailActivityRevision1<LoginAlertViewModel>() {
    override fun getViewModel(): Class<LoginAlertViewModel> = LoginAlertViewModel::class.java

    /**
     * Built through the inherited viewModelFactory; it receives the screen events and is also
     * handed to the leads logger.
     */
    private val appBaseViewModel: MainViewModel by viewModels { viewModelFactory }

    private var pageSection: String? = null
    private var interactedFrom: String? = null
    private var isFromRecommendedProperty: Boolean = false

    /**
     * Every getter reads its source at call time, so a value returned before onCreate runs comes
     * from field defaults, such as an empty page section.
     */
    private val leadsEventParamsProvider = object : LeadsEventParamsProvider {
        override fun getResultSource(): String = viewModel.resultSource
        override fun getIsFromWeb(): String = viewModel.isFromWeb
        override fun getFlowType(): String = viewModel.flowType
        override fun getPageNameEnum(): PageNamesEnum = viewModel.listingPageType
        override fun getPageGroup(): String = intent.getStringExtra(AnalyticsEventParam.PAGE_GROUP.value) ?: ""
        override fun getInteractedFrom(): String = this@SendEmailActivityRevision1.interactedFrom ?: ""
        // Optional keys are added only when they carry text, so an intent with a PROJECT_ID of ""
        // produces no project key at all.
        override fun getAdditionalParams(): Bundle? {
            return Bundle().apply {
                // A story id goes in as the generic ITEM_NAME and ITEM_ID pair instead of under
                // its own key.
                viewModel.storyId.takeIf { it.isNotEmpty() }?.let {
                    putString("ITEM_NAME", "story_id")
                    putString("ITEM_ID", it)
                }
                intent.getStringExtra(AnalyticsEventParam.EXPERIMENT_GROUP_2.value)?.let {
                    if (it.isNotBlank()) {
                        putString(AnalyticsEventParam.EXPERIMENT_GROUP_2.value, it)
                    }
                }
                // Unlike the project keys, the category name is always present, as an empty string
                // when the extra is absent.
                putString(
                    AnalyticsEventParam.CATEGORY_1_NAME.value,
                    intent.getStringExtra(AnalyticsEventParam.CATEGORY_1_NAME.value)
                        ?: ""
                )
                (intent.getStringExtra(AnalyticsEventParam.PROJECT_ID.value) ?: "").also {
                    if (it.isNotEmpty()) {
                        putString(
                            AnalyticsEventParam.PROJECT_ID.value,
                            it
                        )
                    }
                }
                (intent.getStringExtra(AnalyticsEventParam.PROJECT_NAME.value) ?: "").also {
                    if (it.isNotEmpty()) {
                        putString(
                            AnalyticsEventParam.PROJECT_NAME.value,
                            it
                        )
                    }
                }
            }
        }

        // Returns an empty string unless the screen was opened with is_from_recommended set to
        // true, in which case the view model picks the value.
        override fun getRecommended(): String {
            return if (isFromRecommendedProperty.not()) {
                ""
            } else {
                viewModel.checkVariantForSimilarAds()
            }
        }

        override fun getListingSearchId(): String {
            return intent.getStringExtra(AnalyticsEventParam.SEARCH_ID.value) ?: ""
        }

        override fun getListingSearchType(): String {
            return intent.getStringExtra(AnalyticsEventParam.SEARCH_TYPE.value) ?: ""
        }

        override fun getSortingType(): String {
            return intent.getStringExtra(AnalyticsEventParam.SORTING_TYPE.value) ?: ""
        }

        override fun getPageSection(): String {
            return this@SendEmailActivityRevision1.pageSection ?: ""
        }
    }

    /**
     * Created on first access, so it reads viewModel and its use case scope only then rather than
     * while the activity is being constructed.
     */
    override val leadsLogger: LeadsEventLogger by lazy {
        LeadsEventLogger(
            viewModel.firebaseEventsRepository,
            appBaseViewModel,
            viewModel.leadsUseCase.scope,
            leadsEventParamsProvider
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageSection = intent.getStringExtra(AnalyticsEventParam.PAGE_SECTION.value)
        interactedFrom = intent.getStringExtra("from_screen")
        isFromRecommendedProperty = intent.getBooleanExtra("is_from_recommended", false)
        // The hasExtra guards leave the view model's existing flowType and storyId untouched when
        // the keys are absent.
        if (intent.hasExtra("flow_type")) {
            viewModel.flowType = "${intent.getStringExtra("flow_type")}"
        }
        if (intent.hasExtra("story_id")) {
            viewModel.storyId = intent.getStringExtra("story_id") ?: ""
        }
        viewModel.storyExternalId = intent.getStringExtra("story_external_id") ?: ""
        val pageType = intent.getStringExtra(AnalyticsEventParam.PAGE_TYPE.value)
        // Only the two detail pages keep their own page name; any other or missing value, such as
        // null, maps to PAGE_EMAIL.
        viewModel.listingPageType = when {
            pageType == PageNamesEnum.AGENT_DETAIL_PAGE.value -> PageNamesEnum.AGENT_DETAIL_PAGE
            pageType == PageNamesEnum.AGENCY_DETAIL_PAGE.value -> PageNamesEnum.AGENCY_DETAIL_PAGE
            else -> PageNamesEnum.PAGE_EMAIL
        }
        viewModel.resultSource = intent.getStringExtra("result_source_key") ?: ""
        viewModel.isFromWeb = intent.getStringExtra("is_from_web") ?: ""
        // Runs in lifecycleScope, so the viewed log is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            leadsLogger.logEmailViewed(propertyInfo)
        }

        // The open-screen event always names the email page, while the page-view event uses the
        // view model's own page name.
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_OPEN_SCREEN,
            PageNamesEnum.PAGE_EMAIL, null, null
        )
        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_PAGE_VIEW,
            viewModel.pageNameEnum, null, null
        )
    }

    override fun onEmailSent(info: PropertyInfo?, model: PropertySearchQueryModel?, mse: MetricSourceEnum?, uniqueEventId: String) {
        // A null info skips the status update and both lead logs, but the base callback below
        // still runs.
        info?.let {
            viewModel.leadsUseCase
                .updateLeadAndTrackForRecommendation(
                    it,
                    PropertyViewedStatusEnum.CONTACTED
                )
            viewModel.leadsUseCase
                .addToDbAndLogPropertyForUniqueAndDistinctLead(
                    propertyInfo = it,
                    enum = LeadButton.LeadButtonsEnum.EMAIL,
                    logger = leadsLogger
                )
            // The unique event id from the base becomes the trace id, tying this log to the lead
            // recorded above.
            leadsLogger.logEmailSent(propertyInfo = it, traceId = uniqueEventId, email = userEmail)
        }
        // The base handling runs only after this screen's lead updates and logs have been started.
        super.onEmailSent(info, model, mse, uniqueEventId)
    }
}
