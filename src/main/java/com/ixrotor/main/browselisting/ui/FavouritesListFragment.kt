/*
 * Shows the user's favourite listings on top of a shared favourites base screen, and supplies that
 * base with an adapter, lead and book-now handling, undo on unfavourite, badge reactions and
 * favourites-page analytics. The injected ListingViewModel owns the list, toggles favourites and
 * logs most events, while an activity-scoped MainViewModel receives page-view and open-screen
 * events. A local broadcast receiver is registered when the view is inflated and unregistered when
 * it is destroyed. On each broadcast it waits for any running favourites sync job, then reloads
 * the list on the main thread.
 */
package com.ixrotor.main.browselisting.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bayut.bayuteg.R
import com.ixrotor.main.FavouritesSyncManager
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.browselisting.ui.bottomsheets.PropertyHistoryBottomSheet
import com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3
import com.ixrotor.main.leads.LeadsClickListenerFactory
import com.ixrotor.main.trubrokerstories.presentation.ui.fragment.StoriesDialogFragment
import com.ixrotor.main.viewmodels.ListingViewModel
import com.ixrotor.main.views.activities.home.HomeActivity2
import com.ixrotor.main.views.fragments.ManageAlertsFragment
import com.talrinia.browselisting.enums.AgentBadgeTypeEnum
import com.talrinia.browselisting.leadsButtonModule.LeadsClickListener
import com.talrinia.browselisting.leadsButtonModule.LeadsEventParamsProvider
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.ui.FavouritesFragment
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.browselisting.ui.PropertyViewedContactedBottomSheet
import com.talrinia.common.base.BaseWebViewActivity
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import agent.analytics.AgentAnalyticsLogger
import app.listing.model.StoryFilters
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each override either hands work to the view model or opens a sheet, dialog or activity, passing
 * the favourites metric source and page name along.
 */
class FavouritesListFragment : FavouritesFragment<ListingViewModel>() {

    @Inject
    lateinit var leadsClickListenerFactory: LeadsClickListenerFactory

    @Inject
    lateinit var truBrokerAnalyticsController: AgentAnalyticsLogger

    private val appBaseViewModel: MainViewModel by activityViewModels { viewModelFactory }


    companion object {
        fun newInstance() = FavouritesListFragment()
    }

    /**
     * One provider instance is shared by the leads listener and the book-now call, so both report
     * the favourites page name.
     */
    private val leadsEventParamsProvider = FavouritesLeadsEventParams()

    /**
     * Registered only for the "login_logout_broadcast" action, so it fires when the signed-in user
     * changes.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // invalidate gpt cache
            appBaseViewModel.clearGptData()
            // Uses the view lifecycle scope, so the work is cancelled if the view is destroyed
            // first. Uses the IO dispatcher, so waiting on the sync job does not block the main
            // thread.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // If no sync job exists, the safe call lets the code go on at once. Otherwise the
                // refresh waits and reads favourites only after the sync has finished.
                FavouritesSyncManager.syncFavouritesJob?.join()

                // Pull-to-refresh and the list reload touch views, so they switch back to the main
                // thread.
                withContext(Dispatchers.Main) {
                    enablePullToRefresh()
                    refreshData(false)
                }
            }

        }
    }

    override var snackBarAnchor: View? = null

    /**
     * Returns the anchor only when hosted in HomeActivity2. In any other activity it is null, so
     * the snack bar is shown without an anchor.
     */
    private val anchorView: View?
        get() {
            var snackBarAnchorView: View? = null
            if (activity is HomeActivity2) {
                snackBarAnchorView = snackBarAnchor
            }
            return snackBarAnchorView
        }

    override fun getViewModel() = ListingViewModel::class.java

    override fun getStatusBarBgColor(): Int = 0

    override fun getMultiViewListAdapter(
        context: Context,
        propertyInfos: List<PropertyInfo>,
        mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase,
        currencyUtils: CurrencyRepository,
        areaUtils: AreaRepository,
        propertySearchQueryModel: PropertySearchQueryModel?,
        filterConstraintsBuilder: BaseFilterConstraints?,
        onClickListener: MultiViewListingAdapter.OnClickListener,
        viewType: ListingAdapterViewTypeEnum,
        showPrice: Boolean,
        stringResourceFormatter: BaseStringResourceFormatter,
        showBadge: Boolean,
        recentlyViewedHelper: RecentlyViewedHelper?
    ): MultiViewListingAdapter {
        // Unavailable listings are shown only if the resource flag is true and a user id is
        // present. For example, with the flag true and userId "" or null, the value stays false.
        var showUnavailableListings = false

        val showUnavailableListingsFlag = resources.getBoolean(R.bool.is_show_unavailable_listings)
        if (showUnavailableListingsFlag) {
            showUnavailableListings = !viewModel.userManager.userId.isNullOrBlank()
        }
        return viewModel.getMultiViewListingAdapter(
            context,
            propertyInfos,
            mapBoxStaticImageGenerator,
            currencyUtils,
            areaUtils,
            propertySearchQueryModel,
            filterConstraintsBuilder,
            onClickListener,
            viewType,
            showPrice,
            stringResourceFormatter,
            showBadge,
            recentlyViewedHelper,
            showUnavailableListings
        )
    }

    /**
     * The getter calls the factory on every read, so each access builds a new listener. The lambda
     * handles email inquiries by opening the email screen with the favourites source and GA value.
     */
    override val leadsClickListener: LeadsClickListener
        get() = leadsClickListenerFactory.create(
            MetricSourceEnum.FAVORITES,
            leadsEventParamsProvider,
            { propertyInfo: PropertyInfo?, emailInquiry: String? ->
            com.talrinia.browselisting.ui.SendEmailActivityRevision1.open(
                this,
                propertyInfo!!,
                null,
                viewModel.userManager,
                MetricSourceEnum.FAVORITES.value,
                emailInquiry!!,
                SendEmailActivityRevision1::class.java,
                GADataLayerEnums.FAVORITES.value,
                "",
                "",
                "",
                false
            )
        })

    override fun initUI() {
        super.initUI()
        // Runs after the base initialisation. If the adapter does not exist yet, the safe call
        // skips setting the interceptor.
        listingAdapter?.setLeadClickInterceptor(viewModel.leadClickInterceptor)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed.
        leadsClickListener.addObservers(viewLifecycleOwner)
        // Looked up after the base view is built, and read later through anchorView when the snack
        // bar is shown.
        snackBarAnchor = view.findViewById(R.id.snack_bar_anchor)
    }

    override fun showRemoveFavoriteSnackBar(propertyInfo: PropertyInfo, propertyId: String, position: Int) {
        // The whole snack bar, including undo, is disabled when this resource flag is false; the
        // removal itself still stands.
        if (resources.getBoolean(R.bool.enable_snack_bar_favorites)) {

            val message = getString(R.string.snack_bar_msg_remove_favorite)
            val actionLabel = getString(R.string.snack_bar_action_lbl_undo_favorite)
            val gravity = Gravity.BOTTOM
            val anchorView = anchorView
            // The lambda runs only if the user taps the undo action.
            AppAlerts.showFavoritesSnackBar(pullToRefreshView, context, message, actionLabel, gravity, anchorView) {
                // undo
                viewModel.toggleFavorite(propertyId, true)
                // Undo marks the listing favourite again locally, to match the server toggle just
                // requested.
                propertyInfo.setIsFavourite(true)
                // The restored listing always goes to index 0, the top of the list, and the
                // adapter is told about an insert at 0 to match.
                viewModel.propertyInfoList.add(0, propertyInfo)
                listingAdapter?.notifyItemInserted(0)
                rvFavorites?.smoothScrollBy(0, 0)
                // Lets the base screen update its state after the list changed, for example when
                // leaving the empty state.
                onDataReceivedV2()
                viewModel.logUndoFromSnackBar()
            }
        }

    }

    override val isShowLeadsButton = true

    override fun logUnFavouritePropEvent() {
        viewModel.logUnFavouritePropEvent()
    }


    /**
     * Starts from the default query, then forces a rent purpose and the residential property type
     * before opening the filter search screen.
     */
    override fun startNewSearchClick() {
        super.startNewSearchClick()
        val propertySearchQueryModel = PropertySearchQueryModel.getDefaultQueryModel()
        propertySearchQueryModel.purpose = PurposeEnum.to_rent.value
        propertySearchQueryModel.propertyType = viewModel.getPropertyTypeByTypeId(PropertyTypeEnum.RESIDENTIAL.typeId.toString())
        com.talrinia.browselisting.listing.ui.activity.FilterSearchActivityRevision1.open(
            this,
            propertySearchQueryModel,
            false,
            true,
            false,
            null,
            ManageAlertsFragment::class.java.name,
            2009,
            PageNamesEnum.EMAIL_ALERTS.value, FilterSearchActivityRevision1::class.java
        )
    }

    override val propertyDetailRevision3ClassName: Class<PropertyDetailActivityRevision3>
        get() = PropertyDetailActivityRevision3::class.java

    override val sendEmailClassName: Class<out SendEmailActivity>
        get() = SendEmailActivity::class.java

    override fun onResume() {
        super.onResume()

        // A page view is logged only if the parent is FavouritesAndSavedFragment, the parent is
        // visible, and its saved-search flag is false.
        val parentFragment = parentFragment
        if(parentFragment!=null){
            if(parentFragment is FavouritesAndSavedFragment){

                val favFrag = parentFragment
                if(favFrag.isVisible){
                    if(!favFrag.isSavedSearchTab){
                        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_PAGE_VIEW, PageNamesEnum.PAGE_FAVORITES, null, null)
                    }
                }

            }
        }

        // The flag is reset after it was read above, so a saved-search flag set earlier suppresses
        // only this one page-view event.
        if(parentFragment is FavouritesAndSavedFragment){
            parentFragment.isSavedSearchTab = false

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per fragment creation, whereas the page-view event in onResume can fire on
        // every resume.
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_FAVORITES,  null, null)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Registering here and unregistering in onDestroyView ties the receiver to the view's
        // life, so its use of viewLifecycleOwner only happens while a view exists.
        registerBroadcastReceiver()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unRegisterBroadcastReceiver()

    }


    private fun registerBroadcastReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("login_logout_broadcast")
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(mReceiver, intentFilter)
    }

    private fun unRegisterBroadcastReceiver() {
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(mReceiver)
    }

    /**
     * The stub is inflated only if it is still in the hierarchy. Inflating replaces the stub, so a
     * later call finds no stub and only looks up the container again.
     */
    override fun setupShimmerLayout(view: View?) {
        val shimmerStub: ViewStub? = view?.findViewById(R.id.viewStubShimmer)
        if(shimmerStub !=null) {
            shimmerStub.setLayoutResource(R.layout.shimmer_layout_listing_fat_card_cta_enabled)
            shimmerStub.inflate()
        }
        mShimmerViewContainer =  view?.findViewById(R.id.shimmer_view_container)

    }

    override fun onOffPlanBadgeClicked(propertyInfo: PropertyInfo, position: Int) {
        viewModel.logOffPlanBadgeClickedEvent(propertyInfo, position)
    }

    override fun onDLDHistoryBadgeClick(propertyInfo: PropertyInfo, position: Int, pageNamesEnum: PageNamesEnum) {
        val childFragmentManager = childFragmentManager
        val TAG = "PropertyHistoryBottomSheet"
        // The tag check keeps a second sheet from opening on repeated taps. Showing is launched on
        // the fragment's lifecycle scope.
        if (childFragmentManager.findFragmentByTag(TAG) == null) lifecycleScope.launch {
            PropertyHistoryBottomSheet.getInstance(propertyInfo, position, pageNamesEnum, null)
                .show(childFragmentManager, TAG)
        }

        // The click is logged whether or not a new sheet was shown.
        viewModel.logHistoryBadgeClickedEvent(propertyInfo, position)
    }

    override fun onTruCheckBadgeClicked(propertyInfo: PropertyInfo, position: Int) {
        viewModel.logTruCheckBadgeClickedEvent(propertyInfo, position)

    }

    /**
     * Logs the click, then shows a sheet for the listing's viewed or contacted status and date.
     * Closing the sheet logs a separate minimize event.
     */
    override fun onViewedContactedBadgeClicked(propertyInfo: PropertyInfo, displayDate: String, position: Int) {
        viewModel.logViewedContactedBadgeClickedEvent(propertyInfo, position)
        val propertyViewedStatus: PropertyViewedStatusEnum = propertyInfo.propertyViewedStatusEnum
        val bsViewedContacted = PropertyViewedContactedBottomSheet(
            requireContext(),
            R.style.bottomSheetDialogTheme,
            propertyViewedStatus,
            displayDate
        )
        bsViewedContacted.setOnDismissListener {
            viewModel.logViewedContactedBottomSheetMinimizeEvent(propertyInfo, position)
        }
        bsViewedContacted.show()
    }


    override fun bookNowButtonClicked(propertyInfo: PropertyInfo, position: Int) {
        // Marking the listing in process and redrawing its row gives the user feedback until the
        // callback arrives.
        propertyInfo.isBookNowInProcess = true
        listingAdapter?.notifyItemChange(position)
        viewModel.bookNowInterface.onBookNowClick(
            { successResult: Any?, finalUrlResult: Any?, responseCodeResult: Any? ->
                val success = successResult as Boolean
                val finalUrl = finalUrlResult as String?
                val responseCode = responseCodeResult as Int
                // The in-process flag is cleared, and the row redrawn below, on both success and
                // failure.
                propertyInfo.isBookNowInProcess = false
                // On failure the no-connection handling runs and the web view is not opened.
                if (!success) {
                    onNoInternetConnection()
                } else {
                    BaseWebViewActivity.open(
                        activity,
                        context?.resources?.getString(R.string.str_book_now),
                        finalUrl
                    )
                }
                listingAdapter?.notifyItemChange(position)
            },
            propertyInfo,
            MetricSourceEnum.FAVORITES,
            leadsEventParamsProvider
        )
    }


    /**
     * Records a badge click on the favourites page with the TRU_BROKER badge type.
     */
    override fun logTruBrokerBadgeClick(propertyInfo: PropertyInfo) {
        truBrokerAnalyticsController.logBadgeClick(
            propertyInfo,
            AgentBadgeTypeEnum.TRU_BROKER,
            PageNamesEnum.PAGE_FAVORITES
        )
    }

    /**
     * Records an achievement share with the same badge type and page as the badge click.
     */
    override fun logTruBrokerAchievementShare(propertyInfo: PropertyInfo) {
        truBrokerAnalyticsController.logShareAchievement(
            propertyInfo,
            AgentBadgeTypeEnum.TRU_BROKER,
            PageNamesEnum.PAGE_FAVORITES
        )
    }

    /**
     * Opens the stories dialog at index 0 for the listing's agent, filtered to this listing's
     * external ID. It is shown through the parent fragment manager.
     */
    override fun openTruBrokerStories(propertyInfo: PropertyInfo) {
        StoriesDialogFragment.newInstance(
            0,
            arrayListOf(propertyInfo.agentId),
            ArrayList(),
            StoryFilters().copy(propertyId = propertyInfo.externalID),
            "caller_lpv_listing"
        ).show(parentFragmentManager, "TruBrokerStoriesFragment")
    }

    /**
     * Reports the favourites page name for lead events raised from this screen.
     */
    class FavouritesLeadsEventParams: LeadsEventParamsProvider {
        override fun getPageNameEnum(): PageNamesEnum =
            PageNamesEnum.PAGE_FAVORITES

    }
}
