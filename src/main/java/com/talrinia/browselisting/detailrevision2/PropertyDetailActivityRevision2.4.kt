package com.talrinia.browselisting.detailrevision2

import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talrinia.browselisting.R
import com.talrinia.browselisting.detail.events.PropertyFavoriteEvent
import com.talrinia.browselisting.detail.events.PropertyUnFavoriteEvent
import com.talrinia.browselisting.detail.events.UpdatePropertyLeadButtonsEvent
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.detailrevision2.adapters.PropertyDetailRevision2Adapter
import com.talrinia.browselisting.detailrevision2.adapters.model.PropertyDetailDataModelRevision2
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailViewEnumRevision2
import com.talrinia.browselisting.detailrevision2.enums.PropertyDetailsChipsBarEnum
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.browselisting.listing.ui.adapter.adapterviewholder.SwipeAbleImagesAdapterRevision2
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.interfaces.OnSuccessCallBacksListener
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.model.ui.AdInfo
import com.google.android.material.appbar.AppBarLayout
import ea.f_2
import q00.c_2

open class PropertyDetailActivityRevision2<VM : DetailActivityViewModelBase?> :
    BaseActivity<VM, ViewDataBinding?>(), ConnectivityReceiver.ConnectivityReceiverListener,
    LeadsButtonViewMain.LeadButtonClickEventsListenerRevision2 {
    private lateinit var tvEditProperty: AppCompatTextView
    private lateinit var btnMenu: ImageButton
    private var flBlankView: FrameLayout? = null

    private var propertyDetailListAdapter: PropertyDetailRevision2Adapter? =null
    private var clContent: ViewGroup? = null
    private val propertyDetailItems = ArrayList<PropertyDetailDataModelRevision2>()

    private var swipeAbleImagesAdapter: SwipeAbleImagesAdapterRevision2? = null
    private lateinit var ivPlaceHolder: ImageView
    private lateinit var rvImages: RecyclerView
    private var isSearchingPropertyById = false
    private var isFromDeeplink = false
    private var leadButtonsView: LeadsButtonViewMain? = null
    private var agencyContactPerson: String? = null
    private var areaUnit: AreaUnitInfo? = null
    private var mSearchQueryModel: PropertySearchQueryModel? = null
    private var toolbarTopMargin: Int = 0

    private var isTransitionFromFilter = false

    protected fun addDetailItemInList(
        type: PropertyDetailViewEnumRevision2,
        data: Any?
    ) {
        // Types absent from the view model's order are dropped, so every item in the list has a
        // position in that order and the insertion count below is well defined.
        if (!viewModel!!.getOrderRevison2().contains(type))
            return
        val indexOfItem = propertyDetailItems.indexOfFirst {
            it.pageType == type
        }
        // A type is held at most once. A repeated add only replaces the data of the existing item,
        // and a null data leaves the old data in place.
        if (indexOfItem != -1) {
            data?.let {
                propertyDetailItems[indexOfItem].setData(it)
            }
            return
        }
        //here I have to find index of object that will be added here

        //here I have index of item which would be added now I have to find it's index where it's parent in order
        if (propertyDetailItems.isNotEmpty()) {
            // Counts the items whose type sits earlier in getOrderRevison2() than the new type, so
            // the list stays sorted by that order. Example: with order [A, B, C] and items [A, C],
            // adding B gives count 1 and B goes between A and C.
            val insertingIndex = propertyDetailItems.count { item ->
                val parentIndexInPageEnums =
                    viewModel!!.getOrderRevison2().indexOfFirst { parentItem ->
                        parentItem == item.pageType
                    }
                val currentItemIndexInPageEnums =
                    viewModel!!.getOrderRevison2().indexOfFirst { parentItem ->
                        parentItem == type
                    }
                parentIndexInPageEnums < currentItemIndexInPageEnums
            }
            propertyDetailItems.add(insertingIndex, PropertyDetailDataModelRevision2(type, data))
            return
        } else {
            // On an empty list the position is always 0, so the order lookup is skipped.
            propertyDetailItems.add(0, PropertyDetailDataModelRevision2(type, data))
        }

    }

    protected open fun addViewsOnRecyclerView(propertyInfo: AdInfo) {

        (this.agencyContactPerson)=(propertyInfo.contactPerson)
        // Adapter sections are added in this sequence, header first and amenities last. If the
        // adapter is null, every call is skipped.
        propertyDetailListAdapter?.addHeaderView(
            areaUnit,
            mSearchQueryModel
        )
        propertyDetailListAdapter?.addPropertyDetails(propertyInfo, false, false)
        propertyDetailListAdapter?.addReportPropertyViewHolder()
        propertyDetailListAdapter?.addLocationNearby(propertyInfo)

        // Re-emits the current value of the indexes holder, so its observers run again now that
        // the detail views have been added.
        viewModel!!.getIndexesReceived().o(viewModel!!.getIndexesReceived().f())
        // The agency section is added when the ad has an agency or a non-empty contact person.
        // With neither, the section is left out.
        if (propertyInfo.agency != null) {
            propertyDetailListAdapter?.addAgencyInfo(
                propertyInfo
            )
        } else if (!(this.agencyContactPerson).isNullOrEmpty()) {
            propertyDetailListAdapter?.addAgencyInfo(
                propertyInfo
            )
        }
        propertyDetailListAdapter?.addAmenitiesView()
    }

    /**
     * @param propertyInfo AdInfo
     * @param priceIndexSearchQueryModel PropertySearchQueryModel
     *
     * Loads the price indexes when the property needs them and they are not
     * loaded yet; removes the price trends chip when the property doesn't need them.
     */
    private fun postPriceIndexInnerFragmentCallback(
        propertyInfo : AdInfo?,
        priceIndexSearchQueryModel: PropertySearchQueryModel?
    ) {
        // Posted to the content list's queue, so the check runs after pending layout work and
        // reads the view model state at that later time, not at call time.
        rvContent.post {

            // Price indexes are fetched only when the property needs them and none are cached.
            // When they are already loaded nothing happens. When the property does not need them,
            // the price trends chip is removed.
            if(viewModel!!.needToShowPriceIndexForProperty(viewModel!!.getAdInfo()!!) && viewModel!!.getPriceIndexData() == null) {
                getPriceIndexes(viewModel!!, viewModel!!.getAdInfo(), priceIndexSearchQueryModel)
            }else if(viewModel!!.needToShowPriceIndexForProperty(viewModel!!.getAdInfo()!!) && viewModel!!.getPriceIndexData() != null){
                //do nothing
            }else{
                removeChipItem(PropertyDetailsChipsBarEnum.PRICE_TRENDS_SECTION)
            }
        }
    }

    private fun postEventsToUpdateLeadButtonFragment(propertyInfo: AdInfo) {
        c_2.c().m(UpdatePropertyLeadButtonsEvent(propertyInfo))
    }

    private fun postPropertyFavoriteEvent(propertyId: String) {
        // Reuses the sticky event already posted, if any, so the ids of earlier favorites are kept
        // and the new id is added to the same list. Without one, a new event starts with this id
        // alone.
        var favoriteEvent = c_2.c().f(PropertyFavoriteEvent::class.java)
        favoriteEvent?.externalId?.add(propertyId) ?: let {
            favoriteEvent = PropertyFavoriteEvent(ArrayList())
            favoriteEvent!!.externalId.add(propertyId)
        }
        // Re-posting the sticky event replaces the stored one, so subscribers see the full
        // collected id list.
        c_2.c().p(favoriteEvent)
    }

    private fun postPropertyUnFavoriteEvent(propertyId: String) {
        // Same accumulation as for favorites. The sticky unfavorite event collects every id
        // unfavorited so far.
        var postPropertyFavoriteEvent = c_2.c().f(PropertyUnFavoriteEvent::class.java)
        postPropertyFavoriteEvent?.externalId?.add(propertyId) ?: let {
            postPropertyFavoriteEvent = PropertyUnFavoriteEvent(ArrayList())
            postPropertyFavoriteEvent!!.externalId.add(propertyId)
        }
        c_2.c().p(postPropertyFavoriteEvent)
    }

    fun bgColorAnimation(view: View, duration: Long, colorFrom: Int, colorTo: Int) {
        // The parameters are color resource ids. They are resolved to ARGB ints here and shadow
        // the parameter names.
        val colorFrom = ContextCompat.getColor(this, colorFrom)
        val colorTo = ContextCompat.getColor(this, colorTo)
        val animator = ValueAnimator()
        animator.setIntValues(colorFrom, colorTo)
        // ArgbEvaluator blends each channel separately. A plain int interpolation would pass
        // through unrelated colors.
        animator.setEvaluator(ArgbEvaluator())
        animator.addListener(object : AnimatorListenerAdapter() {})

        animator.addUpdateListener { animator ->
            val color = animator.getAnimatedValue() as Int
            view.setBackgroundColor(color)
        }
        animator.setDuration(duration)
        animator.start() // Start the animation
    }

    private fun removeChipItem(item: PropertyDetailsChipsBarEnum) {
        chipsAdapter.removeItemFromList(item)
    }

    private fun reportPropertyListing(
        status: String?,
        failureStatus: String?,
        reason: String?,
        comment: String?
    ) {
        // Only the exact string "Success" counts as success. Any other status, null included, is
        // recorded with failureStatus and shows no snackbar.
        if (status == "Success") {
            // 80 is Gravity.BOTTOM
            showSnackBar(
                clContent, false, false, 80, leadButtonsView, this, null,
                getString(R.string.report_listing_success_msg),
                getString(R.string.dismiss)
            )
            viewModel!!.reportPropertySubmitEvent("Success", comment, reason, viewModel!!.getAdInfo())
        } else {
            viewModel!!.reportPropertySubmitEvent(failureStatus, comment, reason, viewModel!!.getAdInfo())
        }
    }

    private fun retryPropertyDetails() {
        // Throws if no AdInfo is loaded, because getAdInfo() is force-unwrapped.
        getPropertyDetail(viewModel!!.getAdInfo()!!)
    }

    private fun setBlankViewVisibility(visibility: Int) {
        flBlankView?.visibility = visibility
    }

    private fun setElevationOfToolbarView(isElevated: Boolean) {
        toolbar.isSelected = isElevated
    }

    private fun setErrorEnum(errorResponseEnum: ErrorResponseEnum) {
        hideProgress()
        // The error view is shown only when the property was opened by id or deeplink. Otherwise
        // only the progress is hidden.
        if (isSearchingPropertyById || isFromDeeplink) {
            errorViewHelper.setError(this, ErrorResponse.Builder(errorResponseEnum).build())
            errorViewHelper.setErrorViewVisibility(View.VISIBLE)
        }
    }

    private fun setErrorViewRetryListener(listener: View.OnClickListener?) {
        errorViewHelper.setActionButtonListener(listener)
    }

    private fun setErrorViewVisibility(visibility: Int) {
        errorViewHelper.setErrorViewVisibility(visibility)
        // Coming from a deeplink with no ad id loaded yet, the internet snackbar is hidden so it
        // does not stack on the visible error view.
        if (visibility == View.VISIBLE && isFromDeeplink) {
            if (viewModel!!.getAdInfo()?.id == null) {
                hideInternetErrorSnackbar()
            }
        }
    }

    private fun setImageView(view: AppCompatImageView, url: String?, options: f_2) {
        Glide.with(this).load(url).apply(options)
            .placeholder(R.drawable.img_loading_pics)
            .error(R.drawable.no_image_placeholder)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on with its default handling, so the error
                    // drawable is still shown on failure.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .thumbnail(swipeAbleImagesAdapter?.placeHolderThumb)
            .into(view)
    }

    /**
     * The placeholder and the image carousel with its indicators are mutually exclusive. The app
     * bar progress is hidden in both cases.
     */
    private fun setPlaceHolderImage(showPlaceHolder: Boolean) {
        ivPlaceHolder.visibility = if (showPlaceHolder) View.VISIBLE else View.GONE
        rvImages.visibility = if (showPlaceHolder) View.GONE else View.VISIBLE
        indicator.visibility = if (showPlaceHolder) View.GONE else View.VISIBLE
        indicatorBackground.visibility = if (showPlaceHolder) View.GONE else View.VISIBLE
        appBarProgress.visibility = View.GONE
    }

    private fun setRecyclerMargins(margin: Int, isTopMargin: Boolean) {
        // Assumes rvContent sits in a ConstraintLayout. Any other parent makes this cast throw.
        val params = rvContent.layoutParams as ConstraintLayout.LayoutParams
        if (isTopMargin) {
            // Only one margin changes, and the other three are carried over from the current
            // params.
            params.setMargins(params.leftMargin, margin, params.rightMargin, params.bottomMargin)
        } else {
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, margin)
        }
        rvContent.layoutParams = params
    }

    private fun setToolbarAlpha(alpha: Float) {
        toolbar.animate().alpha(alpha).setDuration(1000L).start()
    }

    private fun setToolbarViewsVisibility() {
        // Other users' properties show the favorite button. The owner's own property shows the
        // menu and edit controls instead, and the share button is decided separately.
        if (!viewModel!!.isMyProperty()) {
            favButton.visibility = View.VISIBLE
            btnMenu.visibility = View.GONE
            tvEditProperty.visibility = View.GONE
        } else {
            tvEditProperty.setBackgroundResource(R.drawable.bg_edit_my_property)
            favButton.visibility = View.GONE
            btnMenu.visibility = View.VISIBLE
            tvEditProperty.visibility = View.VISIBLE
            shareButtonVisibility()
        }
    }

    private fun shareButtonVisibility() {
        if (viewModel!!.getAdInfo()?.isPropertyApprovedAndSharable(viewModel!!.getPropertyStatusBaseHelper()) == true) {
            // Shared only when the ad is approved and sharable and propertyVisibility equals 1.
            // Every other case hides the share button.
            if (viewModel!!.getAdInfo()?.propertyVisibility == 1) {
                shareButton.visibility = View.VISIBLE
            } else {
                shareButton.visibility = View.GONE
            }
        } else {
            shareButton.visibility = View.GONE
        }
    }

    private fun showBlankView(show: Boolean) {
        shareButton.visibility = if (show) View.GONE else View.VISIBLE
        // The favorite button is touched only when the feature flag is on, and it is always hidden
        // for the owner's own property.
        if (resources.getBoolean(R.bool.is_favorite_property_enabled)) {
            if (viewModel!!.isMyProperty()) {
                favButton.visibility = View.GONE
            } else {
                favButton.visibility = if (show) View.GONE else View.VISIBLE
            }
        }
        // The complete view is hidden before the blank view is made visible.
        if (show) {
            hideCompleteView()
        }
        setBlankViewVisibility(if (show) View.VISIBLE else View.GONE)
    }

    private fun showHideProperty() {
        // When offline, the offline handling runs and no request is made.
        if (!viewModel!!.isConnectedToInternet()) {
            onNetworkConnectionChanged(false)
        } else {
            viewModel!!.onPropertyShowHideClick(this, this, object : OnSuccessCallBacksListener {
                override fun onCallFinished() {
                    hideProgress()
                }

                override fun onCallStarted() {
                    showProgress()
                }

                // On success the property action and the status change listeners are refreshed
                // after the message is shown.
                override fun onOperationSuccess(success: Boolean, message: String) {
                    hideProgress()
                    showMessageInSnackBar(message, 0)
                    updatePropertyAction()
                    notifyPropertyStatusChanged()
                }
            })
        }
    }

    fun cancelPropertyDetail(v: View?) {
        onBackPressed()
    }

    fun disableRecyclerScrolling() {
        val mAppBarLayoutParams = collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        // Clearing the scroll flags stops the collapsing toolbar from scrolling with the content.
        mAppBarLayoutParams.setScrollFlags(0)

        // Returning true consumes every touch, so the content list cannot be scrolled until
        // another touch listener is set.
        rvContent.setOnTouchListener { v, event -> true }
    }

    open fun closingTransitionFromFilter() {
        // The slide-down exit plays once, and the flag is then cleared so later exits use the
        // default transition.
        if (isTransitionFromFilter) {
            overridePendingTransition(R.anim.slide_no_change, R.anim.slide_out_down)
            isTransitionFromFilter = false
        }
    }
}
