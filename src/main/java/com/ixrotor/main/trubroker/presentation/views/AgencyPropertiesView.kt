/*
 * Shows an agency's property listings as a properties tab, adding a daily-rent purpose option to
 * the base tab and keeping the agency in every search query. The selected purpose is held in the
 * agency view model's propertyPurpose. Radio selections turn into PurposeEnum values through
 * updatePurpose, and checkRespectiveRadioButton maps a purpose back to the matching button.
 * initSearchQueryModel seeds a default query for this agency before the base runs. initUi must run
 * before any purpose-to-button mapping, because those paths read the lateinit daily-rent button.
 */
package com.ixrotor.main.trubroker.presentation.views

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import agent.analytics.AgentAnalyticsLogger
import com.bayut.bayuteg.R.id as ViewIds
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.leads.LeadsClickListenerFactory
import com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics
import com.ixrotor.main.trubroker.presentation.viewmodels.AgencyViewModel
import com.ixrotor.main.trubrokerstories.presentation.viewmodel.TruBrokerStoriesViewModel
import com.ixrotor.main.viewmodels.ListingSearchViewModel
import com.talrinia.common.enums.FurnishingStatus
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.pm.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Most constructor arguments are passed through to the base tab unchanged. The uri goes in as its
 * filters.
 */
class AgencyPropertiesView(
    private val viewModel: AgencyViewModel,
    context: Context,
    container: ViewGroup,
    lifecycleOwner: LifecycleOwner,
    leadsClickListenerFactory: LeadsClickListenerFactory,
    searchResultsViewModel: ListingSearchViewModel,
    private val propertyStoriesCarouselViewModel: TruBrokerStoriesViewModel,
    appBaseViewModel: MainViewModel,
    truBrokerAnalyticsController: AgentAnalyticsLogger,
    onSelectLocation: (List<LocationInfo>) -> Unit,
    onFiltersClick: () -> Unit,
    openEmailActivity: (PropertyInfo, String) -> Unit,
    eventLogger: TruBrokerAnalytics,
    uri: Uri?,
    fragmentManager: FragmentManager,
    val onStoriesClosed: () -> Unit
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
    eventLogger = eventLogger,
    filters = uri,
    fragmentManager = fragmentManager,
) {


    /**
     * The base initUi runs first, so the base radio buttons exist. The daily-rent button is then
     * looked up and shown only when the search view model reports daily rental as enabled for this
     * context.
     */
    override fun initUi(view: View) {
        super.initUi(view)
        rbDailyRent = view.findViewById(ViewIds.rb_daily_rental)
        rbDailyRent.visibility = if (searchResultsViewModel.isDailyRentalPurposeEnabled(context)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Checking the button selects its tab and unchecking it deselects it, using the base tab's
        // selectTab and unselectTab.
        rbDailyRent.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectTab(rbDailyRent)
            } else {
                unselectTab(rbDailyRent)
            }
        }
    }

    /**
     * This is assigned only in initUi. updateRadioButton or checkRespectiveRadioButton would throw
     * UninitializedPropertyAccessException if reached earlier.
     */
    private lateinit var rbDailyRent: RadioButton
    override val propertiesPageNameEnum: PageNamesEnum
        get() = PageNamesEnum.AGENCY_DETAIL_PAGE


    /**
     * This reads the same view-model state that both updatePurpose overloads write.
     */
    override val purposeFlow: StateFlow<PurposeEnum>
        get() = viewModel.propertyPurpose

    /**
     * A fixed dimension resource, converted to whole pixels for the current screen density.
     */
    override val heightToReduce: Int
        get() = context.resources.getDimensionPixelSize(R.dimen._152sdp)

    /**
     * The seeded query is stored on the search view model before the base implementation is
     * called.
     */
    override suspend fun initSearchQueryModel() {
        val propertySearchQueryModel: PropertySearchQueryModel =
            PropertySearchQueryModel.getDefaultQueryModel()
        propertySearchQueryModel.purpose = PurposeEnum.all.value
        propertySearchQueryModel.frequency = "any"
        propertySearchQueryModel.furnishingStatus =
            FurnishingStatus.ALL.furnishingStatus
        // A fresh list holding only this agency replaces whatever agency list the default model
        // had.
        propertySearchQueryModel.agencyList = arrayListOf(viewModel.agencyModel)
        searchResultsViewModel.setPropertySearchQueryModel(propertySearchQueryModel)
        super.initSearchQueryModel()
    }


    /**
     * The agency is added only when the list is empty. A list that already has entries is left as
     * is, so repeated calls never add the agency twice.
     */
    override fun updatePropertySearchQueryModel(propertySearchQueryModel: PropertySearchQueryModel) {
        if (propertySearchQueryModel.agencyList.isEmpty()) {
            propertySearchQueryModel.agencyList.add(viewModel.agencyModel)
        }
    }

    override fun updatePurpose(purposeEnum: PurposeEnum) {
        viewModel.updatePropertyPurpose(purposeEnum)
    }


    /**
     * Two separate chains work here. The first maps the id to a purpose, and an id matching no
     * button leaves the purpose untouched. The second picks the analytics title, where any id that
     * is not All, Buy or Daily Rent falls through to "Rent". An unmatched id is therefore still
     * logged as "Rent".
     */
    override fun updateRadioButton(checkedId: Int) {
        if (checkedId == rbAll.id) {
            updatePurpose(PurposeEnum.all)
        } else if (checkedId == rbBuy.id) {
            updatePurpose(PurposeEnum.for_sale)
        } else if (checkedId == rbRent.id) {
            updatePurpose(PurposeEnum.to_rent)
        } else if (checkedId == rbDailyRent.id) {
            updatePurpose(PurposeEnum.daily_rent)
        }

        val checkedTitle: String = if (checkedId == rbAll.id) {
            "All"
        } else if (checkedId == rbBuy.id) {
            "Buy"
        } else if(checkedId == rbDailyRent.id) {
            "Daily Rent"
        } else {
            "Rent"
        }
        eventLogger.logPropertiesPurposeChangeEvent(checkedTitle)
    }

    /**
     * This is the reverse of updateRadioButton. A purpose outside these four leaves the radio
     * group's current check as it is.
     */
    override fun checkRespectiveRadioButton(it: PurposeEnum) {
        if (it == PurposeEnum.all) {
            rgPropertiesPurpose.check(rbAll.id)
        } else if (it == PurposeEnum.for_sale) {
            rgPropertiesPurpose.check(rbBuy.id)
        } else if (it == PurposeEnum.to_rent) {
            rgPropertiesPurpose.check(rbRent.id)
        } else if (it == PurposeEnum.daily_rent) {
            rgPropertiesPurpose.check(rbDailyRent.id)
        }
    }

    /**
     * The purpose starts as all, so an unrecognised slug still writes all to the view model. For
     * example, a slug equal to to_rent's slug sets to_rent.
     */
    override fun updatePurpose(purposeSlug: String) {
        var purposeTemp = PurposeEnum.all
        if (purposeSlug == PurposeEnum.for_sale.slug) {
            purposeTemp = PurposeEnum.for_sale
        } else if (purposeSlug == PurposeEnum.to_rent.slug) {
            purposeTemp = PurposeEnum.to_rent
        } else if (purposeSlug == PurposeEnum.daily_rent.slug) {
            purposeTemp = PurposeEnum.daily_rent
        }
        viewModel.updatePropertyPurpose(purposeTemp)
    }
}
