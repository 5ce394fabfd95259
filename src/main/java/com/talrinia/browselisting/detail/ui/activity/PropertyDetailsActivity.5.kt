package com.talrinia.browselisting.detail.ui.activity

import android.graphics.Rect
import android.os.Handler
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.talrinia.browselisting.R
import com.talrinia.browselisting.communication.QuickMessageListener
import com.talrinia.browselisting.detail.events.PropertyFavoriteEvent
import com.talrinia.browselisting.detail.events.PropertyUnFavoriteEvent
import com.talrinia.browselisting.detail.viewmodel.DetailActivityViewModelBase
import com.talrinia.browselisting.floorplan.ui.fragment.FloorPlanImageFragment
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain
import com.talrinia.common.ConnectivityReceiver
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ErrorResponseEnum
import com.talrinia.common.enums.FirstRunWizardEnum
import com.talrinia.common.interfaces.FirstRunWizardListener
import com.talrinia.common.interfaces.ParentScrollListener
import com.talrinia.common.model.Agent
import com.talrinia.common.model.ErrorResponse
import com.talrinia.common.model.FloorPlanModel
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.ui.ExpandableTextView
import com.talrinia.common.ui.PhotoAndVideoSliderAdapter
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.FirstRunWizardController
import com.talrinia.common.util.HtmlTagHandler
import com.talrinia.common.util.StringUtils
import com.talrinia.common.util.Utils
import com.talrinia.common.util.bindingAdapters.DataBindingAdapters
import com.google.android.material.appbar.AppBarLayout

open class PropertyDetailsActivity<VM : DetailActivityViewModelBase?> : BaseActivity<VM, ViewDataBinding?>(),
    PhotoAndVideoSliderAdapter.OnClickListener, ParentScrollListener,
    FloorPlanImageFragment.OnFloorPlanSliderImageClickListener, ConnectivityReceiver.ConnectivityReceiverListener,
    QuickMessageListener {

    private var appbarLayout: AppBarLayout? = null
    private var ibShare: ImageButton? = null
    private var ibPrevious: ImageButton? = null
    private var ibNext: ImageButton? = null
    private var rgPlanDimension: RadioGroup? = null
    private var rb3d: RadioButton? = null
    private var rb3dLive: RadioButton? = null
    private var rlFeaturedProperties: FrameLayout? = null
    private var flBlankView: FrameLayout? = null
    private var ivFavorite: ImageButton? = null
    private var isSearchingPropertyByid = false
    private var isFromDeeplink = false

   private fun postPropertyFavoriteEvent(externalId: String) {
        // Reuses the sticky event if one is present so earlier favorited ids keep accumulating in
        // one list rather than being replaced by the latest id.
        var propertyFavoriteEvent = q00.c_2.c()
            .f(PropertyFavoriteEvent::class.java) as PropertyFavoriteEvent?
        if (propertyFavoriteEvent != null) {
            // Adding to the retrieved event's list changes the sticky instance in place; reposting
            // it below keeps one event that carries every id.
            propertyFavoriteEvent.externalId.add(externalId)
        } else {
            propertyFavoriteEvent = PropertyFavoriteEvent(ArrayList<String?>())
            propertyFavoriteEvent.externalId.add(externalId)
        }
        q00.c_2.c().p(propertyFavoriteEvent)
    }

    private fun postPropertyUnFavoriteEvent(externalId: String) {
        // Same accumulate-then-repost pattern as the favorite event, kept separately so favorite
        // and unfavorite ids never mix.
        var propertyunFavoriteEvent = q00.c_2.c()
            .f(PropertyUnFavoriteEvent::class.java) as PropertyUnFavoriteEvent?
        if (propertyunFavoriteEvent != null) {
            propertyunFavoriteEvent.externalId.add(externalId)
        } else {
            propertyunFavoriteEvent = PropertyUnFavoriteEvent(ArrayList<String?>())
            propertyunFavoriteEvent.externalId.add(externalId)
        }
        q00.c_2.c().p(propertyunFavoriteEvent)
    }

    private fun postSimilarPropertiesInnerFragmentCallback(
        property: PropertyInfo,
        params: PropertySearchQueryModel?
    ) {
        // Posting to the view's queue defers the update until the featured-properties container
        // has been attached and laid out.
        rlFeaturedProperties?.post {

            postEventsToUpdateSimilarProperties(property, params)
        }

    }


    private fun retryPropertyDetails() {
        tvDescription?.text = getString(R.string.STR_LOADING_DETAILS)
        // Assumes propertyInfo was set earlier, for example by setPropertySlug; a null value
        // throws here.
        getPropertyDetail((viewModel as DetailActivityViewModelBase).propertyInfo!!)


    }

    /*
  * Method to scroll on a selected view inside scroll view or nested scroll view
  * */
    private fun scrollToView(view: View) {

        val handler = Handler()
        // The handler post waits for the next layout pass so width and bottom hold measured sizes
        // instead of zero.
        handler.post { view.requestRectangleOnScreen(Rect(0, 0, view.width, view.bottom), false) }
    }



    private var ivReviewsArrow: ImageView? = null

    private var tvContactName: TextView? = null
    private var tvPrice: TextView? = null
    private var tvDescription: ExpandableTextView? = null
    private fun setAgencyLogo(propertyInfo: PropertyInfo) {

        // Visibility and logo URL both come from the view model, so a property without a logo
        // hides the view and no image is loaded into it.
        ivAgencyLogo?.visibility = viewModel!!.getAgencyLogoVisibility(propertyInfo)
        ivAgencyLogo?.let {
            DataBindingAdapters.loadImage(it, viewModel!!.getAgencyLogoUrl(propertyInfo), 0, 0, 0, null)
        }
    }

    private fun setAgentPhoto(agent: Agent?, ivAgentPhoto: ImageView?) {
        // Agent info views are updated even for a null agent, so stale agent details are cleared
        // before the null check.
        setAgentInfoViews(agent)
        if (agent != null) {
            // Reviews are fetched only when the agent has an external id and the reviews flag is
            // enabled for this build.
            if (agent.externalId != null && resources.getBoolean(R.bool.is_agent_reviews_enabled))
                getAgentReviewsCount(agent.externalId)

            val propertyInfo = viewModel!!.propertyInfo
            if (propertyInfo != null)
                // Copies the loaded agent back onto the current property so later handlers, such
                // as email leads, see the same agent.
                propertyInfo.agent = agent
            if (ivAgentPhoto != null) {
                Glide.x(this).w(agent.userImage)
                    .a((ea.f_2.x0().f0(R.drawable.img_loading_pics) as ea.f_2).n(R.drawable.img_loading_pics))
                    .J0(ivAgentPhoto)
            }
        }
    }

    private fun setBlankViewVisibility(blankViewVisibility: Int) {
        flBlankView?.visibility = blankViewVisibility
        // Progress tracks the blank view: visible shows the spinner, and both GONE and INVISIBLE
        // hide it.
        if (blankViewVisibility == View.VISIBLE) {
            showProgress()
        } else {
            hideProgress()
        }
    }

    private fun setContactName(propertyInfo: PropertyInfo) {
        tvContactName?.text = viewModel!!.getContactName(propertyInfo)
        // The name is shown only if the build flag allows it and the contact name text built from
        // contact name and agency is not empty.
        tvContactName?.visibility = if (resources.getBoolean(R.bool.is_show_agent_name))
            if (StringUtils.isNotEmpty(viewModel!!.getContactNameText(propertyInfo.contactName, propertyInfo.agency))) View.VISIBLE
            else View.GONE
        else View.GONE
        val contactName = viewModel!!.getContactName(propertyInfo)
        val spanText = propertyInfo.contactName
        val spanColor = resources.getColor(R.color.text_color_3)
        tvContactName?.let {
            StringUtils.setSpannableString(
                it,
                contactName,
                spanText,
                spanColor,
                true,
                null,
                0.0f,
                false,
                null,
                null,
                0,
                0
            )
        }
    }

    private fun setEnableDisable(position: Int, count: Int) {
        // Dims the previous button on the first slide and the next button on the last; with count
        // 1 both are dimmed, since position 0 equals count - 1.
        if (position == 0) {
            ibPrevious?.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.slider_navigation_icon
                )
            )
        } else {
            ibPrevious?.setColorFilter(
                ContextCompat.getColor(this, R.color.white)
            )
        }
        if (position == count - 1) {
            ibNext?.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.slider_navigation_icon
                )
            )
        } else {
            ibNext?.setColorFilter(
                ContextCompat.getColor(this, R.color.white)
            )
        }
    }

    private fun setErrorEnum(errorEnum: ErrorResponseEnum) {
        hideProgress()
        // The error view is raised only when there is no listing data to fall back on, meaning a
        // slug lookup or deep link; otherwise only the progress indicator is hidden.
        if (isSearchingPropertyByid || isFromDeeplink) {
            errorViewHelper.setError(this, ErrorResponse.Builder(errorEnum).build())
            errorViewHelper.setErrorViewVisibility(View.VISIBLE)
        }
    }

    private fun setErrorViewRetryListener(listener: View.OnClickListener?) {
        errorViewHelper.setActionButtonListener(listener)
    }

    private fun setErrorViewVisibility(errorViewVisibility: Int) {
        errorViewHelper.setErrorViewVisibility(errorViewVisibility)
    }

    private var tvReviewsCount: TextView? = null
    private fun setPriceText(propertyInfo: PropertyInfo) {
        // The price is formatted in the user's selected currency, and only the span part gets the
        // enlarged span size.
        var selectedcurrency = getSelectedCurrencyUnit()
        StringUtils.setSpannableString(
            tvPrice,
            viewModel!!.getPriceFullText(this, propertyInfo.price.toDouble(), selectedcurrency),
            viewModel!!.getPriceSpanText(propertyInfo.price.toDouble(), selectedcurrency),
            0,
            false,
            null,
            viewModel!!.getPriceSpanSize(),
            false,
            "",
            null,
            0,
            0
        )
    }

    private fun setPropertySlug(propertySlug: String) {
        // A slug is used only when no property was passed in; the empty PropertyInfo holding just
        // the slug becomes the lookup key and switches the screen to lookup mode.
        if ((viewModel as DetailActivityViewModelBase?)!!.propertyInfo == null && !TextUtils.isEmpty(
                propertySlug
            )
        ) {
            isSearchingPropertyByid = true
            (viewModel as DetailActivityViewModelBase?)!!.setPropertyInfo(PropertyInfo())
            (viewModel as DetailActivityViewModelBase?)!!.propertyInfo?.slug = propertySlug
            showBlankView(true)
        } else {
            isSearchingPropertyByid = false
        }
    }


private var llAgentInfoHolder: LinearLayout? =null
    private var ivAgencyLogo: ImageView? = null
    private var leadButtonsView: LeadsButtonViewMain? = null
    private var layoutMortguageSection: View? = null
    private var layoutFloorPlanSection: View? = null
    private var toolbar: Toolbar? = null




    private fun setRadioButtonVisibility() {
        try {
            // Property floor plans take precedence and hide the 2D/3D toggle entirely; linked 3D
            // live plans come next, otherwise the default is the 3D image view.
            if ((viewModel as DetailActivityViewModelBase?)!!.propertyInfo?.floorPlans != null && (viewModel as DetailActivityViewModelBase?)!!.propertyInfo!!.floorPlans.size > 0) {
                rgPlanDimension!!.visibility = View.GONE

            } else if (mLinkedFloorPlanModelList != null && mLinkedFloorPlanModelList.size > 0) {
                rb3dLive!!.visibility = View.VISIBLE
                rb3dLive!!.isChecked = true
                // Weight sum 3 leaves room for the third (3D live) radio button; 2 when it is
                // hidden.
                rgPlanDimension!!.weightSum = 3f

                (viewModel as DetailActivityViewModelBase?)!!.setFloorPlanViewType("3d_live")
            } else {

                rb3dLive!!.visibility = View.GONE
                rgPlanDimension!!.weightSum = 2f
                rb3d!!.isChecked = true
                (viewModel as DetailActivityViewModelBase?)!!.setFloorPlanViewType("3d_image")
            }
        }catch (ex:Exception){

        }


    }

    private val mLinkedFloorPlanModelList: List<FloorPlanModel>? = ArrayList()
    private fun setReviewsCountOnViews(reviewsCount: String?) {
        // A null count hides the whole agent info holder and makes it non-clickable; an empty
        // string still counts as present.
        llAgentInfoHolder?.visibility = if (reviewsCount!=null) View.VISIBLE else View.GONE
        llAgentInfoHolder?.isClickable=reviewsCount!=null
        tvReviewsCount?.text = reviewsCount
        tvReviewsCount?.visibility = if (reviewsCount!=null) View.VISIBLE else View.GONE
        ivReviewsArrow?.visibility = if (reviewsCount!=null) View.VISIBLE else View.GONE
    }

    private fun setSpannableDescription() {

        // Nothing to render before details load; the slug-only placeholder has no description yet.
        if((viewModel as DetailActivityViewModelBase?)!!.propertyInfo ==null){
            return
        }
        val description=  (viewModel as DetailActivityViewModelBase?)!!.propertyInfo?.description
        if (!TextUtils.isEmpty(description)) {
            val strippedTags: String
                   // Line breaks are converted to br tags before HTML parsing, because fromHtml
                   // collapses raw newlines.
                   strippedTags =   Html.fromHtml(description?.replace("(\r\n|\n)".toRegex(), "<br/>"), null, HtmlTagHandler()).trim().toString()
            // Phone numbers and e-mail addresses in the description become clickable spans
            var spannableString =
                Utils.getSubstringWithClickableItems(this, SpannableStringBuilder( strippedTags),
                    Configuration.PHONE_PATTERN_WITH_PREFIX_DETAIL_DESC,
                    getString(R.string.STR_VIEW_CONTACT_DETAIL),
                    0
                ) { v, value -> showContactDetail(value) }
            // Email matching runs on the output of the phone pass, so both kinds of clickable span
            // build up on the same text.
            spannableString =
                Utils.getSubstringWithClickableItems(this, spannableString,
                    Configuration.PATTERN_EMAIL_ADDRESS,
                    getString(R.string.STR_SEND_EMAIL),
                    1,
                    { v, value -> onEmailClick(viewModel!!.propertyInfo!!)})

            tvDescription?.text = spannableString
            // Onboarding runs once per screen, only after a non-empty description is set and only
            // when the remote config flag show_onboarding is on.
            if (!viewModel!!.isFirstRunWizardShown(FirstRunWizardEnum.PROPERTY_DETAIL_SCREEN_WIZARD.value)) {
                if (viewModel!!.firebaseRemoteConfig().l("show_onboarding")) {
                    FirstRunWizardController().showGuideView(
                        viewModel,
                        this,
                        leadButtonsView,
                        viewModel!!.leadButtonsStrings,
                        1,
                        1,
                        this as FirstRunWizardListener,
                        FirstRunWizardEnum.PROPERTY_DETAILS_SHARE_BUTTON_VIEW_TAG.value,
                        FirstRunWizardEnum.PROPERTY_DETAIL_SCREEN_WIZARD.value,
                        500
                    )
                }
            }
        }
    }

    private fun setToolbar() {
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.s(false)
            supportActionBar!!.u(false)
        }
    }

  private fun showBlankView(isLoading: Boolean) {
        // The app bar collapses while loading and expands again once content is shown.
        appbarLayout?.setExpanded(!isLoading)
        ibShare?.visibility = (if (isLoading) View.GONE else View.VISIBLE)
        // The favorite button exists only in builds with favorites enabled; otherwise its
        // visibility is left untouched.
        if (resources.getBoolean(R.bool.is_favorite_property_enabled)) {
            ivFavorite?.visibility =
                if (isLoading || !(viewModel!!.showFavouriteButtonForThisProperty())) View.GONE else View.VISIBLE
        }
        setBlankViewVisibility(if (isLoading) View.VISIBLE else View.GONE)
    }

    private fun showErrorView(errorEnum: ErrorResponseEnum?) {
        // The blank view is shown only when there is an error and the screen was opened by slug
        // lookup or deep link; with no error it is hidden, so a null errorEnum clears both the
        // blank and error views.
        showBlankView(errorEnum != null && (isSearchingPropertyByid || isFromDeeplink))
        setErrorViewVisibility(if (errorEnum != null && (isSearchingPropertyByid || isFromDeeplink)) View.VISIBLE else View.GONE)
        if (errorEnum != null) setErrorEnum(errorEnum)
    }

}
