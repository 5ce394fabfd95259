package com.talrinia.browselisting.detailrevision2

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.events.PropertyFavoriteEvent
import com.talrinia.browselisting.detail.events.PropertyUnFavoriteEvent
import com.talrinia.browselisting.detail.recommender.RecommendedPropertiesViewModelBase
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.detailrevision2.adapters.PropertyDetailRevision2Adapter
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.SwipeAbleImagesAdapterRevision2
import com.talrinia.browselisting.parser.PropertyInfoParser
import com.talrinia.browselisting.ui.SendEmailActivity
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.Image
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.VideoModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.Logger
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

open class PropertyDetailActivityRevision2<VM : DetailActivityViewModelBase>
    : BaseActivity<VM, ViewDataBinding?>(), ConnectivityReceiver.ConnectivityReceiverListener,
    LeadsButtonViewMain.LeadButtonClickEventsListenerRevision2 {

    private var propertyDetailListAdapter: PropertyDetailRevision2Adapter? = null
    @JvmField
    protected var rvContent: RecyclerView? = null
    private var swipeAbleImagesAdapter: SwipeAbleImagesAdapterRevision2? = null
    private val RC_LOGIN_FOR_FAVORITE = 101

    private val RC_LOGIN_FOR_REPORT = 106
    var isFromDeeplink = false
    private var isDetailHitFailed = false
    var isTitleVisible = false
    private var showInternetFeedBackMessage: Boolean? = null
    private val RC_LOGIN_FOR_CHAT = 11
    private var mediaCount = 0
    private var llLeadsButtons: LinearLayout? = null
    private var flBlankView: FrameLayout? = null
    @JvmField
    var favButton: ImageView? = null
    private var clToolBarOptions: ConstraintLayout? = null
    private lateinit var chipsView: RecyclerView
    private var areaUnit: AreaUnitInfo? = null
    private var amenitiesBottomSheet: AmenitiesBottomSheet<*>? = null
    private var descriptionBottomSheet: AdDescriptionBottomSheet<*>? = null
    private var ivCloseBottomSheet: ImageView? = null
    private var ibCloseBottomSheet: ImageButton? = null
    private var leadButtonsView: LeadsButtonViewMain? = null
    private var actionPerformed: String? = null
    private var vToolbarGradientTop: View? = null
    private var recommendedViewModel: RecommendedPropertiesViewModelBase? = null
    private var mSearchQueryModel: PropertySearchQueryModel? = null
    private var propertyInfoListPosition = 0
    var isResume = false
    protected var isTransitionFromFilter = false
    private var clErrorLayout: ConstraintLayout? = null

    private lateinit var clMediaCount: ConstraintLayout
    private var clContent: ViewGroup? = null

    protected open fun initAreaUnitInfo() {
        areaUnit = viewModel.areaUnitPropertyTypeBased
        // An area unit carried by the search query overrides the one based on property type.
        if (mSearchQueryModel != null && mSearchQueryModel!!.areaInfo != null) {
            areaUnit = mSearchQueryModel!!.areaInfo
        }
    }

    open fun initLeadButtons() {
        llLeadsButtons = findViewById<LinearLayout>(R.id.ll_lead_buttons)
        leadButtonsView = viewModel.getLeadButtonView(this)
        leadButtonsView?.setLayoutParams(ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Old buttons are removed first, so calling this again does not stack a second lead button
        // view.
        llLeadsButtons?.removeAllViews()
        llLeadsButtons?.addView(leadButtonsView as View?)
    }

    protected open fun initLivePropertyView() {

        // With no detail available, lead buttons are only fed when there is a phone number;
        // otherwise the featured section gets the ad. This assumes adInfo is set whenever detail
        // is available.
        if (viewModel.adInfo?.isDetailAvailable == false) {
            if (viewModel.adInfo?.phoneNumber != null) {
                postEventToLeadButtonFragment(viewModel.adInfo!!)
            }
        } else {
            postEventToFeaturedFragment(viewModel.adInfo!!)
        }
        // The live property info is shown after a one second delay on the main thread; the
        // coroutine is tied to the lifecycle, so it is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch(Dispatchers.Default) {
            delay(1000)
            withContext(Dispatchers.Main) {
                showLivePropertyInfo()
            }
        }

        // The lead buttons always receive the ad here, even when they were already posted to
        // above; adInfo must not be null.
        postEventToLeadButtonFragment(viewModel.adInfo!!)
    }

    protected fun initViews() {
        vToolbarGradientTop = findViewById(R.id.toolbar_gradient_top)
        flBlankView = findViewById(R.id.fl_blank_view)
        clErrorLayout = findViewById(R.id.constraint_error)
        val appBar: AppBarLayout = findViewById(R.id.appbar)
        this.setAppBar(appBar)
        clToolBarOptions = findViewById(R.id.cl_toolbar_options)
        chipsView = findViewById(R.id.rvChips)
        setupPropertyDetailList()
        initLeadButtons()
    }

    protected fun loadSwipeAblePhotoSliderData(adInfo: AdInfo) {
        var Ads: List<Image>? = getImagesList(adInfo)
        var videos: ArrayList<VideoModel>? = getVideos(adInfo)
        // Media count is photos plus videos, e.g. 3 images and 2 videos gives 5. Videos are
        // counted even with no images, but the slider is only filled when there is at least one
        // image.
        mediaCount = 0
        if (Ads != null && Ads.isNotEmpty()) {
            setPlaceHolderImage(false)
            mediaCount = Ads.size
        }
        if (videos != null) {
            mediaCount += videos.size
        }
        // The position indicator is only useful with more than one item; a single item shows just
        // the media count.
        if (mediaCount > 1) {
            getIndicatorBackground()?.visibility = View.VISIBLE
            getIndicator()?.visibility = View.VISIBLE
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
     * The view fades from fully opaque to transparent over one second and is then set invisible,
     * so it keeps its layout space.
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
     * On no connection every section that waits for data is put into its error state and the
     * pending flags are set, so nothing keeps showing a loader before the error view appears.
     */
    fun noInternetError() {
        showInternetFeedBackMessage = true
        isDetailHitFailed = true
        getAppBarProgress()?.setVisibility(View.GONE)

        propertyDetailListAdapter?.showRecommendedError()

        propertyDetailListAdapter?.showPriceTrendsError()

        propertyDetailListAdapter?.showDescriptionError()

        // Marking indexes and the plot finder URL as received releases whoever observes them even
        // though no data arrived.
        viewModel.indexesReceived.setValue(true)

        viewModel.plotFinderUrlReceived.setValue(true)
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
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                RC_LOGIN_FOR_CHAT -> {
                    // Only a successful chat-login result that carries a parcelled "AdInfo" extra
                    // does anything; otherwise the activity stays open and no result is set.
                    if (intent != null && intent.hasExtra("AdInfo")) {
                        val adInfo: AdInfo? =
                            intent.getParcelableExtra("AdInfo")
                                    as AdInfo?
                        if (adInfo != null) {
                            // The returned ad is stamped with the current time, then sent back on
                            // this activity's own launching intent under "propertyInfo", with the
                            // last performed operation, and the screen closes.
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
                // favourite locally before the toggle call, so the icon and snackbar reflect the
                // new state at once.
                RC_LOGIN_FOR_FAVORITE -> {
                    viewModel.changeUserState()
                    viewModel.adInfo?.isFavourite = true

                    if (viewModel.showGroupedIcons()) {
                        getFavButton()?.setImageResource(R.drawable.ic_fav_group)
                    } else {
                        getFavButton()?.setImageResource(R.drawable.ic_fav_group)
                    }
                    // A missing ad or external ID is sent as an empty string rather than skipping
                    // the toggle.
                    viewModel.toggleFavorite(viewModel.adInfo?.getExternalID() ?: "", true)

                    showFavoriteSnackBar()
                }
                RC_LOGIN_FOR_REPORT -> {
                    viewModel.changeUserState()
                    openReportPropertyBottomSheet()
                }
            }
        }
    }

    /**
     * Back first closes an open amenities sheet, then an open description sheet; only with neither
     * open does it leave the screen.
     */
    override fun onBackPressed() {
        if (isFromDeeplink) {
            if (amenitiesBottomSheet != null && amenitiesBottomSheet!!.isAdded) {
                // The close control is clicked before dismissing so its click handler runs as if
                // the user had tapped it.
                ivCloseBottomSheet?.callOnClick()
                amenitiesBottomSheet?.dismiss()
            } else if (descriptionBottomSheet != null && descriptionBottomSheet!!.isAdded) {
                ibCloseBottomSheet?.callOnClick()
                descriptionBottomSheet?.dismiss()
            } else {
                // Opened from a deeplink there is no listing to return to, so the activity
                // finishes and the home screen is opened instead of setting a result.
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
                val intent = Intent()
                // The user's own property is returned as the UI model; any other ad is marked as
                // having no detail and converted back to a property info before being returned.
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
                // The caller gets the listing position and last operation so it can update that
                // row of its list.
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
     * Views must be set up before the intent is read, because the data and listeners bind into the
     * list and lead buttons created in initViews.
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
        // For the user's own property opened to show the story cell, the list scrolls down once
        // after a second, and the flag is cleared so later creations do not scroll again.
        if (viewModel.isMyProperty && viewModel.isScrollToStoryCell) {
            getRvContent()?.postDelayed(Runnable { rvContent?.smoothScrollBy(0, 2000) }, 1000)
            viewModel.setIsScrollToStoryCell(false)
        }
    }

    override fun onEmailClick(propertyInfo: AdInfo) {
        // Email only opens while this screen has an ad loaded, although the ad passed in is the
        // one that is sent.
        if (viewModel.adInfo != null) {
            SendEmailActivity.open(
                this, PropertyInfoParser.parseUIModelToPropertyInfo(
                    propertyInfo,
                    this,
                    viewModel.preferenceHandler
                ), mSearchQueryModel, viewModel.userManager,
                MetricSourceEnum.DETAIL.value, propertyInfo.getEmailInquiry(
                    this, viewModel.baseStringResourceFormatter
                ), sendEmailClassName, GADataLayerEnums.PROPERTY_DETAILS.value
            )
        }
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
    }

    protected open fun onFavoriteActionSuccess(
        adInfo: AdInfo,
        queryModel: PropertySearchQueryModel?,
        updatedFavoriteValue: Boolean
    ) {
        // Favouriting posts the favourite event and drops any sticky unfavourite event.
        // Unfavouriting only posts its event when no sticky favourite event is pending, and always
        // offers the remove snackbar.
        if (updatedFavoriteValue) {
            postPropertyFavoriteEvent(viewModel.adInfo!!.externalID)
            EventBus.getDefault().removeStickyEvent(PropertyUnFavoriteEvent::class.java)
            showFavoriteSnackBar()
        } else {
            if (EventBus.getDefault().getStickyEvent(PropertyFavoriteEvent::class.java) == null) {
                postPropertyUnFavoriteEvent(viewModel.adInfo!!.externalID)
            }
            showRemoveFavoriteSnackBar(
                viewModel.adInfo!!,
                viewModel.adInfo!!.externalID
            )
        }
    }
}
