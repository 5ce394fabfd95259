package com.talrinia.browselisting.detailrevision2

import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.app.AlertDialog
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import com.airbnb.lottie.LottieAnimationView
import com.androidadvance.topsnackbar.TSnackbar
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.CommunicationHelper
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.communication.ListingContactManager
import com.talrinia.browselisting.communication.SMSListener
import com.talrinia.browselisting.detail.events.PropertyFavoriteEvent
import com.talrinia.browselisting.detail.events.PropertyUnFavoriteEvent
import com.talrinia.browselisting.detail.events.UpdatePropertyLeadButtonsEvent
import com.talrinia.browselisting.detail.gallery.ImageSliderActivity
import com.talrinia.browselisting.detail.recommender.RecommendedPropertiesViewModelBase
import com.talrinia.browselisting.detail.trendsindices.ui.activity.TrendsIndexActivityNew
import com.talrinia.browselisting.detail.ui.activity.GalleryImagesActivity
import com.talrinia.browselisting.detail.ui.activity.MortgageActivityBase
import com.talrinia.browselisting.detail.ui.activity.NearbyLocationActivity
import com.talrinia.browselisting.detail.ui.activity.PlotFinderActivityBase
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.detailrevision2.adapters.DetailChipsBarAdapter
import com.talrinia.browselisting.detailrevision2.adapters.PropertyDetailRevision2Adapter
import com.talrinia.browselisting.detailrevision2.adapters.model.ChipItemModel
import com.talrinia.browselisting.detailrevision2.adapters.model.PropertyDetailDataModelRevision2
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailViewEnumRevision2
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailsChipsBarEnum
import com.talrinia.browselisting.detailrevision2.listeners.PropertyDetailRevision2ItemClickListener
import com.talrinia.browselisting.detailrevision2.listeners.PropertyItemsSectionClickListener
import com.talrinia.browselisting.detailrevision2.viewholders.DetailSectionUiModel
import com.talrinia.browselisting.detailrevision2.viewholders.PriceTrendsDataModel
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.enums.ListingAdapterViewTypeEnum
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.SwipeAbleImagesAdapterRevision2
import com.ixrotor.main.browselisting.ui.SendPhoneActivity
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.browselisting.ui.LeadButton.LeadButtonsEnum
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.browselisting.ui.SendEmailActivity
import com.talrinia.browselisting.utils.DeepLinkHelper
import com.talrinia.browselisting.utils.SnapHelpers.OnSnapPositionChangeListener
import com.talrinia.browselisting.utils.SnapHelpers.SnapOnScrollListener
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ClassNameEnum
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.FlowTypeEnum
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.interfaces.OnSuccessCallBacksListener
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.Image
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.Resource
import com.talrinia.common.model.Status
import com.talrinia.common.model.VideoModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.api7.Trend
import com.talrinia.common.model.api7.TrendResponseModel
import com.talrinia.common.model.legion.PriceTrends
import com.talrinia.common.model.legion.PlotFinderModelItem
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.ui.MapBoxActivity
import com.talrinia.common.ui.OptionMenu
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.BaseStringResourceFormatter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.Logger
import com.talrinia.common.util.MapBoxStaticImageGeneratorBase
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.Utils
import com.talrinia.common.util.constrainsts.BaseFilterConstraints
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * The screen is generic over its view model type, which must extend DetailActivityViewModelBase,
 * and it receives connectivity changes and lead-button clicks through the two interfaces it
 * implements. NAME_SHADOWING is suppressed because several members reuse outer names: getBedsCount
 * and getArea take a viewModel parameter that hides the property, and bgColorAnimation redeclares
 * colorFrom and colorTo as resolved colour ints over the resource-id parameters.
 */
@Suppress("NAME_SHADOWING")
open class PropertyDetailActivityRevision2 <VM> : BaseActivity<VM, ViewDataBinding>(), ConnectivityReceiver.ConnectivityReceiverListener, LeadsButtonViewMain.LeadButtonClickEventsListenerRevision2 where VM : DetailActivityViewModelBase{

    /**
     * Created on first access; dispatchTouchEvent reads it on every ACTION_DOWN, so the first
     * touch on the screen creates the window even when no popup has been shown.
     */
    private val popupWindow: PopupWindow by lazy { PopupWindow(this) }

    /**
     * Display unit for areas. initAreaUnitInfo sets it to the property-type default, or to the
     * search model's areaInfo when that exists, and setAreaUnit can replace it. When it is null,
     * getAreaValueText falls back to the repository's own unit text.
     */
    private var areaUnit: AreaUnitInfo? = null
    /**
     * Header cover image URL. getImagesList sets it from the ad's cover photo, or from a static
     * map image when there is none; updateMediaCount treats an empty value as "nothing to show"
     * and switches to the placeholder when the media count is zero.
     */
    var coverPhoto: String? = null
    var propertyDetailListAdapter: PropertyDetailRevision2Adapter? = null
    /**
     * Assigned once in onCreate from getRecommendedPropertiesViewModel, before any call that
     * fetches recommendations.
     */
    private var recommendedViewModel: RecommendedPropertiesViewModelBase? = null
    private lateinit var tvEditProperty: AppCompatTextView

    /**
     * Recommendations are loaded in two steps: first the ids for the current listing, then
     * getRecommendedPropertiesByIds fetches the listings themselves. When offline, no request is
     * made and the adapter shows its error state, which calls back here through onErrorClick as a
     * retry. An empty or null id list removes the section both from the adapter and from
     * propertyDetailItems.
     */
    private fun fetchRecommendedPropertiesIds() {
        if (viewModel.isConnectedToInternet()) {
            propertyDetailListAdapter?.showRecommendedLoader()
            // The recommender works from a PropertyInfo, so the current UI model is converted and
            // stored on the recommendation view model before the id request reads it.
            recommendedViewModel?.propertyInfo = PropertyInfoParser.parseUIModelToPropertyInfo(viewModel.adInfo, this, viewModel.preferenceHandler)
            recommendedViewModel?.getRecommendedListingIds()?.observe(this) { result ->
                if (result.data.isNullOrEmpty()) {
                    propertyDetailListAdapter?.removeRecommendedPropertiesView()
                    removeView(PropertyDetailViewEnumRevision2.RECOMMENDED)
                } else {
                    result.data?.let { getRecommendedPropertiesByIds(it.toMutableList()) }
                }
            }
        } else {
            propertyDetailListAdapter?.showRecommendedError()
        }
    }

    /**
     * Collapsed toolbar form of the edit action: no background, no text, only the compact icon at
     * the start side. When the share button is hidden, 6sdp of end padding keeps the icon off the
     * neighbouring edge; in right-to-left layouts that end side is the left, which is why the
     * padding moves between the two arguments.
     */
    private fun editPropertyActionCollapsedState() {
        if (shareButton?.visibility == View.GONE) {
            if (resources.getBoolean(R.bool.is_right_to_left)) {
                tvEditProperty.setPadding(resources.getDimension(R.dimen._6sdp).toInt(), 0, 0, 0)
            } else {
                tvEditProperty.setPadding(0, 0, resources.getDimension(R.dimen._6sdp).toInt(), 0)
            }
        } else {
            tvEditProperty.setPadding(0, 0, 0, 0)
        }
        tvEditProperty.setBackgroundResource(0)
        tvEditProperty.text = ""
        if (resources.getBoolean(R.bool.is_right_to_left)) {
            tvEditProperty.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_my_property_collapsed, 0)
        } else {
            tvEditProperty.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_my_property_collapsed, 0, 0, 0)
        }

    }

    /**
     * Expanded form: pill background, the edit label, and the full icon at the start side. The
     * padding is 6sdp all round except 8sdp on the end side, so right-to-left puts the 8sdp on the
     * left and left-to-right puts it on the right.
     */
    private fun editPropertyActionNonCollapsedState() {
        if (resources.getBoolean(R.bool.is_right_to_left)) {
            tvEditProperty.setBackgroundResource(R.drawable.bg_edit_my_property)
            tvEditProperty.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_edit_my_property, 0)
        } else {
            tvEditProperty.setBackgroundResource(R.drawable.bg_edit_my_property)
            tvEditProperty.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_my_property, 0, 0, 0)
        }
        tvEditProperty.text = resources.getString(R.string.property_action_edit)
        if (resources.getBoolean(R.bool.is_right_to_left)) {
            tvEditProperty.setPadding(resources.getDimension(R.dimen._8sdp).toInt(), resources.getDimension(R.dimen._6sdp).toInt(), resources.getDimension(R.dimen._6sdp).toInt(), resources.getDimension(R.dimen._6sdp).toInt())
        } else {
            tvEditProperty.setPadding(resources.getDimension(R.dimen._6sdp).toInt(), resources.getDimension(R.dimen._6sdp).toInt(), resources.getDimension(R.dimen._8sdp).toInt(), resources.getDimension(R.dimen._6sdp).toInt())
        }
    }

    /**
     * Joins the name of the last entry in locations with the city-level location in the primary
     * language, e.g. locations [country, city, area] give "<area nameLang1>, <city name>"; a
     * missing city name becomes "".
     */
    private fun getAddress(): String {
        val cityLevelLocation = viewModel.adInfo?.locations?.get(viewModel.adInfo?.locations?.size?.minus(1) ?: 0)?.nameLang1
        return "$cityLevelLocation, ${viewModel.adInfo?.getCityLevelLocation(LanguageEnum.PRIMARY_LANGUAGE)?:""}"
    }

    /**
     * rooms must be non-null whenever adInfo is set, because it is read with !!. A count above
     * zero gives the number plus the plural label, e.g. 3 gives "3 " followed by the numberOfBeds
     * quantity string for 3. Zero or negative counts give "".
     */
    private fun getBedsCount(viewModel: VM): String {
        var roomsCount = ""
        if (viewModel.adInfo != null && viewModel.adInfo?.rooms!! > 0) {
            val numberOfRooms = viewModel.adInfo?.rooms!!
            roomsCount = StringBuilder("$numberOfRooms ").append(resources.getQuantityString(R.plurals.numberOfBeds, numberOfRooms, numberOfRooms))
                .toString()
        }
        return roomsCount
    }

    /**
     * Converts the stored area from its source unit into the requested display unit. The source
     * unit is the repository's default, or the property-management unit for the user's own
     * listing, and a missing source unit returns "". The target is areaUnit, or the repository's
     * default selection when areaUnit is null.
     */
    private fun getArea(viewModel: VM, areaUnit: AreaUnitInfo?): String {
        var areaValue = ""
        if (viewModel?.adInfo != null) {
            val areaRepository = viewModel.areaRepository
            var areaUnitItem = areaRepository.stratDefaultAreaUnit
            if (viewModel.isMyProperty) {
                areaUnitItem = viewModel.propertyManagementAreaUnit
            }
            if (areaUnitItem == null) {
                return areaValue
            }
            val primaryAreaUnit = if (areaUnit != null) areaUnit else areaRepository.defaultSelectedAreaUnit
            areaValue = ConversionUtils.getConvertedArea(areaUnitItem, primaryAreaUnit, viewModel.adInfo?.area, viewModel.getDecimalPlacesInArea()) ?: ""
        }
        // A conversion result of "" or "0" yields an empty string, so callers can hide the field.
        // Otherwise the number is grouped by StringUtils.getDelimeterString and followed by the
        // unit's text.
        if (!TextUtils.isEmpty(areaValue) && areaValue != "0") {
            areaValue = StringUtils.getDelimeterString(areaValue)
            val areaText = if (areaUnit != null) viewModel.areaRepository.getAreaUnit(areaUnit) else viewModel.areaRepository.areaUnit
            return "$areaValue ${areaText}"
        }
        return ""
    }

    /**
     * Same conversion as getArea, but always targets the areaUnit field and skips getArea's early
     * return for a null source unit. A null source unit is passed on to
     * ConversionUtils.getConvertedArea as it is.
     */
    private fun getAreaValueText(): String {
        var areaValue = ""
            val  areaUnitItem = if (viewModel.isMyProperty) {
                viewModel.propertyManagementAreaUnit
            } else {
                viewModel.areaRepository.stratDefaultAreaUnit
            }
            val primaryAreaUnit = this.areaUnit
            val areaRepository = viewModel.areaRepository
            areaValue = ConversionUtils.getConvertedArea(areaUnitItem, primaryAreaUnit, viewModel.adInfo?.area, viewModel.getDecimalPlacesInArea()) ?: ""
        if (!TextUtils.isEmpty(areaValue) && areaValue != "0") {
            areaValue = StringUtils.getDelimeterString(areaValue)
            val areaText = if (primaryAreaUnit != null) areaRepository.getAreaUnit(primaryAreaUnit) else areaRepository.areaUnit
            return "$areaValue ${areaText}"
        }
        return ""
    }

    /**
     * Studio rules differ by mode. For the user's own listing, rooms == -1 means studio. For other
     * listings, rooms == 0 means studio only when adInfo.showStudioLogic() agrees. Everything else
     * falls back to the count text, which is empty for rooms of zero or below, and
     * setToolbarSubHeadingText then hides the bed field.
     */
    private fun getBedsValueText(): String {
        val adInfo = viewModel.adInfo
        return if (viewModel.isMyProperty) {
            if (adInfo != null && adInfo.rooms == -1) {
                resources.getString(R.string.STR_STUDIO)
            } else {
                getBedsCount(viewModel)
            }
        } else {
            if (adInfo != null && adInfo.rooms == 0 && adInfo.showStudioLogic()) {
                resources.getString(R.string.STR_STUDIO)
            } else {
                getBedsCount(viewModel)
            }
        }
    }

    /**
     * adInfo must be non-null here. A count above zero gives e.g. "2 " plus the numberOfBaths
     * quantity string for 2; zero or fewer gives "", which hides the bath field.
     */
    private fun getBathsValueText(): String {
        var bathsValueText = ""
        if (viewModel.adInfo!!.bathsCount > 0) {
            val bathsCount: Int = viewModel.adInfo?.bathsCount!!

            bathsValueText = "${bathsCount}${" "}${resources.getQuantityString(R.plurals.numberOfBaths, bathsCount, bathsCount)}"
        }
        return bathsValueText
    }

    /**
     * Trends are requested first, then the getContentData hook runs; the hook does nothing in this
     * class.
     */
    private fun getDetailScreenData(adInfo: AdInfo) {
        getTrendsAndIndexes(adInfo)
        getContentData()
    }

    /**
     * Mutates adInfo: a listing with a cover photo but no photo list gets a one-item list built
     * from the cover, so the slider has at least one image.
     */
    private fun getImagesList(adInfo: AdInfo): List<Image>? {
        if (adInfo.photos == null && adInfo.coverPhoto != null) {
            val image = Image()
            image.url = adInfo.coverPhoto.url
            image.imageId = "" + adInfo.coverPhoto.id
            adInfo.photos = ArrayList()
            adInfo.photos?.add(image)
        }
        // When the ad has no cover photo, coverPhoto keeps whatever value this field already held
        // from an earlier call.
        if (adInfo.coverPhoto != null) {
            coverPhoto = adInfo.coverPhoto.getApi7Url(false)
        }

        // With no cover URL, a static map image of the listing's coordinates becomes the cover,
        // but only for property types the map generator allows a pin for and only when geography
        // is present.
        if (TextUtils.isEmpty(coverPhoto)) {
            if (viewModel.mapBoxStaticImageGenerator.isShowPinOnMap(adInfo.adTypeInfo, this)) {
                val geography = adInfo.geography
                if (geography != null) {
                    coverPhoto = viewModel.mapBoxStaticImageGenerator.getStaticImageUrl(geography.lat, geography.lng)

                }
            }
        }

        return adInfo.photos
    }

    /*
         To Get plot finder URL from plot ID
         **/
    private fun getPlotFinderUrl(plotID: String, locationLevel: Int) {
        // An empty plot id requests nothing and leaves plotFinderUrlReceived as it was.
        if (plotID.isNotEmpty()) {
            // The first argument is always "" here; the result is cast to a LiveData of plot items
            // without a runtime check.
            val getPlotFinderDetails = viewModel.getPlotFinderDetails("", plotID) as LiveData<ArrayList<PlotFinderModelItem>?>
            // The parcels give the plot finder's url and raise the flag, whatever arrives.
            getPlotFinderDetails.observe(this) {
                // A new PlotFinderUrlCallback is built for each emission, carrying the location
                // level and this activity.
                PlotFinderUrlCallback(locationLevel, this).invoke(it)
            }
        }
    }

    /**
     * Only the parameter's nullness is checked; the ids themselves come from viewModel.adInfo. The
     * last entry in locations is treated as the city level and supplies the plot id and level. For
     * example, four locations select index 3. Its level string must parse as an Int.
     */
    private fun getPlotFinderMap(adInfo: AdInfo?) {
        if (adInfo != null && !viewModel.adInfo?.locations.isNullOrEmpty()) {
            var plotID = ""
            var locationLevel = ""
            val cityLocationLevel = (viewModel.adInfo?.locations?.size ?: 0) - 1
            if (cityLocationLevel >= 0) {
                plotID = viewModel.adInfo!!.locations!![cityLocationLevel].externalID
                locationLevel = viewModel.adInfo!!.locations!![cityLocationLevel].level
            }
            if (plotID.isNotEmpty()) {
                getPlotFinderUrl(plotID, locationLevel.toInt())
            }
        } else {
            // With no ad or no locations, the received flag is set to true straight away, so the
            // flag still settles without a request.
            viewModel.plotFinderUrlReceived.value = true
        }
    }

    /**
     * Static state shared by every instance: the launch helpers, the toolbar title threshold, and
     * a weak reference to a caller's image list.
     */
    companion object {
        /**
         * handleToolbarTitleUI compares the app bar collapse fraction with this value. At 0.0,
         * every fraction from 0 upward passes, so the collapsed styling applies; only a larger
         * value lets the expanded branch run.
         */
        var PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR: Double = 0.0

        /**
         * Packs the listing, its list index, the detail-to-detail flag and the search model under
         * the keys initDataAndListener reads back. The caller is responsible for starting the
         * activity.
         */
        fun newIntent(
            activity: Activity,
            imageView: View?,
            context: Context?,
            propertyInfo: AdInfo?,
            listingIndex: Int,
            propertySearchQueryModel: PropertySearchQueryModel?,
            isDetailToDetailTransition: Boolean,
            claseName: Class<out PropertyDetailActivityRevision2<*>>
        ): Intent {
            val intent = Intent(context, claseName)
            intent.putExtra("propertyInfo",propertyInfo)
            intent.putExtra("listing_index",listingIndex)
            intent.putExtra("isDetailToDetailTransition", isDetailToDetailTransition)
            intent.putExtra("property_search_query_model",propertySearchQueryModel)
            return intent
        }

        /**
         * Adds "screen-name", which initDataAndListener uses to decide owner mode. When both views
         * are null, the activity starts without animation; otherwise imageView becomes the shared
         * element under the common transition name.
         */
        fun open(
            activity: Activity,
            propertyInfo: AdInfo?,
            imageView: View?,
            tvSectionRent: TextView?,
            screenName: String?,
            propertyId: String?,
            propertySearchQueryModel: PropertySearchQueryModel?,
            claseName: Class<out PropertyDetailActivityRevision2<*>>
        ) {
            val intent = Intent(activity, claseName)
            intent.putExtra("propertyInfo", propertyInfo)
            intent.putExtra("screen-name", screenName)
            intent.putExtra("propertyId", propertyId)
            intent.putExtra("property_search_query_model", propertySearchQueryModel)
            if (imageView == null && tvSectionRent == null) {
                activity.startActivity(intent)
            } else {
                val sharedElement =
                    Pair.create<View?, String>(imageView, activity.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION))
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement)
                activity.startActivity(intent, options.toBundle())
            }
        }

        /**
         * Same extras as the first newIntent, without the activity or view arguments.
         */
        fun newIntent(
            context: Context?,
            propertyInfo: AdInfo?,
            listingIndex: Int,
            propertySearchQueryModel: PropertySearchQueryModel?,
            isDetailToDetailTransition: Boolean,
            claseName: Class<out PropertyDetailActivityRevision2<*>>
        ): Intent {
            val intent = Intent(context, claseName)
            intent.putExtra("propertyInfo", propertyInfo)
            intent.putExtra("listing_index", listingIndex)
            intent.putExtra("isDetailToDetailTransition", isDetailToDetailTransition)
            intent.putExtra("property_search_query_model", propertySearchQueryModel)
            return intent
        }

        /**
         * Besides the usual extras, this stores propertyAdInfo under "AdInfo". The result returns
         * to the fragment's onActivityResult with requestCode, and no transition is used.
         */
        fun openActivityForResultFromFragment(
            fragment: Fragment,
            propertyInfo: AdInfo?,
            propertyAdInfo: AdInfo?,
            imageView: View?,
            requestCode: Int,
            screenName: String?,
            listingIndex: Int,
            isDetailToDetailTransition: Boolean,
            propertySearchQueryModel: PropertySearchQueryModel?,
            claseName: Class<out PropertyDetailActivityRevision2<*>>
        ) {
            val activity = fragment.activity
            val intent = Intent(activity, claseName)
            intent.putExtra("propertyInfo", propertyInfo)
            // "AdInfo" is not one of the keys initDataAndListener reads; only "propertyInfo"
            // becomes viewModel.adInfo.
            intent.putExtra("AdInfo", propertyAdInfo)
            intent.putExtra("listing_index", listingIndex)
            intent.putExtra("screen-name", screenName)
            intent.putExtra("isDetailToDetailTransition", isDetailToDetailTransition)
            intent.putExtra("property_search_query_model", propertySearchQueryModel)
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * Use with transition.
         */
        fun open(activity: Activity,
            propertyInfo: AdInfo?,
            imageView: View?,
            tvSectionRent: TextView?,
            screenName: String?,
            propertyId: String?,
            className: Class<out PropertyDetailActivityRevision2<*>>
        ) {
            // Without a search query model extra, mSearchQueryModel stays null on the opened
            // screen, so currency and area fall back to repository selections.
            val intent = Intent(activity, className)
            intent.putExtra("propertyInfo", propertyInfo)
            intent.putExtra("screen-name", screenName)
            intent.putExtra("propertyId", propertyId)
            if (imageView == null && tvSectionRent == null) {
                activity.startActivity(intent)
            } else {
                val sharedElement =
                    Pair.create<View?, String>(imageView, activity.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION))
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement)
                activity.startActivity(intent, options.toBundle())
            }
        }

        /**
         * For opening by id alone: initDataAndListener pushes the currency and area into the
         * repositories, and since no "propertyInfo" is present, setPropertyExternalId builds a
         * stub AdInfo carrying this id.
         */
        fun newIntent(
            context: Context?,
            propertyId: String?,
            currency_info: CurrencyInfo?,
            areaUnitInfo: AreaUnitInfo?,
            claseName: Class<out PropertyDetailActivityRevision2<*>>
        ): Intent {
            val intent = Intent(context, claseName)
            intent.putExtra("propertyId", propertyId)
            // The casts to Parcelable? pick the Parcelable overload of putExtra.
            intent.putExtra("currency_info_key", currency_info as Parcelable?)
            intent.putExtra("area_info_key", areaUnitInfo as Parcelable?)
            return intent
        }
        var isEnabled = false
        private var rvImages: WeakReference<RecyclerView>? = null
        var REQUEST_CODE_OPEN_PURCHASE_QUOTA_CREDIT_SHOP = 0

        /**
         * Same as the first newIntent, except that a PropertyInfo rather than an AdInfo is stored
         * under "propertyInfo".
         */
        fun newIntent(activity: Activity, source: View?, context: Context?, propertyInfo: PropertyInfo?, listingIndex: Int, propertySearchQueryModel: PropertySearchQueryModel?, isDetailToDetailTransition: Boolean, claseName: Class<out PropertyDetailActivityRevision2<*>>): Intent {
            val intent = Intent(context, claseName)
            intent.putExtra("propertyInfo", propertyInfo)
            intent.putExtra("listing_index", listingIndex)
            intent.putExtra("isDetailToDetailTransition", isDetailToDetailTransition)
            intent.putExtra("property_search_query_model", propertySearchQueryModel)
            return intent
        }

        /**
         * Starts the activity for a result from an activity. With a view, a scene transition runs.
         * A detail-to-detail launch uses the transition name with "_detail_transition_name"
         * appended, so it pairs only with a target view that carries that suffixed name.
         */
        @JvmStatic
        fun openActivityForResult(
            activity: Activity,
            propertyInfo: AdInfo?,
            tvSectionRent: View?,
            requestCode: Int,
            listingIndex: Int,
            isDetailToDetailTransition: Boolean,
            propertySearchQueryModel: PropertySearchQueryModel?,
            claseName: Class<out PropertyDetailActivityRevision2<*>>
        ) {
            val intent = Intent(activity, claseName)
            intent.putExtra("propertyInfo", propertyInfo)
            intent.putExtra("listing_index", listingIndex)
            intent.putExtra("isDetailToDetailTransition", isDetailToDetailTransition)
            intent.putExtra("property_search_query_model", propertySearchQueryModel)

            if (tvSectionRent != null) {
                val sharedElement = if (isDetailToDetailTransition) Pair.create(
                    tvSectionRent,
                    activity.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION) + "_detail_transition_name"
                ) else Pair.create(
                    tvSectionRent,
                    activity.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION)
                )
                val options: ActivityOptionsCompat =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement)
                activity.startActivityForResult(intent, requestCode, options.toBundle())
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
        }

        /**
         * Fragment launch for a result with no shared-element transition, whatever imageView is.
         */
        fun openActivityForResultFromFragment(
            fragment: Fragment,
            propertyInfo: AdInfo?,
            imageView: View?,
            requestCode: Int,
            screenName: String?,
            listingIndex: Int,
            isDetailToDetailTransition: Boolean,
            propertySearchQueryModel: PropertySearchQueryModel?,
            claseName: Class<out PropertyDetailActivityRevision2<*>>
        ) {
            val activity = fragment.activity
            val intent = Intent(activity, claseName)
            intent.putExtra("propertyInfo", propertyInfo)
            intent.putExtra("listing_index", listingIndex)
            intent.putExtra("screen-name", screenName)
            intent.putExtra("isDetailToDetailTransition", isDetailToDetailTransition)
            intent.putExtra("property_search_query_model", propertySearchQueryModel)
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * Fullest open variant. It carries id, listing, index, screen name, search model and
         * transition flag, and animates only when at least one of the two views is non-null.
         */
        fun open(activity: Activity,
                 imageView: View?,
                 context: Context?,
                 propertyInfo: AdInfo?,
                 listingIndex: Int,
                 tvSectionRent: TextView?,
                 propertyId: String?,
                 screenName: String?,
                 propertySearchQueryModel: PropertySearchQueryModel?,
                 isDetailToDetailTransition: Boolean, claseName: Class<out PropertyDetailActivityRevision2<*>>
        ) {
            val intent = Intent(activity, claseName)
            intent.putExtra("screen-name", screenName)
            intent.putExtra("propertyId", propertyId)
            intent.putExtra("propertyInfo", propertyInfo)
            intent.putExtra("listing_index", listingIndex)
            intent.putExtra("isDetailToDetailTransition", isDetailToDetailTransition)
            intent.putExtra("property_search_query_model", propertySearchQueryModel)
            if (imageView == null && tvSectionRent == null) {
                activity.startActivity(intent)
            } else {
                val sharedElement =
                    Pair.create<View?, String>(imageView, activity.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION))
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement)
                activity.startActivity(intent, options.toBundle())
            }
        }

        /**
         * fragment.activity must be non-null whenever a view is passed, because the transition
         * branch dereferences it with !!. When both views are null, the activity is never
         * dereferenced.
         */
        @JvmStatic
        fun startActivityFromFragment(
            fragment: Fragment,
            propertyInfo: AdInfo?,
            imageView: View?,
            tvSectionRent: TextView?,
            screenName: String?,
            listingIndex: Int,
            requestCode: Int,
            claseName: Class<out PropertyDetailActivityRevision2<*>>
        ) {
            // A RecyclerView passed as the image view is kept in the companion through a weak
            // reference, so it does not keep the view alive after its screen is gone.
            if (imageView is RecyclerView) {
                rvImages = WeakReference(imageView)
            }
            val activity = fragment.activity
            val intent = Intent(activity, claseName)
            intent.putExtra("propertyInfo", propertyInfo)
            intent.putExtra("listing_index", listingIndex)
            intent.putExtra("screen-name", screenName)
            if (imageView == null && tvSectionRent == null) {
                fragment.startActivityForResult(intent, requestCode)
            } else {
                val sharedElement = Pair.create<View?, String>(
                    imageView,
                    activity!!.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION)
                )
                val options: ActivityOptionsCompat =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement)
                fragment.startActivityForResult(intent, requestCode, options.toBundle())
            }
        }

        /**
         * Same flow as startActivityFromFragment, for a PropertyInfo listing.
         */
        @JvmStatic
        fun startActivityForResultFromFragment(
            fragment: Fragment,
            propertyInfo: PropertyInfo?,
            imageView: View?,
            tvSectionRent: TextView?,
            screenName: String?,
            listingIndex: Int,
            requestCode: Int,
            claseName: Class<out PropertyDetailActivityRevision2<*>>
        ) {
            if (imageView is RecyclerView) {
                rvImages = WeakReference(imageView)
            }
            val activity = fragment.activity
            val intent = Intent(activity, claseName)
            intent.putExtra("propertyInfo", propertyInfo)
            intent.putExtra("listing_index", listingIndex)
            intent.putExtra("screen-name", screenName)
            if (imageView == null && tvSectionRent == null) {
                fragment.startActivityForResult(intent, requestCode)
            } else {
                val sharedElement = Pair.create<View?, String>(
                    imageView,
                    activity!!.resources.getString(R.string.STR_PROP_DETAILS_TRANSITION)
                )
                val options: ActivityOptionsCompat =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement)
                fragment.startActivityForResult(intent, requestCode, options.toBundle())
            }
        }
    }

    /**
     * Backing list handed to the recommended adapter. getRecommendedPropertiesByIds clears and
     * refills it in place, and the recommended favourite flow indexes into it by adapter position,
     * so positions must stay aligned with this list.
     */
    private var mRecommendedPropertiesList: ArrayList<PropertyInfo> = ArrayList()

    /**
     * Tracks whether the collapsed price/area/bed/bath bar is showing, so its fade-in runs only on
     * the change from hidden to shown.
     */
    var isTitleVisible = false

    protected var llLeadsButtons: LinearLayout? = null
    var clContent: ViewGroup? = null
    private var clErrorLayout: ConstraintLayout? = null
    private lateinit var chipsView: RecyclerView
    /**
     * Collapsed-toolbar strip holding the price, area, bed and bath texts and the small image;
     * setupPropertyDetailList finds those children inside it.
     */
    private lateinit var bedBathContainer: ConstraintLayout
    private lateinit var btnMenu: ImageButton
    private lateinit var cancelButton: ImageView
    private var vToolbarGradientTop: View? = null

    /**
     * Needs both the price-index resource flag and a non-null ad. Success stores the result in
     * viewModel.priceIndexData, which postPriceIndexInnerFragmentCallback checks to avoid fetching
     * again, and updates the section. The chip is added only for non-null data. An error shows the
     * section's error state and removes the chip. Loading emissions are ignored.
     */
    private fun getPriceIndexes(viewModel: DetailActivityViewModelBase, adInfo: AdInfo?, propertySearchQueryModel: PropertySearchQueryModel?) {
        if (resources.getBoolean(R.bool.is_required_price_index) && adInfo != null) {
            val propertyId = adInfo.externalID
            propertyDetailListAdapter?.showPriceTrendsLoader()
            val priceTrendsLiveData: LiveData<Resource<PriceTrends?>> =
                    viewModel.processPriceIndexServerRequest(propertyId)
            priceTrendsLiveData.observe(this, Observer { resource: Resource<PriceTrends?> ->
                if (resource.status === Status.SUCCESS) {
                    val priceTrends = resource.data
                    viewModel.priceIndexData = priceTrends
                    propertyDetailListAdapter?.updatePriceTrends(adInfo, propertySearchQueryModel, priceTrends, false, false)
                    if (priceTrends != null) {
                        addChipItemToList(PropertyDetailsChipsBarEnum.PRICE_TRENDS_SECTION, false)
                    }
                } else if (resource.isError) {
                    propertyDetailListAdapter?.showPriceTrendsError()
                    removeChipItem(PropertyDetailsChipsBarEnum.PRICE_TRENDS_SECTION)
                }
            })
        }
    }

    /**
     * A null list removes the section; any non-null list, even an empty one, is shown and gets the
     * recommended chip.
     */
    private fun getRecommendedPropertiesByIds(propertyIds: MutableList<Double>?) {
        recommendedViewModel?.
        getRecommendedListingByIds(propertyIds.orEmpty())?.
        observe(this, Observer { propertyInfoList: List<PropertyInfo>? ->
            mRecommendedPropertiesList.clear()
            if (propertyInfoList != null) {
                mRecommendedPropertiesList.addAll(propertyInfoList)
                propertyDetailListAdapter?.showRecommendedList(mRecommendedPropertiesList)
                addChipItemToList(PropertyDetailsChipsBarEnum.RECOMMENDED_SECTION, false)
            } else {
                propertyDetailListAdapter?.removeRecommendedPropertiesView()
                removeView(PropertyDetailViewEnumRevision2.RECOMMENDED)
            }
        })
    }

    /**
     * Full display height in pixels from the window's default display.
     */
    private fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     *
     * Description : To get the currency unit we first check it in the searchQueryModel;
     * if it is not present there, the currency repository's selected unit is used.
     *
     */
    private fun getSelectedCurrencyUnit(propertySearchQueryModel: PropertySearchQueryModel?, viewModelBase: DetailActivityViewModelBase): CurrencyInfo? {
        var currencyInfo: CurrencyInfo? = null
        if (propertySearchQueryModel != null) {
            currencyInfo = propertySearchQueryModel.currencyInfo
            if (currencyInfo != null) {
                return currencyInfo
            }
        }
        // May return null when neither source has a unit.
        return viewModelBase.currencyRepository?.selectedCurrencyUnit
    }

    /**
     * Delete is always the first entry. A hide or publish entry follows only when the ad is
     * approved and sharable, and the ad's propertyVisibility picks which one.
     */
    private fun getToolbarOptionMenuList(): MutableList<OptionMenu.MenuItem> {
        val list = mutableListOf(
            OptionMenu.MenuItem(getString(R.string.property_action_delete), R.drawable.ic_delete_my_property,
                clickListener = {
                    deleteProperty()
                }))

        if (viewModel.adInfo?.isPropertyApprovedAndSharable(viewModel.getPropertyStatusBaseHelper()) == true)
        {
            // A visible property gets the hide entry; a hidden one gets the publish entry.
            if (viewModel.adInfo?.propertyVisibility == 1) {
                list.add(
                    OptionMenu.MenuItem(getString(R.string.property_action_hide),
                        R.drawable.ic_hide_my_property,
                        clickListener = {
                            showHideProperty()
                        })
                )
            } else {
                list.add(OptionMenu.MenuItem(
                    getString(R.string.property_action_publish),
                    R.drawable.ic_publish_my_property,
                    clickListener = {
                        showHideProperty()
                    })
                )
            }
        }
        return list
    }

    /**
     * Only an ApiSuccess carrying a non-null trends list counts. Any other response, or a null
     * LiveData from the view model, skips the trend handling.
     */
    private fun getTrends(externalID: String, typeIdString: String, id: String) {
        viewModel.processTrendsServerRequest(externalID, typeIdString, id)?.observe(this, Observer { response ->
                val trends = (response as? ApiSuccess<TrendResponseModel?>)?.data?.trends?.let { hashMapOf("trends" to it) }
                if (trends != null && trends.isNotEmpty()) {
                    // hasIndexes is set before indexesReceived fires, so observers of the flag see
                    // the new value. Both branches end with the flag true, so a listing without
                    // trends still releases whatever waits on it.
                    viewModel.hasIndexes = true

                    viewModel.indexesReceived.value = true
                    // The adapter receives the trends only through this branch, after their
                    // locations are fetched; with the resource flag off, the trends are recorded
                    // but not displayed here.
                    if (resources.getBoolean(R.bool.fetch_locations_on_trends)) {
                        val ids = trends.getTrendsIds()
                        viewModel.getLocationsByIdsAsync(ids).observe(this, Observer { locations ->
                            propertyDetailListAdapter?.updateTrends(trends, locations)
                        })
                    }
                } else {
                    viewModel.indexesReceived.value = true
                }
            })
    }

    /**
     * Skipped for the user's own listing and when the trends resource flag is off; both externalID
     * and typeIdString are required.
     */
    internal fun getTrendsAndIndexes(adInfo: AdInfo?) {
        if (resources.getBoolean(R.bool.is_required_trends_index) && !viewModel.isMyProperty) {
            val externalID = adInfo?.externalID
            val typeIdString = adInfo?.typeIdString
            // Any purpose other than the for-sale slug is sent as the rent id, including a null
            // purpose.
            val propertyPurpose = if (adInfo?.purpose == PurposeEnum.for_sale.slug) PurposeEnum.for_sale.id else PurposeEnum.to_rent.id
            if (externalID != null && typeIdString != null) {
                getTrends(externalID, typeIdString, propertyPurpose)
            }
        }
    }

    /**
     * Flattens every list in the map into locality ids, skipping nulls and keeping duplicates; two
     * trends for locality "12" give ["12", "12"].
     */
    private fun HashMap<String, ArrayList<Trend>>.getTrendsIds(): List<String> {
        val ids: MutableList<String> = ArrayList()
        for ((_, value) in this) {
            for (trend in value) {
                val id = trend.localityID
                if (id != null) {
                    ids.add(id)
                }
            }
        }
        return ids
    }

    /**
     * An intent without data only logs.
     */
    private fun handleDeepLink(intent: Intent) {
        val data = intent.data
        if (data != null) {
            getDataFromDeepLink(applicationContext, data)
        } else {
            Logger.e("deepLinkData", "null")
        }
    }

    private fun handleToolbarTitleUI(
        percentage: Float
    ) {
        // Check if Percentage exceeds than a certain threshold
        val isExceedingThreshold = percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR

        // percentage is the app bar's collapse fraction, from 0 when expanded to 1 when fully
        // collapsed.
        if (isExceedingThreshold) {
            if (!isTitleVisible) {
                makeTopViewsVisibleWithAnimation(bedBathContainer, 500L)
                isTitleVisible = true
            }
            toolbar.setBackgroundColor(ContextCompat.getColor(this@PropertyDetailActivityRevision2, R.color.toolbar_bg_color))
            vToolbarGradientTop?.alpha = 0f //To hide top toolbar transparent gradient.
            updateStatusBarColor(true)
            setElevationOfToolbarView(false)
            cancelButton.setBackgroundResource(0) //To set transparent background
            shareButton.setBackgroundResource(0) //To set transparent background
            favButton.setBackgroundResource(0) //To set transparent background
            if (viewModel.isMyProperty) {
                favButton.visibility = View.GONE
                editPropertyActionCollapsedState()
                btnMenu.visibility = View.GONE
            }
            // In the collapsed state, the chips bar fades in once; the expanded branch hides it at
            // once and cancels any fade still running.
            if (chipsView.visibility != View.VISIBLE) {
                makeTopViewsVisibleWithAnimation(chipsView, 500L)
            }
        } else {
            // Expanded state: the transparent toolbar returns, and buttons get their round
            // backgrounds back so they stay visible over the photos.
            chipsView.clearAnimation() //To clear previously started animation
            chipsView.visibility = View.GONE
            if (isTitleVisible) {
                isTitleVisible = false
                bedBathContainer.clearAnimation() //To clear previously started animation
                bedBathContainer.visibility = View.GONE
            }
            toolbar.setBackgroundColor(ContextCompat.getColor(this@PropertyDetailActivityRevision2, R.color.transparent))
            // When offline, the status bar stays light only while the full error layout is
            // showing; otherwise the dark variant is used over the photo.
            if (!viewModel.isConnectedToInternet()) {
                updateStatusBarColor(clErrorLayout != null && clErrorLayout?.visibility == View.VISIBLE)
            } else {
                updateStatusBarColor(false)
            }
            setElevationOfToolbarView(true)
            // The top gradient fades out as the bar collapses, e.g. a fraction of 0.3 leaves it at
            // alpha 0.7.
            vToolbarGradientTop?.alpha = 1f - percentage //To fade in top toolbar transparent gradient.
            cancelButton.setBackgroundResource(R.drawable.bt_toolbar_background)
            shareButton.setBackgroundResource(R.drawable.bt_toolbar_background)
            favButton.setBackgroundResource(R.drawable.bt_toolbar_background)
            if (viewModel.isMyProperty) {
                favButton.visibility = View.GONE
                editPropertyActionNonCollapsedState()
                btnMenu.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clears every content section from the adapter and hides the header images.
     * showBlankView(true) calls it while an id, slug or deep-link load is pending.
     */
    private fun hideCompleteView() {
        propertyDetailListAdapter?.removeAmenitiesView()
        propertyDetailListAdapter?.removeRecommendedPropertiesView()
        propertyDetailListAdapter?.removePropertyAgencyView()
        propertyDetailListAdapter?.removePropertyDetailHeaderView()
        propertyDetailListAdapter?.removePropertyDetailView()
        propertyDetailListAdapter?.removeQuickQueryWhatsappView()
        propertyDetailListAdapter?.removeZameenToolsView()
        propertyDetailListAdapter?.removeLocationAndNearbyView()
        collapsingToolbar.visibility = View.GONE
    }

    /**
     * Vertical list of detail sections, bound in setupPropertyDetailList.
     */
    protected lateinit var rvContent: RecyclerView

    /**
     * Media slider list. Inside instance code this name refers to this field, not the companion's
     * weak reference of the same name.
     */
    private lateinit var rvImages: RecyclerView
    /**
     * Running alpha values and the last collapse fraction used by the app bar offset listener in
     * initToolbarClickListener.
     */
    private var toolbarAlpha: Float = 0f
    private var recyclerAlpha: Float = 0f
    private var previousScroll = 0F
    private var flBlankView: FrameLayout? = null
    /**
     * Read from the intent; it only describes how this screen was launched.
     */
    private var isDetailToDetailTransition = false
    var leadButtonsView: LeadsButtonViewMain? = null
    /**
     * getPropertyDetail uses the external id when set and the slug only when the id is null.
     */
    private var mPropertyId: String? = null
    private var mPropertySlug: String? = null
    var mSearchQueryModel: PropertySearchQueryModel? = null
    protected var recommendedAdapter: MultiViewListingAdapter? = null
    protected var mPreviousScreen: String? = null
    /**
     * Index of this listing in the caller's list, returned on back; -1 when the intent did not
     * carry one.
     */
    private var propertyInfoListPosition = 0
    /**
     * Direction state for the offset listener: true while the bar is moving toward collapsed,
     * false after a full collapse until it is dragged back to fully expanded.
     */
    private var isToolbarCollapsing = true

    /**
     * Clearing adInfo first lets setPropertyExternalId and setPropertySlug see a null ad and build
     * their stub objects.
     */
    private fun initDataAndListener(getIntentData: Intent) {
        viewModel.adInfo = null
        // A deep link wins over extras; when there is neither, the ad stays null and the block at
        // the end does nothing.
        if (getIntentData.data != null) {
            handleDeepLink(getIntentData)
        } else if (getIntentData.extras != null) {

            // The search model is read before currency and area, so those two can be copied into
            // it.
            if (getIntentData.hasExtra("property_search_query_model")) {
                mSearchQueryModel =
                    getIntentData.getParcelableExtra("property_search_query_model")
            }

            // Currency and area from the intent go both into the repositories and into the search
            // model when one exists.
            if (getIntentData.hasExtra("currency_info_key")) {

                intent.getParcelableExtra<CurrencyInfo>("currency_info_key")?.let {

                    viewModel.currencyRepository.setSelectedCurrencyUnit(it)
                    mSearchQueryModel?.currencyInfo = it
                }
            }
            if (getIntentData.hasExtra("area_info_key")) {

                intent.getParcelableExtra<AreaUnitInfo>("area_info_key")?.let {

                    viewModel.areaRepository.setDefaultSelectedAreaUnit(it)
                    mSearchQueryModel?.areaInfo = it
                }
            }
            // The listing is read before setPropertyExternalId, which builds an id stub only when
            // no listing was passed.
            viewModel.adInfo = getIntentData.getParcelableExtra("propertyInfo")
            setPropertyExternalId(getIntentData.getStringExtra("propertyId"))
            propertyInfoListPosition = getIntentData.getIntExtra("listing_index", -1)
            isDetailToDetailTransition = getIntentData.getBooleanExtra("isDetailToDetailTransition", false)

            if (getIntentData.hasExtra("screen-name")) {
                mPreviousScreen = getIntentData.getStringExtra("screen-name")
            }
            // Owner mode is on only when the previous screen is one of these three class names;
            // any other or missing name means a public listing.
            viewModel.setIsMyProperty(mPreviousScreen in arrayOf(
                ClassNameEnum.MY_PROPERTIES_FRAGMENT.className,
                ClassNameEnum.MY_PROPERTIES_FRAGMENT_LEGACY.className,
                ClassNameEnum.AD_MANAGEMENT_FRAGMENT.className
            ))

            // Renders from the passed listing right away, in the mode just chosen.
            setViewBinding()

        }

        // Runs for both a passed listing and an id, slug or deep-link stub; the stub's externalID
        // or slug becomes the id or slug getPropertyDetail requests.
        viewModel.adInfo?.let {
            mPropertyId = it.externalID
            mPropertySlug = it.propertySlug
            setLeadsButtonBinding(viewModel.adInfo)

            when {
                viewModel.isMyProperty -> initMyPropertyView()
                else -> initLivePropertyView()
            }
            // The error button's label decides the action: the retry label hides the internet
            // snackbar and requests the detail again, and any other label closes the screen.
            // Clicks on views that are not a Button are ignored.
            errorViewHelper.setActionButtonListener(View.OnClickListener { view ->
                if (view is Button) {
                    if (view.text == this.getString(R.string.STR_SEARCH_RETRY)) {
                        hideInternetErrorSnackbar()
                        getPropertyDetail(viewModel.adInfo!!)
                    } else {
                        finish()
                    }
                }
            })
        }
    }

    /**
     * Owner mode has no recommendations. An existing adapter is reused, and the section starts in
     * its loading state with an empty list until fetchRecommendedPropertiesIds fills it.
     */
    private fun initRecommendedProperties() {
        if (viewModel.isMyProperty) {
            return
        }

        recommendedAdapter = recommendedAdapter ?: getRecommendedPropertiesAdapter()

        propertyDetailListAdapter?.addRecommendedPropertiesView(
            showLoader = true,
            showError = false,
            recommendedProperties = mutableListOf<PropertyInfo>(),
            mAdapter = recommendedAdapter,
            viewModel = viewModel
        )

    }

    private fun initToolbarClickListener() {
        cancelButton.setOnClickListener { view -> cancelPropertyDetail(view) }
        shareButton.setOnClickListener { view -> shareProperty(view) }
        // Requests the opposite of the current favourite state; adInfo must be non-null.
        favButton.setOnClickListener { view -> onPropertyFavoriteClicked(!viewModel.adInfo!!.isFavourite()) }
        btnMenu.setOnClickListener { view -> showMyPropertyActionMenu(view) }
        // Offline, the offline handling runs but the edit request still goes to the view model.
        tvEditProperty.setOnClickListener { view ->
            if (!viewModel.isConnectedToInternet()) {
                onNetworkConnectionChanged(false)
            }
            viewModel.onPropertyEditClick(this, this)
        }

        updateStatusBarColor(false)

        // scroll is |verticalOffset| / totalScrollRange, from 0 when expanded to 1 when collapsed;
        // an unchanged value returns early, so repeated offsets cost nothing.
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scroll = abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)

            if (previousScroll == scroll) return@OnOffsetChangedListener
            previousScroll = scroll

            handleToolbarTitleUI(scroll)

            // Collapsing phase. Below 0.4 the images stay opaque; exactly 0.4 changes nothing.
            if (isToolbarCollapsing) {

                if (scroll < 0.4f && scroll > 0.0f) {

                    rvImages.alpha = 1f
                } else if (scroll > 0.4f && scroll < 1f) {

                    // Between 0.4 and 1 the images fade: at a scroll of 0.6, recyclerAlpha is 0.35
                    // and the images sit at alpha 0.65.
                    recyclerAlpha = scroll - 0.25f
                    rvImages.alpha = 1.0f - recyclerAlpha

                    vToolbarGradientTop?.alpha = 1.0f - abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)

                    // Above 0.87 the toolbar alpha starts from the image alpha minus 0.263 and
                    // then rises 0.10 per callback. At a scroll of 0.9 the images are at 0.35, so
                    // the toolbar starts near 0.087.
                    if (scroll > 0.87f && scroll <= 1.0f) {

                        setElevationOfToolbarView(false)
                        toolbarAlpha = if (toolbarAlpha == 0f) {
                            rvImages.alpha - 0.263f
                        } else {
                            toolbarAlpha + 0.10f
                        }
                        setToolbarAlpha(toolbarAlpha)
                    }
                }

                // A full collapse switches to the expanding phase with an opaque toolbar.
                if (abs(verticalOffset) == appBarLayout.totalScrollRange) {
                    isToolbarCollapsing = false
                    setToolbarAlpha(1f)
                }

            } else {

                // Expanding phase: image alpha follows 1 minus the fraction, and reaching 0 resets
                // both alphas and returns to the collapsing phase.
                rvImages.alpha = 1.0f - abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
                setElevationOfToolbarView(true)

                if (scroll == 0f) {
                    isToolbarCollapsing = true
                    recyclerAlpha = 0f
                    toolbarAlpha = 0f
                }
            }
        })
    }

    /**
     * Reports the blank placeholder view, not the error helper; false when the layout has no such
     * view.
     */
    private fun isErrorViewVisible(): Boolean {
        return if (flBlankView != null) {
            flBlankView?.visibility == View.VISIBLE
        } else {
            false
        }
    }

    /**
     * Checks the point against the anchor's on-screen rectangle. A y outside the vertical band
     * counts as outside; inside that band, the result comes down to whether x lies left or right
     * of the view. For an anchor at (100, 200) sized 50x40: (120, 250) and (90, 220) are outside,
     * (120, 220) is inside.
     */
    private fun isTouchOutsidePopupWindow(anchorView: View, point: Point): Boolean {
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        if (point.y < y || point.y > y + anchorView.height) {
            return true
        }
        return (point.x < x || point.x > x + anchorView.width) && (point.y > y || point.y < y + anchorView.height)
    }

    /**
     * The view becomes visible when the fade begins, and only while the activity is at least
     * STARTED; otherwise it keeps its current visibility. Callers here pass 500 ms instead of the
     * 1000 ms default.
     */
    private fun makeTopViewsVisibleWithAnimation(view: View, duration: Long = 1000) {
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = duration
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    view.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        view.startAnimation(anim)
    }

    /**
     * Instance access to the companion's PropertyInfo overload.
     */
    fun newIntent(
        activity: Activity,
        view: View?,
        context: Context?,
        item: PropertyInfo,
        listingIndex: Int,
        searchQueryModel: PropertySearchQueryModel,
        returnPropertyActivity: Boolean,
        detailProperty: Class<out PropertyDetailActivityRevision2<*>>
    ): Intent {
        return Companion.newIntent(
            activity,
            view,
            context,
            item,
            listingIndex,
            searchQueryModel,
            returnPropertyActivity,
            detailProperty
        )
    }

    /**
     * Ends loading and shows the content and lead buttons; the same steps as showContentOnObserve.
     */
    private fun showContentOnNoInternetError() {
        hideProgress()
        clContent?.visibility = View.VISIBLE
        llLeadsButtons?.visibility = View.VISIBLE
    }

    /**
     * Re-runs the full render for the current ad.
     */
    private fun notifyPropertyInfoChanged() {
        setPropertyInfoOnViews(viewModel.adInfo)
    }

    /**
     * Each emission adds the tools section, except in owner mode, and except for a non-sale
     * listing without indexes; a sale listing gets the section even without indexes. adInfo must
     * be non-null when the flag fires.
     */
    fun observeIndexes() {

        viewModel.indexesReceived.observe(this@PropertyDetailActivityRevision2, Observer<Boolean> {

            if (viewModel.isMyProperty) return@Observer

            if (!viewModel.hasIndexes && viewModel.adInfo?.purpose != PurposeEnum.for_sale.slug) {
                return@Observer
            }

            propertyDetailListAdapter?.addZameenTools(
                viewModel.adInfo!!,
                mSearchQueryModel,
                viewModel.getAddressText(viewModel.adInfo!!, this)
            )
        })
    }

    /**
     * Collapses the app bar, then smooth-scrolls to the upgrade-credits section when the adapter
     * gives an index for it.
     */
    private fun collapseAppBarAndScrollToUpgradeCredits() {
        appBar?.setExpanded(false)

        val indexInListofView =
            propertyDetailListAdapter?.getIndexInListofView(PropertyDetailViewEnumRevision2.UPGRADE_CREDITS)

        indexInListofView?.let {
            rvContent?.smoothScrollToPosition(it)
        }

    }

    /**
     * clContent must be bound; the snackbar is anchored at the bottom of it.
     */
    private fun showInternetErrorSnackBarOnConnectionChange() {
        showInternetErrorSnackBar(
            true, Gravity.BOTTOM,
            clContent!!
        )
    }

    /**
     * Goes through the getProductsQuotaAndCredits hook, which does nothing in this class.
     */
    private fun refreshProductsQuotaAndCredits() {
        getProductsQuotaAndCredits()
    }

    private fun showContentOnObserve() {
        hideProgress()
        clContent?.visibility = View.VISIBLE
        llLeadsButtons?.visibility = View.VISIBLE
    }

    /**
     * Exceptions from the analytics hooks are printed and swallowed, so the WhatsApp action itself
     * is not interrupted.
     */
    private fun trackWhatsappButtonClick(propertyInfo: AdInfo) {
        try {
            onWhatsAppClick(propertyInfo, mSearchQueryModel, PageNamesEnum.PAGE_OFFER_DETAIL)
            viewModel.trackPropertyInteractionForRecommendation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Instance access to the companion's fullest open variant.
     */
    fun open(
        activity: Activity,
        view: View,
        context: Context,
        info: AdInfo,
        listingIndex: Int,
        titleView: TextView,
        propertyId: String,
        screenName: String,
        searchQueryModel: PropertySearchQueryModel,
        returnPropertyActivity: Boolean,
        detailProperty: Class<out PropertyDetailActivityRevision2<*>>
    ) {
        Companion.open(
            activity,
            view,
            context,
            info,
            listingIndex,
            titleView,
            propertyId,
            screenName,
            searchQueryModel,
            returnPropertyActivity,
            detailProperty
        )
    }

    /**
     * Instance access to the companion's fragment launch without the "AdInfo" extra.
     */
    fun openActivityForResultFromFragment(
        fragment: Fragment,
        selectedPropertyInfo: AdInfo,
        propertyListingView: View,
        propertyListingPosition: Int,
        screenName: String,
        requestCode: Int,
        returnPropertyActivity: Boolean,
        mSearchQueryModel: PropertySearchQueryModel,
        detailProperty: Class<out PropertyDetailActivityRevision2<*>>
    ) {
        Companion.openActivityForResultFromFragment(
            fragment,
            selectedPropertyInfo,
            propertyListingView,
            requestCode,
            screenName,
            propertyListingPosition,
            returnPropertyActivity,
            mSearchQueryModel,
            detailProperty
        )
    }

    /**
     * Opens another listing from the recommendations through the class subclasses choose, with
     * request code 102.
     */
    private fun openPropertyDetailsActivity(
        activity: Activity,
        propertyListingView: View?,
        propertyListingPosition: Int,
        info: AdInfo
    ) {

        val intent = Companion.newIntent(
            this,
            propertyListingView,
            this,
            info,
            propertyListingPosition,
            mSearchQueryModel,
            false,
            getPropertyDetailClassName()
        )

        // With a thumbnail, it becomes the shared element; without one, a right-to-left slide runs
        // instead.
        if (propertyListingView != null) {
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    Pair.create(
                        propertyListingView,
                        resources
                            .getString(R.string.STR_PROP_DETAILS_TRANSITION)
                    )
                )
            startActivityForResult(intent, 102, options.toBundle())
        } else {
            startActivityForResult(intent, 102)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }

    }

    /**
     * Only refreshes the adapter's amenities from the ad.
     */
    private fun postEventToFeaturedFragment(adInfo: AdInfo) {
        propertyDetailListAdapter?.updateAmenities(adInfo.amenities)
    }

    /**
     * The event is posted on the lead button view's message queue, so it runs after pending layout
     * work; with no lead button view nothing is posted.
     */
    private fun postEventToLeadButtonFragment(adInfo: AdInfo) {
        leadButtonsView?.post {
            postEventsToUpdateLeadButtonFragment(adInfo)
        }

    }
    /**
     * Section list kept in the order given by viewModel.orderRevison2; addDetailItemInList inserts
     * into it and removeView removes from it.
     */
    protected val propertyDetailItems = arrayListOf<PropertyDetailDataModelRevision2>()

    private var swipeAbleImagesAdapter: SwipeAbleImagesAdapterRevision2? = null
    private lateinit var ivPlaceHolder: ImageView
    private var isSearchingPropertyById = false
    var isFromDeeplink = false
    private var agencyContactPerson: String? = null
    private var toolbarTopMargin: Int = 0

    protected var isTransitionFromFilter = false

    /**
     * Types missing from the order list are ignored. A type already present only has its data
     * replaced, and a null data argument leaves the old data in place.
     */
    protected fun addDetailItemInList(
        type: PropertyDetailViewEnumRevision2,
        data: Any?
    ) {
        if (!viewModel!!.orderRevison2.contains(type))
            return
        val indexOfItem = propertyDetailItems.indexOfFirst {
            it.pageType == type
        }
        if (indexOfItem != -1) {
            data?.let {
                propertyDetailItems[indexOfItem].data = it
            }
            return
        }
        //here I have to find index of object that will be added here

        //here I have index of item which would be added now I have to find it's index where it's parent in order
        if (propertyDetailItems.isNotEmpty()) {
            // The insert index is the number of present items whose type ranks earlier in the
            // order. With order [HEADER, DETAILS, AMENITIES, MAP] and items [HEADER, MAP], adding
            // AMENITIES counts one earlier item, so it lands at index 1: [HEADER, AMENITIES, MAP].
            val insertingIndex = propertyDetailItems.count { item ->
                val parentIndexInPageEnums =
                    viewModel!!.orderRevison2.indexOfFirst { parentItem ->
                        parentItem == item.pageType
                    }
                val currentItemIndexInPageEnums =
                    viewModel!!.orderRevison2.indexOfFirst { parentItem ->
                        parentItem == type
                    }
                parentIndexInPageEnums < currentItemIndexInPageEnums
            }
            propertyDetailItems.add(insertingIndex, PropertyDetailDataModelRevision2(type, data))
            return
        } else {
            // The first item always goes at index 0.
            propertyDetailItems.add(0, PropertyDetailDataModelRevision2(type, data))
        }

    }

    /**
     * Stores the contact person first, because the agency check below reads it.
     */
    protected open fun addViewsOnRecyclerView(propertyInfo: AdInfo) {

        (this.agencyContactPerson)=(propertyInfo.contactPerson)
        propertyDetailListAdapter?.addHeaderView(
            areaUnit,
            mSearchQueryModel
        )
        propertyDetailListAdapter?.addPropertyDetails(propertyInfo, false, false)
        propertyDetailListAdapter?.addReportPropertyViewHolder()
        propertyDetailListAdapter?.addLocationNearby(propertyInfo)

        // Posting the current value again notifies indexesReceived's active observers on a later
        // main-thread pass, such as the one observeIndexes attaches, so the tools section is added
        // after these base sections.
        viewModel!!.indexesReceived.postValue(viewModel!!.indexesReceived.getValue())
        // The agency section appears when there is an agency object or a non-empty contact person.
        if (propertyInfo.agency != null) {
            propertyDetailListAdapter?.addAgencyInfo(
                propertyInfo
            )
        } else if (!(this.agencyContactPerson).isNullOrEmpty()) {
            propertyDetailListAdapter?.addAgencyInfo(
                propertyInfo
            )
        }
        propertyDetailListAdapter?.addAmenitiesView()
    }

    /**
     * @param propertyInfo AdInfo
     * @param priceIndexSearchQueryModel PropertySearchQueryModel
     *
     * Loads the price indexes when the property needs them and they are not
     * loaded yet; removes the price trends chip when the property doesn't need them.
     */
    private fun postPriceIndexInnerFragmentCallback(
        propertyInfo : AdInfo?,
        priceIndexSearchQueryModel: PropertySearchQueryModel?
    ) {
        // Posted to the content list so it runs after the current layout pass; viewModel.adInfo
        // must be non-null by then.
        rvContent.post {

            if(viewModel!!.needToShowPriceIndexForProperty(viewModel!!.adInfo!!) && viewModel!!.priceIndexData == null) {
                getPriceIndexes(viewModel!!, viewModel!!.adInfo, priceIndexSearchQueryModel)
            }else if(viewModel!!.needToShowPriceIndexForProperty(viewModel!!.adInfo!!) && viewModel!!.priceIndexData != null){
                //do nothing
            }else{
                removeChipItem(PropertyDetailsChipsBarEnum.PRICE_TRENDS_SECTION)
            }
        }
    }

    /**
     * A plain, non-sticky EventBus event, so only subscribers registered at that moment receive
     * it.
     */
    private fun postEventsToUpdateLeadButtonFragment(propertyInfo: AdInfo) {
        EventBus.getDefault().post(UpdatePropertyLeadButtonsEvent(propertyInfo))
    }

    /**
     * Favourited ids build up in one sticky event: an existing event gets this id appended,
     * otherwise a new one starts with it. It is then re-posted, so later subscribers get the whole
     * list; favouriting A then B leaves [A, B]. Duplicates are not filtered.
     */
    private fun postPropertyFavoriteEvent(propertyId: String) {
        var favoriteEvent = EventBus.getDefault().getStickyEvent(PropertyFavoriteEvent::class.java)
        favoriteEvent?.externalId?.add(propertyId) ?: let {
            favoriteEvent = PropertyFavoriteEvent(ArrayList())
            favoriteEvent!!.externalId.add(propertyId)
        }
        EventBus.getDefault().postSticky(favoriteEvent)
    }

    /**
     * Mirror of postPropertyFavoriteEvent for unfavourited ids.
     */
    private fun postPropertyUnFavoriteEvent(propertyId: String) {
        var postPropertyFavoriteEvent = EventBus.getDefault().getStickyEvent(PropertyUnFavoriteEvent::class.java)
        postPropertyFavoriteEvent?.externalId?.add(propertyId) ?: let {
            postPropertyFavoriteEvent = PropertyUnFavoriteEvent(ArrayList())
            postPropertyFavoriteEvent!!.externalId.add(propertyId)
        }
        EventBus.getDefault().postSticky(postPropertyFavoriteEvent)
    }

    /**
     * The two colour arguments are resource ids resolved here, and ARGB interpolation blends the
     * background between them over duration. handleHorizontalBarSelection uses it to flash a
     * section from light gray to white.
     */
    fun bgColorAnimation(view: View, duration: Long, colorFrom: Int, colorTo: Int) {
        val colorFrom = ContextCompat.getColor(this, colorFrom)
        val colorTo = ContextCompat.getColor(this, colorTo)
        val animator = ValueAnimator()
        animator.setIntValues(colorFrom, colorTo)
        animator.setEvaluator(ArgbEvaluator())
        animator.addListener(object : AnimatorListenerAdapter() {})

        animator.addUpdateListener { animator ->
            val color = animator.getAnimatedValue() as Int
            view.setBackgroundColor(color)
        }
        animator.setDuration(duration)
        animator.start() // Start the animation
    }

    private fun removeChipItem(item: PropertyDetailsChipsBarEnum) {
        chipsAdapter.removeItemFromList(item)
    }

    private fun addChipItemToList(item: PropertyDetailsChipsBarEnum, isNew: Boolean) {
        chipsAdapter.addItemToChipsList(item, isNew)
    }

    /**
     * Fills the chips bar; a tapped chip is selected and the list scrolls to its section.
     */
    private fun addChipsLists() {
        chipsList = getDetailAdapterChipsList()
        setChipsAdapter(DetailChipsBarAdapter(this, chipsList, object : DetailChipsBarAdapter.ChipClickListener {
            override fun onChipClicked(chipItemModel: PropertyDetailsChipsBarEnum, position: Int) {
                chipSelection(position)
                // Each chip maps to the section it jumps to; a chip with no mapping only changes
                // the selection.
                val viewType = when (chipItemModel) {
                    PropertyDetailsChipsBarEnum.PRICE_TRENDS_SECTION -> PropertyDetailViewEnumRevision2.PRICE_TRENDS
                    PropertyDetailsChipsBarEnum.ZAMEEN_TOOLS_SECTION -> PropertyDetailViewEnumRevision2.ZAMEEN_TOOLS
                    PropertyDetailsChipsBarEnum.AGENCY_SECTION -> PropertyDetailViewEnumRevision2.AGENCY_INFO
                    PropertyDetailsChipsBarEnum.MAP_SECTION -> PropertyDetailViewEnumRevision2.LOCATION_NEARBY
                    PropertyDetailsChipsBarEnum.RECOMMENDED_SECTION -> PropertyDetailViewEnumRevision2.RECOMMENDED
                    else -> null
                }
                // With no adapter the index is -1, which handleHorizontalBarSelection ignores.
                viewType?.let { handleHorizontalBarSelection(propertyDetailListAdapter?.getIndexInListofView(it) ?: -1) }
            }
        }))
        chipsView.adapter = chipsAdapter
    }

    /**
     * Marks the chip at index as the selected one; -1 leaves no chip selected.
     */
    private fun chipSelection(index: Int) {
        chipsList.forEachIndexed { i, chip -> chip.setSelection(i == index) }
        chipsAdapter.notifyDataSetChanged()
    }

    /**
     * While the user scrolls the content list, the chip of the first visible section is
     * selected; programmatic scrolls from a chip tap clear scrollListener and are skipped.
     */
    private fun addRecyclerPositionChangeListener() {
        rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!scrollListener) return
                val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
                if (position >= 0) handleTopChipsScrollView(position)
            }
        })
    }

    /**
     * Shows or hides the collapsing toolbar's scrim with its fade animation.
     */
    private fun animateCollapsingToolbarLayout(show: Boolean) {
        collapsingToolbar.setScrimsShown(show, true)
    }

    /**
     * Calling hours of the listing's contact; the shared screen has none, app screens override it.
     */
    protected open fun openCallingHours(externalID: String, revisionType: String) {
    }

    /**
     * Still offline after the delay: the no-internet snackbar is shown.
     */
    private fun onNetworkConnectionChangedAfterDelay(activity: PropertyDetailActivityRevision2<*>) {
        activity.showInternetErrorSnackBarOnConnectionChange()
    }

    /**
     * WhatsApp was opened without a trace id; the click is reported the same way as on the
     * trace-id path.
     */
    private fun onWhatsappButtonClickAfterInit(context: Context, propertyInfo: AdInfo) {
        try {
            onWhatsAppClick(propertyInfo, mSearchQueryModel, PageNamesEnum.PAGE_OFFER_DETAIL)
            viewModel?.trackPropertyInteractionForRecommendation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deleting follows the same flow as hiding: offline shows the offline handling, otherwise the
     * view model confirms and runs the delete with progress shown meanwhile; a successful delete
     * closes the screen.
     */
    private fun deleteProperty() {
        viewModel.logDeleteOptionTapEvent()
        // The delete tap is logged even when offline.
        if (!viewModel!!.isConnectedToInternet()) {
            onNetworkConnectionChanged(false)
        } else {
            viewModel!!.onPropertyDeleteClick(this, this, object : OnSuccessCallBacksListener {
                override fun onCallFinished() {
                    hideProgress()
                }

                override fun onCallStarted() {
                    showProgress()
                }

                override fun onOperationSuccess(success: Boolean, message: String) {
                    hideProgress()
                    // A failed delete shows the server message with colour 0, which
                    // showMessageInSnackBar replaces with its default text colour.
                    if (success) deletePropertySuccess() else showMessageInSnackBar(message, 0)
                }
            })
        }
    }

    /**
     * The listing is gone: the caller gets its id and the performed operation, and the screen
     * closes.
     */
    fun deletePropertySuccess() {
        val returnIntent = Intent()
        returnIntent.putExtra("propertyId", viewModel.adInfo?.externalID)
        returnIntent.putExtra("performedOperation", "deleteProperty")
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * The report sheet's callback passes (response, apiResponse, description, selectedOption),
     * which arrive here as status, failureStatus, reason and comment.
     */
    private fun reportPropertyListing(
        status: String?,
        failureStatus: String?,
        reason: String?,
        comment: String?
    ) {
        // Only the exact string "Success" counts as success; on success the event is logged with
        // that literal, otherwise with failureStatus.
        if (status == "Success") {
            // 80 is Gravity.BOTTOM
            showSnackBar(
                clContent, false, false, 80, leadButtonsView, this, null,
                getString(R.string.report_listing_success_msg),
                getString(R.string.dismiss)
            )
            viewModel!!.reportPropertySubmitEvent("Success", comment, reason, viewModel!!.adInfo)
        } else {
            viewModel!!.reportPropertySubmitEvent(failureStatus, comment, reason, viewModel!!.adInfo)
        }
    }

    /**
     * viewModel.adInfo must be non-null.
     */
    private fun retryPropertyDetails() {
        getPropertyDetail(viewModel!!.adInfo!!)
    }

    private fun setBlankViewVisibility(visibility: Int) {
        flBlankView?.visibility = visibility
    }

    /**
     * Only toggles the toolbar's selected state; what that changes on screen depends on the
     * toolbar's state-aware resources.
     */
    private fun setElevationOfToolbarView(isElevated: Boolean) {
        toolbar.isSelected = isElevated
    }

    private fun setErrorEnum(errorResponseEnum: ErrorResponseEnum) {
        hideProgress()
        // Outside id, slug and deep-link loads, an error only ends the progress, because content
        // from the passed listing is already showing.
        if (isSearchingPropertyById || isFromDeeplink) {
            errorViewHelper.setError(this, ErrorResponse.Builder(errorResponseEnum).build())
            errorViewHelper.setErrorViewVisibility(View.VISIBLE)
        }
    }

    private fun setErrorViewRetryListener(listener: View.OnClickListener?) {
        errorViewHelper.setActionButtonListener(listener)
    }

    private fun setErrorViewVisibility(visibility: Int) {
        errorViewHelper.setErrorViewVisibility(visibility)
        // For a deep link whose stub ad still has no id, the internet snackbar is hidden while the
        // error view shows, so the two messages do not stack.
        if (visibility == View.VISIBLE && isFromDeeplink) {
            if (viewModel!!.adInfo?.id == null) {
                hideInternetErrorSnackbar()
            }
        }
    }

    /**
     * Glide load with a loading placeholder, an error image and the slider's placeholder thumbnail
     * as the thumbnail request; both listener callbacks return false, so Glide applies its own
     * placeholder and error handling.
     */
    private fun setImageView(view: AppCompatImageView, url: String?, options: RequestOptions) {
        Glide.with(this).load(url).apply(options)
            .placeholder(R.drawable.img_loading_pics)
            .error(R.drawable.no_image_placeholder)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .thumbnail(swipeAbleImagesAdapter?.placeHolderThumb)
            .into(view)
    }

    /**
     * Shows either the single placeholder image or the slider with its indicator. The app bar
     * progress is hidden in both cases.
     */
    private fun setPlaceHolderImage(showPlaceHolder: Boolean) {
        ivPlaceHolder.visibility = if (showPlaceHolder) View.VISIBLE else View.GONE
        rvImages.visibility = if (showPlaceHolder) View.GONE else View.VISIBLE
        indicator.visibility = if (showPlaceHolder) View.GONE else View.VISIBLE
        indicatorBackground.visibility = if (showPlaceHolder) View.GONE else View.VISIBLE
        appBarProgress.visibility = View.GONE
    }

    /**
     * rvContent must have ConstraintLayout params; only the top or the bottom margin changes, and
     * the other three keep their values.
     */
    private fun setRecyclerMargins(margin: Int, isTopMargin: Boolean) {
        val params = rvContent.layoutParams as ConstraintLayout.LayoutParams
        if (isTopMargin) {
            params.setMargins(params.leftMargin, margin, params.rightMargin, params.bottomMargin)
        } else {
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, margin)
        }
        rvContent.layoutParams = params
    }

    /**
     * Animates the toolbar's alpha toward the target over one second.
     */
    private fun setToolbarAlpha(alpha: Float) {
        toolbar.animate().alpha(alpha).setDuration(1000L).start()
    }

    /**
     * Public listings show only favourite; owner mode shows the edit action and the overflow menu,
     * with share depending on the listing's status.
     */
    private fun setToolbarViewsVisibility() {
        if (!viewModel!!.isMyProperty) {
            favButton.visibility = View.VISIBLE
            btnMenu.visibility = View.GONE
            tvEditProperty.visibility = View.GONE
        } else {
            tvEditProperty.setBackgroundResource(R.drawable.bg_edit_my_property)
            favButton.visibility = View.GONE
            btnMenu.visibility = View.VISIBLE
            tvEditProperty.visibility = View.VISIBLE
            shareButtonVisibility()
        }
    }

    /**
     * Share is shown only for an approved, sharable listing whose propertyVisibility is 1.
     */
    private fun shareButtonVisibility() {
        if (viewModel!!.adInfo?.isPropertyApprovedAndSharable(viewModel!!.getPropertyStatusBaseHelper()) == true) {
            if (viewModel!!.adInfo?.propertyVisibility == 1) {
                shareButton.visibility = View.VISIBLE
            } else {
                shareButton.visibility = View.GONE
            }
        } else {
            shareButton.visibility = View.GONE
        }
    }

    /**
     * Showing the blank view hides share and, when the feature is enabled, favourite, and clears
     * all content sections. Hiding it brings share back, subject to the owner rule. Favourite
     * stays hidden for owners in both cases.
     */
    private fun showBlankView(show: Boolean) {
        shareButton.visibility = if (show) View.GONE else View.VISIBLE
        if (!show && viewModel!!.isMyProperty) shareButtonVisibility()
        if (resources.getBoolean(R.bool.is_favorite_property_enabled)) {
            if (viewModel!!.isMyProperty) {
                favButton.visibility = View.GONE
            } else {
                favButton.visibility = if (show) View.GONE else View.VISIBLE
            }
        }
        if (show) {
            hideCompleteView()
        }
        setBlankViewVisibility(if (show) View.VISIBLE else View.GONE)
    }

    /**
     * The result message is shown and the action is recorded for the caller whether or not the
     * change succeeded.
     */
    private fun showHideProperty() {
        if (!viewModel!!.isConnectedToInternet()) {
            onNetworkConnectionChanged(false)
        } else {
            viewModel!!.onPropertyShowHideClick(this, this, object : OnSuccessCallBacksListener {
                override fun onCallFinished() {
                    hideProgress()
                }

                override fun onCallStarted() {
                    showProgress()
                }

                override fun onOperationSuccess(success: Boolean, message: String) {
                    hideProgress()
                    showMessageInSnackBar(message, 0)
                    updatePropertyAction()
                    notifyPropertyStatusChanged()
                }
            })
        }
    }

    /**
     * Goes through onBackPressed, so the caller still receives the result extras.
     */
    fun cancelPropertyDetail(v: View?) {
        onBackPressed()
    }

    /**
     * Clearing the scroll flags stops the app bar from collapsing, and the touch listener consumes
     * every touch on the content list.
     */
    fun disableRecyclerScrolling() {
        val mAppBarLayoutParams = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        mAppBarLayoutParams.setScrollFlags(0)

        rvContent.setOnTouchListener { v, event -> true }
    }

    /**
     * One-shot: the slide-down exit runs on the first resume after isTransitionFromFilter is set,
     * and then the flag clears.
     */
    open fun closingTransitionFromFilter() {
        if (isTransitionFromFilter) {
            overridePendingTransition(R.anim.slide_no_change, R.anim.slide_out_down)
            isTransitionFromFilter = false
        }
    }
    /**
     * Kept so onBackPressed can close the amenities sheet before leaving.
     */
    private var amenitiesBottomSheet: AmenitiesBottomSheet<*>? = null
    lateinit var collapsingToolbar: CollapsingToolbarLayout
    var descriptionBottomSheet : AdDescriptionBottomSheet<*>? = null
    var clToolBarOptions: ConstraintLayout? = null
    private var callLottieIcon: ImageView? = null
    private var callLottieText: AppCompatTextView? = null
    private var callLottie: LottieAnimationView? = null
    lateinit var clTopBar: ConstraintLayout
    lateinit var loader: View
    private lateinit var appBar: AppBarLayout
    private var agencySearchQueryModel : PropertySearchQueryModel? = null
    private var actionType: String? = null
    private var isDetailHitFailed = false
    private lateinit var chipsAdapter: DetailChipsBarAdapter
    /**
     * Shared with chipsAdapter; chipSelection changes the selection flags in place and then
     * refreshes the adapter.
     */
    protected lateinit var chipsList: ArrayList<ChipItemModel>
    protected lateinit var composeView: ComposeView
    lateinit var indicator: ScrollingPagerIndicator
    lateinit var indicatorBackground: View
    lateinit var favButton: ImageView
    lateinit var imageOptions: RequestOptions
    // Image Slider Variables
    protected var mediaCount: Int = 0
    /**
     * Progress bar over the app bar. It is shown while request 6 runs and hidden when the first
     * media position is reported, or by setPlaceHolderImage.
     */
    private lateinit var appBarProgress: ProgressBar

    /**
     * Checking Keyboard hiding
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is inspected: a focused EditText loses focus and the keyboard hides
        // when the tap falls outside its visible rectangle.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus is EditText) {
                val rect = Rect()
                currentFocus.getGlobalVisibleRect(rect)
                if (!rect.contains(event.getRawX().toInt(), event.getRawY().toInt())) {
                    currentFocus.clearFocus()
                    Utils.hideSoftKeyboard(currentFocus)
                }
            }
            val isFragmentViewVisible: Boolean = popupWindow.isShowing

            val screenTouchPoint = Point(event.rawX.roundToInt(), event.rawY.roundToInt())

            val popupViewRef: View? = popupWindow.contentView
            val isTap: Boolean =
                popupViewRef?.let { isTouchOutsidePopupWindow(it, screenTouchPoint) } ?: false

            // A tap outside an open popup dismisses it and is swallowed, because returning false
            // without calling super means no view below receives it.
            if (isTap && popupWindow.isShowing) {
                popupWindow.dismiss()
                return false
            }
        }

        return super.dispatchTouchEvent(event)
    }

    /**
     * Subclasses can replace the recommended-list adapter; the last constructor flag is always
     * false here.
     */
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
     * Default chips: map, tools, price trends and agency, all unselected. The recommended chip is
     * not in this list; it is added once recommendations arrive.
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

    /**
     * The price is written through BigDecimal(Double), which prints the double's exact value;
     * whole prices such as 5000000.0 print as "5000000". The down payment of 30 and loan period of
     * 10 are fixed in the query.
     */
    open fun getHomeLoanCalculatorUrl(propertyPrice: Double): String {
        return "https://www.property-portal.example/tools/home-loan-calculator/search/?property_price=" + BigDecimal(propertyPrice) +
                "&down_payment=30&loan_period=10&webview=1"
    }

    /**
     * Builds the sections adapter from the search model, the view model, the view model's section
     * order, the click router and this activity.
     */
    protected open fun getPropertyDetailAdapter(): PropertyDetailRevision2Adapter {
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
     * Hands the sections' clicks to this page's handlers; a click the page has no handler for goes to
     * PropertyDetailAdapterClickListener, which does nothing.
     */
    inner class PropertyDetailAdapterListener : PropertyDetailRevision2ItemClickListener by PropertyDetailAdapterClickListener() {

        override fun onQuickWhatsAppClick(message: String) {
            quickWhatsAppCall(message)
        }

        /**
         * The agency section passes the tapped badge's icon, title and description.
         */
        override fun onAgencyLogoClickListener(icon: Int, titleText: String, description: Int) {
            showAlertDialog(icon, titleText, description)
        }

        /**
         * Only shows the copy snackbar through its hook.
         */
        override fun onCopyPropertyIdClick(propertyId: CharSequence) {
            showCopyPropertyIdSnackBar()
        }

        override fun onQuickItemSelectedListener(message: String, position: Int) {
            onQuickWhatsAppItemClickEvent(viewModel.adInfo!!)
        }

        /**
         * getMortgageClass() must return non-null and adInfo must be loaded; the calculator opens
         * with the listing's price.
         */
        override fun onHomeLoanClickListener() {
            startActivity(MortgageActivityBase.getIntent(this@PropertyDetailActivityRevision2, null,
                getHomeLoanCalculatorUrl(viewModel.adInfo!!.price), getMortgageClass()!!))
        }

        /**
         * Lets a section freeze the page: the app bar no longer collapses and the content list
         * stops taking touches.
         */
        override fun onDisableParentScroll() {
            disableRecyclerScrolling()
        }

        override fun onReportPropertyClicked() {
            openReportPropertyBottomSheet()
        }

        /**
         * The analytics hook runs first, then the sheet opens.
         */
        override fun onViewMoreClicked() {
            onViewMoreAmenitiesClick(viewModel.adInfo!!)
            openAmenitiesBottomSheet()
        }

        override fun onReadFullDescriptionClick() {
            onReadFullDescriptionClicked()
        }

        override fun onErrorClick() {
            // The recommended section's error button retries the whole two-step recommendation
            // load.
            fetchRecommendedPropertiesIds()
        }

        /**
         * Opens nearby places for the listing, converted to a PropertyInfo, through the class
         * subclasses choose.
         */
        override fun onNearbyLocationClick() {
            NearbyLocationActivity.open(this@PropertyDetailActivityRevision2,
                PropertyInfoParser.parseUIModelToPropertyInfo(viewModel.adInfo, this@PropertyDetailActivityRevision2, viewModel.preferenceHandler),
                getNearbyLocationClass())
        }

        override fun onRetryClick() {
            retryPropertyDetails()
        }
    }

    /**
     * Reads the property id or slug from a deep link and loads it
     */
    protected open fun getDataFromDeepLink(context: Context?, data: Uri) {
        // Content and lead buttons are hidden while the link is resolved.
        showProgress()
        clContent?.visibility = View.GONE
        llLeadsButtons?.visibility = View.GONE
        var url: String? = null
            val urlNonTranslated = data.getHost()
            val pathSegments = ArrayList(data.getPathSegments())
            isFromDeeplink = true
            // The language segment is removed from a copy of the path segments before translation;
            // the original Uri is left unchanged.
            val language = DeepLinkHelper.extractLanguageCharacter(pathSegments)
            pathSegments.remove(language)
            DeepLinkHelper.translateDeepLink(pathSegments)
            url = urlNonTranslated
            // Links marked as no-index, and links with an empty path, load nothing further.
            // Otherwise the property id is preferred, and the slug is used only when no id
            // matches.
            if (!DeepLinkHelper.checkNoIndexURLs(context, url + data.getPath()) && data.getPath() != null && data.getPath()!!.isNotEmpty()) {
                val propId = DeepLinkHelper.getMatchingPropertyId(data.getPath())
                if (propId != null && propId.isNotEmpty()) {
                    setPropertyExternalId(propId)
                } else {
                    val slug = DeepLinkHelper.getMatchingPropertySlug(data.getPath())
                    if (slug != null && slug.isNotEmpty()) {
                        setPropertySlug(slug)
                    }
                }
                // A trace id in the link is passed to the view model as a WhatsApp confirmation,
                // independent of the id or slug.
                val traceId = DeepLinkHelper.getMatchingTraceId(data.getPath())
                if (!TextUtils.isEmpty(traceId)) {
                    viewModel.ingestWhatsappConfirmation(traceId)
                }
                // The stub ad set above is rendered straight away; the full record still has to be
                // requested by id or slug.
                setViewBinding()
            }
        }

    /**
     * Builds the view model's section state instead of adding adapter rows directly.
     */
    protected open fun getDetailListItems(adInfo: AdInfo?) {
        agencyContactPerson = adInfo?.contactPerson
        viewModel.addItemToDetailState(PropertyDetailViewEnumRevision2.HEADER)
        viewModel.addItemToDetailState(
            PropertyDetailViewEnumRevision2.PROPERTY_DETAILS,
            DetailSectionUiModel(
                areaUnit = areaUnit,
                searchQueryModel = mSearchQueryModel
            )
        )
        // Amenities appear only when the detail is available and there is at least one amenity;
        // otherwise the amenities view is removed.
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
                adInfo,
                mSearchQueryModel,
                null,
                false,
                false,
                false
            )
        )
        // Assigning the flag its own value notifies indexesReceived's active observers again,
        // synchronously on the main thread.
        viewModel.indexesReceived.value = viewModel.indexesReceived.value
        if (adInfo?.agency != null || !agencyContactPerson.isNullOrEmpty()) {
            viewModel.addItemToDetailState(PropertyDetailViewEnumRevision2.AGENCY_INFO)
        }
    }

    /**
     * The loading state is published before either request. With both id and slug null, no request
     * is made, but the loading state has still been published.
     */
    fun getPropertyDetail(adInfo: AdInfo) {
        viewModel.setAdInfoLiveData(Resource.loading())
        if (mPropertyId != null) {
            isDetailHitFailed = false
            val adInfoLiveData = viewModel.processPropertyDetailsServerRequest(
                mPropertyId!!,
                Configuration.getLanguageEnum(viewModel.preferenceHandler),
                this
            )
            // Each response is converted to the UI model in the current mode; adInfo travels along
            // as the pending object whose cover photo the handler copies.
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

    /**
     * Video list for the slider, replaced by getVideos with the ad's videos filtered to the
     * otherViewEnums hosts.
     */
    var videoModels: ArrayList<VideoModel>? = arrayListOf<VideoModel>()

    lateinit var rvAmenities: RecyclerView
    lateinit var toolbar: Toolbar
    lateinit var tvPropertyDescription: AppCompatTextView
    lateinit var tvPropertyDescriptionTitle: AppCompatTextView
    lateinit var shareButton: ImageView
    lateinit var rootLayout: ConstraintLayout
    lateinit var scrollView: NestedScrollView
    /**
     * Snaps the media slider so one item settles after each fling; setRecyclerImageView attaches
     * it.
     */
    val snapHelper: SnapHelper = LinearSnapHelper()

    // Holds either a Snackbar or a TSnackbar
    private var snackBar: Any? = null
    /**
     * Trace id from the latest ingest response. It persists across clicks, so a response without
     * one leaves the previous id in place.
     */
    var strTraceID: String? = null
    var strTextBody: String? = null

    /* Set to false while a programmatic scroll to a section is running */
    private var scrollListener = true

    /**
     * Three-state marker: true after a no-internet failure, false after another detail failure,
     * null once a detail response arrives.
     */
    var showInternetFeedBackMessage: Boolean? = null

    protected open fun getPropertyDetailItemsClickListener(): PropertyItemsSectionClickListener =
        PropertyItemsClickListener()

    /**
     * Item taps call the analytics hook, convert the listing and open its detail page; favourite
     * taps go to the recommended favourite flow by position.
     */
    open fun getRecommendedPropertiesAdapter(): MultiViewListingAdapter = getMultiViewListingAdapter(
            this,
            mRecommendedPropertiesList,
            viewModel.mapBoxStaticImageGenerator,
            viewModel.currencyRepository,
            viewModel.areaRepository,
            mSearchQueryModel,
            viewModel.areaUnitConstraints,
            object : MultiViewListingAdapter.OnClickListener {
                override fun onItemClick(position: Int, propertyInfo: PropertyInfo, thumb: View, viewTypeEnum: ListingAdapterViewTypeEnum, view: View, viewType: Int) {
                    this@PropertyDetailActivityRevision2.onListingItemClicked(propertyInfo, position, viewTypeEnum)
                    val info = PropertyInfoParser.parsePropertyInfoToUIModel(propertyInfo, this@PropertyDetailActivityRevision2, viewModel.isMyProperty)
                    openPropertyDetailsActivity(this@PropertyDetailActivityRevision2, thumb, position, info)
                }

                override fun onFavoriteClick(propertyInfo: PropertyInfo, isFav: Boolean, position: Int) {
                    onPropertyFavoriteClicked(propertyInfo.externalID, isFav, position)
                }
            },
            ListingAdapterViewTypeEnum.VIEW_TYPE_HORIZONTAL,
            false,
            viewModel.baseStringResourceFormatter,
            false
    )

    /**
     * Mutates adInfo: when it has a cover video but no video list, a one-item list is built from
     * the cover video.
     */
    protected fun getVideos(adInfo: AdInfo): ArrayList<VideoModel>? {
        if (adInfo.videos == null && adInfo.coverVideo != null) {
            val videoModel = VideoModel()
            videoModel.url = adInfo.coverVideo?.url
            videoModel.host = adInfo.coverVideo?.host.toString() + ""
            videoModel.externalID = adInfo.coverVideo?.externalID.toString() + ""
            adInfo.videos = ArrayList()
            adInfo.videos?.add(videoModel)
        }
        videoModels = adInfo.getVideos(VideoModel.VideHostEnum.otherViewEnums)

        return videoModels
    }

    /**
     * Owner mode has no chips, so this does nothing there. Positions from 0 up to itemCount
     * inclusive are accepted.
     */
    protected fun handleHorizontalBarSelection(position: Int) {
        if (viewModel.isMyProperty) {
            return
        }
        if (position >= 0 && position <= (propertyDetailListAdapter?.itemCount ?: 0)) {

            // Chip syncing from scrolling is paused, so the scroll itself does not move the
            // selection away from the tapped chip.
            scrollListener = false
            rvContent.smoothScrollToPosition(position)

            //wait
            lifecycleScope.launch {
                // After 500 ms syncing resumes, and the target row flashes if it is attached by
                // then; an unattached row gets no flash.
                delay(500)
                scrollListener = true

                rvContent.layoutManager?.findViewByPosition(position)?.apply {
                    bgColorAnimation(this, 1000, R.color.light_gray, R.color.white)
                }
            }
        }
    }

    /**
     * Success is published even for a null result, and in that case nothing else happens.
     */
    protected open fun handlePropertyDetailRequestResponse(info: AdInfo?, pendingUpdateObj: AdInfo?) {
        viewModel.setAdInfoLiveData(Resource.success(info))
        info?.let {
            // The fresh record is completed from the old one; favourite, deal-of-the-week fields
            // and image position are then carried over, so user state on the screen survives the
            // reload.
            viewModel.updateMissingValuesInObjectRevision2(info)
            info.setFavourite(viewModel.adInfo!!.isFavourite())
            info.isDealOfTheWeek = viewModel.adInfo!!.isDealOfTheWeek
            info.dealOfWeekId = viewModel.adInfo!!.dealOfWeekId
            info.imagePosition = viewModel.adInfo!!.imagePosition
            // adInfo is replaced before the price-index callback, because that callback reads
            // viewModel.adInfo rather than its argument.
            viewModel.adInfo = info
            postPriceIndexInnerFragmentCallback(info, mSearchQueryModel)
            viewModel.addToViewedPropertiesRevision2(info)
            viewModel.trackPropertyInteractionForRecommendation()
            // The new record takes the cover photo of the object passed to getPropertyDetail, even
            // when that cover is null.
            pendingUpdateObj?.let {
                info.coverPhoto = it.coverPhoto
            }
            setLeadsButtonBinding(viewModel.adInfo)

            // An id or slug load outside a deep link gets the full first render here; passed
            // listings and deep links go through setDetailResponseOnRecycler.
            if (isSearchingPropertyById && !isFromDeeplink) {
                setPropertyInfoOnViews(info)
                getDetailScreenData(info)
            } else {
                setDetailResponseOnRecycler(info)
            }

            if (info.amenities.size > 0) {
                viewModel.setAmenities(info.amenities)
            }

            callLottie?.playAnimation()
            showBlankView(false)
            showErrorView(null)

            // The blank view was just hidden, and it is hidden again after 200 ms.
            flBlankView?.postDelayed({ flBlankView?.visibility = View.GONE }, 200)

            showInternetFeedBackMessage = null
            postEventToFeaturedFragment(info)
            postEventToLeadButtonFragment(info)

            // For a deep link to the user's own property the page view event fires here; other
            // deep-linked listings fire it below.
            if (isFromDeeplink && viewModel.isMyProperty) {
                triggerPageViewEventForDeepLink()
            }
            // Runs after every successful response, in both modes.
            fetchRecommendedPropertiesIds()
            // Public listings also push the view event and, for a deep link, the page view. The
            // plot finder is requested only when no URL is known yet and the listing has
            // locations.
            if (!viewModel.isMyProperty && viewModel.adInfo != null) {
                pushPropertyViewEvent()
                if (isFromDeeplink) triggerPageViewEventForDeepLink()
                val plotFinderUrl = viewModel.plotFinderUrl
                if (plotFinderUrl.isNullOrEmpty() && info.locations != null) {
                    getPlotFinderMap(info)
                }
            }
        }
    }

    /**
     * Positions past the last item and owner mode are ignored.
     */
    protected fun handleTopChipsScrollView(position: Int) {
        if (position >= (propertyDetailListAdapter?.itemCount ?: 0) || viewModel.isMyProperty) {
            return
        }
        val adapterType = propertyDetailListAdapter?.getItemViewType(position)
        val chipType: PropertyDetailsChipsBarEnum? = when (adapterType) {
            PropertyDetailViewEnumRevision2.PRICE_TRENDS.type -> PropertyDetailsChipsBarEnum.PRICE_TRENDS_SECTION
            PropertyDetailViewEnumRevision2.ZAMEEN_TOOLS.type -> PropertyDetailsChipsBarEnum.ZAMEEN_TOOLS_SECTION
            PropertyDetailViewEnumRevision2.AGENCY_INFO.type -> PropertyDetailsChipsBarEnum.AGENCY_SECTION
            PropertyDetailViewEnumRevision2.LOCATION_NEARBY.type -> PropertyDetailsChipsBarEnum.MAP_SECTION
            PropertyDetailViewEnumRevision2.RECOMMENDED.type -> PropertyDetailsChipsBarEnum.RECOMMENDED_SECTION
            else -> null
        }

        // Rows with no chip, and chips not in the list yet (such as recommended before it
        // arrives), give -1, which clears the selection. With the default chips, a price-trends
        // row selects index 2.
        val index = if (chipType == null) -1 else chipsList.indexOfFirst { it.getEnum() == chipType }

        chipSelection(index)

        if (index < chipsList.size) {
            chipsView.scrollToPosition(index)
        }
    }

    /**
     * snackBar may hold either snackbar type and is dismissed accordingly; it is cleared
     * afterward, so a second call does nothing.
     */
    open fun hideInternetErrorSnackbarr() {
        snackBar?.let {
            when (it) {
                is Snackbar -> it.dismiss()
                is TSnackbar -> it.dismiss()
            }
        }
        snackBar = null
    }

    /**
     * Built through the activity's view model factory, so it lives as long as the activity.
     */
    open fun getRecommendedPropertiesViewModel(): RecommendedPropertiesViewModelBase = ViewModelProvider(this, viewModelFactory).get(RecommendedPropertiesViewModelBase::class.java)
    /**
     * Request code for a login started from the favourite button; onPropertyFavoriteClicked passes
     * the literal 101, which matches this constant.
     */
    private val RC_LOGIN_FOR_FAVORITE = 101

    /**
     * Request code for a login started from the report action, matching the literal 106 used in
     * openReportPropertyBottomSheet.
     */
    private val RC_LOGIN_FOR_REPORT = 106
    private val RC_LOGIN_FOR_CHAT = 11
    private var ivCloseBottomSheet: ImageView? = null
    private var ibCloseBottomSheet: ImageButton? = null
    /**
     * Returned to the caller on back under "performedOperation"; updatePropertyAction sets it
     * after a visibility change.
     */
    private var actionPerformed: String? = null
    var isResume = false

    private lateinit var clMediaCount: ConstraintLayout

    /**
     * The search model's area unit overrides the property-type default.
     */
    protected open fun initAreaUnitInfo() {
        areaUnit = viewModel.getAreaUnitPropertyTypeBased()
        if (mSearchQueryModel != null && mSearchQueryModel!!.areaInfo != null) {
            areaUnit = mSearchQueryModel!!.areaInfo
        }
    }

    /**
     * Replaces whatever the container held with the view model's lead-button view at full width.
     */
    open fun initLeadButtons() {
        llLeadsButtons = findViewById<LinearLayout>(R.id.ll_lead_buttons)
        leadButtonsView = viewModel.getLeadButtonView(this)
        leadButtonsView?.setLayoutParams(ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        llLeadsButtons?.removeAllViews()
        llLeadsButtons?.addView(leadButtonsView as View?)
    }

    protected open fun initLivePropertyView() {

        // A summary-only listing triggers the lead-button event only when it has a phone number; a
        // full listing refreshes the amenities instead.
        if (viewModel.adInfo?.isDetailAvailable == false) {
            if (viewModel.adInfo?.phoneNumber != null) {
                postEventToLeadButtonFragment(viewModel.adInfo!!)
            }
        } else {
            postEventToFeaturedFragment(viewModel.adInfo!!)
        }
        // The activity-taking overload runs one second later on the main thread; lifecycleScope
        // drops it if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.Default) {
            delay(1000)
            withContext(Dispatchers.Main) {
                initLivePropertyView(this@PropertyDetailActivityRevision2)
            }
        }

        // The lead buttons always receive the current listing, whichever branch ran above.
        postEventToLeadButtonFragment(viewModel.adInfo!!)
    }

    /**
     * Must run before initDataAndListener, because rendering uses the lateinit views bound here.
     */
    protected fun initViews() {
        vToolbarGradientTop = findViewById(R.id.toolbar_gradient_top)
        flBlankView = findViewById(R.id.fl_blank_view)
        clErrorLayout = findViewById(R.id.constraint_error)
        val appBar: AppBarLayout = findViewById(R.id.appbar)
        this.setAppBar(appBar)
        clToolBarOptions = findViewById(R.id.cl_toolbar_options)
        chipsView = findViewById(R.id.rvChips)
        // setupPropertyDetailList binds the remaining views and attaches the toolbar and scroll
        // listeners.
        setupPropertyDetailList()
        initLeadButtons()
    }

    /**
     * mediaCount becomes photos plus videos: 5 photos and 1 video give 6, which shows the
     * indicator and reports position 0 as 1 of 6. Videos are counted even without photos, but only
     * a non-empty photo list removes the placeholder and updates an existing slider adapter.
     */
    protected fun loadSwipeAblePhotoSliderData(adInfo: AdInfo) {
        var Ads: List<Image>? = getImagesList(adInfo)
        var videos: ArrayList<VideoModel>? = getVideos(adInfo)
        mediaCount = 0
        if (Ads != null && Ads.isNotEmpty()) {
            setPlaceHolderImage(false)
            mediaCount = Ads.size
        }
        if (videos != null) {
            mediaCount += videos.size
        }
        if (mediaCount > 1) {
            indicatorBackground?.visibility = View.VISIBLE
            indicator?.visibility = View.VISIBLE
        }
        if (mediaCount > 0) {
            clMediaCount.visibility = View.VISIBLE
            positionChangedListener(0)
        }
        if (swipeAbleImagesAdapter != null && Ads != null && Ads.isNotEmpty()) {
            swipeAbleImagesAdapter!!.setPhotos(Ads, videos)
        }
    }

    /**
     * INVISIBLE keeps the view's space in the layout after the fade.
     */
    fun makeViewInvisibleWithAnimation(view: View) {
        val alpha = AlphaAnimation(1.0f, 0.0f)
        alpha.duration = 1000
        alpha.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            // Hide the view once the fade-out has finished
            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        view.startAnimation(alpha)
    }

    /**
     * Marks the load as failed and puts the recommendation, price-trend and description sections
     * into their error states. Both received flags are set to true, so trends and plot-finder
     * handling still settles.
     */
    fun noInternetError() {
        showInternetFeedBackMessage = true
        isDetailHitFailed = true
        appBarProgress?.setVisibility(View.GONE)

        propertyDetailListAdapter?.showRecommendedError()

        propertyDetailListAdapter?.showPriceTrendsError()

        propertyDetailListAdapter?.showDescriptionError()

        viewModel.indexesReceived.setValue(true)

        viewModel.plotFinderUrlReceived.setValue(true)
        // The full no-internet error view appears only for id, slug or deep-link loads; otherwise
        // the blank and error views stay hidden.
        showErrorView(ErrorResponseEnum.NO_INTERNET_CONNECTION)

        clContent?.post {
            run {
                try {
                    val params: AppBarLayout.LayoutParams = clContent!!.getLayoutParams() as AppBarLayout.LayoutParams
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun notifyPropertyStatusChanged() {
        shareButtonVisibility()
        updatePropertyStatus(viewModel.adInfo!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only successful results are handled, whatever the request code.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // After login for chat, the returned listing gets the current date as its update
                // time and is passed back to this screen's caller, and the screen closes.
                RC_LOGIN_FOR_CHAT -> {
                    if (intent != null && intent.hasExtra("AdInfo")) {
                        val adInfo: AdInfo? =
                            intent.getParcelableExtra("AdInfo")
                                    as AdInfo?
                        if (adInfo != null) {
                            adInfo.setDateUpdate(DateUtils.getCurrentDateAndTime())
                            val detailIntent: Intent = getIntent()
                            detailIntent.putExtra("propertyInfo", adInfo)
                            detailIntent.putExtra("performedOperation", actionPerformed)
                            setResult(RESULT_OK, detailIntent)
                            finish()
                        }
                    }
                }
                // After login for favouriting, the user state is refreshed and the ad is marked
                // favourite locally before the toggle call, so the icon reflects the new state at
                // once.
                RC_LOGIN_FOR_FAVORITE -> {
                    viewModel.changeUserState()
                    viewModel.adInfo?.setFavourite(true)

                    if (viewModel.showGroupedIcons()) {
                        favButton?.setImageResource(R.drawable.ic_fav_group)
                    } else {
                        favButton?.setImageResource(R.drawable.ic_fav_group)
                    }
                    // The toggle and its result handling go through the shared favourite action.
                    performPropertyFavoriteAction(true)
                }
                // After login for reporting, the user state is refreshed and the report sheet
                // opens again.
                RC_LOGIN_FOR_REPORT -> {
                    viewModel.changeUserState()
                    openReportPropertyBottomSheet()
                }
            }
        }
    }

    /**
     * Open bottom sheets close first through their close buttons, then back leaves the screen. A
     * deep-link screen finishes and hands over to the goToHomeScreen hook.
     */
    override fun onBackPressed() {
        if (isFromDeeplink) {
            if (amenitiesBottomSheet != null && amenitiesBottomSheet!!.isAdded) {
                ivCloseBottomSheet?.callOnClick()
                amenitiesBottomSheet?.dismiss()
            } else if (descriptionBottomSheet != null && descriptionBottomSheet!!.isAdded) {
                ibCloseBottomSheet?.callOnClick()
                descriptionBottomSheet?.dismiss()
            } else {
                finish()
                goToHomeScreen()
            }
        } else {
            if (amenitiesBottomSheet != null && amenitiesBottomSheet!!.isAdded) {
                ivCloseBottomSheet?.callOnClick()
                amenitiesBottomSheet?.dismiss()
            } else if (descriptionBottomSheet != null && descriptionBottomSheet!!.isAdded) {
                ibCloseBottomSheet?.callOnClick()
                descriptionBottomSheet?.dismiss()
            } else {
                // The caller receives the listing, its list index and the performed operation.
                // Owners get the UI model itself; other callers get a PropertyInfo converted after
                // isDetailAvailable is set to false on the current ad.
                val intent = Intent()
                if (viewModel.isMyProperty) {
                    intent.putExtra("propertyInfo", viewModel.adInfo)
                } else {
                    viewModel.adInfo?.isDetailAvailable = false
                    intent.putExtra(
                        "propertyInfo",
                        PropertyInfoParser.parseUIModelToPropertyInfo(
                            viewModel.adInfo,
                            this,
                            viewModel.preferenceHandler
                        )
                    )
                }
                intent.putExtra("listing_index", propertyInfoListPosition)
                intent.putExtra("performedOperation", actionPerformed)
                setResult(RESULT_OK, intent)
                super.onBackPressed()
            }
        }
    }

    override fun onChatClick(propertyInfo: AdInfo) {
        onChatClicked(propertyInfo, mSearchQueryModel)
    }

    /**
     * Order matters: the recommendation view model and the views must exist before
     * initDataAndListener renders. The plot finder, recommendations, toolbar and story parsing
     * then build on the ad it set.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateStatusBarColor(true)
        recommendedViewModel = getRecommendedPropertiesViewModel()
        Logger.e("VIEWS", "INITIALIZED")
        initViews()
        val intent: Intent = getIntent()
        initDataAndListener(intent)
        getPlotFinderMap(viewModel.adInfo)
        initRecommendedProperties()
        setToolbar()
        parseStoryAdModel()
        // An owner arriving to see the story cell gets a 2000 px scroll one second later; the flag
        // is cleared right away, so it happens once.
        if (viewModel.isMyProperty && viewModel.isScrollToStoryCell()) {
            rvContent?.postDelayed(Runnable { rvContent?.smoothScrollBy(0, 2000) }, 1000)
            viewModel.setIsScrollToStoryCell(false)
        }
    }

    /**
     * Requires a loaded ad; the listing is sent as a PropertyInfo together with the inquiry text
     * it builds.
     */
    override fun onEmailClick(propertyInfo: AdInfo) {
        if (viewModel.adInfo != null) {
            SendEmailActivity.open(
                this, PropertyInfoParser.parseUIModelToPropertyInfo(
                    propertyInfo,
                    this,
                    viewModel.preferenceHandler
                ), mSearchQueryModel, viewModel.userManager,
                MetricSourceEnum.DETAIL.value, propertyInfo.getEmailInquiry(
                    this, viewModel.baseStringResourceFormatter
                ), getSendEmailClassName(), GADataLayerEnums.PROPERTY_DETAILS.value
            )
        }
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
    }

    /**
     * This overload reads the id from viewModel.adInfo, not from its adInfo argument.
     */
    protected open fun onFavoriteActionSuccess(
        adInfo: AdInfo,
        queryModel: PropertySearchQueryModel?,
        updatedFavoriteValue: Boolean
    ) {
        // Favouriting posts the favourite event and drops any sticky unfavourite event.
        // Unfavouriting takes the id out of any pending sticky favourite event, posts its event,
        // and always offers the remove snackbar.
        if (updatedFavoriteValue) {
            postPropertyFavoriteEvent(viewModel.adInfo!!.externalID)
            EventBus.getDefault().removeStickyEvent(PropertyUnFavoriteEvent::class.java)
            showFavoriteSnackBar()
        } else {
            EventBus.getDefault().getStickyEvent(PropertyFavoriteEvent::class.java)?.externalId?.remove(viewModel.adInfo!!.externalID)
            postPropertyUnFavoriteEvent(viewModel.adInfo!!.externalID)
            showRemoveFavoriteSnackBar(
                viewModel.adInfo!!,
                viewModel.adInfo!!.externalID
            )
        }
    }
    /**
     * Must be set before the SMS action, which dereferences it with !!; the WhatsApp paths skip
     * their work when it is null.
     */
    @JvmField
    var communicationManager: CommunicationManager? = null
    @JvmField
    var listingContactManager: ListingContactManager? = null
    /**
     * While false, a reconnect with a summary-only listing reloads the whole page in
     * onNetworkConnectionChanged.
     */
    var initialViewRendering = false

    /**
     * Without a user id, and unless favourites are allowed without login, login starts with 101.
     * onActivityResult then favourites with true, so addToFavorites is not carried through login.
     */
    protected open fun onPropertyFavoriteClicked(addToFavorites: Boolean) {
        if (viewModel?.userManager?.userId == null && !resources.getBoolean(R.bool.is_show_favourites_without_login))
            startLoginFlow(101)
        else
            performPropertyFavoriteAction(addToFavorites)
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // Also runs when offline if the error layout is showing; in that case the page is handled
        // like a reconnect.
        if (isConnected || (clErrorLayout != null && clErrorLayout!!.visibility == View.VISIBLE)) {
            lifecycleScope.launch(Dispatchers.IO) {
                delay(1000)
                withContext(Dispatchers.Main) {
                    hideInternetErrorOnNetworkChange(this@PropertyDetailActivityRevision2)
                }
            }
            // A public listing that only had its summary, before the first render, is reloaded in
            // full: detail, trends, plot finder, recommendations, then a scroll back to the top.
            if (viewModel!!.adInfo?.isDetailAvailable == false && !viewModel!!.isMyProperty && !initialViewRendering) {
                retryPropertyDetails()
                this.getTrendsAndIndexes(viewModel!!.adInfo!!)
                this.getPlotFinderMap(viewModel!!.adInfo!!)
                initRecommendedProperties()
                rvContent!!.scrollToPosition(0)
            } else {
                // Otherwise the plot finder is requested again only when no URL exists and an
                // earlier attempt has finished, and trends only after indexes arrived.
                // plotFinderUrl and its flag must be non-null.
                if (viewModel!!.plotFinderUrl!!.isEmpty() && viewModel!!.plotFinderUrlReceived!!.getValue() == true && viewModel!!.adInfo != null) getPlotFinderMap(
                    viewModel!!.adInfo!!
                )
                if (viewModel!!.indexesReceived!!.value == true && viewModel!!.adInfo != null) this.getTrendsAndIndexes(viewModel!!.adInfo!!)
            }
            // Owners with no quota information also reload quota, credits and the story detail.
            if (viewModel!!.getQuotaInfo() === null && viewModel!!.isMyProperty) {
                this.getProductsQuotaAndCredits()
                this.getStoryAdDetail()
            }
        } else {
            // When still offline, the snackbar appears after 800 ms through
            // onNetworkConnectionChangedAfterDelay.
            Handler().postDelayed({ onNetworkConnectionChangedAfterDelay(this@PropertyDetailActivityRevision2) }, 800)
        }
    }

    override fun onObserve(event: ViewModelEventsEnum, context: Any?) {
        super.onObserve(event, context)
    }

    override fun onResume() {
        super.onResume()
        closingTransitionFromFilter()
    }

    override fun onStop() {
        // On Android 10+ the instance state is saved explicitly while the activity is not finishing
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isFinishing) {
            Instrumentation().callActivityOnSaveInstanceState(this, Bundle())
        }
        super.onStop()
    }

    override fun onPhoneClick(propertyInfo: AdInfo) {
        val pne = PageNamesEnum.PAGE_OFFER_DETAIL
        // The listing is marked as contacted and recorded as a unique call lead before the hook
        // runs; adInfo must be non-null.
        viewModel!!.updatePropertyViewedStatusToContacted(viewModel!!.adInfo!!.externalID)
        viewModel!!.addPropertyForUniqueLead(viewModel!!.adInfo, LeadButtonsEnum.CALL, pne)
        onPhoneClicked(propertyInfo, mSearchQueryModel, pne)
    }

    override fun onPhoneView(propertyInfo: AdInfo) {
        // When this resource flag is set, the phone screen opens instead of the in-page handling;
        // otherwise the hook runs, phone metrics are sent and the interaction is tracked.
        if (resources.getBoolean(R.bool.is_angi_api_enabled)) {
            if (viewModel?.adInfo != null)
                openPhoneScreen(MetricEntityEnum.PHONE)
        } else {
            val pne = PageNamesEnum.PAGE_OFFER_DETAIL
            onPhoneViewed(propertyInfo, mSearchQueryModel, pne)
            viewModel?.ingestMetrics(viewModel?.adInfo!!, MetricEntityEnum.PHONE, MetricSourceEnum.DETAIL, DateUtils.getUTCDate(), null)
            viewModel?.trackPropertyInteractionForRecommendation()
        }
    }

    protected fun onReadFullDescriptionClicked() {
        viewModel?.logReadFullDescriptionClickEvent(viewModel?.adInfo, viewModel!!.isMyProperty)
        openPropertyDescriptionBottomSheet(viewModel.adInfo!!)
    }

    override fun onSMSClick(propertyInfo: AdInfo) {
        if (resources.getBoolean(R.bool.is_angi_api_enabled)) {
            if (viewModel?.adInfo != null)
                openPhoneScreen(MetricEntityEnum.SMS)
        } else {
            // listingContactManager and communicationManager must be set, because both are read
            // with !!.
            val numbersForSMS = listingContactManager!!.getNumbersForSMS(this, viewModel?.adInfo?.listingContactResponseModel)
            val metaDataText = viewModel?.adInfo?.getSMSText(this, false, viewModel!!.baseStringResourceFormatter)
            val title = getString(R.string.STR_SMS_OPTIONS)
            val dialogTitleModel = CommunicationHelper.getDialogTitleModel(title, viewModel!!.adInfo, viewModel!!.baseStringResourceFormatter)
            communicationManager!!.processSMS(this, numbersForSMS, metaDataText, dialogTitleModel, object : SMSListener {
                override fun smsClickCallBackListener() {
                    try {
                        onSmsClicked(propertyInfo, mSearchQueryModel)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun smsViewCallBackListener() {
                    try {
                        viewModel!!.updatePropertyViewedStatusToContacted(viewModel!!.adInfo!!.externalID)
                        onSmsViewed(propertyInfo, mSearchQueryModel)
                        viewModel?.trackPropertyInteractionForRecommendation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
            // Metrics and the unique lead are recorded as soon as the SMS options are requested,
            // before either callback fires.
            viewModel?.ingestMetrics(viewModel?.adInfo!!, MetricEntityEnum.SMS, MetricSourceEnum.DETAIL, DateUtils.getUTCDate(), null)
            viewModel!!.addPropertyForUniqueLead(viewModel!!.adInfo, LeadButtonsEnum.SMS, PageNamesEnum.PAGE_OFFER_DETAIL)
        }
    }

    //     Whatsapp button on click
    override fun onWhatsappButtonClick(propertyInfo: AdInfo) {
        if (resources.getBoolean(R.bool.is_angi_api_enabled)) {
            if (viewModel?.adInfo != null)
                openPhoneScreen(MetricEntityEnum.WHATSAPP)
        } else {
            // Marked as contacted up front on this path.
            viewModel!!.updatePropertyViewedStatusToContacted(viewModel!!.adInfo!!.externalID)

            // The confirmation path needs both the resource flag and the remote-config switch;
            // either one off sends the plain SMS text straight away.
            if (resources.getBoolean(R.bool.whatsapp_lead_confirmation)
                && viewModel?.firebaseRemoteConfig()?.getBoolean("enable_whatsapp_lead") == true
            ) {
                if (resources.getBoolean(R.bool.is_consistent_loader_enabled)) showProgress()

                // The observer first calls invalidateIngestMetricsLiveData and ends any progress,
                // then takes the trace id from "trace_id" in the first element of a non-empty JSON
                // array.
                viewModel?.ingestMetricsLiveData?.observe(this@PropertyDetailActivityRevision2, Observer { json ->
                    viewModel!!.invalidateIngestMetricsLiveData(this)
                    hideProgress()
                    if (json is JsonArray && !json.isEmpty) {
                        val jsonObject = json.get(0).asJsonObject
                        if (jsonObject != null && jsonObject.has("trace_id"))
                            strTraceID = jsonObject["trace_id"].asString
                    }

                    // With no trace id, the plain SMS text is sent instead.
                    if (!TextUtils.isEmpty(strTraceID))
                        // The inquiry message is formatted from the share base URL, the listing's
                        // external id and the trace id.
                        strTextBody = String.format(
                            getString(R.string.whatsapp_lead_inquiry_msg),
                            Configuration.PROPERTY_SHARE_BASE_URL,
                            viewModel?.adInfo?.externalID,
                            strTraceID
                        )
                    else
                        strTextBody = viewModel?.adInfo?.getSMSText(this@PropertyDetailActivityRevision2, viewModel?.firebaseRemoteConfig()?.getBoolean("enable_whatsapp_lead") == true, viewModel!!.baseStringResourceFormatter)
                    communicationManager?.initiateWhatsApp(applicationContext, listingContactManager?.getWhatsAppNumber(viewModel?.adInfo?.listingContactResponseModel), strTextBody) {
                        try {
                            // The trace id is stored on the listing once WhatsApp has been
                            // launched.
                            viewModel?.adInfo?.traceId = strTraceID
                            val pne = PageNamesEnum.PAGE_OFFER_DETAIL
                            onWhatsAppClick(propertyInfo, mSearchQueryModel, pne)
                            viewModel?.trackPropertyInteractionForRecommendation()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
            } else {
                strTextBody = viewModel?.adInfo?.getSMSText(this@PropertyDetailActivityRevision2, viewModel?.firebaseRemoteConfig()?.getBoolean("enable_whatsapp_lead") == true, viewModel!!.baseStringResourceFormatter)
                communicationManager?.initiateWhatsApp(applicationContext, listingContactManager?.getWhatsAppNumber(viewModel?.adInfo?.listingContactResponseModel), strTextBody) {
                    onWhatsappButtonClickAfterInit(this, propertyInfo)
                }
            }

            // Metrics and the unique lead are recorded on both paths, after the observer above has
            // been attached.
            viewModel?.ingestMetrics(viewModel?.adInfo!!, MetricEntityEnum.WHATSAPP, MetricSourceEnum.DETAIL, DateUtils.getUTCDate(), null)
            viewModel!!.addPropertyForUniqueLead(viewModel!!.adInfo, LeadButtonsEnum.WHATS_APP, PageNamesEnum.PAGE_OFFER_DETAIL)
        }
    }
    private var reportPropertyBottomSheet: ReportPropertyBottomSheet? = null
    private lateinit var mediaCountText: AppCompatTextView
    /**
     * One-shot flag for positionChangedListener.
     */
    private var loaded = false

    fun openFilterSearchActivity(agencySearchQueryModel: PropertySearchQueryModel) {
        FilterSearchActivity.open(this,
            agencySearchQueryModel,
            true,
            true,
            true,
            null,
            ClassNameEnum.PROPERTY_DETAIL_ACTIVITY_REVISION_2.className,
            false,
            FlowTypeEnum.FLOW_TYPE_LISTING.value,
            getFilterSearchClass()
        )
    }

    /**
     * The listing is converted once and shared by both branches.
     */
    open fun openImageSliderActivity(adapterPosition: Int, isPlayVideo: Boolean) {
        val propertyDetailInfo = PropertyInfoParser.parseUIModelToPropertyInfo(
            viewModel.adInfo,
            this,
            viewModel.preferenceHandler
        )
        // With no photos or videos, a map opens instead, and only for property types with a map
        // pin; otherwise the tap does nothing.
        if (propertyDetailInfo.photoCount + propertyDetailInfo.videoCount == 0) {
            if (viewModel.mapBoxStaticImageGenerator.isShowPinOnMap(
                    propertyDetailInfo.propertyTypeInfo,
                    this@PropertyDetailActivityRevision2
                )
            ) {
                MapBoxActivity.open(
                    this,
                    propertyDetailInfo.geography,
                    getString(R.string.LOCATION),
                    false,
                    getString(R.string.STR_PROPERTY_LOCATION),
                    getString(
                        R.string.STR_DRAG_MESSAGE
                    )
                )
            }
            return
        }
        val intent = Intent(this, getImageSliderClass())
        intent.putExtra("property_info", propertyDetailInfo)
        intent.putExtra("AdapterPosition", adapterPosition)
        intent.putExtra("play_video", isPlayVideo)

        // Owner screens hide the lead buttons in the slider and set the other image-loading flag.
        val isCommonPropertyViewEnum: Boolean =
            (mPreviousScreen == ClassNameEnum.MY_PROPERTIES_FRAGMENT.className || mPreviousScreen == ClassNameEnum.MY_PROPERTIES_FRAGMENT_LEGACY.className
                    || mPreviousScreen == ClassNameEnum.AD_MANAGEMENT_FRAGMENT.className)
        intent.putExtra("is-show-lead-buttons", !isCommonPropertyViewEnum)
        intent.putExtra("is-load-toblerone-images", isCommonPropertyViewEnum)
        intent.putExtra("property-search-query-model",mSearchQueryModel)


        propertyDetailInfo.photos?.let {
            intent.putParcelableArrayListExtra("images", propertyDetailInfo.photos as ArrayList<Image?>)
        }
        val videoModels = propertyDetailInfo.getVideos(VideoModel.VideHostEnum.otherViewEnums)
        val panoramaModels = propertyDetailInfo.panoramas
        intent.putParcelableArrayListExtra("videos", videoModels)
        intent.putParcelableArrayListExtra("virtual_tours", panoramaModels)
        // Photos, videos and panoramas are passed along; request code 100 is not handled in
        // onActivityResult.
        startActivityForResult(intent, 100)
    }

    /**
     * Without a logged-in user, login starts with 106, and onActivityResult opens the sheet again
     * afterward.
     */
    protected fun openReportPropertyBottomSheet() {
        // Redirect user to login
        if (viewModel.userManager.userId == null) {
            startLoginFlow(106)
            return
        }

        val reportsList = resources.getStringArray(R.array.report_property_options).toList()

        // The sheet gets the listing id, the user's name and email, and the report options from
        // resources; its result goes to reportPropertyListing.
        reportPropertyBottomSheet =
            ReportPropertyBottomSheet(viewModel.adInfo!!.propertyId, viewModel.userManager.name, viewModel.userManager.email,
                null, reportsList, false,
                { response, apiResponse, description, selectedOption ->
                    reportPropertyListing(response, apiResponse, description, selectedOption)
                }
            )
        reportPropertyBottomSheet?.show(supportFragmentManager, "Property Stats")
    }

    /**
     * The change is optimistic: the ad's favourite flag and the icon change before the response
     * arrives.
     */
    protected open fun performPropertyFavoriteAction(isFavorite: Boolean) {
        if (viewModel.adInfo != null) {
            viewModel.adInfo?.setFavourite(isFavorite)
            // A null externalID is sent as "".
            viewModel.toggleFavorite(viewModel.adInfo?.externalID ?: "", isFavorite)
            .observe(this) {
                when (it) {
                    is ApiSuccess -> {
                        val isSuccess = it.data

                        // Only ApiSuccess with data true runs the success actions; success with
                        // false or null keeps the optimistic state and shows nothing.
                        if (isSuccess == true) {
                            onFavoriteActionSuccess(
                                viewModel.adInfo!!,
                                mSearchQueryModel,
                                isFavorite
                            )
                        }
                    }

                    is ApiError -> {
                        // Only no-internet and request failure give feedback; every ApiError,
                        // including others, reverts the flag and redraws the icon.
                        if (it.error === ErrorResponseEnum.NO_INTERNET_CONNECTION) noInternetError() else if (it.error === ErrorResponseEnum.API_REQUEST_FAILURE) {
                            AppAlerts.showSnackBarWithoutAction(
                                clContent,
                                this,
                                getString(it.error.getMessageDetails()),
                                R.color.red,
                                Gravity.BOTTOM
                            )
                        }
                        // Undo changes
                        viewModel.adInfo?.setFavourite(!isFavorite)
                        favButton?.clearColorFilter()

                        if (viewModel.showGroupedIcons()){
                            favButton?.setImageResource(
                                if (viewModel.adInfo!!.isFavourite()) R.drawable.ic_fav_group
                                else R.drawable.ic_heart_filled_grey
                            )
                        } else {
                            favButton?.setImageResource(
                                if (viewModel.adInfo!!.isFavourite()) R.drawable.ic_fav_group
                                else R.drawable.ic_heart_filled_grey
                            )
                        }
                    }
                    else -> {}
                }
            }

            // Runs synchronously right after the request starts, so the icon shows the new state
            // at once.
            favButton?.clearColorFilter()

            if (viewModel.showGroupedIcons()){
                favButton?.setImageResource(
                    if (viewModel.adInfo!!.isFavourite()) R.drawable.ic_fav_group
                    else R.drawable.ic_heart_filled_grey
                )
            } else {
                favButton?.setImageResource(
                    if (viewModel.adInfo!!.isFavourite()) R.drawable.ic_fav_group
                    else R.drawable.ic_heart_filled_grey
                )
            }
        }
    }

    // Updates the media counter and, on the first call, shows it and hides the app bar progress
    fun positionChangedListener(position: Int) {
        // position is zero-based, so it is shown plus one: position 0 with mediaCount 6 fills the
        // string with 1 and 6.
        mediaCountText.text = getString(R.string.MEDIA_COUNT_DETAIL, position + 1, mediaCount)

        if (!loaded) {
            loaded = true
            clMediaCount.visibility = View.VISIBLE
            appBarProgress.visibility = View.GONE
        }
    }

    /**
     * The same trace-id flow as the confirmation path of onWhatsappButtonClick, but it always
     * runs, with the body built from the typed message; adInfo must be non-null.
     */
    protected fun quickWhatsAppCall(message: String) {
        viewModel.updatePropertyViewedStatusToContacted((viewModel as DetailActivityViewModelBase).adInfo!!.externalID)
        if (resources.getBoolean(R.bool.is_consistent_loader_enabled)) {
            showProgress()
        }
        (viewModel as DetailActivityViewModelBase).ingestMetricsLiveData.observe(
            this
        ) {
            (viewModel as DetailActivityViewModelBase).invalidateIngestMetricsLiveData(
                this
            )
            hideProgress()
            if (it != null && it is JsonArray && !it.isEmpty) {
                val obj = it[0].asJsonObject
                if (obj != null && obj.has("trace_id")) {
                    strTraceID = obj["trace_id"].asString
                }
            }
            // The custom message body is built from the typed message, with or without a trace id.
            strTextBody = viewModel.adInfo!!.getCustomSMSText(applicationContext, message)
            // Without a communication manager nothing is launched. Without a contact manager,
            // WhatsApp is launched with a null number.
            if (communicationManager != null) {
                communicationManager!!.initiateWhatsApp(
                    applicationContext,
                    if (listingContactManager != null) {
                        listingContactManager!!.getWhatsAppNumber(
                            viewModel.adInfo?.listingContactResponseModel
                        )
                    } else null,
                    strTextBody
                ) {
                    try {
                        viewModel.adInfo?.setTraceId(strTraceID)
                        val pageNames =
                            PageNamesEnum.PAGE_OFFER_DETAIL
                        this.onWhatsAppClick(
                            viewModel.adInfo!!,
                            mSearchQueryModel, pageNames
                        )
                        viewModel.trackPropertyInteractionForRecommendation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Sent after the observer above has been attached.
        viewModel.ingestMetrics(
            viewModel.adInfo!!,
            MetricEntityEnum.WHATSAPP,
            MetricSourceEnum.DETAIL,
            DateUtils.getUTCDate(),
            null
        )
    }

    /**
     * Removes the first item of the given type, if there is one.
     */
    protected fun removeView(type: PropertyDetailViewEnumRevision2) {
        if (propertyDetailItems.any {
                it.pageType == type
            }) {
            val index = propertyDetailItems.indexOfFirst {
                it.pageType == type
            }
            propertyDetailItems.removeAt(index)
        }

    }

    protected fun setActionType(actionType: String) {
        this.actionType = actionType
    }

    protected fun setAgencyContactPerson(agencyContactPerson: String?) {
        this.agencyContactPerson = agencyContactPerson
    }

    protected fun setAgencySearchQueryModel(agencySearchQueryModel: PropertySearchQueryModel?) {
        this.agencySearchQueryModel = agencySearchQueryModel
    }

    fun setAmenitiesBottomSheet(amenitiesBottomSheet: AmenitiesBottomSheet<*>?) {
        this.amenitiesBottomSheet = amenitiesBottomSheet
    }

    protected fun setAppBar(appBar: AppBarLayout) {
        this.appBar = appBar
    }

    fun setAppBarProgress(appBarProgress: ProgressBar) {
        this.appBarProgress = appBarProgress
    }

    fun setAreaUnit(areaUnit: AreaUnitInfo?) {
        this.areaUnit = areaUnit
    }

    protected fun setCallLottie(callLottie: LottieAnimationView?) {
        this.callLottie = callLottie
    }

    protected fun setCallLottieIcon(callLottieIcon: ImageView?) {
        this.callLottieIcon = callLottieIcon
    }

    protected fun setCallLottieText(callLottieText: AppCompatTextView?) {
        this.callLottieText = callLottieText
    }

    protected fun setChipsAdapter(chipsAdapter: DetailChipsBarAdapter) {
        this.chipsAdapter = chipsAdapter
    }
    private lateinit var tbArea: AppCompatTextView
    private lateinit var tbBed: AppCompatTextView
    private lateinit var tbBath: AppCompatTextView
    private lateinit var toolbarImageView: AppCompatImageView
    private lateinit var price: AppCompatTextView

    /**
     * Reads the listing and id from the activity's intent again; an id stub is built only when no
     * listing was passed.
     */
    fun setDataForSearchById() {
        (viewModel as DetailActivityViewModelBase).adInfo =
            intent.getParcelableExtra("propertyInfo")
        setPropertyExternalId(intent.getStringExtra("propertyId"))
    }

    /**
     * A deep link renders the toolbar texts, price and trends here for the first time; the agency
     * section is added only for an agency object, not for a contact person alone.
     */
    protected open fun setDetailResponseOnRecycler(adInfo: AdInfo) {
        if (isFromDeeplink) {
            setToolbarSubHeadingText()
            setPriceText(
                adInfo, mSearchQueryModel,
                viewModel as DetailActivityViewModelBase
            )
            getDetailScreenData(adInfo)
            if (adInfo.agency != null) {
                propertyDetailListAdapter?.addAgencyInfo(adInfo)
            }
        }
        // Every path refreshes the details section and reloads the slider data.
        propertyDetailListAdapter?.addPropertyDetails(adInfo, false, false)
        loadSwipeAblePhotoSliderData(adInfo)
    }

    /**
     * imageOptions is rebuilt on every call and must exist before setToolBarImage clones it. The
     * slider adapter is created once; later calls only replace its transition callback.
     */
    protected fun setImagesAdapter(adInfo: AdInfo) {
        val videos = adInfo.coverVideo
        imageOptions = RequestOptions()
            .error(R.drawable.no_image_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        if (swipeAbleImagesAdapter == null) {
            swipeAbleImagesAdapter = SwipeAbleImagesAdapterRevision2(
                adInfo,
                imageOptions,
                videoModels,
                videos,
                adInfo.photos,
                coverPhoto,
                object : SwipeAbleImagesAdapterRevision2.OnImageClickListener {
                    // A failed cover recounts the media when there is more than one item;
                    // otherwise the indicator is hidden.
                    override fun onCoverImageFailed() {
                        if (mediaCount > 1) {
                            this@PropertyDetailActivityRevision2.updateMediaCount()
                        } else {
                            indicator.visibility = View.GONE
                            indicatorBackground.visibility = View.GONE
                        }
                    }

                    override fun onCoverImageSuccess(isVideo: Boolean) {
                        this@PropertyDetailActivityRevision2.updateMediaCount()
                    }

                    // Any tap opens the slider at position 0; the image-click event needs a
                    // purposeId and uses the search model's city, or "".
                    override fun onImageClicked(imageUrl: Int, view: View) {
                        openImageSliderActivity(0, false)
                        adInfo.purposeId?.let {
                            postImageClickedEvent(
                                mSearchQueryModel?.selectedCity?.cityTitleLang1 ?: "",
                                it
                            )
                        }
                    }
                })
        }
        swipeAbleImagesAdapter?.setCallBackListener(object : SwipeAbleImagesAdapterRevision2.SwipeablePhotoCallBack {
            override fun readyForTransition() {
                // Resumes the enter transition once the slider reports it is ready.
                startPostponedEnterTransition()
            }
        })
    }

    /**
     * Public listings get visible, wired lead buttons in revision-2 mode, with buttons shown
     * according to the WhatsApp remote-config switch; owners get none.
     */
    protected open fun setLeadsButtonBinding(adInfo: AdInfo?) {
        //set the lead button action
        if (!(viewModel as DetailActivityViewModelBase).isMyProperty) {
            leadButtonsView?.visibility = View.VISIBLE
            leadButtonsView?.setLeadsViewListenerRevision2(this)
            leadButtonsView?.setRevision2(true)
            leadButtonsView?.setStringResourceFormatter((viewModel as DetailActivityViewModelBase).baseStringResourceFormatter)
            leadButtonsView?.setAdInfo(adInfo)
            leadButtonsView?.updateButtonVisibility((viewModel as DetailActivityViewModelBase).firebaseRemoteConfig().getBoolean("enable_whatsapp_lead"))
        } else {
            leadButtonsView?.visibility = View.GONE
        }
    }

    protected fun setPriceText(
        propertyInfo: AdInfo, model: PropertySearchQueryModel?,
        viewModel: DetailActivityViewModelBase
    ) {
        val priceText = viewModel.getPriceFullText(
            this, propertyInfo,
            getSelectedCurrencyUnit(
                model, viewModel
            )
        )
        price.text = priceText
    }

    /**
     * Builds the stub only when no listing was passed and the id is non-empty. The stub carries
     * just the external id, the search flag turns on and the blank view shows. Any other input
     * turns the flag off, even if an earlier call had turned it on.
     */
    protected fun setPropertyExternalId(propertyId: String?) {
        if ((viewModel as DetailActivityViewModelBase).adInfo == null && !TextUtils.isEmpty(propertyId)) {
            isSearchingPropertyById = true
            (viewModel as DetailActivityViewModelBase).adInfo = AdInfo()
            (viewModel as DetailActivityViewModelBase).adInfo?.externalID = propertyId
            showBlankView(true)
        } else {
            isSearchingPropertyById = false
        }
    }

    /**
     * Full first render of the header, chips and sections from a listing; null does nothing.
     */
    protected open fun setPropertyInfoOnViews(propertyInfo: AdInfo?) {
        if (propertyInfo == null) return
        if(favButton != null) {
            favButton.setImageResource(
                if (propertyInfo.isFavourite())
                    R.drawable.ic_fav_group
                else
                    R.drawable.ic_heart_filled_grey
            )
        }
        collapsingToolbar.visibility = View.VISIBLE
        // Slider data loads before the adapter is built, because getImagesList sets coverPhoto,
        // which the adapter's constructor receives.
        loadSwipeAblePhotoSliderData(propertyInfo)
        setImagesAdapter(propertyInfo)
        setRecyclerImageView()
        // Chips exist only for public listings.
        if (!(viewModel as DetailActivityViewModelBase).isMyProperty) {
            addChipsLists()
        }
        // The unit is resolved before the sections and the subheading, which read areaUnit.
        initAreaUnitInfo()
        addViewsOnRecyclerView(propertyInfo)
        setPriceText(
            propertyInfo, mSearchQueryModel,
            viewModel as DetailActivityViewModelBase
        )
        setToolbarSubHeadingText()
        updateMediaCount()
    }

    /**
     * Counterpart of setPropertyExternalId for a slug: the stub carries only the slug, and a
     * passed listing or empty slug turns the search flag off.
     */
    protected fun setPropertySlug(propertySlug: String) {
        if ((viewModel as DetailActivityViewModelBase).adInfo != null || TextUtils.isEmpty(propertySlug)) {
            isSearchingPropertyById = false
        } else {
            isSearchingPropertyById = true
            (viewModel as DetailActivityViewModelBase).adInfo = AdInfo()
            (viewModel as DetailActivityViewModelBase).adInfo?.propertySlug = propertySlug
            showBlankView(true)
        }
    }

    /**
     * Binds the slider to its adapter, the snap helper and the page indicator.
     */
    protected fun setRecyclerImageView() {
        rvImages.setHasFixedSize(true)
        rvImages.adapter = swipeAbleImagesAdapter
        snapHelper.attachToRecyclerView(rvImages)
        indicator.attachToRecyclerView(rvImages)
        // Each snapped page updates the media counter, only when media exist, and reloads the
        // collapsed-toolbar thumbnail.
        rvImages.addOnScrollListener(
            SnapOnScrollListener(
                snapHelper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
                object : OnSnapPositionChangeListener {
                    override fun onSnapPositionChange(position: Int) {
                        if (mediaCount > 0)
                        positionChangedListener(position)
                        this@PropertyDetailActivityRevision2.setToolBarImage()
                    }
                }))
    }

    //Status Bar Changes
    fun setStatusBarColor(color: Int) {
        // The colour applies only when the view model allows dynamic status bar colours.
        if((viewModel as DetailActivityViewModelBase).isStatusBarColorDynamic()) {
            window.statusBarColor = color
        }
    }

    /**
     * Loads the slider's current image into the toolbar thumbnail at 500x500, centre-cropped with
     * corners rounded by 50 px; with no adapter, the URL is "".
     */
    fun setToolBarImage() {
        val currentImageUrl = swipeAbleImagesAdapter?.getCurrentImageUrl() ?: ""
        val f = imageOptions.clone()
            .override(500, 500)
            .transform(CenterCrop(), RoundedCorners(50))
        setImageView(toolbarImageView, currentImageUrl, f)
    }

    protected fun setToolbarSubHeadingText() {
        tbArea // throws if the area view has not been bound yet
        val adInfo = (viewModel as DetailActivityViewModelBase).adInfo
        // Without an area, none of the three subheading fields change.
        if (adInfo?.area != null) {
            val areaStr = getAreaValueText()
            tbArea.text = areaStr
            if (!StringUtils.isEmpty(getBedsValueText())) {
                tbBed.text = getBedsValueText()
                tbBed.visibility = View.VISIBLE
            } else {
                tbBed.visibility = View.GONE
            }
            if (!StringUtils.isEmpty(getBathsValueText())) {
                tbBath.text = getBathsValueText()
                tbBath.visibility = View.VISIBLE
            } else {
                tbBath.visibility = View.GONE
            }
        }
    }
    /**
     * Horizontal offset for the owner menu, set from the menu button's end margin in right-to-left
     * layouts.
     */
    private var xOffset = 0
    /**
     * The content list's layout manager reports vertical scrolling only while this is true; it
     * starts false.
     */
    private var isRVScrollEnabled = false
    private var mediaCountImage: ImageView? = null

    /**
     * Renders only when an ad exists.
     */
    protected fun setViewBinding() {
        if (viewModel.adInfo != null) {
            setPropertyInfoOnViews(viewModel.adInfo)
            initAreaUnitInfo()
        }
    }

    open fun getContentView(): Int {
        return R.layout.activity_revision2_property_details
    }

    /**
     * Binds every lateinit view used elsewhere, so it must run before any render or listener that
     * touches them.
     */
    protected fun setupPropertyDetailList() {
        rootLayout = findViewById(R.id.root_layout_property_details_revision_2)
        rvContent = findViewById(R.id.rvContent)
        loader = findViewById(R.id.baseProgressbar)
        rvImages = findViewById(R.id.images_rv)
        appBarProgress = findViewById(R.id.appbar_progressbar)
        // The adapter is created before it is attached to the list.
        propertyDetailListAdapter = getPropertyDetailAdapter()
        val linearLayoutManager = object : LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return isRVScrollEnabled
            }
        }
        rvContent?.setLayoutManager(linearLayoutManager)
        // With no item animator, section inserts, removals and updates appear without animation.
        rvContent?.setItemAnimator(null)
        rvContent?.setAdapter(propertyDetailListAdapter)
        addRecyclerPositionChangeListener()
        indicator = findViewById(R.id.indicator)
        indicatorBackground = findViewById(R.id.indicatorBackground)
        toolbar = findViewById(R.id.toolbar)
        cancelButton = toolbar.findViewById(R.id.ib_cancel)
        shareButton = toolbar.findViewById(R.id.ib_share)
        favButton = toolbar.findViewById(R.id.cb_fav)
        btnMenu = toolbar.findViewById(R.id.btn_dots_menu)
        tvEditProperty = toolbar.findViewById(R.id.tv_edit_property)
        collapsingToolbar = findViewById(R.id.htab_collapse_toolbar)
        clContent = findViewById(R.id.cl_content)
        clMediaCount = findViewById(R.id.cl_media_count)
        mediaCountImage = findViewById(R.id.iv_media_count)
        mediaCountText = findViewById(R.id.tv_media_count)
        appBar = findViewById(R.id.appbar)
        bedBathContainer = appBar.findViewById(R.id.bed_bath_container)
        price = bedBathContainer.findViewById(R.id.title_tv_tb)
        tbArea = bedBathContainer.findViewById(R.id.tv_area_bd)
        tbBed = bedBathContainer.findViewById(R.id.tv_bed_bd)
        tbBath = bedBathContainer.findViewById(R.id.tv_bath_bd)
        toolbarImageView = bedBathContainer.findViewById(R.id.toolbar_image_view)
        ivPlaceHolder = findViewById(R.id.iv_placeholder_Gallery)

        // The top system-bar inset becomes top padding on the content root, e.g. a 24 px status
        // bar pads it by 24 px, and returning CONSUMED stops child views from receiving the
        // insets.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(android.R.id.content)
        ) { v: View?, windowInsetsCompat: WindowInsetsCompat ->
            val insets = windowInsetsCompat.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )

            // Apply the top system bar inset as padding to the view
            v?.setPadding(0, insets.top, 0, 0)

            WindowInsetsCompat.CONSUMED
        }

        // Runs last, because its listeners need the toolbar buttons and the app bar bound above.
        initToolbarClickListener()
    }

    open fun shareProperty(view: View?) {
        // Owners share a URL built from their ad; public listings use the view model's own URL.
        val propertyShareUrl = if (viewModel.isMyProperty) {
            viewModel.getSharePropertyUrl(viewModel.adInfo!!)
        } else {
            viewModel.getSharePropertyUrl(applicationContext)
        }
        val propertyShareText = viewModel.getSharePropertyText(applicationContext)
        val propertyTitle = getString(R.string.STR_SHARE_MSG_TITLE, viewModel.adInfo?.externalID ?: "")
        val i = Intent()
        i.setAction(Intent.ACTION_SEND)
        // trimIndent removes the shared indentation, leaving the text, a blank line and the URL.
        i.putExtra(Intent.EXTRA_TEXT, """
     $propertyShareText
     
     $propertyShareUrl
     """.trimIndent())
        i.putExtra(Intent.EXTRA_SUBJECT, propertyTitle)
        i.putExtra(Intent.EXTRA_TITLE, propertyTitle)
        i.setType("text/plain")
        startActivity(Intent.createChooser(i, propertyTitle))
    }

    /**
     * Shows a badge explanation using a custom layout.
     */
    fun showAlertDialog(icon: Int, titleText: String, description: Int) {
        val alertDialog = AlertDialog.Builder(this)
        val dialogView = layoutInflater.inflate(R.layout.alert_dialog_verified_property, null)

        // Get references to the custom layout views
        val dialogIcon = dialogView.findViewById<ImageView>(R.id.ivIcon)
        val dialogTitle = dialogView.findViewById<TextView>(R.id.tvTitle)
        val dialogDescription = dialogView.findViewById<TextView>(R.id.tvDescription)

        // Set custom data for the dialog
        dialogIcon.setImageDrawable(resources.getDrawable(icon))
        // The title is capitalized before display.
        dialogTitle.text = titleText.capitalize()
        // titleText.capitalize() uppercases only the first character of the title.
        dialogDescription.text = resources.getText(description)

        // Set the custom layout as the dialog content
        alertDialog.setView(dialogView)

        alertDialog.setCancelable(true)
        val dialog = alertDialog.create()
        dialog.setCanceledOnTouchOutside(true)
        // The transparent window background lets the layout's own shape show through; back and
        // taps outside close the dialog.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.show()
    }

    /**
     * Sets up the error view based on the supplied [ErrorResponseEnum].
     *
     * @param ere [ErrorResponseEnum]
     */
    protected fun showErrorView(ere: ErrorResponseEnum?) {
        // The error shows only when there is one and the page loads by id, slug or deep link. A
        // listing opened from a list with NO_INTERNET gets neither the blank view nor the error
        // view, and setErrorEnum only ends the progress.
        val isErrorDisplayed = ere != null && (isSearchingPropertyById || isFromDeeplink)
        showBlankView(isErrorDisplayed)
        setErrorViewVisibility(if (isErrorDisplayed) View.VISIBLE else View.GONE)
        if (ere != null) {
            setErrorEnum(ere)
        }
    }

    /**
     * Looks up the slider loader on every call and does nothing when the layout lacks it; the
     * Lottie animation runs only with the consistent-loader flag.
     */
    fun showHideLoader(value: Boolean) {
        val loaderView = findViewById<View>(R.id.image_slider_loader)
        if (loaderView != null) {
            val loader = loaderView.findViewById<View>(R.id.baseProgressbar)
            if (value) {
                loaderView.visibility = View.VISIBLE
                if (loader is LottieAnimationView && resources.getBoolean(R.bool.is_consistent_loader_enabled)) {
                    loader.playAnimation()
                }
            } else {
                loaderView.visibility = View.GONE
                if (loader is LottieAnimationView && resources.getBoolean(R.bool.is_consistent_loader_enabled)) {
                    loader.cancelAnimation()
                }
            }
        }
    }

    open fun showInternetErrorSnackBar(show: Boolean, actionId: Int, view: ViewGroup) {
        if (show) {
            // The base showSnackBar returns null, so snackBar stays null here unless a subclass
            // supplies a snackbar. Its action calls back with show false, which hides it.
            snackBar = showSnackBar(view, show, true, actionId, leadButtonsView, this, { showInternetErrorSnackBar(false, actionId, view) }, getString(R.string.no_internet_connection_found), getString(R.string.snackbar_btn_retry))
            // Only a material Snackbar is forced to stay until dismissed; a TSnackbar keeps the
            // settings showSnackBar gave it.
            if (snackBar is Snackbar) {
                (snackBar as Snackbar).setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
                (snackBar as Snackbar).show()
            }
        } else hideInternetErrorSnackbarr()
    }

    fun showMessageInSnackBar(message: String?, colorResId: Int) {
        // Chooses between the view model's consistent bottom snackbar and the coloured snack,
        // whose text colour falls back to text_color_3 when colorResId is 0.
        if (viewModel.showConstientBottomSnackBar()) {
            AppAlerts.showSnackBar(clContent, this, message, R.color.text_color_3, Gravity.BOTTOM, getString(R.string.dismiss), R.color.text_color_24, null, null)
        } else {
            AppAlerts.showSnack(clContent, this, message, getString(R.string.dismiss), if (colorResId != 0) colorResId else R.color.text_color_3, R.color.bg_color_4)
        }
    }

    fun showMyPropertyActionMenu(view: View?) {
        if(resources.getBoolean(R.bool.is_right_to_left)){
            val params = btnMenu.layoutParams
            // The menu shifts left by the menu button's end margin in right-to-left layouts;
            // left-to-right uses whatever xOffset already holds, initially 0.
            xOffset = -1 * (if (params is ViewGroup.MarginLayoutParams) params.marginEnd else 0)
        }
        OptionMenu(this, getToolbarOptionMenuList(), viewModel.adInfo!!, true).showAsDropDown(view, xOffset, 0, Gravity.BOTTOM)
    }

    open fun showRemoveFavoriteSnackBar(propertyInfo: PropertyInfo, propertyId: String, actionId: Int) {}

    protected open fun startLoginFlow(actionId: Int) {}

    /**
     * Reconciles the counter and indicator with the media actually shown.
     */
    fun updateMediaCount() {
        // Offline, or when coming from the story screen, the count comes from the ad's photo and
        // video counts instead of the loaded lists.
        if (!viewModel.isConnectedToInternet() || ClassNameEnum.STORY_AD_DETAIL_ACTIVITY.className.equals(mPreviousScreen)) {
            mediaCount = viewModel.adInfo!!.photoCount + viewModel.adInfo!!.videoCount
        }
        // With no media and no cover, the placeholder shows. With a cover, the slider shows, and
        // the indicator hides only when the video list is empty.
        if (mediaCount == 0) {
            if (TextUtils.isEmpty(coverPhoto)) {
                setPlaceHolderImage(true)
                indicator.visibility = View.GONE
                indicatorBackground.visibility = View.GONE
            } else {
                setPlaceHolderImage(false)
                if (videoModels != null && videoModels?.size == 0) {
                    indicator.visibility = View.GONE
                    indicatorBackground.visibility = View.GONE
                }
            }
        } else if (mediaCount == 1) {
            // A single item never needs the page indicator.
            indicator.visibility = View.GONE
            indicatorBackground.visibility = View.GONE
            if (TextUtils.isEmpty(coverPhoto)) {
                if (videoModels != null && videoModels?.size == 1 && mediaCount == 1) {
                    setPlaceHolderImage(false)
                    indicator.visibility = View.GONE
                    indicatorBackground.visibility = View.GONE
                }
            }
        } else {
            if (TextUtils.isEmpty(coverPhoto)) {
                if (videoModels != null && videoModels?.size == 1 && mediaCount == 1) {
                    setPlaceHolderImage(false)
                    indicator.visibility = View.GONE
                    indicatorBackground.visibility = View.GONE
                }
            }
        }
        // Offline, the indicator is always hidden and the count is taken from the ad again.
        if (!viewModel.isConnectedToInternet()) {
            indicatorBackground.visibility = View.GONE
            indicator.visibility = View.GONE
            mediaCount = viewModel.adInfo!!.photoCount + viewModel.adInfo!!.videoCount
        }
        // The story screen never shows the placeholder image.
        if (ClassNameEnum.STORY_AD_DETAIL_ACTIVITY.className.equals(mPreviousScreen)) {
            ivPlaceHolder.visibility = View.GONE
        }
    }

    /**
     * Recorded for the caller in onBackPressed's result.
     */
    fun updatePropertyAction() {
        actionPerformed = "propertyVisibilityChanged"
    }

    /**
     * This no-argument override does nothing; the screen uses updateStatusBarColor(isLight)
     * instead.
     */
    override fun updateStatusBarColor() {}

    open fun onLeadActionClick(actionId: Int, position: Int, revisionType: String?, message: String?) {
        // The scrim is hidden, the app bar expands and the list jumps to position before the
        // calling hours open.
        animateCollapsingToolbarLayout(false)
        appBar!!.setExpanded(true, true)
        val recyclerView: RecyclerView? = findViewById(R.id.rvContent)
        recyclerView!!.scrollToPosition(position)

        // Open the calling hours after a short delay
        Thread {
            // A background thread sleeps 500 ms, then opens the calling hours on the UI thread;
            // revisionType and adInfo must be non-null by then, and any exception is reported to
            // Crashlytics.
            try {
                Thread.sleep(500)
                runOnUiThread {
                    openCallingHours(
                        viewModel!!.adInfo!!.externalID,
                        revisionType!!
                    )
                }
            } catch (e: Exception) {
                CrashlyticsLogger.sendExceptionToOldCrashlytics(javaClass.simpleName, e)
            }
        }.start()
    }

    /**
     * The floating call button is not clickable by default.
     */
    open fun isFloatingCallButtonClickable(): Boolean {
        return false
    }
    /**
     * Retry counter for failures of request 656633, capped at three.
     */
    private var noOfCreditCalls = 0
    private var descriptionText: String? = null

    /**
     * The toolbar becomes the action bar with no up arrow or title; button visibility then follows
     * the mode.
     */
    private fun setToolbar() {
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        setToolbarViewsVisibility()
    }

    /**
     * Every view model event hides the slider loader first; the rest depends on the event and the
     * request code.
     */
    override fun onObserve(event: ViewModelEventsEnum, requestCode: Int, payload: Any?) {
        super.onObserve(event, requestCode, payload)
        showHideLoader(false)
        when (event) {
            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                noInternetError()
                viewModel.setAdInfoLiveData(Resource.errorNoInternet(""))
            }
            ViewModelEventsEnum.ON_API_CALL_START -> when (requestCode) {
                // Request 6 shows the app bar progress. The full-screen progress and hidden
                // content apply only to id, slug or deep-link loads, because a passed listing is
                // already rendered.
                6 -> {
                    appBarProgress?.visibility = View.VISIBLE
                    if (!isFromDeeplink && !isSearchingPropertyById) return
                    showProgress()
                    clContent?.visibility = View.GONE
                    llLeadsButtons ?: return
                    llLeadsButtons!!.visibility = View.GONE
                }
                37 -> {
                    addQuotaAvailabilityViewHolder(true)
                    addQuotaAvailabilityViewHolderCompose(true)
                }
                // Start and stop of request 23232 add or refresh the upgrade-credits section with
                // its loading flag on, then off.
                23232 -> propertyDetailListAdapter?.addUpdateUpgradeCreditsView(
                    viewModel.adInfo!!,
                    mSearchQueryModel,
                    true,
                    actionType
                )
                100301 -> {
                    addQuotaAvailabilityViewHolder(true)
                    addQuotaAvailabilityViewHolderCompose(true)
                }
            }
            ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> when (requestCode) {
                // A failure of request 6 publishes the error and restores the content and lead
                // buttons, so the rendered listing stays usable.
                6 -> {
                    viewModel.setAdInfoLiveData(Resource.error(""))
                    showInternetFeedBackMessage = false
                    isDetailHitFailed = true
                    appBarProgress?.visibility = View.GONE
                    hideProgress()
                    clContent?.visibility = View.VISIBLE
                    llLeadsButtons ?: return
                    llLeadsButtons!!.visibility = View.VISIBLE
                }

                37 -> {
                    showSnackBar(clContent, false, false, Gravity.BOTTOM, leadButtonsView, this, null, getString(ErrorResponseEnum.API_REQUEST_FAILURE.getMessageDetails()), getString(R.string.STR_OK))
                    addQuotaAvailabilityViewHolder(false)
                    addQuotaAvailabilityViewHolderCompose(false)
                }
                100301 -> {
                    showSnackBar(clContent, false, false, Gravity.BOTTOM, leadButtonsView, this, null, payload.toString(), getString(R.string.STR_OK))
                    viewModel.logPostToZameenEvent(viewModel.adInfo, "failure")
                    addQuotaAvailabilityViewHolder(false)
                    addQuotaAvailabilityViewHolderCompose(false)
                }
                // Failures of requests 8 and 2925 still set their received flags to true, so the
                // trends and plot-finder flags settle.
                8 -> viewModel.indexesReceived.postValue(true)
                17 -> propertyDetailListAdapter?.showPriceTrendsError()
                23 -> propertyDetailListAdapter?.showRecommendedError()
                2925 -> viewModel.plotFinderUrlReceived.postValue(true)
                45664, 32, 33 -> AppAlerts.showSnackBarWithoutAction(
                    clContent,
                    this,
                    getString(ErrorResponseEnum.API_REQUEST_FAILURE.getMessageDetails()),
                    R.color.red,
                    Gravity.BOTTOM
                )
                14 -> showSnackBar(
                    clContent,
                    false,
                    false,
                    Gravity.BOTTOM,
                    leadButtonsView,
                    this,
                    null,
                    payload.toString(),
                    getString(R.string.STR_OK)
                )
                31231 -> showSnackBar(
                    clContent,
                    false,
                    false,
                    Gravity.BOTTOM,
                    leadButtonsView,
                    this,
                    null,
                    payload.toString(),
                    getString(R.string.STR_OK)
                )
                2924 -> if (payload is String) {
                    // The server message is matched by substring to pick the duplicate,
                    // daily-limit or generic text; the raw payload is logged with the report
                    // event.
                    val eventMessage = if (payload.contains("Ad already reported")) {
                        getString(R.string.report_listing_duplicate)
                    } else if (payload.contains("Too many reports today")) {
                        getString(R.string.report_listing_limit)
                    } else {
                        getString(R.string.str_too_many_request)
                    }
                    showSnackBar(clContent, false, false, Gravity.BOTTOM, leadButtonsView, this, null, eventMessage, getString(R.string.dismiss))
                    viewModel.reportPropertySubmitEvent(payload, null, descriptionText, viewModel.adInfo)
                }
                656633 -> {
                    // Retry at most three times, and only for the user's own property
                    if (noOfCreditCalls < 3 && viewModel.isMyProperty) {
                        noOfCreditCalls++
                        Handler().postDelayed({
                            addQuotaAvailabilityViewHolder(true)
                            addQuotaAvailabilityViewHolderCompose(true)
                        }, 2000)
                    }
                }
                2 -> {
                    viewModel.logUpgradeAdSuccessEvent(viewModel.adInfo, GADataLayerEnums.API_FAILED_RESPONSE.getValue(), FirebaseEventsEnums.EVENT_HOT_AD)
                }
                1 -> {
                    viewModel.logUpgradeAdSuccessEvent(viewModel.adInfo, GADataLayerEnums.API_FAILED_RESPONSE.getValue(), FirebaseEventsEnums.EVENT_SUPER_HOT_AD)
                }
                0 -> {
                    viewModel.logUpgradeAdSuccessEvent(viewModel.adInfo, GADataLayerEnums.API_FAILED_RESPONSE.getValue(), FirebaseEventsEnums.EVENT_REFRESH_AD)
                }
                else -> {
                }
            }
            ViewModelEventsEnum.ON_API_CALL_STOP -> when (requestCode) {
                6 -> appBarProgress?.visibility = View.GONE
                23232 -> propertyDetailListAdapter?.addUpdateUpgradeCreditsView(
                    viewModel.adInfo!!,
                    mSearchQueryModel,
                    false,
                    actionType
                )
            }
            ViewModelEventsEnum.ON_NO_DATA_RECEIVED -> when (requestCode) {
                6 -> {
                    // When request 6 returns no data, the status bar turns light after 100 ms and
                    // the "no property found" error shows.
                    rootLayout.postDelayed({ updateStatusBarColor(true) }, 100)
                    showErrorView(ErrorResponseEnum.NO_PROPERTY_FOUND)
                }
                // if the query was successful but there are no recommended properties for this property
                23 -> {
                    propertyDetailListAdapter?.removeRecommendedPropertiesView()
                    removeView(PropertyDetailViewEnumRevision2.RECOMMENDED)
                }
                else -> {
                }
            }
            else -> {
            }
        }
    }

    open fun showRemoveFavoriteSnackBar(propertyInfo: AdInfo, propertyId: String) {
    }

    protected open fun startLoginFlow(position: Int, requestCode: Int) {
    }

    fun updateStatusBarColor(isLight: Boolean) {
        if (isLight) {
            // light status bar drawn over a white background
            window.decorView.systemUiVisibility = 9472
            setStatusBarColor(-1)
        } else {
            // The dark variant clears one bit of the current flags and keeps the others.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and 0x2000.inv()
            setStatusBarColor(0)
        }
    }

    /**
     * Applies the detail start colour when dynamic colours are allowed.
     */
    fun setStatusBarColor() {
        if (viewModel.isStatusBarColorDynamic()) {
            setStatusBarColor(resources.getColor(R.color.bg_color_detail_start))
        }
    }

    /**
     * Recommended-card favourites follow the same login rule, carrying the card position.
     */
    protected open fun onPropertyFavoriteClicked(propertyId: String?, isFavorite: Boolean?, position: Int) {
        if (viewModel.userManager.getUserId() == null && !resources.getBoolean(R.bool.is_show_favourites_without_login)) {
            startLoginFlow(position, 101)
        } else {
            performPropertyFavoriteAction(isFavorite!!, position)
        }
    }

    protected open fun performPropertyFavoriteAction(isFavorite: Boolean?, position: Int) {
        // Without a recommended adapter nothing happens; position must be a valid index into
        // mRecommendedPropertiesList.
        if (recommendedAdapter == null) return

        val propertyInfo = mRecommendedPropertiesList[position]

        // Optimistic update: the card changes before the server answers.
        propertyInfo.setIsFavourite(isFavorite!!)

        recommendedAdapter?.notifyItemChanged(position)

        val favoriteResult = viewModel.toggleFavorite(propertyInfo.getExternalID(), isFavorite)
        favoriteResult.observe(this) {
            // A response that arrives after the list has been emptied is ignored.
            if (mRecommendedPropertiesList.size > 0) {
                if (it is ApiSuccess<*> && it.data as Boolean) onFavoriteActionSuccess(propertyInfo, mSearchQueryModel, isFavorite, position)
                else if (it is ApiError) {
                    if (it.error === ErrorResponseEnum.NO_INTERNET_CONNECTION) noInternetError()
                    else if (it.error === ErrorResponseEnum.API_REQUEST_FAILURE) AppAlerts.showSnackBarWithoutAction(
                        clContent,
                        this,
                        getString(it.error.getMessageDetails()),
                        R.color.red,
                        Gravity.BOTTOM
                    )
                    // Every ApiError reverts the card, after any message.
                    propertyInfo.setIsFavourite(!isFavorite)
                    recommendedAdapter?.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Recommended-card counterpart of the favourite success handling, using the card's own id; the
     * remove snackbar receives the card at position.
     */
    protected open fun onFavoriteActionSuccess(propertyInfo: PropertyInfo, searchQueryModel: PropertySearchQueryModel?, isFavorite: Boolean, position: Int) {
        if (isFavorite) {
            postPropertyFavoriteEvent(propertyInfo.getExternalID())
            EventBus.getDefault().removeStickyEvent(PropertyUnFavoriteEvent::class.java)
            showFavoriteSnackBar()
        } else {
            // The id is taken out of any pending favorite sticky event, so the two events do not
            // contradict each other, and the unfavorite event is posted.
            EventBus.getDefault().getStickyEvent(PropertyFavoriteEvent::class.java)?.externalId?.remove(propertyInfo.getExternalID())
            postPropertyUnFavoriteEvent(propertyInfo.getExternalID())
            showRemoveFavoriteSnackBar(mRecommendedPropertiesList[position], propertyInfo.externalID, position)
        }
    }

    /**
     * Class getters let subclasses swap the screens opened from here; this one opens recommended
     * listings.
     */
    protected open fun getPropertyDetailClassName(): Class<out PropertyDetailActivityRevision2<*>> {
        return PropertyDetailActivityRevision2::class.java
    }

    protected open fun getFilterSearchClass(): Class<out FilterSearchActivity<*>>? {
        return FilterSearchActivity::class.java
    }

    protected open fun getSendEmailClassName(): Class<out SendEmailActivity<*>>? {
        return SendEmailActivity::class.java
    }

    protected open fun getNearbyLocationClass(): Class<out NearbyLocationActivity<*>>? {
        return NearbyLocationActivity::class.java
    }

    /**
     * Must return non-null when the home loan action runs.
     */
    open fun getMortgageClass(): Class<out MortgageActivityBase>? {
        return MortgageActivityBase::class.java
    }

    open fun getPlotFinderClass(): Class<out PlotFinderActivityBase> {
        return PlotFinderActivityBase::class.java
    }

    protected open fun getTrendsIndexesClass(): Class<out TrendsIndexActivityNew<*>>? {
        return TrendsIndexActivityNew::class.java
    }

    open fun getImageGalleryClass(): Class<out BaseActivity<*, *>>? {
        return GalleryImagesActivity::class.java
    }

    /**
     * Used by openImageSliderActivity and must return non-null there.
     */
    open fun getImageSliderClass(): Class<out ImageSliderActivity<*>>? {
        return ImageSliderActivity::class.java
    }

    /**
     * Hook run after finish when a deep-linked screen is left with back.
     */
    protected open fun goToHomeScreen() {}

    /**
     * Hooks called with true when quota requests start and with false when they fail; both do
     * nothing here.
     */
    open fun addQuotaAvailabilityViewHolder(needRegistration: Boolean) {

    }

    open fun addQuotaAvailabilityViewHolderCompose(needRegistration: Boolean) {

    }

    /**
     * The base class object is cast to Class<VM> without a check, so for a narrower VM the
     * returned class still names DetailActivityViewModelBase.
     */
    override fun getViewModel(): Class<VM> {
        return DetailActivityViewModelBase::class.java as Class<VM>
    }

    override fun getStatusBarBgColor(): Int {
        return Color.WHITE
    }

    /**
     * Hook run from notifyPropertyStatusChanged after a visibility change.
     */
    protected open fun updatePropertyStatus(adInfo: AdInfo) {}

    protected open fun onListingItemClicked(propertyInfo: PropertyInfo, adapterPosition: Int, lavte: ListingAdapterViewTypeEnum?) {}

    /**
     * Opens the phone screen with the converted listing, the chosen contact channel and position
     * -1.
     */
    protected open fun openPhoneScreen(metricEntityEnum: MetricEntityEnum) {
        SendPhoneActivity.open(this, PropertyInfoParser.parseUIModelToPropertyInfo(viewModel.adInfo, this, viewModel.preferenceHandler),
            viewModel.userManager, MetricSourceEnum.DETAIL.value, metricEntityEnum, -1, GADataLayerEnums.PROPERTY_DETAILS.value)
    }

    /**
     * Analytics hooks for contact actions; all are empty here and run after the view model's own
     * tracking.
     */
    protected open fun onPhoneClicked(
        propertyInfo: AdInfo,
        propertySearchQueryModel: PropertySearchQueryModel?,
        pageNamesEnum: PageNamesEnum?
    ) {
    }

    protected open fun onPhoneViewed(
        propertyInfo: AdInfo,
        propertySearchQueryModel: PropertySearchQueryModel?,
        pageNamesEnum: PageNamesEnum?
    ) {
    }

    protected open fun onWhatsAppClick(
        propertyInfo: AdInfo,
        propertySearchQueryModel: PropertySearchQueryModel?,
        pageNamesEnum: PageNamesEnum?
    ) {
    }

    protected open fun logPropertyImpression(propertyInfo: PropertyInfo) {}

    override fun onSendWhatsAppClick(info: AdInfo?) {}

    open fun pushPropertyViewEvent() {}

    protected open fun onChatClicked(
        propertyInfo: AdInfo,
        propertySearchQueryModel: PropertySearchQueryModel?
    ) {
    }

    open fun onQuickWhatsAppClickEvent(
        propertyInfo: AdInfo,
        propertySearchQueryModel: PropertySearchQueryModel?,
        pneSource: PageNamesEnum?
    ) {
    }

    open fun onQuickWhatsAppItemClickEvent(propertyInfo: AdInfo){}

    open fun onViewMoreAmenitiesClick(propertyInfo: AdInfo){}

    open fun onStoryCardClick(){}

    protected open fun onSmsClicked(
        propertyInfo: AdInfo,
        propertySearchQueryModel: PropertySearchQueryModel?
    ) {
    }

    protected open fun onSmsViewed(
        propertyInfo: AdInfo,
        propertySearchQueryModel: PropertySearchQueryModel?
    ) {
    }

    /**
     * Called once per deep-linked response, on the owner path or the public path.
     */
    protected open fun triggerPageViewEventForDeepLink() {}

    protected open fun getProductsQuotaAndCredits() {}

    open fun openPurchaseQuotaCreditsScreen(productId: String) {}

    open fun getUserSelectedCity() {}

    /**
     * Run from getDetailScreenData after trends are requested.
     */
    open fun getContentData() {}

    open fun initMyPropertyView() {}

    /**
     * The sheet is stored so onBackPressed can close it before leaving.
     */
    open fun openPropertyDescriptionBottomSheet(adInfo: AdInfo) {
        descriptionBottomSheet = AdDescriptionBottomSheet<DetailActivityViewModelBase>().apply { setUIModel(adInfo) }
        descriptionBottomSheet?.show(supportFragmentManager, null)
    }

    open fun openAmenitiesBottomSheet(){}

    protected open fun getStoryAdDetail() {}

    open fun postImageClickedEvent(city: String, purpose: String){}

    open fun parseStoryAdModel() {}

    /**
     * Returns null here, so callers that keep the result, such as showInternetErrorSnackBar, hold
     * nothing unless a subclass returns a snackbar.
     */
    open fun showSnackBar(parent: ViewGroup?, isTopPosition: Boolean, isError: Boolean, iconResource: Int, tapTargetView: View?, context: Context, onClickListener: View.OnClickListener?, message: String, actionText: String): Any? {
        return null
    }

    open fun showCopyPropertyIdSnackBar() {}

    /**
     * Called after a successful favourite on either the page or a recommended card.
     */
    open fun showFavoriteSnackBar() {}
}
