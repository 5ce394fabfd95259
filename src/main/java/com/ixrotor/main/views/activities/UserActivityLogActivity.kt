/*
 * Shows the user's activity log in one RecyclerView with three tabs: recent searches, viewed
 * listings and contacted listings, each split into date sections. For the viewed and contacted
 * tabs, a page of records is read from the view model's database query at currentOffset, and the
 * listing ids are sent for a details request. The propertiesLiveData observer then expands the
 * results into one card per record, groups them by date and hands the list to the single shared
 * adapter. Recent searches come from an observed database query; their locations are then replaced
 * with ones fetched by id. viewModel.listType decides which tab every asynchronous result is
 * applied to. Tab switches must reset currentOffset and viewModel.pageNumber before any load
 * starts.
 */
package com.ixrotor.main.views.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.ActivityLogAdapter
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.browselisting.ui.FilterSearchActivityRevision1
import com.ixrotor.main.enums.ListType
import com.ixrotor.main.enums.ViewType
import com.ixrotor.main.keycloak.utils.AnalyticsBundleBuilder
import com.ixrotor.main.keycloak.utils.AuthFlowLauncher
import com.ixrotor.main.leads.LeadsClickListenerFactory
import com.ixrotor.main.models.ActivityLogItem
import com.ixrotor.main.trubrokerstories.presentation.ui.fragment.StoriesDialogFragment
import com.ixrotor.main.utils.SavedIconBadgeState
import com.ixrotor.main.utils.AuthNavigator
import com.ixrotor.main.utils.constant.AppConstants
import com.ixrotor.main.viewmodels.SaleListingViewModel
import com.ixrotor.main.views.activities.home.HomeActivity2
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3
import com.talrinia.browselisting.enums.AgentBadgeTypeEnum
import com.talrinia.browselisting.leadsButtonModule.LeadsClickListener
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.listing.model.ActivityLogViewedProperty
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.browselisting.ui.PropertyViewedContactedBottomSheet
import com.talrinia.browselisting.ui.SendEmailActivityRevision1
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ActivityLogSearchQueryModel
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.Logger
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.common.util.VerticalRecyclerItemMarginDecoration
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import agent.analytics.AgentAnalyticsLogger
import app.listing.model.AgentUiModel
import app.listing.model.StoryFilters
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Screen that hosts all three activity-log tabs; one ActivityLogAdapter is created for the first
 * tab that has data, and later tabs swap their list into it.
 */
class UserActivityLogActivity : BaseActivity<SaleListingViewModel, ViewDataBinding>() {

    /**
     * Event parameter provider given to the leads click listener factory, so lead actions from
     * cards are attributed to this screen.
     */
    private val leadsEventParamsProvider = MyActivityLeadsParams()

    /**
     * Concrete detail-activity subclass passed to
     * PropertyDetailActivityRevision3.openActivityForResult when a card is tapped.
     */
    val propertyDetailRevision3Class: Class<out PropertyDetailActivityRevision3<*>>
        get() = com.ixrotor.main.detail.ui.PropertyDetailActivityRevision3::class.java
    /**
     * Supplies the view model class that BaseActivity is parameterised with.
     */
    override fun getViewModel(): Class<out SaleListingViewModel> {
        return SaleListingViewModel::class.java
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_user_activity_log
    }

    /**
     * Returning true makes the activity look up its views one by one in loadViewsIds instead of
     * using a binding.
     */
    override fun isToNotUseViewBinding(): Boolean {
        return true
    }

    /**
     * Prompt text laid over the faded overlay for guests; tapping it starts the keycloak or the
     * legacy login flow.
     */
    lateinit var tvLoginSignUp: TextView
    lateinit var errorLayout: ConstraintLayout
    /**
     * Anchor view for the snackbar shown when the favourites limit is hit.
     */
    var clActivityLog: ConstraintLayout? = null

    /**
     * Set by removeViewedProperty to the viewed card that was taken out because the listing is now
     * contacted; viewedItem is set in updateAdapterPositionForPropertyInfo to the card whose
     * favourite state was refreshed.
     */
    var contactedItem: ActivityLogItem? = null
    var viewedItem: ActivityLogItem? = null

    /**
     * The tab value that was selected before the current switch, passed as the "from" tab to
     * logActivityChangeEvent; it starts at recent searches because that tab opens first.
     */
    var previousActivityType: String = AnalyticsEventParam.RECENT_SEARCHES.value
    @Inject
    lateinit var leadsClickListenerFactory: LeadsClickListenerFactory

    /**
     * Logs badge-click and share events for the agent badge on listing cards.
     */
    lateinit var truBrokerAnalyticsController: AgentAnalyticsLogger

    /**
     * Builds a new listener on each call. onCreate registers observers on one instance, and
     * setAdapter passes another to the adapter. The email lambda opens the inquiry screen with
     * MY_ACTIVITY as the source and page.
     */
    private fun getLeadsClickListener(): LeadsClickListener =
        leadsClickListenerFactory.create(
            MetricSourceEnum.MY_ACTIVITY,
            leadsEventParamsProvider,
            { propertyInfo: PropertyInfo?, inquiry ->
                SendEmailActivityRevision1.open(
                    this,
                    propertyInfo,
                    null,
                    viewModel.userManager,
                    MetricSourceEnum.MY_ACTIVITY.getValue(),
                    inquiry,
                    com.ixrotor.main.browselisting.ui.SendEmailActivityRevision1::class.java,
                    PageNamesEnum.MY_ACTIVITY.value,
                    "",
                    "",
                    false
                )
            }
        )

    /**
     * Created once by setAdapter for whichever tab shows data first; after that, each tab's list
     * is swapped in with updateDataSet.
     */
    var listingAdapter: ActivityLogAdapter? = null
    /**
     * Counts the recent-search rows handled by the locations callback; the list is shown again
     * once the count equals the list size.
     */
    var countRecentSearchesModel = 0
    /**
     * Running 1-based card numbers written into propertyPosition; reset on every rebuild of the
     * contacted or viewed list. Date headers are not counted.
     */
    var contactedPropertiesIndexCount = 0
    var viewedPropertiesIndexCount = 0
    /**
     * Database offset of the page being loaded. It grows by ITEMS_PER_PAGE on each scroll trigger
     * and is reset to 0 on every tab switch.
     */
    var currentOffset = 0
    /**
     * Adapter position of the recent search last opened, read in onActivityResult to move that
     * search after the search screen returns.
     */
    var recentSearchPosition = 0

    lateinit var backBtn: ImageView
    lateinit var activityLogRadioGroup: RadioGroup
    lateinit var rbRecentSearches: AppCompatRadioButton
    lateinit var rbViewed: AppCompatRadioButton
    lateinit var rbContacted: AppCompatRadioButton
    lateinit var recyclerActivityLog: RecyclerView
    var mShimmerViewContainer: ShimmerFrameLayout? = null
    /**
     * True from a switch to the recent-searches tab until the locations callback finishes. While
     * it is true, setRecentSearches keeps viewModel.isAllDataLoaded false.
     */
    var tabChangeCheck = false
    lateinit var rlFaded: RelativeLayout
    /**
     * The tab-load coroutine started from a tab switch or a retry. It is cancelled before a new
     * one starts, so an earlier tab's load does not keep running; loads started by scrolling are
     * not stored here.
     */
    internal var refreshJob: Job? = null

    /**
     * Rows (date headers and cards) for each tab; these are the lists handed to the adapter.
     */
    val viewedActivityLogList: ArrayList<ActivityLogItem> = ArrayList()
    val contactedActivityLogList: ArrayList<ActivityLogItem> = ArrayList()
    private val recentSearchesActivityLogList: ArrayList<ActivityLogItem> = ArrayList()
    /**
     * Gate for every recent-searches database observer. It is set to false while a search is
     * opened, so emissions arriving during that time are ignored.
     */
    var shouldObserveRecentSearches = true

    /**
     * Date-section key to the distinct listings in that section, rebuilt on each list rebuild.
     * removeViewedProperty reads it to tell whether a card is the last one of its date.
     */
    private var propertyInfoByDateForViewedMap: MutableMap<String, MutableList<PropertyInfo>> = mutableMapOf()
    private var propertyInfoByDateForContactedMap: MutableMap<String, MutableList<PropertyInfo>> = mutableMapOf()
    /**
     * Date-section key to the searches already added. Used to skip search ids already shown, to
     * avoid repeating a header, and to tell whether a Today section exists.
     */
    private var recentSearchesMap: MutableMap<String, MutableList<ActivityLogSearchQueryModel>> = mutableMapOf()

    /**
     * Property id to every view or contact record of that listing, collected across pages. A
     * single fetched listing is expanded into one card per record.
     */
    private var mapDuplicateViewedProperties: MutableMap<String, MutableList<ActivityLogViewedProperty>> = mutableMapOf()
    private var mapDuplicateContactedProperties: MutableMap<String, MutableList<ActivityLogViewedProperty>> = mutableMapOf()
    /**
     * Scratch buffer for the locations matched to one search in the locations callback; it is
     * cleared after each search.
     */
    var propertyLocationsList: MutableList<LocationInfo> = mutableListOf()

    /**
     * Views must be looked up first; the method then sets up the list, opens the recent-searches
     * tab and wires up the tab, login and scroll listeners.
     */
    private fun initViews() {
        loadViewsIds()

        // The fifth margin argument is the negative of the 14sdp dimension, for example -42 when
        // that dimension is 42px; all the other margins are 0.
        recyclerActivityLog.addItemDecoration(
            VerticalRecyclerItemMarginDecoration(
                0,
                0,
                0,
                0,
                resources.getDimension(R.dimen._14sdp).toInt() * -1,
                0
            )
        )

        // With no item animator, the frequent notifyItemChanged and notifyDataSetChanged calls
        // redraw rows without change animations.
        recyclerActivityLog.itemAnimator = null

        // The screen always opens on recent searches; this also sets viewModel.listType, which
        // routes the async results.
        selectRecentSearchesRadioButtonState()
        viewModel.logUserActivityPageViewEvent(AnalyticsEventParam.RECENT_SEARCHES.value)
        viewModel.listType = ListType.RECENT_SEARCHES_LIST
        createRecentSearchesList()

        backBtn.setOnClickListener {
            onBackPressed()
        }

        // Every branch resets paging, logs the switch from previousActivityType, then selects the
        // tab, which also updates viewModel.listType before any load starts.
        activityLogRadioGroup.setOnCheckedChangeListener { _: RadioGroup?, id: Int ->
            when (id) {
                R.id.viewed_rb -> {
                    viewModel.pageNumber = 0
                    currentOffset = 0
                    viewModel.logActivityChangeEvent(
                        previousActivityType,
                        AnalyticsEventParam.VIEWED.value
                    )
                    viewModel.logUserActivityPageViewEvent(AnalyticsEventParam.VIEWED.value)
                    previousActivityType = AnalyticsEventParam.VIEWED.value
                    selectViewedRadioButtonState()
                    if (viewModel.networkUtils.isConnectedToInternet()) {
                        // Old records are cleared before the new load, so the first page starts
                        // from empty maps and lists.
                        clearDataAndReloadViewedData()
                        refreshJob?.cancel()
                        // The viewed load is started in a coroutine because the database read is a
                        // suspend call.
                        refreshJob = lifecycleScope.launch {
                            loadAllViewedPropertiesIds()
                        }
                    } else {
                        noInternetConnectionCheck()
                    }
                }

                R.id.contacted_rb -> {
                    currentOffset = 0
                    viewModel.pageNumber = 0
                    viewModel.logActivityChangeEvent(
                        previousActivityType,
                        AnalyticsEventParam.CONTACTED.value
                    )
                    viewModel.logUserActivityPageViewEvent(AnalyticsEventParam.CONTACTED.value)
                    previousActivityType = AnalyticsEventParam.CONTACTED.value
                    selectContactedRadioButtonState()
                    if (viewModel.networkUtils.isConnectedToInternet()) {
                        clearDataAndReloadContactedData()
                        refreshJob?.cancel()
                        refreshJob = lifecycleScope.launch {
                            loadAllContactedPropertiesIds()
                        }
                    } else {
                        noInternetConnectionCheck()
                    }
                }

                // Re-enables the recent-searches observers, which a search tap may have disabled.
                R.id.searches_rb -> {
                    shouldObserveRecentSearches = true
                    currentOffset = 0
                    viewModel.pageNumber = 0
                    viewModel.logActivityChangeEvent(
                        previousActivityType,
                        AnalyticsEventParam.RECENT_SEARCHES.value
                    )
                    viewModel.logUserActivityPageViewEvent(AnalyticsEventParam.RECENT_SEARCHES.value)
                    previousActivityType = AnalyticsEventParam.RECENT_SEARCHES.value
                    selectRecentSearchesRadioButtonState()
                    // Set before loading, so the first display after the switch keeps
                    // isAllDataLoaded false until the locations callback clears this flag.
                    tabChangeCheck = true
                    if (viewModel.networkUtils.isConnectedToInternet()) {
                        // Recent searches are cleared and then requested again from offset 0
                        // through a fresh database observer.
                        clearAndReloadRecentSearchesData()
                        createRecentSearchesList()
                    } else {
                        noInternetConnectionCheck()
                    }
                }
            }
        }

        tvLoginSignUp.setSafeClickListener {
            if (viewModel.isKeyCloakEnabled()) {
                AuthFlowLauncher.launchAuthFlow(
                    this,
                    AnalyticsBundleBuilder.newBuilder().build()
                )
            } else {
                // The request code 223344 comes back in onActivityResult, where an OK result
                // removes the guest overlay.
                AuthNavigator.openLoginActivityForResult(
                    this,
                    223344,
                    PageNamesEnum.MY_ACTIVITY, null
                )
            }
        }

        recyclerActivityLog.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast succeeds because setRecyclerScroll only installs LinearLayoutManager
                // subclasses.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Positions include date header rows. With pages of 25, the first trigger is when
                // position 22 is the last visible one; after that, currentOffset is 25 and the
                // next trigger is at position 47.
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // Load the next page shortly before the end of the current one
                if (lastVisibleItem == (currentOffset + ITEMS_PER_PAGE - 3)) {
                    // The page number and the offset move together; loadAll*PropertiesIds reads
                    // pageNumber 0 to decide whether to show the shimmer.
                    viewModel.pageNumber = viewModel.pageNumber + 1
                    currentOffset += ITEMS_PER_PAGE
                    // Any list type other than recent searches or viewed goes to the contacted
                    // branch.
                    when (viewModel.listType) {
                        ListType.RECENT_SEARCHES_LIST -> {
                            shouldObserveRecentSearches = true
                            createRecentSearchesList()
                        }

                        ListType.VIEWED_LIST -> {
                            lifecycleScope.launch {
                                loadAllViewedPropertiesIds()
                            }
                        }

                        else -> {
                            lifecycleScope.launch {
                                loadAllContactedPropertiesIds()
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Loads the next page of contacted properties and requests their details.
     */
    internal suspend fun loadAllContactedPropertiesIds() {
        // Reads only the contacted records starting at currentOffset; later pages add to what is
        // already held.
        val contactedPropertyList = viewModel.getRecentlyContactedPropertiesFromDb(currentOffset)

        if (contactedPropertyList.isNotEmpty()) {

            // The shimmer is shown only for the first page, so later pages add rows under a
            // visible list.
            if (viewModel.pageNumber == 0)
                handleShimmerVisibility(true)

            // Records accumulate in the view model across pages until
            // clearDataAndReloadContactedData runs.
            viewModel.contactedList.addAll(contactedPropertyList)

            // The set sends each listing once even if it was contacted several times, while the
            // map keeps every record. For example, records A, A and B give ids {A, B} and map A to
            // two records.
            val propertyIds = mutableSetOf<String>()
            contactedPropertyList.forEach { property ->
                val propertyId = property.propertyId
                if (!mapDuplicateContactedProperties.containsKey(propertyId))
                    mapDuplicateContactedProperties[propertyId] = mutableListOf()

                mapDuplicateContactedProperties[propertyId]?.add(property)
                propertyIds.add(property.propertyId)
            }

            if (propertyIds.isNotEmpty()) {
                // The details arrive through propertiesLiveData, where the CONTACTED_LIST branch
                // turns them into cards.
                viewModel.getPropertiesByIdFromAlgolia(propertyIds.toMutableList())
            }
        } else if (contactedActivityLogList.isEmpty()) {
            // An empty page shows the empty state only when nothing was loaded before; an empty
            // later page leaves the list as it is.
            noResultsFound()
        }
    }

    /**
     * Loads the next page of viewed properties and requests their details.
     */
    internal suspend fun loadAllViewedPropertiesIds() {
        // Same flow as the contacted load, but it reads viewed records and fills the viewed map
        // and list.
        val viewedPropertyList = viewModel.getRecentlyViewedPropertiesFromDb(currentOffset)

        if (viewedPropertyList.isNotEmpty()) {

            if (viewModel.pageNumber == 0)
                handleShimmerVisibility(true)

            // The view model keeps every viewed record across pages.
            viewModel.viewedList.addAll(viewedPropertyList)

            val propertyIds = mutableSetOf<String>()
            viewedPropertyList.forEach { property ->
                val propertyId = property.propertyId
                if (!mapDuplicateViewedProperties.containsKey(propertyId))
                    mapDuplicateViewedProperties[propertyId] = mutableListOf()

                mapDuplicateViewedProperties[propertyId]?.add(property)
                propertyIds.add(property.propertyId)
            }

            if (propertyIds.isNotEmpty()) {
                // Details come back through propertiesLiveData and are routed by
                // viewModel.listType to the VIEWED_LIST branch.
                viewModel.getPropertiesByIdFromAlgolia(propertyIds.toMutableList())
            }
        } else if (viewedActivityLogList.isEmpty()) {
            noResultsFound()
        }
    }

    /**
     *  Clears the loaded contacted data before the tab is reloaded
     */
    internal fun clearDataAndReloadContactedData() {
        // The record map, the fetched details, the raw records and the shown rows are all emptied,
        // so the next load rebuilds from the first page.
        mapDuplicateContactedProperties.clear()
        viewModel.contactedPropertyInfoList.clear()
        viewModel.contactedList.clear()
        contactedActivityLogList.clear()
    }

    /**
     *  Clears the loaded viewed data before the tab is reloaded
     */
    internal fun clearDataAndReloadViewedData() {
        // Same reset as for contacted, applied to the viewed state.
        mapDuplicateViewedProperties.clear()
        viewModel.viewedPropertyInfoList.clear()
        viewModel.viewedList.clear()
        viewedActivityLogList.clear()
    }

    /**
     *  Clears the loaded recent searches before the tab is reloaded
     */
    private fun clearAndReloadRecentSearchesData() {
        // Clearing the map also means every date header will be added again by
        // createRecentSearchesList.
        recentSearchesMap.clear()
        recentSearchesActivityLogList.clear()
    }

    /**
     * Must run before any view field is used; the lateinit fields throw if they are read earlier.
     * errorLayout comes from the login module's resources.
     */
    private fun loadViewsIds() {
        tvLoginSignUp = findViewById(R.id.tv_login_signup)
        errorLayout = findViewById(com.talrinia.login.R.id.constraint_error)
        rlFaded = findViewById(R.id.rl_faded)
        activityLogRadioGroup = findViewById(R.id.rg_activity_log)
        rbRecentSearches = findViewById(R.id.searches_rb)
        rbViewed = findViewById(R.id.viewed_rb)
        rbContacted = findViewById(R.id.contacted_rb)
        backBtn = findViewById(R.id.back_btn)
        recyclerActivityLog = findViewById(R.id.rv_activity_log)
        mShimmerViewContainer = findViewById(R.id.layout_shimmer_fat_card)
        clActivityLog = findViewById(R.id.cl_activity_log)
    }

    /**
     * Registers the listing-details observer, the recent-search locations observer and the
     * contacted-flow collector; all are tied to this activity's lifecycle.
     */
    private fun addCollectors() {
        // Both listing tabs share this one result stream, and viewModel.listType at delivery time
        // decides which tab's list receives the result.
        viewModel.propertiesLiveData.observe(this) { apiResult ->
            when (apiResult) {
                is ApiSuccess -> {
                    when (viewModel.listType) {
                        ListType.VIEWED_LIST -> {
                            // Each expanded copy is marked VIEWED and appended to the accumulated
                            // list; the whole viewed tab is then rebuilt and displayed again.
                            addDuplicateObjectsToPropertyInfoList(
                                apiResult.data,
                                mapDuplicateViewedProperties
                            ).forEach {
                                viewModel.viewedPropertyInfoList.add(it.apply {
                                    propertyViewedStatusEnum = PropertyViewedStatusEnum.VIEWED
                                })
                            }
                            createViewedPropertiesList()
                            setViewedProperties()
                        }

                        ListType.CONTACTED_LIST -> {
                            // Same as the viewed branch, but the copies are marked CONTACTED and
                            // added to the contacted lists.
                            addDuplicateObjectsToPropertyInfoList(
                                apiResult.data,
                                mapDuplicateContactedProperties
                            ).forEach {
                                viewModel.contactedPropertyInfoList.add(it.apply {
                                    propertyViewedStatusEnum = PropertyViewedStatusEnum.CONTACTED
                                })
                            }
                            createContactedPropertiesList()
                            setContactedProperties()
                        }
                        else -> Unit
                    }
                }
                is ApiError -> {
                    // Any error shows the current tab's empty state.
                    noResultsFound()
                }
                else -> Unit
            }
        }

        // Triggered by getPropertyLocationsForLastSearchOnAppLaunch. Date headers have no data and
        // count as handled straight away. For [header, s1, s2], the count reaches 3 on s2, and the
        // list is shown again.
        viewModel.locationsFromAlgoliaLiveData.observe(this) { apiResult ->
            if (apiResult is ApiSuccess) {
                countRecentSearchesModel = 0
                recentSearchesActivityLogList.forEach { activityLog ->
                    // Replace each search's locations with the full locations fetched by id
                    if (activityLog.data != null) {
                        (activityLog.data as ActivityLogSearchQueryModel).locationList?.let { locationList ->
                            locationList.forEach { locationInfo ->
                                propertyLocationsList.addAll(apiResult.data.filter {
                                    locationInfo.locationId == it.locationId
                                })
                            }
                            ((activityLog.data as? ActivityLogSearchQueryModel)?.locationList as? MutableList<LocationInfo>)?.let {
                                it.clear()
                                it.addAll(propertyLocationsList)
                                propertyLocationsList.clear()
                            }
                            countRecentSearchesModel++
                            if (countRecentSearchesModel == recentSearchesActivityLogList.size) {
                                // Cleared before displaying, so setRecentSearches can mark all
                                // data as loaded.
                                tabChangeCheck = false
                                setRecentSearches()
                            }
                        }
                    } else
                        countRecentSearchesModel++
                }
            }
        }

        lifecycleScope.launch {
            // Collected only while the screen is at least STARTED; each emission loads contacted
            // records at the current offset. collectLatest cancels a load that is still running
            // when a new emission arrives.
            viewModel.leadsUseCase.contactedSharedFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest {
                    loadAllContactedPropertiesIds()
                }
        }
    }

    /**
     * Adds one copy of each listing per time it was viewed or contacted, newest first.
     */
    private fun addDuplicateObjectsToPropertyInfoList(
        propertyInfoList: List<PropertyInfo>,
        duplicateProperties: Map<String, List<ActivityLogViewedProperty>>,
    ): List<PropertyInfo> {
        // Listings with no record in the map produce no card. Each copy comes from a Gson clone,
        // so every copy keeps its own lastViewedTime. Example: A with times 300 and 100 and B with
        // 200 gives A300, B200, A100.
        val propertyInfoWithDuplicates = mutableListOf<PropertyInfo>()
        for (propertyInfo in propertyInfoList) {
            val viewedProperties = duplicateProperties[propertyInfo.externalID]
            viewedProperties?.forEachIndexed { index, _ ->
                val propertyInfoObj = PropertyInfo.clone(Gson(), propertyInfo)
                propertyInfoObj.lastViewedTime = viewedProperties[index].propertyViewedTime
                propertyInfoWithDuplicates.add(propertyInfoObj)
            }
        }
        // Sorting by time, newest first, means the date grouping later meets the newest copy of
        // each listing first.
        return propertyInfoWithDuplicates
            .sortedByDescending { it.lastViewedTime }
            .toMutableList()
    }

    /**
     * Rebuilds the whole viewed tab from every fetched page, not just the newest one.
     */
    private fun createViewedPropertiesList() {

        val propertyInfoViewedList: Iterable<PropertyInfo> =
            viewModel.viewedPropertyInfoList

        // Keys come from DateUtils.checkDate, and TODAY and YESTERDAY are matched against them.
        // Within one date, distinctBy keeps the first copy of each listing. A listing viewed twice
        // today and once yesterday therefore shows once under each date.
        propertyInfoByDateForViewedMap =
            propertyInfoViewedList
                .groupBy {
                    DateUtils.checkDate(it.lastViewedTime)
                }
                .mapValues { (_, listings) ->
                    listings
                        .distinctBy { it.externalID }
                        .toMutableList()
                }
                .toMutableMap()

        // Today first, then Yesterday, then the older dates in their current order
        val uniqueSortedSectionKeys = propertyInfoByDateForViewedMap.keys
            .distinct()
            .sortedBy { sectionKey ->
                when (sectionKey) {
                    TODAY -> 0
                    YESTERDAY -> 1
                    else -> 2
                }
            }

        viewedActivityLogList.clear()
        // Numbering restarts with each rebuild. Cards under [Today: A, B][Yesterday: C] get
        // positions 1, 2 and 3.
        viewedPropertiesIndexCount = 0

        for (sectionKey in uniqueSortedSectionKeys) {
            val listingsForSection = propertyInfoByDateForViewedMap[sectionKey]
            viewedActivityLogList.add(
                ActivityLogItem(
                    type = ViewType.VIEW_TYPE_DATE,
                    data = null,
                    date = getStringForDate(sectionKey)
                )
            )

            if (listingsForSection != null) {
                for (propertyInfo in listingsForSection) {
                    propertyInfo.propertyPosition = ++viewedPropertiesIndexCount
                    viewedActivityLogList.add(
                        ActivityLogItem(
                            type = ViewType.VIEW_TYPE_FAT_CARD,
                            data = propertyInfo,
                            date = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Same rebuild as the viewed tab, applied to the accumulated contacted listings; the positions
     * go into contactedPropertiesIndexCount.
     */
    private fun createContactedPropertiesList() {
        val propertyInfoContactedList: Iterable<PropertyInfo> =
            viewModel.contactedPropertyInfoList

        // Grouped by the date of each contact record; within a date, each listing appears once.
        propertyInfoByDateForContactedMap =
            propertyInfoContactedList
                .groupBy {
                    DateUtils.checkDate(it.lastViewedTime)
                }
                .mapValues { (_, listings) ->
                    listings
                        .distinctBy { it.externalID }
                        .toMutableList()
                }
                .toMutableMap()

        // Today first, then Yesterday, then the older dates in their current order
        val uniqueSortedSectionKeys = propertyInfoByDateForContactedMap.keys
            .distinct()
            .sortedBy { sectionKey ->
                when (sectionKey) {
                    TODAY -> 0
                    YESTERDAY -> 1
                    else -> 2
                }
            }

        // The contacted list is rebuilt from scratch each time, so stale rows from earlier pages
        // are not duplicated.
        contactedActivityLogList.clear()
        contactedPropertiesIndexCount = 0

        for (sectionKey in uniqueSortedSectionKeys) {
            val listingsForSection = propertyInfoByDateForContactedMap[sectionKey]
            contactedActivityLogList.add(
                ActivityLogItem(
                    type = ViewType.VIEW_TYPE_DATE,
                    data = null,
                    date = getStringForDate(sectionKey)
                )
            )

            if (listingsForSection != null) {
                for (propertyInfo in listingsForSection) {
                    propertyInfo.propertyPosition = ++contactedPropertiesIndexCount

                    contactedActivityLogList.add(
                        ActivityLogItem(
                            type = ViewType.VIEW_TYPE_FAT_CARD,
                            data = propertyInfo,
                            date = null
                        )
                    )
                }
            }
        }
    }

    /**
     * Today and Yesterday are shown with localised strings; any other key is shown exactly as
     * checkDate returned it.
     */
    private fun getStringForDate(sectionKey: String): String {
        return when (sectionKey) {
            TODAY -> resources.getString(R.string.str_today)
            YESTERDAY -> resources.getString(R.string.str_yesterday)
            else -> sectionKey
        }
    }

    /**
     * Runs only after the server confirms. It posts the change for other screens, shows the saved
     * badge when favouriting while Home's saved tab is not showing, then logs the toggle.
     */
    private fun onFavoriteActionSuccess(
        propertyInfo: PropertyInfo,
        isFavorited: Boolean,
        position: Int,
    ) {
        if (isFavorited)
            viewModel.postOnFavouriteProperty(propertyInfo)
        else
            viewModel.postOnUnFavouriteProperty(propertyInfo)

        if (isFavorited && !HomeActivity2.IS_SAVED_TAB)
            SavedIconBadgeState.INSTANCE.setShowSavedIconBadge(true)

        viewModel.logToggleFavoriteEvent(propertyInfo)
    }

    /**
     * Reverts the favourite mark on every card of the listing after a failed request. A listing
     * can appear under several dates, so every matching row is redrawn.
     */
    private fun removeSameListingsFromFavorites(
        list: List<ActivityLogItem>,
        externalID: String?,
        isFavorite: Boolean,
    ) {
        for (position in list.indices) {
            val item = list[position]
            val propertyInfo: PropertyInfo? = item.data as? PropertyInfo
            if (propertyInfo?.externalID == externalID) {
                val entity = item.data as? PropertyInfo
                entity?.isFavourite = !isFavorite
                listingAdapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * Marks every card of the same listing in [list] with the new favourite state.
     */
    private fun addSameListingsToFavorites(
        list: List<ActivityLogItem>,
        externalID: String?,
        isFavorite: Boolean,
    ) {
        for (position in list.indices) {
            val item = list[position]
            val propertyInfo: PropertyInfo? = item.data as? PropertyInfo
            if (propertyInfo?.externalID == externalID) {
                val entity = item.data as? PropertyInfo
                entity?.isFavourite = isFavorite
                listingAdapter?.notifyItemChanged(position)
            }
        }
    }

    /**
     * The arguments are the styles for viewed, contacted and recent searches, in that order.
     */
    private fun updateRadioButtonState(rb1: Int, rb2: Int, rb3: Int) {
        rbViewed.setTextAppearance(applicationContext, rb1)
        rbContacted.setTextAppearance(applicationContext, rb2)
        rbRecentSearches.setTextAppearance(applicationContext, rb3)
    }

    /**
     * Setting viewModel.listType here is what sends later details results and retries to the
     * viewed tab.
     */
    private fun selectViewedRadioButtonState() {
        viewModel.listType = ListType.VIEWED_LIST
        updateRadioButtonState(
            R.style.toggle_selected_state,
            R.style.toggle_unselected_state,
            R.style.toggle_unselected_state
        )
    }

    /**
     * Selects the recent-searches tab and its style; the property-details observer ignores results
     * while this list type is active.
     */
    private fun selectRecentSearchesRadioButtonState() {
        viewModel.listType = ListType.RECENT_SEARCHES_LIST
        updateRadioButtonState(
            R.style.toggle_unselected_state,
            R.style.toggle_unselected_state,
            R.style.toggle_selected_state
        )
    }

    /**
     * Selects the contacted tab; from now on, details results and detail-screen results apply to
     * the contacted list.
     */
    private fun selectContactedRadioButtonState() {
        viewModel.listType = ListType.CONTACTED_LIST
        updateRadioButtonState(
            R.style.toggle_unselected_state,
            R.style.toggle_selected_state,
            R.style.toggle_unselected_state
        )
    }

    /**
     * Does nothing when no searches are loaded or another tab is active, so a late database
     * emission cannot replace another tab's rows.
     */
    private fun setRecentSearches() {
        if (recentSearchesActivityLogList.isNotEmpty() && viewModel.listType == ListType.RECENT_SEARCHES_LIST) {
            // The login prompt is offered only when the login feature is enabled, and
            // setLoginSignUpView shows it only to guests.
            if (resources.getBoolean(R.bool.is_login_enabled)) {
                setLoginSignUpView(
                    getString(R.string.str_sign_up_login_recent_searches)
                )
            }
            errorViewHelper.setErrorViewVisibility(View.GONE)
            handleShimmerVisibility(false)
            // The count equals the size only after the locations callback has processed every row;
            // tabChangeCheck then overrides this while a tab switch is still pending.
            if (countRecentSearchesModel == recentSearchesActivityLogList.size) {
                viewModel.isAllDataLoaded = true
            }
            viewModel.onActivityBackPress = false
            if (tabChangeCheck)
                viewModel.isAllDataLoaded = false
            // The first tab to show data creates the adapter; every later display swaps the list
            // into the same adapter.
            if (listingAdapter == null) {
                setAdapter(recentSearchesActivityLogList)
            } else {
                listingAdapter?.updateDataSet(recentSearchesActivityLogList)
            }
        }
    }

    /**
     * All location ids of all loaded searches go out in one request, with repeats kept; for
     * example, s1 [L1, L2] and s2 [L2] send [L1, L2, L2]. The result arrives in
     * locationsFromAlgoliaLiveData.
     */
    private fun getPropertyLocationsForLastSearchOnAppLaunch() {
        viewModel.getLocationsByIds(recentSearchesActivityLogList.map { model ->
            (model.data as? ActivityLogSearchQueryModel)?.locationList?.map { location ->
                location.locationId
            } ?: emptyList()
        }.flatten().toMutableList())
    }

    /**
     * Shows the viewed rows only when this tab is still selected, so a late result does not
     * overwrite another tab.
     */
    private fun setViewedProperties() {
        if (viewedActivityLogList.isNotEmpty() && viewModel.listType == ListType.VIEWED_LIST) {
            if (resources.getBoolean(R.bool.is_login_enabled)) {
                setLoginSignUpView(
                    getString(R.string.str_sign_up_login_viewed)
                )
            }
            errorViewHelper.setErrorViewVisibility(View.GONE)
            handleShimmerVisibility(false)
            if (listingAdapter == null) {
                setAdapter(viewedActivityLogList)
            } else {
                listingAdapter?.updateDataSet(viewedActivityLogList)
            }
        }
    }

    /**
     * Same display step for contacted rows, with the contacted login prompt text.
     */
    private fun setContactedProperties() {
        if (contactedActivityLogList.isNotEmpty() && viewModel.listType == ListType.CONTACTED_LIST) {
            if (resources.getBoolean(R.bool.is_login_enabled)) {
                setLoginSignUpView(
                    getString(R.string.str_sign_up_login_contacted)
                )
            }
            errorViewHelper.setErrorViewVisibility(View.GONE)
            handleShimmerVisibility(false)
            if (listingAdapter == null) {
                setAdapter(contactedActivityLogList)
            } else {
                listingAdapter?.updateDataSet(contactedActivityLogList)
            }
        }
    }

    /**
     * For guests, the list is frozen under the faded overlay, and the tab's prompt is shown.
     */
    private fun setLoginSignUpView(text: String?) {
        if (!viewModel.appUserManager.isUserLoggedIn) {
            setRecyclerScroll(false)
            rlFaded.visibility = View.VISIBLE
            tvLoginSignUp.text = text
        }
    }

    /**
     * Called after a successful login result: it refreshes the user state, then removes the
     * overlay and restores scrolling.
     */
    private fun loginLogoutComponents() {
        viewModel.appUserManager.onUserStateChanged()
        rlFaded.visibility = View.GONE
        setRecyclerScroll(true)
    }

    /**
     * The offline error is shown only when there is no connection, but the retry listener is
     * installed on every call.
     */
    internal fun noInternetConnectionCheck() {
        if (!viewModel.networkUtils.isConnectedToInternet()) {
            rlFaded.visibility = View.GONE
            recyclerActivityLog.visibility = View.GONE
            errorViewHelper.setErrorViewVisibility(View.VISIBLE)
            errorViewHelper.updateWidthAndHeightForImageView(resources)
            errorViewHelper.setError(
                this,
                ErrorResponse.Builder(ErrorResponseEnum.NO_INTERNET_CONNECTION_ACTIVITY_LOG)
                    .build()
            )
        }
        // Retry reloads the current tab when it holds no rows; otherwise it only shows the held
        // rows again. Nothing happens while still offline.
        errorViewHelper.setActionButtonListener { v: View? ->
            if (viewModel.networkUtils.isConnectedToInternet()) {
                if (viewModel.listType === ListType.VIEWED_LIST) {
                    if (viewedActivityLogList.isEmpty()) {
                        handleShimmerVisibility(true)
                        refreshJob?.cancel()
                        refreshJob = lifecycleScope.launch {
                            loadAllViewedPropertiesIds()
                        }
                    } else {
                        setViewedProperties()
                    }
                } else if (viewModel.listType === ListType.CONTACTED_LIST) {
                    if (contactedActivityLogList.isEmpty()) {
                        handleShimmerVisibility(true)
                        refreshJob?.cancel()
                        refreshJob = lifecycleScope.launch {
                            loadAllContactedPropertiesIds()
                        }
                    } else {
                        setContactedProperties()
                    }
                } else {
                    if (recentSearchesActivityLogList.isEmpty()) {
                        createRecentSearchesList()
                    } else {
                        setRecentSearches()
                    }
                }
            }
        }
    }

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.MY_ACTIVITY.getValue()
    }

    /**
     * A new layout manager is installed on each call, and scrolling follows the given flag through
     * canScrollVertically.
     */
    private fun setRecyclerScroll(enabled: Boolean) {
        val layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return enabled
            }
        }
        recyclerActivityLog.layoutManager = layoutManager
    }

    /**
     * An OK result handles login or a detail-screen return. Any other result while the
     * recent-searches tab is active is treated as a return from a search, and
     * viewModel.updatedSearch is placed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // login / sign-up screen
                223344 -> loginLogoutComponents()
                REQUEST_CODE_SHOW_PROPERTY_DETAIL_FROM_ACTIVITY_LOG -> {
                    // The detail screen returns the edited listing under the extra "propertyInfo";
                    // any tab other than viewed gets the contacted list.
                    val propertyInfo = data?.getParcelableExtra<PropertyInfo>("propertyInfo")
                    if (viewModel.listType === ListType.VIEWED_LIST) {
                        updateAdapterPositionForPropertyInfo(
                            propertyInfo,
                            viewedActivityLogList
                        )
                    } else updateAdapterPositionForPropertyInfo(
                        propertyInfo,
                        contactedActivityLogList
                    )
                }
            }
        } else if (viewModel.listType === ListType.RECENT_SEARCHES_LIST) {
            if (viewModel.networkUtils.isConnectedToInternet()) {
                // If the search opened from recentSearchPosition belongs to Today, it is moved to
                // the top of Today first.
                if ((listingAdapter?.getItem(recentSearchPosition)?.data as? ActivityLogSearchQueryModel)
                        ?.let { DateUtils.checkDate(it.updateDate) } == TODAY
                ) {
                    updateAdapterPositionForPropertySearchQuery(viewModel.updatedSearch)
                }
                // Adds the search under Today if it is not there yet, creating the Today header
                // when that section is missing.
                addMostRecentSearchInTodaySection(viewModel.updatedSearch)
                // When the opened search was not from Today, a matching loaded search is moved to
                // the top instead.
                if ((listingAdapter?.getItem(recentSearchPosition)?.data as? ActivityLogSearchQueryModel)
                        ?.let { DateUtils.checkDate(it.updateDate) } != TODAY
                ) updateRecencyForRecentSearches(viewModel.updatedSearch)
            }
        }
    }

    /**
     * Returns true when a loaded recent search has the same purpose/category and filters as
     * [propertySearchQueryModel]; that search then takes over its TruCheck flag and sort.
     */
    private fun checkSameFiltersInToday(propertySearchQueryModel: ActivityLogSearchQueryModel): Boolean {
        // Every loaded search is checked, not only Today's, and the loop stops at the first match.
        // The match has its TruCheck flag and sort changed in place.
        recentSearchesActivityLogList.forEach { activityLogItem ->
            (activityLogItem.data as? ActivityLogSearchQueryModel)?.apply {
                if (purposeCategoryHashCode == propertySearchQueryModel.purposeCategoryHashCode) {
                    if (allFilterExceptPurposeCategoryHashCode == propertySearchQueryModel.allFilterExceptPurposeCategoryHashCode) {
                        isTrucheckEnabled = propertySearchQueryModel.isTrucheckEnabled
                        sort = propertySearchQueryModel.sort
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Runs only when a loaded search has the same filters. The row whose data equals the model is
     * removed, and a row for the model is put right after position 0.
     */
    private fun updateRecencyForRecentSearches(propertySearchQueryModel: ActivityLogSearchQueryModel) {
        if (checkSameFiltersInToday(propertySearchQueryModel)) {
            val activityLogItemExisting: ActivityLogItem? = listingAdapter?.activityLogList?.firstOrNull {
                it.data == propertySearchQueryModel
            }
            listingAdapter?.activityLogList?.remove(activityLogItemExisting)
            /**
             * The search moves right below the Today header.
             */
            listingAdapter?.activityLogList?.add(
                1, ActivityLogItem(
                    type = ViewType.VIEW_TYPE_RECENT_SEARCHES,
                    data = propertySearchQueryModel,
                    date = null
                )
            )
            listingAdapter?.notifyDataSetChanged()
        }
    }

    private fun addMostRecentSearchInTodaySection(propertySearchQueryModel: ActivityLogSearchQueryModel) {
        // A search already in Today is not added a second time; otherwise it is inserted directly
        // under the existing Today header.
        if (recentSearchesMap.containsKey(TODAY)) {
            if (recentSearchesMap[TODAY]?.contains(propertySearchQueryModel) != true) {
                recentSearchesMap[TODAY]?.add(propertySearchQueryModel)
                /**
                 * The Today header is at position 0, so the search goes right below it.
                 */
                recentSearchesActivityLogList.add(
                    1, ActivityLogItem(
                        type = ViewType.VIEW_TYPE_RECENT_SEARCHES,
                        data = propertySearchQueryModel,
                        date = null
                    )
                )

                listingAdapter?.notifyItemRangeInserted(1,1)
            }
        } else {
            if (!recentSearchesMap.containsKey(TODAY)) {
                // The map is replaced by a copy that has a Today entry holding this search; the
                // header and the search then become rows 0 and 1.
                recentSearchesMap = (recentSearchesMap + (TODAY to mutableListOf(propertySearchQueryModel))).toMutableMap()
                recentSearchesActivityLogList.add(
                    0,
                    ActivityLogItem(
                        type = ViewType.VIEW_TYPE_DATE, data = null,
                        date = getStringForDate(TODAY)
                    )
                )
                recentSearchesActivityLogList.add(
                    1,
                    ActivityLogItem(
                        type = ViewType.VIEW_TYPE_RECENT_SEARCHES,
                        data = propertySearchQueryModel,
                        date = null
                    )
                )
                // Two rows are inserted at the top: the new Today header and the search.
                listingAdapter?.notifyItemRangeInserted(0, 2)
            }
        }
    }

    /**
     * Moves the search opened from [recentSearchPosition] to the top of the Today section.
     */
    private fun updateAdapterPositionForPropertySearchQuery(propertySearchQueryModel: ActivityLogSearchQueryModel) {
        // Does nothing when there is no Today section. Without a matching search, the clicked row
        // takes the updated model; with a match, the matched model, already updated, is
        // reinserted. Either way, the clicked row is removed and the search goes in at position 1.
        var handledModel: Any? = propertySearchQueryModel
        if (recentSearchesMap.containsKey(TODAY)) {
            val existingModel: Any? =
                listingAdapter?.getItem(recentSearchPosition)?.data
            if (!checkSameFiltersInToday(propertySearchQueryModel)) {
                listingAdapter?.getItem(recentSearchPosition)?.data = propertySearchQueryModel
            } else {
                handledModel = existingModel
            }
            listingAdapter?.removeItem(recentSearchPosition)
            listingAdapter?.activityLogList?.add(
                1, ActivityLogItem(
                    type = ViewType.VIEW_TYPE_RECENT_SEARCHES,
                    data = handledModel,
                    date = null
                )
            )
            listingAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Applies the changes made on the detail screen to the matching cards in [itemList].
     */
    private fun updateAdapterPositionForPropertyInfo(
        propertyInfoNew: PropertyInfo?,
        itemList: ArrayList<ActivityLogItem>,
    ) {
        // Nothing is done for an empty list or a missing result.
        if (itemList.isNotEmpty() && propertyInfoNew != null) {
            val mutableIterator = itemList.listIterator()
            while (mutableIterator.hasNext()) {
                val itemPosition: ActivityLogItem = mutableIterator.next()
                // nextIndex() minus 1 is the position of the item next() just returned.
                val itemPositionIndex: Int = mutableIterator.nextIndex() - 1
                val propertyInfo: PropertyInfo? = itemPosition.data as? PropertyInfo
                if (propertyInfo?.externalID == propertyInfoNew.externalID) {
                    if (viewModel.listType === ListType.VIEWED_LIST) {
                        // A listing that became contacted while on the detail screen is taken out
                        // of the viewed tab; otherwise only its favourite state is copied and its
                        // row redrawn.
                        if (viewModel.getPropertyViewedStatus(propertyInfoNew.externalID) ===
                            PropertyViewedStatusEnum.CONTACTED
                        ) {
                            (itemPosition.data as? PropertyInfo)?.let {
                                removeViewedProperty(
                                    mutableIterator,
                                    it.lastViewedTime,
                                    itemPositionIndex
                                )
                            }
                        }else {
                            viewedItem = listingAdapter?.getItem(itemPositionIndex)
                            (itemPosition.data as? PropertyInfo)?.isFavourite =
                                (propertyInfoNew.isFavourite)
                            listingAdapter?.updateDataAtPosition(itemPosition, itemPositionIndex)
                        }
                    } else if (viewModel.listType === ListType.CONTACTED_LIST) {
                        // On the contacted tab, the matching row is redrawn with its current data;
                        // the favourite flag is not copied from the result.
                        listingAdapter?.updateDataAtPosition(itemPosition, itemPositionIndex)
                    }
                }
            }
        }
    }

    /**
     * Removes a listing that is now contacted from the viewed list, together with its
     * date header when it was the only listing of that date.
     */
    private fun removeViewedProperty(
        mutableIterator: MutableListIterator<ActivityLogItem>,
        itemPositionLastViewedTime: Long,
        itemPositionIndex: Int,
    ) {
        // The section key is recomputed from the card's time, so it matches the key used when the
        // card was grouped.
        val date = DateUtils.checkDate(itemPositionLastViewedTime)
        // The card is read from the adapter at the same index, so the adapter's rows must line up
        // with the list being iterated.
        contactedItem = listingAdapter?.getItem(itemPositionIndex)
        viewModel.viewedPropertyInfoList.remove(contactedItem?.data)
        // When this card is the only one of its date, the header goes too. Example: for [Today, A,
        // Yesterday, B], removing B, stepping back to Yesterday and removing it leaves [Today, A].
        if (propertyInfoByDateForViewedMap[date]?.size == 1) {
            propertyInfoByDateForViewedMap[date]?.remove(contactedItem?.data)
            propertyInfoByDateForViewedMap.remove(date)
            mutableIterator.remove()
            listingAdapter?.notifyItemChanged(itemPositionIndex)
            // After the card is removed, previous() returns the date header just before it, so the
            // second remove() deletes the header.
            mutableIterator.previous()
            mutableIterator.remove()
            listingAdapter?.notifyItemChanged(itemPositionIndex - 1)
            val activityList = listingAdapter?.activityLogList
            if (activityList?.isEmpty() == true)
                noResultsFound()
        } else {
            // Other cards share this date, so only this card is removed; the list is then fully
            // redrawn and scrolled to the top.
            propertyInfoByDateForViewedMap[date]?.remove(contactedItem?.data)
            mutableIterator.remove()
            listingAdapter?.notifyDataSetChanged()
            recyclerActivityLog.scrollToPosition(0)
        }

    }

    /**
     * addCollectors runs after initViews has already started the recent-searches load; LiveData
     * still delivers the latest value to observers once they are active.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getLeadsClickListener().addObservers(this)
        initViews()
        registerBroadcastListener()
        addCollectors()
    }

    private fun registerBroadcastListener() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTIVITY_LOG_INTENT)
        // Registered with LocalBroadcastManager, so only broadcasts from this app reach it;
        // onDestroy unregisters the same receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unRegisterBroadcastListener()
    }

    private fun unRegisterBroadcastListener() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver)
    }

    //Broadcast receiver to get fav changes from other activities
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the favourite flag of matching viewed and contacted rows is updated; recent
            // searches are left alone.
            val propertyInfo =
                intent.getParcelableExtra<PropertyInfo>("propertyInfo")
            val action = intent.action
            if (action != null) {
                if (action == ACTIVITY_LOG_INTENT && propertyInfo != null) {
                    for (itemPosition in viewedActivityLogList) {
                        if (propertyInfo.externalID == (itemPosition.data as? PropertyInfo)?.externalID) {
                            (itemPosition.data as? PropertyInfo)?.isFavourite =
                                (propertyInfo.isFavourite)
                        }
                    }
                    for (itemPosition in contactedActivityLogList) {
                        if (propertyInfo.externalID == (itemPosition.data as? PropertyInfo)?.externalID) {
                            (itemPosition.data as? PropertyInfo)?.isFavourite =
                                (propertyInfo.isFavourite)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call observes a new database query at currentOffset, and all of those observers stay
     * registered for this activity's lifetime. shouldObserveRecentSearches therefore gates every
     * one of them.
     */
    fun createRecentSearchesList() {
        if (viewModel.networkUtils.isConnectedToInternet()) {
            try {
                viewModel.getRecentSearchesFromDb(currentOffset).observe(this) {
                    if (shouldObserveRecentSearches) {
                        if (it.isNotEmpty()) {
                            // Within one date, searches are made distinct by id; dates are ordered
                            // the same way as for the listing tabs.
                            val propertyInfoSearchMap =
                                it.groupBy { activityLogQueryModel ->
                                    DateUtils.checkDate(activityLogQueryModel.updateDate)
                                }
                                    .mapValues { (_, listings) ->
                                        listings
                                            .distinctBy { activityLogSearchQueryModel -> activityLogSearchQueryModel.id }
                                            .toMutableList()
                                    }
                                    .toMutableMap()
                            // Today first, then Yesterday, then the older dates in their current order
                            val uniqueSortedSectionKeys = propertyInfoSearchMap.keys
                                .distinct()
                                .sortedBy { sectionKey ->
                                    when (sectionKey) {
                                        TODAY -> 0
                                        YESTERDAY -> 1
                                        else -> 2
                                    }
                                }
                            uniqueSortedSectionKeys.forEach { sectionKey ->
                                val listingsForSection: List<ActivityLogSearchQueryModel>? =
                                    propertyInfoSearchMap[sectionKey]
                                // A header is added only for a date not shown yet, and search ids
                                // already shown are skipped. Example: after [Today, s1, s2], a
                                // page with Today s3 and Yesterday s4 gives [Today, s1, s2, s3,
                                // Yesterday, s4].
                                if (!recentSearchesMap.containsKey(sectionKey)) {
                                    recentSearchesActivityLogList.add(
                                        ActivityLogItem(
                                            type = ViewType.VIEW_TYPE_DATE,
                                            data = null,
                                            date = getStringForDate(sectionKey)
                                        )
                                    )
                                    recentSearchesMap[sectionKey] =
                                        mutableListOf()
                                }
                                if (listingsForSection != null) {
                                    val existingIDs =
                                        recentSearchesMap[sectionKey]?.map { activityLogSearchQueryModel -> activityLogSearchQueryModel.id }
                                    recentSearchesMap[sectionKey]?.addAll(listingsForSection.filter { existingIDs?.contains(it.id) != true })
                                    listingsForSection.filter { existingIDs?.contains(it.id) != true }
                                        .forEach { activityLogSearchQueryModel ->
                                            recentSearchesActivityLogList.add(
                                                ActivityLogItem(
                                                    type = ViewType.VIEW_TYPE_RECENT_SEARCHES,
                                                    date = null,
                                                    data = activityLogSearchQueryModel
                                                )
                                            )
                                        }
                                }
                            }
                            // The searches are shown right away, and the locations request then
                            // triggers a second display with full location data.
                            setRecentSearches()
                            getPropertyLocationsForLastSearchOnAppLaunch()
                        } else if (recentSearchesActivityLogList.isEmpty())
                            noResultsFound()
                    }
                }
            } catch (e: Exception) {
                // Failures while setting up the observer are logged, and the screen stays as it
                // was.
                Logger.logException(e)
            }
        } else {
            // Offline, the tab shows the no-connection error, which has its retry action.
            noInternetConnectionCheck()
        }
    }

    /**
     * Shows the empty state for the current tab. Its action opens the filter search with the
     * default purpose and rental frequency and passes the tab value along.
     */
    private fun noResultsFound() {
        handleShimmerVisibility(false)
        rlFaded.visibility = View.GONE
        recyclerActivityLog.visibility = View.GONE
        errorViewHelper.setAllCapsFalse()
        errorViewHelper.setErrorViewVisibility(View.VISIBLE)
        errorViewHelper.updateWidthAndHeightForImageView(resources)
        val currentTab: String
        when (viewModel.listType) {
            ListType.VIEWED_LIST -> {
                errorViewHelper.setError(
                    this,
                    ErrorResponse.Builder(ErrorResponseEnum.NO_DATA_RECEIVED_ACTIVITY_LOG_VIEWED)
                        .build()
                )
                currentTab = AnalyticsEventParam.VIEWED.value
            }
            ListType.CONTACTED_LIST -> {
                errorViewHelper.setError(
                    this,
                    ErrorResponse.Builder(ErrorResponseEnum.NO_DATA_RECEIVED_ACTIVITY_LOG_CONTACTED)
                        .build()
                )
                currentTab = AnalyticsEventParam.CONTACTED.value
            }
            else -> {
                errorViewHelper.setError(
                    this,
                    ErrorResponse.Builder(ErrorResponseEnum.NO_DATA_RECEIVED_ACTIVITY_LOG_SEARCHES)
                        .build()
                )
                currentTab = AnalyticsEventParam.RECENT_SEARCHES.value
            }
        }
        // The action opens a new search from defaults; currentTab tells the search screen which
        // tab it was opened from.
        errorViewHelper.setActionButtonListener {
            com.talrinia.browselisting.listing.ui.activity.FilterSearchActivityRevision1.open(
                this,
                PropertySearchQueryModel(
                    viewModel.defaultPurpose,
                    AppConstants.defaultRentalFrequency,
                ),
                false,
                true,
                true,
                null,
                null,
                PageNamesEnum.MY_ACTIVITY.value,
                FilterSearchActivityRevision1::class.java,
                true,
                currentTab
            )
        }
    }

    /**
     * Showing the shimmer hides the list, the overlay and the error view. Hiding it only restores
     * the list, so callers handle the overlay and the error view themselves.
     */
    private fun handleShimmerVisibility(shouldShowShimmerView: Boolean) {
        if (shouldShowShimmerView) {
            rlFaded.visibility = View.GONE
            mShimmerViewContainer?.startShimmer()
            mShimmerViewContainer?.visibility = View.VISIBLE
            recyclerActivityLog.visibility = View.GONE
            errorViewHelper.setErrorViewVisibility(View.GONE)
        } else {
            recyclerActivityLog.visibility = View.VISIBLE
            mShimmerViewContainer?.stopShimmer()
            mShimmerViewContainer?.visibility = View.GONE
        }
    }

    /**
     * The tab list is handed to the adapter as a MutableList; the cast succeeds because every
     * caller passes an ArrayList.
     */
    private fun setAdapter(activityLogList: List<ActivityLogItem>) {
        listingAdapter = viewModel.getActivityLogAdapter(
            this,
            viewModel.stringResourceFormatter,
            object : MultiViewListingAdapter.OnClickListener {
                override fun onItemClick(
                    position: Int,
                    propertyInfo: PropertyInfo,
                    titleView: View,
                    viewType: ListingAdapterViewTypeEnum,
                    shareView: View,
                    position1: Int
                ) {
                    // The detail screen is opened for a result, so onActivityResult can apply any
                    // favourite or contacted change to this tab.
                    viewModel.logUserActivityPropertyCardClick(propertyInfo, position)
                    PropertyDetailActivityRevision3.openActivityForResult(
                        this@UserActivityLogActivity,
                        arrayListOf(propertyInfo),
                        null,
                        REQUEST_CODE_SHOW_PROPERTY_DETAIL_FROM_ACTIVITY_LOG,
                        position,
                        false,
                        null,
                        false,
                        propertyDetailRevision3Class,
                        position1,
                        propertyInfo.externalID,
                        0,
                        false,
                        false,
                        PageNamesEnum.MY_ACTIVITY.value
                    )
                }

                override fun onFavoriteClick(
                    propertyInfo: PropertyInfo,
                    isFavorited: Boolean,
                    position: Int,
                ) {
                    // Any tab other than viewed applies the toggle to the contacted list.
                    if (viewModel.listType === ListType.VIEWED_LIST) {
                        actionPropertyFavorite(isFavorited, position, viewedActivityLogList)
                    } else {
                        actionPropertyFavorite(isFavorited, position, contactedActivityLogList)
                    }
                }

                override fun onOffPlanBadgeClick(
                    propertyInfo: PropertyInfo?,
                    position: Int,
                ) {
                    propertyInfo?.let {
                        viewModel.logOffPlanBadgeClickEvent(
                            it,
                            position,
                            null
                        )
                    }
                }

                override fun onViewedContactedBadgeClick(
                    propertyInfo: PropertyInfo,
                    displayDate: String,
                    position: Int,
                ) {
                    onViewedContactedBadgeClicked(
                        propertyInfo,
                        displayDate,
                        position
                    )
                }

                override fun onPaymentBottomSheetDismiss(propertyInfo: PropertyInfo) {
                    viewModel.logPaymentBottomSheetDismissEvent(propertyInfo)
                }

                override fun onPaymentInfoIconClicked(propertyInfo: PropertyInfo) {
                    viewModel.logPaymentInfoIconClickedEvent(propertyInfo)
                }

                override fun onTruBrokerBadgeClick(propertyInfo: PropertyInfo): String {
                    truBrokerAnalyticsController.logBadgeClick(
                        propertyInfo,
                        AgentBadgeTypeEnum.TRU_BROKER,
                        PageNamesEnum.MY_ACTIVITY
                    )
                    // Returns the user id, or an empty string for a guest.
                    return viewModel.userManager.getUserId() ?: ""
                }

                override fun onShareTruBrokerClicked(propertyInfo: PropertyInfo) {
                    truBrokerAnalyticsController.logShareAchievement(
                        propertyInfo,
                        AgentBadgeTypeEnum.TRU_BROKER,
                        PageNamesEnum.MY_ACTIVITY
                    )
                }

                // The activity log offers no booking, so the button does nothing here.
                override fun onBookNowClicked(propertyInfo: PropertyInfo, position: Int) {}

                override fun logMorePhotosEvent(
                    propertyInfo: PropertyInfo,
                    photoPosition: Int,
                    totalPhotos: Int,
                ) {
                    viewModel.logMorePhotosEvent(
                        propertyInfo,
                        photoPosition,
                        totalPhotos
                    )
                }

                override fun logLastImageSwipeEvent(
                    propertyInfo: PropertyInfo,
                    photoPosition: Int,
                    totalPhotos: Int,
                ) {
                    viewModel.logLastImageSwipeEvent(
                        propertyInfo,
                        photoPosition,
                        totalPhotos
                    )
                }

                override fun onRecentSearchesClick(
                    activityLogSearchQueryModel: ActivityLogSearchQueryModel,
                    position: Int,
                ) {
                    // The position is kept so that, after the search screen returns,
                    // onActivityResult can move this search.
                    recentSearchPosition = position
                    val propertySearchQueryModel = ActivityLogSearchQueryModel.toPropertySearchQueryModel(
                        activityLogSearchQueryModel
                    )
                    viewModel.logRecentSearchClickEvent(propertySearchQueryModel, position)
                    // Stops all recent-searches observers while the search screen is open;
                    // onActivityResult places viewModel.updatedSearch itself.
                    shouldObserveRecentSearches = false
                    com.talrinia.browselisting.listing.ui.activity.FilterSearchActivityRevision1.open(
                        this@UserActivityLogActivity,
                        propertySearchQueryModel,
                        true,
                        true,
                        true,
                        null,
                        null,
                        PageNamesEnum.MY_ACTIVITY.value,
                        FilterSearchActivityRevision1::class.java,
                        false,
                        AnalyticsEventParam.RECENT_SEARCHES.value
                    )
                }

                override fun onHistoryBadgeClick(
                    propertyInfo: PropertyInfo,
                    position: Int,
                    pageName: PageNamesEnum,
                ) {
                    viewModel.logHistoryBadgeEvent(propertyInfo, position, null)
                    // Logs the badge event, then opens the history sheet for this screen.
                    onDLDHistoryBadgeClick(propertyInfo, position, PageNamesEnum.MY_ACTIVITY)
                }

                override fun onTruCheckBadgeClick(propertyInfo: PropertyInfo?, position: Int) {
                    propertyInfo?.let {
                        viewModel.logTruCheckBadgeClickEvent(
                            it,
                            position,
                            null
                        )
                    }
                }

                override fun onViewStoryBadgeClick(propertyInfo: PropertyInfo) {
                    val tag = "TruBrokerStoriesFragment"
                    // Opens the stories dialog for the listing's agent, filtered to this listing;
                    // the same tag is used when showing the fragment.
                    StoriesDialogFragment
                        .newInstance(
                            0,
                            arrayListOf(propertyInfo.agentId),
                            ArrayList<AgentUiModel>(),
                            StoryFilters(
                                propertyId = propertyInfo.externalID
                            ),
                            "caller_activity_log", tag
                        )
                        .show(supportFragmentManager, tag)
                }
            },
            activityLogList as MutableList<ActivityLogItem?>,
            getLeadsClickListener()
        )
        recyclerActivityLog.adapter = listingAdapter
    }

    /**
     * Shows in a bottom sheet when the listing was viewed or contacted.
     */
    fun onViewedContactedBadgeClicked(
        propertyInfo: PropertyInfo,
        displayDate: String,
        position: Int,
    ) {
        viewModel.logViewedContactedBadgeClickedEvent(propertyInfo, position)
        val bottomSheetDialog = PropertyViewedContactedBottomSheet(
            this,
            R.style.bottomSheetDialogTheme,
            propertyInfo.propertyViewedStatusEnum,
            displayDate
        )
        // Closing the sheet logs a minimize event with the same listing and position.
        bottomSheetDialog.setOnDismissListener {
            viewModel.logViewedContactedBottomSheetMinimizeEvent(propertyInfo, position)
        }
        bottomSheetDialog.show()
    }

    /**
     * Optimistic update: every card of the listing is marked first, then the server is asked. A
     * success with true data posts and logs the change. An error reverts the marks, with an extra
     * snackbar on code 412. A success whose data is not true leaves the marks as set.
     */
    fun actionPropertyFavorite(
        isFavorite: Boolean,
        position: Int,
        itemList: List<ActivityLogItem>,
    ) {
        // getOrNull gives null for a position outside the list, and in that case no request is
        // sent.
        val propertyInfo: PropertyInfo? = itemList.getOrNull(position)?.data as? PropertyInfo
        addSameListingsToFavorites(itemList, propertyInfo?.externalID, isFavorite)
        if (propertyInfo != null) {
            viewModel.toggleFavorite(
                propertyInfo.externalID,
                (isFavorite)
            ).observe(this) {
                when (it) {
                    is ApiSuccess -> {
                        if (it.data == true)
                            onFavoriteActionSuccess(propertyInfo, isFavorite, position)
                    }
                    is ApiError -> {
                        // too many favourites
                        if (it.code == 412) {
                            AppAlerts.showSnackBarWithoutAction(
                                clActivityLog,
                                this,
                                getString(R.string.str_max_favorites),
                                R.color.red,
                                Gravity.TOP
                            )
                        }
                        removeSameListingsFromFavorites(
                            itemList,
                            propertyInfo.externalID,
                            isFavorite
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    fun onDLDHistoryBadgeClick(propertyInfo: PropertyInfo, position: Int, pageNamesEnum: PageNamesEnum) {
        // If the history sheet is already showing, a second tap does not open another one.
        if (supportFragmentManager.findFragmentByTag("PropertyHistoryBottomSheet") != null) return
        lifecycleScope.launch {
            // The history sheet loads the listing's transactions itself.
            propertyHistorySheetCoroutine(propertyInfo, position, pageNamesEnum)
        }
    }

    companion object {
        /**
         * Action of the local broadcast this screen listens to for favourite changes made
         * elsewhere.
         */
        const val ACTIVITY_LOG_INTENT = "property_detail_intent"
        /**
         * Request code for the detail screen; onActivityResult matches it to update the tab's
         * cards.
         */
        const val REQUEST_CODE_SHOW_PROPERTY_DETAIL_FROM_ACTIVITY_LOG = 40000
        /**
         * Offset step per page; the scroll listener fires when the last visible position is
         * currentOffset + 22.
         */
        const val ITEMS_PER_PAGE = 25
        /**
         * Section keys compared with DateUtils.checkDate results; getStringForDate swaps them for
         * localised labels.
         */
        const val TODAY = "Today"
        const val YESTERDAY = "Yesterday"
    }

}
