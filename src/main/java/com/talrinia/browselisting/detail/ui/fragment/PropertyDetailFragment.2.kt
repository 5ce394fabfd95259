package com.talrinia.browselisting.detail.ui.fragment

import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.PropertyDetailItemClickListener
import com.talrinia.browselisting.detail.enums.PropertyDetailChipEnum
import com.talrinia.browselisting.detail.enums.PropertyDetailViewEnum
import com.talrinia.browselisting.detail.enums.TransactionTypeEnum
import com.talrinia.browselisting.detail.model.LegacyAgencyUiModel
import com.talrinia.browselisting.detail.model.PropertyHistoryData
import com.talrinia.browselisting.detail.ui.PropertyDetailDLDVerificationBottomSheet
import com.talrinia.browselisting.detail.ui.PropertyDetailInfoBottomSheet
import com.talrinia.browselisting.detail.ui.activity.MortgageActivity
import com.talrinia.browselisting.detail.ui.activity.MortgageActivityRevision1
import com.talrinia.browselisting.detail.ui.activity.PropertyHistoryActivity
import com.talrinia.browselisting.detail.ui.adapter.ImagesRailAdapter
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.browselisting.detail.ui.viewholders.RegulatoryInfoAndReportViewHolder
import com.talrinia.browselisting.detail.viewmodel.DLDViewModelBase
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.enums.AgentBadgeTypeEnum
import com.talrinia.browselisting.floorplan.ui.activity.FloorPlanFullImageActivity
import com.talrinia.browselisting.leadsButtonModule.LeadsClickListener
import com.talrinia.browselisting.ui.BottomSheetPropertyStats
import com.talrinia.browselisting.ui.PropertyVerificationBottomSheet
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.InteractedFromEnums
import com.talrinia.common.enums.PropertyPackageEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.ui.dialog.DialogBottomMessage
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.StringUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Locale

open class PropertyDetailFragment<VM : DetailActivityViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ConnectivityReceiver.ConnectivityReceiverListener,
    ImagesRailAdapter.OnClickListener {

    private var propertyDetailListAdapter: PropertyDetailAdapter? = null
    private var propertyDetailList: RecyclerView? = null
    private var propertyDetailBottomSheet: View? = null
    /**
     * These lists are handed to the property history screen as they stand; they start empty and
     * are filled elsewhere, so an early tap passes empty history.
     */
    private var saleTransactionList: ArrayList<PropertyHistoryData> = ArrayList()
    private var rentTransactionList: ArrayList<PropertyHistoryData> = ArrayList()
    private var leadsClickListener: LeadsClickListener? = null

    private val PROPERTY_INFO_INTENT_KEY = "propertyInfo"

    /**
     * Built on first use with this fragment as owner, so it shares the fragment's lifetime and
     * factory with the main view model.
     */
    private val dldViewModel: DLDViewModelBase by lazy {
        ViewModelProvider(this, this@PropertyDetailFragment.viewModelFactory).get(DLDViewModelBase::class.java)
    }

    private val propertyItemClickListener = object :
        PropertyDetailItemClickListener {
        override fun onEditItemClick() {
            // Offline taps are dropped silently; no message is shown and no event is logged.
            if (!viewModel.isConnectedToInternet) return

            viewModel.logEditPropertyEvent(
                viewModel.propertyInfo,
                InteractedFromEnums.MY_PROPERTY_DETAILS.interactedFrom
            )

            viewModel.onPropertyEditClick(viewLifecycleOwner, requireActivity())
        }

        override fun onActivateItemClick() {
            if (!viewModel.isConnectedToInternet) return

            showProgress()
            // Progress is shown before the id check; if the property or its id is null, no request
            // is made and hideProgress is never called, so the indicator stays up.
            viewModel.propertyInfo?.id?.let { propertyId ->
                viewModel.onPropertyActivateClick(
                    viewLifecycleOwner,
                    requireActivity(),
                    propertyId
                ) {
                    hideProgress()
                }
                // The return leaves onActivateItemClick at once; hideProgress runs only through
                // the callback passed to onPropertyActivateClick.
                return
            }
        }

        override fun onDeActivateItemClick() {
            if (!viewModel.isConnectedToInternet) return

            showProgress()
            // As with activation, a null id leaves the progress indicator showing, since only the
            // callback hides it.
            viewModel.propertyInfo?.id?.let { propertyId ->
                viewModel.onPropertyDeActivateClick(propertyId, { hideProgress() }, requireContext())
                return
            }
        }

        override fun onDeleteItemClick() {
            DialogBottomMessage(
                requireActivity(), false, null,
                getString(R.string.STR_DELETE_PROPERTY),
                getString(R.string.bottom_sheet_btn_confirm_delete),
                DialogBottomMessage.DIALOG_STYLE.DIALOG_STYLE_DEFAULT
            ) {
                // The activity is finished only through the success callback, so a failed delete
                // keeps the user on this screen.
                viewModel.deleteProperty(viewLifecycleOwner, { activity?.finish() }, 14)
            }.show()
        }

        override fun onShareItemClick() {
            viewModel.onMyPropertyShareClick(requireActivity())
            viewModel.logSharePropertyEvent(
                viewModel.propertyInfo,
                InteractedFromEnums.MY_PROPERTY_DETAILS.interactedFrom
            )
        }

        override fun onFloorPlanClick(index: Int, floorPlanImage: ImageView) {
            val imageTitle = viewModel.getFloorPlanTitle(
                context!!, viewModel.propertyInfo?.linkedFloorPlan,
                viewModel.propertyInfo
            )
            // The full-image screen runs as a carousel only when the listing has at least one
            // floor plan; a null list counts as not a carousel.
            val isCarousel = viewModel.propertyInfo?.floorPlans?.isNotEmpty() ?: false
            val intent = FloorPlanFullImageActivity.newIntent(
                context, viewModel.propertyInfo?.linkedFloorPlan,
                index, viewModel.getFloorPlanViewType(), imageTitle,
                isCarousel, false,
                getFloorPlanFullImageClass()
            )
            // The shared-element transition needs an attached activity; when the fragment is
            // detached the options are null and the screen starts without the animation.
            val options = activity?.let { activity ->
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity, floorPlanImage, getString(R.string.STR_FLOOR_PLAN_FULL_IMAGE_TRANSITION_NAME)
                )
            }

            // Request code 104 must match the code checked wherever this fragment or its activity
            // handles the result.
            startActivityForResult(intent, 104, options?.toBundle())
        }

        override fun onChipClicked(type: PropertyDetailChipEnum) {
            when (type) {
                PropertyDetailChipEnum.VIDEO -> openVideoView(false, 0)
                PropertyDetailChipEnum.VIRTUAL_TOUR -> openVirtualView(false, 0)
                PropertyDetailChipEnum.MAP -> openPropertyLocationActivity()
                PropertyDetailChipEnum.GOOGLE_MAP -> openGoogleMaps()
                PropertyDetailChipEnum.FLOOR_PLAN -> moveToFloorPlanView()
                PropertyDetailChipEnum.PRICE_TRENDS -> moveToPriceTrends()
                PropertyDetailChipEnum.SIMILAR_TRANSACTIONS -> moveToSimilarTransactions()
                PropertyDetailChipEnum.TRUBROKER_STORY -> onViewStoryButtonClicked()
                else -> {}
            }
        }

        override fun onFloorPlanSectionClick() {
            openImageSliderActivityPlanFloor(0)
        }

        override fun onPlayStoryClicked() {
            onPlayStoryButtonClick()
        }

        override fun onAddStoryClicked() {
            onAddStoryButtonClick()
        }

        override fun onQrCodeClick(url: String) {
            openQrWebView(url)
        }

        override fun onViewStoryClicked() {
            onViewStoryButtonClicked()
        }

        override fun onAgentImageClick() {
            onAgentImageClicked()
        }

        override fun onAgentInfoClick() {
            showAgentReviews()
        }

        override fun onAgencyDetailClick() {
            onAgencyDetailClicked()
        }

        override fun onLeaveReviewClick() {
            addAgentReview()
        }

        override fun onGuidesClick(title: String?, slug: String?) {
            openGuidesWebView(title, slug)
        }

        override fun onReportAdClick() {
            openReportActivity()
        }

        override fun onHotPropertyClick() {
            viewModel.logHotPropertyEvent(
                viewModel.propertyInfo,
                InteractedFromEnums.MY_PROPERTY_DETAILS.interactedFrom
            )

            if (!viewModel.isConnectedToInternet) return
            // The click is logged before the connectivity check, so the event is recorded even
            // when offline and nothing else happens.
            if ((viewModel.quotaInfo?.hotCredits?.available ?: 0.0) <= 0 &&
                !viewModel.propertyInfo?.product.equals(PropertyPackageEnum.CREDIT_HOT.value)
            ) {
                // User has no available hot credits, let them buy some
                DialogBottomMessage(
                    requireActivity(), true,
                    StringUtils.getStringFromId(context, R.string.bottom_sheet_title_buy_credits),
                    StringUtils.getStringFromId(context, R.string.bottom_sheet_msg_credits_not_available),
                    StringUtils.getStringFromId(context, R.string.bottom_sheet_btn_buy_credits),
                    DialogBottomMessage.DIALOG_STYLE.DIALOG_STYLE_DEFAULT
                ) {
                    openStaticActivity()
                }.show()
                return
            }

            viewModel.showHotPropertyConfirmationMsg(
                viewLifecycleOwner,
                requireContext()
            ) {
                retryPropertyDetails()
            }
        }

        override fun onInfoIconClick(infoViewType: Int, infoType: String) {
            // An info view type of -1 means there is nothing to show, so neither the sheet nor the
            // analytics event is produced.
            if (infoViewType == -1) {
                return
            }
            context?.let {
                PropertyDetailInfoBottomSheet(
                    it,
                    R.style.bottomSheetDialogTheme,
                    infoViewType
                ).show()
            }
            // The sheet can open without a property, but the info click event is logged only when
            // propertyInfo is present.
            if (viewModel.propertyInfo != null) {
                onInfoClickEvent(viewModel.propertyInfo!!, infoType)
            }
        }

        override fun onHeaderClick() {
            propertyDetailBottomSheet?.let { bottomSheet ->
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                // A header tap only expands a collapsed sheet; it never collapses an expanded one.
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        override fun onErrorClick() {
            fetchRecommendedPropertiesIds()
        }

        override fun onPurposeChangeClick(transactionTypeEnum: TransactionTypeEnum) {
            onHistoryPurposeChange(transactionTypeEnum)
        }

        override fun onUpgradePropertyInfoClick() {
            openStaticActivity()
        }

        override fun onShowLessBuildingsClick() {
            getPropertyDetailListAdapter()?.showLessBuilding()
            // After collapsing the list, scrolling goes back to the buildings row so the user is
            // not left past the shortened section; an index of -1 means the row is not in the
            // list.
            getPropertyDetailListAdapter()?.getIndexOf(PropertyDetailViewEnum.BUILDINGS)
                ?.also { index ->
                    if (index != -1) propertyDetailList?.smoothScrollToPosition(index)
                }
            viewModel.propertyInfo?.let { propertyInfo ->
                logDLDViewMoreLessEvent(
                    propertyInfo,
                    FirebaseEventsEnums.EVENT_VIEW_LESS.value,
                    PageNamesEnum.SECTION_BUILDING.value
                )
            }
        }

        override fun onShowMoreBuildingsClick() {
            getPropertyDetailListAdapter()?.showMoreBuildings()
            viewModel.propertyInfo?.let { propertyInfo ->
                logDLDViewMoreLessEvent(
                    propertyInfo,
                    FirebaseEventsEnums.EVENT_VIEW_MORE.value,
                    PageNamesEnum.SECTION_BUILDING.value
                )
            }
        }

        override fun onShowMoreAmenitiesClick() {
            viewModel.propertyInfo?.let { propertyInfo ->
                openFeatureAmenitiesBottomSheet(propertyInfo.amenities)
            }

            viewModel.logFeaturesAmenitiesViewMoreEvent(viewModel.propertyInfo)
        }

        override fun onSeeMoreDetailsActionRequested(agencyUiModel: LegacyAgencyUiModel) {
            openDetailInfoBottomSheet(agencyUiModel)
        }

        override fun onSeeMoreDetailsActionRequested(regulatoryInfoUIModel: RegulatoryInfoAndReportViewHolder.RegulatoryInfoUIModel) {
            openDetailInfoBottomSheet(regulatoryInfoUIModel)
        }

        override fun openV2AgentProfile() {
            openAgentDetailPage()
        }

        override fun openV2AgencyProperties() {
            openAgencyDetailPage()
        }

        override fun openV2AgentReviewPage() {
            addAgentReview(R.string.title_webview_agent_review)
        }

        override fun showPropertyStats() {
            viewModel.propertyInfo?.let { propertyInfo ->
                viewModel.logFirebaseStatsViewEvent(
                    propertyInfo.getCityLevelLocation(Configuration.getLanguageEnum(viewModel.preferenceHandler)),
                    propertyInfo.externalID
                )
            }

            // The stats sheet is shown only while the fragment is attached and stats are loaded;
            // propertyInfo is then asserted non-null, so stats must never exist without a
            // property.
            if (isAdded && viewModel.propertyStats != null) {
                BottomSheetPropertyStats(
                    requireContext(),
                    viewModel.propertyStats,
                    viewModel.propertyInfo!!.isShowWhatsAppLeadButton,
                    viewModel.isShowPrimaryColorIcons,
                    viewModel.isForcePrimaryLocale
                ).show()
            }

            // The leads tap event is published on every call, even when the stats sheet was not
            // shown.
            viewModel.publishLeadsBifurcationEvent(
                firebaseEventsEnums = FirebaseEventsEnums.LEADS_TAP,
                interactedFrom = InteractedFromEnums.MY_PROPERTY_DETAILS.interactedFrom,
                propertyInfo = viewModel.propertyInfo
            )
        }


        override fun onQualityListerBadgeClicked() {
            openAgentBadgeBottomSheet(AgentBadgeTypeEnum.QUALITY_LISTER)
        }

        override fun onHighlyResponsiveBadgeClicked() {
            openAgentBadgeBottomSheet(AgentBadgeTypeEnum.RESPONSIVE_BROKER)
        }

        override fun onTruBrokerBannerClicked() {
            openAgentBadgeBottomSheet(AgentBadgeTypeEnum.TRU_BROKER)
        }

        override fun onRegulatoryInfoIconClick(badgeTitle: String) {
            // Badge titles are lowercased with the device locale before logging, so the logged
            // value can vary with the device language.
            viewModel.regulatoryInfoIconClickEvent(badgeTitle.lowercase(Locale.getDefault()), viewModel.propertyInfo)
        }

        override fun onSectionTitleClicked() {
            showRegulatoryInfoSectionTitleInfo()
        }

        override fun scrollUp() {
            propertyDetailList?.smoothScrollToPosition(0)
        }

        override fun onSeeMoreClick(saleTypeVisibility: Int, rentTypeVisibility: Boolean) {
            // propertyInfo is asserted non-null here, so this tap must only be reachable once a
            // property is loaded; the view-more log below checks for null itself.
            activity?.let {
                PropertyHistoryActivity.open(
                    it,
                    viewModel.propertyInfo!!,
                    getPropertyHistoryClass(),
                    saleTransactionList,
                    rentTransactionList,
                    saleTypeVisibility,
                    rentTypeVisibility
                )
            }

            if (viewModel.propertyInfo != null) {
                logDLDViewMoreLessEvent(
                    viewModel.propertyInfo!!,
                    FirebaseEventsEnums.EVENT_VIEW_MORE.value,
                    PageNamesEnum.SECTION_TRANSACTIONS.value
                )
            }
        }

        override fun onViewAll(similarPropertyLocations: Boolean, locationInfoList: List<LocationInfo>) {
            context?.let {
                viewModel.openDubaiTransactions(
                    similarPropertyLocations,
                    it,
                    viewModel.propertyInfo!!,
                    locationInfoList
                )
            }

            // Only the first location is logged, so locationInfoList must not be empty, or
            // indexing throws.
            viewModel.propertyInfo?.let { propertyInfo ->
                viewModel.logViewAllSimilarTransactionsEvent(propertyInfo, locationInfoList[0])
            }
        }

        override fun onSimilarCheckBadgeClick() {
            viewModel.propertyInfo?.let { propertyInfo ->
                viewModel.logSimilarTransactionsClickInfoEvent(
                    propertyInfo
                )
            }

            context?.let {
                PropertyDetailDLDVerificationBottomSheet(
                    it,
                    R.style.bottomSheetDialogTheme,
                    PropertyDetailViewEnum.SIMILAR_TRANSACTIONS
                )
            }?.show()
        }

        override fun onBuildingCheckedIconClick() {
            // The verification sheet and its event both need propertyVerification; without it the
            // tap does nothing.
            viewModel.propertyInfo?.propertyVerification?.let { propertyVerification ->
                context?.let {
                    PropertyDetailDLDVerificationBottomSheet(
                        it,
                        R.style.bottomSheetDialogTheme,
                        PropertyDetailViewEnum.BUILDINGS
                    )
                }?.show()
                logDLDVerificationEvent(viewModel.propertyInfo!!, PageNamesEnum.SECTION_BUILDING.value)
            }
        }

        override fun onHistoryCheckedIconClick() {
            viewModel.propertyInfo?.propertyVerification?.let { propertyVerification ->
                context?.let {
                    PropertyDetailDLDVerificationBottomSheet(
                        it,
                        R.style.bottomSheetDialogTheme,
                        PropertyDetailViewEnum.PROPERTY_HISTORY
                    )
                }?.show()
                logDLDVerificationEvent(viewModel.propertyInfo!!, PageNamesEnum.SECTION_TRANSACTIONS.value)
            }
        }

        override fun onValidatedCheckedIconClick(propertyDetailViewEnum: PropertyDetailViewEnum?) {
            viewModel.propertyInfo?.propertyVerification?.let { propertyVerification ->
                context?.let {
                    PropertyDetailDLDVerificationBottomSheet(
                        it,
                        R.style.bottomSheetDialogTheme,
                        propertyDetailViewEnum ?: PropertyDetailViewEnum.VALIDATED_INFORMATION
                    )
                }?.show()
                // The page name logged is the lowercase enum name when one is given, otherwise the
                // validated section name, matching the view type the sheet uses.
                logDLDVerificationEvent(
                    viewModel.propertyInfo!!, propertyDetailViewEnum?.name?.lowercase()
                        ?: PageNamesEnum.SECTION_VALIDATED.value
                )
            }
        }

        override fun onTruCheckClick() {
            viewModel.propertyInfo?.propertyVerification?.let { propertyVerification ->
                context?.let {
                    PropertyVerificationBottomSheet(
                        it,
                        R.style.bottomSheetDialogTheme,
                        propertyVerification,
                        viewModel.propertyInfo!!.isVerified,
                        viewModel.propertyInfo!!.completionStatus == CompletionStatusEnum.OFF_PLAN.value &&
                            viewModel.propertyInfo?.purpose == PurposeEnum.for_sale.slug,
                        viewModel.propertyInfo!!.isDeveloperAgent
                    )
                }?.show()
                logPropertyVerificationEvent(viewModel.propertyInfo!!)
            }
        }

        override fun onDescriptionClick(buttonText: String?) {
            // The description button's text doubles as the error state: retry runs only when it
            // shows the fetch-error string, so a change to that string resource changes this
            // behavior.
            if (buttonText == getString(R.string.STR_ERROR_FETCHING_DETIAL))
                retryPropertyDetails()
        }

        override fun onDescriptionContactDetailClick(contactDetail: Any?) {
            showContactDetail(contactDetail)
        }

        override fun onDescriptionEmailClick(propertyInfo: PropertyInfo) {
            getLeadsClickListener()?.onEmailClick(propertyInfo)
        }

        override fun onLineChartClicked(page: String) {
            viewModel.propertyInfo?.let { propertyInfo ->
                captureDLDChartEvents(propertyInfo, page)
            }
        }

        override fun onBarChartClicked(page: String) {
            viewModel.propertyInfo?.let { propertyInfo ->
                captureDLDChartEvents(propertyInfo, page)
            }
        }

        override fun onNearbySectionClick() {
        }

        override fun onTrendsIndicesSectionClick() {
            viewModel.logTrendsIndicesClickEvent()
            openTrendsIndexesActivity()
        }

        override fun onCommuteSectionClick() {
        }

        override fun onLocationTabClick(locationInfo: LocationInfo, purpose: String) {
            viewModel.propertyInfo?.let { propertyInfo ->
                viewModel.logSimilarTransactionLocationTabChange(
                    propertyInfo,
                    locationInfo,
                    purpose
                )
            }
        }

        override fun onPurposeTabClick(locationInfo: LocationInfo, purpose: String) {
            viewModel.propertyInfo?.let { propertyInfo ->
                viewModel.logSimilarTransactionPurposeTabChange(
                    propertyInfo,
                    locationInfo,
                    purpose
                )
            }
        }

        override fun onMapSectionClick() {
            viewModel.logLocationNearbyClickEvent()
            openNearby()
        }

        override fun onMortgageSectionClick() {
            // Nothing opens without a loaded property. The custom calculator wins over revision 2,
            // and the default screen is used when neither flag is set.
            viewModel.propertyInfo?.also {
                // log mortgage click event
                viewModel.logMortgageCalculatorClickEvent()
                // Pick the mortgage calculator screen to open
                if (viewModel.isCustomMortgageCalculator) {
                    MortgageActivityRevision1.open(
                        requireActivity(), viewModel.propertyInfo!!,
                        viewModel.currencyRepository.getCurrencyUnit(),
                        getMortgageRevision1Class()
                    )
                } else if (viewModel.isMortgageScreenRevision2) {
                    viewModel.openMortgageActivityRevision2(
                        requireActivity(),
                        viewModel.propertyInfo,
                        viewModel.currencyRepository.getCurrencyUnit()
                    )
                } else {
                    MortgageActivity.open(
                        activity,
                        viewModel.propertyInfo,
                        viewModel.currencyRepository.getCurrencyUnit(),
                        viewModel.isADCBCalculator,
                        getMortgageClass()
                    )
                }
            }
        }

        override fun onMortgagePreApprovedClick() {
            viewModel.logPreApprovedOfferDetailClickEvent()
            openMortgageWebView(requireActivity())
        }

        override fun onMortgageEstimatedPayClick() {
            propertyDetailBottomSheet?.also { view ->
                val bottomSheetBehavior = BottomSheetBehavior.from(view)
                if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // When the sheet was collapsed it is expanded first, and the log and
                    // navigation run in a coroutine tied to the fragment lifecycle; the early
                    // return keeps the event from being logged twice.
                    lifecycleScope.launch {
                        viewModel.logEstPayOfferDetailClickEvent()
                        moveToMortgageCalculator()
                    }
                    return
                }
            }

            // log Estimated pay click event
            viewModel.logEstPayOfferDetailClickEvent()
            moveToMortgageCalculator()
        }
    }
}
