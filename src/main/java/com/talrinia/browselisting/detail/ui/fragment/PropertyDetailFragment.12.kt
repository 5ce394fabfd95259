package com.talrinia.browselisting.detail.ui.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3
import com.talrinia.browselisting.detail.ui.adapter.ImagesRailAdapter
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.Agent
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.CommuteLocationInfo
import com.talrinia.common.model.Location
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.util.StringUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch

open class PropertyDetailFragment<VM : DetailActivityViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ConnectivityReceiver.ConnectivityReceiverListener,
    ImagesRailAdapter.OnClickListener {

    private var ibShareButton: ImageView? = null
    private var tvPropertyNotAvailable: TextView? = null
    private var mSearchQueryModel: PropertySearchQueryModel? = null
    private var propertyDetailBottomSheet: View? = null
    private var propertyDetailListAdapter: PropertyDetailAdapter? = null
    private var isMyProperty: Boolean = false
    private var isFromDeeplink: Boolean = false
    private var showInternetFeedBackMessage: Boolean? = null
    private var areaUnit: AreaUnitInfo? = null
    private var commuteLocationA: CommuteLocationInfo? = null
    private var commuteLocationB: CommuteLocationInfo? = null

    /**
     * Nothing happens when info is null: the loader, error and blank views are left as they were.
     */
    protected open fun handlePropertyDetailRequestResponse(info: PropertyInfo?, coverImage: PropertyInfo?) {
        info?.let {
            // A deep link opens without a listing from search, so the list is built only now that
            // the detail exists.
            if (isFromDeeplink) {
                setupPropertyDetailList()
            }
            showHideLoader(false)
            viewModel.updateMissingValuesInObject(it)

            // Fields the fetched detail may lack are copied from the listing already held, so
            // viewModel.propertyInfo must be set before this runs; a null there throws here.
            it.isFavourite = viewModel.propertyInfo!!.isFavourite
            it.setDealOfTheWeek(viewModel.propertyInfo!!.isDealOfTheWeek)
            it.dealOfWeekId = viewModel.propertyInfo!!.dealOfWeekId
            it.imagePosition = viewModel.propertyInfo!!.imagePosition
            it.propertyPosition = viewModel.propertyInfo!!.propertyPosition
            it.mortgageMonthlyInstallment = viewModel.propertyInfo!!.mortgageMonthlyInstallment
            it.paymentPlanBreakdown = viewModel.propertyInfo!!.paymentPlanBreakdown
            it.isPrimeSlotListing = viewModel.propertyInfo!!.isPrimeSlotListing
            it.primeSlotId = viewModel.propertyInfo!!.primeSlotId
            it.storyExternalId = viewModel.storyExternalId
            // The refreshed object replaces the held one only after the copies, so every later
            // step reads the merged values.
            viewModel.propertyInfo = it

            if (isFromDeeplink && viewModel.shouldShowMortgageSection()) {
                initializeMortgageCalculator()
            }


            (viewModel.agentDetailsLiveData.value as ApiResult<Agent>?)?.apply {
                if (this is ApiSuccess) {
                    (viewModel)?.propertyInfo?.let {
                        it.agent = this.data
                        // With BI enabled the agent section is not rebuilt here. Otherwise the old
                        // section is removed first so that two agent sections never show.
                        if (!viewModel.isBIEnabled) {
                            propertyDetailListAdapter?.removeAgentV2Section()
                            propertyDetailListAdapter?.addAgentV2Section(
                                it.agent,
                                it.agency,
                                viewModel.isMyProperty
                            )
                        }
                    }
                }
            }
            // Notify price index
            postPriceIndexInnerFragmentCallback()

            // Fetch recommendations once the property details are loaded
            fetchRecommendedPropertiesIds()

            showBlankView(false)
            showErrorView(null)

            viewModel.trackPropertyInteractionForRecommendation()

            showInternetFeedBackMessage = null

            // The cover photo of coverImage overrides the fetched one, and it is set before the
            // photo slider and thumbnails read it.
            coverImage?.let { cover ->
                it.coverPhoto = cover.coverPhoto
            }
            thumbnailSimilarPropertiesCoverPhoto(it)

            setPropertyInfoOnViews(it)

            setAreaValueAndUnit()

            loadPhotoSlider(it, true)
            postEventToFeaturedFragment(it)
            postEventToLeadButtonFragment(it)

            if (viewModel.isBIEnabled) {
                loadTrendsAndIndices()
                if (viewModel.processDLDSpecificData()) {
                    prepareMatchedPropertyDetailsRequest(it)
                    getDldViewModel().fetchTrakheesiPermitStatus(it.externalID)
                    getDldViewModel().fetchServiceCharges(
                        it.purpose, it.location.last().externalID,
                        it.propertyTypeInfo.typeId.toString()
                    )
                    if (viewModel.shouldShowProjectInformation()) {
                        getDldViewModel().fetchProjectInformation(it.externalID)
                    }
                    fetchDLDSimilarTransactionDetails()
                }
            } else {
                viewModel.checkPropertyAvailabilityStatus()
            }

            setSpannableDescription()
            setLeadsButtonBinding(viewModel.propertyInfo)
            initLinkedFloorPlans()

            getAreaAndBuildingGuides(viewModel.propertyInfo?.location?.last()?.slug)
            setAgentDetails()
            if (isFromDeeplink) {
                setAgentDetails()
            }

            getAreaAndBuildingGuides(it.location.last().slug)

            onPropertyViewUpdated(it)

            if (isFromDeeplink) {
                triggerPageViewEventForDeepLink()
                (requireActivity() as? PropertyDetailActivityRevision3)?.logPropertyImpression(it)
            }

            // A null active flag counts as unknown and keeps the banner hidden. It shows only when
            // the flag is present and the listing is not active.
            tvPropertyNotAvailable?.visibility =
                if (viewModel.propertyInfo!!.active != null && !viewModel.propertyInfo!!.isActiveProperty) View.VISIBLE else View.GONE

            lifecycleScope.launch {
                viewModel.createNativeAd(requireContext())
            }

            // Generate Regulatory Information
            if (StringUtils.isNotEmpty(viewModel.getContactNameText(it.contactName, it.agency))
                && !viewModel.isMyProperty
            ) {

                propertyDetailListAdapter?.addRegulatoryView(
                    viewModel.generateRegulatoryInformationList(requireContext())
                )

                // The rows are added, then filled with title, list and permit flag; propertyInfo
                // was assigned above, so this check always passes here.
                if (viewModel.propertyInfo != null) {
                    propertyDetailListAdapter?.updateRegulatoryInformationView(
                        viewModel.getRegulatoryAuthorityTitle(context),
                        viewModel.generateRegulatoryInformationList(requireContext()),
                        resources.getBoolean(R.bool.validate_permit_info),
                        viewModel.hasMoreRegulatoryAuthorityInfo()
                    )
                }
            }

        }
    }

    protected open fun initAreaUnitInfo() {
        // A unit chosen in the search query takes precedence; the property-type default applies
        // only without a query or query unit.
        areaUnit = mSearchQueryModel?.areaInfo ?: viewModel.areaUnitPropertyTypeBased
    }


    /**
     * Requires viewModel.propertyInfo to be non-null, and isDetailAvailable non-null too because
     * it is force-unwrapped.
     */
    protected open fun initLivePropertyView() {
        loadPhotoSlider(viewModel.propertyInfo!!, viewModel.propertyInfo!!.isDetailAvailable)

        // Without full detail only the summary is shown: the loader stays on and the sheet is
        // pinned collapsed until the fetch completes.
        if (!viewModel.propertyInfo?.isDetailAvailable!!) {
            if (viewModel.propertyInfo?.phoneNumber != null)
                postEventToLeadButtonFragment(viewModel.propertyInfo!!)

            // Posted so the sheet is laid out and attached before BottomSheetBehavior.from looks
            // up its behavior.
            propertyDetailBottomSheet?.post {
                propertyDetailBottomSheet?.also {
                    showHideLoader(true)
                    val bottomSheetBehavior = BottomSheetBehavior
                        .from(it)
                        .apply {
                            // Not hideable, so the user cannot swipe the summary sheet away while
                            // the detail loads.
                            isHideable = false
                            addBottomSheetCallback(object :
                                BottomSheetBehavior.BottomSheetCallback() {
                                // Share is visible only while the sheet rests collapsed; any other
                                // state or any drag hides it.
                                override fun onStateChanged(bottomSheet: View, newState: Int) {
                                    when (newState) {
                                        BottomSheetBehavior.STATE_COLLAPSED -> {
                                            ibShareButton?.visibility = View.VISIBLE
                                        }

                                        else -> {
                                            ibShareButton?.visibility = View.GONE
                                        }
                                    }
                                }

                                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                                    ibShareButton?.visibility = View.GONE
                                }

                            })
                        }
                    // Setting the state after the callback is added lets the callback apply the
                    // collapsed visibility as well.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        } else {
            showHideLoader(false)
            // Interactions on the user's own listing are not tracked for recommendations.
            if (!isMyProperty)
                viewModel.trackPropertyInteractionForRecommendation()

            ibShareButton?.visibility = View.VISIBLE
            postEventToFeaturedFragment(viewModel.propertyInfo!!)
            postEventToLeadButtonFragment(viewModel.propertyInfo)

            if (viewModel.isBIEnabled) {
                loadTrendsAndIndices()
                if (viewModel.processDLDSpecificData()) {
                    prepareMatchedPropertyDetailsRequest(viewModel.propertyInfo!!)
                    getDldViewModel().fetchTrakheesiPermitStatus(viewModel.propertyInfo!!.externalID)
                }
            } else {
                viewModel.checkPropertyAvailabilityStatus()
            }

            getAreaAndBuildingGuides(viewModel.propertyInfo?.location?.last()?.slug)
            postPriceIndexInnerFragmentCallback()
            fetchRecommendedPropertiesIds()
            onPropertyViewUpdated(viewModel.propertyInfo)
        }

        // The commute block is removed unless at least one commute location is set; a single set
        // location is still passed along with a null for the other.
        if (commuteLocationA == null && commuteLocationB == null) {
            propertyDetailListAdapter?.removeCommuteInfo()
        } else {
            propertyDetailListAdapter?.addCommuteInfo(
                viewModel.propertyInfo!!.contourA,
                viewModel.propertyInfo!!.contourB,
                commuteLocationA,
                commuteLocationB
            )
        }
    }


}
