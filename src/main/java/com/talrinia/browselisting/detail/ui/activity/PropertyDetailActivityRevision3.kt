package com.talrinia.browselisting.detail.ui.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.ui.adapter.SwipeablePropertyAdapter
import com.talrinia.browselisting.detail.ui.views.PropertySwipeViewPager
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.smartshare.enums.SmartShareUserRole
import com.talrinia.browselisting.smartshare.model.SmartShare
import com.talrinia.browselisting.smartshare.ui.activity.SmartShareActivity
import com.talrinia.browselisting.utils.DeepLinkHelper
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.Configuration

/**
 * Property detail screen that swipes between the listings it was opened with. Each page is a
 * detail fragment; when the user nears the end of the loaded listings the next page of results is
 * requested and appended.
 */
open class PropertyDetailActivityRevision3<VM : DetailActivityViewModelBase> : BaseActivity<VM, ViewDataBinding>() {

    var viewPager: PropertySwipeViewPager? = null
    protected var propertySwipeAdapter: SwipeablePropertyAdapter? = null
    protected val propertyInfoList: MutableList<PropertyInfo> = ArrayList()
    protected var propertySearchQueryModel: PropertySearchQueryModel? = null
    protected var isFromInternalDeepLink = false
    private var agentExternalID: String? = null
    private var smartShareLeadId: String? = null

    // The next page of map or commute listings, requested by getMapProperties or
    // getCommutePropertiesFromSearchResult, comes back from the search screen as a local broadcast.
    private val paginationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.getParcelableArrayListExtra<PropertyInfo>("propertyInfo")?.let { propertyInfoList.addAll(it) }
            propertySwipeAdapter?.updatePropertyInfoList(propertyInfoList)
            if (intent.getBooleanExtra(IS_FROM_MAP, false)) viewModel.increaseMapPageNumber() else viewModel.increaseCommutePageNumber()
        }
    }

    override fun getLayoutRes(): Int = R.layout.activity_property_detail_revision3

    override fun getFirebaseScreenName(): String = PageNamesEnum.PAGE_PROPERTY_DETAIL.value

    override fun isToNotUseViewBinding(): Boolean = true

    @Suppress("UNCHECKED_CAST")
    override fun getViewModel(): Class<VM> = DetailActivityViewModelBase::class.java as Class<VM>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewPager = findViewById(R.id.property_swipe_view_pager)
        propertySearchQueryModel = intent.getParcelableExtra(SEARCH_QUERY_MODEL)
        viewModel.setPageNumberFromSearchResult(intent.getIntExtra(API_PAGE_NUMBER, 0))
        // The map and commute page numbers name the next page to ask for; the given one is loaded.
        viewModel.setMapPageNumber(intent.getIntExtra(API_PAGE_NUMBER, 0) + 1)
        viewModel.setCommutePageNumber(intent.getIntExtra(API_PAGE_NUMBER, 0) + 1)
        viewModel.experimentGroup = intent.getStringExtra(EXPERIMENT_GROUP)
        intent.getParcelableArrayListExtra<PropertyInfo>(PROPERTY_INFO_LIST)?.let { propertyInfoList.addAll(it) }

        // Further result pages requested by the pages are appended to the swipeable list.
        viewModel.propertyInfoListLiveData.observe(this, Observer { properties ->
            if (!properties.isNullOrEmpty()) {
                propertyInfoList.addAll(properties)
                propertySwipeAdapter?.updatePropertyInfoList(propertyInfoList)
            }
        })

        LocalBroadcastManager.getInstance(this).registerReceiver(paginationReceiver, IntentFilter("map_pagination").apply { addAction("commute_pagination") })

        val data = intent.data
        if (data != null && propertyInfoList.isEmpty()) {
            getDataFromDeepLink(this, data)
        } else {
            setUpPager(intent.getIntExtra(LISTING_POSITION, 0))
        }
    }

    protected fun setUpPager(position: Int) {
        val bundle = Bundle().apply {
            putParcelable(SEARCH_QUERY_MODEL, propertySearchQueryModel)
            putBoolean(IS_REMARKETING_CAMPAIGN, intent.getBooleanExtra(IS_REMARKETING_CAMPAIGN, false))
            putBoolean(IS_BOOST, intent.getBooleanExtra(IS_BOOST, false))
            putString(SCREEN_NAME, intent.getStringExtra(SCREEN_NAME))
            putBoolean(IS_MY_PROPERTY, intent.getBooleanExtra(IS_MY_PROPERTY, false))
        }
        // Positions outside the list fall back to the first listing.
        val startPosition = if (position in propertyInfoList.indices) position else 0
        propertySwipeAdapter = getPropertySwipeAdapter(supportFragmentManager, propertyInfoList, bundle, startPosition)
        viewPager?.adapter = propertySwipeAdapter
        viewPager?.currentItem = startPosition
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                nextPageRequest(position)
                nextPageRequestForCommute(position)
                nextPageRequestForMapListings(position)
            }
        })
    }

    protected open fun getPropertySwipeAdapter(
        fm: FragmentManager,
        propertyInfoList: MutableList<PropertyInfo>,
        bundle: Bundle,
        position: Int
    ): SwipeablePropertyAdapter {
        return SwipeablePropertyAdapter(fm, propertyInfoList, bundle, position)
    }

    /**
     * Fragment shown for each listing of the pager.
     */
    protected open fun getPropertyDetailFragment(): Fragment {
        return propertySwipeAdapter?.getPropertyDetailFragment() ?: Fragment()
    }

    fun nextPageRequest(position: Int) {
        if (intent.getBooleanExtra(REQUEST_FROM_SEARCH_RESULT, false)) {
            viewModel.propertyDetailRequest(propertySearchQueryModel, position, this)
        }
    }

    fun nextPageRequestForCommute(position: Int) {
        if (intent.getBooleanExtra(IS_NEARBY_ENABLED, false) && position >= propertyInfoList.size - 1) {
            viewModel.getCommutePropertiesFromSearchResult(this)
        }
    }

    fun nextPageRequestForMapListings(position: Int) {
        if (intent.getBooleanExtra(IS_FROM_MAP, false) && position >= propertyInfoList.size - 1) {
            viewModel.getMapProperties(this)
        }
    }

    fun updateCurrentPropertyFav(isFavourite: Boolean) {
        val position = viewPager?.currentItem ?: return
        propertyInfoList.getOrNull(position)?.isFavourite = isFavourite
        // The caller gets the new favourite state back together with the listing.
        setResult(Activity.RESULT_OK, Intent().putExtra(PROPERTY_INFO_INTENT_KEY, propertyInfoList.getOrNull(position)))
    }

    fun setAgentExternalID(agentExternalID: String?) {
        this.agentExternalID = agentExternalID
    }

    /**
     * Reads the property id or slug, or the smart share lead, from a deep link and loads it.
     */
    protected open fun getDataFromDeepLink(context: Context?, data: Uri) {
        val path = data.path ?: return
        smartShareLeadId = DeepLinkHelper.getSmartShareTraceId(path)
        smartShareLeadId?.let { leadId ->
            viewModel.fetchSmartShareData(leadId).observe(this, Observer { result ->
                val smartShare = (result as? ApiSuccess<*>)?.data as? SmartShare ?: return@Observer
                viewModel.smartShare = smartShare
                loadPropertyFromDeepLink(smartShare.adExternalID, null)
                showSmartShareUserRoleDialog(smartShare, true)
            })
            return
        }
        if (!DeepLinkHelper.checkNoIndexURLs(context, (data.host ?: "") + path) && path.isNotEmpty()) {
            val propId = DeepLinkHelper.getMatchingPropertyId(path)
            if (!propId.isNullOrEmpty()) {
                loadPropertyFromDeepLink(propId, null)
            } else {
                DeepLinkHelper.getMatchingPropertySlug(path)?.takeIf { it.isNotEmpty() }?.let {
                    loadPropertyFromDeepLink(null, it)
                }
            }
        }
    }

    private fun loadPropertyFromDeepLink(propertyId: String?, slug: String?) {
        showProgress()
        val languageEnum = Configuration.getLanguageEnum(viewModel.preferenceHandler)
        val result = if (propertyId != null) {
            viewModel.processPropertyDetailsServerRequest(propertyId, languageEnum, this)
        } else {
            viewModel.processPropertyDetailsBySlugServerRequest(slug!!, languageEnum)
        }
        result.observe(this, Observer { propertyInfo ->
            hideProgress()
            if (propertyInfo != null && propertyInfoList.isEmpty()) {
                propertyInfoList.add(propertyInfo)
                setUpPager(0)
            }
        })
    }

    fun isSmartShareDeepLink(): Boolean = smartShareLeadId != null

    protected open fun getSmartShareActivityClass(): Class<out SmartShareActivity>? = null

    protected fun startSmartShareActivity(smartShare: SmartShare) {
        val clz = getSmartShareActivityClass() ?: return
        val intent = Intent(this, clz)
        intent.putExtra(SmartShareActivity.SMART_SHARE_KEY, smartShare)
        intent.putExtra(SmartShareActivity.SMART_SHARE_ROLE_KEY, viewModel.smartShareRole.name)
        startActivity(intent)
    }

    /**
     * Asks whether the user opened the shared shortlist as its agent or as the home seeker. Agents
     * must be logged in as the sharing agent; home seekers go straight to the shortlist.
     */
    protected fun showSmartShareUserRoleDialog(smartShare: SmartShare, isFirstTime: Boolean) {
        val position = viewPager?.currentItem ?: 0
        if (isFirstTime) {
            logSmartShareModalImpressionEvent(position, smartShare.adExternalID)
        }
        val roles = arrayOf(SmartShareUserRole.AGENT, SmartShareUserRole.HOME_SEEKER)
        AlertDialog.Builder(this)
            .setItems(arrayOf(getString(R.string.str_smart_share_role_agent), getString(R.string.str_smart_share_role_home_seeker))) { _, which ->
                val role = roles[which]
                viewModel.smartShareRole = role
                logSmartShareModalEvent(position, smartShare.adExternalID, role)
                if (role == SmartShareUserRole.AGENT && viewModel.userManager.getUserId() != smartShare.agentExternalID) {
                    startLoginFlow(position, REQUEST_CODE_SMART_SHARE_LOGIN, true)
                } else {
                    logSmartShareOpenLinkEvent(position, smartShare.adExternalID)
                    startSmartShareActivity(smartShare)
                }
            }
            .show()
    }

    open fun logPropertyImpression(propertyInfo: PropertyInfo) {}

    protected open fun logSmartShareModalEvent(position: Int, propertyId: String, role: SmartShareUserRole) {}

    protected open fun logSmartShareModalImpressionEvent(position: Int, propertyId: String) {}

    protected open fun logSmartShareOpenLinkEvent(position: Int, propertyId: String) {}

    protected open fun startLoginFlow(position: Int, requestCode: Int, isSmartShareLogin: Boolean) {}

    protected open fun goToHomeScreen() {
        finish()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(paginationReceiver)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Screens opened from a deep link have nothing behind them, so back leads home.
        if (intent.data != null && !isFromInternalDeepLink && isTaskRoot) {
            goToHomeScreen()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val PROPERTY_INFO_INTENT_KEY = "propertyInfo"
        const val PROPERTY_INFO_LIST = "property_info_list"
        const val LISTING_POSITION = "listing_index"
        const val SEARCH_QUERY_MODEL = "property_search_query_model"
        const val REQUEST_FROM_SEARCH_RESULT = "request_from_search_result"
        const val IS_NEARBY_ENABLED = "is_nearby_enabled"
        const val IS_FROM_MAP = "is_from_map"
        const val IMAGE_INDEX = "image_index"
        const val PROPERTY_EXTERNAL_ID = "propertyId"
        const val API_PAGE_NUMBER = "api_page_number"
        const val IS_REMARKETING_CAMPAIGN = "is_remarketing_campaign"
        const val IS_BOOST = "is_boost"
        const val SCREEN_NAME = "screen-name"
        const val IS_MY_PROPERTY = "is_my_property"
        const val PROJECT_DATA = "project_data"
        const val SEARCH_ID = "search_id"
        const val SEARCH_TYPE = "search_type"
        const val SORTING_TYPE = "sorting_type"
        const val EXPERIMENT_GROUP = "experiment_group"
        const val IS_FAVOURITE = "is_favourite"
        const val IS_DETAIL_TO_DETAIL_TRANSITION = "isDetailToDetailTransition"
        const val REQUEST_CODE_SMART_SHARE_LOGIN = 223344

        @JvmStatic
        fun newIntent(
            context: Context?,
            propertyList: ArrayList<PropertyInfo>,
            position: Int,
            propertySearchQueryModel: PropertySearchQueryModel?,
            isDetailToDetailTransition: Boolean,
            clz: Class<out PropertyDetailActivityRevision3<*>?>,
            isFromInternalDeepLink: Boolean
        ): Intent {
            return Intent(context, clz).apply {
                putParcelableArrayListExtra(PROPERTY_INFO_LIST, propertyList)
                putExtra(LISTING_POSITION, position)
                putExtra(SEARCH_QUERY_MODEL, propertySearchQueryModel)
                putExtra(IS_DETAIL_TO_DETAIL_TRANSITION, isDetailToDetailTransition)
                putExtra("is_from_internal_deep_link", isFromInternalDeepLink)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun openActivityForResult(
            activity: Activity,
            propertyList: List<PropertyInfo>,
            sharedElement: View?,
            requestCode: Int,
            singleProperty: Int,
            requestFromSearchResult: Boolean,
            propertySearchQueryModel: PropertySearchQueryModel?,
            isNearByEnabled: Boolean,
            propertyDetailActivityRevision3: Class<out PropertyDetailActivityRevision3<*>?>,
            imageIndex: Int,
            searchFormData: String?,
            apiPageNumber: Int,
            isRemarketingCampaign: Boolean,
            isBoost: Boolean,
            detailAnalyticsPageName: String?,
            projectImpressionBundle: Bundle? = null,
            listingType: String? = null,
            searchType: String? = null,
            sortBy: String? = null,
            experimentGroup: String? = null
        ) {
            val intent = Intent(activity, propertyDetailActivityRevision3).apply {
                putParcelableArrayListExtra(PROPERTY_INFO_LIST, ArrayList(propertyList))
                putExtra(LISTING_POSITION, singleProperty)
                putExtra(REQUEST_FROM_SEARCH_RESULT, requestFromSearchResult)
                putExtra(SEARCH_QUERY_MODEL, propertySearchQueryModel)
                putExtra(IS_NEARBY_ENABLED, isNearByEnabled)
                putExtra(IMAGE_INDEX, imageIndex)
                putExtra(PROPERTY_EXTERNAL_ID, searchFormData)
                putExtra(API_PAGE_NUMBER, apiPageNumber)
                putExtra(IS_REMARKETING_CAMPAIGN, isRemarketingCampaign)
                putExtra(IS_BOOST, isBoost)
                putExtra(SCREEN_NAME, detailAnalyticsPageName)
                putExtra(IS_FROM_MAP, detailAnalyticsPageName == PageNamesEnum.PAGE_MAP.value)
                putExtra(PROJECT_DATA, projectImpressionBundle)
                putExtra(SEARCH_ID, listingType)
                putExtra(SEARCH_TYPE, searchType)
                putExtra(SORTING_TYPE, sortBy)
                putExtra(EXPERIMENT_GROUP, experimentGroup)
            }
            if (sharedElement != null) {
                val pair = Pair.create(sharedElement, activity.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION))
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pair)
                activity.startActivityForResult(intent, requestCode, options.toBundle())
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }

        @JvmStatic
        fun startActivityForResultFromFragment(
            fragment: Fragment,
            propertyList: ArrayList<PropertyInfo>,
            sharedElement: View?,
            screenName: String?,
            position: Int,
            requestCode: Int,
            clz: Class<out PropertyDetailActivityRevision3<*>?>,
            isFavourite: Boolean,
            requestFromSearchResult: Boolean,
            isNearByEnabled: Boolean,
            propertyExternalId: String?
        ) {
            val intent = Intent(fragment.activity, clz).apply {
                putParcelableArrayListExtra(PROPERTY_INFO_LIST, propertyList)
                putExtra(SCREEN_NAME, screenName)
                putExtra(LISTING_POSITION, position)
                putExtra(IS_FAVOURITE, isFavourite)
                putExtra(REQUEST_FROM_SEARCH_RESULT, requestFromSearchResult)
                putExtra(IS_NEARBY_ENABLED, isNearByEnabled)
                putExtra(PROPERTY_EXTERNAL_ID, propertyExternalId)
            }
            if (sharedElement != null) {
                val pair = Pair.create(sharedElement, fragment.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION))
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.requireActivity(), pair)
                fragment.startActivityForResult(intent, requestCode, options.toBundle())
            } else {
                fragment.startActivityForResult(intent, requestCode)
            }
        }
    }
}
