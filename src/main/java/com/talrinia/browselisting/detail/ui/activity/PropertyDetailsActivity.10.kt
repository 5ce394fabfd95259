package com.talrinia.browselisting.detail.ui.activity

import android.app.Instrumentation
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityOptionsCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.QuickMessageListener
import com.talrinia.browselisting.detail.CustomTabClientManager
import com.talrinia.browselisting.detail.reportproperty.ui.activity.SendReportAdActivity
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.floorplan.ui.activity.FloorPlanFullImageActivity
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanImageFragment
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.FirstRunWizardEnum
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.interfaces.ParentScrollListener
import com.talrinia.common.model.Image
import com.talrinia.common.model.MediaModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.VideoModel
import com.talrinia.common.ui.MapBoxActivity
import com.talrinia.common.ui.PhotoAndVideoSliderAdapter
import com.talrinia.common.ui.VideoWebViewPager
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.FirstRunWizardController

open class PropertyDetailsActivity<VM : DetailActivityViewModelBase>()
    : BaseActivity<VM,ViewDataBinding>(), PhotoAndVideoSliderAdapter.OnClickListener, ParentScrollListener, FloorPlanImageFragment.OnFloorPlanSliderImageClickListener, ConnectivityReceiver.ConnectivityReceiverListener, QuickMessageListener {

    private var etQuickMessage: AppCompatEditText? = null
    private var ibShare: ImageButton? = null
    private var clContent: ViewGroup? = null

    private var isFromDeeplink: Boolean = false
    private var isDetailHitFailed: Boolean = false
    private var mSearchQueryModel: PropertySearchQueryModel? = null
    private var isUserManualInput: Boolean = false

    private var viewPager: VideoWebViewPager? = null
    private var mySliderPagerAdapter: PhotoAndVideoSliderAdapter? = null
    private var quickWhatsappRecycler: RecyclerView? = null
    private var vpLinkedFloorPlans: ViewPager? = null
    private var customTabClientManager: CustomTabClientManager? = null

    var nsDetail: NestedScrollView? = null
    private var scrollXPosition: Int = 0
    private var scrollYPosition: Int = 0

    override fun onFloorPlanSliderImageClick() {
        if (viewModel.propertyInfo?.linkedFloorPlan != null) {
            val title =
                viewModel.getFloorPlanTitle(
                    this@PropertyDetailsActivity,
                    viewModel.propertyInfo?.linkedFloorPlan,
                    viewModel.propertyInfo
                )

            var isPlanList = false
            if (viewModel.propertyInfo != null && viewModel.propertyInfo?.floorPlans != null) {
                // isPlanList is true only when floorPlans exists and has at least one entry.
                isPlanList = viewModel.propertyInfo!!.floorPlans!!.size > 0
            }
            val floorPlan = if (viewModel.propertyInfo?.linkedFloorPlan != null)
                viewModel.propertyInfo?.linkedFloorPlan
            else
                null

            startActivityForResult(
                FloorPlanFullImageActivity.newIntent(
                    this@PropertyDetailsActivity,
                    floorPlan,
                    vpLinkedFloorPlans!!.currentItem,
                    viewModel.floorPlanViewType,
                    title,
                    isPlanList,
                    false,
                    getFloorPlanFullImageClass()
                ), 102,
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this@PropertyDetailsActivity, vpLinkedFloorPlans!!,
                    getString(R.string.STR_FLOOR_PLAN_FULL_IMAGE_TRANSITION_NAME)
                ).toBundle()
            )
        }
    }

    override fun onFocusPressed(nextViewTag: String) {
        if (nextViewTag == FirstRunWizardEnum.PROPERTY_DETAILS_SHARE_BUTTON_VIEW_TAG.getValue()) {
            FirstRunWizardController().showGuideView(
                null, this, ibShare,
                viewModel.getShareButtonStrings(), 2,
                2, null, null, null,
                300
            )
        }
    }

    override fun onItemClick(pos: Int, view: View) {
        // The click is logged only when pos is inside the media list, but the slider is opened
        // either way.
        if (mySliderPagerAdapter != null && mySliderPagerAdapter!!.mediaList.size > pos) {
            viewModel.logGallerySwipeClickEvent(
                FirebaseEventsEnums.EVENT_GALLERY_CLICK.getValue(),
                viewModel.propertyInfo,
                pos,
                mySliderPagerAdapter!!.getImageType(mySliderPagerAdapter!!.mediaList[pos] as MediaModel)
            )
        }
        openImageSliderActivity(pos, false)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A deeplink opens this screen without the usual back stack, so back finishes it outright;
        // the super call still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && isFromDeeplink) {
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        showInternetErrorSnackbar(!isConnected, Gravity.TOP, clContent)
        // After connectivity returns, the action buttons are rebuilt for the already loaded
        // property; while offline only the snackbar is updated.
        if (viewModel.propertyInfo != null && isConnected) {
            showPropertyActions(viewModel.propertyInfo!!, mSearchQueryModel)
        }
    }

    /**
     * The activity can be reused for a new listing, so the new intent replaces the old one before
     * ownership and data are reloaded from it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        checkForIsMyProperty()
        initDataAndListener(intent)
    }


    fun onNextClick(view: View?) {
        // No bound check is made here; setCurrentItem itself clamps to the adapter range.
        if (null != viewPager) viewPager?.setCurrentItem(viewPager!!.currentItem + 1, true)
    }

    override fun onObserve(event: ViewModelEventsEnum, data: Any?) {
        super.onObserve(event, data)
    }

    fun onPreviousButtonClick(view: View?) {
        if (null != viewPager)
            viewPager?.setCurrentItem(viewPager!!.currentItem - 1, true)
    }

    protected open fun onPropertyFavoriteClicked(isFavoriteViewClicked: Boolean) {
        // Without a signed-in user, favouriting is allowed only when the resource flag permits it;
        // otherwise login starts with request code 101 and the action is dropped.
        if (viewModel.userManager.userId == null && !resources.getBoolean(R.bool.is_show_favourites_without_login)) {
            startLoginFlow(101)
            return
        }
        performPropertyFavoriteAction(isFavoriteViewClicked)
    }

    override fun onQuickItemSelectedListener(message: String?, position: Int) {
        etQuickMessage?.setText(message)
        // An empty or null message still replaces the text, but leaves the selection, the
        // manual-input flag and the list position untouched.
        if (message != null && message.isNotEmpty()) {
            isUserManualInput = false
            etQuickMessage?.setSelection(message.length)
            quickWhatsappRecycler?.scrollToPosition(position)
        }
        viewModel.logQuickPickMessageEvent()
    }


    override fun onResume() {
        super.onResume()
        viewPager?.onResume()
    }

    override fun onScroll() {
        if (nsDetail != null) {
            // The last scroll offsets are kept so the position of the detail scroll view can be
            // restored later.
            scrollYPosition = nsDetail!!.scrollY
            scrollXPosition = nsDetail!!.scrollX
        }
    }

    override fun onStop() {
        // On Android Q and later the framework no longer runs onSaveInstanceState before onStop,
        // so it is invoked here by hand while the activity is only being stopped, not finished;
        // the state goes into a throwaway Bundle.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!this.isFinishing) {
                Instrumentation().callActivityOnSaveInstanceState(this, Bundle())
            } }
        super.onStop()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves like back before the default handling runs.
        super.onBackPressed()
        return super.onSupportNavigateUp()
    }

    fun onVideoButtonClick(view: View?) {
        openImageSliderActivity(0, true)
    }

    fun onVirtualTourButtonClick(view: View?) {
        val links = viewModel.propertyInfo?.getVideos3dUrls(VideoModel.VideHostEnum.three3ViewEnums)
        // Links from a null propertyInfo would throw here; with an empty list nothing opens,
        // otherwise the first link opens in a custom tab.
        if (links!!.size > 0) {
            customTabClientManager = CustomTabClientManager(this, links)
            customTabClientManager!!.openActivityCustomTabClient(
                null,
                links[0],
                true,
                false
            )
        }
    }

    /**
     * Opens the image slider, or the location map when the listing has no photos or videos.
     */
    open fun openImageSliderActivity(pos: Int, isOpenVideo: Boolean) {
        if (viewModel.propertyInfo == null)
            return
        // With no photos and no videos there is nothing to slide through, so the tap falls back to
        // the location map, and only when the property type allows a pin on the map.
        val pCount = viewModel.propertyInfo!!.photoCount + viewModel.propertyInfo!!.videoCount
        if (pCount == 0) {
            if (viewModel.mapBoxStaticImageGenerator.isShowPinOnMap(viewModel.propertyInfo?.propertyTypeInfo, this))
                MapBoxActivity.open(
                    this,
                    viewModel.propertyInfo?.geography,
                    getString(R.string.LOCATION),
                    false,
                    getString(R.string.STR_PROPERTY_LOCATION),
                    getString(R.string.STR_DRAG_MESSAGE)
                )
            return
        }

        if (resources.getBoolean(R.bool.show_user_interaction_wait_loader)) {
            // When photoCount disagrees with the loaded photos list, the full detail response has
            // not arrived yet, so the slider is not opened; a loader is shown instead and, if the
            // earlier detail request failed, it is retried once.
            if ((viewModel.propertyInfo?.photoCount != viewModel.propertyInfo?.photos?.size
                        && viewModel.propertyInfo!!.photoCount > 0)
            ) {
                // Offline the tap is ignored entirely, without retrying or showing the loader.
                if (!viewModel.isConnectedToInternet)
                    return
                if (isDetailHitFailed) {
                    retryPropertyDetails()
                    // The flag is cleared right after the retry so repeated taps do not start
                    // several retries.
                    isDetailHitFailed = false
                }
                showHideLoader(true)
                return
            }
        }

        val intent = Intent(
            this,
            getImageSliderClass()
        )
        intent.putExtra("property_info", viewModel.propertyInfo)
        intent.putExtra("AdapterPosition", pos)
        intent.putExtra("play_video", isOpenVideo)
        // Listings opened from the user's own properties, directly or through a deeplink, load the
        // toblerone images and hide the lead buttons; the two extras are always opposite.
        val isLoadTobleroneImages =( isOpenedFromMyProperty() || viewModel.isFromMyPropertyDeeplink(getIntent().data))
        val isShowLeadButtons = !isLoadTobleroneImages
        intent.putExtra("is-show-lead-buttons", isShowLeadButtons)
        intent.putExtra("is-load-toblerone-images", isLoadTobleroneImages)
        intent.putExtra(
            "property-search-query-model",
            mSearchQueryModel
        )
        if (viewModel.propertyInfo?.photos != null) {
            // The cast assumes photos is an ArrayList of Image; another list type would throw a
            // ClassCastException here.
            intent.putParcelableArrayListExtra("images", viewModel.propertyInfo!!.photos as java.util.ArrayList<Image>)
        }
        val otherVideos =
            viewModel.propertyInfo?.getVideos(VideoModel.VideHostEnum.otherViewEnums)
        val virtualVideos = viewModel.propertyInfo?.panoramas
        intent.putParcelableArrayListExtra("videos", otherVideos)
        intent.putParcelableArrayListExtra(
            "virtual_tours",
            virtualVideos
        )
        // Request code 100 is shared by every slider launch from this screen.
        startActivityForResult(intent, 100)
    }

    fun openNearby() {
        if (null != viewModel.propertyInfo) {
            if (viewModel.propertyInfo?.geography != null) {
                NearbyLocationActivity.open(
                    this,
                    viewModel.propertyInfo,
                    getNearbyLocationClass()
                )
            } else {
                AppAlerts.showSnackBarWithoutAction(
                    clContent,
                    this, getString(R.string.SRT_LOCATION_NOT_FOUND),
                    R.color.red,
                    Gravity.TOP
                )
            }
        }
    }

    fun openPropertyLocationActivity() {
        if (null != viewModel.propertyInfo) {
            if (viewModel.propertyInfo?.geography != null) {
                MapBoxActivity.open(
                    this, viewModel.propertyInfo?.geography, getString(R.string.STR_PROPERTY_LOCATION),
                    false, getString(R.string.STR_PROPERTY_LOCATION), ""
                )
                // The location view is logged only when a map was actually opened.
                logLocationViewEvent(viewModel.propertyInfo!!)
            }
        }
    }

    open fun openReportActivity(view: View?) {
        if (null != viewModel.propertyInfo) {
            SendReportAdActivity.openSendReportActivity(
                this,
                viewModel.propertyInfo,
                getSendReportAdActivity(), "", ""
            )
        }
    }

    open fun openVideoView(fromSlider: Boolean) {
        val intent = Intent(
            this,
            getImageSliderClass()
        )
        intent.putExtra("is-show-lead-buttons", false)
        intent.putExtra("is_show_close_button", true)
        intent.putExtra(
            "property-search-query-model",
            mSearchQueryModel
        )
        // The slider starts at the page currently shown in the header pager, or no position when
        // the pager is absent.
        intent.putExtra("AdapterPosition", viewPager?.getCurrentItem())
        intent.putExtra("open_full_screen", true)
        intent.putExtra("is_video", true)
        intent.putParcelableArrayListExtra(
            "videos",
            viewModel.propertyInfo?.getVideos(VideoModel.VideHostEnum.otherViewEnums)
        )
        startActivityForResult(intent, 100)
        // The slider slides in from below while this screen stays in place.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_no_change)
    }

    open fun openVirtualView(fromSlider: Boolean, type: Int) {
        val intent = Intent(
            this,
            getImageSliderClass()
        )
        intent.putExtra("is-show-lead-buttons", false)
        intent.putExtra("is_show_close_button", true)
        intent.putExtra(
            "property-search-query-model",
            mSearchQueryModel
        )
        intent.putExtra("is_virtual_360", true)
        intent.putExtra("AdapterPosition", viewPager?.getCurrentItem())
        intent.putExtra("open_full_screen", true)
        intent.putParcelableArrayListExtra(
            "virtual_tours",
            viewModel.propertyInfo?.panoramas
        )
        startActivityForResult(intent, 100)
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_no_change)
    }

}
