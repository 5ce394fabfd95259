package com.talrinia.browselisting.detailrevision2

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.events.PropertyFavoriteEvent
import com.talrinia.browselisting.detail.events.PropertyUnFavoriteEvent
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.detailrevision2.adapters.PropertyDetailRevision2Adapter
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailViewEnumRevision2
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FirebaseEventsEnums
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.Resource
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.util.AppAlerts
import org.greenrobot.eventbus.EventBus

open class PropertyDetailActivityRevision2<VM : DetailActivityViewModelBase> : BaseActivity<VM, ViewDataBinding>(),
    ConnectivityReceiver.ConnectivityReceiverListener, LeadsButtonViewMain.LeadButtonClickEventsListenerRevision2 {
    private var mRecommendedPropertiesList: ArrayList<PropertyInfo> = ArrayList()
    private var llLeadsButtons: LinearLayout? = null
    var appBarProgress: ProgressBar? = null
    private var isFromDeeplink = false
    private var isSearchingPropertyById = false
    private var leadButtonsView: LeadsButtonViewMain? = null
    private var actionType: String? = null
    protected var clContent: ViewGroup? = null
    private var isDetailHitFailed = false
    protected var mSearchQueryModel: PropertySearchQueryModel? = null
    private var noOfCreditCalls = 0
    private var propertyDetailListAdapter: PropertyDetailRevision2Adapter? = null
    protected var recommendedAdapter: MultiViewListingAdapter? = null
    private var showInternetFeedBackMessage: Boolean? = null
    private var descriptionText: String? = null

    /**
     * The two supportActionBar calls are each guarded, so a theme without an action bar only skips
     * them.
     */
    private fun setToolbar() {
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.s(false)
        }
        if (supportActionBar != null) {
            supportActionBar!!.u(false)
        }
        setToolbarViewsVisibility()
    }


    /**
     * Events are dispatched by event type and then by request code. Codes not listed for an event
     * are ignored.
     */
    override fun onObserve(event: ViewModelEventsEnum, requestCode: Int, payload: Any?) {
        super.onObserve(event, requestCode, payload)
        // The loader is hidden for every event, including call-start events, before any
        // per-request handling runs.
        showHideLoader(false)
        when (event) {
            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                noInternetError()
                // The ad info live data is still given an error resource, so observers leave the
                // loading state even when the device is offline.
                viewModel.setAdInfoLiveData(Resource.errorNoInternet(""))
            }
            ViewModelEventsEnum.ON_API_CALL_START -> when (requestCode) {
                6 -> {
                    appBarProgress?.visibility = View.VISIBLE
                    // Only a deeplink open or a search by id swaps the content for a full-screen
                    // progress view. A normal open keeps the content visible and shows only the
                    // app bar progress.
                    if (!isFromDeeplink && !isSearchingPropertyById) return
                    showProgress()
                    clContent?.visibility = View.GONE
                    // The leads button row may not exist yet. In that case only the content and
                    // progress visibility change.
                    llLeadsButtons ?: return
                    llLeadsButtons!!.visibility = View.GONE
                }
                37 -> {
                    addQuotaAvailabilityViewHolder(true)
                    addQuotaAvailabilityViewHolderCompose(true)
                }
                23232 -> propertyDetailListAdapter?.addUpdateUpgradeCreditsView(
                    viewModel.getAdInfo()!!,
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
                6 -> {
                    viewModel.setAdInfoLiveData(Resource.error(""))
                    // A failed detail load records its state here so later handling can tell it
                    // apart from a successful load.
                    showInternetFeedBackMessage = false
                    isDetailHitFailed = true
                    appBarProgress?.visibility = View.GONE
                    hideProgress()
                    clContent?.visibility = View.VISIBLE
                    // If the leads button row is missing, the return skips only the last step. By
                    // then the content has already been made visible again.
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
                8 -> viewModel.indexesReceived.o(true)
                17 -> propertyDetailListAdapter?.showPriceTrendsError()
                23 -> propertyDetailListAdapter?.showRecommendedError()
                2925 -> viewModel.plotFinderUrlReceived.o(true)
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
                // A non-String payload shows nothing and logs nothing.
                2924 -> if (payload is String) {
                    // The payload is matched by substring against server message text. Any other
                    // text, including an empty string, falls back to the generic too-many-requests
                    // message.
                    val eventMessage = if (payload.contains("Ad already reported")) {
                        getString(R.string.report_listing_duplicate)
                    } else if (payload.contains("Too many reports today")) {
                        getString(R.string.report_listing_limit)
                    } else {
                        getString(R.string.str_too_many_request)
                    }
                    showSnackBar(clContent, false, false, Gravity.BOTTOM, leadButtonsView, this, null, eventMessage, getString(R.string.dismiss))
                    // The report event is logged for every failure reason, together with the raw
                    // payload and the current description text.
                    viewModel.reportPropertySubmitEvent(payload, null, descriptionText, viewModel.getAdInfo())
                }
                656633 -> {
                    // Retry at most three times, and only for the user's own property
                    if (noOfCreditCalls < 3 && viewModel.isMyProperty()) {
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
                    viewModel.getAdInfo()!!,
                    mSearchQueryModel,
                    false,
                    actionType
                )
            }
            ViewModelEventsEnum.ON_NO_DATA_RECEIVED -> when (requestCode) {
                6 -> {
                    // The status bar change is posted 100 ms later on the root layout, so it runs
                    // after the error view has been shown.
                    getRootLayout().postDelayed({ updateStatusBarColor(true) }, 100)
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

    /**
     * The light variant sets fixed flags and a white bar. The dark variant clears only the 0x2000
     * bit and keeps all other flags.
     */
    fun updateStatusBarColor(isLight: Boolean) {
        if (isLight) {
            // light status bar drawn over a white background
            window.decorView.systemUiVisibility = 9472
            setStatusBarColor(-1)
        } else {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and 0x2000.inv()
            setStatusBarColor(0)
        }
    }

    /**
     * The status bar colour is changed only when the view model reports a dynamic colour.
     * Otherwise the current colour is kept.
     */
    fun setStatusBarColor() {
        if (viewModel.isStatusBarColorDynamic()) {
            setStatusBarColor(resources.getColor(R.color.bg_color_detail_start))
        }
    }

    protected open fun onPropertyFavoriteClicked(propertyId: String?, isFavorite: Boolean?, position: Int) {
        // The login flow is used only when there is no user id and the favourites-without-login
        // resource is false.
        if (viewModel.getUserManager().getUserId() == null && !resources.getBoolean(R.bool.is_show_favourites_without_login)) {
            startLoginFlow(position, 101)
        } else {
            // isFavorite must not be null here. The !! throws otherwise.
            performPropertyFavoriteAction(isFavorite!!, position)
        }
    }

    protected open fun performPropertyFavoriteAction(isFavorite: Boolean?, position: Int) {
        // Without the recommended adapter there is no row to update, so the toggle is skipped
        // entirely.
        if (recommendedAdapter == null) return

        // Position indexes the recommended list directly. A position outside
        // mRecommendedPropertiesList throws before any state is changed.
        val propertyInfo = mRecommendedPropertiesList[position]

        // This is an optimistic update. The row shows the new state at once, before the server
        // answers.
        propertyInfo.setIsFavourite(isFavorite!!)

        recommendedAdapter?.notifyItemChanged(position)

        val favoriteResult = viewModel.toggleFavorite(propertyInfo.getExternalID(), isFavorite)
        // The observer is bound to this activity's lifecycle. A result delivered after the
        // activity is destroyed is never handled.
        favoriteResult.observe(this) {
            // Results that arrive after the recommended list has been emptied are ignored. The
            // position captured here would no longer point at a valid row.
            if (mRecommendedPropertiesList.size > 0) {
                // Only an ApiSuccess carrying true counts as success. An ApiSuccess carrying false
                // falls through both branches, so the optimistic flag stays as it is.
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
                    // The flag was set optimistically before the request, so any error response
                    // restores the previous value and refreshes that row. This keeps the list in
                    // step with the server when the toggle fails.
                    propertyInfo.setIsFavourite(!isFavorite)
                    recommendedAdapter?.notifyItemChanged(position)
                }
            }
        }
    }

    protected open fun onFavoriteActionSuccess(propertyInfo: PropertyInfo, searchQueryModel: PropertySearchQueryModel?, isFavorite: Boolean, position: Int) {
        if (isFavorite) {
            postPropertyFavoriteEvent(propertyInfo.getExternalID())
            // A new favorite removes any pending unfavorite sticky event, so subscribers see only
            // the latest state.
            EventBus.getDefault().removeStickyEvent(PropertyUnFavoriteEvent::class.java)
            showFavoriteSnackBar()
        } else {
            // The unfavorite event is posted only while no favorite sticky event is pending. This
            // stops a favorite and an unfavorite event from both being outstanding.
            if (EventBus.getDefault().getStickyEvent(PropertyFavoriteEvent::class.java) == null) postPropertyUnFavoriteEvent(propertyInfo.getExternalID())
            showRemoveFavoriteSnackBar(mRecommendedPropertiesList[position], propertyInfo.externalID, position)
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context?,adInfo: AdInfo,requestCode: Int,searchQueryModel: PropertySearchQueryModel?,isMyProperty: Boolean,activityClass: Class<out PropertyDetailActivityRevision2<*>?>): Intent {
            val intent = Intent(context, activityClass)
            val bundle = Bundle()
            bundle.putParcelable(PropertyDetailsActivity.EXTRA_SEARCH_RESULT_ENTITY, adInfo)
            bundle.putBoolean(EXTRA_IS_MY_PROPERTY, isMyProperty)
            if (searchQueryModel != null) bundle.putParcelable(EXTRA_PROPERTY_SOURCE_QUERY_MODEL, searchQueryModel)
            bundle.putInt(EXTRA_ACTION, requestCode)
            intent.putExtras(bundle)
            return intent
        }

        @JvmStatic
        fun openActivityForResultFromFragment(
            fragment: Fragment?,adInfo: AdInfo,adInfoForSdkEventLog: AdInfo,view: View,requestCode: Int,url: String?,transitionId: Int,isMyProperty: Boolean,searchQueryModel: PropertySearchQueryModel,activityClass: Class<out PropertyDetailActivityRevision2<*>?>) {
            // fragment must not be null. The !! throws before any intent is started.
            val intent = newIntent(fragment!!.requireActivity(), adInfo, requestCode, searchQueryModel, isMyProperty, activityClass)
            // If url is null, Uri.parse throws.
            intent.setData(Uri.parse(url))
            intent.putExtra(AppConstants.EXTRA_AD_INFO_FOR_SDK_LOG, adInfoForSdkEventLog)
            // Unknown transition ids fall back to the same shared-element transition used for feed
            // opens.
            when (transitionId) {
                EXTRA_TRANSITION_FROM_FEED -> {
                    val options = ActivityOptions.makeSceneTransitionAnimation(fragment.activity, view, view.transitionName)
                    fragment.startActivityForResult(intent, REQUEST_OPEN_DETAIL_ACTIVITY, options.toBundle())
                    fragment.activity?.overridePendingTransition(R.anim.stay, R.anim.stay)
                }
                // Each transition path returns a different request code, so the caller's result
                // handling can tell them apart.
                TRANSITION_ID_SELF -> fragment.startActivityForResult(intent, 200)
                TRANSITION_ID_NONE -> {
                    fragment.startActivityForResult(intent, 100)
                    fragment.activity?.overridePendingTransition(R.anim.stay, R.anim.stay)
                }
                // A deeplink open starts without a result, so no result comes back to the
                // fragment.
                TRANSITION_ID_DEEPLINK -> fragment.startActivity(intent)
                else -> {
                    val options = ActivityOptions.makeSceneTransitionAnimation(fragment.activity, view, view.transitionName)
                    fragment.startActivityForResult(intent, REQUEST_OPEN_DETAIL_ACTIVITY, options.toBundle())
                    fragment.activity?.overridePendingTransition(R.anim.stay, R.anim.stay)
                }
            }
        }

        @JvmStatic
        fun open(activity: Activity, adInfo: AdInfo, view: View, titleView: TextView, transitionName: String?, source: String?, activityClass: Class<out PropertyDetailActivityRevision2<*>?>) {
            // This path always uses request code 0 with no search query, and the item is never
            // marked as the user's own property. titleView, transitionName and source are not
            // used.
            val intent = newIntent(activity, adInfo, 0, null, false, activityClass)
            val options = ActivityOptions.makeSceneTransitionAnimation(activity, view, view.transitionName)
            activity.startActivity(intent, options.toBundle())
        }

        @JvmStatic
        fun newIntent(context: Context?,propertyUrl: String?,currencyInfo: CurrencyInfo,areaUnitInfo: AreaUnitInfo,activityClass: Class<out PropertyDetailActivityRevision2<*>?>): Intent {
            val intent = Intent(context, activityClass)
            val bundle = Bundle()
            bundle.putString(PropertyDetailsActivity.EXTRA_PROPERTY_URL, propertyUrl)
            bundle.putSerializable(EXTRA_CURRENCY_INFO, currencyInfo)
            bundle.putSerializable(EXTRA_AREA_UNIT_INFO, areaUnitInfo)
            bundle.putBoolean("", true)
            intent.putExtras(bundle)
            return intent
        }
    }
}
