/*
 * Shows search results on a Mapbox map as clustered count markers, with a horizontal card list
 * under the map for the properties behind a tapped marker or cluster. Once the style loads,
 * mapFeatureLiveData features go into a clustering GeoJSON source with two symbol layers. A tap is
 * checked against the cluster layer first, then the property layer, and the hit features go to the
 * view model; the PropertyInfo pages it publishes through mapPropertyLiveData fill mPropertyList
 * for the adapter, and scrolling near the end asks for the next page. Favourite toggles are
 * applied at once and shared through sticky EventBus events. Detail screens report back through
 * activity results and a local broadcast receiver.
 */
package com.talrinia.browselisting.listing.ui.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.FragmentMapBaseSearchBinding
import com.talrinia.browselisting.detail.events.PropertyFavoriteEvent
import com.talrinia.browselisting.detail.events.PropertyUnFavoriteEvent
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailActivityRevision3
import com.talrinia.browselisting.detail.ui.activity.PropertyDetailsActivity
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivityRevision1
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.model.MapProperty
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.PropertyViewedStatusEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.StringUtils
import com.talrinia.locations.ui.activity.AddLocationActivity
import com.talrinia.locations.ui.activity.AddLocationActivityRevision1
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.localization.LocalizationPlugin
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.layers.TransitionOptions
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.talrinia.common.util.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Generic over the view model, so a subclass can supply its own subclass of
 * SearchResultsViewModelBase. The fragment is also the map's tap listener, registered in initUI
 * once the style has loaded.
 */
open class MapBaseSearchFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, FragmentMapBaseSearchBinding>(),
    MapboxMap.OnMapClickListener {

    /**
     * Request code whose result marks the card at listing_position as favourite in
     * onActivityResult. It is open, so a subclass can change it.
     */
    open val ACTION_FAVOURITE_LOGIN = 110
    /**
     * Clustering source of the latest map features. It is kept so onMapClick can ask it for a
     * cluster's leaves, and each addSourceAndLayer replaces it.
     */
    private var geoJsonSource: GeoJsonSource? = null
    /**
     * Font stack for marker and cluster labels. Glyphs missing from the first font are taken from
     * the second.
     */
    private val mapFonts = arrayOf("Lato Bold", "Arial Unicode MS Bold")
    /**
     * Backing list for the card adapter, which receives this same instance in initUI. Every change
     * here must be followed by a matching adapter notify call.
     */
    protected val mPropertyList = ArrayList<PropertyInfo>()
    var mapboxMap: MapboxMap? = null
    var mPropertyListAdapter: MultiViewListingAdapter? = null
    /**
     * Whether the card list is on screen. It guards the up and down animations so neither runs
     * twice in a row.
     */
    private var listingsAreOnScreen = false
    /**
     * Starts true, so the scroll listener asks for no page before the first page arrives. It is
     * set back to false only when a non-empty page is delivered.
     */
    private var isLoadingProperties = true
    /**
     * Number of cards from the end at which the next page is requested.
     */
    private val visibleThreshold = 5
    /**
     * Zero-based page of the current card list. Zero means the next delivery replaces the list
     * instead of appending to it.
     */
    private var currentPage = 0
    /**
     * Detail result kept by handleListingPosition while the card list is still shorter than the
     * position it returned.
     */
    private var positionIntent: Intent? = null
    private var isClusterLoadedFirstTime = true
    /**
     * False while positionIntent holds a result that has not been applied yet.
     */
    private var isPositionHandled = true


    companion object {
        const val REQUEST_CODE_SHOW_PROPERTY_DETAIL_FROM_MAP_SEARCH = 111
        const val PROPERTY_COUNT = "property_count"
        /**
         * Zoom range applied to the map once the style loads.
         */
        private const val MAP_MIN_ZOOM = 4.0
        private const val MAP_MAX_ZOOM = 20.0
        /**
         * Layer and source ids are shared by addSourceAndLayer, updateSelectedLayerIcon,
         * removeMarkerLayerAndSource and the tap queries in onMapClick, so they must stay
         * identical across all of them.
         */
        private const val CLUSTER_LAYER_ID = "cluster_layer_id"
        private const val MARKER_SOURCE_ID = "marker_source_id"
        /**
         * Feature property that the clustering source fills with the summed PROPERTY_COUNT of a
         * cluster's points. Only cluster features carry it, and the cluster layer's filter relies
         * on that.
         */
        private const val CLUSTERED_PROPERTY_SUM = "clustered_property_sum"
        private const val SELECTED_PROPERTY_LAYER_ID = "selected_property_layer_id"
        private const val SELECTED_MARKER_SOURCE_ID = "selected_marker_source_id"
        private const val PROPERTY_LAYER_ID = "property_layer_id"
        private val MAP_START_ZOOM = Configuration.MAP_START_ZOOM
        /**
         * Style image names registered in initLayerIcons. The suffix 1 to 3 is chosen from the
         * length of the marker's label.
         */
        private const val PROPERTY_MARKER_SELECTED_1 = "property_marker_selected_1"
        private const val PROPERTY_MARKER_SELECTED_2 = "property_marker_selected_2"
        private const val PROPERTY_MARKER_SELECTED_3 = "property_marker_selected_3"
        private const val PROPERTY_MARKER_DEFAULT_1 = "property_marker_default_1"
        private const val PROPERTY_MARKER_DEFAULT_2 = "property_marker_default_2"
        private const val PROPERTY_MARKER_DEFAULT_3 = "property_marker_default_3"
        private const val CLUSTER_MARKER_DEFAULT = "cluster_marker_default"
        /**
         * South-west and north-east corners that resetMapPosition fits the camera to.
         */
        private val DEFAULT_MAP_COORDINATE_LIST = arrayListOf(
            LatLng(
                Configuration.MAP_DEFAULT_LAT_BOUNDS_SOUTH_WEST,
                Configuration.MAP_DEFAULT_LNG_BOUNDS_SOUTH_WEST
            ),
            LatLng(
                Configuration.MAP_DEFAULT_LAT_BOUNDS_NORTH_EAST,
                Configuration.MAP_DEFAULT_LNG_BOUNDS_NORTH_EAST
            )
        )
    }


    protected open fun onPushSearchResults() {
    }

    protected open fun onFavoriteToggle(position: Int) {

    }

    /**
     * Called from a card click after the interaction guard passes and before any detail screen
     * opens. It is empty here.
     */
    protected open fun onPropertySelected(model: PropertyInfo, position: Int) {
    }

    protected open fun getAddLocationClassName(): Class<out AddLocationActivity<*>> {
        return AddLocationActivity::class.java
    }

    protected open fun getPropertyDetailClassName(): Class<out PropertyDetailsActivity<*>> {
        return PropertyDetailsActivity::class.java
    }

    /**
     * Detail activity class that a card click passes to
     * PropertyDetailActivityRevision3.openActivityForResult.
     */
    protected open fun getPropertyDetailRevision3ClassName(): Class<out PropertyDetailActivityRevision3<*>> {
        return PropertyDetailActivityRevision3::class.java
    }

    protected open fun onMapPropertySelected() {
    }

    protected open fun onMapClusterSelected() {
    }

    /**
     * Called after onMapClick has handled a cluster tap. It is empty here.
     */
    protected open fun onM1MarkerClick() {

    }

    /**
     * Called when a map tap hits neither a cluster nor a property marker. It is empty here.
     */
    protected open fun onM2MarkerClick() {

    }


    /**
     * Location picker class started from the toolbar's location text.
     */
    open fun getAddLocationActivityRev1ClassName(): Class<out AddLocationActivityRevision1<*>> {
        return AddLocationActivityRevision1::class.java
    }

    /**
     * Unchecked cast of the base view model class to VM. A subclass with its own VM type has to
     * override this to get that class.
     */
    override fun getViewModel(): Class<VM> {
        return SearchResultsViewModelBase::class.java as Class<VM>
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_map_base_search
    }

    override fun isToUseActivityContext(): Boolean {
        // True only when the host activity is a FilterSearchActivityRevision1.
        return activity is FilterSearchActivityRevision1<*>
    }

    override fun isToUseParentFragmentContext(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Mapbox has to be set up with the access key before the MapView in the layout is
        // inflated, and inflation happens after onCreate.
        Mapbox.getInstance(requireContext(), Configuration.MAP_BOX_KEY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The MapView needs its own onCreate with the saved state before getMapAsync or any other
        // MapView call in initUI.
        binding.mapView.onCreate(savedInstanceState)
        initUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the detail broadcast receiver if it is still registered, then empties the
        // card list.
        unRegisterListener()
        mPropertyList.clear()
    }

    fun handleBackPressed(): Boolean {
        // The back press is never consumed here.
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passes the destroy on to the MapView so its map resources are released together with the
        // fragment's view.
        binding.mapView.onDestroy()
    }

    private fun initUI() {
        // All layer work waits for both the map and its style. The map reference is stored only
        // inside the style callback, so mapboxMap stays null until then, and map-based methods
        // return early or do nothing.
        binding.mapView.getMapAsync{ mapboxMap: MapboxMap ->
            mapboxMap.setStyle(Style.Builder().fromUri("asset://bayut_map_style.json")
            ) { style: Style ->
                this@MapBaseSearchFragment.mapboxMap = mapboxMap
                // Limits zoom to 4 to 20 and turns off rotation gestures, so users cannot rotate
                // the map.
                mapboxMap.setMinZoomPreference(MAP_MIN_ZOOM)
                this@MapBaseSearchFragment.mapboxMap?.setMaxZoomPreference(MAP_MAX_ZOOM)
                this@MapBaseSearchFragment.mapboxMap?.uiSettings?.isRotateGesturesEnabled = false
                // This fragment handles the taps; see onMapClick.
                this@MapBaseSearchFragment.mapboxMap?.addOnMapClickListener(this@MapBaseSearchFragment)
                this@MapBaseSearchFragment.mapboxMap?.addOnCameraIdleListener(
                    MapCameraListener(this@MapBaseSearchFragment)
                )

                // Map is set up and the style has loaded. Now we can add data or make other map adjustments
                initLocalizationSetting(style)
                // Zero duration and zero delay make layer and source changes appear at once
                // instead of fading in.
                style.transition = TransitionOptions(0, 0, false)
                // Marker images must be registered before any layer names them in iconImage.
                initLayerIcons(style)
                // With null, the camera goes to the view model's initial position if it has one,
                // and otherwise to the default bounds.
                updateMapPosition(null)
                // Observed only now, so every feature delivery finds a loaded style to put its
                // layers on.
                addMapFeatureLiveDataObserver()
            }
        }

        // The error view's button either reopens the filter or retries the search; see retry.
        errorViewHelper?.setActionButtonListener(View.OnClickListener { v: View -> retry(v) })

        // Only a missing connection during the metrics upload is reported, as a red snackbar.
        // Every other result is ignored.
        viewModel.ingestMetricsRev1LiveData.observe(viewLifecycleOwner, { apiResult ->
            when(apiResult){
                is ApiError -> {
                    when (apiResult.error) {
                        ErrorResponseEnum.NO_INTERNET_CONNECTION -> {
                            showSnack(R.string.NO_INTERNET_CONNECTIVITY, R.color.red)
                        }
                        else -> {
                        }
                    }
                }
            }

        })


        // After a fling, snaps the card closest to the centre into place.
        val linearSnapHelper = LinearSnapHelper()
        linearSnapHelper.attachToRecyclerView(binding.recyclerProperties)

        binding.recyclerProperties.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // With no item animator, the many notifyItemChanged calls redraw cards without change
        // animations.
        binding.recyclerProperties.itemAnimator = null
        // The adapter is created only while the fragment is attached to an activity, and it shares
        // mPropertyList with this fragment.
        mPropertyListAdapter = activity?.let { fragmentActivity ->
            viewModel.getMultiViewListAdapter(
                fragmentActivity,
                mPropertyList,
                viewModel.mapBoxStaticImageGenerator,
                viewModel.currencyRepository,
                viewModel.areaRepository,
                null,
                null,
                object : MultiViewListingAdapter.OnClickListener{
                    override fun onFavoriteClick(
                        propertyInfo: PropertyInfo,
                        isFavorite: Boolean,
                        position: Int
                    ) {
                        // The login check and the immediate card update happen in
                        // actionPropertyFavorite.
                        actionPropertyFavorite(isFavorite, position)
                    }

                    override fun onItemClick(
                        position: Int,
                        propertyInfo: PropertyInfo,
                        thumb: View,
                        viewTypeEnum: ListingAdapterViewTypeEnum,
                        view: View,
                        truBrokerEmployeeId: Int
                    ) {
                        // Runs only when the host is a BaseActivity and its interaction guard for
                        // this view returns true.
                        if ((fragmentActivity as? BaseActivity<*, *>)?.isAlreadyInteracted(binding.root) == true) {
                            onPropertySelected(propertyInfo, position)

                            // Detail screens open only when this remote config flag is on.
                            // Otherwise a card click does nothing beyond onPropertySelected.
                            if (viewModel.firebaseRemoteConfig().getBoolean("rail_offerdetail_enabled")) {
                                val isPaginationEnabled = viewModel.isSwipeableDetailViewEnabled()

                                // With swipeable detail, the whole card list and the current page
                                // are passed, and the receiver is registered. While the detail
                                // screen is open, it can then ask for more pages or report changed
                                // items.
                                if (isPaginationEnabled) {
                                    registerListener()
                                    // Emptied before the detail screen opens.
                                    // handleListingPosition reads it again when that screen
                                    // returns.
                                    viewModel.propertyInfoListForMap.clear()
                                    PropertyDetailActivityRevision3.openActivityForResult(
                                        fragmentActivity,
                                        mPropertyList,
                                        thumb,
                                        REQUEST_CODE_SHOW_PROPERTY_DETAIL_FROM_MAP_SEARCH,
                                        position,
                                        false,
                                        viewModel.getPropertySearchQueryModel(),
                                        false,
                                        getPropertyDetailRevision3ClassName(),
                                        -1,
                                        propertyInfo.externalID,
                                        currentPage,
                                        viewModel.isRemarketingCampaign(),
                                        true,
                                        PageNamesEnum.PAGE_MAP.value
                                    )
                                } else {
                                    // Without swipeable detail, only the clicked property is
                                    // passed. The position and page still describe where it sits
                                    // in the card list.
                                    PropertyDetailActivityRevision3.openActivityForResult(
                                        fragmentActivity,
                                        arrayListOf(propertyInfo),
                                        thumb,
                                        REQUEST_CODE_SHOW_PROPERTY_DETAIL_FROM_MAP_SEARCH,
                                        position,
                                        false,
                                        viewModel.getPropertySearchQueryModel(),
                                        false,
                                        getPropertyDetailRevision3ClassName(),
                                        -1,
                                        propertyInfo.externalID,
                                        currentPage,
                                        viewModel.isRemarketingCampaign(),
                                        true,
                                        PageNamesEnum.PAGE_MAP.value
                                    )
                                }
                            }
                        }
                    }

                    override fun onTruCheckBadgeClick(propertyInfo: PropertyInfo, adapterPosition: Int) {
                        // Forwarded to onTruCheckBadgeClicked, which is empty here.
                        onTruCheckBadgeClicked(
                            propertyInfo,
                            adapterPosition
                        )

                    }

                },
                ListingAdapterViewTypeEnum.VIEW_TYPE_MAP,
                false,
                viewModel.getStringResourceFormatter()!!,
                false
            )
        }
        binding.recyclerProperties.adapter = mPropertyListAdapter

        // Receives one page of properties for the tapped marker or cluster. Page 0 replaces the
        // cards, and later pages are appended.
        viewModel.mapPropertyLiveData.observe(viewLifecycleOwner, { propertyInfoList ->
            if (propertyInfoList.isNotEmpty()) {

                // Adapter count before this page, used to choose the notify calls below.
                val lastMapPropertyListSize = mPropertyListAdapter?.itemCount ?: 0

                if (currentPage == 0) {
                    mPropertyList.clear()
                }
                // Duplicate ids are dropped only within this page, not against cards already in
                // the list. Each property is also cached by id in propertyInfoHashMapTemp.
                propertyInfoList.distinctBy { it.id }.forEach {
                    viewModel.propertyInfoHashMapTemp[it.id] = it
                    mPropertyList.add(it)
                }

                // Page 0 examples: 0 cards before and 8 now inserts positions 0 to 7. 8 before and
                // 8 now redraws them in place. 8 before and 5 now removes all 8 and then inserts
                // 5.
                if (currentPage == 0) {
                    if (lastMapPropertyListSize == 0) {
                        mPropertyListAdapter?.notifyItemRangeInserted(0, mPropertyList.size)
                    } else if (lastMapPropertyListSize == mPropertyList.size) {
                        mPropertyListAdapter?.notifyItemRangeChanged(0, lastMapPropertyListSize)
                    } else {
                        mPropertyListAdapter?.notifyItemRangeRemoved(0, lastMapPropertyListSize)
                        mPropertyListAdapter?.notifyItemRangeInserted(0, mPropertyList.size)
                    }
                } else {
                    // Later pages append: 20 cards before and 10 new ids inserts positions 20 to
                    // 29.
                    mPropertyListAdapter?.notifyItemRangeInserted(
                        lastMapPropertyListSize,
                        propertyInfoList.distinctBy { it.id }.size
                    )
                }
                // Allows the scroll listener to ask for the next page again.
                isLoadingProperties = false

                viewModel.ingestMetrics(
                    propertyInfoList,
                    MetricSourceEnum.SEARCH,
                    DateUtils.getUTCDate()
                )
                // Slides the cards in, unless they are already on screen.
                animatePropertyListingUp()
                logMapPropertyImpression(propertyInfoList)
            } else {
                // An empty page clears the marker highlight and hides the cards.
                // isLoadingProperties stays true, so no further page is requested until
                // getPropertiesFromMapProperties resets it.
                updateSelectedLayerIcon(null)
                animatePropertyListingDown()
            }
        })

        viewModel.initialPropertiesInClick.observe(viewLifecycleOwner, {
            // A new set of map properties from a tap starts paging again from page 0.
            getPropertiesFromMapProperties(it)
        })

        binding.recyclerProperties.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager: RecyclerView.LayoutManager?
                val linearLayoutManager: LinearLayoutManager?
                layoutManager = recyclerView.layoutManager
                if (layoutManager != null && layoutManager is LinearLayoutManager) {
                    linearLayoutManager = layoutManager
                    // Example with 20 cards: a last fully visible index of 15 gives 20, which is
                    // not above 20. Index 16 gives 21 and requests the next page. The flag is set
                    // first so further scroll events do not request the same page twice.
                    if (!isLoadingProperties && linearLayoutManager.findLastCompletelyVisibleItemPosition() + visibleThreshold > linearLayoutManager.itemCount
                        && linearLayoutManager.itemCount > 0) {
                        isLoadingProperties = true

                        // Pages always come from the properties of the last clicked cluster or
                        // marker, which the view model holds.
                        val locationList = viewModel.clickedClusterMapProperties
                        currentPage++
                        viewModel.getPropertiesByMapPropertyList(locationList, currentPage)
                    }
                }

            }
        })

        // Removes any observer already tied to this view's owner, so a query change starts only
        // one search.
        viewModel.propertySearchQueryModel.removeObservers(viewLifecycleOwner)
        viewModel.propertySearchQueryModel.observe(viewLifecycleOwner, { searchQueryModel ->

            // Fetches the map's properties for a new purpose or category, or filters the fetched
            // ones again when only the other filters changed.
            viewModel.getMapBaseSearchResult(false)
            // Afterwards the toolbar's location text and the filter badge are refreshed.
            setSelectedLocationsInToolbar()

            val appliedFilters = viewModel.getAppliedFiltersCount()

            // The badge appears only for a positive count of applied filters; 3 shows "3". A count
            // of 0 hides the badge and frees its space.
            if (appliedFilters > 0) {
                binding.tvFilterCount.visibility = View.VISIBLE
                binding.tvFilterCount.text = appliedFilters.toString()
            } else {
                binding.tvFilterCount.visibility = View.GONE
            }
        })

        // Both search-again controls reset the view model's map hash code before opening the
        // filter.
        binding.searchAgainBtn.setOnClickListener { view ->
            viewModel.resetMapHashCode()
            openFilter()
        }

        binding.tvSearchAgain.setOnClickListener { view ->
            viewModel.resetMapHashCode()
            openFilter()
        }

        // Shows the parent's map FAB again, then asks the parent to close.
        binding.cancelIbTbRev1.setOnClickListener { view ->
            changeFabVisibility(View.VISIBLE)
            (parentFragment as? FilterSearchBaseFragment<*>)?.onClose(view)
        }

        binding.tvSelectedLocations.setOnClickListener { view ->
            updateSelectedLayerIcon(null)

            AddLocationActivityRevision1.IntentBuilder()
                .isSingleSelection(false)
                .isShowPropertyCount(resources.getBoolean(R.bool.is_show_property_count))
                .propertySearchQueryModel(viewModel.getPropertySearchQueryModel())
                .selectedCity(viewModel.getSelectedCity())
                .selectedLocations(viewModel.getPropertySearchQueryModel()?.locationList as? ArrayList<LocationInfo>)
                .excludedLocations(viewModel.getPropertySearchQueryModel()?.excludedLocationsList as? ArrayList<LocationInfo>)
                .requestCode(300)
                .isExcludingLocations(viewModel.excludedLocationsCount() > 0)
                .showExcludeLocationCell(true)
                .locationTypesToShow(viewModel.getLocationTypesToShow() as ArrayList<Int>)
                .locationPurpose(viewModel.locationPurpose)
                .fromScreen(null)
                .start(requireActivity(), 300, requireContext(), getAddLocationActivityRev1ClassName())

            logLocationSelectionOpenEvent()
        }

        binding.llFilterCount.setOnClickListener { view ->

            val parentFrag = parentFragment as? FilterSearchBaseFragment<*>
            // Opens the parent's filter fragment and tags it with this class's canonical name as
            // the screen it came from. Nothing happens unless the parent is a
            // FilterSearchBaseFragment.
            parentFrag?.let {

                val filterSearchFragment = it.getFilterFragment()
                filterSearchFragment.arguments =
                    bundleOf("from_screen_name" to MapBaseSearchFragment::class.java.canonicalName)
                it.replaceFragment(
                    filterSearchFragment,
                    getString(R.string.STR_FILTERS),
                    true,
                    true
                )
            }

        }

        // Turning commute search on hides the cards. Turning it off does not bring them back.
        viewModel.isCommuteEnabledLiveData.observe(viewLifecycleOwner){isCommuteEnabled->
            if(isCommuteEnabled == true) animatePropertyListingDown()
        }

        // Result of getLocationsFromIds, which updateMapPosition requests when some locations lack
        // an originalId.
        viewModel.mapLocationLiveData.observe(viewLifecycleOwner, { apiResult ->
            when (apiResult) {
                is ApiLoading -> {
                    showProgress()
                }
                is ApiSuccess -> {
                    hideProgress()
                    if (apiResult.data.isNotEmpty()) {
                        // The loaded locations replace the query's list in place, and the updated
                        // query is posted. The camera then fits those locations.
                        viewModel.getPropertySearchQueryModel()?.let { propertySearchQueryModel ->
                            propertySearchQueryModel.locationList.clear()
                            propertySearchQueryModel.locationList.addAll(apiResult.data)
                            viewModel.updatePostPropertySearchQueryModelJob()
                        }
                        updateMapPosition(apiResult.data)
                    } else {
                        // An empty list or a failed load falls back to the default bounds.
                        resetMapPosition()
                    }
                }
                else -> {
                    hideProgress()
                    resetMapPosition()
                }
            }
        })
    }

    private fun addMapFeatureLiveDataObserver() {
        // Chooses the owner the features are observed with: the FilterSearchActivityRevision1
        // host, else the FilterSearchBaseFragment parent's view owner, else this fragment's own
        // view owner.
        val owner: LifecycleOwner? = when {
            activity is FilterSearchActivityRevision1<*> -> {
                activity
            }
            parentFragment is FilterSearchBaseFragment<*> -> {
                parentFragment?.viewLifecycleOwner
            }
            else -> viewLifecycleOwner
        }

        viewModel.mapFeatureLiveData.observe(
            owner!!
        ) { apiResult ->
            when (apiResult) {
                is ApiLoading -> {
                    // A new search is starting. Initial camera values are reloaded from the
                    // arguments, the camera is reset, errors and cards are hidden, and the FAB is
                    // shown unless commute search is on.
                    viewModel.loadInitialMapValues(arguments)
                    resetMapPosition()
                    binding.noResultError.visibility = View.GONE
                    errorViewHelper?.setErrorViewVisibility(View.GONE)
                    val hideFab = viewModel.propertySearchQueryModel.value?.isCommuteBasedSearchEnabled ?: false

                    changeFabVisibility(fabVisibility = if(!hideFab) View.VISIBLE else View.GONE)
                    animatePropertyListingDown()

                    showProgress()
                }
                is ApiError -> {
                    hideProgress()

                    // No connection and no data each get their own view. Other errors show the
                    // generic failure view. Every error case hides the FAB.
                    when (apiResult.error) {
                        ErrorResponseEnum.NO_INTERNET_CONNECTION -> {
                            noInternetConnection()
                        }
                        ErrorResponseEnum.NO_DATA_RECEIVED -> {
                            binding.noResultError.visibility = View.VISIBLE
                            changeFabVisibility(View.GONE)
                        }
                        else -> {
                            onMapSearchApiFailed()
                        }
                    }
                }
                is ApiSuccess -> {

                    hideProgress()

                    // An empty result shows the no-result view, but the layers below are still
                    // replaced, so old markers disappear.
                    if (apiResult.data.isEmpty()) {
                        binding.noResultError.visibility = View.VISIBLE
                        changeFabVisibility(View.GONE)
                    } else {
                        binding.noResultError.visibility = View.GONE
                        val hideFab = viewModel.propertySearchQueryModel.value?.isCommuteBasedSearchEnabled ?: false
                        changeFabVisibility(fabVisibility = if(!hideFab) View.VISIBLE else View.GONE)
                    }
                    // Old layers and sources are removed first, because a style accepts each
                    // source id only once.
                    mapboxMap?.let{mapBoxMap->
                        mapBoxMap.style?.let { style: Style ->
                            removeMarkerLayerAndSource(style)
                            addSourceAndLayer(style, apiResult.data)
                        }
                    }
                    // After every successful load, the camera fits the query's locations.
                    updateMapPosition(viewModel.getPropertySearchQueryModel()?.locationList)
                }
                else -> {
                    // Any other result removes the markers and leaves the error views as they are.
                    mapboxMap?.let { mapboxMap ->
                        mapboxMap.style?.let { style ->
                            removeMarkerLayerAndSource(style = style)
                        }
                    }
                }
            }
        }
    }

    private fun noInternetConnection() {
        // Shows the error view with the no-connection error and hides the FAB. internetConnected
        // only hides the error view again.
        errorViewHelper?.setErrorViewVisibility(View.VISIBLE)
        errorViewHelper?.setError(context, ErrorResponse.Builder(ErrorResponseEnum.NO_INTERNET_CONNECTION).build())
        changeFabVisibility(View.GONE)
    }

    private fun onMapSearchApiFailed() {
        errorViewHelper?.setErrorViewVisibility(View.VISIBLE)
        // Shows the generic request-failure error and hides the FAB.
        errorViewHelper?.setError(context, ErrorResponse.Builder(ErrorResponseEnum.API_REQUEST_FAILURE).build())
        changeFabVisibility(View.GONE)
    }

    fun internetConnected() {
        errorViewHelper?.setErrorViewVisibility(View.GONE)
    }

    private fun retry(view: View) {
        // Action of the error view. A button labelled with the search-again text (case ignored)
        // opens the filter. Any other button retries the search, but only while online. A view
        // that is not a button opens the filter.
        if (view is Button) {
            if (view.text.toString().equals(getString(R.string.STR_SEARCH_AGAIN), ignoreCase = true)) {
                openFilter()
            } else if (viewModel.isConnectedToInternet()) {
                viewModel.getMapBaseSearchResult(true)
            }
        } else {
            openFilter()
        }
    }

    private fun changeFabVisibility(fabVisibility: Int) {
        (parentFragment as? FilterSearchBaseFragment<*>)?.let { parentFrag ->
            if (parentFrag.isMapVisible) {
                if (!(parentFrag.isFilterFragmentOnTop && fabVisibility == View.VISIBLE)) {
                    parentFrag.changeFabVisibility(fabVisibility)
                }
            }
        }
    }

    private fun showSnack(messageId: Int, colorId: Int) {
        // Posted to the snackbar container so it runs after pending layout. Skipped when the
        // fragment has no context or is not added.
        if (context != null && isAdded) {
            binding.clSnackbar.post {
                AppAlerts.showSnackBarWithoutAction(
                    binding.clSnackbar,
                    context,
                    context?.getString(messageId),
                    colorId,
                    Gravity.TOP,
                    0
                )
            }
        }
    }

    fun showSnack(message: String?, colorId: Int) {
        if (context != null && isAdded) {
            binding.clSnackbar.post {
                AppAlerts.showSnackBarWithoutAction(binding.clSnackbar, context, message, colorId, Gravity.TOP, 0)
            }
        }
    }

    private fun registerListener() {
        // Listens for the swipeable detail screen's local broadcasts on both actions. Registered
        // when that screen opens, and removed when its result arrives or in onDestroy.
        if (context != null) {
            val filter = IntentFilter()
            filter.addAction("property_detail_intent")
            filter.addAction("pagination")
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(mReceiver, filter)
        }
    }

    private fun unRegisterListener() {
        if (context != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mReceiver)
        }
    }

    override fun onObserve(viewModelEvent: ViewModelEventsEnum, resultCode: Int, any: Any?) {
        super.onObserve(viewModelEvent, resultCode, any)
        // A missing connection shows a snackbar. A request failure shows its message only when
        // resultCode is 1. Either appears only while the fragment is visible.
        when (viewModelEvent) {
            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                if (isVisible) {
                    showSnack(R.string.NO_INTERNET_CONNECTIVITY, R.color.red)
                }
            }
            ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> {
                if (resultCode == 1 && isVisible) {
                    showSnack(any as String?, R.color.red)
                }
            }
            else -> {
            }
        }
    }

    override fun onMapClick(point: LatLng): Boolean {

        // Tap tolerance is a 20 by 20 pixel box centred on the tapped screen point. Clusters are
        // checked before single markers.
        val pixel = mapboxMap!!.projection.toScreenLocation(point)
        val offset = 10f
        val rect = RectF(pixel.x - offset, pixel.y - offset, pixel.x + offset, pixel.y + offset)
        val clusterFeatures = mapboxMap!!.queryRenderedFeatures(rect, CLUSTER_LAYER_ID)
        if (clusterFeatures.size > 0) {

            // Offline taps only show a snackbar and return false, leaving the cards and the
            // selection unchanged.
            if (!viewModel.isConnectedToInternet()) {
                showSnack(R.string.NO_INTERNET_CONNECTIVITY, R.color.red)
                return false
            }
            updateSelectedLayerIcon(null)
            // 2147483647 is Int.MAX_VALUE, so every leaf of the first hit cluster is fetched from
            // offset 0. The camera then fits the leaves, and they are sent to the view model.
            val featureCollection = geoJsonSource?.getClusterLeaves(clusterFeatures[0]!!, 2147483647L, 0L)
            featureCollection?.let { moveCameraToLeavesBounds(it) }
            if (featureCollection?.features() != null) viewModel.generateFeatureListFromHashMap(
                featureCollection.features()!!
            )
            onM1MarkerClick()
            return true

        }

        val propertyFeatures =
            mapboxMap?.queryRenderedFeatures(rect, PROPERTY_LAYER_ID)
        // A marker hit is highlighted, and only the first hit feature is sent to the view model.
        if (propertyFeatures!!.isNotEmpty()) {
            if (!viewModel.isConnectedToInternet()) {
                showSnack(R.string.NO_INTERNET_CONNECTIVITY, R.color.red)
                return false
            }
            updateSelectedLayerIcon(propertyFeatures)
            viewModel.generateFeatureListFromHashMap(listOf(propertyFeatures[0]))
            return true
        }

        // A tap on empty map clears the highlight and hides the cards. It returns false, so the
        // tap is not consumed.
        updateSelectedLayerIcon(null)
        animatePropertyListingDown()

        onM2MarkerClick()
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The MapView saves its own camera state into the same bundle.
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * Layers are removed before the sources they draw from, because a source cannot be removed
     * while a layer still uses it.
     */
    private fun removeMarkerLayerAndSource(style: Style) {
        style.removeLayer(SELECTED_PROPERTY_LAYER_ID)
        style.removeSource(SELECTED_MARKER_SOURCE_ID)
        style.removeLayer(PROPERTY_LAYER_ID)
        style.removeLayer(CLUSTER_LAYER_ID)
        style.removeSource(MARKER_SOURCE_ID)
    }

    /**
     * Both layers read from MARKER_SOURCE_ID, so the source is added first. If creating the source
     * fails, the failure is only logged and the layers are still added.
     */
    private fun addSourceAndLayer(style: Style, featureList: List<Feature>) {

        // Add a new source from the GeoJSON data and set the 'cluster' option to true.
        try {
            val featureCollection = FeatureCollection.fromFeatures(featureList)
            // Points within 20 pixels merge into clusters up to zoom 50, which is above
            // MAP_MAX_ZOOM, so clustering applies at every zoom the map allows. Each cluster sums
            // the PROPERTY_COUNT of its points into CLUSTERED_PROPERTY_SUM.
            geoJsonSource = GeoJsonSource(
                MARKER_SOURCE_ID,
                featureCollection,
                GeoJsonOptions()
                    .withCluster(true)
                    .withClusterMaxZoom(50)
                    .withClusterRadius(20)
                    .withClusterProperty(
                        CLUSTERED_PROPERTY_SUM,
                        Expression.sum(Expression.accumulated(), Expression.get(CLUSTERED_PROPERTY_SUM)),
                        Expression.get(PROPERTY_COUNT)
                    )
            )
            style.addSource(geoJsonSource!!)
        } catch (ex: java.lang.Exception) {
            Logger.e(MapBaseSearchFragment::class.java.simpleName, "Issue in MapBox. GeoJsonSource failed")
        }

        // PROPERTY_COUNT is read from each feature and converted to a number for the comparisons
        // below.
        val propertyCount = Expression.toNumber(Expression.get(PROPERTY_COUNT))
        val clusteredPropertySum =
            Expression.toNumber(Expression.get(CLUSTERED_PROPERTY_SUM))
        // Ten: the scale used to keep one decimal place.
        val factor = Expression.pow(10, 1)
        // Counts of a thousand or more are shown rounded down to one decimal with a "K" suffix
        val betaRawExpression = Expression.switchCase(
            Expression.gte(propertyCount, Expression.toNumber(Expression.literal(1000L))),
            Expression.concat(
                Expression.floor(
                    Expression.division(
                        Expression.product(Expression.division(propertyCount, Expression.literal(1000L)), factor),
                        factor
                    )
                ),
                Expression.literal("K")
            ),
            Expression.toString(propertyCount)
        )

        val unclusterPointLayer: Layer = SymbolLayer(
            PROPERTY_LAYER_ID,
            MARKER_SOURCE_ID
        )
        // The icon follows the label length: "7" uses marker 1, "45" or "2K" uses marker 2, and
        // three or more characters use marker 3. Labels longer than three characters are offset
        // horizontally by -0.2 ems, exactly three by 0.1, and one or two by 0.4. All sit 0.2 ems
        // up.
        unclusterPointLayer.setProperties(
            PropertyFactory.iconImage(
                Expression.switchCase(
                    Expression.gte(Expression.toNumber(Expression.length(betaRawExpression)), Expression.toNumber(Expression.literal(3))),
                    Expression.literal(PROPERTY_MARKER_DEFAULT_3),
                    Expression.gte(Expression.toNumber(Expression.length(betaRawExpression)), Expression.toNumber(Expression.literal(2))),
                    Expression.literal(PROPERTY_MARKER_DEFAULT_2),
                    Expression.literal(PROPERTY_MARKER_DEFAULT_1)
                )
            ),
            PropertyFactory.iconSize(.25f),
            PropertyFactory.textFont(mapFonts),
            PropertyFactory.textField(betaRawExpression),
            PropertyFactory.textSize(14f),
            PropertyFactory.textColor(Color.WHITE),
            PropertyFactory.iconAllowOverlap(true),
            PropertyFactory.textAllowOverlap(true),
            PropertyFactory.textJustify("left"),
            PropertyFactory.textOffset(
                Expression.switchCase(
                    Expression.gt(Expression.toNumber(Expression.length(betaRawExpression)), Expression.toNumber(Expression.literal(3))),
                    Expression.literal(arrayOf(-0.2f, -.2f)),
                    Expression.gt(Expression.toNumber(Expression.length(betaRawExpression)), Expression.toNumber(Expression.literal(2))),
                    Expression.literal(arrayOf(0.1f, -.2f)),
                    Expression.literal(arrayOf(0.4f, -.2f))
                )
            )
        )
        style.addLayer(unclusterPointLayer)

        // Shares the marker source, but the filter below lets it draw only features that carry
        // CLUSTERED_PROPERTY_SUM, and only clusters have that property.
        val clusterLayer = SymbolLayer(CLUSTER_LAYER_ID, MARKER_SOURCE_ID)

        // Cluster labels: a trillion or more get T, a billion or more B, a million or more M, and
        // 1000 up to under a million K. Each of these keeps one decimal, rounded down. Sums below
        // 1000 are shown as they are.
        clusterLayer.setProperties(
            PropertyFactory.iconImage(CLUSTER_MARKER_DEFAULT),
            PropertyFactory.iconSize(.25f),
            PropertyFactory.textField(
                Expression.switchCase(
                    Expression.gte(clusteredPropertySum, Expression.toNumber(Expression.literal(1000000000000L))),
                    getNumberWithDenominationExpression(clusteredPropertySum, factor, 1000000000000L, "T"),
                    Expression.gte(clusteredPropertySum, Expression.toNumber(Expression.literal(1000000000L))),
                    getNumberWithDenominationExpression(
                        clusteredPropertySum,
                        factor,
                        1000000000L,
                        "B"
                    ),
                    Expression.gte(clusteredPropertySum, Expression.toNumber(Expression.literal(1000000L))),
                    getNumberWithDenominationExpression(
                        clusteredPropertySum,
                        factor,
                        1000000L,
                        "M"
                    ),
                    Expression.gte(clusteredPropertySum, Expression.toNumber(Expression.literal(100000L))),
                    getNumberWithDenominationExpression(clusteredPropertySum, factor, 1000L, "K"),
                    Expression.gte(clusteredPropertySum, Expression.toNumber(Expression.literal(10000L))),
                    getNumberWithDenominationExpression(clusteredPropertySum, factor, 1000L, "K"),
                    Expression.gte(clusteredPropertySum, Expression.toNumber(Expression.literal(1000L))),
                    getNumberWithDenominationExpression(clusteredPropertySum, factor, 1000L, "K"),
                    Expression.toString(clusteredPropertySum)
                )
            ),
            PropertyFactory.textSize(12.5f),
            PropertyFactory.textColor(Color.WHITE),
            PropertyFactory.textFont(mapFonts),
            PropertyFactory.iconIgnorePlacement(true),
            PropertyFactory.textAllowOverlap(true),
            PropertyFactory.textJustify("center"),
            PropertyFactory.textOffset(arrayOf(0f, -0.1f))
        )
        clusterLayer.setFilter(Expression.all(Expression.has(CLUSTERED_PROPERTY_SUM)))
        style.addLayer(clusterLayer)
    }

    private fun getNumberWithDenominationExpression(
        clusterProperty: Expression,
        factor: Expression,
        number: Long,
        denomination: String
    ): Expression {
        // Divides by number, scales by factor, floors, and scales back, then appends the suffix.
        // For example, 12,345 with 1000 and "K" gives 123.45, floored to 123, then 12.3 and "K".
        return Expression.concat(
            Expression.division(
                Expression.floor(
                    Expression.product(
                        Expression.division(clusterProperty, Expression.literal(number)),
                        factor
                    )
                ),
                factor
            ),
            Expression.literal(denomination)
        )
    }

    private fun updateSelectedLayerIcon(featureList: List<Feature>?) {
        // The previous highlight layer and source are always removed first, and null leaves
        // nothing highlighted. Otherwise the features get their own source, plus a layer added
        // after the others so it draws above them with the selected icons.
        mapboxMap?.let { mapboxMap ->
            mapboxMap.style?.let { style ->
                style.removeLayer(SELECTED_PROPERTY_LAYER_ID)
                style.removeSource(SELECTED_MARKER_SOURCE_ID)
                if (featureList == null) {
                    return
                }
                // If creating the source fails, the failure is only logged and the layer is still
                // added.
                try {
                    val featureCollection = FeatureCollection.fromFeatures(
                        featureList
                    )
                    style.addSource(
                        GeoJsonSource(
                            SELECTED_MARKER_SOURCE_ID,
                            featureCollection
                        )
                    )
                } catch (ex: java.lang.Exception) {
                    Logger.e(MapBaseSearchFragment::class.java.simpleName, "Issue in MapBox. GeoJsonSource failed")
                }
                val unclusterPointLayer: Layer = SymbolLayer(
                    SELECTED_PROPERTY_LAYER_ID,
                    SELECTED_MARKER_SOURCE_ID
                )
                val propertyCount = Expression.toNumber(Expression.get(PROPERTY_COUNT))
                val factor =
                    Expression.pow(10, 1)
                // Like the default label, with an extra millions step: 2,345,678 gives 23.45,
                // floored to 23, then 2.3 and "M".
                val betaRawExpression = Expression.switchCase(
                    Expression.gte(propertyCount, Expression.toNumber(Expression.literal(1000000L))),
                    Expression.concat(
                        Expression.division(
                            Expression.floor(
                                Expression.product(Expression.division(propertyCount, Expression.literal(1000000L)), factor)
                            ),
                            factor
                        ),
                        Expression.literal("M")
                    ),
                    Expression.gte(propertyCount, Expression.toNumber(Expression.literal(1000L))),
                    Expression.concat(
                        Expression.floor(
                            Expression.division(
                                Expression.product(Expression.division(propertyCount, Expression.literal(1000L)), factor),
                                factor
                            )
                        ),
                        Expression.literal("K")
                    ),
                    Expression.toString(propertyCount)
                )
                // Uses the same label-length rules as the default layer, but with the selected
                // icons and a vertical offset of -0.225 instead of -0.2.
                unclusterPointLayer.setProperties(
                    PropertyFactory.iconImage(
                        Expression.switchCase(
                            Expression.gte(Expression.toNumber(Expression.length(betaRawExpression)), Expression.toNumber(Expression.literal(3))),
                            Expression.literal(PROPERTY_MARKER_SELECTED_3),
                            Expression.gte(Expression.toNumber(Expression.length(betaRawExpression)), Expression.toNumber(Expression.literal(2))),
                            Expression.literal(PROPERTY_MARKER_SELECTED_2),
                            Expression.literal(PROPERTY_MARKER_SELECTED_1)
                        )
                    ),
                    PropertyFactory.iconSize(.25f),
                    PropertyFactory.textFont(mapFonts),
                    PropertyFactory.textField(betaRawExpression),
                    PropertyFactory.textSize(14f),
                    PropertyFactory.textColor(Color.WHITE),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.textAllowOverlap(true),
                    PropertyFactory.textJustify("left"),
                    PropertyFactory.textOffset(
                        Expression.switchCase(
                            Expression.gt(Expression.toNumber(Expression.length(betaRawExpression)), Expression.toNumber(Expression.literal(3))),
                            Expression.literal(arrayOf(-0.2f, -.225f)),
                            Expression.gt(Expression.toNumber(Expression.length(betaRawExpression)), Expression.toNumber(Expression.literal(2))),
                            Expression.literal(arrayOf(0.1f, -.225f)),
                            Expression.literal(arrayOf(0.4f, -.225f))
                        )
                    )
                )
                style.addLayer(unclusterPointLayer)
            }
        }

    }

    private fun ellipsizeText(text: String) {
        binding.tvSelectedLocations.text = text
        val layout = binding.tvSelectedLocations.layout
        val ellipsisCount: Int = layout?.getEllipsisStart(0) ?: 0

        //checking whether text need to get ellipsize or not
        //if no ellipsis exist then returning
        if (ellipsisCount == 0) {
            return
        }

        val ellipsisText = binding.tvSelectedLocations.text.subSequence(0, ellipsisCount).toString()
        binding.tvSelectedLocations.text = StringUtils.getEllipsizedText(
            ellipsisText,
            viewModel.getPropertySearchQueryModel()?.locationList?.size ?: 0,
            Locale(viewModel.preferenceHandler.language)
        )
    }

    fun updateMapPosition(locationList: List<LocationInfo>?) {

        // Returns at once until the map and its style are ready. Then the view model's initial
        // position and zoom take priority. Otherwise the given locations are fitted, and with no
        // locations the default bounds are used.
        mapboxMap ?: return

        if (viewModel.hasInitialValues()) {
            mapboxMap?.let {
                val location = LatLng(viewModel.initialLatitude!!, viewModel.initialLongitude!!)
                it.moveCamera(CameraUpdateFactory.newLatLngZoom(location, viewModel.initialZoom!!))
            }
            return
        } else if (locationList.isNullOrEmpty().not()) {
            // If any location lacks its originalId, its details are fetched first. The result
            // comes back through mapLocationLiveData, which calls this method again with the
            // loaded list.
            if (locationList!!.any { it.originalId.isNullOrEmpty() }) {
                // Locations are fetched by their locationId values.
                val locationIds = locationList.map { it.locationId }
                viewModel.getLocationsFromIds(locationIds)
                return
            }

            animatePropertyListingDown()

            // Collects the coordinates of map properties, one per location value, whose
            // locationHierarchy contains the originalId of any given location. The hierarchy is
            // stripped of brackets and split at commas without trimming, so "[12,34]" yields "12"
            // and "34".
            val tempList =
                viewModel.getAllMapProperties().distinctBy { it.location }.filter { mapProperty ->
                    val originalIds =
                        mapProperty.locationHierarchy.replace("[", "").replace("]", "").split(",")
                    return@filter locationList.any { locationInfo ->
                        locationInfo.originalId != null && originalIds.contains(locationInfo.originalId)
                    }
                }.map { LatLng(it.latitude, it.longitude) }
            val pointList = ArrayList(tempList)
            //Create a LatLngBounds.Builder object
            val latLngBoundsBuilder = LatLngBounds.Builder()
            latLngBoundsBuilder.includes(pointList)

            // With two or more matching points, the camera fits them with 100 pixels of padding
            // over one second.
            if (pointList.size > 1) {
                //ONLY we can do Camera Movement for > 1 Points
                mapboxMap?.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        latLngBoundsBuilder.build(),
                        100
                    ), 1000
                )
            } else if (locationList.size == 1) {
                // A single location uses the zoom for its level ("0" when the level is unknown)
                // and its own coordinates. An empty or "0.0" coordinate is replaced by the
                // matching property point if there is exactly one, and otherwise stays 0.0.
                val zoom: Double
                val level = locationList[0].level
                zoom = viewModel.getMapZoom(level ?: "0")
                val latitudeStr =
                    if (TextUtils.isEmpty(locationList[0].latitude) || locationList[0].latitude == "0.0")
                        0.0 else java.lang.Double.valueOf(locationList[0].latitude!!)
                val latitude =
                    if (latitudeStr == 0.0 && pointList.size == 1) pointList.first().latitude else latitudeStr
                val longitudeStr =
                    if (TextUtils.isEmpty(locationList[0].longitude) || locationList[0].longitude!! == "0.0")
                        0.0 else java.lang.Double.valueOf(locationList[0].longitude!!)
                val longitude =
                    if (longitudeStr == 0.0 && pointList.size == 1) pointList.first().longitude else longitudeStr

                mapboxMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            latitude,
                            longitude
                        ),
                        zoom
                    )
                )
            } else {
                // Several locations with at most one matching point: the camera fits the
                // locations' own coordinates instead.
                moveCameraToLeavesBounds(locationList)
            }
        } else {
            animatePropertyListingDown()
            resetMapPosition()
        }
    }

    /**
     * Animates over one second to the default bounds with no padding. It is open, so a subclass
     * can choose another start.
     */
    open fun resetMapPosition() {
        mapboxMap?.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                LatLngBounds.Builder().includes(DEFAULT_MAP_COORDINATE_LIST).build(), 0
            ), 1000
        )
    }

    /**
     * Called only with two or more locations, so the bounds always get at least two points. An
     * empty or "0.0" coordinate is read as 0.0.
     */
    private fun moveCameraToLeavesBounds(locationList: List<LocationInfo>) {
        val pointList = ArrayList<LatLng>()
        //Create a LatLngBounds.Builder object
        val latLngBoundsBuilder = LatLngBounds.Builder()
        for (location in locationList) {
            val latitude =
                if (TextUtils.isEmpty(location.latitude) || location.latitude == "0.0")
                    0.0 else java.lang.Double.valueOf(location.latitude!!)
            val longitude =
                if (TextUtils.isEmpty(location.longitude) || location.longitude == "0.0")
                    0.0 else java.lang.Double.valueOf(location.longitude!!)
            pointList.add(LatLng(latitude, longitude))
        }
        latLngBoundsBuilder.includes(pointList)
        if (pointList.isNotEmpty()) {
            mapboxMap?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    latLngBoundsBuilder.build(),
                    100
                ),
                1000
            )
        }
    }

    /**
     * Collects the Point geometries of the cluster leaves and fits them with 100 pixels of padding
     * over one second. Fewer than two points leave the camera where it is.
     */
    private fun moveCameraToLeavesBounds(featureCollection: FeatureCollection) {
        val pointList = ArrayList<LatLng>()
        featureCollection.features()?.forEach {
            if (it.geometry() is Point) {
                val point = it.geometry() as Point
                pointList.add(LatLng(point.latitude(), point.longitude()))
            }
        }
        if (pointList.size > 1) {
            mapboxMap?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    LatLngBounds.Builder().includes(pointList).build(),
                    100
                ),
                1000
            )
        }
    }

    /**
     * Registers every marker image under the name the layer expressions use. Passing false marks
     * them as not SDF, so they keep their own colours.
     */
    private fun initLayerIcons(style: Style) {
        style.addImage(
            CLUSTER_MARKER_DEFAULT,
            BitmapFactory.decodeResource(resources, R.drawable.ic_property_marker_default),
            false
        )
        style.addImage(
            PROPERTY_MARKER_SELECTED_1,
            BitmapFactory.decodeResource(resources, R.drawable.ic_property_marker_m2_selected_1),
            false
        )
        style.addImage(
            PROPERTY_MARKER_SELECTED_2,
            BitmapFactory.decodeResource(resources, R.drawable.ic_property_marker_m2_selected_2),
            false
        )
        style.addImage(
            PROPERTY_MARKER_SELECTED_3,
            BitmapFactory.decodeResource(resources, R.drawable.ic_property_marker_m2_selected_3),
            false
        )
        style.addImage(
            PROPERTY_MARKER_DEFAULT_1,
            BitmapFactory.decodeResource(resources, R.drawable.ic_property_marker_m2_default_1),
            false
        )
        style.addImage(
            PROPERTY_MARKER_DEFAULT_2,
            BitmapFactory.decodeResource(resources, R.drawable.ic_property_marker_m2_default_2),
            false
        )
        style.addImage(
            PROPERTY_MARKER_DEFAULT_3,
            BitmapFactory.decodeResource(resources, R.drawable.ic_property_marker_m2_default_3),
            false
        )
    }

    private fun actionPropertyFavorite(isAddToFavorite: Boolean, position: Int) {
        // Without a user id, a login is required, unless the is_show_favourites_without_login
        // resource is true.
        if (viewModel.userManager.getUserId() == null && context?.resources?.getBoolean(R.bool.is_show_favourites_without_login) != true) {
            startLoginFlow(position)
        } else {
            performPropertyFavoriteAction(isAddToFavorite, position)
        }
    }

    /**
     * Empty here. Called with the card position when a favourite needs a login.
     */
    protected open fun startLoginFlow(position: Int) {}

    /**
     * The card flips at once, and the server result then either confirms it or flips it back. A
     * success whose data is false changes nothing further. Each call observes a new LiveData from
     * toggleFavorite. Positions outside the list are ignored.
     */
    protected fun performPropertyFavoriteAction(isAddToFavorite: Boolean, position: Int) {
        val model = mPropertyList.getOrNull(position)
        if (model != null) {
            model.setIsFavourite(isAddToFavorite)
            mPropertyListAdapter?.notifyItemChanged(position)
            viewModel.toggleFavorite(model.externalID, isAddToFavorite)
                .observe(viewLifecycleOwner, { o ->
                    if (o is ApiSuccess<*> && (o as ApiSuccess<Any?>).data as Boolean) {
                        onFavoriteActionSuccess(
                            model,
                            viewModel.getPropertySearchQueryModel(),
                            isAddToFavorite,
                            position
                        )
                    } else if (o is ApiError) {
                        val error = o as ApiError
                        // Only a missing connection and code 412 get a message; 412 shows the
                        // max-favourites text. Every error reverts the card.
                        if (error.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                            showSnack(R.string.NO_INTERNET_CONNECTIVITY, R.color.red)
                        } else if (error.code == 412) {
                            showSnack(R.string.str_max_favorites, R.color.red)
                        }
                        model.setIsFavourite(!isAddToFavorite)
                        mPropertyListAdapter?.notifyItemChanged(position)
                    }
                })
        }
    }

    protected open fun onFavoriteActionSuccess(
        model: PropertyInfo?,
        searchQueryModel: PropertySearchQueryModel?,
        isAddToFavorite: Boolean,
        position: Int
    ) {
        // Posts the sticky added or removed event. Nothing is posted when the model or its
        // externalID is null.
        model?.let {
            it.externalID?.let { externalId ->
                if (isAddToFavorite) {
                    postPropertyFavoriteEvent(externalId)
                } else {
                    postPropertyUnFavoriteEvent(externalId)
                }
            }
        }
    }

    private fun postPropertyFavoriteEvent(externalId: String) {
        // Adds the id to any pending sticky event, so every id favourited before the event is
        // consumed is kept, then posts it again.
        var event =
            EventBus.getDefault().getStickyEvent(PropertyFavoriteEvent::class.java)
        if (event == null) event = PropertyFavoriteEvent(ArrayList())
        event.externalId.add(externalId)
        EventBus.getDefault().postSticky(event)
    }

    private fun postPropertyUnFavoriteEvent(externalId: String) {
        var event =
            EventBus.getDefault().getStickyEvent(PropertyUnFavoriteEvent::class.java)
        if (event == null) event = PropertyUnFavoriteEvent(ArrayList())
        event.externalId.add(externalId)
        EventBus.getDefault().postSticky(event)
    }

    /**
     * Sticky, so an event posted while this fragment was stopped arrives when onStart registers it
     * again. After 600 ms on the lifecycle scope, the event is removed and matching cards that are
     * not yet favourite are updated. Cards toggled on this screen already match and stay
     * untouched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onFavoriteEvent(event: PropertyFavoriteEvent?) {
        event?.let {
            lifecycleScope.launch {
                delay(600)
                // Only the favourite event is removed here. The unfavourite handler removes its
                // own sticky event.
                EventBus.getDefault().removeStickyEvent(PropertyFavoriteEvent::class.java)

                mPropertyList.forEachIndexed { index, model ->
                    if (event.externalId.contains(model.externalID)) {
                        if (!model.isFavourite) {
                            model.setIsFavourite(true)
                            mPropertyListAdapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors onFavoriteEvent for removed favourites, updating only matching cards that are still
     * marked favourite.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUnFavoriteEvent(event: PropertyUnFavoriteEvent?) {
        event?.let {
            lifecycleScope.launch {
                delay(600)
                EventBus.getDefault().removeStickyEvent(PropertyUnFavoriteEvent::class.java)

                mPropertyList.forEachIndexed { index, model ->
                    if (event.externalId.contains(model.externalID)) {
                        if (model.isFavourite) {
                            model.setIsFavourite(false)
                            mPropertyListAdapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    private fun openFilter() {
        (parentFragment as? FilterSearchBaseFragment<*>)?.openFilter()
    }

    /**
     * Slides the cards out, hides them when the animation ends, and resets the parent's FAB state.
     * Does nothing if the cards are already off screen.
     */
    fun animatePropertyListingDown() {
        if (!listingsAreOnScreen) {
            return
        }
        listingsAreOnScreen = false
        val animation =
            AnimationUtils.loadAnimation(context, R.anim.anim_top_down_fast)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.recyclerProperties.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.recyclerProperties.startAnimation(animation)

        (parentFragment as? FilterSearchBaseFragment<*>)?.resetFabMapState()
    }

    /**
     * Makes the cards visible as the slide-in starts. The animation is started in a post so it
     * runs after the pending layout, together with the parent's FAB animation.
     */
    private fun animatePropertyListingUp() {
        if (listingsAreOnScreen) {
            return
        }
        listingsAreOnScreen = true
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_up_fast)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                binding.recyclerProperties.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })

        binding.recyclerProperties.post {
            binding.recyclerProperties.startAnimation(animation)
            (parentFragment as? FilterSearchBaseFragment<*>)?.animateFabMapListings()
        }
    }

    private fun initLocalizationSetting(style: Style) {
        // Map labels follow the locale from the view model's language settings.
        mapboxMap?.let { mapboxMap ->
            val localizationPlugin = LocalizationPlugin(binding.mapView, mapboxMap, style)
            localizationPlugin.setMapLanguage(viewModel.languageConfigurationUtils.getMapLocale())
        }
    }

    private fun setSelectedLocationsInToolbar() {
        // Joins the distinct location titles, in the user's language, with ", ": locations titled
        // Alpha and Beta become "Alpha, Beta". Null entries are skipped, and no locations give an
        // empty string.
        val language = viewModel.preferenceHandler.language
        val list = viewModel.getPropertySearchQueryModel()?.locationList?.let { ArrayList(it) }

        var locationString: String? = ""
        list?.distinct()?.forEach { locationInfo ->
            if (locationInfo != null) {
                locationString = if (locationString.isNullOrEmpty()) {
                    locationInfo.getTitle(language)
                } else {
                    locationString + ", %s".format(locationInfo.getTitle(language))
                }
            }
        }

        ellipsizeText(locationString ?: "")
    }

    override fun onResume() {
        super.onResume()
        // The MapView's lifecycle calls mirror the fragment's own.
        binding.mapView.onResume()
    }

    override fun onStart() {
        super.onStart()
        // EventBus delivers favourite events only between onStart and onStop. Sticky events posted
        // in between arrive on the next onStart.
        EventBus.getDefault().register(this)
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        binding.mapView.onStop()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    /**
     * The position-update branch only runs for this screen's detail request while swipeable detail
     * is on, so an unrelated result is not treated as a position update.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results are handled. The branches are checked in order, so a detail
        // result goes to the swipeable branch first when that mode is on and no remarketing
        // campaign runs.
        if (resultCode == Activity.RESULT_OK) {
            // The toolbar's location picker (300): its added and excluded locations become the
            // query's, which the query observer searches the map with again.
            if (requestCode == 300 && data != null) {
                viewModel.applyPickedLocations(data)
                logLocationSelectionEvent()
            } else if (viewModel.isSwipeableDetailViewEnabled() && !viewModel.isRemarketingCampaign() && requestCode == REQUEST_CODE_SHOW_PROPERTY_DETAIL_FROM_MAP_SEARCH) {
                data?.let{
                    handleListingPosition(it)
                }
                // The receiver is removed once the swipeable detail screen has returned.
                unRegisterListener()
            } else if (requestCode == ACTION_FAVOURITE_LOGIN) {
                if (data != null && data.hasExtra("listing_position")) {
                    // listing_position indexes both the view model's list and mPropertyList, so
                    // both must hold that position.
                    val result = data.getIntExtra("listing_position", -1)
                    if (viewModel.getPropertyInfoList() != null) {
                        viewModel.toggleFavorite(viewModel.getPropertyInfoList()!![result].externalID, true)
                        viewModel.getPropertyInfoList()!![result].setIsFavourite(true)
                        mPropertyList[result].setIsFavourite(true)
                        mPropertyListAdapter?.notifyItemChanged(result)
                    }
                }
            } else if (requestCode == REQUEST_CODE_SHOW_PROPERTY_DETAIL_FROM_MAP_SEARCH) {
                // Marks the returned property as viewed and puts it back at listing_index.
                // updateListingAdapter ignores an index outside the list, such as the -1 default.
                val result = data?.getParcelableExtra<PropertyInfo>("propertyInfo")
                result?.let {
                    it.setPropertyViewedStatusEnum(PropertyViewedStatusEnum.VIEWED)
                    updateListingAdapter(it, data.getIntExtra("listing_index", -1))
                }
            }
        }
    }

    private fun updateListingAdapter(model: PropertyInfo, position: Int) {
        if (position in 0 until mPropertyList.size) {
            mPropertyList[position] = model
            mPropertyListAdapter?.notifyItemChanged(position)
        }
    }

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // With is_pagination_enabled, the detail screen is asking for a page. That page number
        // becomes currentPage and is loaded for the last clicked cluster or marker. Otherwise the
        // broadcast carries an updated property, which replaces the card with the same externalID.
        override fun onReceive(context: Context, intent: Intent) {
            val isPaginationEnabled = intent.getBooleanExtra("is_pagination_enabled", false)
            val result = intent.getParcelableExtra<PropertyInfo>("propertyInfo")

            if (isPaginationEnabled) {
                viewModel.isFromPropertyDetail = true

                currentPage = intent.getIntExtra("pagination", 0)
                viewModel.getPropertiesByMapPropertyList(viewModel.clickedClusterMapProperties, currentPage)
            } else {
                updateAdapterPosition(result)
            }
        }
    }

    private fun getPropertiesFromMapProperties(mapPropertyInfoList: List<MapProperty>?) {

        // Null is ignored. Otherwise starts a fresh card list at page 0 and sets the loading flag,
        // so scrolling cannot request page 1 before page 0 arrives.
        if (mapPropertyInfoList == null) {
            return
        }
        currentPage = 0
        isLoadingProperties = true

        viewModel.getPropertiesByMapPropertyList(mapPropertyInfoList, 0)
    }

    private fun handleListingPosition(result: Intent) {
        // When more than 24 items were gathered while the detail screen was open, they are
        // appended to the cards first; see updatePropertyInfoLiveData.
        if (viewModel.propertyInfoListForMap.size > 24) {
            updatePropertyInfoLiveData(result)
        }

        // The list is not filled up to the returned position yet, so keep the intent for later
        if (mPropertyList.size <= result.getIntExtra("property_info_list_position", -1)) {
            positionIntent = result
            isPositionHandled = false
            return
        }

        // The returned property replaces the card with the same externalID. After 1200 ms the list
        // scrolls smoothly to this fragment's position property.
        if (mPropertyList.size > result.getIntExtra("property_info_list_position", -1)) {
            val safeResult = result.getParcelableExtra<PropertyInfo>("propertyInfo")
            safeResult?.let {
                val itemIndex = mPropertyList.indexOfFirst { propertyInfo -> propertyInfo.externalID == it.externalID }
                if (itemIndex != -1 && mPropertyList.size > itemIndex) {
                    mPropertyListAdapter?.updateDataAtPosition(itemIndex, it)
                }

                delayRunnable = Runnable {
                    binding.recyclerProperties.smoothScrollToPosition(this@MapBaseSearchFragment.position)
                }
                binding.recyclerProperties.postDelayed(delayRunnable, 1200L)
            }
        }
        isPositionHandled = true
        positionIntent = null
    }

    private fun updatePropertyInfoLiveData(result: Intent) {
        // Drops the last item_count entries, appends the rest to mPropertyList, then empties the
        // list. For example, 30 entries with item_count 6 keep the first 24. item_count must lie
        // between 0 and the list size, or subList throws.
        val itemCount = result.getIntExtra("item_count", 0)
        viewModel.propertyInfoListForMap.subList(viewModel.propertyInfoListForMap.size - itemCount, viewModel.propertyInfoListForMap.size).clear()
        mPropertyList.addAll(viewModel.propertyInfoListForMap)
        viewModel.propertyInfoListForMap.clear()
    }

    var delayRunnable: Runnable? = null
    var index = 0

    /**
     * Target index for the delayed smooth scroll in handleListingPosition.
     */
    var position = 0

    private fun updateAdapterPosition(result: PropertyInfo?) {
        // Replaces the card with the same externalID as the broadcast property. Null or no match
        // changes nothing.
        result?.let {
            val position = mPropertyList.indexOfFirst { propertyInfo -> propertyInfo.externalID == it.externalID }
            if (position != -1 && mPropertyList.size > position) {
                mPropertyListAdapter?.updateDataAtPosition(position, it)
            }
        }
    }

    /**
     * Empty here. Called with every non-empty page of card properties.
     */
    protected open fun logMapPropertyImpression(propertyInfoList: List<PropertyInfo>) {}

    /**
     * Empty here. Called after the toolbar's location picker has been started.
     */
    open fun logLocationSelectionOpenEvent() {}

    /**
     * Empty here. Called after the picked locations have been applied.
     */
    open fun  logLocationSelectionEvent() {}

    open fun onTruCheckBadgeClicked(model: PropertyInfo, position: Int) {

    }
}
