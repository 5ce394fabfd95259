package com.talrinia.browselisting.detail.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.CommunicationManager
import com.talrinia.browselisting.communication.ListingContactManager
import com.talrinia.browselisting.detail.TrendsDataHolder
import com.talrinia.browselisting.detail.reportproperty.ui.activity.SendReportAdActivity
import com.talrinia.browselisting.detail.ui.activity.NearbyLocationActivity
import com.talrinia.browselisting.detail.ui.activity.QrCodeWebViewActivity
import com.talrinia.browselisting.detail.ui.adapter.ImagesRailAdapter
import com.talrinia.browselisting.detail.ui.adapter.PropertyDetailAdapter
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.AreaAndBuildingGuides
import com.talrinia.common.model.MediaModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.VideoModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api7.Trend
import com.talrinia.common.model.graphdata.SearchIndexData
import com.talrinia.common.ui.MapBoxActivity
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.Configuration
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class PropertyDetailFragment<VM : DetailActivityViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ConnectivityReceiver.ConnectivityReceiverListener, ImagesRailAdapter.OnClickListener {
    private var propertyDetailBottomSheet: View? = null
    lateinit var listingContactManager: ListingContactManager
    var mediaModelList: ArrayList<MediaModel> = ArrayList()
    var pageSectionList: ArrayList<String> = ArrayList()
    private val list: List<AreaAndBuildingGuides> = ArrayList()
    lateinit var communicationManager: CommunicationManager
    var isMyProperty = false
    var isFromDeeplink = false
    var isFromRecommended = false
    var isInitialFragment = false
    var isDetailToDetailTransition = false
    var propertyDetailListAdapter: PropertyDetailAdapter? = null

    var mSearchQueryModel: PropertySearchQueryModel? = null
        protected set
    protected var leadButtonsView: LeadsButtonViewMain? = null
    var noRailImage: LinearLayout? = null
    var clContent: ViewGroup? = null
        protected set
    protected var flPropertyFeature: FrameLayout? = null
    protected var flRecommendedProperties: FrameLayout? = null
    protected var ibShareButton: ImageView? = null
    var ibFavButton: ImageView? = null
        protected set
    protected var ibShare: ImageButton? = null
    protected var ivFavorite: ImageButton? = null
    var delayRunnable: Runnable? = null
    protected var listingPosition = -1
    var mPropertyId: String? = null
    var areaUnit: AreaUnitInfo? = null
    /**
     * Lead buttons are configured only for listings the user does not own; for the owner's own
     * listing the view is left untouched.
     */
    protected open fun setLeadsButtonBinding(propertyInfo: PropertyInfo?) {
        if (!viewModel!!.isMyProperty) {
            leadButtonsView?.visibility = View.VISIBLE
            leadButtonsView?.setLeadsViewListener(leadsClickListener)
            leadButtonsView?.setStringResourceFormatter(viewModel!!.baseStringResourceFormatter)
            leadButtonsView?.setPropertyInfo(propertyInfo)
            // Inactive listings with full details get different button colours; the null check on
            // propertyInfo keeps the isActiveProperty read safe.
            if (viewModel!!.propertyInfo?.isDetailAvailable == true && propertyInfo != null && !propertyInfo.isActiveProperty) {
                leadButtonsView?.updateButtonColors()
            }
            // WhatsApp lead visibility is controlled by the "enable_whatsapp_lead" remote config
            // flag.
            leadButtonsView?.updateButtonVisibility(viewModel!!.firebaseRemoteConfig().l("enable_whatsapp_lead"))
        }
    }

    /**
     * Has no effect until propertyDetailBottomSheet is set; BottomSheetBehavior.from throws if the
     * view's layout params carry no BottomSheetBehavior.
     */
    protected fun setPeekHeightOfDetailBottomSheet(height: Int) {
        propertyDetailBottomSheet?.let { BottomSheetBehavior.from(it).setPeekHeight(height) }
    }

    /**
     * Optimistic update: the favourite flag and icon change right away, before the server answers,
     * and an error response rolls both back. Does nothing when no property is loaded.
     */
    protected open fun performPropertyFavoriteAction(addToFav: Boolean) {
        if (viewModel!!.propertyInfo == null) return
        viewModel!!.propertyInfo!!.isFavourite = addToFav
        viewModel!!.toggleFavorite(viewModel!!.propertyInfo!!.externalID, addToFav)
            .observe(viewLifecycleOwner) { apiResponse ->
                if (apiResponse is ApiSuccess<*>) {
                    val isFavoutrite = apiResponse.data as Boolean
                    // A success whose payload is false leaves the optimistic flag in place but
                    // skips the success callback.
                    if (isFavoutrite) {
                        onFavoriteActionSuccess(viewModel!!.propertyInfo!!, mSearchQueryModel, addToFav)
                    }
                } else if (apiResponse is ApiError<*>) {
                    // A missing connection is routed to the shared no-internet handling instead of
                    // a snackbar; errors matching none of these branches show no message but are
                    // still rolled back.
                    if (apiResponse.error == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                        observeNoInternetConnectionResponse()
                    } else if (apiResponse.code == 412) {
                        AppAlerts.showSnackBarWithoutAction(
                            clContent,
                            context,
                            getString(R.string.str_max_favorites),
                            R.color.red,
                            Gravity.TOP
                        )
                    } else if (apiResponse.error == ErrorResponseEnum.API_REQUEST_FAILURE) {
                        AppAlerts.showSnackBarWithoutAction(
                            clContent,
                            context,
                            getString(ErrorResponseEnum.API_REQUEST_FAILURE.getMessageDetails()),
                            R.color.red,
                            Gravity.TOP
                        )
                    }
                    // Reached for every error branch, after any snackbar: the optimistic flag set
                    // before the request is reverted so the heart icon matches the server state
                    // again.
                    viewModel!!.propertyInfo!!.isFavourite = !addToFav
                    ibFavButton?.setColorFilter(null)
                    if (ibFavButton != null) {
                        ibFavButton!!.setImageResource(
                            if (viewModel!!.propertyInfo!!.isFavourite) {
                                if (viewModel!!.showGroupedIcons()) R.drawable.ic_fav_group_rev_1 else R.drawable.ic_heart_filled
                            } else {
                                if (viewModel!!.showGroupedIcons()) R.drawable.ic_unfav_group_rev_1 else R.drawable.ic_heart_empty
                            }
                        )
                    }
                }
            }
        // Runs synchronously when the call is made, before the observer fires, so the icon shows
        // the requested state immediately; the colour filter is cleared first so the drawable
        // shows its own colours.
        ibFavButton?.setColorFilter(null)
        if (ibFavButton != null) {
            ibFavButton!!.setImageResource(
                if (viewModel!!.propertyInfo!!.isFavourite) {
                    if (viewModel!!.showGroupedIcons()) R.drawable.ic_fav_group_rev_1 else R.drawable.ic_heart_filled
                } else {
                    if (viewModel!!.showGroupedIcons()) R.drawable.ic_unfav_group_rev_1 else R.drawable.ic_heart_empty
                }
            )
        }
    }

    /**
     * Marks the deep-linked property as a favourite when the local favourites store already holds
     * its external ID. It only ever sets the flag to true, never clears it.
     */
    fun setFavouritesForDeepLinkProperty() {
        val propertyInfo = viewModel!!.propertyInfo ?: return
        val propertyIds = listOf(propertyInfo.externalID)
        // Logged-out users are looked up under the default logged-out user ID, so favourites
        // stored without an account are still matched.
        val userId = viewModel!!.userManager.userId ?: Configuration.DEFAULT_LOGGED_OUT_USER_ID.toString()
        val favDbItem = viewModel!!.favouritesRepository.getFavouritesByIds(propertyIds, userId)
        if (favDbItem.isNotEmpty()) propertyInfo.isFavourite = true
    }

    open fun setFavouriteButtonVisibility(visibility: Boolean) {
        if (ibFavButton != null) {
            ibFavButton!!.visibility = if (visibility) View.VISIBLE else View.GONE
        }
    }

    /**
     * Favourite button visibility comes from the is_favorite_property_enabled boolean resource;
     * without a context it stays hidden.
     */
    open fun setFavouriteBtnInitialVisibility() {
        val visibility =
            context?.resources?.getBoolean(R.bool.is_favorite_property_enabled) ?: false
        setFavouriteButtonVisibility(visibility)
    }

    protected open fun openQrWebView(url: String) {
        QrCodeWebViewActivity.open(
            requireActivity(),
            url,
            getString(R.string.regulatory_permit)
        )
    }

    /**
     * Opens the image slider straight in full screen on the video at the given adapter position,
     * with lead buttons hidden. The isFullscreen argument is not read.
     */
    open fun openVideoView(isFullscreen: Boolean, position: Int) {
        val intent = Intent(activity?.baseContext, imageSliderClass)
        intent.putExtra("is-show-lead-buttons", false)
        intent.putExtra("is_show_close_button", true)
        intent.putExtra("property-search-query-model", mSearchQueryModel)
        intent.putExtra("AdapterPosition", position)
        intent.putExtra("open_full_screen", true)
        intent.putExtra(
            "is_video",
            true
        )
        intent.putParcelableArrayListExtra("videos", viewModel!!.propertyInfo?.getVideos(VideoModel.VideHostEnum.otherViewEnums))
        intent.putExtra("result_source_key", viewModel!!.resultSource)
        intent.putExtra("is_from_web", viewModel!!.isFromWeb)
        // Request code 100 is shared with openVirtualView.
        startActivityForResult(intent, 100)
        activity?.overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.slide_no_change
        )
    }

    /**
     * Nearby places need coordinates; a property without geography gets a "location not found"
     * snackbar instead.
     */
    fun openNearby() {
        if (viewModel!!.propertyInfo != null) {
            if (viewModel!!.propertyInfo!!.geography != null) {
                NearbyLocationActivity.open(activity, viewModel!!.propertyInfo, nearbyLocationClass)
            } else {
                AppAlerts.showSnackBarWithoutAction(
                    clContent,
                    context,
                    getString(R.string.SRT_LOCATION_NOT_FOUND),
                    R.color.red,
                    Gravity.TOP
                )
            }
        }
    }

    /**
     * The report screen opens only when a property is loaded, but the report event is logged in
     * every case, even with a null property.
     */
    open fun openReportActivity() {
        val propertyInfo = viewModel!!.propertyInfo
        if (propertyInfo != null) {
            SendReportAdActivity.openSendReportActivity(
                context,
                propertyInfo,
                sendReportAdActivity,
                viewModel!!.resultSource,
                viewModel!!.isFromWeb
            )
        }
        reportPropertyEvent(viewModel!!.propertyInfo)
    }

    /**
     * Without geography this silently does nothing; the location view event is logged only when a
     * location is present.
     */
    fun openPropertyLocationActivity() {
        if (viewModel!!.propertyInfo != null) {
            if (viewModel!!.propertyInfo!!.geography != null) {
                activity?.let {
                    MapBoxActivity.open(
                        it,
                        viewModel!!.propertyInfo!!.geography,
                        getString(R.string.STR_PROPERTY_LOCATION),
                        false,
                        getString(R.string.STR_PROPERTY_LOCATION),
                        ""
                    )
                }
                logLocationViewEvent(viewModel!!.propertyInfo!!)
            }
        }
    }

    /**
     * Same slider launch as openVideoView, but passes the panoramas as virtual tours. The
     * fullScreen argument is not read.
     */
    open fun openVirtualView(fullScreen: Boolean, position: Int) {
        val intent = Intent(activity?.baseContext, imageSliderClass)
        intent.putExtra("is-show-lead-buttons", false)
        intent.putExtra("is_show_close_button", true)
        intent.putExtra("property-search-query-model", mSearchQueryModel)
        intent.putExtra("is_virtual_360", true)
        intent.putExtra("AdapterPosition", position)
        intent.putExtra("open_full_screen", true)
        intent.putParcelableArrayListExtra("virtual_tours", viewModel!!.propertyInfo?.panoramas)
        intent.putExtra("result_source_key", viewModel!!.resultSource)
        intent.putExtra("is_from_web", viewModel!!.isFromWeb)
        startActivityForResult(intent, 100)
        activity?.overridePendingTransition(
            R.anim.slide_in_up,
            R.anim.slide_no_change
        )
    }

    /**
     * The trends data goes through the TrendsDataHolder singleton instead of intent extras, so it
     * must be stored before the activity starts.
     */
    fun openTrendsIndexesActivity() {
        val trendsIntent = Intent(context, trendsIndexesClass)
        val dataHolder = TrendsDataHolder.getInstence()
        val bundle = Bundle()
        bundle.putSerializable(Trend.TAG, viewModel!!.trends)
        bundle.putParcelable(SearchIndexData.TAG, viewModel!!.searchIndexData)
        bundle.putParcelable(PropertyInfo.TAG, viewModel!!.propertyInfo)
        bundle.putParcelable("propertySearchQueryModel", mSearchQueryModel)
        dataHolder.setTrendsData(bundle)
        startActivity(trendsIntent)
    }


}
