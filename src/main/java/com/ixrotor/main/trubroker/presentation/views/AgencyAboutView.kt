/*
 * Builds and drives the agency "about" section by inflating its layout asynchronously into the
 * given container, binding the views, observing the view model's about-info stream and then
 * requesting the data. Each emitted state switches between the loader, the error view and the
 * content group. On success, the mixed list of AgencyInfo items is split by subtype into overview,
 * service areas, property types and license numbers. Call order matters: inflate adds the view,
 * initUi assigns every lateinit field, attachCollectors starts observing, and only then is the
 * fetch requested. Property chip taps go to the caller's callback and are logged.
 */
package com.ixrotor.main.trubroker.presentation.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bayut.bayuteg.R
import com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics
import com.ixrotor.main.trubroker.presentation.adapters.AgencyLicenseAdapter
import com.ixrotor.main.trubroker.presentation.models.AgencyInfo
import com.ixrotor.main.trubroker.presentation.viewmodels.AgencyViewModel
import com.ixrotor.main.utils.ErrorStateView
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.ui.ExpandableTextView
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.setSafeClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Content comes only from viewModel emissions, and the open methods let a subclass change how
 * views are bound or filled.
 */
open class AgencyAboutView(
    private val context: Context,
    private val container: ViewGroup,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: AgencyViewModel,
    private val onPropertyChipClick: (PurposeEnum) -> Unit,
    private val eventLogger: TruBrokerAnalytics
) {
    /**
     * Every lateinit view below is assigned in initUi, and reading one earlier throws
     * UninitializedPropertyAccessException, so collectors must not start before initUi has run.
     */
    private lateinit var loaderAnimation: LottieAnimationView
    private lateinit var tvOverviewTitle: TextView
    private lateinit var tvOverviewValue: ExpandableTextView
    private lateinit var tvPropertiesForSale: TextView
    private lateinit var tvPropertiesForRent: TextView
    private lateinit var tvServiceAreasValue: ExpandableTextView
    private lateinit var tvPropertyTypesValue: TextView
    lateinit var rvLicenseNumbers: RecyclerView
    /**
     * Created on first access, which happens in initUi when it is attached to the RecyclerView.
     */
    private val agencyLicenseNumberAdapter by lazy { AgencyLicenseAdapter() }
    private lateinit var errorViewHelperRev1: ErrorStateView
    private lateinit var grpAbout: Group
    private lateinit var grpOverview: Group
    private lateinit var flLoader: FrameLayout
    private lateinit var grpServiceAreas: Group
    private lateinit var grpPropertyTypes: Group

    /**
     * Looks up all views in the inflated layout and wires the chip and retry listeners, with no
     * data shown yet.
     */
    open fun initUi(view: View) {
        grpOverview = view.findViewById(R.id.grp_overview)
        tvOverviewValue = view.findViewById(R.id.tv_overview_value)
        tvOverviewTitle = view.findViewById(R.id.tv_overview_title)
        tvPropertiesForSale = view.findViewById(R.id.tv_properties_for_sale)
        // The same purpose value is passed to the caller's callback and to the analytics logger as
        // its gaName, so navigation and logging cannot disagree.
        tvPropertiesForSale.setSafeClickListener {
            PurposeEnum.for_sale.let { purpose ->
                onPropertyChipClick(purpose)
                eventLogger.logViewPropertiesEvent(purpose.value.gaName)
            }
        }
        tvPropertiesForRent = view.findViewById(R.id.tv_properties_for_rent)
        tvPropertiesForRent.setSafeClickListener {
            PurposeEnum.to_rent.let { purpose ->
                onPropertyChipClick(purpose)
                eventLogger.logViewPropertiesEvent(purpose.value.gaName)
            }
        }
        grpServiceAreas = view.findViewById(R.id.grp_service_areas)
        tvServiceAreasValue = view.findViewById(R.id.tv_service_areas_value)
        grpPropertyTypes = view.findViewById(R.id.grp_property_types)
        tvPropertyTypesValue = view.findViewById(R.id.tv_property_types_value)
        rvLicenseNumbers = view.findViewById(R.id.rv_license_numbers)
        // A vertical list that is not reversed, so license entries appear in the order the adapter
        // receives them.
        rvLicenseNumbers.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvLicenseNumbers.adapter = agencyLicenseNumberAdapter

        grpAbout = view.findViewById(R.id.grp_about)
        flLoader = view.findViewById(R.id.fl_loader)
        loaderAnimation = view.findViewById(R.id.loader_animation)
        val containerView = view.findViewById<View>(R.id.cl_error_container)

        // Retry simply requests the data again, and the resulting loading, error or success states
        // reach the UI through the collector in attachCollectors.
        errorViewHelperRev1 = ErrorStateView(context = context, view = containerView)
        errorViewHelperRev1.setActionButtonListener {
            viewModel.fetchAgencyAboutInfo()
        }
    }

    /**
     * Maps each about-info state onto the loader, the error view and the content group.
     */
    private fun attachCollectors() {
        lifecycleOwner.lifecycleScope.launch {
            // Collection runs while the owner is at least CREATED, restarts if it reaches CREATED
            // again, and is cancelled when the owner is destroyed.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.agencyAboutInfo.collectLatest { event ->
                        grpAbout.visibility = if (event is ApiSuccess) View.VISIBLE else View.GONE
                        flLoader.visibility = if (event is ApiLoading) View.VISIBLE else View.GONE
                        when(event) {
                            is ApiError -> {
                                loaderAnimation.cancelAnimation()
                                errorViewHelperRev1.displayError(error = event.error!!)
                            }
                            is ApiLoading -> {
                                loaderAnimation.playAnimation()
                                // Hides any earlier error so a retry's loading state does not
                                // leave the old message on screen.
                                errorViewHelperRev1.toggleErrorVisibility(visible = false)
                            }
                            is ApiSuccess -> {
                                loaderAnimation.cancelAnimation()
                                populateAgencyInfo(agencyInfo = event.data as List<AgencyInfo>)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * initUi must come first because the collectors read the lateinit views it assigns.
     */
    open fun onUiInflated(view: View) {
        initUi(view = view)
        attachCollectors()
    }

    /**
     * Populate the UI with Agency Information
     * @param agencyInfo list of [AgencyInfo] items of different types
     */
    open fun populateAgencyInfo(agencyInfo: List<AgencyInfo>) {
        // Only the first overview item is used, and if there is none the whole overview group is
        // hidden.
        agencyInfo.filterIsInstance<AgencyInfo.AgencyOverviewInfo>().firstOrNull().let { overview ->
            grpOverview.visibility = if (overview != null) View.VISIBLE else View.GONE
            overview?.let { agencyOverview ->
                if (agencyOverview.description.isNotEmpty() && !agencyOverview.description.equals("null", true)) {
                    tvOverviewValue.text = agencyOverview.description
                    tvOverviewValue.visibility = View.VISIBLE
                } else tvOverviewValue.visibility = View.GONE

                // A count of zero hides the chip, but its text is still set, so visibility alone
                // decides whether the count is seen.
                tvPropertiesForSale.visibility = if (agencyOverview.saleCount > 0) View.VISIBLE else View.GONE
                tvPropertiesForSale.text = context.getString(
                    R.string.n_properties_for_sale,
                    ConversionUtils.getCommaFormattedNumber(agencyOverview.saleCount)
                )

                tvPropertiesForRent.visibility = if (agencyOverview.rentCount > 0) View.VISIBLE else View.GONE
                tvPropertiesForRent.text = context.getString(
                    R.string.n_properties_for_rent,
                    ConversionUtils.getCommaFormattedNumber(agencyOverview.rentCount)
                )

                // For example, with an empty description and rentCount 3, the rent chip is visible
                // and the description hidden, so the title switches to the properties label.
                // Otherwise the title is not reset here and keeps whatever text it already has.
                if (tvPropertiesForRent.isVisible || tvPropertiesForSale.isVisible) {
                    if (!tvOverviewValue.isVisible) {
                        tvOverviewTitle.text = context.getString(R.string.lbl_properties)
                    }
                }
            }
        }
        // Only the first service-areas item is used, and if there is none the group is hidden.
        agencyInfo.filterIsInstance<AgencyInfo.ServiceAreasInfo>().firstOrNull().let { serviceAreas ->
            grpServiceAreas.visibility = if (serviceAreas != null) View.VISIBLE else View.GONE
            serviceAreas?.let {
                // The areas are joined with a comma and a space, so ["A", "B"] becomes "A, B".
                tvServiceAreasValue.text = it.serviceAreas.joinToString(", ")
            }
        }
        // Same first-item rule as service areas, applied to property types.
        agencyInfo.filterIsInstance<AgencyInfo.CategoryItem>().firstOrNull().let { categoryItem ->
            grpPropertyTypes.visibility = if (categoryItem != null) View.VISIBLE else View.GONE
            categoryItem?.let { categories ->
                tvPropertyTypesValue.text = categories.propertyTypes.joinToString(", ")
            }
        }
        // License data is handled separately because it may come from several items, not just the
        // first.
        populateLicenseNumbers(agencyInfo = agencyInfo)
    }

    /**
     * Populate the Licence numbers obtained by the different authorities
     * @param agencyInfo list of [AgencyInfo] items of different types
     */
    open fun populateLicenseNumbers(agencyInfo: List<AgencyInfo>) {
        // Unlike the other sections, every LicenseAuthority item is collected, not only the first.
        agencyInfo.filterIsInstance<AgencyInfo.LicenseAuthority>().let { authorities ->
            rvLicenseNumbers.visibility = if (authorities.isNotEmpty()) View.VISIBLE else View.GONE
            // With no authorities, the adapter keeps its previous list, but the RecyclerView is
            // hidden, so that list is not shown.
            if (authorities.isNotEmpty()) {
                agencyLicenseNumberAdapter.submitList(viewModel.generateLicenseNumbers(context, authorities))
            }
        }
    }

    /**
     * Inflate the agency about layout into the provided container
     */
    fun inflate() {
        // AsyncLayoutInflater inflates off the main thread and calls back on the main thread
        // without attaching the view, which is why the callback adds it to the container itself.
        AsyncLayoutInflater(context).inflate(
            R.layout.layout_tru_broker_agency_about,
            container
        ) { view, _, _ ->
            container.addView(view)
            onUiInflated(view = view)
            // The fetch is requested only after the collectors are attached, so the views are
            // already bound when its states arrive.
            viewModel.fetchAgencyAboutInfo()
        }
    }
}
