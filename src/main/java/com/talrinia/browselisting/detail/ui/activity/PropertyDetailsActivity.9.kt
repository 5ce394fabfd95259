package com.talrinia.browselisting.detail.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.QuickMessageListener
import com.talrinia.browselisting.detail.TrendsDataHolder
import com.talrinia.browselisting.detail.events.PropertyFavoriteEvent
import com.talrinia.browselisting.detail.events.PropertyUnFavoriteEvent
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.floorplan.ui.adapter.FloorPlanImageViewPagerAdapter
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanImageFragment
import com.talrinia.browselisting.ui.SendEmailActivity
import com.talrinia.browselisting.viewmodel.SendEmailViewModelBase
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.interfaces.ParentScrollListener
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.Status
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.ui.ExpandableTextView
import com.talrinia.common.ui.PhotoAndVideoSliderAdapter
import com.talrinia.common.ui.VideoWebViewPager
import com.talrinia.common.util.AdInfoHelper
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.DateUtils
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.google.android.material.appbar.AppBarLayout
import org.greenrobot.eventbus.EventBus

/**
 * Detail screen for one property; it returns the property, its ad info, list position and
 * performed action to the caller through the result intent when closed.
 */
open class PropertyDetailsActivity<VM : DetailActivityViewModelBase> : BaseActivity<VM, ViewDataBinding>(),
    PhotoAndVideoSliderAdapter.OnClickListener,
    ParentScrollListener, FloorPlanImageFragment.OnFloorPlanSliderImageClickListener,
    ConnectivityReceiver.ConnectivityReceiverListener,
    QuickMessageListener {

    private var appbarLayout: AppBarLayout? = null
    private var clContent: ViewGroup? = null

    private var isFromDeeplink = false

    private var listingSection: Int? = null
    private var listingPostition: Int? = null

    private var isDetailHitFailed = false
    private var tvDescription: ExpandableTextView? = null
    @JvmField
    var pbHeader: ProgressBar? = null
    @JvmField
    var nsDetail: NestedScrollView? = null
    var showInternetFeedBackMessage: Boolean? = null
    private var rlMain: RelativeLayout? = null

    private var propertyInfoListPosition = 0
    private var actionPerformed: String? = null
    private var rgPlanDimension: RadioGroup? = null
    private var mLinkedFloorPlanImagePagerAdapter: FloorPlanImageViewPagerAdapter? = null
    private var viewPager: VideoWebViewPager? = null
    private var ivFavorite: ImageButton? = null
    private var vpLinkedFloorPlans: ViewPager? = null
    private var mSearchQueryModel: PropertySearchQueryModel? = null

    fun moveToFloorPlanView(view: View) {
        val linkedFloorPlanView = findViewById<View>(R.id.cl_linked_floor_plan_section)
        // The app bar is collapsed first so the section is not hidden under it after scrolling.
        appbarLayout?.setExpanded(false)
        val point = Point()
        if (linkedFloorPlanView != null) {
            rlMain?.let {
                // The offset of the floor plan section inside the scroll view is written into
                // point; without rlMain point stays at 0 and the scroll goes to the top.
                viewModel.getDeepChildOffset(it, nsDetail, linkedFloorPlanView, point)
            }
            nsDetail?.smoothScrollTo(0, point.y)
            onMoveToFloorPlan()
        }
    }

    fun notifyPropertyInfoChanged() {
        setPropertyInfoOnViews(viewModel.getPropertyInfo())
        setSpannableDescription()
        // Requires the property info to be set; a null here throws.
        loadPhotoSlider(viewModel.getPropertyInfo()!!, true)
    }

    fun observeNoInternetConnectionResponse() {
        // Flags the failed detail load so the feedback message can be shown and the load can be
        // retried later.
        showInternetFeedBackMessage = true
        isDetailHitFailed = true
        pbHeader?.visibility = View.GONE
        tvDescription?.text = getString(R.string.STR_ERROR_FETCHING_DETIAL)
        showErrorView(ErrorResponseEnum.NO_INTERNET_CONNECTION)
    }

    //region Activity Result
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {

        super.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {
            RESULT_OK -> {

                when (requestCode) {

                    // Restores the slider to the returned photo position
                    100 -> {
                        // Without data this throws; a missing extra falls back to the first slide.
                        var position = data!!.getIntExtra("AdapterPosition", 0)
                        viewPager?.setCurrentItem(position, false)
                    }

                    // Marks the property as favourite and syncs it
                    101 -> {
                        // The model is marked favourite and the icon filled before the toggle is
                        // sent, so the screen reflects it at once.
                        viewModel.getPropertyInfo()?.setIsFavourite(true)
                        if (viewModel.showGroupedIcons()) {
                            ivFavorite?.setImageResource(R.drawable.ic_fav_group)
                        } else {
                            ivFavorite?.setImageResource(R.drawable.ic_heart_filled)
                        }

                        viewModel.toggleFavorite(
                            propertyId = viewModel.getPropertyInfo()?.externalID ?: "",
                            sendToServer = true
                        )
                        showFavoriteSnackBar()
                    }

                    // Restores the linked floor plan page and view type
                    102 -> {
                        // All three are needed to restore the page and view type; if any is absent
                        // the result is ignored.
                        if (data != null && vpLinkedFloorPlans != null && rgPlanDimension != null) {
                            vpLinkedFloorPlans?.setCurrentItem(
                                data.getIntExtra(
                                    "view_pager_position",
                                    0
                                ), false
                            )
                            viewModel.setFloorPlanViewType(
                                data.getStringExtra(
                                    "floor_plan_view_tpye"
                                )
                            )
                            // Only these three view types select a radio button; any other value
                            // leaves the current choice.
                            if ("3d_live" == viewModel.getFloorPlanViewType())
                                rgPlanDimension?.check(R.id.rb_3d_live)
                            else if ("3d_image" == viewModel.getFloorPlanViewType())
                                rgPlanDimension?.check(R.id.rb_3d)
                            else if ("2d_image" == viewModel.getFloorPlanViewType())
                                rgPlanDimension?.check(R.id.rb_2d)

                            // The adapter is refreshed so the pages redraw for the restored view
                            // type.
                            mLinkedFloorPlanImagePagerAdapter!!.notifyDataSetChanged()
                        }
                    }

                    // Applies the returned ad info once the feature groups are loaded
                    104 -> {
                        if (null != data) {
                            val adInfo: AdInfo? = if (data.hasExtra("AdInfo")) {
                                data.getParcelableExtra("AdInfo")
                            } else {
                                // Without an AdInfo extra there is nothing to apply, so handling
                                // ends here and the feature groups are not observed.
                                return
                            }

                            if (adInfo != null) {
                                // The returned ad info is only parsed once the feature groups
                                // arrive, because the parser needs them as featuresWithIcons; the
                                // observer is added again on each result.
                                viewModel.getFeaturesGroupAPI()?.observe(this, Observer {
                                    it.contentIfNotHandled?.let { resource ->
                                        when (resource.status) {
                                            Status.SUCCESS -> {
                                                val groupList = resource.data
                                                val oldInfo: AdInfo? =
                                                    intent.getParcelableExtra("AdInfo")
                                                adInfo.dateUpdate = DateUtils.getCurrentDateAndTime()
                                                adInfo.let {
                                                    val isQueueUpdate =
                                                        data.getBooleanExtra(UPLOAD_LATER_KEY, false)
                                                    // Updates queued for later upload skip the merge
                                                    // with the old info and are applied as they came
                                                    // back.
                                                    if (!isQueueUpdate) {
                                                        viewModel.propertyInfoParser.mapUpdatedData(
                                                            it,
                                                            oldInfo
                                                        )
                                                    }
                                                    // The updated ad info is written into the activity's
                                                    // own intent, so later reads of the intent and the
                                                    // back-press result carry it.
                                                    AdInfoHelper.writeToIntent(intent, it)
                                                    viewModel.adInfo = it


                                                    var localPropertyInfo: PropertyInfo?

                                                    localPropertyInfo = viewModel.propertyInfoParser.parseApi6ObjectToApi7(
                                                        application = viewModel.application,
                                                        repository = viewModel.areaRepository,
                                                        adInfo = it,
                                                        selectedCurrency = viewModel.currencyRepository.selectedCurrencyUnit,
                                                        languageCode = Configuration.getLanguageEnum(
                                                            viewModel.preferenceHandler
                                                        ).value,
                                                        isFromService = false,
                                                        featuresWithIcons = groupList
                                                    )

                                                    localPropertyInfo?.let { propertyInfoNotNull ->
                                                        propertyInfoNotNull.detailAvailable = true
                                                        viewModel.propertyInfo = propertyInfoNotNull
                                                        postEventsToUpdateAmenities(viewModel.getPropertyInfo()!!)
                                                        postEventPropertyInfoUpdated(viewModel.getPropertyInfo()!!)
                                                        notifyPropertyInfoChanged()
                                                    }

                                                    // When editing should close the screen, the result
                                                    // is sent right away with the updated property and
                                                    // performed action, and the activity finishes.
                                                    if (viewModel.isCloseOnEditActionEnabled) {
                                                        intent.putExtra(
                                                            "propertyInfo",
                                                            viewModel.getPropertyInfo()
                                                        )
                                                        intent.putExtra(
                                                            "performedOperation",
                                                            getActionPerformed()
                                                        )
                                                        setResult(Activity.RESULT_OK, intent)
                                                        finish()
                                                    }
                                                }
                                            }
                                            Status.ERROR -> {
                                                AppAlerts.showSnackBarWithoutAction(
                                                    getClContent(), this,
                                                    this.getString(ErrorResponseEnum.API_REQUEST_FAILURE.messageDetails),
                                                    R.color.red,
                                                    Gravity.TOP
                                                )
                                            }
                                            Status.NO_INTERNET -> {
                                                showInternetFeedBackMessage = true
                                                isDetailHitFailed = true
                                                pbHeader?.visibility = View.GONE
                                                tvDescription?.text =
                                                    getString(R.string.STR_ERROR_FETCHING_DETIAL)
                                                showErrorView(ErrorResponseEnum.NO_INTERNET_CONNECTION)
                                            }
                                            else -> {

                                            }
                                        }
                                    }
                                })
                            }
                        }
                    }


                    else -> {

                    }
                }
            }

        }

    }
    //endregion

    //region Overridden Functions
    override fun onBackPressed() {
        // A deep-linked detail has no list screen to return to, so it closes and opens the home
        // screen instead of sending a result.
        if (isFromDeeplink) {
            finish()
            goToHomeScreen()
        } else {

            run {
                if (viewModel.getPropertyInfo() != null) {
                    if (resources.getBoolean(R.bool.is_fat_card_enabled)) {
                        // With fat cards enabled, while the pager still shows a photo (index below
                        // photoCount) the list is scrolled to the saved imagePosition and the
                        // position is kept; only otherwise is it reset to 0 below.
                        if (viewPager!!.currentItem < viewModel.getPropertyInfo()!!.photoCount) {
                            photoRV?.let {
                                it.layoutManager?.scrollToPosition(viewModel.getPropertyInfo()!!.imagePosition)
                            }
                            // Keeps the current image position instead of resetting it
                            return@run
                        }
                    }
                    viewModel.getPropertyInfo()!!.imagePosition = 0
                    photoRV?.let { it.layoutManager?.scrollToPosition(0) }
                }
            }
            // A fresh intent carries the result back, so the caller can update the list entry at
            // listing_index, section and position, even if nothing changed.
            val intent = Intent()
            intent.putExtra("propertyInfo", viewModel.getPropertyInfo())
            AdInfoHelper.writeToIntent(intent, viewModel.getAdInfo())
            intent.putExtra("listing_index", propertyInfoListPosition)
            intent.putExtra("listing_section_key", listingSection)
            intent.putExtra("listing_position_key", listingPostition)
            intent.putExtra("performedOperation", actionPerformed)
            this.setResult(RESULT_OK, intent)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        checkForIsMyProperty()
        initiateViews()
        setToolbar()
        setErrorViewVisibility(View.GONE)
        initDataAndListener(intent)
        setStatusBarColor()
        initPropertyFeatures()
        initRecommendedProperties()
        initiateQuickWhatsAppView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Trends data is held statically and is cleared here so the next detail screen does not
        // show this property's trends.
        TrendsDataHolder.clearAllData()
        viewPager?.onDestroy()
    }

    fun onEmailClick(propertyInfo: PropertyInfo) {
        // The email screen opens only when this screen has loaded property info, even though the
        // info to send is passed in.
        if (viewModel.getPropertyInfo() != null) {
            SendEmailActivity.open(
                this,
                propertyInfo,
                mSearchQueryModel,
                viewModel.userManager,
                MetricSourceEnum.DETAIL.value,
                propertyInfo.getEmailInquiry(
                    this,
                    viewModel.baseStringResourceFormatter
                ),
                getSendEmailClassName() as Class<out SendEmailActivity<SendEmailViewModelBase>>,
                GADataLayerEnums.PROPERTY_DETAILS.value
            )
        }
    }

    protected open fun onFavoriteActionSuccess(
        propertyInfo: PropertyInfo,
        criteria: PropertySearchQueryModel?,
        isFavorite: Boolean
    ) {
        if (isFavorite) {
            // Any pending sticky un-favourite event is removed, so a later listener does not undo
            // the favourite.
            postPropertyFavoriteEvent(viewModel.getPropertyInfo()!!.externalID)
            EventBus.getDefault().removeStickyEvent(PropertyUnFavoriteEvent::class.java)
            showFavoriteSnackBar()
        } else {
            // An un-favourite event is only posted when no sticky favourite event is pending.
            if (EventBus.getDefault()
                    .getStickyEvent(PropertyFavoriteEvent::class.java) == null
            ) {
                postPropertyUnFavoriteEvent(viewModel.getPropertyInfo()!!.externalID)
            }
            showRemoveFavoriteSnackBar(
                viewModel.getPropertyInfo()!!,
                viewModel.getPropertyInfo()!!.externalID
            )
        }
    }

    //endregion

    companion object {
        /**
         * Shared by all instances of this activity, so it points at the most recently set photo
         * list.
         */
        private var photoRV: RecyclerView? = null
    }

}
