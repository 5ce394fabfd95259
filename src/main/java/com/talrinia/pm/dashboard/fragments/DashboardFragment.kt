/*
 * Builds a seller dashboard as one RecyclerView whose adapter list holds six rows at fixed
 * positions: a TruBroker banner, listing stats, performance stats, quota or credit stats, an agent
 * performance banner and recent listings. When the view is created, the rows are first filled with
 * loading or banner states. View model fetches then start, and LiveData observers replace each row
 * in place with the state they receive and notify that position. Row clicks come back through
 * adapter lambdas and listener interfaces, and many navigation targets are empty open hooks for
 * subclasses. The shared adapter item list and the view model's adInfo carry state between these
 * steps, so the call order in onViewCreated matters.
 */
package com.talrinia.pm.dashboard.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.InteractedFromEnums
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.interfaces.OnSuccessListener
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.ui.dialog.ConfirmationDialog
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.common.util.Event
import com.talrinia.pm.R
import com.talrinia.pm.dashboard.adapter.SellerHomeDashboardAdapter
import com.talrinia.pm.dashboard.enums.DashboardViewStatesEnum
import com.talrinia.pm.dashboard.models.AutoRenewalResponseModel
import com.talrinia.pm.dashboard.models.performance.PerformanceStatsModel
import com.talrinia.pm.dashboard.viewmodels.DashboardViewModel
import com.talrinia.pm.dashboard.viewmodels.StreakPopupType
import com.talrinia.pm.dashboard.viewmodels.ViewState
import com.talrinia.pm.graphs.ui.activity.PerformanceGraphActivity
import com.talrinia.pm.interfaces.OnMyAdsClick
import com.talrinia.pm.mylistings.bottomsheets.AdActionsBottomsheetRevision2
import com.talrinia.pm.mylistings.bottomsheets.DeleteReasonsBottomSheet
import com.talrinia.pm.mylistings.utils.DateTimeUtil
import com.talrinia.pm.trubroker.bottomsheets.EarnTruPointBottomSheet
import com.talrinia.pm.trubroker.bottomsheets.LearnMoreBottomSheet
import com.talrinia.pm.trubroker.bottomsheets.StartYourJourneyBottomSheet
import com.talrinia.pm.trubroker.popup.BrokenStreakPopUp
import com.talrinia.pm.trubroker.popup.StreakPopUp
import com.talrinia.pm.trubroker.presentation.activity.TruBrokerActivity
import com.talrinia.pm.ui.viewholders.AgentPerformanceTruBrokerCallBackListener
import com.talrinia.pm.ui.viewholders.TruBrokerBannerCallBackListener
import com.talrinia.pm.utils.ViewUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import kotlinx.coroutines.launch

import kotlin.math.abs

/**
 * Generic over the view model type so subclasses can supply a subtype. The class implements the
 * banner, journey, learn-more and broken-streak callbacks and passes itself as the listener to
 * those sheets and to the adapter.
 */
open class DashboardFragment<VM : DashboardViewModel> : BaseFragment<VM, ViewDataBinding>(),
    TruBrokerBannerCallBackListener, AgentPerformanceTruBrokerCallBackListener,
    StartYourJourneyBottomSheet.StartYourJourneyCallbackListener,
    LearnMoreBottomSheet.LearnMoreCallBackListener, BrokenStreakPopUp.BrokenStreakPopUpCallbackListener {

    var collapsingToolBarLayout: CollapsingToolbarLayout? = null
    var appBar: AppBarLayout? = null
    var parentLayout: CoordinatorLayout? = null
    var rootLayout: ImageButton? = null
    var modeSwitch: AppCompatImageView? = null
    var toolbar: Toolbar? = null
    /**
     * Last app bar collapse fraction seen by the offset listener, from 0 when fully expanded to 1
     * when fully collapsed. Repeated identical offsets are skipped by comparing against it.
     */
    var previousScroll = 0f
    var previousOffset = 0f

    var leftPadding = 0
    var topBottomPadding = 0
    var rightPadding = 0
    var heightDiff = 0
    var elevation = 0f

    private var recyclerViewDashboard: RecyclerView? = null
    /**
     * Its items list is addressed by the index constants in the companion object, so every row
     * must be present before any observer calls set on it.
     */
    protected var dashboardAdapter: SellerHomeDashboardAdapter? = null
    /**
     * Created in initViews; until then showSnackbar does nothing because of the safe call.
     */
    private var customErrorSnackHelper: CustomErrorSnackHelper? = null


    override fun getLayoutRes() = R.layout.fragment_dashboard
    /**
     * Always returns the base DashboardViewModel class, cast unchecked to Class<VM>.
     */
    override fun getViewModel(): Class<VM> {
        return DashboardViewModel::class.java as Class<VM>
    }

    override fun getStatusBarBgColor(): Int {
        return R.color.black
    }

    open fun initViews(view: View) {
        // Snackbars shown through this helper last three seconds (3 * 1000 ms).
        customErrorSnackHelper = CustomErrorSnackHelper(view, false, duration = 3 * 1000L, false)
        appBar = view.findViewById(R.id.seller_appbar)
        parentLayout = view.findViewById(R.id.parent_layout)
        recyclerViewDashboard = view.findViewById(R.id.rv_dashboard)
        // The header is inflated into appBar, so it must run after the lookup above.
        initHeader()
    }

    /**
     * Asks for confirmation through showDeletePropertyDialog and calls the delete API only on a
     * positive answer with a non-null ad. An exception while building the dialog shows an error
     * toast instead.
     */
    open fun onPropertyDeleteClick(moreInfoModel: AdInfo?) {
        try {
            val deleteTitle = getString(R.string.STR_DELETE_PROPERTY)
            showDeletePropertyDialog(activity, deleteTitle, object : OnSuccessListener {
                override fun onOperationSuccess(success: Boolean, message: String?) {
                    if (success) {
                        moreInfoModel?.let {
                            deleteListingApiCall(moreInfoModel)
                        }
                    }
                }

            })


        } catch (e: Exception) {
            Toast.makeText(
                context,
                resources.getString(R.string.message_error_fetching),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * Does nothing for a null ad. Otherwise it sends the URL from the view model as plain text
     * through the system chooser, using the same string as subject and chooser title.
     */
    private fun onShareAdListing(info: AdInfo?) {
        info?.let {
            val vm = viewModel as DashboardViewModel
            val shareUrl = vm.getSharePropertyUrl(info)
            val subject = getString(R.string.STR_SHARE_MSG_2)
            val whatsAppIntent = Intent()
            whatsAppIntent.action = Intent.ACTION_SEND
            whatsAppIntent.putExtra(Intent.EXTRA_TEXT, shareUrl)
            whatsAppIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            whatsAppIntent.type = "text/plain"
            val shareIntent = Intent.createChooser(whatsAppIntent, subject)
            startActivity(shareIntent)
        }
    }

    open fun openUpgradeAdBottomSheet(info: AdInfo) {

    }

    private fun openLeadDetailsBottomSheet(info: AdInfo) {
        LeadsDetailBottomSheet.openLeadsDetailBottomSheet(
            requireActivity().supportFragmentManager,
            info
        )
    }

    /**
     * Routes edit, delete, share and booking actions from the sheet to this fragment; click, hide
     * and upload are ignored here. Delete goes through proceedToDelete, which asks for a reason
     * instead of showing the confirmation dialog.
     */
    private fun openMoreActionBottomsheet(info: AdInfo) {
        val moreActionsBottomsheet= AdActionsBottomsheetRevision2(context, info, object :
            OnMyAdsClick {
            override fun onEdit(info: AdInfo?) = onEditAd(info)
            override fun onDelete(info: AdInfo?) = proceedToDelete(info)
            override fun onShare(info: AdInfo?) = onShareAdListing(info)
            override fun onBooking(info: AdInfo?) = onBookingAd(info)
            override fun onClick(info: AdInfo?) {}
            override fun onHide(info: AdInfo?) {}
            override fun onUpload(info: AdInfo?) {}
        })
        moreActionsBottomsheet.show()
    }

    /**
     * Each add at an index equal to the current size appends. Positions 1 to 5 therefore line up
     * with the constants only if index 0 was already added by observeViewModel and the adds run in
     * ascending order; adding out of order would throw or shift rows.
     */
    private fun addLoadingItems() {
        val loadingListingStats = ViewState.Loading(DashboardViewStatesEnum.LISTING_STATS_LOADING)
        val loadingPerformanceStats =
            ViewState.Loading(DashboardViewStatesEnum.PERFORMANCE_STATS_LOADING)
        val loadingCredits = ViewState.Loading(DashboardViewStatesEnum.CREDIT_STATS_LOADING)
        val loadingQuota = ViewState.Loading(DashboardViewStatesEnum.QUOTA_STATS_LOADING)
        val loadingListings = ViewState.Loading(DashboardViewStatesEnum.LISTINGS_LOADING)

        dashboardAdapter?.items?.let { list ->
            // Add items in ascending order of position
            list.add(LISTING_STATS_INDEX, loadingListingStats)  // 1
            list.add(PERFORMANCE_STATS_INDEX, loadingPerformanceStats)  // 2
            // Credit users get the credit placeholder and quota users the quota placeholder at the
            // same position, matching which LiveData observeViewModel listens to.
            if(!viewModel.isCreditUser())
                list.add(QUOTA_CREDITS_STATS_INDEX, loadingQuota) // 3
            else
                list.add(QUOTA_CREDITS_STATS_INDEX, loadingCredits) // 3

            // Add agent performance trubroker banner
            if (viewModel.getTrubrokerStartDate().isNullOrEmpty()) {
                list.add(
                    AGENT_PERFORMANCE_TRUBROKER_INDEX,
                    ViewState.Error(DashboardViewStatesEnum.AGENT_PERFORMANCE_TRUBROKER_EMPTY_BANNER)
                )
            } else {
                list.add(
                    AGENT_PERFORMANCE_TRUBROKER_INDEX,
                    ViewState.Success(viewModel.getAgentPerformanceTruBrokerData())
                )
            }

            list.add(LISTINGS_INDEX, loadingListings) // 5

        }

        // Runs on every view creation; whether a popup shows depends only on what isShowStreak
        // returns.
        checkTrubrokerStreakPopUp()

    }

    /**
     * Shows the streak popup with the user's streak and name, or the broken-streak popup with the
     * stored shown flag, profile score, package status and active ad count, passing this fragment
     * as its callback. Any other value shows nothing.
     */
    private fun checkTrubrokerStreakPopUp() {
        when(viewModel.isShowStreak()) {
            StreakPopupType.STREAK_POPUP -> {
                val streak = viewModel.getStreak()
                val name = viewModel.userManager.name
                StreakPopUp(streak, name).show(childFragmentManager , StreakPopUp::class.java.simpleName)
            }
            StreakPopupType.BROKEN_STREAK_POPUP -> {
                val truBrokerStreakPopUpDisplayed = viewModel.preferenceHandler.getTruBrokerStreakShown(viewModel.getUserId())
                val isProfileComplete = viewModel.getProfileCompletionScore()
                val isUserQualifyForTruBroker = viewModel.isPackageUser()
                val activeAdsCount = viewModel.getActiveListings()

                BrokenStreakPopUp(truBrokerStreakPopUpDisplayed, isProfileComplete, isUserQualifyForTruBroker, activeAdsCount, this).show(childFragmentManager, BrokenStreakPopUp::class.java.simpleName)
            }
            else -> {}
        }
    }

    private fun getUserListings() {
        val vm = viewModel as DashboardViewModel
        vm.getRecentListings()
    }

    private fun getUserCredits() {
        val vm = viewModel as DashboardViewModel
        vm.getCreditStats()
    }

    private fun getUserQuota() {
        val vm = viewModel as DashboardViewModel
        vm.getUserQuotaStats()
    }

    /**
     * Requests stats for the last seven days, passing the first and last entries of the list from
     * DateTimeUtil as the range bounds.
     */
    private fun getPerformanceStats() {
        val daysDate = DateTimeUtil.getLastDaysDates(PERFORMANCE_STATS_DAYS_COUNT)
        val vm = viewModel as DashboardViewModel
        vm.getPerformanceStats(daysDate.first(), daysDate.last())
    }

    private fun getListingStats() {
        val vm = viewModel as DashboardViewModel
        vm.getListingStats()
    }

    /**
     * Passes the whole list of dates rather than just its ends. Called only after performance
     * stats arrive successfully.
     */
    private fun getPerformanceGraphs() {
        val daysDate = DateTimeUtil.getLastDaysDates(PERFORMANCE_STATS_DAYS_COUNT)
        val vm = viewModel as DashboardViewModel
        vm.getGraphsData(daysDate)
    }

    private fun initHeader() {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot true, inflate returns appBar itself, so the toolbar lookup below
        // searches the whole app bar.
        val header = inflater.inflate(R.layout.row_seller_home_header_new, appBar, true)
        toolbar = header?.findViewById(R.id.seller_home_toolbar)
        setHeaderTitle()
        if (Configuration.getLanguageEnum(viewModel.preferenceHandler).value != LanguageEnum.PRIMARY_LANGUAGE.value) {
            resources.getDimension(R.dimen._26sdp)
        }
        topBottomPadding = resources.getDimension(R.dimen._15sdp).toInt()
        heightDiff = resources.getDimension(R.dimen._13sdp).toInt()
        resources.getDimension(R.dimen._12ssp)
        resources.getDimension(R.dimen._8ssp)
        // On high-resolution devices, heightDiff is raised from the _13sdp to the _15sdp
        // dimension.
        if (ViewUtils.isHighResolutionDevice(context)) {
            resources.getDimension(R.dimen._7ssp)
            resources.getDimension(R.dimen._5ssp)
            heightDiff = resources.getDimension(R.dimen._15sdp).toInt()
        }
        appBar?.addOnOffsetChangedListener { appBar: AppBarLayout, offset: Int ->
            val scroll: Float = abs(offset).toFloat() / appBar.totalScrollRange
            if (previousScroll == scroll) {
                return@addOnOffsetChangedListener
            }
            previousScroll = scroll
        }
    }

    /**
     * Refetches every section whenever the fragment is shown again and the device is online. The
     * existing rows are not reset to loading, so old data stays until new states arrive.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (viewModel.isConnectedToInternet() && !hidden)
            makeApiCalls()
    }

    /**
     * Each call only starts a request; results arrive through the LiveData observers set up in
     * observeViewModel.
     */
    private fun makeApiCalls() {
        getListingStats()
        getPerformanceStats()
        updateCreditDetails()
        getUserListings()
        getCurrentUserData()
    }

    /**
     * Takes the same credit or quota branch as the placeholder and the observer, so the result
     * lands in the row observed for this user type.
     */
    fun updateCreditDetails() {
        if (viewModel.isCreditUser())
            getUserCredits()
        else
            getUserQuota()
    }

    fun getCurrentUserData() {
        // Runs in the fragment's lifecycleScope, so the call is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            viewModel.getCurrentUser()
        }
    }

    private fun observeViewModel() {

        // Uses the opposite test to the agent performance row: with a start date this row shows
        // the empty banner, and without one it shows the banner data. The two TruBroker rows
        // therefore swap roles on the same value.
        if (!viewModel.getTrubrokerStartDate().isNullOrEmpty()) {
            dashboardAdapter?.items?.add(
                TRUBROKER_BANNER_INDEX,
                ViewState.Error(DashboardViewStatesEnum.TRUBROKER_EMPTY_BANNER)
            )
        } else {
            dashboardAdapter?.items?.add(
                TRUBROKER_BANNER_INDEX,
                ViewState.Success(viewModel.getTruBrokerBannerData())
            )
        }

        // Observers are registered before addLoadingItems runs. LiveData delivers only once the
        // view lifecycle is started, which happens after onViewCreated has filled all six rows, so
        // set never hits a missing index on that path.
        viewModel.listingStatsLiveData
            .observe(viewLifecycleOwner) { list ->
                dashboardAdapter?.items?.set(LISTING_STATS_INDEX, list)
                dashboardAdapter?.notifyItemChanged(LISTING_STATS_INDEX)
            }
        viewModel.perfStatsLiveData.observe(viewLifecycleOwner) { list ->
            dashboardAdapter?.items?.set(PERFORMANCE_STATS_INDEX, list)
            dashboardAdapter?.notifyItemChanged(PERFORMANCE_STATS_INDEX)
            // Graph data is fetched only after the stats succeed, chaining one request on the
            // other.
            if (list is ViewState.Success) {
                getPerformanceGraphs()
            }
        }

        viewModel.performanceGraphLiveData.observe(viewLifecycleOwner) { list ->
            if (list is ViewState.Success) {
                dashboardAdapter?.updateGraphStats(list)
                // Passing a payload lets the adapter rebind the stats row partially with the graph
                // data stored by updateGraphStats, keeping the stats state already set there.
                dashboardAdapter?.notifyItemChanged(PERFORMANCE_STATS_INDEX, false)
            }
        }

        // Only one of the two LiveData is observed, chosen once at view creation. Results for the
        // other user type never reach the row.
        if (viewModel.isCreditUser())
            viewModel.creditsStatsLiveData.observe(viewLifecycleOwner) { list ->
                dashboardAdapter?.items?.set(QUOTA_CREDITS_STATS_INDEX, list)
                dashboardAdapter?.notifyItemChanged(QUOTA_CREDITS_STATS_INDEX)
            }
        else {
            viewModel.quotaStatsLiveData.observe(viewLifecycleOwner) { list ->
                dashboardAdapter?.items?.set(QUOTA_CREDITS_STATS_INDEX, list)
                dashboardAdapter?.notifyItemChanged(QUOTA_CREDITS_STATS_INDEX)
            }
        }


        viewModel.listingsLiveData.observe(viewLifecycleOwner) { list ->
            dashboardAdapter?.items?.set(LISTINGS_INDEX, list)
            dashboardAdapter?.notifyItemChanged(LISTINGS_INDEX)
        }

    }

    private fun setupRecyclerView() {
        // Starts with an empty list; rows are added later by observeViewModel and addLoadingItems.
        // The fragment is passed twice, once for each banner listener interface.
        dashboardAdapter = SellerHomeDashboardAdapter(
            mutableListOf(),
            !viewModel.isCreditUser(),
            viewModel.isPackageUser(),
            viewModel.selectedTabIndex,
            viewModel.preferenceHandler,
            viewModel.currencyRepository,
            this,
            this
        )
        recyclerViewDashboard?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // With no animator, each notifyItemChanged redraws the row at once.
            itemAnimator = null // disables item animations
            adapter = dashboardAdapter
        }
    }

    /**
     * Order matters: the adapter must exist before callbacks and rows are attached. Index 0 is
     * added in observeViewModel before addLoadingItems adds indices 1 to 5, and requests start
     * last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        setupRecyclerView()
        setupCallbacks()
        observeViewModel()
        addLoadingItems()
        makeApiCalls()
    }

    private fun setupCallbacks() {
        // View-all opens the graph screen only when the payload is a PerformanceStatsModel.
        // Listing stats and listings both open the listings screen.
        dashboardAdapter?.viewAllClickListener = { actionType, data ->
            if (actionType == DashboardViewStatesEnum.PERFORMANCE_STATS_VIEW.value) {
                if (data.data is PerformanceStatsModel) {
                    activity?.let {
                        PerformanceGraphActivity.open(
                            it,
                            data.data as PerformanceStatsModel
                        )
                    }
                }
            } else if (actionType == DashboardViewStatesEnum.LISTING_STATS_VIEW.value || actionType == DashboardViewStatesEnum.LISTINGS_VIEW.value) {
                openMyListingsFragment()
            }
        }
        // Stores the tab in the view model, which setupRecyclerView reads when it builds a new
        // adapter, so a rebuilt view starts on the same tab.
        dashboardAdapter?.onPerformanceStatTabSelected = { tabPosition ->
            viewModel.selectedTabIndex = tabPosition
            dashboardAdapter?.updateSelectedTabIndex(tabPosition)
        }

        dashboardAdapter?.onViewCreditSummary = {
            openCreditConsumptionLogActivity()
        }

        // Saves the clicked ad in viewModel.adInfo before dispatching, because the auto-renew flow
        // later reads it to update and redraw that ad. Unknown action strings are ignored.
        dashboardAdapter?.onPropertyClick = { getData, actionItem, _, position ->
            viewModel.adInfo = getData
            when (actionItem) {
                "ITEM_CLICK" -> {
                    openPropertyDetailActivityRevision2(getData)
                }

                "POST_AN_AD" -> {
                    openPostAdActivity()
                }

                "LISTING_HEALTH" -> {
                    openListingHealthBottomSheet(getData)
                }

                "ON_LEAD_COUNT_DETAILS" -> {
                    openLeadDetailsBottomSheet(getData) // Open Leads bottom sheet
                }

                "UPGRADE_LISTING" -> {
                    openUpgradeAdBottomSheet(getData)
                }

                "AD_MORE_ACTION" -> {
                    openMoreActionBottomsheet(getData)
                }
                "ENABLE_AUTO_RENEW_LISTING"-> {
                    updateAutoRenew(true)
                }

                "DISABLE_AUTO_RENEW_LISTING"-> {
                    updateAutoRenew(false)
                }
            }
        }

        dashboardAdapter?.onViewPackages = {
            openPackagesActivity()
        }
    }

    /**
     * Confirming runs the update; dismissing rebinds the listings row so it is drawn again from
     * the ad's unchanged data.
     */
    private fun updateAutoRenew(isEnable: Boolean) {
        AutoRenewIntimationBottomSheet.openAutoRenewIntimationBottomSheet(requireActivity().supportFragmentManager, isEnable, {
            processUpdateAutoRenewal(isEnable)
        }, {
            dashboardAdapter?.notifyItemChanged(LISTINGS_INDEX)
        }, false)
    }

    /**
     * Each call observes a fresh LiveData from the view model for the view's lifetime. Only a
     * success with the success flag true changes the ad. A success with the flag false shows
     * nothing, and other statuses such as loading are ignored.
     */
    private fun processUpdateAutoRenewal(isEnable : Boolean) {

        val resultLiveData = viewModel.updateAutoRenewal(isEnable) as LiveData<Resource<AutoRenewalResponseModel?>>

        resultLiveData.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    if (result.data?.success == true) {
                        viewModel.updateRenewalStatus(result.data)
                        val message = result.data?.message ?: getString(R.string.str_applied)
                        showSnackbar(message, false)
                        // Updates the cached ad so the listings row, rebound with it as payload,
                        // shows the new auto-renew state.
                        viewModel.adInfo?.isAutoRenewalOn = isEnable
                        dashboardAdapter?.notifyItemChanged(LISTINGS_INDEX, viewModel.adInfo)
                    }
                }

                Status.NO_INTERNET -> {
                    showSnackbar(
                        getString(R.string.no_internet_connection_found),
                        true
                    )
                    // Rebinds with the ad unchanged, so the row shows its previous auto-renew
                    // state.
                    dashboardAdapter?.notifyItemChanged(LISTINGS_INDEX, viewModel.adInfo)
                }

                Status.ERROR -> {

                    showSnackbar(
                        result.message ?: getString(R.string.str_quick_delete_server_error),
                        true
                    )
                    dashboardAdapter?.notifyItemChanged(LISTINGS_INDEX, viewModel.adInfo)
                }

                else -> {}
            }
        }

    }

    /**
     * Falls back to the for-sale purpose when the ad or its purpose is null. The chosen reason is
     * stored in the view model before the delete call starts.
     */
    private fun proceedToDelete(info: AdInfo?) {
        DeleteReasonsBottomSheet.askForDeleteListingReasons(
            activity?.supportFragmentManager,
            purposeId = info?.purposeId ?: PurposeEnum.for_sale.id,
            { deleteReason ->
                viewModel.selectedDeletionReason = deleteReason
                info?.let {
                    deleteListingApiCall(it)
                }
            })
    }

    private fun deleteListingApiCall(moreInfoModel: AdInfo) {

        val vm = viewModel as DashboardViewModel

        val liveData = vm.deleteListingAd(moreInfoModel.propertyId)
        liveData.observe(viewLifecycleOwner) { resource: Event<Resource<Any?>> ->
            val data = resource.contentIfNotHandled
            if (data != null && data.isError) {

                val msg =
                    data.message ?: resources.getString(R.string.STR_SERVER_NOT_REACHABLE_ERROR)
                showSnackbar(msg, true)

            } else {

                val message =
                    data?.message
                        ?: resources.getString(R.string.lbl_deactivated_successfully)
                showSnackbar(message, false)
                // Reloads recent listings so the listings row is fetched again after the delete.
                getUserListings()
            }
        }
    }

    open fun showDeletePropertyDialog(
        activity: Activity?,
        deleteTitle: String?,
        onSuccessListener: OnSuccessListener
    ) {

        // The positive button reports success with an empty message and the negative button does
        // nothing, so the listener runs only on confirm.
        ConfirmationDialog(activity, deleteTitle,
            object : ConfirmationDialog.ConfirmationDialogCallBack {
                override fun onDialogPositiveButtonResponse() {
                    onSuccessListener.onOperationSuccess(true, "")
                }

                override fun onDialogNegativeButton() {

                }
            }).show()
    }

    open fun setHeaderTitle() {

    }

    fun showSnackbar(msg: String,isError : Boolean) {

        customErrorSnackHelper?.showSnack(msg,isError)
    }


    // ============================== Dashboard fragment basic method for subclass override  ======================
    // These are to be overridden by subclasses

    open fun openMoreFragment() {
    }

    open fun showCreditsExpiry() {
    }

    /**
     * Linear interpolation: lerp(10f, 20f, 0.25f) gives 10 + 0.25 * 10 = 12.5. A scrollVal outside
     * 0..1 extrapolates.
     */
    fun lerp(startVal: Float, endVal: Float, scrollVal: Float): Float {
        return startVal + scrollVal * (endVal - startVal)
    }

    open fun openPropertyDetailActivityRevision2(moreInfoModel: AdInfo) { }

    open fun onBookingAd(info: AdInfo?) {

    }

    open fun openMyListingsFragment() {
    }

    open fun switchSearchListingHome() {
    }

    open fun openPostAdActivity() {
    }

    open fun onEditAd(info: AdInfo?) {

    }

    open fun openAgentProfileSettingActivity() {
    }

    open fun openPackagesActivity() {
    }

    open fun openCreditConsumptionLogActivity() {
    }

    open fun openProfileCompletionBottomSheet() {
    }

    open fun openListingHealthBottomSheet(moreInfoModel: AdInfo) {
    }

    /**
     * Each TruBroker callback below logs its click event through the view model before opening the
     * matching screen or sheet.
     */
    override fun onEarnTruPointClicked() {
        val vm = viewModel as DashboardViewModel
        vm.logTruPointEarnInfoClickEvent()
        EarnTruPointBottomSheet.openHowToEarnTrupointsBottomSheet(childFragmentManager)
    }

    override fun onViewLeaderBoardClicked() {
        val vm = viewModel as DashboardViewModel
        vm.logViewLeaderBoardClickEvent()
        TruBrokerActivity.openLeaderBoard(requireActivity())
    }

    override fun onViewHistoryClicked() {
        val vm = viewModel as DashboardViewModel
        vm.logViewTruPointsHistoryClickEvent()
        TruBrokerActivity.openAgentTruPointsHistory(
            requireActivity(),
            vm.getUserId()
        )
    }

    override fun onClickHavePackage() {
        openPackagesActivity()
    }

    override fun onClickProfileCompletion() {
        openProfileCompletionBottomSheet()
    }

    /**
     * Three or more active listings open the listings screen; zero to two open ad posting instead,
     * so a count of 2 goes to posting.
     */
    override fun onClickActiveListings() {
        val vm = viewModel as DashboardViewModel
        if (vm.getActiveListings() > 2) {
            openMyListingsFragment()
        } else {
            openPostAdActivity()
        }
    }

    /**
     * Passes this fragment as the callback, so the sheet's callbacks return here.
     */
    override fun onLearnMoreClicked(isEarnPointButtonShown: Boolean) {
        val vm = viewModel as DashboardViewModel
        vm.logLearnMoreClickEvent()
        LearnMoreBottomSheet(
            requireContext(),
            vm.preferenceHandler.getLanguage(),
            isEarnPointButtonShown,
            this
        ).show()
    }

    override fun onStartJourneyClicked(interactedFromEnums: InteractedFromEnums) {
        val vm = viewModel as DashboardViewModel
        vm.logStartYourJourneyClickEvent(interactedFromEnums)
        // Without banner data, the sheet gets a score of 0, package status true and three active
        // listings.
        StartYourJourneyBottomSheet(
            requireContext(),
            vm.getTruBrokerBannerData()?.profileCompletionScore ?: 0,
            vm.getTruBrokerBannerData()?.isPackageUser ?: true,
            vm.getTruBrokerBannerData()?.activeListingCount ?: 3,
            this
        ).show()
    }

    /**
     * Inserting shifts every later row down, so the fixed index constants point at different rows
     * afterwards unless the insert is past LISTINGS_INDEX.
     */
    fun addItemToAdapter(position: Int, item: Any) {
        dashboardAdapter?.items?.add(position, item)
        dashboardAdapter?.notifyItemInserted(position)
    }

    // ===================================== Dashboard fragment basic method for subclass override  =====================


    companion object {

        /**
         * Positions of the dashboard rows in the adapter list. They must stay consecutive from 0
         * because rows are added by index in this order.
         */
        const val TRUBROKER_BANNER_INDEX = 0
        const val LISTING_STATS_INDEX = 1
        const val PERFORMANCE_STATS_INDEX = 2
        const val QUOTA_CREDITS_STATS_INDEX = 3
        const val AGENT_PERFORMANCE_TRUBROKER_INDEX = 4
        const val LISTINGS_INDEX = 5

        /**
         * Number of past days covered by the performance stats and graph requests.
         */
        const val PERFORMANCE_STATS_DAYS_COUNT = 7
        const val LISTING_ITEM_CLICK = 0

    }



}
