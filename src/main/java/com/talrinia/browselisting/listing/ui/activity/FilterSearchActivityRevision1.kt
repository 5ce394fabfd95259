/*
 * Hosts the property search screen and turns an incoming link into a search. onCreate either opens
 * the filter fragment with the launching intent's extras or, when the intent's data has a host,
 * routes the link through getDataFromURI; onNewIntent does the same for later links. Paths with an
 * "s" segment are first resolved by the view model and come back through the SEO observer into
 * extractURIData. That method branches to a commute handoff, campaign links, recommended
 * properties, or a background parse into a PropertySearchQueryModel. The parsed model is
 * normalised in setPropertySearchQueryModel and handed to a filter fragment added under the tag
 * "FilterSearch". Back presses and activity results find the fragment by that tag.
 */
package com.talrinia.browselisting.listing.ui.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talrinia.browselisting.R
import com.talrinia.browselisting.enums.SearchTypeEnum
import com.talrinia.browselisting.listing.ui.fragment.FilterSearchBaseFragment
import com.talrinia.browselisting.listing.ui.fragment.RecommendedPropertiesFragmentRevision1
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.utils.DeepLinkHelper
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.talrinia.common.util.executeAsyncTask
import com.talrinia.networking.models.api6.SavedSearchInfo
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Generic over the view model type so subclasses can supply their own fragments through the open
 * factory methods while sharing the link parsing.
 */
open class FilterSearchActivityRevision1<VM : SearchResultsViewModelBase> :
    BaseActivity<VM, ViewDataBinding>() {
    /**
     * Holds the flag from the latest getDataFromURI call, so the SEO observer can pass it on when
     * the resolved link arrives later.
     */
    private var shouldInitialiseUI = true
    /**
     * Set from the link's query in extractURIData and copied into each filter fragment's arguments
     * as "IS_FROM_GPT"; it can also be set from outside through setFromGpt.
     */
    private var isFromGpt: Boolean = false

    override fun getViewModel(): Class<VM> {
        return SearchResultsViewModelBase::class.java as Class<VM>
    }

    /**
     * Builds the model in two passes on the same object: the path segments give the first values,
     * then the query string adds to that model. Subclasses can override this to change how a link
     * maps to a search.
     */
    open fun getSearchQueryModel(
        pathSegments: MutableList<String>, language: String, uri: Uri,
    ): PropertySearchQueryModel {
        val propertySearchQueryModel =
            viewModel.getMapSearchQueryHelper().mapSearchQueryModelForSegements(
                this,
                pathSegments,
                viewModel.propertyTypesRepository,
                viewModel.getLocationsRepository(),
                viewModel.areaRepository,
                language,
            )

        // Fills the segment-based model with the values of the query string
        viewModel.getMapSearchQueryHelper().mapSearchQueryModelForQueryString(
            viewModel.getApplication(),
            viewModel.currencyRepository,
            viewModel.areaRepository,
            propertySearchQueryModel,
            viewModel.getLocationsRepository(),
            viewModel.agencyRepository,
            viewModel.getAreaUnitConstraints(),
            uri, language,
        )

        return propertySearchQueryModel
    }

    /**
     * Routes a link by its path. With at least two segments and "s" as the first or second one,
     * the path is sent for SEO resolution after "/ar/" is replaced by "/"; for example "/ar/s/abc"
     * becomes "/s/abc". Every other link, including a one-segment "/s", goes straight to
     * extractURIData.
     */
    open fun getDataFromURI(shouldInitialiseUI: Boolean) {
        intent?.data?.let { uri ->
            this.shouldInitialiseUI = shouldInitialiseUI
            if (uri.pathSegments.size > 1 && (uri.pathSegments[0] == "s" || uri.pathSegments[1] == "s")) {
                uri.path?.let { parseSEOLink(it.replace("/ar/", "/")) }
            } else {
                extractURIData(uri, shouldInitialiseUI)
            }
        }
    }

    /**
     * Parses a plain link into a search. Early returns happen for no-index URLs, for a commute
     * link that no other app takes, and for a campaign link whose last segment has no "-". Only
     * the paths that don't return reach the gclid step at the end.
     */
    private fun extractURIData(uri: Uri, shouldInitialiseUI: Boolean) {
        // Enabled only when the "pd" parameter is exactly "1"; a missing or other value turns it
        // off for this link.
        viewModel.setProjectDeltaSortEnabled(uri.getQueryParameter("pd") == "1")
        // Both parameters must match, so a matching result_source with is_web missing or "true"
        // leaves the flag false.
        isFromGpt = uri.getQueryParameter("result_source") == "bayutgpt" &&
            uri.getQueryParameter("is_web") == "false"

        // Copied into a mutable list because the next steps strip characters, translate segments
        // and remove the language segment in place.
        val pathSegments: MutableList<String> = ArrayList(uri.pathSegments)
        removeExtraCharacters(pathSegments)
        viewModel.translateDeeplink(pathSegments)
        val language: String = DeepLinkHelper.extractLanguageCharacter(pathSegments)
        viewModel.removeLanguageFromPathPattern(pathSegments, language)

        // Runs after the sort and GPT flags are set, so those stay set even when the link stops
        // here.
        if (DeepLinkHelper.checkNoIndexURLs(this, "${uri.host}${uri.path}")) return

        // These are read from the activity's intent, not from uri. For a link resolved through the
        // SEO observer, they come from the original link rather than from the resolved one.
        val resultSource = intent.data?.getQueryParameter("result_source") ?: ""
        // is_web is lowercased and defaults to "true"; for example "FALSE" becomes "false", and a
        // missing parameter gives "true".
        val isWebKey = intent.data?.getQueryParameter("is_web")?.lowercase(Locale.ROOT) ?: "true"

        try {
            // The check is a substring match on the raw query text.
            if (uri.query?.contains("commute_active=true") == true) {
                // Hand the commute link to another app that can open it, if any
                val viewIntent = Intent(Intent.ACTION_VIEW, uri)
                // Looks for the first activity that can view the link and belongs to another
                // package. This keeps the commute link from reopening this app.
                val resolveInfo = packageManager?.queryIntentActivities(viewIntent, 0)?.firstOrNull {
                    it.activityInfo.packageName != (applicationContext?.packageName ?: "")
                }
                // startActivity returns Unit, so launched is non-null only when a handler was
                // found and started. In that case the method does not return here and goes on to
                // parse the path.
                val launched = resolveInfo?.let { info ->
                    val targetIntent = Intent(Intent.ACTION_VIEW)
                    targetIntent.setDataAndType(viewIntent.data, viewIntent.type)
                    targetIntent.setPackage(viewIntent.`package`)
                    targetIntent.component =
                        ComponentName(info.activityInfo.packageName, info.activityInfo.name)
                    startActivity(targetIntent)
                }
                // No other app handled the link, so the commute flow of this activity is used. In
                // this class that flow does nothing; a subclass must override commuteBasedDeeplink
                // to act on it.
                if (launched == null) {
                    commuteBasedDeeplink(uri.toString(), getString(R.string.STR_COMMUTE_SEARCH))
                    return
                }
            }
        } catch (ex: Exception) {
            // Any failure while querying or starting another app is logged, and parsing continues
            // with the rest of the link.
            Logger.logCrashlyticsException(ex)
        }

        if (pathSegments.size > 0) {
            var lastSegment = pathSegments[pathSegments.size - 1]
            // A trailing ".html" is removed, so "abc-123.html" becomes "abc-123". The replace
            // removes every ".html" in the segment, not only the last one.
            if (lastSegment.endsWith(".html")) {
                lastSegment = lastSegment.replace(".html", "")
            }
            Logger.e("LastSegment", lastSegment)

            if (DeepLinkHelper.isCampaignUrl(uri)) {
                if (!lastSegment.contains("-")) return

                // Takes the part after the first "-". For example "details-12345" gives "12345",
                // and "a-b-c" gives "b".
                var propertyId = lastSegment.split("-")[1]
                // The a_t and p_t parameters are used only if their names appear in the raw query
                // text; otherwise both tiers stay empty strings.
                val agencyTier = if (uri.query?.contains("a_t") == true) uri.getQueryParameter("a_t") else ""
                var productTier: String? = ""
                if (uri.query?.contains("p_t") == true) {
                    productTier = uri.getQueryParameter("p_t")
                }
                // When present, remarketingPropertyID replaces the id taken from the path.
                if (uri.query?.contains("remarketingPropertyID") == true) {
                    propertyId = uri.getQueryParameter("remarketingPropertyID").toString()
                }

                if (propertyId.isNotEmpty()) {
                    viewModel.setToOpenResultScreen(true)
                    viewModel.setToAllowOpenFilter(true)
                    viewModel.remarketingPropertyId = propertyId
                    // Campaign links skip path parsing and start from a fixed default model, which
                    // is then given the tiers, the ipckg exclusion and the status fields from the
                    // link.
                    val defaultQueryModel = getDefaultQueryModel()
                    defaultQueryModel.setAgencyTier(agencyTier)
                    defaultQueryModel.setProductTier(productTier)
                    defaultQueryModel.setShouldExcludeAgencyProperties(uri.getQueryParameter("ipckg") == "true")
                    DeepLinkHelper.setCompletionAndFurnishingStatus(uri, defaultQueryModel)

                    val revision1 = FilterSearchBaseFragment.getInstance(
                        defaultQueryModel,
                        viewModel.isToOpenResultScreen(),
                        viewModel.isToAllowOpenFilter(),
                        false,
                        null,
                        null,
                        false,
                        viewModel.flowType,
                        false,
                        getFilterSearchBaseFragment() as FilterSearchBaseFragment<*>,
                        false,
                        resultSource,
                        isWebKey,
                        SearchTypeEnum.LANDED_SEARCH.value,
                        PageNamesEnum.PAGE_REMARKETING_SEARCHRESULTS.value,
                        GADataLayerEnums.EXTERNAL_LINK.value,
                    )

                    // getInstance may return null; in that case no fragment is opened.
                    revision1?.let {
                        it.arguments?.putBoolean(IS_FROM_DEEP_LINK, true)
                        it.arguments?.putBoolean("IS_FROM_GPT", isFromGpt)
                        openFilterSearchBaseFragment(it)
                    }
                }
            } else if (!lastSegment.endsWith(".html")) {
                viewModel.setToOpenResultScreen(true)
                viewModel.setToAllowOpenFilter(true)
                // Runs for both recommended and regular links, before the branch below chooses
                // between them.
                viewModel.setRecommendedPropertiesIds(uri)
                // Recommended properties use a default query model with the filter screen
                // disabled. The sort comes from the "sort" parameter, or popularity when it is
                // missing or empty. These links show in a separate fragment that replaces the
                // container.
                if (lastSegment == "recommended_properties") {
                    viewModel.setToAllowOpenFilter(false)
                    setPropertySearchQueryModel(PropertySearchQueryModel.getDefaultQueryModel())
                    val sortQuery = intent?.data?.getQueryParameter("sort")
                    val sortValue = if (sortQuery.isNullOrEmpty()) Configuration.POPULARITY else sortQuery
                    viewModel.setRecommendedPropertiesSort(sortValue)
                    openRecommendedPropertiesFragment()
                } else {
                    // Only this path parses segments into a model, and it does so through the
                    // async task below.
                    deeplinkParsingTask(language, uri, pathSegments, shouldInitialiseUI)
                }
            }
        }
        // Also runs when the path has no segments, since only the early returns above skip it.
        viewModel.addGclidParamToEvents(uri)
    }

    /**
     * The baseline for campaign links: popularity sort, to_rent purpose and trucheck off. All
     * other fields keep the constructor's defaults.
     */
    private fun getDefaultQueryModel(): PropertySearchQueryModel {
        val model = PropertySearchQueryModel()
        model.sort = Configuration.POPULARITY
        model.purpose = PurposeEnum.to_rent.value
        model.setTrucheckEnabled(false)
        return model
    }

    /**
     * Fills the area unit only when the model exists and has none, so a unit already set by the
     * link is kept.
     */
    private fun setAreaUnit(model: PropertySearchQueryModel?) {
        if (model?.areaInfo == null && model != null) {
            model.areaInfo = viewModel.areaRepository.getDefaultSelectedAreaUnit()
        }
    }

    /**
     * Fills the currency unit the same way, keeping any currency the link already set.
     */
    private fun setCurrencyUnit(model: PropertySearchQueryModel?) {
        if (model?.currencyInfo == null && model != null) {
            model.currencyInfo = viewModel.currencyRepository.getSelectedCurrencyUnit()
        }
    }

    /**
     * Stores the model in the view model and normalises the stored model. With a null argument,
     * the model already held by the view model is still normalised, and the saved-search state is
     * still cleared.
     */
    private fun setPropertySearchQueryModel(model: PropertySearchQueryModel?) {
        if (model != null) {
            // A typeParentId of 0 is replaced by 1 before the model is stored.
            if (model.typeParentId == 0) {
                model.typeParentId = 1
            }
            setAreaUnit(model)
            setCurrencyUnit(model)
            viewModel.setPropertySearchQueryModel(model)
        }
        viewModel.savedSearchInfo = null
        viewModel.setSavedSearchSelected(false)
        setAreaUnit(viewModel.getPropertySearchQueryModel())
        setCurrencyUnit(viewModel.getPropertySearchQueryModel())

        // For sale searches with no completion status get ALL. A status set earlier, such as
        // OFF_PLAN from onSearchQueryModelCreated, is kept.
        if (viewModel.getPropertySearchQueryModel()?.purpose?.id == PurposeEnum.for_sale.id) {
            if (viewModel.getPropertySearchQueryModel()?.completionStatus.isNullOrEmpty()) {
                viewModel.getPropertySearchQueryModel()?.completionStatus = CompletionStatusEnum.ALL.value
            }
        }
        // Empty or null keywords become a new empty list, so later code gets a non-null list.
        if (viewModel.getPropertySearchQueryModel()?.keywords.isNullOrEmpty()) {
            viewModel.getPropertySearchQueryModel()?.keywords = ArrayList()
        }
        if (viewModel.getPropertySearchQueryModel()?.sort == null) {
            viewModel.getPropertySearchQueryModel()?.sort = Configuration.POPULARITY
        }
        // Reads the "previous_search" extra even when the screen was opened from a link; it is
        // null if the intent lacks it.
        viewModel.previousSearchQueryModel = intent?.getParcelableExtra("previous_search")
    }

    /**
     * Receives the parsed model and opens the filter fragment with it, after the async parse
     * finishes. The fragment's arguments also get map state and flags taken from the intent's
     * link.
     */
    protected open fun onSearchQueryModelCreated(propertySearchQueryModel: PropertySearchQueryModel?) {

        val resultSource = intent?.data?.getQueryParameter("result_source").orEmpty()
        val isWebKey = intent?.data?.getQueryParameter("is_web")?.lowercase(Locale.ROOT) ?: "true"
        // Both flags test the same condition: the path contains a segment that equals "off-plan".
        val resultSourceConsidered =
            (intent?.data?.pathSegments?.contains("off-plan") == true)
        val resultSourceConsideredAllOffPlans =
            (intent?.data?.pathSegments?.contains("off-plan") == true)
        val isFromBlogWidget = (intent?.data?.getQueryParameter("is_from_blog") == "true")

        // Set before setPropertySearchQueryModel runs, so the for-sale default of ALL does not
        // replace it.
        if (resultSourceConsidered && resultSourceConsideredAllOffPlans)
            propertySearchQueryModel?.completionStatus =
                CompletionStatusEnum.OFF_PLAN.value

        setPropertySearchQueryModel(propertySearchQueryModel)
        viewModel.parseRawHandoverDate()
        viewModel.setListingSearchType(SearchTypeEnum.LANDED_SEARCH)
        val revision1 = FilterSearchBaseFragment.getInstance(
            viewModel.getPropertySearchQueryModel(),
            viewModel.isToOpenResultScreen(),
            viewModel.isToAllowOpenFilter(),
            false,
            null,
            null,
            false,
            viewModel.flowType,
            false,
            getFilterSearchBaseFragment() as FilterSearchBaseFragment<*>,
            false,
            resultSource,
            isWebKey,
            SearchTypeEnum.LANDED_SEARCH.value,
            pageSection = if (isFromBlogWidget) GADataLayerEnums.MY_BAYUT_WIDGET.value else GADataLayerEnums.EXTERNAL_LINK.value,
        )

        // The fragment is marked as coming from a link and told to go back home. The map, zoom and
        // center values are added only when the link provides them.
        revision1?.let {
            it.arguments?.putBoolean(IS_FROM_DEEP_LINK, true)
            it.arguments?.putBoolean("GoBackToHome", true)
            it.arguments?.putBoolean(
                SHOULD_OPEN_MAP,
                intent.data?.getQueryParameter("map_active") == "true",
            )

            // Each map value is stored only if it parses as a double. For example "zoom=12.5"
            // stores 12.5, and "zoom=abc" leaves MAP_ZOOM unset.
            intent.data?.getQueryParameter("zoom")?.toDoubleOrNull()
                ?.let { zoom -> it.arguments?.putDouble(MAP_ZOOM, zoom.toDouble()) }
            intent?.data?.getQueryParameter("center_lat")?.toDoubleOrNull()?.let { latitude ->
                it.arguments?.putDouble(MAP_LATITUDE, latitude.toDouble())
            }
            intent?.data?.getQueryParameter("center_long")?.toDoubleOrNull()?.let { longitude ->
                it.arguments?.putDouble(MAP_LONGITUDE, longitude.toDouble())
            }
            // open_projects_view is written only for project listings, and is true only when the
            // stored model reports itself as off-plan.
            if (intent?.data?.getQueryParameter("listing_type") == "project") {
                it.arguments?.putBoolean("open_projects_view", viewModel.getPropertySearchQueryModel()?.isOffPlan() == true)
            }
            it.arguments?.putBoolean("IS_FROM_GPT", isFromGpt)

            openFilterSearchBaseFragment(it)
        }
    }

    /**
     * The observer is registered before the request is sent, so the result is collected by
     * extractURIData.
     */
    private fun parseSEOLink(deeplink: String) {
        addSeoLinkObserver()
        viewModel.getSEODeepLinkFilters(deeplink)
    }

    /**
     * Cleans a segment only when it ends with "*", and then removes every "*" in it. For example
     * "dubai*" becomes "dubai", "a*b*" becomes "ab", and "a*b" is left as it is.
     */
    private fun removeExtraCharacters(segments: MutableList<String>?) {
        if (segments == null) return
        for (index in segments.indices) {
            val segment = segments[index]
            if (segment.endsWith("*")) {
                var newSegment = segment.replace("*", "")

                segments[index] = newSegment
            }
        }
    }

    /**
     * Collects SEO results only while the activity is at least started, and restarts collection
     * each time it starts again. Each call starts a new collector.
     */
    private fun addSeoLinkObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.seoLinkResponseFlow
                        .collect { event ->
                            val result = event.data

                            result?.let {
                                when (result) {
                                    is ApiSuccess -> {
                                        // A resolved link gets the view model's query parameters
                                        // and goes back through extractURIData, using the flag
                                        // saved in getDataFromURI.
                                        val seoLink =
                                            viewModel.addQueryParamsToSeoLinks(result.data)
                                        extractURIData(
                                            seoLink,
                                            shouldInitialiseUI
                                        )
                                    }
                                    is ApiError -> {
                                        // On failure, the default path from the view model is
                                        // parsed instead, so the screen still opens with a search.
                                        extractURIData(
                                            viewModel.addDefaultPath(),
                                            shouldInitialiseUI
                                        )
                                    }
                                    is ApiLoading -> {
                                    }
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Runs in lifecycleScope, so it is cancelled with the activity. The old filter fragment is
     * removed and progress is shown first, then the model is built, then the result goes to
     * onSearchQueryModelCreated.
     */
    private fun deeplinkParsingTask(
        language: String, uri: Uri, segments: MutableList<String>, shouldInitialiseUI: Boolean,
    ) {

        executeAsyncTask(
            coroutineScope = lifecycleScope,
            onPreExecute = {
                prepareUIForDeeplinkParsing()
            },
            doInBackground = {
                getSearchQueryModel(segments, language, uri)
            },
            onPostExecute = {
                onSearchQueryModelCreated(it)
            },
        )
    }

    /**
     * Does nothing in this class; extractURIData returns after calling it, so commute links open
     * no fragment unless a subclass overrides it.
     */
    protected open fun commuteBasedDeeplink(url: String, title: String) {
    }

    /**
     * Any intent whose data has a host counts as a link, which is how onCreate chooses between
     * parsing and reading extras.
     */
    fun isFromDeeplink(): Boolean {
        return intent?.data?.host != null
    }

    fun isFromGpt(): Boolean {
        return isFromGpt
    }

    fun setFromGpt(fromGpt: Boolean) {
        isFromGpt = fromGpt
    }

    /**
     * Used both as the fragment to open and as the prototype passed to
     * FilterSearchBaseFragment.getInstance, which is why callers cast it to
     * FilterSearchBaseFragment.
     */
    protected open fun getFilterSearchBaseFragment(): Fragment { return FilterSearchBaseFragment<SearchResultsViewModelBase>() }

    protected open fun getRecommendedPropertiesFragmentRevision1(): Fragment {
        return RecommendedPropertiesFragmentRevision1<SearchResultsViewModelBase>()
    }

    /**
     * Uses replace rather than add, so any fragment already in the container is removed.
     */
    private fun openRecommendedPropertiesFragment() {
        val fragment = getRecommendedPropertiesFragmentRevision1()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    /**
     * Adds under the tag "FilterSearch", which onBackPressed and onActivityResult use to find the
     * fragment. Because it adds rather than replaces, the caller must remove an older filter
     * fragment first.
     */
    fun openFilterSearchBaseFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .add(
                R.id.fragment_container, fragment,
                "FilterSearch",
            )
            .commit()
    }

    /**
     * An existing filter fragment is removed before parsing starts, so that a new intent does not
     * stack a second filter over the old one.
     */
    protected fun prepareUIForDeeplinkParsing() {
        // commitNow removes the old fragment at once, before the new one is added, so two filter
        // fragments are not briefly stacked.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (currentFragment is FilterSearchBaseFragment<*>) {
            supportFragmentManager.beginTransaction().remove(currentFragment).commitNow()
        }
        showProgress()
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_filter_search
    }

    override fun isToNotUseViewBinding(): Boolean {
        return true
    }

    override fun getStatusBarBgColor(): Int {
        return Color.WHITE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Link launches are parsed with the UI flag set to true. Other launches pass the intent's
        // extras as the fragment arguments, plus flow_type under "search_tracking_flow_type",
        // defaulting to "". If there are no extras, the arguments stay null and that put is
        // skipped.
        if (isFromDeeplink()) getDataFromURI(true)
        else {
            val revision1 = getFilterSearchBaseFragment()
            revision1.arguments = intent.extras
            revision1.arguments?.putString("search_tracking_flow_type", intent.getStringExtra("flow_type") ?: "")
            openFilterSearchBaseFragment(revision1)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must come first, because getDataFromURI and the helpers read intent.data.
        // Later links are parsed with the UI flag set to false.
        setIntent(intent)
        viewModel.resetMapHashCode()
        getDataFromURI(false)
    }

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_SEARCH_RESULTS.value
    }

    override fun onBackPressed() {
        // Get the last fragment in the fragment manager
        val fragments = supportFragmentManager.fragments
        // When no fragment is attached yet, normal back handling is used.
        val lastFragment = fragments.lastOrNull()

        // Check if the last fragment is RecommendedPropertiesFragment
        if (lastFragment == null || lastFragment is RecommendedPropertiesFragmentRevision1<*>) {
            // Default back handling applies when nothing is attached or the recommended list is on
            // top.
            onBackPressedDispatcher.onBackPressed()
        } else {
            // Close the FilterSearch fragment if found
            val fragment =
                (supportFragmentManager.findFragmentByTag("FilterSearch")
                        as? FilterSearchBaseFragment<*>)

            // Otherwise the tagged filter fragment handles closing; if no fragment has that tag,
            // the back press is ignored.
            fragment?.onClose(null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Find the FilterSearchBaseFragment

        val fragment =
            (supportFragmentManager.findFragmentByTag("FilterSearch")
                    as? FilterSearchBaseFragment<SearchResultsViewModelBase>)

        // Forwards every result to the tagged filter fragment, including FILTER_LOGIN results;
        // nothing happens if it is absent.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val DEFAULT_PATH = "to-rent/property/uae/"
        const val SHOULD_OPEN_MAP = "should_open_map"
        const val MAP_ZOOM = "map_zoom"
        const val MAP_LATITUDE = "map_latitude"
        const val MAP_LONGITUDE = "map_longitude"
        /**
         * The request code that the activity-based open always uses.
         */
        const val FILTER_LOGIN = 204
        const val isToSimpleAnimateKey = "isToSimpleAnimateKey"
        const val isToAllowOpenFilterKey = "isToAllowOpenFilterScreen"
        const val isToOpenResultScreenKey = "isToOpenResultScreen"
        const val SCREEN_NAME = "screen-name"
        const val FLOW_TYPE = "flow_type"
        const val STORY_ID = "story_id"
        private val TAG = FilterSearchActivityRevision1::class.java.simpleName
        const val IS_FROM_ACTIVITY_LOG = "is_from_activity_log"
        const val IS_FROM_DEEP_LINK = "is_from_deep_link"
        /**
         * Same key as the "GoBackToHome" literal set in onSearchQueryModelCreated.
         */
        const val GO_BACK_TO_HOME = "GoBackToHome"


        // This function is used to open a filter search activity from a fragment.
        @JvmStatic
        fun open(
            fragment: Fragment,                              // The fragment from which this method is called
            propertySearchQueryModel: PropertySearchQueryModel?, // Search filters and criteria
            isToOpenResultScreen: Boolean?,                  // Whether to open the result screen after applying filters
            isToAllowOpenFilterScreen: Boolean,              // Whether to allow opening the filter screen
            isToSimpleAnimate: Boolean,                      // Whether to use simple animations
            savedSearchInfo: SavedSearchInfo?,               // Information for saved search
            screenName: String?,                             // The name of the screen calling this activity
            requestCode: Int,                                // Request code for startActivityForResult
            productTypeEnum: String?,                        // Search tracking flow type
            className: Class<out FilterSearchActivityRevision1<*>>, // Class of the activity to be opened
            storyId: String? = null                          // Optional story ID
        ) {
            // Static variable to prevent automatic application of previously applied filters
            FilterSearchBaseFragment.SHOULD_OPEN_PREVIOUS_APPLIED_FILTERS = false

            // Intent to start the filter search activity
            val filterActivityIntent = Intent(
                fragment.context,                            // Context from the calling fragment
                className                                    // Activity class to be launched
            )

            // The Boolean? for the result screen is stored as given, so a null stays null in the
            // extras. storyId is sent only by this overload.
            filterActivityIntent.apply {
                // Search filter model, screen state, and source of navigation
                putExtra("propertySearchQueryModel", propertySearchQueryModel)
                putExtra("SAVE_SEARCH_INFO", savedSearchInfo)
                putExtra(SCREEN_NAME, screenName)
                putExtra(isToOpenResultScreenKey, isToOpenResultScreen)
                putExtra(isToAllowOpenFilterKey, isToAllowOpenFilterScreen)
                putExtra(isToSimpleAnimateKey, isToSimpleAnimate)
                putExtra(FLOW_TYPE, productTypeEnum)
                putExtra(STORY_ID, storyId)

                // If no filter model is provided, indicative of navigation back to the home screen
                if (propertySearchQueryModel == null) {
                    // Set only when the model is null; otherwise the extra is absent rather than
                    // false.
                    putExtra(GO_BACK_TO_HOME, true)
                }
            }

            // Start the activity expecting a result
            fragment.startActivityForResult(filterActivityIntent, requestCode)
        }

        // This function is used to open a filter search activity from an activity.
        @JvmStatic
        fun open(
            activity: Activity,                              // The activity from which this method is called
            propertySearchQueryModel: PropertySearchQueryModel?, // Search filters and criteria
            isToOpenResultScreen: Boolean?,                  // Whether to open the result screen after applying filters
            isToAllowOpenFilterScreen: Boolean,              // Whether to allow opening the filter screen
            isToSimpleAnimate: Boolean,                      // Whether to use simple animations
            savedSearchInfo: SavedSearchInfo?,               // Information for saved search
            screenName: String?,                             // The name of the screen calling this activity
            productTypeEnum: String?,                        // Search tracking flow type
            className: Class<out FilterSearchActivityRevision1<*>>, // Class of the activity to be opened
            isFromActivityLog: Boolean,
            pageSection: String) {
            // Static variable to prevent automatic application of previously applied filters
            FilterSearchBaseFragment.SHOULD_OPEN_PREVIOUS_APPLIED_FILTERS = false

            // Intent to start the filter search activity
            val filterActivityIntent = Intent(
                activity,                                    // Context from the calling activity
                className                                    // Activity class to be launched
            )

            // Unlike the fragment overload, this one sends the page section and the activity-log
            // flag but no story id.
            filterActivityIntent.apply {
                // Search filter model, screen state, and source of navigation
                putExtra("propertySearchQueryModel", propertySearchQueryModel)
                putExtra("SAVE_SEARCH_INFO", savedSearchInfo)
                putExtra(SCREEN_NAME, screenName)
                putExtra(isToOpenResultScreenKey, isToOpenResultScreen)
                putExtra(isToAllowOpenFilterKey, isToAllowOpenFilterScreen)
                putExtra(isToSimpleAnimateKey, isToSimpleAnimate)
                putExtra(FLOW_TYPE, productTypeEnum)

                // If no filter model is provided, indicative of navigation back to the home screen
                if (propertySearchQueryModel == null) {
                    putExtra(GO_BACK_TO_HOME, true)
                }

                // The page section is stored under the key string from
                // GADataLayerEnums.PAGE_SECTION.
                putExtra(
                    GADataLayerEnums.PAGE_SECTION.value,
                    pageSection
                )

                // Written for every launch from this overload, false included.
                putExtra(IS_FROM_ACTIVITY_LOG, isFromActivityLog)
            }

            // Start the activity expecting a result
            activity.startActivityForResult(filterActivityIntent, FILTER_LOGIN)
        }
    }

}
