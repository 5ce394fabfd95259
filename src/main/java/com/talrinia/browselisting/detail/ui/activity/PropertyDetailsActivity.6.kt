package com.talrinia.browselisting.detail.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.talrinia.browselisting.ConfigurationBL
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.QuickMessageListener
import com.talrinia.browselisting.detail.CustomTabClientManager
import com.talrinia.browselisting.detail.ui.fragment.MyPropertyActionSectionFragment
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.enums.LocationTypeEnum
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanImageFragment
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.leadsButtonModule.LeadsClickListener
import com.talrinia.browselisting.utils.DeepLinkHelper
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.interfaces.ParentScrollListener
import com.talrinia.common.model.AreaAndBuildingGuides
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.ui.PhotoAndVideoSliderAdapter
import com.talrinia.common.ui.VideoWebViewPager
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.util.Locale

open class PropertyDetailsActivity<VM : DetailActivityViewModelBase>
    : BaseActivity<VM, ViewDataBinding>(),
    PhotoAndVideoSliderAdapter.OnClickListener,
    ParentScrollListener, FloorPlanImageFragment.OnFloorPlanSliderImageClickListener,
    ConnectivityReceiver.ConnectivityReceiverListener, QuickMessageListener {

    private var llDetailsTable: LinearLayout? = null

    private var isDetailHitFailed = false
    protected var clContactPerson: RelativeLayout? = null

    var viewPager: VideoWebViewPager? = null
    val list: MutableList<AreaAndBuildingGuides> = ArrayList<AreaAndBuildingGuides>()
    var tvAddress: TextView? = null

    private var mPropertyId: String? = null
    private var mPropertySlug: String? = null
    protected var mPreviousScreen: String? = null

    protected var tvAreaBedBath: TextView? = null
    protected var tvTitleToolbar: TextView? = null
    protected lateinit var TAG_FEATURE_AMENITIES: String
    protected var flPropertyFeature: FrameLayout? = null
    protected var rlFeaturedAmenities: RelativeLayout? = null

    protected var rlMain: RelativeLayout? = null

    protected var clContent: ViewGroup? = null
    private var isFromDeeplink = false
    protected var flBlankView: FrameLayout? = null
    protected var ivFavorite: ImageButton? = null
    protected var ibShare: ImageButton? = null
    protected var mSearchQueryModel: PropertySearchQueryModel? = null

    protected open var leadsClickListener: LeadsClickListener? = null
    protected var actionPerformed: String? = null
    private var isDetailToDetailTransition = false
    var areaUnit: AreaUnitInfo? = null
    protected var leadButtonsView: LeadsButtonViewMain? = null

    var showInternetFeedBackMessage: Boolean? = null
    var strTextBody: String? = null
    var strTraceID: String? = null

    var customTabClientManager: CustomTabClientManager? = null


    /**
     * Currency from the search query takes precedence; the repository's selected unit is used only
     * when no query model exists.
     */
    protected val selectedCurrencyUnit: CurrencyInfo?
        get() = if (mSearchQueryModel != null) {
            mSearchQueryModel!!.currencyInfo
        } else viewModel!!.currencyRepository?.selectedCurrencyUnit


    override fun getLayoutRes(): Int {
        return R.layout.activity_property_details_new
    }

    private fun showPropertyActions(propertyInfo: PropertyInfo, propertySEarchQueryModel: PropertySearchQueryModel) {
        // The action section is shown only when opened from the user's own property, either by
        // deep link or by flag.
        if (viewModel!!.isFromMyPropertyDeeplink(intent.data) || isOpenedFromMyProperty) {
            val fragmentExists = supportFragmentManager.findFragmentByTag(MyPropertyActionSectionFragment::class.java.canonicalName)
            // The tag check keeps a second action fragment from being added when this runs again
            // for the same screen.
            if (fragmentExists != null) return
            val args = Bundle()
            args.putParcelable(MyPropertyActionSectionFragment.PROPERTY_INFO, propertyInfo)
            args.putParcelable(MyPropertyActionSectionFragment.PROPERTY_SEARCH_QUERY_MODEL, propertySEarchQueryModel)
            val fragment = getMyPropertyActionSectionFragment()
            fragment.arguments = args
            val holder = findViewById<FrameLayout>(R.id.flPropertyActionHolder)
            // The holder's visibility follows the "show_property_stats" remote config value, but
            // the fragment is attached either way.
            holder?.visibility = if (viewModel!!.firebaseRemoteConfig().getBoolean("show_property_stats")) View.VISIBLE else View.GONE
            initiateFragmentView(fragment, MyPropertyActionSectionFragment::class.java.canonicalName, true)
        }
    }

    private fun thumbNailSimilarPropertiesCoverphoto(propertyInfoNew: PropertyInfo?) {
        // Only on a detail-to-detail transition is the new listing's cover photo replaced by the
        // URL already shown, with its id reset to 0; this assumes both propertyInfoNew and its
        // coverPhoto are non-null.
        if (isDetailToDetailTransition) {
            val coverPhoto = viewModel!!.propertyInfo?.coverPhoto

            propertyInfoNew!!.coverPhoto!!.id = 0

            propertyInfoNew.coverPhoto!!.url = coverPhoto?.url
        }
    }

    private fun updateNeighbourhoodSection() {
        val chipGroup = findViewById<ChipGroup>(R.id.group_neighbour_hood)
        if (chipGroup != null) {
            // Chips are cleared first so repeated updates do not duplicate them.
            chipGroup.removeAllViews();
            if (viewModel!!.propertyInfo?.locations != null && viewModel!!
                    .propertyInfo!!.locations!!.isNotEmpty()
            ) {
                chipGroup.visibility = View.VISIBLE
                for (i in viewModel!!.propertyInfo!!.locations!!) {
                    // The main location is left out; only the other locations become chips, and
                    // each chip opens a listing browse for that location.
                    if (!i.isMain) {
                        val view: Chip = LayoutInflater.from(this)
                            .inflate(R.layout.neighbourhood_chip_layout, chipGroup, false) as Chip
                        view.text = i.getName(LanguageEnum.PRIMARY_LANGUAGE)
                        view.setChipIconResource(if (i.type == LocationTypeEnum.TRANSPORTATION.slug) R.drawable.ic_transportation else R.drawable.ic_neighbour_hood)
                        view.setOnClickListener { openBrowseListing(i) }
                        chipGroup.addView(view)
                    }
                }
            }
        }
    }

    private fun updatePropertyDetailStrips()
    {
        // Runs after layout, so children whose visibility was changed earlier in this pass are
        // counted by their final state.
        llDetailsTable?.post {
            if (llDetailsTable != null) {
                val childCount = llDetailsTable!!.childCount
                var visibleItems = 0;
                for (i in 0 until childCount) {
                    if (llDetailsTable!!.getChildAt(i).visibility == View.VISIBLE) {
                        // Stripes are counted over visible rows only, so hidden rows do not break
                        // the alternation; the first visible row gets the detail background, the
                        // second white, and so on.
                        if (visibleItems % 2 == 0) {
                            llDetailsTable!!.getChildAt(i).background = ContextCompat.getDrawable(this, R.drawable.feature_detail_bg)
                        } else {
                            llDetailsTable!!.getChildAt(i).background = ContextCompat.getDrawable(this, R.drawable.feature_white_bg)
                        }
                        visibleItems++
                    }
                }
            }
        }
    }

    fun addAgentReview(view: View) {
        if (viewModel!!.propertyInfo != null && viewModel!!.propertyInfo!!.agent != null) {
            // The review URL is built from the API base and the agent's external id, and is only
            // opened when an agent exists.
            val url = String.format(
                getString(R.string.property_detail_add_agent_review),
                ApiUtilsBase.getApi7BaseUrl(),
                viewModel!!.propertyInfo?.agent?.externalId
            )
            val title = getString(R.string.lbl_btn_add_review).uppercase(Locale.getDefault())
            AgentReviewsActivity.open(this, title, url)
        }
    }

    protected open fun addFragment(fragment: Fragment, container: FrameLayout, tag: String) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.add(container.id, fragment, tag)
        try {
            // If commit throws, for example after state has been saved, the same transaction is
            // committed allowing state loss so the fragment is still added.
            fragmentTransaction.commit()
        } catch (e: Exception) {
            fragmentTransaction.commitAllowingStateLoss()
            e.printStackTrace()
        }
    }

    fun cancelPropertyDetail(view: View) {
        onBackPressed()
    }

    fun goBack() {
        finish()
    }

    val anchorView: ViewGroup?
        get() = leadButtonsView

    val rootView: ViewGroup?
        get() = clContent


    protected open fun getRecommendedPropertiesFragment(): Fragment {
        return viewModel!!.recommandedPropertiesFragment
    }


    open fun getMyPropertyActionSectionFragment(): Fragment {
        return MyPropertyActionSectionFragment()
    }

    fun handleDeepLink(intent: Intent) {
        val deepLinkData: Uri? = intent.data
        if (deepLinkData != null) getDataFromDeepLink(applicationContext, deepLinkData)
        else Logger.e("deepLinkData", "null")
    }

    fun getPropertyDetail(propertyInfoSearchResult: PropertyInfo) {
        if (viewModel!!.isConnectedToInternet()) {
            setErrorViewVisibility(View.GONE)
            // The id is tried before the slug; with neither set, no request is made and nothing is
            // observed.
            if (mPropertyId != null) {
                // Cleared before each request so a retry starts from a clean state.
                isDetailHitFailed = false
                viewModel!!.processPropertyDetailsServerRequest(
                    mPropertyId!!,
                    Configuration.getLanguageEnum(viewModel!!.preferenceHandler)
                ).observe(this) { propertyInfo ->
                    handlePropertyDetailRequestResponse(
                        propertyInfo,
                        propertyInfoSearchResult
                    )
                }
            } else if (mPropertySlug != null) {
                isDetailHitFailed = false
                val result = viewModel!!.processPropertyDetailsBySlugServerRequest(
                    mPropertySlug!!,
                    Configuration.getLanguageEnum(viewModel!!.preferenceHandler)
                )
                // The slug request may return null, in which case nothing is observed.
                result?.observe(this) { propertyInfo ->
                    handlePropertyDetailRequestResponse(
                        propertyInfo,
                        propertyInfoSearchResult
                    )
                }
            }
        } else {
            // Offline, no request is sent and the no-connection error view is shown instead.
            showErrorView(ErrorResponseEnum.NO_INTERNET_CONNECTION)
        }
    }

    protected open fun getDataFromDeepLink(context: Context?, data: Uri) {
        // Set before any parsing, so the flag is true even when the link yields no id or slug.
        isFromDeeplink = true
        val host = data.host
        val path = ArrayList(data.pathSegments)
        val languageChar = DeepLinkHelper.extractLanguageCharacter(path)
        // The language segment is removed before translation so the matchers see only the content
        // path.
        path.remove(languageChar)
        DeepLinkHelper.translateDeepLink(path)
        // No-index URLs and links with an empty path are not handled here, and the view binding is
        // not set up for them.
        if (!DeepLinkHelper.checkNoIndexURLs(context, host + data.path) && !TextUtils.isEmpty(
                data.path
            )
        ) {
            // The helper's id match is tried first, then the portal-URL pattern, then the slug;
            // the first non-empty result is used.
            var propertyId = DeepLinkHelper.getMatchingPropertyId(data.path)
            if (propertyId != null && propertyId.isNotEmpty()) {
                setPropertyExternalId(propertyId)
            } else {
                if (data.toString().contains(ConfigurationBL.PROPERTY_DETAIL_PORTAL_URL)) {
                    propertyId = getMatchingPropertyIds(data.path!!)
                }
                if (propertyId != null && propertyId.isNotEmpty()) {
                    setPropertyExternalId(propertyId)
                } else {
                    val propertySlug = DeepLinkHelper.getMatchingPropertySlug(data.path)
                    if (propertySlug != null && propertySlug.isNotEmpty()) {
                        setPropertySlug(propertySlug)
                    }
                }
            }
            // A trace id in the path is reported independently of which property identifier was
            // found.
            val channelMessageTraceId = DeepLinkHelper.getMatchingTraceId(data.path)
            if (!TextUtils.isEmpty(channelMessageTraceId)) {
                viewModel!!.ingestWhatsappConfirmation(channelMessageTraceId!!)
            }

            // Binding is set up only after the id or slug has been stored.
            setViewBinding()
        }
    }

    open fun getMatchingPropertyIds(url: String): String? {
        val pattern = ConfigurationBL.PROPERTY_DETAIL_PORTAL_PATTERN
        return if (pattern.matcher(url).find()) {
            val delim = "/"
            val path = Regex(delim).split(url, 0)
            // trailing empty segments are dropped before indexing
            val data = if (path.isNotEmpty()) {
                path.subList(0,
                    path.indexOfLast { s: String -> s.isNotEmpty() } + 1)
            } else {
                emptyList()
            }
            val splits = data.toTypedArray()
            // Fewer than three non-trailing segments means there is nothing to pick, so null is
            // returned and the caller goes on to the slug lookup.
            if (splits.size > 2) {
                splits[2]
            } else null
        } else null
    }

    public override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_OFFER_DETAIL.value
    }

    protected open fun initAreaUnitInfo() {
        // The property-type based unit is the default, replaced by the query's area info when one
        // is set.
        areaUnit = viewModel!!.areaUnitPropertyTypeBased
        if (mSearchQueryModel?.areaInfo != null) {
            areaUnit = mSearchQueryModel!!.areaInfo
        }
    }

}
