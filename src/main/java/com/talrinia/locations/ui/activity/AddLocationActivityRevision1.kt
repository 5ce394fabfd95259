/*
 * Lets the user pick locations to include in a search, or to exclude from it. While the search box
 * is empty it shows recent, nearby and popular suggestions; while the user types it shows title
 * search results. onCreate reads the intent extras into fields and the view model, then initViews
 * finds the views and initUI builds the adapters and listeners, and only after that are recent and
 * popular lists requested. Chosen locations live in view model lists that the chip adapter, the
 * popular/recent adapter (fed by locationDetailList) and the search adapter (fed by mItemList)
 * redraw from. done and returnResult pack the added and excluded lists into the result intent, and
 * IntentBuilder gathers the extras a caller sets.
 */
package com.talrinia.locations.ui.activity

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.FlowTypeEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PopularLocations
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.talrinia.common.util.Utils
import com.talrinia.locations.R
import com.talrinia.locations.interfaces.CallbackAddLocationChip
import com.talrinia.locations.model.LocationDataModel
import com.talrinia.locations.ui.BottomSheetExcludingLocationsAlert
import com.talrinia.locations.ui.adapter.AddLocationAdapter
import com.talrinia.locations.ui.adapter.PopularRecentsAdapter
import com.talrinia.locations.ui.adapter.SelectedLocationAdapter
import com.talrinia.locations.viewmodel.AddLocationViewModel
import com.nex3z.flowlayout.FlowLayout

import java.util.ArrayList

/**
 * Subclasses change behaviour through the open hooks (logging, launchMapViewActivity,
 * getAddLocationClassName, updateHint), which are empty here. Adapters report chip add and remove
 * through the CallbackAddLocationChip overrides, and toolbar buttons reach onClick through
 * View.OnClickListener.
 */
open class AddLocationActivityRevision1<VM : AddLocationViewModel> : BaseActivity<VM, ViewDataBinding>(),
    CallbackAddLocationChip, View.OnClickListener {

    /**
     * Debounces the reload of the default lists after the search text is cleared. Every text
     * change removes all its pending callbacks, and so does onDestroy.
     */
    private val mHandler = Handler()
    private var mLocationPermissionGranted = false
    private val isShowGPSDialog = true
    /**
     * Only used to post done() a short delay after the exclusion screen returns RESULT_OK; its
     * callbacks are dropped in onDestroy.
     */
    var handler = Handler()
    var fromScreen: String? = null
    var mRequestCode = 0
    /**
     * Breadcrumb depth for the next popular-locations attempt. The observer in getPopularLocations
     * raises it after each empty result, retries only while it is below 4, and sets it back to 0
     * after any non-empty result.
     */
    var popularoffset = 0

    var rvLocations: RecyclerView? = null
    /**
     * Backing list of the search adapter, shared by reference. It mixes String section headers,
     * LocationInfo rows and the Configuration.EXCLUDE_LOCATIONS marker. loadLocations and
     * getLocationByTitle clear and rebuild it, and the adapter only shows the change after
     * notifyDataSetChanged.
     */
    private val mItemList: MutableList<Any> = ArrayList()
    /**
     * Sections for popularRecentsAdapter. addRecentLocationsToList inserts the RECENT entry at
     * index 0, and getPopularLocations appends a POPULAR entry after removing any old one, so
     * recents come before popular.
     */
    private val locationDetailList: ArrayList<LocationDataModel> = ArrayList()
    var rvRecentPopular: RecyclerView? = null
    var nestedScrollView: LinearLayout? = null
    var rvSelectedLocations: RecyclerView? = null
    private var popularRecentsAdapter: PopularRecentsAdapter? = null
    private var selectedLocationAdapter: SelectedLocationAdapter? = null
    var etTypeLocation: AppCompatEditText? = null
    var containerEditText: LinearLayout? = null
    var ccContentView: ConstraintLayout? = null
    var clContentView: ConstraintLayout? = null
    var llContentView: LinearLayout? = null
    var toolbar: Toolbar? = null
    var tvTitleTb: TextView? = null
    var tvDone: TextView? = null
    var tvReset: TextView? = null
    var tvClear: TextView? = null
    var map_button_container: RelativeLayout? = null
    var icSearch: ImageView? = null
    var icSearchRev1: ImageView? = null
    var isFromEditProperty = false
    var isFromOnboarding = false
    /**
     * The default is replaced in onCreate by the intent extra, which defaults to false. That
     * happens before initUI reads it for the title, the adapter and the map button.
     */
    var isExcludingLocations = true
    var flowType: String? = null
    var selectedCity: LocationInfo? = null
    var propertySearchQueryModel: PropertySearchQueryModel? = null
    var isFromAddActivity = false
    var isSingleSelection = false
    /**
     * Called as the last step of onCreate, after the lists have been requested.
     */
    protected open fun updateHint() {}

    /**
     * Example of where the marker goes: for [header, A, B, header2, C] the scan stops at header2
     * (index 3), and min(3, 3) puts the marker just before it. For [header, A, B, C, D], with no
     * second header, the scan reaches 5, and min(5, 3) still inserts the marker after B.
     */
    private fun addExcludeLocationSectionIfNotAdded() {
        // With fewer than DEFAULT_POSITION_FOR_EXCLUDE_LOC_SEC (3) items nothing is added.
        if (mItemList.size < DEFAULT_POSITION_FOR_EXCLUDE_LOC_SEC)
            return
        if(!resources.getBoolean(R.bool.is_exclude_locations_enabled)) return
        if(!allowToShowExcludeLocCell) return
        // The cell is only offered while including locations, never on the exclusion screen
        // itself, and it is hidden while any search text is present.
        if(isExcludingLocations) return
        if(etTypeLocation?.text?.isNotEmpty() == true) return
        if(!viewModel.firebaseRemoteConfig().getBoolean("exclude_locations")) return
        // A marker already at index 1 or 2 stays where it is. A marker further down is removed and
        // then inserted again at the computed position. When the marker is absent, indexOf gives
        // -1 and nothing is removed.
        if (mItemList.size>1){
            val index=mItemList.indexOf(Configuration.EXCLUDE_LOCATIONS)
            if(index in 1..2){
                return; //this means we don't need to add exclude locations cell because it is already added
            }else if(index>0){
                mItemList.removeAt(index)
            }
        }
        // position of the first section header after the first item, or the list end when there is none
        var stringIndex: Int = 1
        while (stringIndex < mItemList.size && mItemList.get(stringIndex) !is String) {
            stringIndex++
        }
        val position: Int = Math.min(stringIndex, DEFAULT_POSITION_FOR_EXCLUDE_LOC_SEC)
        mItemList.add(position, Configuration.EXCLUDE_LOCATIONS)
    }

    /**
     * Function add location in recent list and replace old one if already exist
     */
    private fun addRecentLocationsToList(locationInfoList: List<LocationInfo>?) {
        // The first RECENT_LOCATIONS_LIMIT entries are scanned, and any whose locationId matches
        // an included or excluded location is skipped. So tempList can hold fewer than the limit.
        // Because prevIndex grows with each add, items are appended and keep their input order.
        val tempList = ArrayList<LocationInfo>()
        if (locationInfoList != null) {
            var prevIndex = 0
            var counter = Math.min(
                locationInfoList.size, Configuration.RECENT_LOCATIONS_LIMIT
            )
            for (i in 0 until counter) {
                var isFound = false
                for (l in viewModel.getIncludedAndExcludedLocations()) {
                    if (locationInfoList[i].locationId == l.locationId) {
                        isFound = true
                        break
                    }
                }
                if (!isFound) {
                    tempList.add(prevIndex, locationInfoList[i])
                    prevIndex++
                }
            }
        }
        // When no RECENT section exists yet it is created at the front. Otherwise only its data is
        // swapped, so its position in locationDetailList stays the same.
        val index = getRecentIndex()
        if (index == -1) {
            locationDetailList.add(
                0,
                LocationDataModel(
                    tempList, com.talrinia.locations.model.LocationTypeEnum.RECENT
                )
            )
        } else {
            locationDetailList[index].data = tempList
        }
        popularRecentsAdapter?.updateList(
            locationDetailList, getString(R.string.recent)
        )
        // The chip adapter is given the view model's full local recents list, not the filtered
        // tempList.
        selectedLocationAdapter?.updateRecentsList(viewModel.getRecentLocationsListLocal() as ArrayList<LocationInfo>)
        popularRecentsAdapter?.notifyDataSetChanged()
        // Ends the progress shown in onCreate once recents arrive.
        hideProgress()
    }

    /**
     * True only for Activity instances. A ContextWrapper around an activity returns false.
     */
    fun isActivityContext(context: Context?): Boolean {
        return context is Activity
    }

    /**
     * The request is posted on the edit text, so after 1000 ms it runs on the main thread and then
     * focuses the field and shows the keyboard. onStart calls this, so it repeats each time the
     * screen becomes visible again.
     */
    private fun editTextFocusRequest() {
        etTypeLocation?.postDelayed({
            etTypeLocation?.requestFocus()
            Utils.showSoftKeyboard(this@AddLocationActivityRevision1, etTypeLocation)
        }, 1000)
    }

    /**
     * Function clear edit text.
     */
    private fun emptyEditTextListener() {
        // Setting empty text fires afterTextChanged's empty branch, which restores the default
        // lists. Only the error view is hidden here.
        tvClear?.setOnClickListener {
            errorView?.visibility = View.GONE
            etTypeLocation?.setText("")
        }
    }

    /**
     * Titles are joined with ", " in the current app language. The separator test uses indexOf, so
     * when an element equal to the last one also appears earlier in the list, the last position is
     * never matched and the result ends with ", ".
     */
    private fun extractLocNames(locations: List<LocationInfo>): String {
        var value=""
        for (locationInfo in locations){
            value+=locationInfo.getTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler).value)
            if(locations.indexOf(locationInfo)!=locations.size-1){
                value+=", "
            }
        }
        return value
    }

    /**
     * Filters only when the screen was opened from the add-property flow and the
     * is_rega_nafaz_enabled resource is on. Then it keeps locations whose level compares above
     * getCityLevel() (here "2") and whose id is not excluded. In every other case the input, null
     * included, is returned unchanged.
     */
    private fun filterLocationInfos(locationInfos: List<LocationInfo>?): List<LocationInfo>? {
        val isReqaNafaz= isFromAddActivity&& resources.getBoolean(R.bool.is_rega_nafaz_enabled)
        if(isReqaNafaz){
            return locationInfos
                ?.filter { item -> (item.level > getCityLevel()
                        && !viewModel.getExcludedLocationIds().contains(item.locationId)) }
        }
        return locationInfos
    }

    /**
     * Order of precedence: first the fixed "2" for the add-property flow with the flag on, then a
     * CITY_LEVEL intent extra (a key present with a null value gives ""), then the level the view
     * model derives from selectedCity.
     */
    private fun getCityLevel(): String {
        if(isFromAddActivity&& resources.getBoolean(R.bool.is_rega_nafaz_enabled)){
            return "2"
        }
        return if (intent.extras?.containsKey(CITY_LEVEL) == true) {
            intent.extras?.getString(CITY_LEVEL) ?: ""
        } else viewModel.getCityLevel(selectedCity)
    }

    /**
     * Keeps the locations whose id matches none of selectedLocations, in order, stopping at
     * DISPLAY_ITEMS_PER_PAGE (5). For example, 8 locations with 2 of them selected leave 6
     * candidates, and the first 5 are returned.
     */
    private fun getListExcludingSelectedLocations(
        locations: List<LocationInfo>,
        selectedLocations: List<LocationInfo>
    ): List<LocationInfo> {
        val result = mutableListOf<LocationInfo>()

        locations.forEachIndexed { index, location ->
            // an empty selection list lets no location through
            val exists = selectedLocations.isEmpty() || selectedLocations.any { selectedLocation ->
                location.locationId == selectedLocation.locationId
            }
            if (!exists && result.size < DISPLAY_ITEMS_PER_PAGE) {
                result.add(locations[index])
            }
        }
        return result
    }

    /**
     * Function to hide Both Recycler
     */
    private fun hideContent() {
        rvLocations?.visibility = View.GONE
        rvRecentPopular?.visibility = View.GONE
    }

    /**
     * Function to hide error column
     *
     * [isSuccess] boolean value if need to show error view.
     */
    private fun hideShowErrorView(isSuccess: Boolean, errorResponse: ErrorResponseEnum?) {
        if (isSuccess) {
            hideContent()
            errorViewHelper.setError(this, ErrorResponse.Builder(errorResponse).build())
            errorViewHelper.setErrorViewVisibility(View.VISIBLE)
        } else {
            errorViewHelper.setErrorViewVisibility(View.GONE)
            etTypeLocation?.let {
                // Whitespace-only text counts as not typing, so the popular/recent list comes
                // back.
                val isTypingLocation: Boolean = it.text.isNullOrBlank().not()
                hideShowLocationsList(isTypingLocation)
            }
        }
    }

    /**
     * Function to hide locations/popularsRecent List
     *
     * @param isSuccess boolean value if need to show locations/popular columns.
     */
    private fun hideShowLocationsList(isSuccess: Boolean) {
        rvLocations?.visibility = if (isSuccess) View.VISIBLE else View.GONE
        rvRecentPopular?.visibility = if (isSuccess) View.GONE else View.VISIBLE
    }

    /**
     * Function to init views and click Listener
     */
    private fun initUI() {
        // Any exception thrown during setup is logged with its message only. Listeners after the
        // failing step are then left unset, including the text watcher and the retry action.
        try {
            if (toolbar != null) {
                setSupportActionBar(toolbar)
            }

            // When both flags are set, the exclude title wins.
            if(isExcludingLocations) tvTitleTb?.setText(R.string.lbl_exclude_location)
            else if(isSingleSelection) tvTitleTb?.setText(R.string.lbl_ad_select_location)

            // IME Done acts like the Done button and consumes the event. Other actions are passed
            // back to the framework.
            etTypeLocation?.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    done()
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            val language = Configuration.getLanguageEnum(viewModel.preferenceHandler)
            selectedLocationAdapter = SelectedLocationAdapter(this, language, false)
            resetSelectedLocationListListener()
            emptyEditTextListener()
            popularRecentsAdapter = PopularRecentsAdapter(
                this,
                Configuration.getLanguageEnum(viewModel.preferenceHandler),
                ArrayList<PopularLocations>(),
                false,
                true,
                false,
                null
            )

            // mItemList is passed by reference, so the rebuilds in loadLocations and
            // getLocationByTitle show up here once the adapter is notified.
            mAdapter = AddLocationAdapter(
                this,
                mItemList,
                viewModel.preferenceHandler,
                viewModel.getIsShowPropertyCount(),
                object : AddLocationAdapter.OnLocationItemClickListener {
                    override fun onClick(locationInfo: LocationInfo) {
                        // Analytics source: in the add-property screen, EDIT_LISTING or
                        // ADD_PROPERTY depending on isFromEditProperty, with content type
                        // SELECT_LOCATION. Anywhere else, SEARCH_RESULTS with LOCATION_ADDED.
                        logLocationAddedEvent(
                            locationInfo,
                            if (fromScreen == ADD_PROPERTY_SCREEN) {
                                if (isFromEditProperty) FirebaseEventsEnums.EDIT_LISTING.value
                                else FirebaseEventsEnums.ADD_PROPERTY.value
                            } else GADataLayerEnums.SEARCH_RESULTS.value,
                            if (fromScreen == ADD_PROPERTY_SCREEN) GADataLayerEnums.SELECT_LOCATION.value
                            else GADataLayerEnums.LOCATION_ADDED.value
                        )
                        // In map-selection mode a tap clears the flow layout chips, records the
                        // location, empties the search text and opens the map location screen for
                        // it.
                        if (viewModel.hasMapLocationSelection()) {
                            flowLayout?.removeAllViews()
                            viewModel.addLocationToSelectedList(locationInfo,isExcludingLocations)
                            val isSingleSelection = viewModel.getIsSingleSelection()
                            addSelectedLocationsToRecyclerView(
                                locationInfo,
                                isSingleSelection
                            )
                            etTypeLocation?.setText("")
                            viewModel.startMapLocationActivity(
                                this@AddLocationActivityRevision1,
                                locationInfo,
                                null,
                                false, isFromEditProperty
                            )
                        } else {
                            // Single selection replaces the current choice. When the search model
                            // already has a pinned map location, a confirmation dialog runs first
                            // and then adds the location without checking the selection limit.
                            // Otherwise selectMultipleLocations applies the limit.
                            if (viewModel.getIsSingleSelection()){
                                addSelectedLocationsToRecyclerView(locationInfo,viewModel.getIsSingleSelection())
                            }
                            else if (propertySearchQueryModel?.hasPinMapLocation() == true) {
                                AppAlerts.showDialogWithDualButtons(
                                    this@AddLocationActivityRevision1,
                                    viewModel.getMapPinReplaceMessage(
                                        this@AddLocationActivityRevision1
                                    )
                                ) {
                                    addSelectedLocationsToRecyclerView(locationInfo,false)
                                }
                            }else{
                                selectMultipleLocations(locationInfo)
                            }
                        }
                    }

                    override fun onExcludeLocationClick() {
                        // The first tap on the exclude cell clears the adapter's first-time state
                        // and redraws. Every tap logs the event and opens this screen again in
                        // exclude mode.
                        val showFirstTime = mAdapter?.isExcludeLocShowingFirstTime()
                        if(showFirstTime==true) {
                            mAdapter?.setIsExcludeLocShowingFirstTime(false)
                            mAdapter?.notifyDataSetChanged()
                        }
                        logExcludeLocationsClickEvent()
                        openLocationsScreenToExclude()
                    }
                },
                isExcludingLocations,
                viewModel.showNewTagOnSelectLocations()
            )

            rvLocations?.adapter = mAdapter
            rvRecentPopular?.adapter = popularRecentsAdapter
            rvSelectedLocations?.adapter = selectedLocationAdapter
            // Selected chips scroll horizontally, and new ones are scrolled into view at position
            // 0.
            rvSelectedLocations?.layoutManager = LinearLayoutManager(
                this, RecyclerView.HORIZONTAL, false
            )
            etTypeLocation?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence, start: Int, count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence, start: Int, before: Int,
                    count: Int
                ) {
                }

                // Every edit logs an event and cancels any pending reload. With empty text the
                // default lists return: the clear button is hidden, the end padding shrinks to
                // _12sdp, and 300 ms later the default list is rebuilt. With text, the clear
                // button is shown, the end padding grows to _35sdp, and a title search starts.
                override fun afterTextChanged(s: Editable) {
                    logSearchLocationEvent()
                    // A null token removes every runnable queued on mHandler. So typing within 300
                    // ms of clearing the box cancels that reload.
                    mHandler.removeCallbacksAndMessages(null)
                    if (s.toString().isEmpty()) {
                        hideShowErrorView(false, null)
                        nestedScrollView?.visibility = View.VISIBLE
                        hideShowLocationsList(false)
                        tvClear?.visibility = View.GONE
                        etTypeLocation?.setPaddingRelative(
                            0,
                            resources.getDimension(R.dimen._8sdp).toInt(),
                            resources.getDimension(R.dimen._12sdp).toInt(),
                            resources.getDimension(R.dimen._8sdp).toInt()
                        )
                        mHandler.postDelayed(Runnable {
                            mAdapter?.let {
                                it.setShowNeighbourhoodInfo(false)
                                loadLocations()
                            }
                        }, 300L)
                    } else {
                        nestedScrollView?.visibility = View.GONE
                        tvClear?.let {
                            it.visibility = View.VISIBLE
                            etTypeLocation?.setPaddingRelative(
                                0,
                                resources.getDimension(R.dimen._8sdp).toInt(),
                                resources.getDimension(R.dimen._35sdp).toInt(),
                                resources.getDimension(R.dimen._8sdp).toInt()
                            )
                        }
                        // Each non-empty edit starts a new query and a new observer. Each observer
                        // clears mItemList and refills it when its results arrive.
                        getLocationByTitle()
                    }
                }
            })
            // Retry hides the error, shows progress and rebuilds the default list.
            errorViewHelper.setActionButtonListener {
                hideShowErrorView(false, null)
                showProgress()
                loadLocations()
            }
            // Exclude and single-selection screens hide the map button and stretch the search
            // field to the parent's end edge. The cast needs RelativeLayout params; otherwise it
            // throws and the catch below logs it.
            if(isExcludingLocations || isSingleSelection){
                mapButton?.let {
                    it.visibility=View.GONE
                    val params = etTypeLocation?.layoutParams as RelativeLayout.LayoutParams
                    params.addRule(RelativeLayout.ALIGN_PARENT_END)
                    etTypeLocation?.layoutParams = params
                }
            }
        } catch (e: Exception) {
            Logger.e(
                TAG,
                "Error while initialize UI components and message =" + e.message
            )
        }
    }

    /**
     * Assigned in initUI and null until then, so every use goes through a safe call.
     */
    private var mAdapter: AddLocationAdapter? = null

    /**
     * Function to find views and set click listeners
     */
    fun initViews() {
        rvLocations = findViewById(R.id.recycler_location)
        etTypeLocation = findViewById(R.id.type_loc_et)
        containerEditText = findViewById(R.id.container_edit_text)
        // The shared-element name goes to exactly one view. It goes to the container when the
        // caller passed SHARED_ELEMENT_CONTAINER, which IntentBuilder.view sets when the caller's
        // view is an AppCompatEditText, and to the edit text otherwise.
        if (intent != null) {
            if (intent.getBooleanExtra(SHARED_ELEMENT_CONTAINER, false)) {
                etTypeLocation?.transitionName = null
                containerEditText?.transitionName = getString(R.string.transitionNameAddLocation)
            } else {
                etTypeLocation?.transitionName = getString(R.string.transitionNameAddLocation)
                containerEditText?.transitionName = null
            }
        }
        flowLayout = findViewById(R.id.flow_layout)
        clContentView = findViewById(R.id.content_view)
        tvTitleTb = findViewById(R.id.title_tv_tb)
        toolbar = findViewById(R.id.toolbar)
        tvDone = findViewById(R.id.done_tv)
        // mapButton and map_button_container both hold the view with id map_button_container.
        mapButton = findViewById(R.id.map_button_container)
        rvSelectedLocations = findViewById(R.id.recycler_selected_location)
        tvReset = findViewById(R.id.reset_tv)
        llContentView = findViewById(R.id.linear_location)
        rvRecentPopular = findViewById(R.id.rv_recent_popular)
        nestedScrollView = findViewById(R.id.add_location_scroll)
        ccContentView = findViewById(R.id.cl_add_new_location)
        tvClear = findViewById(R.id.tv_clear)
        icSearchRev1 = findViewById(R.id.ic_search_24_rev_1)
        errorView = findViewById(R.id.constraint_error)
        snackBarAnchor = findViewById(R.id.linear_location_rev_1)
        ivCancel = findViewById(R.id.cancel_ib_tb)
        errorMessage = findViewById(R.id.tv_cannot_select_more_that)
        tvConfirm = findViewById(R.id.confirm_tv)
        map_button_container = findViewById(R.id.map_button_container)
        llErrorContainer = findViewById(R.id.ll_error_container)
        dismiss = findViewById(R.id.tv_dismiss_error)
        dismiss?.setOnClickListener{
            hideLimitErrorMessage()
        }
        // These clicks are routed to onClick. initUI later gives tvReset its own listener, which
        // replaces this one for that view.
        ivCancel?.setOnClickListener(this)
        tvDone?.setOnClickListener(this)
        tvReset?.setOnClickListener(this)
        tvConfirm?.setOnClickListener(this)
        map_button_container?.setOnClickListener(this)
    }

    open fun launchMapViewActivity() {}

    /**
     * @return current add location screen class name.
     */
    open fun getAddLocationClassName(): Class<out AddLocationActivityRevision1<*>> {
        return AddLocationActivityRevision1::class.java
    }

    /**
     * Function to load Neighbourhoods/Locations
     */
    open fun loadLocations() {
        // Build order: the recent section (its header is inserted at 0 only if some item passed
        // the filters), then nearby or, when there are no nearby locations, popular, and last the
        // exclude marker. The nearby or popular header is added even when its filtered list is
        // empty.
        mItemList.clear()

        val recentLocationList = viewModel.getRecentLocationsListLocal()
        if (recentLocationList.isNotEmpty()) {
            var filteredLocation = filterLocationInfos(getListExcludingSelectedLocations(
                viewModel.getRecentLocationsListLocal(),
                viewModel.getIncludedAndExcludedLocations()
            ))
            mItemList.addAll(filteredLocation ?: mutableListOf<LocationInfo>())
            if (mItemList.isNotEmpty()) {
                mItemList.add(0, getString(R.string.STR_SELECT_RECENT_SEARCH))
            }
        }

        if(viewModel.getNearbyLocationsListLocal().isNotEmpty()){
            mItemList.add(getString(R.string.STR_LOOKUP_NEARBY))
            var filterLocation = filterLocationInfos(getListExcludingSelectedLocations(viewModel.getNearbyLocationsListLocal(),
                viewModel.getIncludedAndExcludedLocations()
                        ))
            mItemList.addAll(filterLocation ?: mutableListOf<LocationInfo>())

        }else if (viewModel.getLocationsListLocal().isNotEmpty()){
            mItemList.add(getString(R.string.lbl_popular_locations))
            var filterLocation = filterLocationInfos(getListExcludingSelectedLocations(viewModel.getLocationsListLocal(),
                viewModel.getIncludedAndExcludedLocations()
            ))
            mItemList.addAll(filterLocation ?: mutableListOf<LocationInfo>())
        }

        addExcludeLocationSectionIfNotAdded()

        mAdapter?.notifyDataSetChanged()
        // With nothing selected in the current mode, the list just built is dropped. The adapter
        // is redrawn empty and recents are requested again from the database.
        if(viewModel.getSelectedLocationList(isExcludingLocations).isEmpty())
        {
            mItemList.clear()
            populateLocations()
        }

    }

    /**
     * mItemList has just been cleared, so the notify shows an empty search list until new data
     * arrives.
     */
    private fun populateLocations() {
        mAdapter?.notifyDataSetChanged()
        getRecentLocations()
    }


    /**
     * Function to handle keyboard DONE button click
     */
    fun done() {
        // Clearing the text triggers the watcher's empty branch, which schedules a reload. Recents
        // are saved before any result is chosen.
        icSearchRev1?.visibility=View.GONE
        etTypeLocation?.text?.clear()
        viewModel.saveRecentLocations(Configuration.RECENT_LOCATIONS_LIMIT)
        // Exclude mode with no exclusions left: if exclusions were passed in, the user removed
        // them all, so the previous list is cleared and RESULT_OK sent. If this exact class
        // started the screen for result, RESULT_CANCELED is sent. Otherwise RESULT_OK.
        if(isExcludingLocations && viewModel.getUserExcludedLocations().isNullOrEmpty()){
            if (!viewModel.getPreviousExcludedLocations().isNullOrEmpty()) {
                viewModel.getPreviousExcludedLocations().clear()
                returnResult(RESULT_OK)
            } else if (callingActivity != null &&
                AddLocationActivityRevision1::class.java.name == callingActivity?.className) {
                returnResult(RESULT_CANCELED)
            } else {
                returnResult(RESULT_OK)
            }
            return
        }
        // While excluding with added locations, the bottom sheet must confirm. Confirming clears
        // the added and previous selections and returns OK. Declining leaves the screen open.
        if(isExcludingLocations && viewModel.getUserAddedLocations().isNotEmpty()){
            BottomSheetExcludingLocationsAlert(this){
                if(it){
                    viewModel.getUserAddedLocations().clear()
                    viewModel.getPreviousSelectedList().clear()
                    returnResult(RESULT_OK)
                }
            }.show()
            return
        }
        returnResult(RESULT_OK)
    }

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_ADD_LOCATION.value
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_new_add_location_rev_1
    }

    /**
     * Unchecked cast of the base view model class. A subclass that uses another VM type has to
     * override this.
     */
    override fun getViewModel(): Class<out VM> {
        return AddLocationViewModel::class.java as Class<out VM>
    }

    /**
     * Function to handle close icon click
     */
    fun onClose() {
        // Logs the close and leaves without calling setResult here.
        viewModel.logLocationSearchClose(isFromOnboarding)
        etTypeLocation?.text?.clear()
        icSearchRev1?.visibility=View.GONE
        Utils.hideSoftKeyboard(this)
        supportFinishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is chosen from the intent before super.onCreate, so it applies to the views
        // created afterwards.
        val isThemeTransparent = intent.getBooleanExtra(IS_THEME_TRANSPARENT, false)
        fromScreen = intent.getStringExtra("from_screen") ?: ""
        flowType = intent.getStringExtra("flow_type")
        isFromEditProperty = intent.getBooleanExtra("is_edit_property", false)
        isFromAddActivity = intent.getBooleanExtra(
            IS_FROM_ADD_PROPERTY,
            false
        )
        if (isThemeTransparent) {
            this.setTheme(R.style.LocationsActivityThemeTransparent)
        } else {
            this.setTheme(R.style.LocationsActivityThemeWhite)
        }
        super.onCreate(savedInstanceState)
        // initViews must run before initUI, which uses the views found here.
        initViews()
        setErrorViewVisibility(false)
        isSingleSelection = intent.getBooleanExtra(IS_SINGLE_SELECTION,false)
        val isShowPropertyCount = intent.getBooleanExtra(IS_SHOW_PROPERTY_COUNT, false)
        mRequestCode = intent.getIntExtra(REQUEST_CODE, 0)
        propertySearchQueryModel = intent.getParcelableExtra(SEARCH_QUERY_MODEL)
        selectedCity = intent.getParcelableExtra(SELECTED_CITY)
        isFromOnboarding = intent.getBooleanExtra(IS_FROM_ONBOARDING, false)
        viewModel.setRequestCode(mRequestCode)
        viewModel.setMapLocationSelection(intent.getBooleanExtra(HAS_MAP_LOCATION_SELECTION, false))
        viewModel.setIsSingleSelection(isSingleSelection)
        viewModel.setIsShowPropertyCount(isShowPropertyCount)
        logOpenScreenEvent()
        // The Done button is only shown for multi-selection.
        if(!isSingleSelection) tvDone?.visibility=View.VISIBLE
        // Without the extra, all three types (nearby 1, popular 2, recent 3) are shown.
        val locationTypes: List<Int> = LocationTypeEnum.allLocationTypeList
        val toShowList =
            intent.getIntegerArrayListExtra(LOCATION_TYPES_TO_SHOW) ?: locationTypes
        viewModel.setLocationTypesToShow(toShowList)
        viewModel.setLocationSearchPurpose(intent.getStringExtra(LOCATION_PURPOSE))

        // Read after initViews but before initUI, which depends on it.
        isExcludingLocations = intent.getBooleanExtra(KEY_IS_EXCLUDING_LOCATIONS,false)
        viewModel.isFromTransactions=intent.getBooleanExtra(IS_FROM_TRANSACTIONS, false)

        // The flow type is only forwarded to the view model for the map flow.
        if (flowType == FlowTypeEnum.FLOW_TYPE_MAP.value) {
            viewModel.setFlowType(flowType)
        }
        allowToShowExcludeLocCell = intent.getBooleanExtra(KEY_IS_SHOW_EXCLUDE_LOCATION_CELL, false)
        val usePreviousLocations: ArrayList<LocationInfo?>? = intent.getParcelableArrayListExtra(
            SELECTED_LOCATIONS
        )
        val usePreviousExcludedLocations: ArrayList<LocationInfo?>? = intent.getParcelableArrayListExtra(
            EXCLUDED_LOCATIONS
        )
        // Progress shown here is hidden by the list callbacks, or by onResume when mItemList is
        // still empty.
        initUI()
        showProgress()
        // Incoming selections seed both the previous and the user lists. Chips are drawn only for
        // the list that matches the current mode.
        if (!usePreviousLocations.isNullOrEmpty()) {
            viewModel.getPreviousSelectedList().addAll(usePreviousLocations as Collection<LocationInfo>)
            viewModel.getUserAddedLocations().addAll(usePreviousLocations as Collection<LocationInfo>)
            if (!isExcludingLocations) addPreviousSelectedLocationsToFlowLayout()
        }
        if (!usePreviousExcludedLocations.isNullOrEmpty()) {
            viewModel.getPreviousExcludedLocations().addAll(usePreviousExcludedLocations as Collection<LocationInfo>)
            viewModel.getUserExcludedLocations().addAll(usePreviousExcludedLocations as Collection<LocationInfo>)
            if (isExcludingLocations) addPreviousSelectedLocationsToFlowLayout()
        }

        // Recents are requested only when type 3 is in the types to show.
        if (viewModel.getLocationTypesToShow()
                .contains(LocationTypeEnum.LOCATION_TYPE_RECENT.type)
        ) {
            getRecentLocations()
        }
        // Popular suggestions are skipped when the caller already passed selected locations.
        if(viewModel.getUserAddedLocations().isEmpty()) getPopularLocations(null,0)
        updateHint()
    }

    private fun addPreviousSelectedLocationsToFlowLayout() {
        // Exclusions are drawn as flow layout chips, and additions go to the horizontal chip
        // adapter.
        if(isExcludingLocations) addLocationsToExcludedFlowLayout(viewModel.getPreviousExcludedLocations())
        else addLocationToAddedFlowLayout(viewModel.getPreviousSelectedList())
    }

    /**
     * Reads the add_location_rev1_enabled boolean resource.
     */
    fun isChipView(): Boolean {
        return resources.getBoolean(R.bool.add_location_rev1_enabled)
    }


    /**
     * @param locationInfo location info which is  being displayed on popular recyclerview.
     *
     * Function to handle the click event on on selected locations
     */
    override fun removeSelectedLocation(locationInfo: LocationInfo) {
        // Invoked by the chip adapters when the user removes one chip. The removal runs before the
        // analytics hook.
        removeSelectedLocationFromRecyclerView(locationInfo)
        firebaseRemoveChipEvent(isFromOnboarding)
    }

    /**
     * @param list is used to filter and add those locations which are selected.
     *
     * Function to add locations in an collection/list for displaying on recyclerview.
     */
    private fun addLocationsToList(list: List<LocationInfo>?, showDistance: Boolean, limit:Int) {
        // Scans the first min(size, limit) entries and skips any already included or excluded (by
        // equals), so fewer than limit rows can be added. Each kept object gets isShowDistance set
        // in place, which changes the caller's objects.
        list?.let {
            for (i in 0 until Math.min(list.size,limit)) {
                if(!viewModel.getIncludedAndExcludedLocations().contains(list[i])) {
                    list[i].isShowDistance = showDistance
                    mItemList.add(list[i])
                }
            }
        }
        addExcludeLocationSectionIfNotAdded()
    }

    /**
     * @param list locations to add.
     *
     * Function to add locations to the selected locations list.
     */
    private fun addLocationToAddedFlowLayout(list: List<LocationInfo>?) {
        // Appends to the horizontal chip adapter; a null list is ignored.
        list?.let {
            selectedLocationAdapter?.addItems(list)
        }
    }

    override fun getPopularLocations(
        list: ArrayList<LocationInfo>?,
        offset: Int
    ) {
        // A null list gives null names, which the view model query receives as is.
        val popularLocationsNameList = mapPopularLocations(list,offset);

        val liveDataLocationsList: LiveData<List<LocationInfo>> = viewModel.getLocationsFromAlgoliaAsync(viewModel, popularLocationsNameList, list,selectedCity,getCityLevel()) as LiveData<List<LocationInfo>>
        // index[0] records where the old POPULAR entry sat. The new entry is still appended at the
        // end.
        val index = IntArray(1)
        liveDataLocationsList.observe(
            this
        ) { locationInfoList ->
            hideProgress()
            // Example: at offsets 0, 1, 2 and 3 each empty result raises popularoffset by one and
            // retries at the new depth. After the fourth empty result it reaches 4 and stops, with
            // progress already hidden.
            if (locationInfoList.isNullOrEmpty()) {
                popularoffset++
                if(popularoffset<4)getPopularLocations(list,popularoffset)
            } else {
                popularoffset = 0
                val locationInfoFilteredList=filterLocationInfos(locationInfoList)as ArrayList<LocationInfo>
                val tempList = ArrayList(
                    locationInfoFilteredList
                )
                popularLocationsNameList?.let { popularRecentsAdapter?.updateSelectedLocations(it) }
                viewModel.setLocationsListLocal(tempList)
                // The loop walks a copy, so removing from locationDetailList inside it does not
                // throw ConcurrentModificationException.
                for (l in ArrayList(locationDetailList)) {
                    if (l.itemType == com.talrinia.locations.model.LocationTypeEnum.POPULAR) {
                        index[0] = locationDetailList.indexOf(l) //to get index of popular
                        locationDetailList.remove(l)
                    }
                }
                locationDetailList.add(
                    LocationDataModel(
                        tempList,
                        com.talrinia.locations.model.LocationTypeEnum.POPULAR
                    )
                )
                popularRecentsAdapter?.updateList(
                    locationDetailList,
                    getString(R.string.popular)
                )
            }
        }
    }

    /**
     * Each location yields one PopularLocations pair taken from two breadcrumb strings at the same
     * depth (offset). Locations missing a breadcrumb, the lang1 map or both slug and key fall back
     * to an (id, title) pair.
     */
    private fun mapPopularLocations(
        list: ArrayList<LocationInfo>?,
        offset: Int
    ): ArrayList<PopularLocations>? {
        var popularLocationsNameList: ArrayList<PopularLocations>? = null;
        if (list == null) {
            popularLocationsNameList = null
        } else {
            popularLocationsNameList = ArrayList()
            for (locationInfo in list) {
                val gotBreadCrumb = locationInfo.breadCrumb != null;
                val gotSlug = (locationInfo.locationSlug != null ||
                        locationInfo.locationKey != null);
                if (gotBreadCrumb && locationInfo.locationBreadCrumbMapLang1 != null && gotSlug) {
                    var breadCrumb = locationInfo.breadCrumb!!;
                    var breadCrumbMapLang1 = locationInfo.locationBreadCrumbMapLang1!!;
                    // One leading and one trailing separator are trimmed. For example ";p;q;"
                    // becomes "p;q", which splits to [p, q], and "x,y," becomes [x, y]. Offset 1
                    // then gives (q, y), and offset 2 adds nothing because both arrays must be
                    // longer than offset.
                    if (breadCrumb.startsWith(";")) {
                        breadCrumb = breadCrumb.substring(1);
                    }
                    if (breadCrumb.endsWith(";")) {
                        breadCrumb = breadCrumb.substring(0, breadCrumb.length - 1);
                    }
                    if (breadCrumbMapLang1.startsWith(",")) {
                        breadCrumbMapLang1 = breadCrumbMapLang1.substring(1);
                    }
                    if (breadCrumbMapLang1.endsWith(",")) {
                        breadCrumbMapLang1 =
                            breadCrumbMapLang1.substring(0, breadCrumbMapLang1.length - 1);
                    }
                    // dropLastWhile removes only trailing empty parts. Inner empty parts stay, so
                    // "p;;q" splits into three elements.
                    val oldArr = breadCrumb.split(";".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    val newArr = breadCrumbMapLang1.split(",".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    if (oldArr.size > offset && newArr.size > offset) {
                        val poplocation = PopularLocations(oldArr[offset], newArr[offset])
                        // Breadcrumb pairs are de-duplicated by equals. The fallback pairs below
                        // are added without that check.
                        if (!popularLocationsNameList.contains(poplocation)) {
                            popularLocationsNameList.add(poplocation)
                        }
                    }
                } else {
                    popularLocationsNameList.add(
                        PopularLocations(
                            locationInfo.locationId,
                            locationInfo.getTitle(viewModel.preferenceHandler.language)
                        )
                    )
                }
            }
        }
        return popularLocationsNameList
    }

    open fun getRecentLocations() {
        var liveDataLocations: LiveData<List<LocationInfo>>? = null
        // Ids come from the local database, per city and mode, capped at RECENT_LOCATIONS_LIMIT.
        // With no ids nothing is observed and the recent section stays as it was.
        val locationIds = viewModel.getIdsOfRecentLocationsFromDatabase(
            selectedCity?.cityId, isExcludingLocations, Configuration.RECENT_LOCATIONS_LIMIT
        )
        if (locationIds.isNotEmpty()) {
            liveDataLocations = viewModel.getRecentLocations(
                locationIds, getCityLevel(), selectedCity,
                Configuration.RECENT_LOCATIONS_LIMIT
            ) as LiveData<List<LocationInfo>>?
        }
        if(liveDataLocations != null)
            liveDataLocations.observe(this
            ) { locationInfoList ->
                if (!locationInfoList.isNullOrEmpty()) {
                    viewModel.setRecentLocationsListLocal(locationInfoList)
                    addRecentLocationsToList(filterLocationInfos(locationInfoList))
                }
            }
    }

    override fun addLocationInRecents(locationInfo: LocationInfo) {
        // Appends to the RECENT section only if the location is not already there, then redraws
        // and scrolls both lists to the start. Without a RECENT section nothing happens.
        for (data in locationDetailList) {
            if (data.itemType == com.talrinia.locations.model.LocationTypeEnum.RECENT &&
                !data.data.contains(locationInfo)) {
                data.data?.add(locationInfo)
                selectedLocationAdapter?.notifyItemChanged(0)
                popularRecentsAdapter?.updateList(
                    locationDetailList,
                    getString(R.string.recents)
                )
                popularRecentsAdapter?.notifyDataSetChanged()
                rvRecentPopular?.scrollToPosition(0)
                rvSelectedLocations?.scrollToPosition(0)
            }
        }
    }

    /**
     * @return Current index of recent in list
     */
    open fun getRecentIndex(): Int {
        // indexOf uses equals, so the index of the first equal entry is returned. -1 means there
        // is no recent section.
        for (l in locationDetailList) {
            if (l.itemType == com.talrinia.locations.model.LocationTypeEnum.RECENT) {
                return locationDetailList.indexOf(l)
            }
        }
        return -1
    }

    fun getLocationByTitle() {
        // Neighbourhood info is shown for search results and turned off again when the text is
        // cleared.
        mAdapter?.setShowNeighbourhoodInfo(true)
        val liveDataLocationsList: LiveData<List<LocationInfo>>? = viewModel.getLocationsByTitleFromAlgolia(0, etTypeLocation?.text.toString(),getCityLevel(),selectedCity) as LiveData<List<LocationInfo>>?
        liveDataLocationsList?.observe(
            this
        ) { locationInfoList ->
            mItemList.clear()
            hideProgress()
            // A null result leaves mItemList empty and the error state unchanged. The adapter is
            // still notified.
            if (locationInfoList != null) {
                val locationInfoFilteredList=filterLocationInfos(locationInfoList)
                addLocationsToList(locationInfoFilteredList,false,25)
                hideShowErrorView(false, null)
            }
            mAdapter?.notifyDataSetChanged()
        }
    }


    private fun openLocationsScreenToExclude() {
        // Copies every current extra, then replaces the two lists with the current user lists and
        // forces exclude mode plus the back-press flag. If a list is not an ArrayList, the as?
        // cast puts null under that key.
        val intent = Intent(this, getAddLocationClassName())
        getIntent()?.extras?.let {
            intent.putExtras(it)
        }
        intent.putParcelableArrayListExtra(
            EXCLUDED_LOCATIONS, viewModel.getUserExcludedLocations() as? ArrayList<LocationInfo>
        )
        intent.putParcelableArrayListExtra(
            SELECTED_LOCATIONS, viewModel.getUserAddedLocations() as? ArrayList<LocationInfo>
        )
        intent.putExtra(KEY_IS_EXCLUDING_LOCATIONS,true)
        intent.putExtra(KEEP_USER_EXCLUDED_LOCATIONS_ON_BACK_PRESS,true)
        // The result returns to onActivityResult with REQUEST_CODE_EXCLUDING_LOCATIONS (5).
        startActivityForResult(intent, REQUEST_CODE_EXCLUDING_LOCATIONS)
    }
    override fun removeAllSelectedLocations(locationInfoList: List<LocationInfo>) {
        // Names are joined before removal, so the log lists what was cleared.
        logClearLocationEventRev1(extractLocNames(locationInfoList), isFromOnboarding)
        removeAllSelectedLocationFromRecyclerView(locationInfoList)
    }
    open fun logClearLocationEventRev1(locNames: String, fromOnboarding: Boolean) {

    }

    /**
     * @param locationInfoList List of locations which has to be removed.
     *
     * Function to clear view model list and recycler view.
     */
    private fun removeAllSelectedLocationFromRecyclerView(locationInfoList: List<LocationInfo>) {
        // After removal, setRecent puts recents that are no longer selected back into the recent
        // section, and the adapter is refreshed.
        viewModel.getSelectedLocationList(isExcludingLocations).removeAll(locationInfoList)
        selectedLocationAdapter?.removeAllItems(locationInfoList as ArrayList<LocationInfo>)
        setRecent()
        popularRecentsAdapter?.updatePopularAndRecents(locationDetailList)

    }
    /**
     * @param locationInfo location info reference to be removed from list.
     *
     * Function to clear view model list and recycler view item.
     */
    open fun removeSelectedLocationFromRecyclerView(locationInfo: LocationInfo) {
        // The recent section is rebuilt only when the removed location is one of the local
        // recents.
        if (viewModel.getSelectedLocationList(isExcludingLocations).contains(locationInfo)) {
            viewModel.getSelectedLocationList(isExcludingLocations).remove(locationInfo)
        }
        selectedLocationAdapter?.removeItem(locationInfo)

        if(viewModel.getRecentLocationsListLocal().contains(locationInfo))
        {
            setRecent()
            popularRecentsAdapter?.updatePopularAndRecents(locationDetailList)
        }

    }
    /**
     * Function set data to recent list
     */
    private fun setRecent() {
        // Example: with recents [A, B], chips [B] and recent section [B], A is inserted at index 0
        // and B is removed, giving [A]. This relies on a RECENT section existing. When the chip
        // adapter is null, neither branch runs.
        val recentIndex = getRecentIndex()
        for (l in viewModel.getRecentLocationsListLocal()) {
            if(selectedLocationAdapter?.listItems?.let { !it.contains(l) } == true && !locationDetailList[recentIndex].data.contains(l)){
                locationDetailList[recentIndex].data.add(0, l)
            }else if(selectedLocationAdapter?.listItems?.contains(l) == true) {
                //remove from the list for that location
                locationDetailList[getRecentIndex()].data?.remove(l)
            }
        }
    }

    /**
     * @param locationInfo location info which needs to be added in selected list.
     *
     * Function to add a location to the selected list when the selection limit allows it.
     */
    override fun addSelectedLocation(locationInfo: LocationInfo): Boolean {
        // The limit depends on whether the screen came from transactions. Reaching it shows a
        // snack and returns false. A location already among the chips also returns false, and true
        // means it was added.
        if ((selectedLocationAdapter?.getSelectedCityList()?.size?:0) >= Configuration.LOCATION_SELECTION_LIMIT && !viewModel.isFromTransactions) {
            showSnack(
                getString(
                    R.string.error_can_select_max_of_5_locations,
                    Configuration.LOCATION_SELECTION_LIMIT
                ), R.color.text_color_6
            )
        }else if ((selectedLocationAdapter?.getSelectedCityList()?.size?:0) >= Configuration.LOCATION_TRANSACTION_SELECTION_LIMIT && viewModel.isFromTransactions) {
            showSnack(
                getString(
                    R.string.error_can_select_max_of_5_locations,
                    Configuration.LOCATION_TRANSACTION_SELECTION_LIMIT
                ), R.color.text_color_6
            )
        }else{
            if (selectedLocationAdapter?.listItems?.let { !it.contains(locationInfo) } == true) {
                val isSingleSelection = viewModel.getIsSingleSelection()
                addSelectedLocationsToRecyclerView(locationInfo,isSingleSelection)
                return true
            }
        }
        return false
    }
    /**
     * @param locationInfo Location info which needs to be displayed on recyclerview.
     *
     * Function to add location item in selected/delete list.
     */
    public fun addSelectedLocationsToRecyclerView(locationInfo: LocationInfo, isSingleSelection:Boolean) {
        // The view model applies its parent/child rule first. In single selection the include list
        // is cleared before the new location is added once.
        viewModel.parentChildRemovalLogic(locationInfo,isExcludingLocations)
        if(isSingleSelection) {
            viewModel.clearAllSelectedOrExcludedList(false)
        }
        if (!viewModel.getSelectedLocationList(isExcludingLocations).contains(locationInfo)) viewModel.getSelectedLocationList(
            isExcludingLocations
        ).add(locationInfo)
        if (isSingleSelection) selectedLocationAdapter?.removeAllItems()
        // The chip adapter is always given the user-added list, in either mode.
        if (selectedLocationAdapter !=null) selectedLocationAdapter?.addItems(viewModel.getUserAddedLocations())
        setRecent()
        rvSelectedLocations?.scrollToPosition(0)
        popularRecentsAdapter?.updatePopularAndRecents(locationDetailList)
    }


    /**
     * Function to handle reset selected list click
     */
    private fun resetSelectedLocationListListener() {
        // initUI runs after initViews, so this listener replaces the onClick route for tvReset.
        // Reset here empties the chips and added list and reloads popular suggestions from depth
        // 0.
        errorView?.visibility = View.GONE
        tvReset?.setOnClickListener {
            logResetLocationEvent()
            selectedLocationAdapter?.resetList()
            viewModel.getUserAddedLocations().clear()
            getPopularLocations(null,0)
        }

    }

    /**
     * @param locationInfo Location info which needs to be added in view model and displayed on recyclerview.
     *
     * Function to add multiple locations on recyclerview.
     */
    fun selectMultipleLocations(locationInfo: LocationInfo) {
        // && binds tighter than ||. Outside transactions only LOCATION_SELECTION_LIMIT applies.
        // From transactions, a count below either limit lets the location through.
        if(viewModel.isFromTransactions && viewModel.getSelectedLocationList(isExcludingLocations).size < Configuration.LOCATION_TRANSACTION_SELECTION_LIMIT || viewModel.getSelectedLocationList(isExcludingLocations).size < Configuration.LOCATION_SELECTION_LIMIT) {
            val isSingleSelection = viewModel.getIsSingleSelection()
            addSelectedLocationsToRecyclerView(locationInfo,isSingleSelection)
        }else{
            if(viewModel.isFromTransactions) showSnack(getString(R.string.STR_SELECTION_LIMIT, Configuration.LOCATION_TRANSACTION_SELECTION_LIMIT),R.color.red)
            else showSnack(getString(R.string.STR_SELECTION_LIMIT, Configuration.LOCATION_SELECTION_LIMIT),R.color.red)
        }
    }

      /**
     * @param requestCode request code of starting activity for result.
     * @param resultCode result code of activity setting result.
     * @param data data received.
     *
     * Function will be called when child activity set result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null data intent returns before super.onActivityResult is called.
        if(data==null) return;
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_EXCLUDING_LOCATIONS) {
            val userExcludedLocations = data.getParcelableArrayListExtra<LocationInfo>(
                EXTRA_EXCLUDED_LOCATIONS
            )
            val userAddedLocations = data.getParcelableArrayListExtra<LocationInfo>(
                EXTRA_ADDED_LOCATIONS
            )
            // Lists returned by the exclusion screen replace the local ones only when present.
            // Only RESULT_OK redraws the excluded chips and posts done() 10 ms later, and only
            // when flowLayout exists.
            if (userExcludedLocations != null){
                viewModel.getUserExcludedLocations().clear()
                viewModel.getUserExcludedLocations().addAll(userExcludedLocations)
            }
            if(userAddedLocations != null){
                viewModel.getUserAddedLocations().clear()
                viewModel.getUserAddedLocations().addAll(userAddedLocations)
            }
            if (resultCode == RESULT_OK) {
                flowLayout?.let {
                    it.removeAllViews()
                    addLocationsToExcludedFlowLayout(viewModel.getUserExcludedLocations())
                    handler.postDelayed ( {
                        done()
                    },10)
                }
            }
        }
    }
    open fun addLocationsToExcludedFlowLayout(selectedCityList: List<LocationInfo>?) {
        // Each excluded location becomes an inflated chip. Its close button removes the chip and
        // the exclusion, then refreshes whichever list is showing: the default one for empty text,
        // the search otherwise.
        if (!selectedCityList.isNullOrEmpty()) {
            for (city in selectedCityList) {
                val rowView =
                    LayoutInflater.from(this).inflate(R.layout.row_grid_excluded_location, null, false)
                val locationText = rowView.findViewById<View>(R.id.loc_name_tv) as TextView
                val closeButton = rowView.findViewById<View>(R.id.close_ib) as ImageButton
                val llCell = rowView.findViewById<View>(R.id.linear) as LinearLayout
                locationText.text = city.getTitle(
                    Configuration.getLanguageEnum(viewModel.preferenceHandler).value
                )
                closeButton.setOnClickListener {
                    flowLayout?.removeView(llCell)
                    viewModel.getUserExcludedLocations().remove(city)
                    //getting edit text text.toString().
                    val typedText: String = etTypeLocation?.text.toString()
                    if (typedText == "") {
                        loadLocations()
                    } else {
                        getLocationByTitle()
                    }
                }
                if(flowLayout !=null) {
                    flowLayout?.addView(llCell)
                    flowLayout?.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending callbacks on both handlers are dropped, and both item lists are cleared.
        finish()
        if(handler!=null) handler.removeCallbacksAndMessages(null)
        if(mHandler!=null) mHandler.removeCallbacksAndMessages(null)
        mItemList.clear()
        locationDetailList.clear()
    }

    override fun onBackPressed() {
        // Back is handled by the same path as toolbar up.
        onSupportNavigateUp()
    }
    override fun onSupportNavigateUp(): Boolean {
        Utils.hideSoftKeyboard(this)

        // An exclusion screen opened with the keep flag returns RESULT_CANCELED, which already
        // finishes. Otherwise the flow layout is redrawn with only the previous selection.
        val ignoreBackPress = intent != null && intent.hasExtra(KEEP_USER_EXCLUDED_LOCATIONS_ON_BACK_PRESS)
        if(isExcludingLocations && ignoreBackPress) returnResult(RESULT_CANCELED)
        else removeFlowLayoutViewsLogic()

        // If chips remain after that redraw, the default back handling runs. Otherwise the screen
        // finishes with its shared transition.
        if ((flowLayout?.childCount ?: 0) > 0) {
            super.onBackPressed()
        } else {
            icSearchRev1?.visibility=View.GONE
            supportFinishAfterTransition()
        }

        return super.onSupportNavigateUp()
    }

    open fun returnResult(resultCode: Int) {
        // While including, any added location clears the excluded list before the result is built.
        if(!isExcludingLocations){
            if(viewModel.getUserAddedLocations().isNotEmpty()) viewModel.getUserExcludedLocations()?.clear()
        }
        Utils.hideSoftKeyboard(this)
        // The result always carries the request code and copies of both lists. While excluding, no
        // result is set on the parent here; the setResult below still applies.
        val sendBackResult = Intent()
        sendBackResult.putExtra(KEY_REQUEST_CODE_LOCATION, viewModel.getRequestCode())
        sendBackResult.putParcelableArrayListExtra(
            EXTRA_EXCLUDED_LOCATIONS, ArrayList(viewModel.getUserExcludedLocations()))
        sendBackResult.putParcelableArrayListExtra(
            EXTRA_ADDED_LOCATIONS, ArrayList(viewModel.getUserAddedLocations()))
        if(!isExcludingLocations){
            if (parent == null) setResult(resultCode, sendBackResult)
            else parent.setResult(resultCode, sendBackResult)
        }
        // For request code 999 the search model gets the added list. Under the
        // is_bottom_navigation_enabled remote flag the model is also added to the same result
        // intent, before the final setResult.
        if(mRequestCode==999){
            propertySearchQueryModel?.locationList = viewModel.getUserAddedLocations()
            if(viewModel.firebaseRemoteConfig().getBoolean("is_bottom_navigation_enabled")){
                val bundle = Bundle()
                bundle.putParcelable("propertySearchQueryModel", propertySearchQueryModel)
                sendBackResult.putExtras(bundle)
            }
            viewModel.logLocationSuggestionSearch(viewModel.getUserAddedLocations(),isFromOnboarding)
        }

        setResult(resultCode, sendBackResult)
        // A launch from home is a one-shot static flag: it is reset, then the screen finishes with
        // a slide animation instead of the shared transition.
        if(IS_LAUNCH_FROM_HOME_FRGMNT){
            IS_LAUNCH_FROM_HOME_FRGMNT = false
            finish()
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        } else {
            icSearchRev1?.visibility = View.GONE
            supportFinishAfterTransition()
        }
    }

    private fun removeFlowLayoutViewsLogic(){
        // Drops chips added in this session and shows only the previous selection of the current
        // mode.
        flowLayout?.let {
            it.removeAllViews()
            addPreviousSelectedLocationsToFlowLayout()
        }
    }

    /*** @param visible A boolean indicating whether error view should visible or not. */
    fun setErrorViewVisibility(visible: Boolean) {
        if (visible) {
            errorViewHelper.setErrorViewVisibility(View.VISIBLE)
        } else {
            errorViewHelper.setErrorViewVisibility(View.GONE)
        }
    }

    /**
     * Done and Confirm share done(). The map container calls the hook, which does nothing here.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.confirm_tv,R.id.done_tv->{ done() }
            R.id.cancel_ib_tb->{ onClose() }
            R.id.reset_tv->{ onReset() }
            R.id.map_button_container->{
                launchMapViewActivity()
            }
        }
    }

    private fun onReset(){
        logResetLocationEvent()
        // Only the current mode's previous list is cleared. Redrawing previous selections
        // afterwards therefore shows nothing for that mode.
        if(!isExcludingLocations && viewModel.getPreviousSelectedList() !=null){
            viewModel.getPreviousSelectedList().clear()
        }
        if(isExcludingLocations && viewModel.getPreviousExcludedLocations() !=null){
            viewModel.getPreviousExcludedLocations().clear()
        }
        flowLayout?.removeAllViews()
        viewModel.clearAllSelectedOrExcludedList(isExcludingLocations)
        addPreviousSelectedLocationsToFlowLayout()
    }

    override fun onStart() {
        super.onStart()
        editTextFocusRequest()
    }

    override fun onStop() {
        // Only on API 29 and while not finishing, instance state is saved through Instrumentation
        // into a throwaway Bundle before super.onStop.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && !isFinishing) {
            val mInstrumentation = Instrumentation()
            mInstrumentation.callActivityOnSaveInstanceState(this, Bundle())
        }
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
          // Hides leftover progress when there are no search items to show.
          if(mItemList.isEmpty()) hideProgress()
    }

    override fun onObserve(event: ViewModelEventsEnum, data: Any?) {
        super.onObserve(event, data)
        when (event) {
            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {

                // With empty text the full no-internet error replaces the lists. With text, the
                // message appears as a snack only when the chip count has reached
                // LOCATION_SELECTION_LIMIT; otherwise only progress is hidden.
                if (TextUtils.isEmpty(etTypeLocation?.text)) {
                    hideShowErrorView(true, ErrorResponseEnum.NO_INTERNET_CONNECTION)
                } else if ((selectedLocationAdapter?.getSelectedCityList()?.size ?: 0) >= Configuration.LOCATION_SELECTION_LIMIT) {
                    showSnack(data as String?, R.color.red)
                }
                hideProgress()
            }
            ViewModelEventsEnum.ON_NO_LOCATION_FOUND -> {
                // The error is shown unless the text exists and is empty. So a no-result event
                // while the box is empty is ignored.
                if (!(etTypeLocation?.text != null && etTypeLocation?.text?.length == 0)) {
                    hideShowErrorView(true, ErrorResponseEnum.NO_LOCATION_FOUND_REV_1)
                    errorViewHelper.setActionButtonVisibility(View.VISIBLE)
                    hideProgress()
                }
            }
            else -> {}
        }
    }

    companion object {
        const val TAG = "AddLocationActivityRevision1"

        const val OPEN_LOCATION_REQUEST_CODE = 999L
        const val MAP_LOCATION_ACTIVITY = 200
        const val MAP_LISTING_ACTIVITY = 100
        const val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 11
        const val KEY_REQUEST_CODE_LOCATION = "key_request_code_location"
        const val SHOULD_LOG_EVENT_ON_EDIT = "should_log_event_on_edit"
        const val FILTER_SEARCH_SCREEN = "filter_search"
        const val SEARCH_RESULT_SCREEN = "search_result"
        const val ADD_PROPERTY_SCREEN = "add_property"
        const val MAP_PIN_LOCATION = "map_pin_location"
        /**
         * Request code for reopening this screen in exclude mode, matched in onActivityResult.
         */
        const val REQUEST_CODE_EXCLUDING_LOCATIONS=5
        const val REQUEST_CODE = "request_code"
        const val EXCLUDED_LOCATIONS="excludedLocations"
        const val EXTRA_EXCLUDED_LOCATIONS = "excluded_locations"
        const val EXTRA_ADDED_LOCATIONS = "added_locations"
        const val SELECTED_LOCATIONS = "selected_locations"
        const val IS_THEME_TRANSPARENT = "isThemeTransparent"
        const val KEY_IS_EXCLUDING_LOCATIONS ="is_excluding_locations"
        const val SEARCH_QUERY_MODEL = "search_query_model"
        const val HAS_MAP_LOCATION_SELECTION = "has_map_location_selection"
        const val IS_SINGLE_SELECTION = "is_single_selection"
        const val SHARED_ELEMENT_CONTAINER = "shared_element_container"
        const val SHARED_TRANSITION = "transitionNameAddLocation"
        const val KEY_IS_SHOW_EXCLUDE_LOCATION_CELL= "excludeLocationCell"
        //Filter Search
        const val SEARCH_QUERY_FILTERS = "search_query_filters"
        const val ANIMATION_TYPE= "animationType"
        const val ANIMATION_TYPE_BOTTOM_TO_TOP="bottom_to_top"
        //Filter Search
        const val LOCATION_PERMISSION_DIALOG_DELAY=1000L;
        /**
         * Mutable static shared by all instances. returnResult reads it and sets it back to false.
         */
        var IS_LAUNCH_FROM_HOME_FRGMNT=false
        const val CITY_LEVEL="city_level"
        const val FROM_SCREEN = "from_screen"
        const val IS_EDIT_PROPERTY = "is_edit_property"
        const val FLOW_TYPE="flow_type"
        const val IS_FROM_ADD_PROPERTY="isFromAddProperty"
        const val SELECTED_CITY="selected_city"
        const val IS_FROM_ONBOARDING="is_from_onboarding"
        const val LOCATION_PURPOSE="locationPurpose"
        const val LOCATION_TYPES_TO_SHOW="locationTypesToShow"
        const val IS_SHOW_PROPERTY_COUNT="is_show_property_count"
        const val LAT_LNG_UPDATE="coordinates_update"
        const val KEEP_USER_EXCLUDED_LOCATIONS_ON_BACK_PRESS = "keepUserExcludedLocations"
        const val IS_FROM_TRANSACTIONS = "is_from_transactions"
        /**
         * Highest index for the exclude marker, and the minimum item count before it is added.
         */
        const val DEFAULT_POSITION_FOR_EXCLUDE_LOC_SEC = 3
        /**
         * Cap on items taken from each of the recent, nearby or popular lists in loadLocations.
         */
        const val DISPLAY_ITEMS_PER_PAGE = 5
    }

    var mapButton: RelativeLayout? = null

    /**
     * Types the caller can choose to show. It differs from the model's LocationTypeEnum, which is
     * why that one is always fully qualified here.
     */
    enum class LocationTypeEnum(val type: Int) {
        LOCATION_TYPE_NEARBY(1), LOCATION_TYPE_POPULAR(2), LOCATION_TYPE_RECENT(3);

        companion object {
            val allLocationTypeList: List<Int>
                get() {
                    // A new list in declaration order, [1, 2, 3], is built on each access.
                    val locationTypeList: MutableList<Int> = ArrayList()
                    for (locationType in values()) {
                        locationTypeList.add(locationType.type)
                    }
                    return locationTypeList
                }
        }
    }

    /**
     * Collects extras into one Intent, and start launches it for result with any transition
     * options. Each setter returns the builder for chaining, and reusing a builder keeps earlier
     * extras.
     */
    class IntentBuilder {
        private val intent = Intent()
        private var options: ActivityOptionsCompat? = null

        fun isFromAddActivity(isFromAddActivity: Boolean): IntentBuilder {
            intent.putExtra(IS_FROM_ADD_PROPERTY,isFromAddActivity)
            return this
        }
        /**
         * Add is edit property
         *
         * @param isEditProperty is edit property
         * @return [IntentBuilder]
         */
        fun isEditProperty(isEditProperty: Boolean): IntentBuilder {
            intent.putExtra(IS_EDIT_PROPERTY, isEditProperty)
            return this
        }
        /**
         * Show Property Count if Needed
         * @param showPropertyCount show property count
         * @return [IntentBuilder]
         */
        fun isShowPropertyCount(showPropertyCount: Boolean): IntentBuilder {
            intent.putExtra(IS_SHOW_PROPERTY_COUNT, showPropertyCount)
            return this
        }
        /**
         * Add Flow Type
         * @param flowType flow type of the caller
         * @return [IntentBuilder]
         */
        fun addFlowType(flowType: String?): IntentBuilder {
            intent.putExtra(FLOW_TYPE, flowType)
            return this
        }
        /**
         * Set from screen logic
         *
         * @param fromScreen check if search screen or property screen
         * @return [IntentBuilder]
         */
        fun fromScreen(fromScreen: String?): IntentBuilder {
            intent.putExtra(FROM_SCREEN, fromScreen)
            return this
        }

        /**
         * Set Request code
         *
         * @param requestCode request code of starting activity for result.
         * @return [IntentBuilder]
         */
        fun requestCode(requestCode: Int): IntentBuilder {
            intent.putExtra(REQUEST_CODE, requestCode)
            return this
        }

        /**
         * Add Location selection on Map
         *
         * @param hasMapLocationSelection if selection is from map pin
         * @return [IntentBuilder]
         */
        fun hasMapLocationSelection(hasMapLocationSelection: Boolean): IntentBuilder {
            intent.putExtra(HAS_MAP_LOCATION_SELECTION, hasMapLocationSelection)
            return this
        }

        /**
         * Add boolean for animation transition and caller views of location.
         *
         * @param from boolean value for transition.
         * @param view caller of add location activity
         * @param activity caller activity.
         * @return [IntentBuilder]
         */
        fun view(view: View?, from: Boolean, activity: Activity?): IntentBuilder {
            // Options are set only when both view and activity are given. With from true, the view
            // must also be visible; the extra records whether it is an AppCompatEditText and the
            // SHARED_TRANSITION name is used. With from false, the STR_LOC_TRANSISION string is
            // used and no extra is written.
            if (view != null && activity != null) {
                if (from) {
                    if (view.visibility == View.VISIBLE) {
                        intent.putExtra(
                            SHARED_ELEMENT_CONTAINER,
                            if (view is AppCompatEditText) true else false
                        )
                        options =
                            ActivityOptionsCompat.makeSceneTransitionAnimation(
                                activity, view,
                                SHARED_TRANSITION
                            )
                    }
                } else {
                    options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        view,
                        activity.getString(R.string.STR_LOC_TRANSISION)
                    )
                }
            }
            return this
        }

        /**
         * Add boolean for transparent theme.
         *
         * @param isThemeTransparent for transparent theme.
         * @return [IntentBuilder]
         */
        fun withTransparentTheme(isThemeTransparent: Boolean): IntentBuilder {
            intent.putExtra(IS_THEME_TRANSPARENT, isThemeTransparent)
            return this
        }


        /**
         * Add property search query model
         *
         * @param propertySearchQueryModel used to get selected locations.
         * @return [IntentBuilder]
         */
        fun propertySearchQueryModel(propertySearchQueryModel: PropertySearchQueryModel?): IntentBuilder {
            intent.putExtra(SEARCH_QUERY_MODEL, propertySearchQueryModel)
            return this
        }

        /**
         * Add whether to show the exclude locations cell
         *
         * @param showExcludeLocationCell whether to show the exclude locations cell
         * @return [IntentBuilder]
         */
        fun showExcludeLocationCell(showExcludeLocationCell:Boolean): IntentBuilder {
            intent.putExtra(KEY_IS_SHOW_EXCLUDE_LOCATION_CELL, showExcludeLocationCell)
            return this
        }
        fun isLatLongUpdate(isLatLongUpdate:Boolean): IntentBuilder {
            intent.putExtra(LAT_LNG_UPDATE, isLatLongUpdate)
            return this
        }

        /**
         * @param isFromTransactions whether opened from Transactions Screen
         * @return [IntentBuilder]
         */
        fun isFromTransactions(isFromTransactions:Boolean): IntentBuilder {
            intent.putExtra(IS_FROM_TRANSACTIONS, isFromTransactions)
            return this
        }

        fun latLongSource(source:String): IntentBuilder {
            intent.putExtra("selected_coordinates_source", source)
            return this
        }

        /**
         * Add animation type
         *@param animationType used to show diffrent animation while opening activity
         * @return [IntentBuilder]
         */
        fun animationType(animationType:String): IntentBuilder {
            intent.putExtra(ANIMATION_TYPE, animationType)
            return this
        }
        /**
         * Add boolean for is from Onboarding Screen.
         * @param isFromOnboarding boolean value to define if coming from Onboarding.
         * @return [IntentBuilder]
         */
        fun isFromOnBoarding(isFromOnboarding:Boolean): IntentBuilder {
            intent.putExtra(IS_FROM_ONBOARDING,isFromOnboarding)
            return this
        }
        /**
         * Add already excluded locations
         *
         * @param excludedLocations used to show already excluded locations.
         * @return [IntentBuilder]
         */
        fun excludedLocations(excludedLocations: ArrayList<LocationInfo>?): IntentBuilder {
            intent.putExtra(EXCLUDED_LOCATIONS,excludedLocations)
            return this
        }
        /**
         * Add already selected locations
         *
         * @param selectedLocations used to show already added locations.
         * @return [IntentBuilder]
         */
        fun selectedLocations(selectedLocations: ArrayList<LocationInfo>?): IntentBuilder {
            intent.putExtra(SELECTED_LOCATIONS,selectedLocations)
            return this
        }

        /**
         * Add whether locations are being excluded
         * @param isExcludingLocations if true designate excluding locations flow.
         * @return [IntentBuilder]
         */
        fun isExcludingLocations(isExcludingLocations:Boolean): IntentBuilder {
            intent.putExtra(KEY_IS_EXCLUDING_LOCATIONS, isExcludingLocations)
            return this
        }

        fun cityLevel(cityLevel: String): IntentBuilder {
            intent.putExtra(Configuration.CITY_LEVEL, cityLevel)
            return this
        }

        /**
         * Add location search purpose
         * @param locationPurpose purpose of the location search
         * @return [IntentBuilder]
         */
        fun locationPurpose(locationPurpose: String): IntentBuilder {
            intent.putExtra(LOCATION_PURPOSE, locationPurpose)
            return this
        }

        fun selectedCity(city: LocationInfo?): IntentBuilder {
            intent.putExtra(SELECTED_CITY, city)
            return this
        }

        /**
         * Add location types to show on locations screen
         * @param locationTypesToShow list of location types to show
         * @return [IntentBuilder]
         */
        fun locationTypesToShow(locationTypesToShow: ArrayList<Int>): IntentBuilder {
            intent.putExtra(LOCATION_TYPES_TO_SHOW, locationTypesToShow)
            return this
        }

        /**
         * Add location single selection
         *
         * @param isSingleSelection if true designate single selection.
         * @return [IntentBuilder]
         */
        fun isSingleSelection(isSingleSelection:Boolean): IntentBuilder {
            intent.putExtra(IS_SINGLE_SELECTION, isSingleSelection)
            return this
        }

        /**
         * Start activity from a fragment with request code.
         *
         * @param fragment fragment instance that will start launching activity.
         * @param requestCode request code for activity result.
         * @param context context used to resolve the activity class.
         * @param className add location activity class to start.
         */
        fun start(
            fragment: Fragment,
            requestCode: Int,
            context: Context,
            className: Class<out AddLocationActivityRevision1<*>>
        ) {
            // With no options set, toBundle is skipped and null is passed, giving a launch without
            // a shared transition.
            intent.setClass(context, className)
            fragment.startActivityForResult(intent, requestCode, options?.toBundle())
        }


        /**
         * Start activity with parent context and request code.
         *
         * @param activity Activity instance that will start launching activity.
         * @param requestCode request code for activity result.
         * @param context context used to resolve the activity class.
         * @param className add location activity class to start.
         */
        fun start(
            activity: Activity,
            requestCode: Int,
            context: Context,
            className: Class<out AddLocationActivityRevision1<*>>
        ) {
            intent.setClass(context, className)
            activity.startActivityForResult(intent, requestCode, options?.toBundle())
        }
    }

    /**
     * Views found in initViews. dismiss hides the limit banner.
     */
    var dismiss: AppCompatTextView? = null
    var errorMessage: AppCompatTextView? = null
    var llErrorContainer: LinearLayout? = null
    var tvConfirm: TextView? = null
    var snackBarAnchor: LinearLayout? = null
    var ivCancel: ImageButton? = null
    var flowLayout: FlowLayout? = null
    var errorView: ConstraintLayout? = null

    /**
     * Read from the intent in onCreate, and checked before the exclude marker is added.
     */
    private var allowToShowExcludeLocCell=false

    open fun firebaseRemoveChipEvent(fromOnboarding: Boolean) {

    }

    open fun logResetLocationEvent() {

    }

    open fun logLocationAddedEvent(location: LocationInfo, interactedFrom: String, contentType: String) {

    }

    /**
     * @param message snack bar message to be shown.
     *
     * Function to show a snack bar, or the limit error view when no content view is available.
     */
    fun showSnack(message: String?, color: Int) {
        // The first non-null content view hosts the snack. The return inside let leaves showSnack,
        // so the banner fallback runs only when both are null.
        clContentView?.let {
            AppAlerts.showSnackBarWithoutAction(it, this, message, color, Gravity.TOP)
            return
        }
        llContentView?.let {
            AppAlerts.showSnackBarWithoutAction(it, this, message, color, Gravity.TOP)
            return
        }
        showLimitErrorMessage(message)
    }


    open fun logOpenScreenEvent(){}
    open fun logSearchLocationEvent(){}
    open fun logExcludeLocationsClickEvent(){}

    private fun showLimitErrorMessage(message: String?) {
        // Sets the message, shows the banner and slides it in.
        llErrorContainer?.visibility = View.VISIBLE
        errorMessage?.text = message
        llErrorContainer?.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_up))
    }

    private fun hideLimitErrorMessage() {
        // Does nothing when the banner is not visible. The view is set to GONE only when the
        // slide-out animation ends, and its duration is set to 500 ms after the animation has
        // started.
        if (llErrorContainer?.visibility == View.VISIBLE) {
            llErrorContainer?.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_down))
            llErrorContainer?.animation?.duration = 500
            llErrorContainer?.animation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    llErrorContainer?.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            }
            )
        }
    }
}
