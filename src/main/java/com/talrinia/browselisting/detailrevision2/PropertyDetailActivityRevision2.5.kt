package com.talrinia.browselisting.detailrevision2

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding

import com.airbnb.lottie.LottieAnimationView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.detailrevision2.adapters.DetailChipsBarAdapter
import com.talrinia.browselisting.detailrevision2.adapters.PropertyDetailRevision2Adapter
import com.talrinia.browselisting.detailrevision2.adapters.model.ChipItemModel
import com.talrinia.browselisting.detailrevision2.adapters.model.PropertyDetailDataModelRevision2
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailViewEnumRevision2
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailsChipsBarEnum
import com.talrinia.browselisting.detailrevision2.viewholders.DetailSectionUiModel
import com.talrinia.browselisting.detailrevision2.viewholders.PriceTrendsDataModel
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.browselisting.utils.DeepLinkHelper
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.Resource
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.Utils
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import imageloading.RequestOptions
import java.math.BigDecimal
import kotlin.math.roundToInt
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

open class PropertyDetailActivityRevision2<VM : DetailActivityViewModelBase> : BaseActivity<VM, ViewDataBinding>(), ConnectivityReceiver.ConnectivityReceiverListener, LeadsButtonViewMain.LeadButtonClickEventsListenerRevision2 {
    var amenitiesBottomSheet : AmenitiesBottomSheet<*>? = null
    lateinit var collapsingToolbar: CollapsingToolbarLayout
    var descriptionBottomSheet : AdDescriptionBottomSheet<*>? = null
    var clToolBarOptions: ConstraintLayout? = null
    protected var leadButtonsView: LeadsButtonViewMain? = null
    protected var llLeadsButtons: LinearLayout? = null
    protected var callLottieIcon: ImageView? = null
    protected var callLottieText: AppCompatTextView? = null
    protected var callLottie: LottieAnimationView? = null
    protected var clContent: ViewGroup? = null
    lateinit var clTopBar: ConstraintLayout
    lateinit var loader: View
    protected lateinit var appBar: AppBarLayout
    protected var mSearchQueryModel: PropertySearchQueryModel? = null
    protected var agencySearchQueryModel: PropertySearchQueryModel? = null
    protected var agencyContactPerson: String? = null
    private var mPropertySlug: String? = null
    protected var mPreviousScreen: String? = null
    protected var actionType: String? = null
    private var mPropertyId: String? = null
    private var isDetailHitFailed = false
    protected lateinit var chipsAdapter: DetailChipsBarAdapter
    protected lateinit var chipsList: ArrayList<ChipItemModel>
    protected lateinit var composeView: ComposeView
    protected var propertyDetailListAdapter: PropertyDetailRevision2Adapter? = null
    lateinit var indicator: ScrollingPagerIndicator
    lateinit var indicatorBackground: View
    lateinit var favButton: ImageView
    lateinit var imageOptions: RequestOptions
    var coverPhoto: String? = null
    protected var mediaCount: Int = 0
    protected val propertyDetailItems = arrayListOf<PropertyDetailDataModelRevision2>()
    var areaUnit: AreaUnitInfo? = null
    protected var isFromDeeplink: Boolean = false
    lateinit var appBarProgress : ProgressBar

    /**
     * Checking Keyboard hiding
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The check runs only on ACTION_DOWN, so focus is cleared once per gesture and not on
        // every move event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus is EditText) {
                val rect = Rect()
                currentFocus.getGlobalVisibleRect(rect)
                // Raw coordinates are screen-based and match getGlobalVisibleRect, so a tap inside
                // the focused field keeps the keyboard open.
                if (!rect.contains(event.getRawX().toInt(), event.getRawY().toInt())) {
                    currentFocus.clearFocus()
                    Utils.hideSoftKeyboard(currentFocus)
                }
            }
            // This read of the popup state is not used below, because the dismiss check reads
            // popupWindow.isShowing again.
            val isFragmentViewVisible: Boolean = popupWindow.isShowing

            val screenTouchPoint = Point(event.rawX.roundToInt(), event.rawY.roundToInt())

            val popupViewRef: View? = popupWindow.contentView
            // With no popup content view there is no touch target to test, so the touch is never
            // treated as an outside tap.
            val isTap: Boolean =
                popupViewRef?.let { isTouchOutsidePopupWindow(it, screenTouchPoint) } ?: false

            // A tap outside a showing popup only dismisses it. Returning false without calling
            // super stops the same touch from reaching the views under the popup.
            if (isTap && popupWindow.isShowing) {
                popupWindow.dismiss()
                return false
            }
        }

        // Every event that does not dismiss the popup still goes through normal dispatch,
        // including the down event that cleared focus.
        return super.dispatchTouchEvent(event)
    }

    open fun getMultiViewListingAdapter(
        context: Context?,
        list: List<PropertyInfo?>?,
        boxGenerator: MapBoxStaticImageGeneratorBase?,
        repository: CurrencyRepository?,
        areaRepository: AreaRepository?,
        searchQueryModel: PropertySearchQueryModel?,
        constraints: BaseFilterConstraints?,
        clickListener: MultiViewListingAdapter.OnClickListener?,
        adapterViewTypeEnum: ListingAdapterViewTypeEnum?,
        isPhotoVisible: Boolean,
        formatter: BaseStringResourceFormatter?,
        isFlybuyEnabled: Boolean
    ): MultiViewListingAdapter {
        // The trailing false is fixed here. Subclasses that need a different value must override
        // this method.
        return MultiViewListingAdapter(
            context,
            list,
            boxGenerator,
            repository,
            areaRepository,
            searchQueryModel,
            constraints,
            clickListener,
            adapterViewTypeEnum,
            isPhotoVisible,
            formatter,
            isFlybuyEnabled,
            false
        )
    }

    override fun getLayoutRes() = R.layout.activity_property_detail_revision_2

    /**
     * All chips start with the flag false. Subclasses can override this method to change the order
     * or the set of chips.
     */
    protected open fun getDetailAdapterChipsList(): ArrayList<ChipItemModel> {

        return arrayListOf(
            ChipItemModel(PropertyDetailsChipsBarEnum.MAP_SECTION,false),
            ChipItemModel(PropertyDetailsChipsBarEnum.ZAMEEN_TOOLS_SECTION,false),
            ChipItemModel(PropertyDetailsChipsBarEnum.PRICE_TRENDS_SECTION,false),
            ChipItemModel(PropertyDetailsChipsBarEnum.AGENCY_SECTION,false)
        )
    }

    override fun getFirebaseScreenName() =
        PageNamesEnum.PAGE_OFFER_DETAIL.value

    open fun getHomeLoanCalculatorUrl(propertyPrice: Double): String {
        // BigDecimal(Double) writes the exact binary value of the double, so a price such as 0.1
        // would appear with many digits. Whole prices such as 5000000.0 print as 5000000.
        return "https://www.property-portal.example/tools/home-loan-calculator/search/?property_price=" + BigDecimal(propertyPrice) +
                "&down_payment=30&loan_period=10&webview=1"
    }

    protected open fun getPropertyDetailAdapter(): PropertyDetailRevision2Adapter {
        // The search query model is passed where the adapter expects its first argument, and the
        // view model is passed in the second position.
        val context = mSearchQueryModel
        val listing = viewModel
        val orderListing = listing.orderRevison2
        val routeAdapterListener = PropertyDetailAdapterListener()
        PropertyDetailRevision2Adapter(
                context,
                listing,
                orderListing,
                routeAdapterListener,
                this
        ).let {
            return it
        }
    }

    /**
     * Reads the property id or slug from a deep link and loads it
     */
    protected open fun getDataFromDeepLink(context: Context?, data: Uri) {
        // The content and lead buttons stay hidden until the deep link resolves to a property. If
        // no id or slug is found they are not made visible again here.
        showProgress()
        clContent?.visibility = View.GONE
        llLeadsButtons?.visibility = View.GONE
        var url: String? = null
            val urlNonTranslated = data.getHost()
            val pathSegments = ArrayList(data.getPathSegments())
            isFromDeeplink = true
            // The language segment is removed before translation so that it does not take part in
            // path matching. Only the first matching element is removed.
            val language = DeepLinkHelper.extractLanguageCharacter(pathSegments)
            pathSegments.remove(language)
            DeepLinkHelper.translateDeepLink(pathSegments)
            // The translated segments are not used below. Matching is done on the raw host and
            // path.
            url = urlNonTranslated
            // URLs in the no-index list and empty paths skip loading entirely, and setViewBinding
            // is never called for them.
            if (!DeepLinkHelper.checkNoIndexURLs(context, url + data.getPath()) && data.getPath() != null && data.getPath()!!.isNotEmpty()) {
                val propId = DeepLinkHelper.getMatchingPropertyId(data.getPath())
                // A numeric id takes priority. The slug is tried only when no id matches.
                if (propId != null && propId.isNotEmpty()) {
                    setPropertyExternalId(propId)
                } else {
                    val slug = DeepLinkHelper.getMatchingPropertySlug(data.getPath())
                    if (slug != null && slug.isNotEmpty()) {
                        setPropertySlug(slug)
                    }
                }
                val traceId = DeepLinkHelper.getMatchingTraceId(data.getPath())
                // The trace id is ingested independently of whether an id or slug was found.
                if (!TextUtils.isEmpty(traceId)) {
                    viewModel.ingestWhatsappConfirmation(traceId)
                }
                setViewBinding()
            }
        }

    protected open fun getDetailListItems(adInfo: AdInfo?) {
        agencyContactPerson = adInfo?.contactPerson
        // Sections are queued in display order: header, details, amenities, tools, report,
        // location and price trends, with agency last.
        viewModel.addItemToDetailState(PropertyDetailViewEnumRevision2.HEADER)
        viewModel.addItemToDetailState(
            PropertyDetailViewEnumRevision2.PROPERTY_DETAILS,
            DetailSectionUiModel(
                areaUnit = areaUnit,
                mSearchQueryModel = mSearchQueryModel
            )
        )
        // Amenities are added only when the detail flag is true and the list is non-empty. A false
        // flag, a null flag or an empty list all remove the amenities view, so both removal
        // branches act the same.
        if (adInfo?.isDetailAvailable == false && (adInfo?.amenities?.size ?: 0) == 0) {
            propertyDetailListAdapter?.removeAmenitiesView()
        } else if (adInfo?.isDetailAvailable == true && (adInfo?.amenities?.size ?: 0) > 0) {
            viewModel.addItemToDetailState(PropertyDetailViewEnumRevision2.FEATURES_AND_AMENITIES)
        } else {
            propertyDetailListAdapter?.removeAmenitiesView()
        }
        viewModel.addItemToDetailState(PropertyDetailViewEnumRevision2.ZAMEEN_TOOLS)
        viewModel.addItemToDetailState(PropertyDetailViewEnumRevision2.REPORT_PROPERTY)
        viewModel.addItemToDetailState(PropertyDetailViewEnumRevision2.LOCATION_NEARBY)
        viewModel.addItemToDetailState(
            PropertyDetailViewEnumRevision2.PRICE_TRENDS,
            PriceTrendsDataModel(
                currentPropertyDataModel = adInfo,
                mSearchQueryModel = mSearchQueryModel,
                null,
                false,
                false,
                false
            )
        )
        // Reassigning the current value re-emits it to observers of indexesReceived without
        // changing it, so anything watching section indexes refreshes after the sections above are
        // queued.
        viewModel.indexesReceived.value = viewModel.indexesReceived.value
        // The agency section is added when either an agency object exists or a contact person is
        // known, so a listing with only a contact name still shows it.
        if (adInfo?.agency != null || !agencyContactPerson.isNullOrEmpty()) {
            viewModel.addItemToDetailState(PropertyDetailViewEnumRevision2.AGENCY_INFO)
        }
    }

    /**
     * The adInfo argument is only forwarded to the response handler. Which request runs depends on
     * mPropertyId, then mPropertySlug.
     */
    protected fun getPropertyDetail(adInfo: AdInfo) {
        // Loading is posted before the request, so observers see it even when neither id nor slug
        // is set. In that case no request follows and the loading state stays.
        viewModel.setAdInfoLiveData(Resource.loading())
        // The id takes precedence over the slug when both are set.
        if (mPropertyId != null) {
            isDetailHitFailed = false
            val adInfoLiveData = viewModel.processPropertyDetailsServerRequest(
                mPropertyId!!,
                Configuration.getLanguageEnum(viewModel.preferenceHandler)
            )
            // A new observer is registered on every call. Repeated calls on the same LiveData
            // would handle each response more than once.
            adInfoLiveData.observe(this) { propertyInfo ->
                handlePropertyDetailRequestResponse(
                    PropertyInfoParser.parsePropertyInfoToUIModel(
                        propertyInfo,
                        this@PropertyDetailActivityRevision2,
                        viewModel.isMyProperty
                    ),
                    adInfo
                )
            }

        } else if (mPropertySlug != null) {
            isDetailHitFailed = false
            // The slug request can return null. In that case nothing is observed and the loading
            // state remains.
            viewModel.processPropertyDetailsBySlugServerRequest(
                mPropertySlug!!,
                Configuration.getLanguageEnum(viewModel.preferenceHandler)
            )?.observe(
                this
            ) { propertyInfo ->
                handlePropertyDetailRequestResponse(
                    PropertyInfoParser.parsePropertyInfoToUIModel(
                        propertyInfo,
                        this@PropertyDetailActivityRevision2,
                        viewModel.isMyProperty
                    ),
                    adInfo
                )
            }

        }
    }
}
