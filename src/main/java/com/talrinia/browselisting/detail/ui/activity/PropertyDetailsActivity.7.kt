package com.talrinia.browselisting.detail.ui.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.QuickMessageListener
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanImageFragment
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.interfaces.ParentScrollListener
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.ui.ExpandableTextView
import com.talrinia.common.ui.PhotoAndVideoSliderAdapter
import com.google.android.material.appbar.AppBarLayout

open class PropertyDetailsActivity<VM : DetailActivityViewModelBase> :
    BaseActivity<VM, ViewDataBinding>(),
    ConnectivityReceiver.ConnectivityReceiverListener,
    PhotoAndVideoSliderAdapter.OnClickListener<BSPropertyImage>,
    ParentScrollListener, QuickMessageListener, FloorPlanImageFragment.OnFloorPlanSliderImageClickListener {
    protected var appbarLayout: AppBarLayout? = null
    protected var clContent: ViewGroup? = null
    protected var llAgencyDetail: LinearLayout? = null
    private var fragmentContainer: FrameLayout? = null
    protected var rlFeaturedProperties: FrameLayout? = null
    private var flPropertyFeature: FrameLayout? = null
    protected var tvTitleToolbar: TextView? = null
    protected var tvAreaBedBath: TextView? = null
    protected var ibShare: ImageButton? = null
    private var ibCancel: ImageButton? = null
    protected var ivFavorite: ImageButton? = null
    protected var tvDescription: ExpandableTextView? = null
    var nsDetail: NestedScrollView? = null
    protected var llAddress: LinearLayout? = null
    protected var layoutMortguageSection: View? = null
    protected var vMapsSection: View? = null
    protected var ivPropertyDetailTruCheck: ImageView? = null
    protected var btnViewVideos: TextView? = null
    protected var btnViewVirtual: TextView? = null

    var mPropertyId: String? = null
    protected var tvPropertyDetailVideoCount: TextView? = null
    protected var mPropertySlug: String? = null
    protected var mSearchQueryModel: PropertySearchQueryModel? = null
    private var propertyInfoListPosition = 0
    private var isDetailToDetailTransition = false
    private var isRemarketingPage = false
    private var listingSection: Int? = null
    private var listingPostition: Int? = null
    val TAG_FEATURE_AMENITIES = ""
    protected open fun initDataAndListener(intent:Intent) {
        viewModel.setPropertyInfo(null)
        bindTransitionName()
        if (intent.data != null) {
            handleDeepLink(intent)
        } else if (intent.extras != null) {
            if (intent.hasExtra("property_search_query_model")) {
                mSearchQueryModel = intent.getParcelableExtra("property_search_query_model")
            }
            if (intent.hasExtra("currency_info_key")) {
                // read from the activity's own intent, not the passed one
                val currencyInfo = this.intent.getParcelableExtra<CurrencyInfo?>("currency_info_key")
                if (currencyInfo != null) {
                    val repo = viewModel.currencyRepository
                    repo.setSelectedCurrencyUnit(currencyInfo)
                    if (mSearchQueryModel != null) {
                        mSearchQueryModel!!.currencyInfo = currencyInfo
                    }
                }
            }
            if (intent.hasExtra("area_info_key")) {
                val areaInfo = this.intent.getParcelableExtra<AreaUnitInfo?>("area_info_key")
                if (areaInfo != null) {
                    val repo = viewModel.areaRepository
                    repo.setDefaultSelectedAreaUnit(areaInfo)
                    if (mSearchQueryModel != null) {
                        mSearchQueryModel!!.areaInfo = areaInfo
                    }
                }
            }
            if (intent.hasExtra("remarketing_page")) {
                isRemarketingPage = intent.getBooleanExtra("remarketing_page", false)
            }

            viewModel.setPropertyInfo(
                intent.getParcelableExtra<PropertyInfo?>("propertyInfo")
            )
            setPropertyExternalId(
                intent.getStringExtra("propertyId")
            )
            propertyInfoListPosition = intent.getIntExtra("listing_index", -1)
            isDetailToDetailTransition =
                intent.getBooleanExtra("isDetailToDetailTransition", false)

            listingSection = intent.getIntExtra("listing_section_key", -1).let {if (it == -1) null else it}
            listingPostition = intent.getIntExtra("listing_position_key", -1).let {if (it == -1) null else it}
            setViewBinding()
        }


        if (viewModel.propertyInfo != null) {
            mPropertyId = viewModel.propertyInfo!!.externalID
            mPropertySlug = viewModel.propertyInfo!!.slug
            setLeadsButtonBinding(viewModel.propertyInfo)
            if (viewModel.isMyProperty) {
                initMyPropertyView()
            } else {
                initLivePropertyView()
            }
            setSpannableDescription()
            if (ivFavorite != null) {
                ivFavorite!!.setOnClickListener { v: View? ->
                    viewModel.changePropertyFavorState()
                }
            }
            layoutMortguageSection?.setOnClickListener {
                viewModel.openWebPageString(viewModel.getTinyMortgageCalculatorURL())
            }
            vMapsSection?.setOnClickListener {
                viewModel.openWebPageString(viewModel.getTinyGoogleMapsURL())
            }
            tvDescription?.expandableTextViewListener = (object :
                ExpandableTextView.ExpandableTextViewListener {
                override fun onExpanded(expand: Boolean) {
                    if (expand) {
                        tvDescription!!.setMinLines(4)
                    } else {
                        tvDescription!!.setMinLines(3)
                    }
                }
            })
            tvDescription?.setOnClickListener {
                viewModel.shareAnalyticEvent(
                    EVENT_ACTION_CLICK,
                    R.string.property_detail_fragment_name,
                    EVENT_TYPE_TAP_DESCRIPTION
                )
                if (tvDescription!!.isExpanded) {
                    viewModel.shareAnalyticEvent(
                        EVENT_ACTION_CLICK,
                        R.string.property_detail_fragment_name,
                        EVENT_TYPE_SHOW_MORE
                    )
                }
            }

            tvPropertyDetailVideoCount?.setOnClickListener {
                val builder =
                    PhotoZoomViews.Builder<PhotoAndVideoSliderAdapter.PhotoSliderHolder>()
                builder.setContext(this).setImageList(viewModel.propertyImages)
                    .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                builder.setVideoList(viewModel.propertyInfo!!.videos)
                builder.setVirtualTourList(viewModel.propertyInfo!!.virtualVideos)
                builder.setWaterMarkImage(ImageUtils.createWaterMarkImage(this))
                builder.setTransitionPosition(0)
                builder.setAdapter(object :
                    PhotoAndVideoSliderAdapter<PhotoAndVideoSliderAdapter.PhotoSliderHolder>(this@PropertyDetailsActivity) {})
                builder.show()
            }

            llAddress?.setOnClickListener {
                if (DeepLinkUtils.isGoogleMapsAppInstalled(this)) DeepLinkUtils.openLocationInGoogleMaps(
                    this@PropertyDetailsActivity,
                    viewModel.propertyInfo,
                    viewModel.propertyAddress
                )
                else {
                    PropertyDetailsBottomSheet(this).show(supportFragmentManager, "")
                }
            }

            btnViewVirtual?.setOnClickListener {
                val builder =
                    PhotoZoomViews.Builder<PhotoAndVideoSliderAdapter.PhotoSliderHolder>()
                builder.setContext(this).setImageList(viewModel.propertyImages)
                    .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                builder.setVirtualTourList(viewModel.propertyInfo!!.virtualVideos)
                builder.setWaterMarkImage(ImageUtils.createWaterMarkImage(this))
                builder.setTransitionPosition(0)
                builder.setAdapter(object :
                    PhotoAndVideoSliderAdapter<PhotoAndVideoSliderAdapter.PhotoSliderHolder>(this@PropertyDetailsActivity) {})
                val dialog = builder.show()
                dialog.adapter!!.currentPosition = 1
                dialog.photoSlider.currentItem = 1
            }
            btnViewVideos?.setOnClickListener {
                val builder =
                    PhotoZoomViews.Builder<PhotoAndVideoSliderAdapter.PhotoSliderHolder>()
                builder.setContext(this).setImageList(viewModel.propertyImages)
                    .setImageScaleType(ImageView.ScaleType.CENTER_CROP)
                builder.setVideoList(viewModel.propertyInfo!!.videos)
                builder.setWaterMarkImage(ImageUtils.createWaterMarkImage(this))
                builder.setTransitionPosition(0)
                builder.setAdapter(object :
                    PhotoAndVideoSliderAdapter<PhotoAndVideoSliderAdapter.PhotoSliderHolder>(this@PropertyDetailsActivity) {})
                val dialog = builder.show()
                dialog.adapter!!.currentPosition = 1
                dialog.photoSlider.currentItem = 1
            }

            setErrorViewRetryListener { loadPropertyData() }
        }
        appbarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener(this::onAppBarOffsetChanged))

        nsDetail?.viewTreeObserver?.addOnScrollChangedListener(this::onDetailScrollChanged)
        val appBarLayoutParams = appbarLayout?.layoutParams as CoordinatorLayout.LayoutParams

        if (appBarLayoutParams.behavior == null) {
            appBarLayoutParams.behavior = AppBarLayout.Behavior()
        }
        val behaviour = appBarLayoutParams.behavior as AppBarLayout.Behavior?
        // the app bar cannot be dragged while the error view is shown
        behaviour!!.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                return !isErrorViewVisible
            }
        })
        initSectionButtons()
        if (this.resources.getBoolean(R.bool.is_required_floor_plan)) {
            initFloorplans()
        }
        updatePropertyDetailStrips()
        ivPropertyDetailTruCheck?.setOnClickListener((this::onTruCheckClicked))
        appbarLayout?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var scrollRange = -1
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.totalScrollRange
                }
                if (scrollRange + verticalOffset == 0) {
                    tvTitleToolbar?.setTextColor(resources.getColor(R.color.toolbar_text_color))
                    tvAreaBedBath?.setTextColor(resources.getColor(R.color.toolbar_text_color))
                    if (viewModel.propertyInfo != null) {
                        if (!viewModel.propertyInfo!!.isFavourite && !viewModel.showGroupedIcons())
                            ivFavorite?.setColorFilter(
                                resources.getColor(R.color.toolbar_text_color)
                            )
                    }
                    if (!viewModel.showGroupedIcons()) {
                        val colorForAppBarContent =
                            if (viewModel.showMyPropertyToolbarActions) R.color.detail_toolbar_actions_color_collapsed
                            else R.color.toolbar_text_color
                        ibShare?.setColorFilter(
                            ContextCompat.getColor(
                                this@PropertyDetailsActivity, colorForAppBarContent
                            )
                        )
                        ibCancel?.setColorFilter(
                            resources.getColor(R.color.toolbar_text_color)
                        )
                    }

                    menuIcon(R.color.detail_toolbar_actions_color_collapsed)
                } else {
                    tvTitleToolbar?.setTextColor(
                        ContextCompat.getColor(
                            applicationContext, R.color.white
                        )
                    )
                    tvAreaBedBath?.setTextColor(
                        ContextCompat.getColor(
                            applicationContext, R.color.white
                        )
                    )

                    if (viewModel.propertyInfo != null) {
                        if (!viewModel.propertyInfo!!.isFavourite && !viewModel.showGroupedIcons())
                            ivFavorite?.setColorFilter(resources.getColor(R.color.white))
                    }
                    if (!viewModel.showGroupedIcons()) {
                        val colorForAppBarContent =
                            if (viewModel.showMyPropertyToolbarActions) R.color.detail_toolbar_actions_color_expanded
                            else R.color.white
                        ibShare?.setColorFilter(
                            ContextCompat.getColor(
                                this@PropertyDetailsActivity, colorForAppBarContent
                            )
                        )
                        ibCancel?.setColorFilter(resources.getColor(R.color.white))
                    }
                    menuIcon(R.color.detail_toolbar_actions_color_expanded)
                }
            }
        })
        clContent?.viewTreeObserver?.addOnScrollChangedListener {
            handlePropertyDetailStrips(false)
        }
        llAgencyDetail?.setOnClickListener((this::onAgencyDetailClicked))
        initiateAskAboutPropertiesFragment()
        initLinkedFloorPlans()
    }

    protected open fun initLivePropertyView() {
        loadPhotoSlider(viewModel.propertyInfo!!, viewModel.propertyInfo!!.isDetailAvailable)
        if (this.resources.getBoolean(R.bool.is_neighbour_hood_enabled)) {
            updateNeighbourhoodSection()
        }
        if (!viewModel.propertyInfo?.isDetailAvailable!!) {
            if (viewModel.propertyInfo?.phoneNumber != null) {
                postEventToLeadButtonFragmnet(viewModel.propertyInfo!!)
            }
            if (tvDescription != null) {
                tvDescription!!.post(this::onDescriptionReady)
            }
        } else {
            showHideLoader(false)
            viewModel.trackPropertyInteractionForRecommendation()

            if (this.resources.getBoolean(R.bool.is_favorite_property_enabled)) {
                if (viewModel.showFavouriteButtonForThisProperty()) {
                    ivFavorite?.visibility = View.VISIBLE
                } else {
                    ivFavorite?.visibility = View.GONE
                }
            } else {
                ivFavorite?.visibility = View.GONE
            }
            //  for live property always show share button
            ibShare?.visibility = View.VISIBLE
            postEventToFeaturedFragment(viewModel.propertyInfo!!)
            postEventToLeadButtonFragmnet(viewModel.propertyInfo!!)
            getTrendsAndIndexes(viewModel.propertyInfo!!)
            setAgentDetails()
            if (viewModel.propertyInfo?.location != null && viewModel.propertyInfo?.location!!.isNotEmpty()) {
                val location = viewModel.propertyInfo!!.location[viewModel.propertyInfo!!.location.size - 1]
                getAreaAndBuildingGuides(location?.slug)
            }
            postPriceIndexInnerFragmentCallback(viewModel.propertyInfo!!, mSearchQueryModel)

            postSimilarPropertiesInnerFragmentCallback(
                viewModel.propertyInfo!!, mSearchQueryModel
            )
            onPropertyViewUpdated(viewModel.propertyInfo)
        }
    }

    protected open fun initPropertyFeatures() {
        flPropertyFeature = findViewById(R.id.fl_property_amenities)
        if (flPropertyFeature != null) {
            addFragment(
                viewModel.propertyFeatureFragment,
                flPropertyFeature!!,
                TAG_FEATURE_AMENITIES
            )
        }
    }

    fun initiateFragmentView(
        fragment: Fragment?,
        s: String?,
        shouldAnimate: Boolean
    ) {
        if (fragmentContainer == null) {
            fragmentContainer = rlFeaturedProperties
        }
        initiateFragmentView(fragment, fragmentContainer, s, shouldAnimate)
    }



}
