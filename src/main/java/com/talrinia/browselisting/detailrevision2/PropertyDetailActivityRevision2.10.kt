package com.talrinia.browselisting.detailrevision2

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.y_2
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.l_2
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.detailrevision2.adapters.PropertyDetailRevision2Adapter
import com.talrinia.browselisting.detailrevision2.adapters.model.ChipItemModel
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.SwipeAbleImagesAdapterRevision2
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.browselisting.utils.SnapHelpers.OnSnapPositionChangeListener
import com.talrinia.browselisting.utils.SnapHelpers.SnapOnScrollListener
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.VideoModel
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.StringUtils
import com.google.android.material.appbar.CollapsingToolbarLayout
import java.util.ArrayList
import p9.a_2
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

open class PropertyDetailActivityRevision2<VM: DetailActivityViewModelBase?>() :
    BaseActivity<VM, ViewDataBinding>(), ConnectivityReceiver.ConnectivityReceiverListener,
    LeadsButtonViewMain.LeadButtonClickEventsListenerRevision2 {
    private val snapHelper = y_2()
    private var videoModels = ArrayList<VideoModel?>()
    var isResume: Boolean = false
    var isTitleVisible: Boolean = false
    var showInternetFeedBackMessage: Boolean? = null
    var descriptionBottomSheet: AdDescriptionBottomSheet<*>? = null
    protected var isTransitionFromFilter: Boolean = false
    var coverPhoto: String? = null
    lateinit var rootLayout: ConstraintLayout
    lateinit var toolbar: Toolbar
    lateinit var collapsingToolbar: CollapsingToolbarLayout
    lateinit var scrollView: NestedScrollView
    lateinit var rvAmenities: RecyclerView
    lateinit var tvPropertyDescription: AppCompatTextView
    lateinit var favButton: ImageView
    lateinit var shareButton: ImageView
    protected var mSearchQueryModel: PropertySearchQueryModel? = null
    protected lateinit var rvContent: RecyclerView
    protected lateinit var composeView: ComposeView
    protected var clContent: ViewGroup? = null
    private lateinit var tbArea: AppCompatTextView
    private lateinit var tbBed: AppCompatTextView
    private lateinit var tbBath: AppCompatTextView
    lateinit var clTopBar: ConstraintLayout
    private lateinit var toolbarImageView: AppCompatImageView
    private var swipeAbleImagesAdapter: SwipeAbleImagesAdapterRevision2? = null
    private lateinit var rvImages: RecyclerView
    protected var propertyDetailListAdapter: PropertyDetailRevision2Adapter? = null
    protected var recommendedAdapter: MultiViewListingAdapter? = null
    protected var mediaCount: Int = 0
    lateinit var indicator: ScrollingPagerIndicator
    lateinit var indicatorBackground: View
    lateinit var loader: View
    private lateinit var price: AppCompatTextView
    protected var mPreviousScreen: String? = ""
    protected lateinit var chipsList: ArrayList<ChipItemModel?>
    var clToolBarOptions: ConstraintLayout? = null
    var strTraceID: String? = null
    var strTextBody: String? = null
    protected var leadButtonsView: LeadsButtonViewMain? = null
    protected var llLeadsButtons: LinearLayout? = null
    lateinit var imageOptions: RequestOptions
    var isFromDeeplink: Boolean = false
    private var isSearchingPropertyById = false

    fun setDataForSearchById() {
        (viewModel as DetailActivityViewModelBase).adInfo =
            intent.getParcelableExtra("propertyInfo")
        // The parcelled AdInfo is assigned first, so when the intent carries one,
        // setPropertyExternalId keeps it and ignores the id.
        setPropertyExternalId(intent.getStringExtra("propertyId"))
    }
    protected open fun setDetailResponseOnRecycler(adInfo: AdInfo) {
        // Only a deep link arrival refreshes the toolbar subheading, price and screen data here.
        // The agency section is added only when the ad has an agency.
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
        // Property details and the photo slider are loaded for every arrival, deep link or not.
        propertyDetailListAdapter?.addPropertyDetails(adInfo, false, false)
        loadSwipeAblePhotoSliderData(adInfo)
    }

    protected fun setImagesAdapter(adInfo: AdInfo) {
        val videos = adInfo.coverVideo
        // imageOptions is lateinit, so setToolBarImage throws unless this method has run at least
        // once.
        imageOptions = RequestOptions()
            .n(R.drawable.no_image_placeholder)
            .i(a_2.a)
            .priority(Priority.HIGH)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        // The adapter is built once. Later calls keep the first AdInfo, photos and click listener,
        // but still rebuild imageOptions and re-register the transition callback.
        if (swipeAbleImagesAdapter == null) {
            swipeAbleImagesAdapter = SwipeAbleImagesAdapterRevision2(
                adInfo,
                imageOptions,
                videoModels,
                videos,
                adInfo.photos,
                coverPhoto,
                object : SwipeAbleImagesAdapterRevision2.OnImageClickListener {
                    override fun onCoverImageFailed() {
                        // With more than one media item the others are still counted. With one or
                        // none, the pager indicator and its backdrop are hidden.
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

                    override fun onImageClicked(imageUrl: Int, view: View?) {
                        // The slider always opens at position 0, whatever item was clicked.
                        openImageSliderActivity(0, false)
                        // The click event is posted only when purposeId is non-null, with an empty
                        // city title if no city is selected.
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
                // The enter transition resumes here, once the adapter reports that its images are
                // ready.
                startPostponedEnterTransition()
            }
        })
    }

    protected open fun setLeadsButtonBinding(adInfo: AdInfo?) {
        //set the lead button action
        if (!(viewModel as DetailActivityViewModelBase).isMyProperty) {
            leadButtonsView?.visibility = View.VISIBLE
            leadButtonsView?.setLeadsViewListenerRevision2(this)
            leadButtonsView?.setRevision2(true)
            leadButtonsView?.setStringResourceFormatter((viewModel as DetailActivityViewModelBase).baseStringResourceFormatter)
            leadButtonsView?.setAdInfo(adInfo)
            // Whether the WhatsApp lead button shows follows the "enable_whatsapp_lead" remote
            // config flag.
            leadButtonsView?.updateButtonVisibility((viewModel as DetailActivityViewModelBase).firebaseRemoteConfig().l("enable_whatsapp_lead"))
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
    protected fun setPropertyExternalId(propertyId: String?) {
        // A lookup by id starts only when no AdInfo is set yet and the id is non-empty. An AdInfo
        // holding just the external id is then set, and the blank view covers the empty layout
        // until the data arrives.
        if ((viewModel as DetailActivityViewModelBase).adInfo == null && !TextUtils.isEmpty(propertyId)) {
            isSearchingPropertyById = true
            (viewModel as DetailActivityViewModelBase).adInfo = AdInfo()
            (viewModel as DetailActivityViewModelBase).adInfo?.externalID = propertyId
            showBlankView(true)
        } else {
            isSearchingPropertyById = false
        }
    }
    protected open fun setPropertyInfoOnViews(propertyInfo: AdInfo?) {
        // A null AdInfo leaves every view as it was.
        if (propertyInfo == null) return
        if(favButton != null) {
            favButton.setImageResource(
                if (propertyInfo.isFavourite)
                    R.drawable.ic_fav_group
                else
                    R.drawable.ic_heart_filled_grey
            )
        }
        collapsingToolbar.visibility = View.VISIBLE
        loadSwipeAblePhotoSliderData(propertyInfo)
        // setImagesAdapter must run before setRecyclerImageView, which hands
        // swipeAbleImagesAdapter to rvImages. In the reverse order the first pass would attach a
        // null adapter.
        setImagesAdapter(propertyInfo)
        setRecyclerImageView()
        // Chips are added only for listings that are not the user's own.
        if (!(viewModel as DetailActivityViewModelBase).isMyProperty) {
            addChipsLists()
        }
        initAreaUnitInfo()
        addViewsOnRecyclerView(propertyInfo)
        setPriceText(
            propertyInfo, mSearchQueryModel,
            viewModel as DetailActivityViewModelBase
        )
        setToolbarSubHeadingText()
        // The media count is updated last, after the slider adapter and the recycler are set up.
        updateMediaCount()
    }
    protected fun setPropertySlug(propertySlug: String) {
        // This mirrors setPropertyExternalId for a slug. An existing AdInfo or an empty slug means
        // no lookup, and the flag is cleared.
        if ((viewModel as DetailActivityViewModelBase).adInfo != null || TextUtils.isEmpty(propertySlug)) {
            isSearchingPropertyById = false
        } else {
            isSearchingPropertyById = true
            (viewModel as DetailActivityViewModelBase).adInfo = AdInfo()
            (viewModel as DetailActivityViewModelBase).adInfo?.propertySlug = propertySlug
            showBlankView(true)
        }
    }

    protected fun setRecyclerImageView() {
        // Items in the image strip do not change the RecyclerView's own size.
        rvImages.setHasFixedSize(true)
        rvImages.adapter = swipeAbleImagesAdapter
        snapHelper.attachToRecyclerView(rvImages)
        indicator.attachToRecyclerView(rvImages)
        rvImages.addOnScrollListener(
            SnapOnScrollListener(
                snapHelper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
                object : OnSnapPositionChangeListener {
                    override fun onSnapPositionChange(position: Int) {
                        // The position listener runs only when there is media. The toolbar
                        // thumbnail is refreshed on every snap change either way.
                        if (mediaCount > 0)
                        positionChangedListener(position)
                        this@PropertyDetailActivityRevision2.setToolBarImage()
                    }
                }))
    }
    //Status Bar Changes
    fun setStatusBarColor(color: Int) {
        // The status bar colour changes only when the view model enables dynamic colouring.
        // Otherwise the call does nothing.
        if((viewModel as DetailActivityViewModelBase).isStatusBarColorDynamic) {
            window.statusBarColor = color
        }
    }
    fun setToolBarImage() {
        val currentImageUrl = swipeAbleImagesAdapter?.currentImageUrl ?: ""
        // The shared options are cloned so the 500x500 rounded-corner override does not leak into
        // the slider's full-size requests.
        val f = imageOptions.clone()
            .override(500, 500)
            .u0(l_2(), RoundedCorners(50))
        setImageView(toolbarImageView, currentImageUrl, f)
    }

    protected fun setToolbarSubHeadingText() {
        tbArea // throws if the area view has not been bound yet
        val adInfo = (viewModel as DetailActivityViewModelBase).adInfo
        // Without an area, none of the toolbar texts change, including the bed and bath values.
        if (adInfo?.area != null) {
            val areaStr = getAreaValueText()
            tbArea.text = areaStr
            // An empty bed or bath text hides its view instead of showing a blank label.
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

}
