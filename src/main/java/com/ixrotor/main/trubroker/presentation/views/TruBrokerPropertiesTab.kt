/*
 * Shows a tab of property listings that are loaded through the shared search view model, with
 * purpose radio buttons, a location label, a filters button and a list whose property cards are
 * followed by shimmer placeholders. The layout is inflated asynchronously. `onUiInflated` must
 * then run `initUi` before `attachCollectors`, because the observers touch views that `initUi`
 * assigns to lateinit fields. The query-model observer marks a fresh load and asks the view model
 * for listings. The listings observer then moves between loading, error, empty and success states,
 * and either replaces or appends cards depending on `isToClearLastLoadedContent`. Card, favourite,
 * badge and booking callbacks update the adapter in place and forward analytics events to the two
 * view models. Subclasses supply the page name, the height reduction and how a purpose or query
 * model is applied.
 */
package com.ixrotor.main.trubroker.presentation.views

import agent.analytics.AgentAnalyticsLogger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bayut.bayuteg.R
import com.ixrotor.main.adapters.LayoutCountAdapter
import com.ixrotor.main.adapters.PropertyTypesListingAdapter
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.leads.LeadsClickListenerFactory
import com.ixrotor.main.trubrokerstories.presentation.ui.views.TruBrokerStoryCarouselLayout
import com.ixrotor.main.trubroker.domain.events.TruBrokerAnalytics
import com.ixrotor.main.utils.ErrorStateView
import com.ixrotor.main.viewmodels.ListingSearchViewModel
import com.talrinia.browselisting.enums.AgentBadgeTypeEnum
import com.talrinia.browselisting.leadsButtonModule.LeadsEventParamsProvider
import com.talrinia.browselisting.listing.PropertyInfoResponse
import com.talrinia.browselisting.ui.PropertyViewedContactedBottomSheet
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FirebaseScreensValue
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.ListingRow
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.EndlessLinearRecyclerViewScrollListener
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor callbacks are invoked rather than handled here: `onSelectLocation` receives the
 * current location list (empty when there is no query model), `onFiltersClick` is reused by the
 * error view for "no data" errors, and `openEmailActivity` is called by the lead button listener;
 * `filters` is read only by `initSearchQueryModel`.
 */
abstract class TruBrokerPropertiesTab(
    internal val context: Context,
    internal val container: ViewGroup,
    protected val lifecycleOwner: LifecycleOwner,
    private val leadsClickListenerFactory: LeadsClickListenerFactory,
    internal val searchResultsViewModel: ListingSearchViewModel,
    private val appBaseViewModel: MainViewModel,
    private val truBrokerAnalyticsController: AgentAnalyticsLogger,
    private val onSelectLocation: (List<LocationInfo>) -> Unit,
    private val onFiltersClick: () -> Unit,
    internal val openEmailActivity: (PropertyInfo, String) -> Unit,
    protected val eventLogger: TruBrokerAnalytics,
    private val filters: Uri?,
    protected val fragmentManager: FragmentManager,
) {

    /**
     * These views are assigned only in `initUi`, so any call that reads them earlier throws
     * `UninitializedPropertyAccessException`; `scrollToTop` guards against this with
     * `isInitialized`.
     */
    internal lateinit var rgPropertiesPurpose: RadioGroup
    protected lateinit var rbAll: RadioButton
    protected lateinit var rbBuy: RadioButton
    protected lateinit var rbRent: RadioButton

    private lateinit var tvSelectLocation: TextView
    private lateinit var tvFilters: TextView
    internal lateinit var rvProperties: RecyclerView
    private lateinit var errorViewHelperRev1: ErrorStateView

    /**
     * Left null by this class; subclasses may assign it.
     */
    protected var truBrokerStoryCarouselLayout: TruBrokerStoryCarouselLayout? = null

    /**
     * Returns an empty bundle by default; subclasses override it to attach extra parameters to
     * lead events, which reach the leads module through `leadsEventParamsProvider`.
     */
    protected open fun getAdditionParamsForStoryEvents() = bundleOf()

    /**
     * Each method reads the view model or the abstract page name when it is called, not when this
     * object is built, so lead events carry the current flow type and result source, and the
     * subclass's page name is already initialised by then.
     */
    private val leadsEventParamsProvider = object : LeadsEventParamsProvider {
        override fun getAdditionalParams(): Bundle {
            return getAdditionParamsForStoryEvents()
        }

        override fun getFlowType(): String? {
            return searchResultsViewModel.flowType
        }

        override fun getPageNameEnum(): PageNamesEnum {
            return propertiesPageNameEnum
        }

        override fun getResultSource(): String? {
            return searchResultsViewModel.resultSource
        }
    }
    /**
     * Lazy, so the factory runs on first use, which is either while building `propertiesAdapter`
     * or in `onUiInflated`; the email callback force-unwraps both arguments, so it relies on the
     * factory passing non-null values.
     */
    private val leadsClickListener by lazy {
        leadsClickListenerFactory.create(
            MetricSourceEnum.SEARCH,
            leadsEventParamsProvider,
            { propertyInfo, pageName -> openEmailActivity(propertyInfo!!, pageName!!) },
            {},
        )
    }

    /**
     * Maps a checked radio id to `updateRadioButton`; this class creates the listener but does not
     * attach it to the group itself.
     */
    internal val purposeChangeListener by lazy {
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            updateRadioButton(checkedId)
        }
    }

    /**
     * Assigned in `initUi`; it is detached while a page is loading and re-attached one second
     * after a successful result.
     */
    internal lateinit var propertiesScrollListener: EndlessLinearRecyclerViewScrollListener
    private val propertiesClickListener by lazy { ListingClickListener(this) }
    /**
     * Must be set before `initUi`, which sizes the list as `maxHeight - heightToReduce`.
     */
    var maxHeight: Int = 0
    protected abstract val heightToReduce: Int

    /**
     * Built on first access; `context` must be an `Activity` or the cast throws, and
     * `getStringResourceFormatter()` must be non-null. The lead button listener is attached once,
     * at creation.
     */
    internal val propertiesAdapter by lazy {
        PropertyTypesListingAdapter(
            context as Activity,
            searchResultsViewModel.mapBoxStaticImageGenerator,
            searchResultsViewModel.currencyRepository,
            searchResultsViewModel.areaRepository,
            searchResultsViewModel.propertyTypesRepository,
            ListingRow(),
            propertiesClickListener,
            searchResultsViewModel.getPropertySearchQueryModel(),
            searchResultsViewModel.recentlyViewedHelper,
            searchResultsViewModel.getAreaUnitConstraints(),
            shouldShowLeads(),
            true,
            false,
            searchResultsViewModel.rangeGenerator,
            searchResultsViewModel.getStringResourceFormatter()!!,
            "",
        ).apply {
            setLeadsButtonClickListener(leadsClickListener)
        }
    }
    /**
     * The placeholder count is changed through `items`: 5 for a fresh load, 2 while a further page
     * may follow, 0 once the last page is loaded.
     */
    private val propertiesShimmerAdapter by lazy { LayoutCountAdapter(R.layout.item_shimmer) }
    /**
     * Places the placeholders after the listings, so during paging they appear under the cards
     * already shown.
     */
    private val propertiesResultAdapter by lazy { ConcatAdapter(propertiesAdapter, propertiesShimmerAdapter) }

    protected open fun shouldShowLeads(): Boolean {
        return true
    }

    /**
     * Starts every event bundle with the page group taken from the view model.
     */
    private fun getBaseBundleForEvents(): Bundle {
        val bundle = Bundle()
        bundle.putString(
            AnalyticsEventParam.PAGE_GROUP.value,
            searchResultsViewModel.getPageGroup(),
        )
        return bundle
    }

    protected abstract val propertiesPageNameEnum: PageNamesEnum

    /**
     * True means the next result replaces the list and an error takes over the screen; false means
     * the result is appended as another page. It is set true on a new query and on retry, and
     * false after each success, and the same value is mirrored into the view model.
     */
    internal var isToClearLastLoadedContent = true

    /**
     * Binds the views and wires the click handling, list sizing, adapters and error view; it must
     * run once, after inflation and before `attachCollectors`.
     */
    open fun initUi(view: View) {
        tvSelectLocation = view.findViewById(R.id.tv_select_location_properties)
        tvSelectLocation.setSafeClickListener {
            onSelectLocation.invoke(
                searchResultsViewModel.getPropertySearchQueryModel()?.locationList
                    ?: listOf()
            )
        }
        tvFilters = view.findViewById(R.id.tv_filters)
        tvFilters.setSafeClickListener { onFiltersClick() }
        rgPropertiesPurpose = view.findViewById(R.id.rg_property_purpose)
        rbAll = view.findViewById(com.talrinia.pm.R.id.rb_all)
        // Each purpose button restyles itself when its checked state flips: the newly checked one
        // turns bold and the one losing the check turns regular.
        rbAll.setOnCheckedChangeListener { rb, checked ->
            if (checked) selectTab(rbAll) else unselectTab(rbAll)
        }

        rbBuy = view.findViewById(R.id.rb_buy)
        rbBuy.setOnCheckedChangeListener { rb, checked ->
            if (checked) selectTab(rbBuy) else unselectTab(rbBuy)
        }

        rbRent = view.findViewById(R.id.rb_rent)
        rbRent.setOnCheckedChangeListener { rb, checked ->
            if (checked) selectTab(rbRent) else unselectTab(rbRent)
        }

        rvProperties = view.findViewById(R.id.rv_properties)

        // Gives only the first item a negative top offset (`_minus13sdp`), pulling the first card
        // upward; the other items keep their default offsets.
        rvProperties.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                itemPosition: Int,
                parent: RecyclerView,
            ) {
                super.getItemOffsets(outRect, itemPosition, parent)
                if (itemPosition == 0) {
                    outRect.top = context.resources.getDimensionPixelSize(
                        com.talrinia.pm.R.dimen._minus13sdp,
                    )
                }
            }
        })

        // For example, a `maxHeight` of 1800 px with `heightToReduce` of 300 px gives the list a
        // fixed height of 1500 px.
        val layoutParams = rvProperties.layoutParams
        layoutParams.height = maxHeight - heightToReduce
        rvProperties.layoutParams = layoutParams

        val propertiesLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The scroll listener gets both the layout manager and this tab. The item animator is
        // removed, so `notifyItemChanged` calls from favourite toggles and viewed-status refreshes
        // redraw cards without change animations.
        propertiesScrollListener = LoadMoreScrollListener(propertiesLayoutManager, this)
        rvProperties.addOnScrollListener(propertiesScrollListener)
        rvProperties.layoutManager = propertiesLayoutManager
        rvProperties.itemAnimator = null
        rvProperties.adapter = propertiesResultAdapter
        // The adapter's own footer stays hidden; the trailing shimmer adapter fills that role.
        propertiesAdapter.setFooterVisibility(View.GONE)

        errorViewHelperRev1 = ErrorStateView(
            context,
            view.findViewById<View>(R.id.cl_error_container),
        ).apply {
            // For a `NO_DATA_RECEIVED` error the action button opens the filters instead of
            // retrying. Any other error marks a fresh load and re-posts the current query, so the
            // result replaces the list.
            setActionButtonListener {
                if (displayedError == ErrorResponseEnum.NO_DATA_RECEIVED) {
                    onFiltersClick()
                    return@setActionButtonListener
                }
                isToClearLastLoadedContent = true
                searchResultsViewModel.updatePostPropertySearchQueryModelJob()
            }
        }
    }

    /**
     * The purpose is chosen by matching the id against the three buttons. The event label uses the
     * same checks but falls through to "Rent" for any id that is neither All nor Buy.
     */
    protected open fun updateRadioButton(checkedId: Int) {
        if (checkedId == rbAll.id) {
            updatePurpose(PurposeEnum.all)
        } else if (checkedId == rbBuy.id) {
            updatePurpose(PurposeEnum.for_sale)
        } else if (checkedId == rbRent.id) {
            updatePurpose(PurposeEnum.to_rent)
        }
        eventLogger.logPropertiesPurposeChangeEvent(
            if (checkedId == rbAll.id) {
                "All"
            } else if (checkedId == rbBuy.id) {
                "Buy"
            } else {
                "Rent"
            }
        )
    }

    abstract fun updatePurpose(slug: String)
    abstract fun updatePurpose(it: PurposeEnum)

    abstract fun updatePropertySearchQueryModel(it: PropertySearchQueryModel)

    abstract val purposeFlow: StateFlow<PurposeEnum>

    /**
     * Purposes other than the three mapped values leave the current selection unchanged.
     */
    open fun checkRespectiveRadioButton(purposeEnum: PurposeEnum) {
        when (purposeEnum) {
            PurposeEnum.all -> rgPropertiesPurpose.check(rbAll.id)
            PurposeEnum.for_sale -> rgPropertiesPurpose.check(rbBuy.id)
            PurposeEnum.to_rent -> rgPropertiesPurpose.check(rbRent.id)
            else -> {
            }
        }
    }

    /**
     * Finds the returned listing by `externalID` in the adapter data, falling back to the
     * `listing_index` extra only when the data is null. Its viewed status is re-read from the view
     * model and the card is redrawn. For example, if the returned ID matches the card at index 3,
     * only item 3 is updated; no match gives -1, `getOrNull` returns null and nothing changes.
     */
    fun onActivityResult(data: Intent?) {
        val propertyDataResult = data?.getParcelableExtra<PropertyInfo>("propertyInfo")
        val position = if (propertiesAdapter.data != null) {
            propertiesAdapter.data.indexOfFirst {
                (it as? PropertyInfo)?.externalID == propertyDataResult?.externalID
            }
        } else {
            data?.getIntExtra("listing_index", -1) ?: -1
        }
        val propertyInfo = propertiesAdapter.data.getOrNull(position) as? PropertyInfo
        propertyInfo?.run {
            propertyViewedStatusEnum = searchResultsViewModel.getPropertyViewedStatus(
                externalID,
            )
            propertiesAdapter.updateDataAtPosition(position, this)
            propertiesAdapter.notifyItemChanged(position)
        }
    }

    /**
     * The badge events pass the card's own `propertyPosition`, not the adapter index.
     */
    fun onTruCheckBadgeClicked(propertyInfo: PropertyInfo) {
        searchResultsViewModel.logTruCheckBadgeClickedEvent(
            propertyInfo,
            propertyInfo.propertyPosition,
            false,
            null,
        )
    }

    fun onOffPlanBadgeClicked(propertyInfo: PropertyInfo) {
        searchResultsViewModel.logOffPlanBadgeClickedEvent(
            propertyInfo,
            propertyInfo.propertyPosition,
            null,
        )
    }

    /**
     * Logs the click first and then opens the viewed/contacted bottom sheet; every dismissal of
     * the sheet, however it happens, logs a minimize event for the same card.
     */
    fun onViewedContactedBadgeClicked(propertyInfo: PropertyInfo, displayDate: String) {
        searchResultsViewModel.logViewedContactedBadgeClickedEvent(
            propertyInfo,
            propertyInfo.propertyPosition,
            searchResultsViewModel.flowType,
        )
        PropertyViewedContactedBottomSheet(
            context,
            R.style.bottomSheetDialogTheme,
            propertyInfo.propertyViewedStatusEnum,
            displayDate,
        )
            .apply {
                setOnDismissListener {
                    searchResultsViewModel.logViewedContactedBottomSheetMinimizeEvent(
                        propertyInfo,
                        propertyInfo.propertyPosition,
                    )
                }
            }
            .show()
    }

    /**
     * The card variant depends on the `is_fat_card_enabled` resource flag, and the event also
     * carries the view model's current page number and experiment group.
     */
    fun onPropertyClicked(propertyInfo: PropertyInfo) {
        appBaseViewModel.eventPropertyCardClick(
            propertyInfo,
            propertyInfo.propertyPosition,
            searchResultsViewModel.currentPageNumber,
            searchResultsViewModel.flowType,
            searchResultsViewModel.propertyCardVariant(
                context.resources.getBoolean(R.bool.is_fat_card_enabled),
            ),
            FirebaseScreensValue.search_results,
            searchResultsViewModel.getSearchResultImpressionExperimentGroup(),
        )
    }

    /**
     * Notifies the view model of the change, then pushes `EVENT_FAV_TOGGLE` with the page fixed to
     * search results. The result source and the is-web flag are added only when `resultSource` is
     * non-empty; the flow type is always added.
     */
    fun onFavoriteActionSuccess(
        propertyInfo: PropertyInfo,
        addToFavorite: Boolean,
    ) {
        if (addToFavorite) {
            searchResultsViewModel.postOnFavouriteProperty(
                propertyInfo,
            )
        } else {
            searchResultsViewModel.postOnUnFavouriteProperty(
                propertyInfo,
            )
        }

        val pageNamesEnum = PageNamesEnum.PAGE_SEARCH_RESULTS
        val bundle = getBaseBundleForEvents()

        if (searchResultsViewModel.resultSource.isNotEmpty()) {
            bundle.putString(
                AnalyticsEventParam.RESULT_SOURCE.value,
                searchResultsViewModel.resultSource,
            )
            bundle.putString(
                AnalyticsEventParam.IS_WEB.value,
                searchResultsViewModel.isFromWeb,
            )
        }
        bundle.putString(AnalyticsEventParam.FLOW_TYPE.value, searchResultsViewModel.flowType)

        appBaseViewModel.pushEvent(
            FcmEventsEnums.EVENT_FAV_TOGGLE,
            pageNamesEnum,
            searchResultsViewModel.getPropertySearchQueryModel(),
            propertyInfo,
            bundle,
        )
    }

    /**
     * The card is flagged as in process and redrawn before the booking call starts, and
     * `BookNowCallback` receives the same position so it can later refer to that card.
     */
    internal open fun onBookNowButtonClicked(
        propertyInfo: PropertyInfo,
        propertyPosition: Int,
    ) {
        propertyInfo.isBookNowInProcess = true
        propertiesAdapter.notifyItemChange(propertyPosition)
        searchResultsViewModel.bookNowInterface.onBookNowClick(
            BookNowCallback(propertyInfo, this, propertyPosition),
            propertyInfo,
            MetricSourceEnum.SEARCH,
            leadsEventParamsProvider,
        )
    }


    fun onSwipeEvent(propertyInfo: PropertyInfo, fatCardVariant: String, imageNumber: Int) {
        searchResultsViewModel.swipeEvent(
            propertyInfo,
            propertyInfo.propertyPosition,
            fatCardVariant,
            imageNumber,
        )
    }

    fun logLastImageSwipe(propertyInfo: PropertyInfo, imageNumber: Int) {
        searchResultsViewModel.logLastImageSwipeEvent(
            propertyInfo,
            propertyInfo.propertyPosition,
            imageNumber,
        )
    }

    fun logMorePhotos(propertyInfo: PropertyInfo, imageNumber: Int) {
        searchResultsViewModel.logMorePhotosEvent(
            propertyInfo,
            propertyInfo.propertyPosition,
            imageNumber,
        )
    }

    fun onPropertyFavoriteClicked(
        addToFavorite: Boolean,
        position: Int,
    ) {
        performPropertyFavoriteAction(addToFavorite, position)
    }

    /**
     * Updates optimistically: it sets the new favourite state and redraws before the request
     * completes. If the request returns an `ApiSuccess` whose data is `true`, the success handler
     * runs. If it returns an `ApiError`, a snackbar is chosen by kind (no connection, HTTP 412 for
     * the favourites limit, or the request-failure message), and the flag is always reverted and
     * redrawn. An index outside the list is ignored.
     */
    private fun performPropertyFavoriteAction(
        addToFavorite: Boolean,
        position: Int,
    ) {
        val list = propertiesAdapter.data
        if (list == null || position !in list.indices) {
            return
        }
        val propertyInfo = list[position] as PropertyInfo
        propertyInfo.setIsFavourite(addToFavorite)
        propertiesAdapter.notifyItemChanged(position)
        searchResultsViewModel.toggleFavorite(
            propertyInfo.externalID,
            addToFavorite,
        ).observe(lifecycleOwner) { result ->
            if (propertiesAdapter.data.isEmpty()) return@observe
            when (result) {
                is ApiSuccess -> {
                    if (result.data == true) {
                        onFavoriteActionSuccess(propertyInfo, addToFavorite)
                    }
                }
                is ApiError -> {
                    if (result.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                        showSnack(
                            R.string.no_internet_connection_found,
                            R.color.red,
                        )
                    } else if (result.code == 412) {
                        showSnack(R.string.str_max_favorites, R.color.red)
                    } else
                        if (result.error == ErrorResponseEnum.API_REQUEST_FAILURE) {
                            showSnack(result.error.messageDetails, R.color.red)
                        }
                    propertyInfo.setIsFavourite(addToFavorite.not())
                    propertiesAdapter.notifyItemChanged(position)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Zero or one name is shown as is (an empty list gives empty text); two names become "A & B",
     * and three or more become "A, B & C".
     */
    private fun setLocationText(locationNames: List<String>) {
        if (locationNames.size <= 1) {
            tvSelectLocation.text = locationNames.joinToString()
            return
        }

        val allLocationNames = if (locationNames.size == 2) {
            locationNames.joinToString(" & ")
        } else {
            locationNames.subList(0, locationNames.size - 1).joinToString() + " & " + locationNames.last()
        }

        tvSelectLocation.text = allLocationNames
        // Waits for layout so the ellipsis count on the first line is known. If that line is
        // truncated, the label is rebuilt from whole names plus a "+N" count of the names left
        // out.
        tvSelectLocation.post {
            // Check if text is ellipsized
            val truncateStartLocation = tvSelectLocation.getTruncateStartLocation()
            if (truncateStartLocation != 0) { // Ellipsis is present
                // For example, with the names Marina, Downtown and JVC the label is 22 characters;
                // if 8 are ellipsized the limit is 22 - 8 - 4 = 10 characters, giving "Marina +2".
                val displayText = locationNames.getDisplayableText(
                    allLocationNames.length - truncateStartLocation - 4,
                )
                tvSelectLocation.text = displayText.first

                if (displayText.second != 0) {
                    tvSelectLocation.text = "${tvSelectLocation.text} +${displayText.second}"
                }
            }
        }
    }

    /**
     * Always keeps the first name, then adds names while the current length plus the next name
     * stays below `maxCharacters - 3`; the separator is not counted in that check. It returns the
     * text together with the number of names not shown. For example, with a limit of 10, "Marina"
     * (6) plus "Downtown" (8) gives 14, which is not below 7, so the result is ("Marina", 2). It
     * requires a non-empty list.
     */
    private fun List<String>.getDisplayableText(maxCharacters: Int): Pair<String, Int> {
        val resultString = StringBuilder()
        resultString.append(this[0]) // Add the first location always.

        var i = 1
        while (i < size) {
            val nextLocation = this[i]
            val currentLength = resultString.length + nextLocation.length

            // Allow margin of 3 extra
            if (currentLength < maxCharacters - 3) {
                if (i == size - 1) {
                    resultString.append(" & ")
                } else {
                    resultString.append(", ")
                }
                resultString.append(nextLocation)
            } else {
                break
            }
            i++
        }

        return Pair(resultString.toString(), size - i)
    }

    /**
     * Returns 0 until the text has a layout, which also means no truncation is detected.
     */
    private fun TextView.getTruncateStartLocation(): Int {
        return layout?.getEllipsisCount(0) ?: 0
    }

    /**
     * Starts the purpose observer and the two `LiveData` observers; it must run after `initUi` and
     * only once, or the observers would be registered twice.
     */
    open fun attachCollectors() {
        lifecycleOwner.lifecycleScope.launch {
            // `repeatOnLifecycle` restarts the block each time the owner reaches CREATED and
            // cancels it when the owner is destroyed.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                PurposeObserverLauncher(this@TruBrokerPropertiesTab).launch(this)
            }
        }

        // A new query model always starts a fresh load: the subclass applies it, both clear flags
        // are set, the request is issued, and the location label and purpose are refreshed from
        // the same model.
        searchResultsViewModel.propertySearchQueryModel.observe(lifecycleOwner) {
            updatePropertySearchQueryModel(it)
            isToClearLastLoadedContent = true
            searchResultsViewModel.setToClearLastLoadedContent(true)
            searchResultsViewModel.processSearchListingsRequest()

            val locationsNames = it.locationList.map { location ->
                location.titleLang1
            }
            setLocationText(locationsNames)
            val purposeSlug = it.purpose.slug
            updatePurpose(purposeSlug)
        }
        searchResultsViewModel.propertyInfoList.observe(lifecycleOwner) {
            val isDataSuccess = it is ApiSuccess<*>
            // The list stays visible on a success, or while a later page is loading or has failed,
            // so the cards already loaded remain on screen; the error and success branches below
            // adjust this further.
            rvProperties.isVisible = isDataSuccess || isToClearLastLoadedContent.not()
            when {
                it is ApiLoading -> {
                    // While loading, the scroll listener is detached and the error view is hidden;
                    // a fresh load shows 5 placeholders and a next-page load shows 2.
                    rvProperties.removeOnScrollListener(propertiesScrollListener)
                    errorViewHelperRev1.toggleErrorVisibility(false)
                    if (isToClearLastLoadedContent) {
                        propertiesShimmerAdapter.items = 5
                    } else {
                        propertiesShimmerAdapter.items = 2
                    }
                }

                it is ApiError -> {
                    // A failed fresh load hides the list and shows the error mapped for this tab
                    // (using `isItMe`). A failed next page keeps the list and shows no error.
                    rvProperties.isVisible =
                        !isToClearLastLoadedContent // hidden only when a fresh load failed
                    if (isToClearLastLoadedContent) {
                        errorViewHelperRev1.displayError(
                            searchResultsViewModel.getErrorForNoTruBrokerProperties(
                                it.error,
                                isItMe(),
                            )
                        )
                    }
                }

                isDataSuccess -> {
                    val response = (it as ApiSuccess<PropertyInfoResponse>).data

                    val hasData = response.propertyInfoList.isNotEmpty()
                    // The list is hidden whenever the page has no items, whether or not the load
                    // was fresh.
                    rvProperties.isVisible = hasData

                    val data: List<PropertyInfo> = response.propertyInfoList
                    // An empty fresh result shows the no-properties message and clears any old
                    // cards. Otherwise the cards are added, replacing the list when the load is
                    // fresh and appending when it is not.
                    if (data.isEmpty() && isToClearLastLoadedContent) {
                        errorViewHelperRev1.displayError(
                            searchResultsViewModel.getMessageForNoTruBrokerProperties(
                                isItMe(),
                            )
                        )
                        propertiesAdapter.clearData()
                    } else {
                        propertiesAdapter.addData(
                            data,
                            isToClearLastLoadedContent,
                            rvProperties,
                        )
                        // After a fresh load the pagination state is reset to offset 0, and after
                        // a 100 ms delay the outer container is scrolled back to the top.
                        if (isToClearLastLoadedContent) {
                            propertiesScrollListener.resetStateWithOffset(0)
                            lifecycleOwner.lifecycleScope.launch {
                                delay(100)
                                container.setScrollBarFadeDuration(0)
                                (container as? ScrollView)?.fullScroll(ScrollView.FOCUS_UP)
                                container.scrollTo(0, container.scrollY - 1)
                                container.invalidate()
                            }
                        }
                    }

                    // The trailing placeholders stay at 2 while more pages may follow and drop to
                    // 0 once the view model reports the last page.
                    if (searchResultsViewModel.isLastPageLoaded()) {
                        propertiesShimmerAdapter.items = 0
                    } else {
                        propertiesShimmerAdapter.items = 2
                    }
                    // The scroll listener is re-attached one second after each success.
                    lifecycleOwner.lifecycleScope.launch {
                        delay(1000)
                        rvProperties.addOnScrollListener(propertiesScrollListener)
                    }
                    // From here on, results are appended until something sets the flag back to
                    // true.
                    isToClearLastLoadedContent = false
                    searchResultsViewModel.setToClearLastLoadedContent(false)
                }

                else -> {}
            }
        }
    }

    /**
     * The order is required: the views first, then the observers that use them, then the lead
     * listener's observers bound to the same lifecycle owner.
     */
    internal fun onUiInflated(view: View) {
        initUi(view)
        attachCollectors()
        leadsClickListener.addObservers(lifecycleOwner)
    }

    /**
     * When a filters `Uri` was given, it is applied on the IO dispatcher and the resulting query
     * is then posted on the caller's context. Deal-of-the-week and developer listings are disabled
     * in every case.
     */
    open suspend fun initSearchQueryModel() {
        if (filters != null) {
            withContext(Dispatchers.IO) {
                searchResultsViewModel.applyFilters(filters)
            }
            searchResultsViewModel.updatePostPropertySearchQueryModelJob()
        }
        searchResultsViewModel.setDealOfTheWeekEnabled(false)
        searchResultsViewModel.setDeveloperListingsEnabled(false)
    }

    /**
     * The snackbar is anchored to the list and shown at the top, so this needs `initUi` to have
     * run first.
     */
    internal fun showSnack(message: Int, color: Int) {
        AppAlerts.showSnackBarWithoutAction(
            rvProperties, context, context.getString(message),
            ContextCompat.getColor(context, color), Gravity.TOP
        )
    }

    fun selectTab(tabView: RadioButton) {
        tabView.typeface =
            ResourcesCompat.getFont(context, com.talrinia.pm.R.font.empg_bold)
    }

    fun unselectTab(tabView: RadioButton) {
        tabView.typeface =
            ResourcesCompat.getFont(context, R.font.empg_regular)
    }

    /**
     * `AsyncLayoutInflater` inflates off the main thread, uses `container` only for layout
     * parameters without attaching the view, and delivers the callback on the main thread; the
     * follow-up work then runs in the owner's lifecycle scope.
     */
    fun inflate() {
        AsyncLayoutInflater(context)
            .inflate(R.layout.layout_tru_broker_properties, container) { view, _, _ ->
                lifecycleOwner.lifecycleScope.launch {
                    InflateUiAction(this@TruBrokerPropertiesTab).run(view)
                }
            }
    }

    /**
     * Uses the view model's page group when it has one, otherwise the search-results page name.
     */
    val pageName: String
        get() = searchResultsViewModel.getPageGroup() ?: PageNamesEnum.PAGE_SEARCH_RESULTS.value

    /**
     * Does nothing by default; subclasses may override it.
     */
    internal open fun openTruBrokerStories(propertyInfo: PropertyInfo) {

    }

    fun scrollToTop() {
        if (::rvProperties.isInitialized) {
            rvProperties.scrollToPosition(0)
        }
    }

    /**
     * Reports `propertyPosition - 1`, so a card with position 3 is logged as 2.
     */
    fun logTruBrokerBadgeClick(propertyInfo: PropertyInfo) {
        eventLogger.logBadgeClickEvent(
            AgentBadgeTypeEnum.TRU_BROKER.eventValue,
            "properties_tab",
            propertyInfo.propertyPosition - 1,
        )
    }

    fun logTruBrokerAchievementShare(propertyInfo: PropertyInfo) {
        truBrokerAnalyticsController.logShareAchievement(
            propertyInfo,
            AgentBadgeTypeEnum.TRU_BROKER,
            PageNamesEnum.PAGE_SEARCH_RESULTS,
        )
    }

    /**
     * Defaults to false; the value is passed to the view model when picking the error and
     * empty-state messages.
     */
    protected open fun isItMe(): Boolean {
        return false
    }
}
