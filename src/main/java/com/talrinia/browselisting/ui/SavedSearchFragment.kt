/*
 * Shows the signed-in user's saved searches in a list and lets the user delete, open and edit
 * them. getSavedSearchesList observes the view model's saved-search LiveData and then sends the
 * request. On success it collects location ids and agent ids, fetches the locations and builds a
 * lookup map with setPropertyType. getAgenciesByIds then fetches the agencies, converts the
 * results with SavedSearchHelper, and creates or refreshes the adapter. The adapter callback
 * either confirms and runs a delete request, or opens FilterSearchActivity with a request code
 * that onActivityResult handles. The flags isRefreshing, isShowProgressBar and inFirstLoad are
 * shared between the lifecycle methods, onObserve and the loaders, and they decide whether a
 * blocking progress bar, a shimmer, or nothing is shown.
 */
package com.talrinia.browselisting.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.SavedSearchHelper
import com.talrinia.browselisting.detail.events.LiveDataApiHandleEvent
import com.talrinia.browselisting.listing.interfaces.SearchClickInterface
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.viewmodel.SavedSearchedViewModelBase
import com.talrinia.common.UserManager
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ClassNameEnum
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FlowTypeEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.interfaces.HomeInterface
import com.talrinia.common.interfaces.PullToRefreshEnableListener
import com.talrinia.common.model.Agency
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.ui.dialog.ConfirmationDialog
import com.talrinia.common.util.BaseActionTypeUtils
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.talrinia.common.util.StringUtils
import com.talrinia.networking.models.api6.SavedSearchInfo
import com.facebook.shimmer.ShimmerFrameLayout
import com.yalantis.phoenix.PullToRefreshView
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

open class SavedSearchFragment<VM : SavedSearchedViewModelBase> : BaseFragment<VM, ViewDataBinding>(), View.OnClickListener,
        PullToRefreshEnableListener {
    /**
     * Shimmer placeholder. setupShimmerLayout assigns it again after the ViewStub is inflated, and
     * isViewShimmer, onResume and onPause toggle it.
     */
    private var mShimmerViewContainer: ShimmerFrameLayout? = null
    protected var rvSavedSearch: RecyclerView? = null
    protected var mView: View? = null
    lateinit var userManager: UserManager
    protected var savedSearchAdapter: SavedSearchAdapter? = null
    /**
     * Set from setMenuVisibility and cleared in onPause. onResume checks it together with
     * userVisibleHint to decide whether to reload.
     */
    private var isVisibleToUser: Boolean = false
    private var homeImpl: HomeInterface? = null
    private var searchImp: SearchClickInterface? = null
    /**
     * True from a pull-to-refresh gesture until data or an error arrives. While true,
     * ON_API_CALL_START skips the progress indicator and ON_API_CALL_STOP does not reset
     * isShowProgressBar.
     */
    private var isRefreshing: Boolean = false
    private var loggedOutLayout: View? = null
    protected var pullToRefreshView: PullToRefreshView? = null
        get() = field
    /**
     * True selects the blocking progress bar in showProgressBarView, false selects the shimmer. It
     * starts as the inverse of is_show_saved_search_shimmer, a pull-to-refresh sets it false,
     * refreshData sets it true, and ON_API_CALL_STOP restores it when no refresh is running.
     */
    private var isShowProgressBar: Boolean = true
    /**
     * Filled in onCreate from the "propertySearchQueryModel" argument, which only the one-argument
     * newInstance supplies.
     */
    protected var searchQueryModel: PropertySearchQueryModel? = null
        get() = field
    /**
     * Stays true until the end of the first onResume, so only the first resume can request the
     * shimmer.
     */
    private var inFirstLoad: Boolean = true
    private val propertySearchQueryModelList = ArrayList<PropertySearchQueryModel>()

    /**
     * Always returns the SavedSearchedViewModelBase class cast to VM, whatever type argument is
     * used.
     */
    override fun getViewModel(): Class<VM> {
        return SavedSearchedViewModelBase::class.java as Class<VM>
    }

    /**
     * Passed as the last argument of FilterSearchActivity.open when a saved search is tapped, so
     * subclasses can open their own filter activity.
     */
    protected open val filterSearchActivityClassName: Class<out FilterSearchActivity<*>>
        get() = FilterSearchActivity::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            searchQueryModel = requireArguments().getParcelable("propertySearchQueryModel")
        }
        // With the shimmer resource enabled this starts false, so the first load uses the shimmer
        // instead of the blocking progress bar.
        isShowProgressBar = !resources.getBoolean(R.bool.is_show_saved_search_shimmer)
    }

    /**
     * The layout comes from super.onCreateView, which is why mView is asserted non-null. initUI
     * runs before setupShimmerLayout, and setupShimmerLayout then looks up the shimmer container
     * again once its ViewStub has been inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = super.onCreateView(inflater, container, savedInstanceState)
        val toolbar = mView?.findViewById<Toolbar>(R.id.layout_toolbar)

        toolbar?.let {
            setUpToolbar(it, this.getString(R.string.saved_searches), R.color.toolbar_bg_color, false, null)
        }
        initUI(mView!!)
        setupShimmerLayout()
        return mView!!
    }

    /**
     * Any exception thrown inside the block, including from the view casts or the initial load, is
     * logged and skips the remaining steps of the block.
     */
    protected open fun initUI(view: View) {
        try {
            rvSavedSearch = view.findViewById<View>(R.id.recycler_saved_searches) as RecyclerView
            pullToRefreshView = view.findViewById<View>(R.id.pull_to_refresh) as PullToRefreshView
            errorViewHelper.setActionButtonListener(this)
            loggedOutLayout = mView?.findViewById(R.id.loggedOutStateSavedSearch)
            mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container) as ShimmerFrameLayout

            // A pull-to-refresh loads with isShowShimmer false. The LOADING branch in
            // getSavedSearchesList then leaves the list on screen, and isRefreshing keeps
            // ON_API_CALL_START from showing a progress indicator.
            pullToRefreshView?.setOnRefreshListener {
                isRefreshing = true
                isShowProgressBar = false
                getSavedSearchesList(false)
            }
            decorateList()

            // Searches are loaded here unless they are loaded in onResume
            if (!resources.getBoolean(R.bool.is_load_searches_on_resume_enabled)) {
                getSavedSearchesList(true)
            }
        } catch (e: Exception) {
            Logger.logException(e)
        }

    }

    /**
     * Adds the location to the map under its slugs or its id, and also under its city id
     * when the location is the city itself.
     */
    fun setPropertyType(locationInfo: LocationInfo, map: HashMap<String, LocationInfo>?) {
        // In slug mode the same LocationInfo is stored under both its slug and its L1 slug. For
        // example, slugs "a" and "b" give two keys that point to one object.
        if (resources.getBoolean(R.bool.is_saved_search_location_by_slug)) {
            map?.put(locationInfo.locationSlug, locationInfo)
            map?.put(locationInfo.locationSlugL1, locationInfo)
        } else {
            map?.put(locationInfo.locationId, locationInfo)
        }
        // The extra city key is added only when the location is itself the city, meaning its
        // locationId equals its cityId. When map is null, this step and the puts above it do
        // nothing.
        if (resources.getBoolean(R.bool.has_city_implementation) && locationInfo.locationId == locationInfo.cityId && map != null) {
            map.put(locationInfo.cityId, locationInfo)
        }
    }

    /**
     * Hides both kinds of indicator, because callers do not track which one was shown.
     */
    fun hideProgressBarView() {
        hideProgress()
        isViewShimmer(false)
    }

    /**
     * Does nothing when the fragment is not added, when is_show_shimmer is false, or when the
     * container has not been found.
     */
    private fun isViewShimmer(isShowShimmer: Boolean) {
        if(!isAdded){
            return
        }
        if (context?.resources?.getBoolean(R.bool.is_show_shimmer) == true) {

            if (mShimmerViewContainer != null) {
                if (isShowShimmer) {
                    mShimmerViewContainer!!.visibility = View.VISIBLE
                    mShimmerViewContainer!!.startShimmer()
                } else {
                    mShimmerViewContainer!!.stopShimmer()
                    mShimmerViewContainer!!.visibility = View.GONE
                }
            }
        }
    }

    override fun getScreenResId(): Int {
        return R.string.saved_searches
    }

    override fun getLayoutRes(): Int {
        // Reads viewModel with !!, so the view model must exist before the layout is requested.
        return if (viewModel!!.isSaveSearchRev1Enabled) {
            R.layout.fragment_saved_search_v2
        } else R.layout.fragment_saved_search
    }

    override fun isToNotUseViewBinding(): Boolean {
        return true
    }

    /**
     * After the first inflate the ViewStub is removed from the hierarchy, so a later lookup
     * returns null and nothing is inflated twice.
     */
    private fun setupShimmerLayout() {
        val viewStub = mView?.findViewById<ViewStub>(R.id.viewStubShimmer)
        viewStub?.inflate()
        mShimmerViewContainer = mView?.findViewById(R.id.shimmer_view_container)
    }

    /**
     * When isShowProgressBar is true, showProgress runs and isShowShimmer is ignored. When it is
     * false, isShowShimmer true starts the shimmer and false hides it.
     */
    private fun showProgressBarView(isShowShimmer: Boolean) {
        if (isShowProgressBar)
            showProgress()
        else
            isViewShimmer(isShowShimmer)
    }

    /**
     * The positive button deletes the saved search at the given adapter position, and the negative
     * button only closes the dialog.
     */
    protected fun deleteSavedSearchDialog(position: Int, authKey: String, searchQueryModel: PropertySearchQueryModel) {
        val confirmationDialog = ConfirmationDialog(activity, StringUtils.getStringFromId(context, R.string.STR_DELETE_SAVE_SEARCH),
                object : ConfirmationDialog.ConfirmationDialogCallBack {
                    override fun onDialogPositiveButtonResponse() {
                        deleteSavedSearch(position, searchQueryModel)

                    }

                    override fun onDialogNegativeButton() {

                    }
                })

        confirmationDialog.show()
    }

    /**
     * onSavedSearchDelete runs before the request. The observer handles either a Resource emission
     * by its status, or any other value by checking the event's hasBeenHandled flag. The row is
     * removed only after success, using the position captured when the dialog was opened, and the
     * flag is reset to false afterwards.
     */
    fun deleteSavedSearch(position: Int, searchQueryModel: PropertySearchQueryModel) {
        onSavedSearchDelete()
        showProgress()
        val liveDataApiHandleEvent = LiveDataApiHandleEvent()
        viewModel!!.processDeleteSavedSearchRequest(searchQueryModel.id, liveDataApiHandleEvent)?.observe(viewLifecycleOwner, { any ->
            if (any is Resource<*>) {
                any.let {
                    when (it.status) {
                        Status.NO_INTERNET -> handleErrorView(ErrorResponseEnum.NO_INTERNET_CONNECTION, R.string.error_screen_no_internet_message)
                        Status.SUCCESS -> {
                            rvSavedSearch?.visibility = View.VISIBLE
                            hideProgress()
                            onSavedSearchDeleteSuccess()
                            // The adapter row is removed only after the server reports success, so
                            // a failed delete leaves the list unchanged.
                            deleteSavedSearch(position)
                            liveDataApiHandleEvent.setHasBeenHandled(false)
                        }
                        else -> {
                            // Every status other than NO_INTERNET and SUCCESS hides the indicators
                            // and shows the server-unreachable error.
                            hideProgressBarView()
                            handleErrorView(ErrorResponseEnum.API_REQUEST_FAILURE, R.string.STR_SERVER_NOT_REACHABLE_ERROR)
                        }
                    }

                }
            } else {
                // For a non-Resource emission, the row is removed only if the event was marked
                // handled.
                hideProgress()
                if (liveDataApiHandleEvent.hasBeenHandled) {
                    onSavedSearchDeleteSuccess()
                    deleteSavedSearch(position)
                    liveDataApiHandleEvent.setHasBeenHandled(false)
                }
            }
        })
    }

    /**
     * Removes the row locally, and once the adapter is empty it switches to the no-saved-search
     * error view.
     */
    private fun deleteSavedSearch(position: Int) {
        savedSearchAdapter?.let {
            it.removeItem(position)
            if (it.itemCount == 0) {
                handleErrorView(ErrorResponseEnum.NO_SAVED_SEARCH, R.string.STR_NO_SAVED_SEARCH)
            }
        }

    }

    private fun decorateList() {
        rvSavedSearch?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The divider is added only when the resource enables it and the rev1 card style is off.
        if(resources.getBoolean(R.bool.show_divider_saved_search) && !viewModel!!.isSaveSearchRev1CardEnabled) {
            rvSavedSearch?.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        }
    }

    /**
     * Collects location ids without duplicates, keeping first-seen order. For example, categories
     * "12,34" and "34,56" with cityId "7" (and city support on) give [12, 34, 56, 7]. Parts are
     * split on commas without trimming, so "12, 34" yields " 34".
     */
    private fun getLocationIdsToFetch(searchInfos: List<SavedSearchInfo>): List<String> {
        val locationIds = ArrayList<String>()

        for (savedSearch in searchInfos) {
            val locationIdsAsStr = savedSearch.category
            if (!locationIdsAsStr.isNullOrBlank()) {
                for (locId in locationIdsAsStr.split(",")) {
                    if (!locationIds.contains(locId)) {
                        locationIds.add(locId)
                    }
                }
            }

            // city id
            if (resources.getBoolean(R.bool.has_city_implementation)) {
                if (!savedSearch.cityId.isNullOrBlank() && !locationIds.contains(savedSearch.cityId)) {
                    locationIds.add(savedSearch.cityId.toString())
                }
            }
        }

        return locationIds
    }

    /**
     * Collects agent ids the same way. For example, "3,4" and "4,5" give [3, 4, 5], and a null or
     * blank agentId adds nothing.
     */
    private fun getAgenciesIdsToFetch(searchInfos: List<SavedSearchInfo>): List<String> {
        val agentIds = ArrayList<String>()

        for (savedSearch in searchInfos) {
            val agentIdStr = savedSearch.agentId
            if (!agentIdStr.isNullOrBlank()) {
                for (agentId in agentIdStr.split(",")) {
                    if (!agentIds.contains(agentId)) {
                        agentIds.add(agentId)
                    }
                }
            }
        }

        return agentIds

    }

    /**
     * Reverses the caller's list in place when isReverseOrder is set, so the list object passed in
     * is reordered too. Without agent ids it fills the list straight away. Otherwise it waits for
     * the agency lookup, and it fills the list even on a non-network error.
     */
    fun getAgenciesByIds(savedSearchInfoList: List<SavedSearchInfo>, agentIds: List<String>?,
                         agencyHashMap: HashMap<String, Agency>,
                         locationInfoMap: HashMap<String, LocationInfo>) {

        //reverse order of saved searches items
        if (viewModel!!.isReverseOrder()) {
            Collections.reverse(savedSearchInfoList)
        }
        // When there are no agent ids, no agency request is made. The first load creates the
        // adapter and later loads replace its data.
        if (agentIds.isNullOrEmpty()) {
            hideProgressBarView()
            pullToRefreshView?.isRefreshing = false
            if (savedSearchAdapter == null) {
                // The casts require the saved-search list to be an ArrayList at runtime, otherwise
                // they throw ClassCastException.
                val convertList = SavedSearchHelper.convertSavedSearchesQueryModelList(savedSearchInfoList as ArrayList<SavedSearchInfo>,
                        locationInfoMap, viewModel!!.currencyRepository, viewModel!!.areaRepository,
                        context, userManager.userId, viewModel!!.preferenceHandler, viewModel!!.propertyTypesRepository)
                setSavedSearchAdapter(convertList, savedSearchInfoList)
            } else {
                savedSearchAdapter?.updateDataSet(savedSearchInfoList as ArrayList<SavedSearchInfo>,
                        SavedSearchHelper.convertSavedSearchesQueryModelList(savedSearchInfoList as ArrayList<SavedSearchInfo>,
                                locationInfoMap, viewModel!!.currencyRepository, viewModel!!.areaRepository,
                                context, userManager.userId,
                                viewModel!!.preferenceHandler, viewModel!!.propertyTypesRepository) as ArrayList<PropertySearchQueryModel>)
            }
            return
        }
        // Each emission hides the indicators. A success fills agencyHashMap keyed by each agency's
        // externalID and then builds or updates the list.
        viewModel?.getAgenciesByIdsDynamic(agentIds)
                ?.observe(viewLifecycleOwner, { result ->
                    hideProgressBarView()
                    if (result is ApiSuccess<*>) {
                        val agencies = result.data as List<Agency>
                        for (i in agencies.indices) {
                            // Every returned agency must have an externalID, because !! throws on
                            // null.
                            agencyHashMap[agencies[i].externalID!!] = agencies[i]
                        }
                        pullToRefreshView?.isRefreshing = false
                        if (savedSearchAdapter == null) {
                            val convertList = SavedSearchHelper.convertSavedSearchesQueryModelList(savedSearchInfoList as ArrayList<SavedSearchInfo>,
                                    locationInfoMap, viewModel!!.currencyRepository, viewModel!!.areaRepository, context,
                                    userManager.userId, viewModel!!.preferenceHandler, viewModel!!.propertyTypesRepository)
                            setSavedSearchAdapter(convertList, savedSearchInfoList)
                        } else {
                            savedSearchAdapter?.updateDataSet(savedSearchInfoList as ArrayList<SavedSearchInfo>,
                                    SavedSearchHelper.convertSavedSearchesQueryModelList(savedSearchInfoList as ArrayList<SavedSearchInfo>, locationInfoMap,
                                            viewModel!!.currencyRepository, viewModel!!.areaRepository, context, userManager.userId, viewModel!!.preferenceHandler,
                                            viewModel!!.propertyTypesRepository) as ArrayList<PropertySearchQueryModel>)
                        }
                    } else if (result is ApiError) {
                        // With no connection only the error view is shown. Any other error still
                        // builds the list, without the agency results.
                        if (result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {

                            handleErrorView(ErrorResponseEnum.NO_INTERNET_CONNECTION, R.string.error_screen_no_internet_message)

                        } else {
                            hideProgressBarView()
                            pullToRefreshView?.isRefreshing = false
                            if (savedSearchAdapter == null) {
                                val convertList = SavedSearchHelper.convertSavedSearchesQueryModelList(savedSearchInfoList as ArrayList<SavedSearchInfo>,
                                        locationInfoMap, viewModel!!.currencyRepository, viewModel!!.areaRepository, context,
                                        userManager.userId, viewModel!!.preferenceHandler, viewModel!!.propertyTypesRepository)
                                setSavedSearchAdapter(convertList, savedSearchInfoList)
                            } else {
                                savedSearchAdapter?.updateDataSet(savedSearchInfoList as ArrayList<SavedSearchInfo>,
                                        SavedSearchHelper.convertSavedSearchesQueryModelList(savedSearchInfoList as ArrayList<SavedSearchInfo>, locationInfoMap,
                                                viewModel!!.currencyRepository, viewModel!!.areaRepository, context, userManager.userId, viewModel!!.preferenceHandler,
                                                viewModel!!.propertyTypesRepository) as ArrayList<PropertySearchQueryModel>)
                            }
                        }
                    }
                })

    }

    /**
     * The adapter is created only when an auth token exists. Its callback dispatches on the button
     * tag: delete opens the confirmation dialog, and search opens the filter screen.
     */
    protected open fun setSavedSearchAdapter(propertySearchQueryModelList: List<PropertySearchQueryModel>, searchInfoList: List<SavedSearchInfo>) {
        val authToken: String? = userManager.authToken
        authToken?.let {
            this.savedSearchAdapter = SavedSearchAdapter(activity, viewModel!!.currencyRepository, viewModel!!.areaRepository,
                    propertySearchQueryModelList, searchInfoList,
                    Configuration.getLanguageEnum(viewModel!!.preferenceHandler)){ position, propertySearchQueryModel,
                    searchInfo, buttonTag ->
                if (buttonTag == BUTTON_TAG_DELETE) {
                    deleteSavedSearchDialog(position, authToken!!, propertySearchQueryModel!!)
                } else if (buttonTag == BUTTON_TAG_SEARCH) {
                    context?.let {
                        onSavedSearchClicked()
                        // Opens the filter screen with the view model's studio-converted query.
                        // SAVED_SEARCH_REQUEST_CODE routes the edited result back to
                        // onActivityResult.
                        FilterSearchActivity.open(
                                this,
                                viewModel!!.studioKeyConversionLogic(requireContext(), propertySearchQueryModel, it.resources.getBoolean(R.bool.is_show_beds_in)),
                                true, true, false,
                                searchInfo, ClassNameEnum.SAVED_SEARCH_FRAGMENT.getClassName(), SAVED_SEARCH_REQUEST_CODE,
                                FlowTypeEnum.FLOW_TYPE_SAVED_SEARCH.getValue(), filterSearchActivityClassName)


                    }
                }
            }
            rvSavedSearch?.adapter = savedSearchAdapter
        }
    }

    /**
     * Existing observers are removed before a new one is attached, so repeated calls do not stack
     * handlers. getContentIfNotHandled makes each emission be processed once. The request is sent
     * only after the observer is attached. Without an auth token the list is cleared and the
     * logged-out screen is set up instead.
     */
    fun getSavedSearchesList(isShowShimmer: Boolean) {
        if(!isAdded) {
            return
        }
        if (userManager.authToken != null) {
            viewModel!!.saveSearchInfoLiveData.removeObservers(viewLifecycleOwner)
            viewModel!!.saveSearchInfoLiveData.observe(viewLifecycleOwner, {

                it.getContentIfNotHandled()?.let { result ->
                    when (result.status) {
                        Status.NO_INTERNET -> handleErrorView(ErrorResponseEnum.NO_INTERNET_CONNECTION, R.string.error_screen_no_internet_message)
                        Status.SUCCESS -> {
                            loggedOutLayout?.visibility = View.GONE
                            // Null data skips this branch and the one below also fetches nothing,
                            // because both id lists are null.
                            if (result.data?.isEmpty() == true) {
                                handleErrorView(ErrorResponseEnum.NO_SAVED_SEARCH, R.string.STR_NO_SAVED_SEARCH)
                            } else {
                                hideProgressBarView()
                                rvSavedSearch?.visibility = View.VISIBLE
                                pullToRefreshView?.setEnabled(true)
                                // Puts the kept adapter back on a newly created RecyclerView.
                                if (rvSavedSearch?.adapter == null && savedSearchAdapter != null) {
                                    rvSavedSearch?.adapter = savedSearchAdapter
                                }

                                setErrorViewVisibility(false)
                                val locationIds = result.data?.let { data -> getLocationIdsToFetch(data) }
                                val agentIds = result.data?.let { data -> getAgenciesIdsToFetch(data) }
                                val agencyHashMap = HashMap<String, Agency>()

                                // Locations are fetched first, then the agencies of the saved searches
                                if (locationIds != null) {
                                    // Every emission of the location lookup rebuilds the location
                                    // map and then runs the agency step with it.
                                    viewModel?.getLocationsByIdsOrSlugsDynamic(locationIds)?.observe(viewLifecycleOwner) { locationInfo ->
                                        hideProgressBarView()
                                        val locationHashMap = HashMap<String, LocationInfo>()
                                        locationInfo?.let { locations ->
                                            for (info in locations)
                                                setPropertyType(info, locationHashMap)
                                        }
                                        result.data?.let { savedSearches -> getAgenciesByIds(savedSearches, agentIds, agencyHashMap, locationHashMap) }

                                    }
                                }

                            }
                        }
                        Status.LOADING -> {
                            // Only loads that asked for the shimmer hide the list. Refreshes and
                            // later resumes pass false, so the current rows stay visible.
                            if (isShowShimmer) {
                                rvSavedSearch?.visibility = View.GONE
                                setErrorViewVisibility(false)
                                showProgressBarView(true)
                            }
                        }
                        else -> handleErrorView(ErrorResponseEnum.API_REQUEST_FAILURE, R.string.STR_SERVER_NOT_REACHABLE_ERROR)
                    }
                }
            })
            viewModel!!.processSavedSearchesListingRequest()
        } else {
            savedSearchAdapter?.clearDataSet()
            setUpLoginSignUpScreen()
        }
    }

    fun setUpLoginSignUpScreen() {
        // The logged-out layout is shown only when rev1 is enabled and there is no user id.
        // Otherwise this call changes nothing.
        if (viewModel!!.isSaveSearchRev1Enabled && userManager.userId == null) {
            isViewShimmer(false)
            setErrorViewVisibility(false)
            loggedOutLayout?.visibility = View.VISIBLE
            rvSavedSearch?.visibility = View.GONE
            pullToRefreshView?.isEnabled = false
        }
    }

    /**
     * Handles the view model's events once the fragment is added. ON_API_CALL_START picks an
     * indicator, ON_API_CALL_STOP clears it, data events reset the refresh state, and every other
     * event leads to an error view.
     */
    override fun onObserve(event: ViewModelEventsEnum, eventCode: Int, data: Any?) {
        if(!isAdded){
            return
        }
        super.onObserve(event, eventCode, data)
        when (event) {
            ViewModelEventsEnum.ON_API_CALL_START -> {
                // When the view model asks for refresh progress, a manual pull-to-refresh still
                // suppresses the indicator, because the refresh view shows its own animation.
                if (viewModel!!.refreshProgressBarVisibility()) {
                    if (!isRefreshing) {
                        showProgressBarView(true)
                    }
                    setErrorViewVisibility(false)
                } else if (resources.getBoolean(R.bool.is_load_searches_on_resume_enabled)) {
                    // With the resume-load resource set, this evaluates to inFirstLoad, so the
                    // shimmer appears only on the first load. After that, the error view is shown
                    // if the adapter holds no saved searches.
                    val shouldShowShimmer = if (resources.getBoolean(R.bool.is_load_searches_on_resume_enabled)) {
                        inFirstLoad && resources.getBoolean(R.bool.is_load_searches_on_resume_enabled)
                    } else {
                        if (inFirstLoad) {
                            savedSearchAdapter?.savedSearchInfos.isNullOrEmpty()
                        } else false
                    }
                    showProgressBarView(shouldShowShimmer)
                    setErrorViewVisibility(if (inFirstLoad) false else savedSearchAdapter?.savedSearchInfos.isNullOrEmpty())
                } else {
                    showProgressBarView(true)
                    setErrorViewVisibility(false)
                }
            }
            ViewModelEventsEnum.ON_API_CALL_STOP -> {
                activity?.let {
                    if (isAdded && !isRefreshing) {
                        // Restores the initial progress style after a normal load, but not during
                        // a pull-to-refresh, which had set it to false.
                        isShowProgressBar = !resources.getBoolean(R.bool.is_show_saved_search_shimmer)
                    }
                }
                hideProgressBarView()

            }
            ViewModelEventsEnum.ON_DATA_RECEIVED -> {
                pullToRefreshView?.isRefreshing = false
                isRefreshing = false
                setErrorViewVisibility(false)
                rvSavedSearch?.visibility = View.VISIBLE
            }

            ViewModelEventsEnum.ON_FIRST_PAGE_LOAD -> setErrorViewVisibility(false)

            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> handleErrorView(ErrorResponseEnum.NO_INTERNET_CONNECTION, R.string.error_screen_no_internet_message)

            ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> handleErrorView(ErrorResponseEnum.API_REQUEST_FAILURE, R.string.STR_SERVER_NOT_REACHABLE_ERROR)

            ViewModelEventsEnum.ON_NO_DATA_RECEIVED -> handleErrorView(ErrorResponseEnum.NO_SAVED_SEARCH, R.string.STR_NO_SAVED_SEARCH)

            else -> handleErrorView(ErrorResponseEnum.NO_SAVED_SEARCH, R.string.STR_NO_SAVED_SEARCH)
        }
    }

    override fun onObserve(event: ViewModelEventsEnum, data: Any?) {
        if(!isAdded){
            return
        }
        super.onObserve(event, data)
        // Forwards the two-argument event to the three-argument handler with event code 0, after
        // the base class handling.
        onObserve(event, 0, data)

    }

    fun setErrorViewVisibility(visible: Boolean) {
        if (visible)
            errorViewHelper.setErrorViewVisibility(View.VISIBLE)
        else errorViewHelper.setErrorViewVisibility(View.GONE)
    }

    /**
     * Click handler for the error view's action button. It chooses based on the current error's
     * action type: a new search, the home screen, or by default a retry with the shimmer.
     */
    override fun onClick(v: View) {
        val actionType = errorViewHelper.errorEnum?.actionType
        if (actionType == BaseActionTypeUtils.ActionValues.ACTION_TYPE_SEARCH_PROPERTIES) {
            homeImpl?.naviagate(R.string.new_search)
        } else if (actionType == BaseActionTypeUtils.ActionValues.ACTION_TYPE_GO_BACK) {
            homeImpl?.naviagate(R.string.home)
        } else {
            getSavedSearchesList(true)
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        isVisibleToUser = menuVisible
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeInterface) {
            // Both host interfaces are optional. When the activity does not implement them, the
            // matching navigation and search calls do nothing.
            homeImpl = context as HomeInterface?
        }
        if (context is SearchClickInterface) {
            searchImp = context as SearchClickInterface?
        }
    }

    /**
     * Always stops any refresh, hides the list and hides the indicators. With rev1 a no-internet
     * error sets the error view and its action button visible and returns early. That path keeps
     * the button's current text and listener.
     */
    open fun handleErrorView(errorResponseEnum: ErrorResponseEnum, messgeResId: Int) {
        pullToRefreshView?.isRefreshing = false
        isRefreshing = false
        rvSavedSearch?.visibility = View.GONE
        hideProgressBarView()

        // With rev1 enabled, the no internet error is shown right away with only its action button
        if (viewModel!!.isSaveSearchRev1Enabled) {
            if (errorResponseEnum == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                if (viewModel!!.isSaveSearchRev1Enabled && errorResponseEnum == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                    errorViewHelper.setError(context, ErrorResponse.Builder(errorResponseEnum).details(messgeResId).build())
                    errorViewHelper.setErrorViewVisibility(View.VISIBLE)
                    errorViewHelper.setActionButtonVisibility(View.VISIBLE)

                }

                return
            }
        }
        // Other errors, and every error when rev1 is off, fill the error view here. Only with rev1
        // is the action button set up.
        errorViewHelper.setError(context, ErrorResponse.Builder(errorResponseEnum).details(messgeResId).build())
        if (viewModel!!.isSaveSearchRev1Enabled) {
            errorViewHelper.setActionButtonVisibility(View.VISIBLE)
            // Non-empty-result errors get a retry button that reloads with the shimmer, and the
            // empty result gets a new-search button.
            if (errorResponseEnum != ErrorResponseEnum.NO_SAVED_SEARCH) {
                errorViewHelper.setActionButtonText(getString(R.string.STR_SEARCH_RETRY))
                errorViewHelper.setActionButtonListener {
                    getSavedSearchesList(true)
                }
            } else {
                errorViewHelper.setActionButtonVisibility(View.VISIBLE)
                errorViewHelper.setActionButtonText(getString(R.string.STR_NEW_SEARCH))
                errorViewHelper.setActionButtonListener{
                    // When the TruEstimate bottom nav is enabled, the startNewSearchClick hook
                    // runs, which is empty in this class. Otherwise the host's search click is
                    // used.
                    if (viewModel!!.isTruEstimateBottomNavEnabled()) {
                        startNewSearchClick()
                    } else {
                        searchImp?.onSearchClick(true)
                    }
                }
            }
        }

        setErrorViewVisibility(true)

    }

    /**
     * Reloads only when the fragment is visible, shown to the user, and the resume-load resource
     * is on. The shimmer is used only on the first resume and only while the adapter has no saved
     * searches. inFirstLoad is cleared even when no load happens.
     */
    override fun onResume() {
        super.onResume()
        mShimmerViewContainer?.startShimmer()
        if (isVisible && (userVisibleHint || isVisibleToUser)) {
            if (resources.getBoolean(R.bool.is_load_searches_on_resume_enabled)) {
                val shouldShowShimmer = if (inFirstLoad) {
                    savedSearchAdapter?.savedSearchInfos.isNullOrEmpty()
                } else false
                getSavedSearchesList(shouldShowShimmer)
            }
        }
        inFirstLoad = false
    }

    /**
     * Clearing isVisibleToUser means a later resume reloads only if userVisibleHint is set or
     * setMenuVisibility(true) is called again.
     */
    override fun onPause() {
        super.onPause()
        mShimmerViewContainer?.stopShimmer()
        mShimmerViewContainer?.visibility = View.GONE
        isVisibleToUser = false

    }

    /**
     * Lets the host turn the pull-to-refresh gesture on or off.
     */
    override fun onEnablePullToRefresh(enablePullToRefresh: Boolean) {
        pullToRefreshView?.isEnabled = enablePullToRefresh
    }

    /**
     * Forces the blocking progress bar for this load. ON_API_CALL_STOP restores the configured
     * style afterwards.
     */
    fun refreshData() {
        isShowProgressBar = true
        getSavedSearchesList(true)
    }

    /**
     * Hook called just before the filter screen opens, empty in this class.
     */
    protected open fun onSavedSearchClicked() {
    }

    /**
     * Hook called before the delete request is sent.
     */
    protected open fun onSavedSearchDelete() {
    }

    /**
     * Hook called after the server confirms a delete and before the row is removed.
     */
    protected open fun onSavedSearchDeleteSuccess() {
    }

    protected open fun startNewSearchClick() {
    }

    /**
     * Only RESULT_OK is handled. An edited saved search replaces its row only when both extras are
     * present. Login, register and data-loaded results re-enable pull-to-refresh and forward
     * REQUEST_CODE_DATA_LOADED_SUCCESSFULLY to the fragment tagged "FavouritesAndSavedSearch".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SAVED_SEARCH_REQUEST_CODE) {
                val updatedQueryModel = data?.extras?.getParcelable<PropertySearchQueryModel>("updatedQueryModel")
                val updatedInfo = data?.extras?.getParcelable<SavedSearchInfo>("updatedInfo")
                if (updatedQueryModel != null && updatedInfo != null) {
                    savedSearchAdapter?.updateSavedSearchItem(updatedInfo, updatedQueryModel)
                }
            }
            if (requestCode == REQUEST_CODE_LOGIN
                    || requestCode == REQUEST_CODE_DATA_LOADED_SUCCESSFULLY
                    || requestCode == REQUEST_CODE_REGISTER) {
                pullToRefreshView?.isEnabled = true
                val fragment = this.activity?.supportFragmentManager?.findFragmentByTag("FavouritesAndSavedSearch")
                fragment?.onActivityResult(REQUEST_CODE_DATA_LOADED_SUCCESSFULLY, Activity.RESULT_OK, null)
            }

        }
    }


    /**
     * The request codes tell apart the results in onActivityResult. The button tags are compared
     * with the tag passed to the adapter callback.
     */
    companion object {
        const val TAG = "SavedSearchFragment"
        const val SAVED_SEARCH_REQUEST_CODE = 2002
        const val REQUEST_CODE_LOGIN = 202
        const val REQUEST_CODE_DATA_LOADED_SUCCESSFULLY = 305
        const val REQUEST_CODE_REGISTER = 2001
        const val SAVED_SEARCH_UPDATE = "SavedSearchUpdate"
        const val BUTTON_TAG_SEARCH = "searchQuery"
        const val BUTTON_TAG_DELETE = "delete"

        /**
         * Stores the model under the key that onCreate reads and uses the base view model type.
         */
        fun newInstance(propertySearchQueryModel: PropertySearchQueryModel): SavedSearchFragment<*> {
            val searchFragment = SavedSearchFragment<SavedSearchedViewModelBase>()
            val searchBundle = Bundle()
            searchBundle.putParcelable("propertySearchQueryModel", propertySearchQueryModel)
            searchFragment.arguments = searchBundle

            return searchFragment
        }
        /**
         * Without arguments, searchQueryModel stays null.
         */
        fun newInstance(): SavedSearchFragment<*> {
            return SavedSearchFragment<SavedSearchedViewModelBase>()
        }
    }
}
