package com.talrinia.browselisting.detailrevision2

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieAnimationView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.communication.ListingContactManager
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.detailrevision2.adapters.DetailChipsBarAdapter
import com.talrinia.browselisting.detailrevision2.adapters.model.PropertyDetailDataModelRevision2
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailViewEnumRevision2
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ClassNameEnum
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FlowTypeEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Image
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.VideoModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.ui.MapBoxActivity
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.DateUtils
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.JsonArray

open class PropertyDetailActivityRevision2<VM : DetailActivityViewModelBase> :
    BaseActivity<VM, ViewDataBinding>() , ConnectivityReceiver.ConnectivityReceiverListener,
    LeadsButtonViewMain.LeadButtonClickEventsListenerRevision2 {
    private val propertyDetailItems = arrayListOf<PropertyDetailDataModelRevision2>()
    private var mPreviousScreen: String? = null
    private var agencyContactPerson: String? = null
    private var areaUnit: AreaUnitInfo? = null
    private lateinit var appBar: AppBarLayout
    private var amenitiesBottomSheet: AmenitiesBottomSheet<*>? = null
    private lateinit var chipsAdapter: DetailChipsBarAdapter
    private var mSearchQueryModel: PropertySearchQueryModel? = null
    private var reportPropertyBottomSheet: ReportPropertyBottomSheet? = null
    var listingContactManager: ListingContactManager? = null
    var communicationManager: CommunicationManager? = null
    private var callLottie: LottieAnimationView? = null
    private var callLottieIcon: ImageView? = null
    private var callLottieText: AppCompatTextView? = null
    private lateinit var appBarProgress: ProgressBar
    private lateinit var clContent: ViewGroup
    private lateinit var favButton: ImageView
    private var actionType: String? = null

    private var strTextBody: String? = null

    private var agencySearchQueryModel : PropertySearchQueryModel? = null

    // Image Slider Variables
    private var mediaCount: Int = 0
    private lateinit var mediaCountText: AppCompatTextView
    private var loaded = false
    private lateinit var clMediaCount: ConstraintLayout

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

    open fun openImageSliderActivity(adapterPosition: Int, isPlayVideo: Boolean) {
        val propertyDetailInfo = PropertyInfoParser.parseUIModelToPropertyInfo(
            viewModel.adInfo,
            this,
            viewModel.preferenceHandler
        )
        // With no photos and no videos the slider is never opened; the map is shown instead only
        // when the property type allows a pin, otherwise the tap does nothing.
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

        // Listings reached from the owner's own property or ad management screens hide the lead
        // buttons and load the other image set, so both extras are derived from this one flag.
        val isCommonPropertyViewEnum: Boolean =
            (mPreviousScreen == ClassNameEnum.MY_PROPERTIES_FRAGMENT.className || mPreviousScreen == ClassNameEnum.MY_PROPERTIES_FRAGMENT_LEGACY.className
                    || mPreviousScreen == ClassNameEnum.AD_MANAGEMENT_FRAGMENT.className)
        intent.putExtra("is-show-lead-buttons", !isCommonPropertyViewEnum)
        intent.putExtra("is-load-toblerone-images", isCommonPropertyViewEnum)
        intent.putExtra("property-search-query-model",mSearchQueryModel)


        // The images extra is only added when photos is non-null, so the slider must cope with a
        // missing "images" key, while videos and virtual tours are always put.
        propertyDetailInfo.photos?.let {
            intent.putParcelableArrayListExtra("images", propertyDetailInfo.photos as ArrayList<Image?>)
        }
        val videoModels = propertyDetailInfo.getVideos(VideoModel.VideHostEnum.otherViewEnums)
        val panoramaModels = propertyDetailInfo.panoramas
        intent.putParcelableArrayListExtra("videos", videoModels)
        intent.putParcelableArrayListExtra("virtual_tours", panoramaModels)
        // Request code 100 is how the result from the slider is told apart in onActivityResult.
        startActivityForResult(intent, 100)
    }

    protected fun openReportPropertyBottomSheet() {
        // Redirect user to login
        if (viewModel.userManager.userId == null) {
            startLoginFlow(106)
            return
        }

        val reportsList = resources.getStringArray(R.array.report_property_options).toList()

        // adInfo is asserted non-null here, so this must only be called once the listing has
        // loaded.
        reportPropertyBottomSheet =
            ReportPropertyBottomSheet(viewModel.adInfo!!.propertyId, viewModel.userManager.name, viewModel.userManager.email,
                null, reportsList, false,
                { response, apiResponse, description, selectedOption ->
                    reportPropertyListing(response, apiResponse, description, selectedOption)
                }
            )
        reportPropertyBottomSheet?.show(supportFragmentManager, "Property Stats")
    }

    protected open fun performPropertyFavoriteAction(isFavorite: Boolean) {
        if (viewModel.adInfo != null) {
            // The favourite flag is set optimistically before the request, and the icon below is
            // redrawn at once from that new value.
            viewModel.adInfo?.isFavourite = isFavorite
            // A null externalID is sent as an empty string rather than skipping the request.
            viewModel.toggleFavorite(viewModel.adInfo?.externalID ?: "", isFavorite)
            .observe(this) {
                when (it) {
                    is ApiSuccess -> {
                        val isSuccess = it.data

                        // Success with a false result neither calls the success hook nor rolls
                        // back the optimistic flag.
                        if (isSuccess) {
                            onFavoriteActionSuccess(
                                viewModel.adInfo!!,
                                getMSearchQueryModel(),
                                isFavorite
                            )
                        }
                    }

                    is ApiError -> {
                        if (it.error === ErrorResponseEnum.NO_INTERNET_CONNECTION) noInternetError() else if (it.error === ErrorResponseEnum.API_REQUEST_FAILURE) {
                            AppAlerts.showSnackBarWithoutAction(
                                getClContent(),
                                this,
                                getString(it.error.getMessageDetails()),
                                R.color.red,
                                Gravity.BOTTOM
                            )
                        }
                        // Undo changes
                        viewModel.adInfo?.isFavourite = !isFavorite
                        getFavButton()?.clearColorFilter()

                        if (viewModel.showGroupedIcons()){
                            getFavButton()?.setImageResource(
                                if (viewModel.adInfo!!.isFavourite) R.drawable.ic_fav_group
                                else R.drawable.ic_heart_filled_grey
                            )
                        } else {
                            getFavButton()?.setImageResource(
                                if (viewModel.adInfo!!.isFavourite) R.drawable.ic_fav_group
                                else R.drawable.ic_heart_filled_grey
                            )
                        }
                    }
                }
            }

            // This runs right after the request is started, before any response, so it shows the
            // optimistic state.
            getFavButton()?.clearColorFilter()

            if (viewModel.showGroupedIcons()){
                getFavButton()?.setImageResource(
                    if (viewModel.adInfo!!.isFavourite) R.drawable.ic_fav_group
                    else R.drawable.ic_heart_filled_grey
                )
            } else {
                getFavButton()?.setImageResource(
                    if (viewModel.adInfo!!.isFavourite) R.drawable.ic_fav_group
                    else R.drawable.ic_heart_filled_grey
                )
            }
        }
    }

    // Updates the media counter and, on the first call, shows it and hides the app bar progress
    fun positionChangedListener(position: Int) {
        mediaCountText.text = getString(R.string.MEDIA_COUNT_DETAIL, position + 1, mediaCount)

        // The loaded flag makes the reveal happen only once; later page changes just update the
        // text.
        if (!loaded) {
            loaded = true
            clMediaCount.visibility = View.VISIBLE
            getAppBarProgress().visibility = View.GONE
        }
    }

    protected fun quickWhatsAppCall(message: String) {
        // The listing is marked as contacted before the metrics response arrives, whether or not
        // WhatsApp is then opened.
        viewModel.updatePropertyViewedStatusToContacted((viewModel as DetailActivityViewModelBase).adInfo!!.externalID)
        if (resources.getBoolean(R.bool.is_consistent_loader_enabled)) {
            showProgress()
        }
        (viewModel as DetailActivityViewModelBase).getIngestMetricsLiveData().observe(
            this
        ) {
            (viewModel as DetailActivityViewModelBase).invalidateIngestMetricsLiveData(
                this
            )
            hideProgress()
            // A trace id is read only from the first element of a non-empty JSON array; any other
            // shape leaves the previous trace id untouched.
            if (it != null && it is JsonArray && !it.isEmpty) {
                val obj = it[0].asJsonObject
                if (obj != null && obj.has("trace_id")) {
                    setStrTraceID(obj["trace_id"].asString)
                }
            }
            // The custom message body is only built when a trace id exists; otherwise whatever
            // body was stored before is sent.
            if (!TextUtils.isEmpty(getStrTraceID())) {
                setStrTextBody(viewModel.adInfo!!.getCustomSMSText(applicationContext, message))
            }
            // Without a communication manager nothing opens, though the metric is still ingested
            // and the contacted status still updated.
            if (communicationManager != null) {
                communicationManager!!.initiateWhatsApp(
                    applicationContext,
                    if (listingContactManager != null) {
                        listingContactManager!!.getWhatsAppNumber(
                            viewModel.adInfo?.listingContactResponseModel
                        )
                    } else null,
                    getStrTextBody()
                ) {
                    // Errors in the post-launch tracking are caught so they cannot break the
                    // WhatsApp hand-off.
                    try {
                        viewModel.adInfo?.setTraceId(getStrTraceID())
                        val pageNames =
                            PageNamesEnum.PAGE_OFFER_DETAIL
                        this.onWhatsAppClick(
                            viewModel.adInfo!!,
                            getMSearchQueryModel(), pageNames
                        )
                        viewModel.trackPropertyInteractionForRecommendation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        viewModel.ingestMetrics(
            viewModel.adInfo!!,
            MetricEntityEnum.WHATSAPP,
            MetricSourceEnum.DETAIL,
            DateUtils.getUTCDate(),
            null
        )
    }

    protected fun removeView(type: PropertyDetailViewEnumRevision2) {
        // Only the first item of the given type is removed; a missing type is a no-op.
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
}
