/*
 * Shows an agent's listings on the agent detail page as purpose tabs on top of
 * TruBrokerPropertiesTab. The chosen purpose lives in AgentDetailsViewModel: a radio-button click
 * goes through updateRadioButton into updatePurpose and an analytics event, and
 * checkRespectiveRadioButton moves the check back to match a purpose. The search query starts with
 * this agent as its only agency, and leads are hidden on the viewer's own profile. initUi must run
 * before the purpose-mapping methods, because they read the daily-rent button.
 */
package com.ixrotor.main.trubroker.presentation.views

import agent.analytics.AgentAnalyticsLogger
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.leads.LeadsClickListenerFactory
import com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics
import com.ixrotor.main.trubroker.presentation.viewmodels.AgentDetailsViewModel
import com.ixrotor.main.viewmodels.ListingSearchViewModel
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel

class PurposeTabsView(
    private val viewModel: AgentDetailsViewModel,
    context: Context,
    container: ViewGroup,
    lifecycleOwner: LifecycleOwner,
    leadsClickListenerFactory: LeadsClickListenerFactory,
    searchResultsViewModel: ListingSearchViewModel,
    appBaseViewModel: MainViewModel,
    truBrokerAnalyticsController: AgentAnalyticsLogger,
    onSelectLocation: (List<LocationInfo>) -> Unit,
    onFiltersClick: () -> Unit,
    openEmailActivity: (PropertyInfo, String) -> Unit,
    eventLogger: TruBrokerAnalytics,
    uri: Uri?,
    fragmentManager: FragmentManager,
) : TruBrokerPropertiesTab(
    context,
    container,
    lifecycleOwner,
    leadsClickListenerFactory,
    searchResultsViewModel,
    appBaseViewModel,
    truBrokerAnalyticsController,
    onSelectLocation,
    onFiltersClick,
    openEmailActivity,
    eventLogger,
    uri,
    fragmentManager
) {

    /**
     * Bound in initUi; reading it earlier, as checkRespectiveRadioButton and updateRadioButton do
     * through its id, throws UninitializedPropertyAccessException.
     */
    private lateinit var rbDailyRent: RadioButton

    /**
     * Purpose state comes from the detail view model, so this view keeps no copy of its own.
     */
    override val purposeFlow get() = viewModel.propertyPurpose

    override fun updatePurpose(purposeEnum: PurposeEnum) {
        viewModel.updatePropertyPurpose(purposeEnum)
    }

    /**
     * Maps a slug to its enum by comparing it with each enum's own slug; any slug that is not
     * sale, rent or daily rent, including a blank one, selects all.
     */
    override fun updatePurpose(purposeSlug: String) {
        viewModel.updatePropertyPurpose(when (purposeSlug) {
            PurposeEnum.for_sale.getSlug() -> PurposeEnum.for_sale
            PurposeEnum.to_rent.getSlug() -> PurposeEnum.to_rent
            PurposeEnum.daily_rent.getSlug() -> PurposeEnum.daily_rent
            else -> PurposeEnum.all
        })
    }

    /**
     * The own-profile layout uses the smaller of the two dimensions, chosen by the same isItMe
     * check as the view model.
     */
    override val heightToReduce: Int get() {
        return if (isItMe())
            context.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._100sdp)
        else context.resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._152sdp)
    }

    override val propertiesPageNameEnum: PageNamesEnum get() {
        return PageNamesEnum.AGENT_DETAIL_PAGE
    }

    override fun shouldShowLeads(): Boolean = !viewModel.isItMe()

    /**
     * Starts from the default query, widens purpose, frequency and furnishing to their catch-all
     * values and limits agencies to this agent, then runs the base step with that query already
     * set.
     */
    override suspend fun initSearchQueryModel() {
        searchResultsViewModel.setPropertySearchQueryModel(PropertySearchQueryModel.getDefaultQueryModel().apply {
            setPurpose(PurposeEnum.all.getValue())
            setFrequency("any")
            setFurnishingStatus(FurnishingStatus.ALL.furnishingStatus)
            setAgencyList(arrayListOf(viewModel.agentModel))
        })
        super.initSearchQueryModel()
    }

    override fun initUi(view: View) {
        super.initUi(view)
        rbDailyRent = view.findViewById(com.bayut.bayuteg.R.id.rb_daily_rental)

        // Hidden unless the search view model reports daily rental enabled for this context; the
        // listener below is attached either way.
        rbDailyRent.visibility =
            if (searchResultsViewModel.isDailyRentalPurposeEnabled(context)) View.VISIBLE else View.GONE

        rbDailyRent.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) selectTab(rbDailyRent)
            else unselectTab(rbDailyRent)
        }
    }

    /**
     * Does not call the base version: a query that already has agencies keeps them, and only an
     * empty agency list gets this agent added.
     */
    override fun updatePropertySearchQueryModel(propertySearchQueryModel: PropertySearchQueryModel) {
        if (propertySearchQueryModel.agencyList.isEmpty()) {
            propertySearchQueryModel.agencyList.add(viewModel.agentModel)
        }
    }

    override fun isItMe() = viewModel.isItMe()

    /**
     * Purposes outside these four leave the group's check unchanged.
     */
    override fun checkRespectiveRadioButton(it: PurposeEnum) {
        when (it) {
            PurposeEnum.all -> rgPropertiesPurpose.check(rbAll.id)
            PurposeEnum.for_sale -> rgPropertiesPurpose.check(rbBuy.id)
            PurposeEnum.to_rent -> rgPropertiesPurpose.check(rbRent.id)
            PurposeEnum.daily_rent -> rgPropertiesPurpose.check(rbDailyRent.id)
            else -> {}
        }
    }

    override fun updateRadioButton(i: Int) {
        when (i) {
            rbAll.id -> updatePurpose(PurposeEnum.all)
            rbBuy.id -> updatePurpose(PurposeEnum.for_sale)
            rbRent.id -> updatePurpose(PurposeEnum.to_rent)
            rbDailyRent.id -> updatePurpose(PurposeEnum.daily_rent)
        }

        // The label is picked apart from the update above, so any id other than all, buy or daily
        // rent, even one that updated nothing, is logged as Rent.
        eventLogger.logPropertiesPurposeChangeEvent(
            when (i) {
                rbAll.id -> "All"
                rbBuy.id -> "Buy"
                rbDailyRent.id -> "Daily Rent"
                else -> "Rent"
            }
        )
    }


}
