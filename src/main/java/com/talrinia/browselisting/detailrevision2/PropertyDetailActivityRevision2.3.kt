package com.talrinia.browselisting.detailrevision2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.detailrevision2.adapters.PropertyDetailRevision2Adapter
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailViewEnumRevision2
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.ui.MultiViewListingAdapter
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ClassNameEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.model.ui.AdInfo
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

open class PropertyDetailActivityRevision2<VM : DetailActivityViewModelBase> : BaseActivity<VM, ViewDataBinding>(),
    ConnectivityReceiver.ConnectivityReceiverListener,LeadsButtonViewMain.LeadButtonClickEventsListenerRevision2 {

    protected lateinit var rvContent: RecyclerView

    private lateinit var rvImages: RecyclerView
    private lateinit var cancelButton: ImageView
    private var toolbarAlpha: Float = 0f
    private var recyclerAlpha: Float = 0f
    private var previousScroll = 0F
    private var clContent: ViewGroup? = null
    private var llLeadsButtons: LinearLayout? = null
    private lateinit var btnMenu: ImageButton
    private lateinit var tvEditProperty: AppCompatTextView
    private var flBlankView: FrameLayout? = null
    private var isDetailToDetailTransition = false
    private var leadButtonsView: LeadsButtonViewMain? = null
    private var mPropertyId: String? = null
    private var mPropertySlug: String? = null
    var mSearchQueryModel: PropertySearchQueryModel? = null
    var propertyDetailListAdapter: PropertyDetailRevision2Adapter? = null
    private var recommendedAdapter: MultiViewListingAdapter? = null
    private var vToolbarGradientTop: View? = null
    private var mPreviousScreen: String? = null
    private var propertyInfoListPosition = 0
    private var isToolbarCollapsing = true

    private fun initDataAndListener(getIntentData: Intent) {
        // Clears the ad from any earlier intent so a deep link or an intent without "propertyInfo"
        // does not reuse a stale ad.
        viewModel.adInfo = null
        // A data URI means a deep link and takes priority; extras are read only when there is no
        // URI.
        if (getIntentData.data != null) {
            handleDeepLink(getIntentData)
        } else if (getIntentData.extras != null) {

            if (getIntentData.hasExtra("property_search_query_model")) {
                mSearchQueryModel =
                    getIntentData.getParcelableExtra("property_search_query_model")
            }

            if (getIntentData.hasExtra("currency_info_key")) {

                // Reads from the activity's own intent, not getIntentData; the two can differ when
                // this is called with a newer intent.
                intent.getParcelableExtra<CurrencyInfo>("currency_info_key")?.let {

                    viewModel.currencyRepository.setSelectedCurrencyUnit(it)
                    // The query model is assigned above only if its extra is present, so the unit
                    // is stored in the repository but not in a query model that is null.
                    mSearchQueryModel?.currencyInfo = it
                }
            }
            if (getIntentData.hasExtra("area_info_key")) {

                intent.getParcelableExtra<AreaUnitInfo>("area_info_key")?.let {

                    viewModel.areaRepository.setDefaultSelectedAreaUnit(it)
                    mSearchQueryModel?.areaInfo = it
                }
            }
            viewModel.adInfo = getIntentData.getParcelableExtra("propertyInfo")
            setPropertyExternalId(getIntentData.getStringExtra("propertyId"))
            // -1 means no listing index was passed.
            propertyInfoListPosition = getIntentData.getIntExtra("listing_index", -1)
            isDetailToDetailTransition = getIntentData.getBooleanExtra("isDetailToDetailTransition", false)

            if (getIntentData.hasExtra("screen-name")) {
                mPreviousScreen = getIntentData.getStringExtra("screen-name")
            }
            // "My property" mode depends only on the calling screen name. A missing "screen-name"
            // extra keeps the earlier value, which is null on first use, and that counts as a live
            // property.
            viewModel.setIsMyProperty(mPreviousScreen in arrayOf(
                ClassNameEnum.MY_PROPERTIES_FRAGMENT.className,
                ClassNameEnum.MY_PROPERTIES_FRAGMENT_LEGACY.className,
                ClassNameEnum.AD_MANAGEMENT_FRAGMENT.className
            ))

            setViewBinding()

        }

        // Views and lead buttons are set up only when an ad is available; a deep link is expected
        // to set adInfo inside handleDeepLink.
        viewModel.adInfo?.let {
            mPropertyId = it.externalID
            mPropertySlug = it.propertySlug
            setLeadsButtonBinding(viewModel.adInfo)

            when {
                viewModel.isMyProperty -> initMyPropertyView()
                else -> initLivePropertyView()
            }
            errorViewHelper.setActionButtonListener(View.OnClickListener { view ->
                if (view is Button) {
                    // The error view's button is told apart by its label. Retry reloads the detail
                    // and any other label closes the screen.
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

    private fun initRecommendedProperties() {
        if (viewModel.isMyProperty) {
            return
        }

        // Keeps an existing adapter so repeated calls do not swap out the recommended list.
        recommendedAdapter = recommendedAdapter ?: recommendedPropertiesAdapter

        propertyDetailListAdapter?.addRecommendedPropertiesView(
            shouldAddDivider = true,
            setSpacePadding = false,
            mViewList = mutableListOf<Any>(),
            adapter = recommendedAdapter,
            viewModel = viewModel
        )

    }

    private fun initToolbarClickListener() {
        cancelButton.setOnClickListener { view -> cancelPropertyDetail(view) }
        shareButton.setOnClickListener { view -> shareProperty(view) }
        // Sends the opposite of the current favourite state; this needs adInfo to be loaded before
        // the toolbar is tapped.
        favButton.setOnClickListener { view -> onPropertyFavoriteClicked(!viewModel.adInfo!!.isFavourite) }
        btnMenu.setOnClickListener { view -> showMyPropertyActionMenu(view) }
        tvEditProperty.setOnClickListener { view ->
            if (!viewModel.isConnectedToInternet()) {
                // Offline only shows the connection error; the edit click still goes on.
                onNetworkConnectionChanged(false)
            }
            viewModel.onPropertyEditClick(this, this)
        }

        updateStatusBarColor(false)

        // Maps the app bar offset to a 0..1 collapse fraction; e.g. offset -300 with
        // totalScrollRange 600 gives 0.5. Images fade out and the toolbar fades in as the bar
        // collapses.
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scroll = abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)

            // Returns early on a repeated offset so the toolbar alpha below, which grows by a
            // fixed step per callback, is not bumped twice for the same position.
            if (previousScroll == scroll) return@OnOffsetChangedListener
            previousScroll = scroll

            handleToolbarTitleUI(scroll)

            // isToolbarCollapsing switches to false once the bar is fully collapsed and back to
            // true only when it is fully expanded again, so each direction uses its own alpha
            // rules.
            if (isToolbarCollapsing) {

                // At exactly 0.4 neither branch runs, so the image alpha keeps its previous value
                // for that frame.
                if (scroll < 0.4f && scroll > 0.0f) {

                    rvImages.alpha = 1f
                } else if (scroll > 0.4f && scroll < 1f) {

                    // The fade starts from a shifted value; e.g. scroll 0.6 gives recyclerAlpha
                    // 0.35, so the image alpha is 0.65.
                    recyclerAlpha = scroll - 0.25f
                    rvImages.alpha = 1.0f - recyclerAlpha

                    vToolbarGradientTop?.alpha = 1.0f - abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)

                    if (scroll > 0.87f && scroll <= 1.0f) {

                        setElevationOfToolbarView(false)
                        // The first step seeds the toolbar alpha from the image alpha, e.g. scroll
                        // 0.9 gives image alpha 0.35 and toolbar alpha about 0.087. Each later
                        // callback in this range adds 0.10, so the value depends on how many
                        // callbacks arrive, not on how far the bar has scrolled.
                        toolbarAlpha = if (toolbarAlpha == 0f) {
                            rvImages.alpha - 0.263f
                        } else {
                            toolbarAlpha + 0.10f
                        }
                        setToolbarAlpha(toolbarAlpha)
                    }
                }

                // A full collapse pins the toolbar to fully opaque, however far the stepped alpha
                // got, and flips to the expanding rules.
                if (abs(verticalOffset) == appBarLayout.totalScrollRange) {
                    isToolbarCollapsing = false
                    setToolbarAlpha(1f)
                }

            } else {

                rvImages.alpha = 1.0f - abs(verticalOffset.toFloat() / appBarLayout.totalScrollRange)
                setElevationOfToolbarView(true)

                // Only a full expansion resets the state, so the next collapse seeds the toolbar
                // alpha again from zero.
                if (scroll == 0f) {
                    isToolbarCollapsing = true
                    recyclerAlpha = 0f
                    toolbarAlpha = 0f
                }
            }
        })
    }

    private fun isErrorViewVisible(): Boolean {
        return if (flBlankView != null) {
            flBlankView?.visibility == View.VISIBLE
        } else {
            false
        }
    }

    /**
     * Reports true when the point is above or below the anchor, or to its left or right.
     */
    private fun isTouchOutsidePopupWindow(anchorView: View, point: Point): Boolean {
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        if (point.y < y || point.y > y + anchorView.height) {
            return true
        }
        // The second condition holds for any point that got past the vertical check, so only the
        // horizontal test matters here.
        return (point.x < x || point.x > x + anchorView.width) && (point.y > y || point.y < y + anchorView.height)
    }

    private fun makeTopViewsVisibleWithAnimation(view: View, duration: Long = 1000) {
        val anim = AlphaAnimation(0.0f, 1.0f)
        anim.duration = duration
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // The view is shown only while the activity is at least STARTED, so an animation
                // that starts after the screen stops does not reveal it.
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

    private fun showContentOnNoInternetError() {
        hideProgress()
        clContent?.visibility = View.VISIBLE
        llLeadsButtons?.visibility = View.VISIBLE
    }
    private fun notifyPropertyInfoChanged() {
        setPropertyInfoOnViews(viewModel.adInfo)
    }

    fun observeIndexes() {

        viewModel.indexesReceived.observe(this@PropertyDetailActivityRevision2, Observer<Boolean> {

            if (viewModel.isMyProperty) return@Observer

            // Tools are added when indexes exist, or for a for-sale ad even without indexes;
            // owners' own listings never get them.
            if (!viewModel.hasIndexes && viewModel.adInfo?.purpose != PurposeEnum.for_sale.slug) {
                return@Observer
            }

            propertyDetailListAdapter?.addZameenTools(
                viewModel.adInfo!!,
                mSearchQueryModel,
                address
            )
        })
    }

    private fun collapseAppBarAndScrollToUpgradeCredits() {
        appBar?.setExpanded(false)

        // Null when the adapter is missing or has no upgrade-credits row; no scroll happens then.
        val indexInListofView =
            propertyDetailListAdapter?.getIndexInListofView(PropertyDetailViewEnumRevision2.UPGRADE_CREDITS)

        indexInListofView?.let {
            rvContent?.smoothScrollToPosition(it)
        }

    }

    private fun showInternetErrorSnackBarOnConnectionChange() {
        showInternetErrorSnackBar(
            isInternetErrorVisible = true, gravity = Gravity.BOTTOM,
            anchorView = clContent
        )
    }

    private fun refreshProductsQuotaAndCredits() {
        getProductsQuotaAndCredits()
    }

    private fun showContentOnObserve() {
        hideProgress()
        clContent?.visibility = View.VISIBLE
        llLeadsButtons?.visibility = View.VISIBLE
    }

    private fun trackWhatsappButtonClick(propertyInfo: AdInfo) {
        try {
            onWhatsAppClick(propertyInfo, mSearchQueryModel, PageNamesEnum.PAGE_OFFER_DETAIL)
            viewModel.trackPropertyInteractionForRecommendation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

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
            propertyListingPosition,
            screenName,
            requestCode,
            returnPropertyActivity,
            mSearchQueryModel,
            detailProperty
        )
    }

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
            propertyDetailClassName
        )

        // The shared-element transition needs the tapped view. Without it, slide animations are
        // used instead.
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
            // Both paths use request code 102 so the result is handled the same way.
            startActivityForResult(intent, 102, options.toBundle())
        } else {
            startActivityForResult(intent, 102)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }

    }

    private fun postEventToFeaturedFragment(adInfo: AdInfo) {
        propertyDetailListAdapter?.updateAmenities(adInfo.amenities)
    }

    private fun postEventToLeadButtonFragment(adInfo: AdInfo) {
        // Posting defers the update until the lead buttons view has been laid out; nothing happens
        // if that view is null.
        leadButtonsView?.post {
            postEventToLeadButtonFragmentAction(adInfo)
        }

    }


}
