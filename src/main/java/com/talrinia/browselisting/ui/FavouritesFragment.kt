/*
 * Shows the user's favourite property listings in a RecyclerView, loading them through
 * FavouritesViewModelBase from the server for a logged-in user or from offline LiveData otherwise,
 * and appending inactive favourites once the last page is loaded. Shimmer, progress bar,
 * pull-to-refresh indicator and error view are switched by the LiveData observers in the load
 * methods and by the view-model events arriving in both onObserve overloads. Removing a favourite
 * edits the view model's shared property list, notifies the adapter and posts an accumulating
 * sticky EventBus event that this fragment also consumes. Ids stored in a preference set by
 * addFailedFavouritesToSharedPreference are sent again through toggleFavorite when connectivity
 * returns. Many click and badge hooks are empty open methods for subclasses to override.
 */
package com.talrinia.browselisting.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.events.PropertyFavoriteEvent
import com.talrinia.browselisting.detail.events.PropertyUnFavoriteEvent
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailsActivity
import com.talrinia.browselisting.detailrevision2.PropertyDetailActivityRevision2
import com.talrinia.browselisting.leadsButtonModule.LeadsClickListener
import com.talrinia.browselisting.listing.RecentlyViewedHelper
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.listing.interfaces.SearchClickInterface
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.browselisting.ui.fragments.FavouritesAndSavedSearchFragmentBase
import com.talrinia.browselisting.utils.VerticalRecyclerItemMarginDrawableDecoration
import com.talrinia.browselisting.viewmodel.FavouritesViewModelBase
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.base.InjectableFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.interfaces.HomeInterface
import com.talrinia.common.interfaces.PullToRefreshEnableListener
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.FavouritesModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.ui.dialog.ConfirmationDialog
import com.talrinia.common.util.BaseActionTypeUtils
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.EndlessRecyclerViewScrollListener
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.yalantis.phoenix.PullToRefreshView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A simple [Fragment] subclass.
 */

open class FavouritesFragment<VM: FavouritesViewModelBase> : InjectableFragment<VM, ViewDataBinding>(), PullToRefreshEnableListener, View.OnClickListener, ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * View references below are filled by initViews from mView, so they stay null until
     * onCreateView has run.
     */
    internal var rvFavorites: RecyclerView? = null
    var ivFavScrollBtn: FloatingActionButton? = null
    var mainView: RelativeLayout? = null
    var llErrorLayout: LinearLayout? = null;
    var dismiss: TextView? = null
    /**
     * Created once in initUI; it reads viewModel.propertyInfoList directly, so every change to
     * that list must be followed by a matching notify call on this adapter.
     */
    var listingAdapter: MultiViewListingAdapter? = null
        protected set
    /**
     * Updated by setMenuVisibility and cleared in onPause.
     */
    private var isVisibleToUser = false
    var mView: View? = null
    private var searchImp: SearchClickInterface? = null
    private var homeImpl: HomeInterface? = null
    internal var isLoading = false
    var isUnavailablePropertyImpressionCalled = false
    /**
     * Set in onCreateView to a for-sale query and passed only to the revision 2 detail screen.
     */
    private var agencySearchQueryModel: PropertySearchQueryModel? = null
    protected var mShimmerViewContainer: ShimmerFrameLayout? = null
    var radioGroup: RadioGroup? = null
    protected var pullToRefreshView: PullToRefreshView? = null
    protected open var snackBarAnchor: View? = null

    /**
     * Defaults to false; subclasses override it to make the adapter show the leads button.
     */
    open val isShowLeadsButton: Boolean
        get() = false

    /**
     * Kept so that processFavServerRequest and setUIForInactiveProperties can reset its paging
     * state after a full reload.
     */
    private var scrollListener: EndlessRecyclerViewScrollListener? = null

    /**
     * Leads button click listener
     */
    protected open val leadsClickListener: LeadsClickListener? = null

    /**
     * When false, the progress bar is not shown for progress code 10; pull-to-refresh sets it
     * false, and ON_API_CALL_STOP recomputes it from isShowProgressBar().
     */
    private var isShowProgressBar = true

    /**
     * Add Collector to observe state on contacted Shared flow
     */
    private fun addCollector() {
        // The collection runs in the view lifecycle scope and only while that lifecycle is at
        // least STARTED, so it pauses when the view stops and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.leadsUseCase.contactedSharedFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(FavouritesPropertyCollector(this@FavouritesFragment))
        }
    }

    override fun getLayoutRes(): Int {
        // The layout depends on the bottom navigation flag; both layouts must provide the ids
        // looked up in initViews, or those fields stay null.
        return if(viewModel.isBottomNavEnabled()) R.layout.favourites_fragment_v2 else R.layout.fragment_favourites
    }

    override fun getScreenResId(): Int {
        return R.string.STR_FAVOURITES
    }

    open val filterSearchActivityClassName: Class<out FilterSearchActivity<*>>
        get() = FilterSearchActivity::class.java

    protected open val propertyDetailClassName: Class<out PropertyDetailsActivity<*>>
        get() = PropertyDetailsActivity::class.java

    protected open val propertyDetailRevision2ClassName: Class<out PropertyDetailActivityRevision2<*>>
        get() = PropertyDetailActivityRevision2::class.java

    protected open val propertyDetailRevision3ClassName: Class<out PropertyDetailActivityRevision3<*>>
        get() = PropertyDetailActivityRevision3::class.java

    open val sendEmailClassName: Class<out SendEmailActivity<*>>
        get() = SendEmailActivity::class.java

    /**
     * Overridable factory for the list adapter; the default passes its arguments through unchanged
     * and adds false as the final constructor argument.
     */
    open fun getMultiViewListAdapter(
        context: Context,
        propertyInfos: List<PropertyInfo>,
        mapBoxStaticImageGenerator: MapBoxStaticImageGeneratorBase,
        currencyUtils: CurrencyRepository,
        areaUtils: AreaRepository,
        LFMSearchObj: PropertySearchQueryModel?,
        constraints: BaseFilterConstraints?,
        onClickListener: MultiViewListingAdapter.OnClickListener,
        viewType: ListingAdapterViewTypeEnum,
        enableWhatsApp: Boolean,
        stringResourceFormatter: BaseStringResourceFormatter,
        isShowLeadsButton: Boolean,
        recentlyViewedHelper: RecentlyViewedHelper?
    ): MultiViewListingAdapter =
        MultiViewListingAdapter(
            context,
            propertyInfos,
            mapBoxStaticImageGenerator,
            currencyUtils,
            areaUtils,
            LFMSearchObj,
            constraints,
            onClickListener,
            viewType,
            enableWhatsApp,
            stringResourceFormatter,
            isShowLeadsButton,
            recentlyViewedHelper,
            false
        )

    override fun getViewModel(): Class<VM> {
        // Returns FavouritesViewModelBase whatever VM is, through an unchecked cast.
        return FavouritesViewModelBase::class.java as Class<VM>
    }

    /**
     * Must run after mView is set, since initViews reads every view from it; onCreateView assigns
     * mView first and then calls this.
     */
    protected open fun initUI() {
        try {
            // initializing views
            initViews()
            // by default keep error view gone
            setErrorViewVisibility(false)
            (rvFavorites?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            val viewTypeEnum =
                if (resources.getBoolean(R.bool.is_fat_card_enabled)) ListingAdapterViewTypeEnum.VIEW_TYPE_FAT_CARD
                else ListingAdapterViewTypeEnum.VIEW_TYPE_VERTICAL

            // The adapter is built around viewModel.propertyInfoList itself, not a copy, so later
            // additions and removals on that list show up after the matching notify call.
            listingAdapter = getMultiViewListAdapter(requireContext(),
                viewModel.propertyInfoList,
                viewModel.mapBoxStaticImageGenerator,
                viewModel.currencyRepository,
                viewModel.areaRepository,
                null,
                viewModel.getAreaUnitConstraints(),
                object : MultiViewListingAdapter.OnClickListener {
                    // Active properties go through the confirmation or snack-bar path; inactive
                    // ones are removed at once without asking.
                    override fun onFavoriteClick(propertyInfo: PropertyInfo, favStatus: Boolean, position: Int) {
                        if (propertyInfo.isActiveProperty) {
                            showDialogUnfavoriteProperty(propertyInfo, favStatus, position)
                        } else {
                            removePropertyFromFavorites(propertyInfo)
                        }
                    }

                    override fun onItemClick(
                        position: Int,
                        propertyInfo: PropertyInfo,
                        thumb: View,
                        viewTypeEnum: ListingAdapterViewTypeEnum,
                        view: View,
                        favStatus: Int
                    ) {
                        // Nothing happens unless the host is a BaseActivity and it reports the
                        // view as already interacted; any other host makes this false.
                        val alreadyInteracted = (activity as? BaseActivity<*, *>)?.isAlreadyInteracted(view) == true
                        if (alreadyInteracted) {
                            viewModel.logPropertyDetailEvent(propertyInfo, position)
                            // Detail screen choice, in priority order: the remote config flag
                            // opens revision 3 with a one-item list, otherwise the revision 2
                            // resource flag opens revision 2 with a parsed UI model, otherwise the
                            // original detail screen; all use the same request code.
                            if (viewModel.firebaseRemoteConfig().getBoolean("rail_offerdetail_enabled")) {
                                val propertyInfos = ArrayList<PropertyInfo>()
                                propertyInfos.add(propertyInfo)
                                PropertyDetailActivityRevision3.startActivityForResultFromFragment(
                                    this@FavouritesFragment,
                                    propertyInfos,
                                    null,
                                    FavouritesFragment::class.java.canonicalName,
                                    position,
                                    REQUEST_CODE_FAVOURITE_PROPERTY_DETAIL,
                                    propertyDetailRevision3ClassName,
                                    favStatus != 0,
                                    false,
                                    false,
                                    propertyInfo.externalID
                                )
                            } else if (resources.getBoolean(R.bool.is_property_detail_revision_2)) {
                                val propertyInfoUI =
                                    PropertyInfoParser.parsePropertyInfoToUIModel(
                                        propertyInfo,
                                        context,
                                        false
                                    )
                                PropertyDetailActivityRevision2.openActivityForResultFromFragment(
                                    this@FavouritesFragment,
                                    propertyInfoUI,
                                    thumb,
                                    REQUEST_CODE_FAVOURITE_PROPERTY_DETAIL,
                                    FavouritesFragment::class.java.name,
                                    position, false,
                                    agencySearchQueryModel,
                                    propertyDetailRevision2ClassName
                                )
                            } else {
                                PropertyDetailsActivity.startActivityForResultFromFragment(
                                    this@FavouritesFragment,
                                    propertyInfo,
                                    thumb,
                                    null,
                                    FavouritesFragment::class.java.canonicalName,
                                    position,
                                    REQUEST_CODE_FAVOURITE_PROPERTY_DETAIL,
                                    propertyDetailClassName
                                )
                            }
                            viewModel.logViewDetailsEvent(propertyInfo, position)
                        }
                    }
                    override fun onOffPlanBadgeClick(propertyInfo: PropertyInfo, position: Int) {
                        onOffPlanBadgeClicked(propertyInfo, position)
                    }

                    override fun onHistoryBadgeClick(
                        propertyInfo: PropertyInfo,
                        position: Int,
                        pageNamesEnum: PageNamesEnum
                    ) {
                        // The page name given by the adapter is ignored and PAGE_FAVORITES is
                        // always passed.
                        onDLDHistoryBadgeClick(
                            propertyInfo,
                            position,
                            PageNamesEnum.PAGE_FAVORITES)
                    }

                    override fun onBookNowClicked(propertyInfo: PropertyInfo, position: Int) {
                        bookNowButtonClicked(propertyInfo, position)
                    }

                    override fun logLastImageSwipeEvent(
                        propertyInfo: PropertyInfo,
                        listingPosition: Int,
                        imageCount: Int
                    ) {
                        viewModel.lastImageSwipeEvent(propertyInfo, listingPosition, imageCount)
                    }

                    override fun logMorePhotosEvent(
                        propertyInfo: PropertyInfo,
                        listingPosition: Int,
                        moreImagesCount: Int
                    ) {
                        viewModel.morePhotosEvent(propertyInfo, listingPosition, moreImagesCount)
                    }

                    override fun onTruCheckBadgeClick(propertyInfo: PropertyInfo, buttonId: Int) {
                        onTruCheckBadgeClicked(propertyInfo, buttonId)
                    }

                    override fun onViewedContactedBadgeClick(
                        propertyInfo: PropertyInfo,
                        displayDate: String,
                        truCheckKey: Int
                    ) {
                        onViewedContactedBadgeClicked(
                            propertyInfo, displayDate, truCheckKey)
                    }

                    override fun onViewStoryBadgeClick(propertyInfo: PropertyInfo) {
                        openTruBrokerStories(propertyInfo)
                    }

                    override fun onShareTruBrokerClicked(propertyInfo: PropertyInfo) {
                        logTruBrokerAchievementShare(propertyInfo)
                    }

                    override fun onPaymentInfoIconClicked(propertyInfo: PropertyInfo) {
                        viewModel.logPaymentInfoIconClickedEvent(propertyInfo)
                    }

                    override fun onPaymentBottomSheetDismiss(propertyInfo: PropertyInfo) {
                        viewModel.logPaymentBottomSheetDismissEvent(propertyInfo)
                    }

                    override fun onTruBrokerBadgeClick(propertyInfo: PropertyInfo): String {
                        logTruBrokerBadgeClick(propertyInfo)
                        // Returns the current user id, or an empty string when no user id is set.
                        return viewModel.userManager.userId ?: ""
                    }
                },
                viewTypeEnum,
                viewModel.firebaseRemoteConfig().getBoolean("enable_whatsapp_lead"),
                viewModel.stringResourceFormatter,
                isShowLeadsButton,
                viewModel.leadsUseCase.recentlyViewedHelper
            )
            listingAdapter?.setLeadsButtonClickListener(leadsClickListener)

            rvFavorites?.let { recyclerView ->
                val layoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.layoutManager = layoutManager
                // The margin decoration is added only when the remote config bottom navigation
                // flag is on; its two non-zero values come from the minus 22 and 10 sdp
                // dimensions.
                if (viewModel.firebaseRemoteConfig().getBoolean("is_bottom_navigation_enabled")) {
                    recyclerView.addItemDecoration(
                        VerticalRecyclerItemMarginDrawableDecoration(
                            0,
                            0,
                            0,
                            0,
                            recyclerView.resources.getDimension(R.dimen._minus22sdp).toInt(),
                            recyclerView.resources.getDimension(R.dimen._10sdp).toInt(),
                            null
                        )
                    )
                }
                recyclerView.adapter = listingAdapter
                // on scroll listener
                scrollListener = FavouritesEndlessScrollListener(this@FavouritesFragment, recyclerView, layoutManager)
                recyclerView.addOnScrollListener(scrollListener!!)
            }

            ivFavScrollBtn?.setOnClickListener {
                viewModel.logBackToTopFavouritesEvent()
                rvFavorites?.let {
                    val lls = it.layoutManager as LinearLayoutManager
                    val firstCompletelyVisibleItemPosition =
                            lls.findFirstVisibleItemPosition()

                    // A long smooth scroll is shortened by jumping first: from a first visible
                    // position of 57 the list jumps to 10 and then animates to 0, while from 15 it
                    // animates straight to 0. The position used is the first visible item, which
                    // may be partly shown.
                    if (firstCompletelyVisibleItemPosition >= 20) {
                        it.scrollToPosition(10)
                    }
                    it.smoothScrollToPosition(0)
                }
            }

            // The error view's action button starts out routed to onClick; setErrorViewVisibility
            // may later replace this listener in bottom navigation mode.
            errorViewHelper.setActionButtonListener(this)

            // A pull-to-refresh suppresses the progress bar, since the pull indicator already
            // shows loading, and clears the inactive-loaded flag before reloading inactive ids and
            // then favourites.
            pullToRefreshView?.setOnRefreshListener {
                isShowProgressBar = false
                viewModel.isInactivePropertiesLoaded = false
                loadInactiveFavIds()
                loadFavoritePropertyIds()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Empty hooks below are called from the adapter listener in initUI; subclasses override them
     * to react to the matching click.
     */
    protected open fun bookNowButtonClicked(propertyInfo: PropertyInfo, viewType: Int){

    }

    protected open fun onTruCheckBadgeClicked(propertyInfo: PropertyInfo, buttonId: Int) {

    }

    protected open fun onViewedContactedBadgeClicked(
        propertyInfo: PropertyInfo,
        displayDate: String,
        truCheckKey: Int
    ) {

    }

    protected open fun onOffPlanBadgeClicked(propertyInfo: PropertyInfo, position: Int) {

    }

    protected open fun onDLDHistoryBadgeClick(
        propertyInfo: PropertyInfo,
        position: Int,
        pageNamesEnum: PageNamesEnum
    ) {

    }

    protected open fun openTruBrokerStories(propertyInfo: PropertyInfo) {

    }

    protected open fun logTruBrokerAchievementShare(propertyInfo: PropertyInfo) {
    }

    protected open fun logTruBrokerBadgeClick(propertyInfo: PropertyInfo){

    }

    /**
     * Empty by default; subclasses that show a shimmer are expected to set mShimmerViewContainer
     * here, which refreshData and onCreateView call.
     */
    open fun setupShimmerLayout(view: View?) {

    }

    private fun initViews() {
        // Each lookup returns null when the current layout lacks the id, and later uses are all
        // null-safe.
        snackBarAnchor = mView?.findViewById<View>(R.id.snack_bar_anchor)
        pullToRefreshView = mView?.findViewById(R.id.pull_to_refresh)
        rvFavorites = mView?.findViewById(R.id.recycler_favourites)
        ivFavScrollBtn = mView?.findViewById(R.id.iv_fav_scroll)
        mainView = mView?.findViewById(R.id.main_view)
        llErrorLayout = mView?.findViewById(R.id.ll_error_container)
        dismiss = mView?.findViewById(R.id.tv_dismiss_error)
        // Dismissing hides the error container at once and then plays a one-second slide-out
        // animation on it.
        dismiss?.setOnClickListener{
            llErrorLayout?.visibility = View.GONE
            llErrorLayout?.let {
                val anim: Animation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_down)
                anim.duration = 1000
                it.startAnimation(anim)
            }
        }
        // The radio group belongs to the parent fragment and is found only when the parent is a
        // FavouritesAndSavedSearchFragmentBase; otherwise it stays null and padding changes are
        // skipped.
        radioGroup = (parentFragment as? FavouritesAndSavedSearchFragmentBase<*>)?.radioGroup
    }

    fun addPaddingToRadioGroup(){
        // Bottom padding is 0 when the list is at the top and cannot scroll up, and 15 sdp
        // otherwise; with no recycler the comparison is false, so the 15 sdp value is used.
        val padding = if (rvFavorites?.canScrollVertically(-1)?.not() == true) {
            0
        } else {
            resources.getDimensionPixelSize(R.dimen._15sdp)
        }
        radioGroup?.let {
            it.setPadding(it.paddingLeft, it.paddingTop,
                it.paddingRight, padding)
        }
    }

    internal fun isViewShimmer(show: Boolean) {
        // Does nothing when offline, when detached (context is checked before resources, which
        // needs an attached context), when the shimmer resource flag is off, or when no shimmer
        // container was set.
        if (viewModel.isConnectedToInternet() && context != null && resources.getBoolean(R.bool.is_show_shimmer)
            ) {
            mShimmerViewContainer?.let {
                if (show) {
                    it.visibility = View.VISIBLE
                    it.startShimmer()
                } else {
                    it.stopShimmer()
                    it.visibility = View.GONE
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 2001 reloads the offline favourites; the
        // detail-screen request code is not handled here.
        if(resultCode == Activity.RESULT_OK && requestCode == 2001) {
            loadFavoriteForNonLoggedInUser()
        }
    }

    /**
     * Without internet the error path runs and nothing is requested; otherwise a missing user id
     * selects the offline source and a present one the server source.
     */
    private fun loadFavoritePropertyIds() {
        if(!viewModel.isConnectedToInternet()){
            onNoInternetConnection()
        }else{
            if (viewModel.userManager.userId == null) {
                loadFavoriteForNonLoggedInUser()
            } else {
                loadFavoriteForLoggedInUser()
            }
        }
    }

    /**
     * load favorite results for logged in user
     */
    private fun loadFavoriteForLoggedInUser() {
        // Returns early once an observer is attached, so repeated calls from pull-to-refresh,
        // resume or events never add a second observer; later emissions of the same LiveData reach
        // the one already registered.
        if (viewModel.getFavouriteModelLiveData().hasObservers()) return

        // When the view lifecycle owner is not available, getLifeCycleOwner returns null and the
        // method returns without observing.
        viewModel.getFavouriteModelLiveData().observe(getLifeCycleOwner() ?: return) { result ->
            if (result is ApiLoading) {
                // Shimmer is shown only while the first page loads, so later pages do not cover
                // the existing list.
                if (viewModel.pageNumber == 0) isViewShimmer(true)
            } else if (result is ApiSuccess<*>) {
                // The success payload is stored as the favourites model list before the empty
                // check, so an empty response also clears the stored models.
                viewModel.favoritesModelsList = result.data as List<FavouritesModel>

                val propertyInfoObjects = result.data as List<*>
                if (propertyInfoObjects.isEmpty()) {
                    viewModel.setPropertyInfoList(mutableListOf())
                    onNoDataReceived()
                    return@observe
                }

                processFavServerRequest()
            } else if (result is ApiError && result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                ivFavScrollBtn?.visibility = View.GONE
                onNoInternetConnection()
                isViewShimmer(false)
            } else if (result is ApiError && result.error == ErrorResponseEnum.NO_DATA_RECEIVED) {
                if (viewModel.propertyInfoList.isEmpty()) {
                    isViewShimmer(true)
                }
                viewModel.propertyInfoList.clear()
                viewModel.isInactivePropertiesLoaded = true
                getInactivePropertyInfoObjects()
            }
        }
    }

    /**
     * load favorite results for non logged-in user
     */
    private fun loadFavoriteForNonLoggedInUser() {
        // Same single-observer guard as the logged-in path; a null LiveData makes the check false
        // and the observe call below a no-op.
        if (viewModel.getOfflineFavouriteModelLiveData()?.hasObservers() == true) return
        val lifecycleOwner = getLifeCycleOwner() ?: return
        viewModel.getOfflineFavouriteModelLiveData()?.observe(lifecycleOwner) { offlineResult ->
            if (viewModel.userManager.userId != null) return@observe
            // Assumes every offline emission is an ApiSuccess holding a list; another result type
            // throws a ClassCastException.
            val favouriteModels = (offlineResult as ApiSuccess<*>).data as List<FavouritesModel>
            if (favouriteModels.isEmpty()) {
                onNoDataReceived()
            } else {
                if (viewModel.userManager.userId == null) {
                    (favouriteModels as MutableList<FavouritesModel>).reverse()
                }
                viewModel.favoritesModelsList = favouriteModels

                processFavServerRequest()
            }
        }
    }

    private fun processFavServerRequest() {
        // Every non-empty result is marked as favourite, stored as the shared list, sorted and
        // shown, and the paging state is reset to page 0 before the adapter is fully refreshed.
        viewModel.processFavouritesListingRequest(true).observe(viewLifecycleOwner, Observer { propertyInfos ->
            if (propertyInfos.isNotEmpty()) {
                propertyInfos.forEach { element ->
                    element.isFavourite = true
                }
                viewModel.setPropertyInfoList(propertyInfos as MutableList<PropertyInfo>)

                viewModel.sortList()

                rvFavorites?.visibility = View.VISIBLE
                // The slide-in layout animation is installed once, only for fat cards, and only if
                // none is set yet.
                if (this@FavouritesFragment.resources.getBoolean(R.bool.is_fat_card_enabled) && rvFavorites?.layoutAnimation == null) {
                    val controller =
                        AnimationUtils.loadLayoutAnimation(this@FavouritesFragment.context, R.anim.recycler_slide_in)
                    rvFavorites?.layoutAnimation = controller
                }
                setErrorViewVisibility(false)
                viewModel.pageNumber = 0
                scrollListener?.resetState()

                hideProgress()
                isViewShimmer(false)
                pullToRefreshView?.setRefreshing(false)
                listingAdapter?.notifyDataSetChanged()

                // After the last page of active favourites, a logged-in user gets inactive
                // favourites appended by getInactivePropertyInfoObjects; logged-out users never
                // do.
                if (viewModel.isLastPageLoaded()) {
                    val userId = viewModel.userManager.userId
                    if (!userId.isNullOrBlank()) {
                        viewModel.isInactivePropertiesLoaded = true
                        getInactivePropertyInfoObjects()
                    }
                }
            } else {
                viewModel.setPropertyInfoList(mutableListOf())
                onNoDataReceived()
            }
        })
    }

    /**
     * The recycler is hidden and the error view shown only on page 0, so a failure while paging
     * keeps the loaded list visible; the if on the next line covers only the visibility change.
     */
    open fun onNoInternetConnection() {
        pullToRefreshView?.setRefreshing(false)

        if (viewModel.pageNumber == 0)
        rvFavorites?.visibility = View.GONE
        hideProgress()
        errorViewHelper.setError(context, ErrorResponse.Builder(ErrorResponseEnum.NO_INTERNET_CONNECTION).build())
        if (viewModel.pageNumber == 0) setErrorViewVisibility(true)
    }

    /**
     * Stops all loading indicators; the empty-favourites error replaces the list only when the
     * shared list is empty, so a failure after items are loaded leaves them on screen.
     */
    internal fun onNoDataReceived() {
        isViewShimmer(false)
        pullToRefreshView?.setRefreshing(false)
        hideProgress()
        if (viewModel.propertyInfoList.size == 0) {
            ivFavScrollBtn?.visibility = View.GONE
            errorViewHelper.setError(context, getFavouritesErrorResponseBuilder().build())
            setErrorViewVisibility(true)
            rvFavorites?.visibility = View.GONE
        }
    }

    private fun getFavouritesErrorResponseBuilder(): ErrorResponse.Builder {
        // Conditions are checked in order, so bottom navigation mode takes its drawable even when
        // the revision 2 error is also enabled; otherwise the builder has no custom drawable.
        return when {
            viewModel.isBottomNavEnabled() -> {
                ErrorResponse.Builder(ErrorResponseEnum.NO_FAVOURITES)
                    .resourceId(R.drawable.ic_no_favourites_error)
            }
            viewModel.isNoFavouriteErrorRev2() -> {
                ErrorResponse.Builder(ErrorResponseEnum.NO_FAVOURITES)
                    .resourceId(R.drawable.ic_no_favourites_error_rev_2)
            }
            else -> {
                ErrorResponse.Builder(ErrorResponseEnum.NO_FAVOURITES)
            }
        }
    }

    fun setErrorViewVisibility(visible: Boolean) {
        when {
            !visible -> {
                // make error view gone
                errorViewHelper.setErrorViewVisibility(View.GONE)
            }
            // In bottom navigation mode any error other than no internet, compared by resource id,
            // gets the search button layout and a listener that replaces the one set in initUI.
            // That listener starts a new search through the subclass hook or the host's search
            // interface.
            viewModel.isBottomNavEnabled() -> {
                errorViewHelper.setActionButtonVisibility(View.VISIBLE)
                if (errorViewHelper.errorEnum?.resourceId != ErrorResponseEnum.NO_INTERNET_CONNECTION.resourceId) {
                    errorViewHelper.setSearchButtonLayout(this@FavouritesFragment.context)
                    errorViewHelper.setActionButtonListener {
                        if (viewModel.isTruEstimateBottomNavEnabled()) {
                            startNewSearchClick()
                        } else {
                            searchImp?.onSearchClick(false)
                        }
                    }
                }
                errorViewHelper.setErrorViewVisibility(View.VISIBLE)
            }
            else -> { //make error view visible
                errorViewHelper.setActionButtonVisibility(View.VISIBLE)
                errorViewHelper.setErrorViewVisibility(View.VISIBLE)
            }
        }
    }

    protected open fun startNewSearchClick(){

    }

    /**
     * Overload that carries a progress code; only code 10 toggles the progress bar and recycler,
     * and only while isShowProgressBar is true.
     */
    override fun onObserve(event: ViewModelEventsEnum, progressCode: Int, extras: Any?) {
        super.onObserve(event, progressCode, extras)
        when (event) {
            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                onNoInternetConnection()
                isViewShimmer(false)
            }
            ViewModelEventsEnum.ON_NO_DATA_RECEIVED,
            ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> {
                onNoDataReceived()
                isViewShimmer(false)
            }
            ViewModelEventsEnum.ON_API_CALL_START -> {
                if (progressCode == 10 && isShowProgressBar) {
                    showProgress()
                    rvFavorites?.visibility = View.GONE
                    setErrorViewVisibility(false)
                    isViewShimmer(true)
                }
            }
            ViewModelEventsEnum.ON_API_CALL_STOP -> {
                // After a pull-to-refresh the progress bar is hidden for code 10; in every other
                // case the shimmer is stopped instead. The flag is then recomputed so the next
                // normal load shows progress again.
                if(!isShowProgressBar && progressCode == 10) {
                    hideProgress()
                }
                else {
                    isViewShimmer(false)
                }
                isShowProgressBar = isShowProgressBar()
                pullToRefreshView?.setRefreshing(false)
            }
            else -> {
            }
        }
    }

    private fun getLifeCycleOwner(): LifecycleOwner? {
        // viewLifecycleOwner throws when the fragment has no view; that case returns null so
        // callers can skip observing.
        return try { viewLifecycleOwner } catch (ex: Exception) { null }
    }

    private fun disablePullToRefresh() {
        if (isLoggedOutUserMarkFavoritesEnabled()) {
            pullToRefreshView?.setRefreshing(false)
            pullToRefreshView?.setEnabled(false)
        }
    }

    /**
     * True only for a logged-out user when the resource allows favourites without login; only then
     * do the events below stop the shimmer.
     */
    private fun isLoggedOutUserMarkFavoritesEnabled(): Boolean {
        return (viewModel.userManager.userId == null
                && context?.resources?.getBoolean(R.bool.is_show_favourites_without_login) == true)
    }

    /**
     * Overload without a progress code: failures and empty responses both lead to the empty-state
     * check, and the shimmer is stopped only in logged-out favourites mode.
     */
    override fun onObserve(event: ViewModelEventsEnum, extras: Any?) {
        super.onObserve(event, extras)
        when (event) {
            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                onNoInternetConnection()
                isViewShimmer(false)
            }
            ViewModelEventsEnum.ON_NO_DATA_RECEIVED -> {
                onNoDataReceived()
                if (isLoggedOutUserMarkFavoritesEnabled()) {
                    isViewShimmer(false)
                }
            }
            ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> {
                onNoDataReceived()

                if (isLoggedOutUserMarkFavoritesEnabled()) {
                    isViewShimmer(false)
                }
            }
            ViewModelEventsEnum.ON_API_CALL_STOP -> {
                hideProgress()
                pullToRefreshView?.setRefreshing(false)

                if (isLoggedOutUserMarkFavoritesEnabled()) {
                    isViewShimmer(false)
                }
            }
            else -> {
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity's interfaces are captured if it implements them; otherwise they stay
        // null, and clicks that use them fall back or do nothing.
        if (context is HomeInterface) {
            homeImpl = context
        }
        if (context is SearchClickInterface) {
            searchImp = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called here because isAdded is already true in onCreate; the value depends on the
        // shimmer resource flag.
        isShowProgressBar = isShowProgressBar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        mView = view
        // A toolbar is set up only when the inflated layout contains one of type Toolbar.
        val toolbar = mView?.findViewById<View>(R.id.layout_toolbar) as? Toolbar
        if (toolbar != null) {
            setUpToolbar(toolbar, getString(R.string.STR_FAVOURITES), R.color.toolbar_bg_color, false, null)
        }
        // The UI must exist before loading so that results have an adapter and views to update;
        // inactive ids are requested before the favourites themselves.
        initUI()
        loadInactiveFavIds()

        // When the view model wants updates on resume, loading is left to onResume so the list is
        // not requested twice on first display.
        if (!viewModel.shouldUpdateFavouritesOnResume()) {
            loadFavoritePropertyIds()
        }

        if (viewModel.isConnectedToInternet()){
            setupShimmerLayout(mView)
        }
        this.agencySearchQueryModel = PropertySearchQueryModel(PurposeEnum.for_sale.value, "")
        // Collection needs the view lifecycle, so it starts only after the view has been created.
        addCollector() // observe state on Contacted Shared flow
        return mView
    }

    private fun loadInactiveFavIds() {
        if (resources.getBoolean(R.bool.is_show_unavailable_listings)) {
            viewModel.getInactiveFavouriteIds()
        }
    }

    fun onDataReceived() {
        // This sets the refresh indicator to false, as the other data paths do.
        pullToRefreshView?.setRefreshing(false)
        rvFavorites?.visibility = View.VISIBLE
        hideProgress()
        // The empty-favourites error is set and then hidden only when the remote bottom navigation
        // flag is off.
        if(!viewModel.firebaseRemoteConfig().getBoolean("is_bottom_navigation_enabled")) {
            errorViewHelper.setError(context, getFavouritesErrorResponseBuilder().build())
            setErrorViewVisibility(false)
        }
    }

    /**
     * Unlike onDataReceived, always sets the plain no-favourites error before hiding the error
     * view, and leaves the pull indicator alone.
     */
    fun onDataReceivedV2() {
        rvFavorites?.visibility = View.VISIBLE
        errorViewHelper.setError(context, ErrorResponse.Builder(ErrorResponseEnum.NO_FAVOURITES).build())
        setErrorViewVisibility(false)
        hideProgress()
    }

    override fun onEnablePullToRefresh(isVisible: Boolean) {
        pullToRefreshView?.setEnabled(isVisible)
    }

    /**
     * Registered in onStart as a sticky subscriber, so a favourite event posted while this
     * fragment was stopped is delivered on the next start. After 600 ms the sticky event is
     * cleared and the whole list is reloaded.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFavoriteEvent(propertyFavorite: PropertyFavoriteEvent?) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            EventBus.getDefault().removeStickyEvent(
                PropertyFavoriteEvent::class.java
            )
            // If any property is added as favorites then we need to load all listing from server again
            loadFavoritePropertyIds()
        }, 600)
    }

    override fun onClick(view: View) { // Trying a new search or reloading data from server
        // Search-type errors open a new search through the home interface, or else open the filter
        // search screen and finish the current activity; retry errors, matched by the button's
        // text, hide the error and refresh; anything else goes home.
        if (errorViewHelper.errorEnum != null && errorViewHelper.errorEnum.actionType == BaseActionTypeUtils.ActionValues.ACTION_TYPE_SEARCH_PROPERTIES) {
            if (homeImpl != null) {
                homeImpl!!.naviagate(R.string.new_search)
            } else if (activity != null) {
                FilterSearchActivity.open(requireActivity(),
                    PropertySearchQueryModel.getDefaultQueryModel(),
                    false, true, true, false, null,
                    FavouritesFragment::class.java.name, false, "",
                    filterSearchActivityClassName)
                activity?.finish()
            }
        } else if (errorViewHelper.actionButtonText == getString(R.string.STR_RETRY) || errorViewHelper.actionButtonText == getString(R.string.STR_SEARCH_RETRY)) {
            errorViewHelper.setErrorViewVisibility(View.GONE)
            refreshData(true)
        } else {
            homeImpl?.naviagate(R.string.home)
        }
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            // On reconnect each id in the pending preference set is sent again, and only an
            // ApiSuccess removes it from the set; failed ids stay for the next reconnect.
            val favIdSet = viewModel.preferenceHandler.preference.getKeySet(FAVOURITE_SET)
            val favIdList = favIdSet?.toList() ?: listOf()
            for (externalId in favIdList) {
                val addedResultLiveData = viewModel.toggleFavorite(externalId, false)
                // Each observer is tied to the fragment's own lifecycle, not the view's, and is
                // added anew for every id on every reconnect.
                addedResultLiveData.observe(this, Observer { baseApiResultData ->
                    if (baseApiResultData is ApiSuccess<*>) removeFavouriteIdFromPreferenceHandler(externalId)
                })
            }
        }
    }

    /**
     * Reads the stored set, removes the one id and writes the rest back; a missing set writes
     * null.
     */
    private fun removeFavouriteIdFromPreferenceHandler(propertyId: String) {
        //remove favourite id's from shared preference
        val favIdSet = viewModel.preferenceHandler.preference.getKeySet(FAVOURITE_SET)?.toMutableList()
        favIdSet?.remove(propertyId)
        viewModel.preferenceHandler.preference.setKeySet(FAVOURITE_SET, favIdSet)
    }

    override fun onResume() {
        super.onResume()
        mShimmerViewContainer?.startShimmer()
        // The connectivity listener is held only between onResume and onPause.
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        val shouldUpdateFavouritesOnResume = viewModel.shouldUpdateFavouritesOnResume()

        if (shouldUpdateFavouritesOnResume) {
            loadFavoritePropertyIds()
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus delivery, sticky events included, happens only between onStart and onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        ConnectivityReceiver.setConnectivityReceiverListener(null)
        mShimmerViewContainer?.stopShimmer()
        mShimmerViewContainer?.visibility = View.GONE
        isVisibleToUser = false
    }

    override fun setMenuVisibility(isVisibleToUser: Boolean) {
        super.setMenuVisibility(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
    }

    open fun showRemoveFavoriteSnackBar(propertyInfo: PropertyInfo,
                                   propertyId: String,
                                   position: Int) {
        //No impl required
    }

    /**
     * A success appends only properties whose externalID is not already in the shared list. For
     * example, with 5 items shown and 4 returned, one of them a duplicate, 3 are added and the
     * adapter is told of 3 inserts starting at position 5.
     */
    internal fun getInactivePropertyInfoObjects() {
        viewModel.getPropertyInfosAgainstIdsForInactiveFavourites().observe(viewLifecycleOwner, Observer { it ->
            when (it) {
                is ApiSuccess -> {
                    setUIForInactiveProperties()
                    // The insert range assumes the adapter's item count matches the list size
                    // before the addition; a null adapter counts as 0.
                    val previousLength = listingAdapter?.itemCount
                    viewModel.propertyInfoList.addAll((it.data as List<PropertyInfo>).filter { new ->
                        viewModel.propertyInfoList.all { old -> old.externalID != new.externalID }
                    })
                    listingAdapter?.notifyItemRangeInserted(previousLength ?: 0, viewModel.propertyInfoList.size - (previousLength ?: 0))
                }
                is ApiError -> {
                    when (it.error) {
                        ErrorResponseEnum.NO_DATA_RECEIVED,
                        ErrorResponseEnum.API_REQUEST_FAILURE -> {
                            onNoDataReceived()
                        }
                        ErrorResponseEnum.NO_INTERNET_CONNECTION -> {
                            ivFavScrollBtn?.visibility = View.GONE
                            onNoInternetConnection()
                            isViewShimmer(false)
                        }
                        else -> { }
                    }
                }
                is ApiLoading, null -> { }
            }
        })
    }

    /**
     * Unlike onFavoriteEvent, the sticky event is cleared immediately while the removal runs 600
     * ms later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUnFavoriteEvent(propertyUnFavoriteEvent: PropertyUnFavoriteEvent) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if (viewModel.propertyInfoList.size > 0) {
                val iterator = viewModel.propertyInfoList.iterator()
                // The index is stepped back after each removal so notifyItemRemoved gets the
                // current adapter position. With [A, B, C] and ids A and B, A is removed at 0, B
                // then also sits at 0 and is removed there, and C stays at 0.
                var i = -1
                for (item in iterator) {
                    i++
                    if (propertyUnFavoriteEvent.externalId.contains(item.externalID)) {
                        iterator.remove()
                        listingAdapter?.notifyItemRemoved(i)
                        // later items have shifted up by one
                        i--
                    }
                }
                // Emptying the list this way shows the no-favourites state.
                if (viewModel.propertyInfoList.size == 0) {
                    onNoDataReceived()
                }
            }
        }, 600)
        EventBus.getDefault().removeStickyEvent(
            PropertyUnFavoriteEvent::class.java
        )
    }

    /**
     * Clears the shared list and the inactive-loaded flag, then reloads from scratch; the shimmer
     * is created first if no container exists yet.
     */
    fun refreshData(showProgress: Boolean) {
        if (mShimmerViewContainer == null) {
            setupShimmerLayout(mView)
        }
        ivFavScrollBtn?.visibility = View.GONE
        viewModel.isInactivePropertiesLoaded = false
        viewModel.propertyInfoList.clear()

        isViewShimmer(showProgress)
        listingAdapter?.let {
            // Inactive listings are shown only when the resource allows them and a non-blank user
            // id exists.
            it.setShouldShowInactiveListings(resources.getBoolean(R.bool.is_show_unavailable_listings) && !viewModel.userManager.userId.isNullOrBlank())
            it.notifyDataSetChanged()
        }

        loadInactiveFavIds()
        loadFavoritePropertyIds()
    }


    /**
     * Appends the id to the pending set in preferences, creating the set when none is stored;
     * onNetworkConnectionChanged retries these ids.
     */
    internal fun addFailedFavouritesToSharedPreference(externalID: String) {
        val favIds = viewModel.preferenceHandler.preference.getKeySet(FAVOURITE_SET)
        val pendingFavouritesSet = favIds?.toMutableList() ?: mutableListOf()
        pendingFavouritesSet.add(externalID)
        viewModel.preferenceHandler.preference.setKeySet(FAVOURITE_SET, pendingFavouritesSet)
    }

    internal fun removePropertyFromFavorites(propertyInfoObj: PropertyInfo) {
        // The toggle result is handed to a FavouritesRemoveResultHandler built for this fragment
        // and property, observed on the view lifecycle.
        viewModel.toggleFavorite(propertyInfoObj.externalID, false)
                .observe(viewLifecycleOwner, FavouritesRemoveResultHandler(this@FavouritesFragment, propertyInfoObj)::invoke)
    }

    /**
     * The position must be a valid index in the shared list, or removeAt throws. The sticky event
     * posted here is also picked up by this fragment's onUnFavoriteEvent.
     */
    internal fun removeObjectFromList(position: Int, propertyInfoObj: PropertyInfo) {
        viewModel.propertyInfoList.removeAt(position)
        listingAdapter?.notifyItemRemoved(position)
        logUnFavouritePropEvent()
        postPropertyUnFavoriteEvent(propertyInfoObj.externalID)

        // Inactive properties additionally notify the position and report the removal to the view
        // model.
        if (!propertyInfoObj.isActiveProperty) {
            if (position >= 0) listingAdapter?.notifyItemChange(position)
            viewModel.removePropertyEvent(propertyInfoObj)
        }
    }

    protected open fun logUnFavouritePropEvent() {
    }

    /**
     * Adds the id to any sticky unfavourite event still pending instead of replacing it, so
     * removals of A and then B before the event is consumed post one event holding both ids.
     */
    private fun postPropertyUnFavoriteEvent(externalId: String) {
        val existingSticky = EventBus.getDefault()
            .getStickyEvent(PropertyUnFavoriteEvent::class.java)
        val stickyEvent =
            existingSticky ?: PropertyUnFavoriteEvent(arrayListOf())
        stickyEvent.externalId.add(externalId)
        EventBus.getDefault().postSticky(stickyEvent)
    }


    private fun showDialogUnfavoriteProperty(
        propertyInfoObj: PropertyInfo, isFavoriteTick: Boolean,
        position: Int
    ) {
        // A confirmation dialog appears only when the snack-bar resource is false; when it is
        // true, or when there is no context, the property is removed immediately.
        if (context?.resources?.getBoolean(R.bool.enable_snack_bar_favorites) == false) {
            val confirmationDialog = ConfirmationDialog(
                activity, getString(R.string.STR_DELETE_FAVOURITE),
                FavouritesUnfavoriteDialogCallback(position, this@FavouritesFragment, propertyInfoObj))
            confirmationDialog.show()
        } else {
            removePropertyFromFavorites(propertyInfoObj)
        }
    }

    /**
     * Same view reset as a successful active load, but the slide-in layout animation is installed
     * regardless of the fat-card flag.
     */
    fun setUIForInactiveProperties() {
        rvFavorites?.visibility = View.VISIBLE
        if (rvFavorites?.layoutAnimation == null) {
            val controller =
                AnimationUtils.loadLayoutAnimation(this@FavouritesFragment.context, R.anim.recycler_slide_in)
            rvFavorites?.layoutAnimation = controller
        }
        setErrorViewVisibility(false)
        viewModel.pageNumber = 0
        scrollListener?.resetState()
        hideProgress()
        isViewShimmer(false)
        pullToRefreshView?.setRefreshing(false)

    }

    private fun isShowProgressBar() : Boolean {
        // Progress bar mode applies only while attached and when shimmer is disabled by resources.
        return isAdded && !resources.getBoolean(R.bool.is_show_shimmer)
    }

    /**
     * Re-enables pull-to-refresh and reloads favourites after a 300 ms delay on the main thread.
     */
    fun updateFavoritesListing() {
        enablePullToRefresh()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            loadFavoritePropertyIds()
        }, 300)
    }

    fun enablePullToRefresh() {
        pullToRefreshView?.isEnabled = true
    }

    companion object {
        /**
         * Preference key for the ids whose favourite toggle is pending, shared by the add, remove
         * and reconnect code.
         */
        const val FAVOURITE_SET = "favourites_set"
        /**
         * Request code for every detail screen opened from this list.
         */
        private const val REQUEST_CODE_FAVOURITE_PROPERTY_DETAIL = 111
        private const val REQUEST_CODE_SEARCH_PROPERTIES = 222
        const val TAG = "FavouritesFragment"
    }
}
