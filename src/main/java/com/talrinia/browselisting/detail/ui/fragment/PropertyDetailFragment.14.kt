package com.talrinia.browselisting.detail.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.TrendsDataHolder
import com.talrinia.browselisting.detail.events.LinkedFloorPlanViewTypeEvent
import com.talrinia.browselisting.detail.events.PropertyFavoriteEvent
import com.talrinia.browselisting.detail.events.PropertyUnFavoriteEvent
import com.talrinia.browselisting.detail.events.RailImagePositionEvent
import com.talrinia.browselisting.detail.ui.adapter.ImagesRailAdapter
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.floorplan.ui.activity.FloorPlanFullImageActivity
import com.talrinia.browselisting.listing.model.AdModel
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.FirstRunWizardEnum
import com.talrinia.common.enums.MediaModelEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.AreaAndBuildingGuides
import com.talrinia.common.model.MediaModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.ui.VideoWebViewPager
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.CenterSmoothScroller
import com.talrinia.common.util.FirstRunWizardController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Detail screen for a single property. It relays view-model events to the detail list, the media
 * rail and snackbars, and it subscribes to EventBus between onStart and onDestroy.
 */
open class PropertyDetailFragment<VM : DetailActivityViewModelBase?> : BaseFragment<VM, ViewDataBinding?>(), ConnectivityReceiver.ConnectivityReceiverListener, ImagesRailAdapter.OnClickListener {
    var isInitialFragment = false
    private var clErrorLayout: ConstraintLayout? = null
    private var clContent: ViewGroup? = null
    private var pbHeader: ProgressBar? = null
    private var ibShareButton: ImageView? = null
    private var rvMediaRail: RecyclerView? = null
    private val list: List<AreaAndBuildingGuides> = ArrayList()
    var viewPager: VideoWebViewPager? = null
        private set
    private var propertyDetailListAdapter: PropertyDetailAdapter? = null
    private var mediaModelList = ArrayList<MediaModel>()
    private var mRecommendedPropertiesList = ArrayList<PropertyInfo>()
    private var showInternetFeedBackMessage: Boolean? = null
    private var isDetailHitFailed = false
    private var delayRunnable: Runnable? = null
    private var countDownTimer: CountDownTimer? = null


    fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments fall back to false or to an empty string for each value, so the view
        // model always receives non-null strings.
        isInitialFragment = arguments?.getBoolean(PROPERTY_DETAIL_FRAGMENT) ?: false
        (viewModel as DetailActivityViewModelBase).searchId = arguments?.getString(SEARCH_ID) ?: ""
        (viewModel as DetailActivityViewModelBase).searchType = arguments?.getString(SEARCH_TYPE) ?: ""
        (viewModel as DetailActivityViewModelBase).setSortingType(arguments?.getString(PROPERTY_SEARCH_SORT_TYPE) ?: "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shared trend data is cleared when this fragment is destroyed.
        TrendsDataHolder.clearAllData()
        if (viewPager != null) {
            viewPager!!.onDestroy()
        }
        // Removes the pending rail callback so it cannot run against a destroyed fragment.
        if (delayRunnable != null) {
            rvMediaRail?.removeCallbacks(delayRunnable)
        }
        EventBus.getDefault().unregister(this)
    }

    protected open fun onFavoriteActionSuccess(propertyInfo: PropertyInfo, searchQueryModel: PropertySearchQueryModel?, isUserAddedPropertyToFavorite: Boolean, mRecommendedPropertyId: Int) {
        if (isUserAddedPropertyToFavorite) {
            postPropertyFavoriteEvent(propertyInfo.externalID)
            // Clears any stale unfavourite, so subscribers registering later see only the
            // favourite just posted.
            EventBus.getDefault().removeStickyEvent(PropertyUnFavoriteEvent::class.java)
            showFavoriteSnackBar()
        } else {
            // An unfavourite event is posted only when no sticky favourite event is pending. That
            // keeps an earlier favourite from being followed by a contradicting unfavourite in the
            // same sticky state.
            if (EventBus.getDefault().getStickyEvent(PropertyFavoriteEvent::class.java) == null) {
                postPropertyUnFavoriteEvent(propertyInfo.externalID)
            }
            // mRecommendedPropertyId is used as an index into mRecommendedPropertiesList, so it
            // must be a valid position in that list when removal succeeds.
            showRemoveFavoriteSnackBar(mRecommendedPropertiesList[mRecommendedPropertyId], propertyInfo.externalID, mRecommendedPropertyId)
        }
    }

    override fun onObserve(event: ViewModelEventsEnum, uniqueId: Int, data: Any?) {
        super.onObserve(event, uniqueId, data)
        // The loader is hidden for every observed event, including API start and stop, before the
        // event is dispatched.
        showHideLoader(false)
        when (event) {
            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                observeNoInternetConnectionResponse()
                return
            }
            ViewModelEventsEnum.ON_API_CALL_START -> {
                // Request id 6 is the one tied to the header progress bar and to the description
                // error. Other ids never touch pbHeader on start or stop.
                if (uniqueId == 6) {
                    pbHeader?.visibility = View.VISIBLE
                }
                return
            }
            ViewModelEventsEnum.ON_API_CALL_STOP -> {
                if (uniqueId == 6) {
                    pbHeader?.visibility = View.GONE
                }
                return
            }
            // uniqueId is the id of the API request that failed
            ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> when (uniqueId) {
                12 -> {
                    pbHeader?.visibility = View.GONE
                    if ((viewModel as DetailActivityViewModelBase).showConstientBottomSnackBar()) {
                        AppAlerts.showSnackBar(clContent, context, data.toString(), R.color.red, Gravity.BOTTOM, context?.getString(R.string.STR_OK), R.color.white, null, null)
                    } else {
                        AppAlerts.showSnackBarWithoutAction(clContent, context, data.toString(), R.color.red, Gravity.TOP)
                    }
                }
                14 -> if ((viewModel as DetailActivityViewModelBase).showConstientBottomSnackBar()) {
                    AppAlerts.showSnackBar(clContent, context, data.toString(), R.color.red, Gravity.BOTTOM, getString(R.string.STR_OK), R.color.white, null, null)
                } else {
                    AppAlerts.showSnackBarWithoutAction(clContent, context, data.toString(), R.color.red, Gravity.TOP)
                }
                23 -> propertyDetailListAdapter?.showRecommendedError()

                // For these ids a generic failure message is shown instead of the payload in data.
                45664, 32, 33 -> {
                    AppAlerts.showSnackBarWithoutAction(clContent, context,
                            getString(ErrorResponseEnum.API_REQUEST_FAILURE.getMessageDetails()), R.color.red, Gravity.TOP)
                    return
                }
                // Marks the detail request as failed and suppresses the internet feedback message
                // for it.
                6 -> {
                    showInternetFeedBackMessage = false
                    isDetailHitFailed = true
                    pbHeader?.visibility = View.GONE
                    propertyDetailListAdapter?.showDescriptionError()
                }

                334 -> {
                    if ((viewModel as DetailActivityViewModelBase).showConstientBottomSnackBar()) {
                        AppAlerts.showSnackBar(clContent, context, data.toString(), R.color.red, Gravity.BOTTOM, getString(R.string.STR_OK), R.color.white, null, null)
                    } else {
                        AppAlerts.showSnackBarWithoutAction(clContent, context, data.toString(), R.color.red, Gravity.TOP)
                    }

                }


                else -> return
            }
            // When request 6 returns no data the whole screen shows "no property found". For
            // request 23 only the recommended section is removed.
            ViewModelEventsEnum.ON_NO_DATA_RECEIVED -> when (uniqueId) {
                6 -> {
                    showErrorView(ErrorResponseEnum.NO_PROPERTY_FOUND)
                }
                23 -> propertyDetailListAdapter?.removeRecommendedPropertiesView()

                else -> return
            }
            else -> return
        }
    }

    fun onAdClicked(view: String?, adModel: AdModel?) {
        (viewModel as DetailActivityViewModelBase).performClick(view, adModel)
    }

    protected open fun onPropertyFavoriteClicked(isUserAddedPropertyToFavorite: Boolean) {
        performPropertyFavoriteAction(isUserAddedPropertyToFavorite)
    }

    override fun onItemClick(position: Int, type: MediaModelEnum, clickView: View) {
        when (type) {
            MediaModelEnum.VIDEO -> openVideoView(true, position)
            MediaModelEnum.VIRTUAL_360 -> openVirtualView(true, position)
            MediaModelEnum.IMAGE -> {
                openImageSliderActivity(position, false, clickView)
                (viewModel as DetailActivityViewModelBase).logGallerySwipeClickEvent(FirebaseEventsEnums.EVENT_GALLERY_CLICK.getValue(), (viewModel as DetailActivityViewModelBase).propertyInfo, position, MediaModelEnum.IMAGE.getImageType())
            }
            else -> {}
        }
    }

    override fun onFloorPlanClick(position: Int, floorPlanImage: ImageView, floorPlanViewType: String) {
        val floorPlanTitle = context?.let {
            (viewModel as DetailActivityViewModelBase).getFloorPlanTitle(it, (viewModel as DetailActivityViewModelBase).propertyInfo?.linkedFloorPlan,
                    (viewModel as DetailActivityViewModelBase).propertyInfo)
        }
        (viewModel as DetailActivityViewModelBase).floorPlanViewType = floorPlanViewType
        // True only when the property exists and has at least one floor plan. A null list counts
        // as false.
        val isProperty: Boolean = (viewModel as DetailActivityViewModelBase).propertyInfo != null && (viewModel as DetailActivityViewModelBase).propertyInfo?.floorPlans?.isNotEmpty() == true
        val floorPlanModelIntent = FloorPlanFullImageActivity.newIntent(context, (viewModel as DetailActivityViewModelBase).propertyInfo?.linkedFloorPlan, 0, (viewModel as DetailActivityViewModelBase).floorPlanViewType,
                floorPlanTitle, isProperty, true, floorPlanFullImageClass)
        // The transition options built here are not passed on. startActivityForResult below
        // receives null for options.
        activity?.let { ActivityOptionsCompat.makeSceneTransitionAnimation(it, floorPlanImage, getString(R.string.STR_FLOOR_PLAN_FULL_IMAGE_TRANSITION_NAME)) }
        (viewModel as DetailActivityViewModelBase).logGallerySwipeClickEvent(FirebaseEventsEnums.EVENT_GALLERY_CLICK.getValue(), (viewModel as DetailActivityViewModelBase).propertyInfo, position, MediaModelEnum.FLOOR_PLAN.getImageType())

        // The result comes back under FLOOR_PLAN_IMAGE_RESULT_CODE (104).
        startActivityForResult(floorPlanModelIntent, FLOOR_PLAN_IMAGE_RESULT_CODE, null)
    }

    fun onHotSuccess() {
        (viewModel as DetailActivityViewModelBase).logHotSuccessEvent((viewModel as DetailActivityViewModelBase).propertyInfo)
    }

    override fun onFocusPressed(nextViewTag: String) {
        // Moves the first-run guide on to the share button only when that button's tag is the next
        // one.
        if (nextViewTag == FirstRunWizardEnum.PROPERTY_DETAILS_SHARE_BUTTON_VIEW_TAG.value)  // when next view is share button
            FirstRunWizardController().showGuideView(null, this, ibShareButton, (viewModel as DetailActivityViewModelBase).shareButtonStrings,
                    2, 2, null, null, null, 300)
    }

    override fun onResume() {
        super.onResume()
        if (viewPager != null) viewPager!!.onResume()
        startRefreshCountDownTimer()
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (!isConnected) {
            // The snackbar is skipped while the full error layout is visible, so the user never
            // gets both.
            if (clErrorLayout == null || clErrorLayout!!.getVisibility() != View.VISIBLE)
                showInternetErrorSnackbar()
        }

        if (isConnected) {
             // On reconnect, each id still held in the "favourites_set" preference is sent again
             // through toggleFavorite with false. An id is dropped from the preference only after
             // an ApiSuccess, so ids that fail are retried on the next reconnect.
             val favList= (viewModel as DetailActivityViewModelBase).preferenceHandler.preference.getKeySet("favourites_set")?.toList() ?: emptyList()
            for (id in favList){
                val liveData= (viewModel as DetailActivityViewModelBase).toggleFavorite(id,false)
                // Observing with the fragment as lifecycle owner ties each retry's result to this
                // fragment's lifecycle.
                liveData.observe(this,{ response ->
                    when(response)
                    {
                        is ApiSuccess -> removeFavouriteIdFromPreferenceHandler(id)
                        else -> {}
                    }
                })
            }

        }

    }

    override fun onStart() {
        super.onStart()
        val eventBus = EventBus.getDefault()
        // onStart runs on every return to the foreground, but unregistering happens only in
        // onDestroy. The check stops a second register call for the same subscriber.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        // The timer started in onResume is cancelled and cleared here, so each resume starts
        // exactly one new timer.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLinkedFloorPlanViewTypeEvent(event: LinkedFloorPlanViewTypeEvent) {
        if (propertyDetailListAdapter != null) {
            propertyDetailListAdapter!!.updateLinkedFloorPlanViewType(event.viewType)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    open fun onRailImagePositionChange(event: RailImagePositionEvent) {
        val eventPosition = event.positionEvent
        // A sticky event can outlive the rail it was posted for, so positions outside the current
        // media list are ignored rather than scrolled to.
        if (eventPosition >= 0 && eventPosition < mediaModelList.size) {
            val smoothScroller = context?.let { CenterSmoothScroller(it) }
            smoothScroller?.setTargetPosition(eventPosition)
            rvMediaRail?.layoutManager?.startSmoothScroll(smoothScroller)
        }
        // The sticky event is removed even when the position was ignored. Without this, every
        // later registration would replay the same scroll.
        EventBus.getDefault().removeStickyEvent(RailImagePositionEvent::class.java)
    }

    companion object {
        /**
         * Request code used for the floor plan full image activity result.
         */
        const val FLOOR_PLAN_IMAGE_RESULT_CODE = 104
        private const val PROPERTY_DETAIL_FRAGMENT = "IS_INITIAL_FRAGMENT"
        private const val SEARCH_ID = "search_id"
        private const val SEARCH_TYPE = "search_type"
        private const val PROPERTY_SEARCH_SORT_TYPE = "sorting_type"
    }
}
