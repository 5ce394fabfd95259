/*
 * Builds a collapsing home-screen header whose logo, buy/rent selector, building image, search
 * button and toolbar background change as the app bar scrolls. initHeader inflates the header
 * layout into appBar, calls initCommonHeaderViews to bind views into fields shared with
 * HomeFragment, measures paddings and sizes, and registers an offset listener that maps scroll
 * progress (0 expanded to 1 collapsed) onto alpha, scale, elevation, height and padding.
 * setRadioGroup syncs the buy/rent buttons with the view model's saved purpose before attaching
 * its change listener. applyInsets runs from onViewCreated and needs collapseToolbar and toolbar
 * already bound.
 */
package com.ixrotor.main.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.ixrotor.main.viewmodels.HomeViewModel2
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.PurposeModel
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.InsetHelper
import com.talrinia.pm.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

open class HomeHeaderFragment2 : HomeFragment() {

    open var switch: SwitchCompat? = null
    open var drawerToggleMain: ImageView? = null


    /**
     * Returns true for every color, so the status bar content stays light over the transparent
     * background.
     */
    override fun isStatusBarContentLight(color: Int) = true

    override fun getStatusBarBgColor() = com.talrinia.login.R.color.transparent

    /**
     * Both calls use !!, so a NullPointerException is thrown if collapseToolbar or toolbar has not
     * been bound by initCommonHeaderViews before onViewCreated reaches this.
     */
    protected open fun applyInsets() {
        InsetHelper.applyInsetPadding(collapseToolbar!!, true, false, false, false)
        InsetHelper.applyInsetMargin(toolbar!!, true, false, false)
    }

    /**
     * Only looks up views and sets click listeners; the scroll-driven sizing is configured later
     * in initHeader.
     */
    override fun initCommonHeaderViews(view: View) {
        imgCenter = view.findViewById<ImageView>(com.bayut.bayuteg.R.id.img_center)
        collapseToolbar = view.findViewById<CollapsingToolbarLayout>(com.bayut.bayuteg.R.id.collapse_toolbar)
        drawerToggleHome = view.findViewById<ImageView>(R.id.drawerToggle)
        drawerToggleMain = view.findViewById<ImageView>(com.bayut.bayuteg.R.id.drawerToggleMain)
        searchViewButton = view.findViewById<FrameLayout>(com.bayut.bayuteg.R.id.searchViewButton)
        toolbar = view.findViewById<Toolbar>(com.talrinia.login.R.id.toolbar)
        bottomContainer = view.findViewById(com.bayut.bayuteg.R.id.bottom_container)
        buyRentRg = view.findViewById<RadioGroup>(com.bayut.bayuteg.R.id.buy_rent_rg)


        searchViewButton?.setOnClickListener { startLocationActivity(it) }
        drawerToggleHome?.setOnClickListener {
            openMoreScreen()
        }
        rentRb = view.findViewById<RadioButton>(com.bayut.bayuteg.R.id.rent_rb)
        buyRb = view.findViewById<RadioButton>(com.bayut.bayuteg.R.id.buy_rb)
        icBuildings = view.findViewById<ImageView>(com.bayut.bayuteg.R.id.ic_buildings)

    }

    override fun initHeader(): View {
        val view = LayoutInflater.from(getContext()).inflate(com.bayut.bayuteg.R.layout.row_home_screen_header, appBar, true)
        initCommonHeaderViews(view)


        // startPadding depends on drawerToggleMain's measured width, which is 0 before layout, so
        // the value is recomputed on each layout pass. The listener removes itself only once the
        // result is positive, meaning the toggle is wider than 18sdp. isAdded guards resources,
        // which fails on a detached fragment.
        toolbar?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (isAdded) {
                    startPadding = (drawerToggleMain?.getWidth() ?: 0) - resources.getDimensionPixelSize(R.dimen._18sdp)
                    endPadding = resources.getDimensionPixelSize(com.bayut.bayuteg.R.dimen._14sdp)
                    if (startPadding > 0) toolbar?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            }
        })
        topBottomPadding = resources.getDimension(com.talrinia.login.R.dimen._26sdp).toInt()
        actualHeight = resources.getDimension(R.dimen._42sdp).toInt()
        heightDiff = resources.getDimension(R.dimen._8sdp).toInt()
        elevation = searchViewButton?.elevation ?: 0f

        // Posted so it runs after layout, when the image may have a size; the 100sdp/110sdp
        // fallbacks cover an unmeasured width or height of 0. The pivot is the bottom edge, and
        // the right corner for the primary language or the left corner otherwise, so the image
        // shrinks toward that corner.
        icBuildings?.post(Runnable {
            var pX = icBuildings?.width ?: 0
            var pY = icBuildings?.height ?: 0
            if (pX <= 0) pX = resources.getDimension(R.dimen._100sdp).toInt()
            if (pY <= 0) pY = resources.getDimension(R.dimen._110sdp).toInt()
            if (Configuration.getLanguageEnum(viewModel.preferenceHandler).value == LanguageEnum.PRIMARY_LANGUAGE.value) {
                icBuildings?.pivotX = pX.toFloat()
            } else {
                icBuildings?.pivotX = 0f
            }
            icBuildings?.pivotY = pY.toFloat()
        })


        appBar?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // verticalOffset is 0 when expanded and grows negative while collapsing; dividing
                // its absolute value by the total scroll range gives progress from 0 to 1.
                val currentOffset = Math.abs(verticalOffset).toFloat()
                val percentage = currentOffset / appBarLayout.getTotalScrollRange()
                // Skips repeated callbacks for the same progress so views are not updated again.
                if (previousScroll == percentage) return
                previousScroll = percentage
                // Fades three times as fast as the scroll: alpha is 0.4 at 0.2 and reaches 0 at
                // about 0.33.
                val alpha = 0f.coerceAtLeast(1 - 3.0f * percentage)
                // Holds full size until 0.15, then shrinks four times as fast: at 0.3 scale is
                // 0.4, and it reaches 0 at 0.4. It is held at 0 past 0.4, applied up to 0.5 and
                // set to 0 beyond that.
                val scale = 0f.coerceAtLeast(1f - 0f.coerceAtLeast(percentage - 0.15f) * 4f)
                if (percentage <= 0.4f) {
                    imgCenter?.setAlpha(alpha)
                    buyRentRg?.setAlpha(alpha)
                } else if (imgCenter?.getAlpha() != 0f) {
                    imgCenter?.setAlpha(0f)
                    buyRentRg?.setAlpha(0f)
                }
                if (percentage <= 0.5f) {
                    icBuildings?.scaleX = scale
                    icBuildings?.scaleY = scale
                } else {
                    if (icBuildings?.scaleX != 0f) {
                        icBuildings?.scaleX = 0f
                    }
                    if (icBuildings?.scaleY != 0f) {
                        icBuildings?.scaleY = 0f
                    }
                }
                // Elevation is only updated after progress has moved more than 0.1 since the last
                // update. For example, at 0.5 it drops to half the original value.
                if (Math.abs(previousOffset - percentage) > 0.1) {
                    previousOffset = percentage
                    searchViewButton?.setElevation(elevation - elevation * percentage)
                }
                val params: FrameLayout.LayoutParams? = searchViewButton?.getLayoutParams() as FrameLayout.LayoutParams
                // Search button height shrinks linearly from 42sdp toward 34sdp at full collapse.
                params?.height = (actualHeight - heightDiff * percentage).toInt()
                searchViewButton?.setLayoutParams(params)
                // Padding grows from 0 to its full value as the header collapses, which moves the
                // search button clear of the drawer toggle at the start.
                bottomContainer?.setPaddingRelative(
                        (startPadding * percentage).toInt(),
                        (topBottomPadding / 2 * percentage).toInt(),
                        (endPadding * percentage).toInt(),
                        (topBottomPadding / 2 * percentage).toInt()
                )
                //toolbar
                if (percentage >= 0.9f) {
                    // The toolbar background appears only in the last tenth of the scroll: 0.95
                    // gives alpha 0.5 and 1.0 gives 1.
                    toolbarBackground?.setAlpha(0f.coerceAtLeast(percentage - 0.9f) * 10)
                } else if (toolbarBackground?.getAlpha() != 0f) {
                    toolbarBackground?.setAlpha(0f)
                }
            }
        })
        setRadioGroup()
        return view
    }

    open fun setRadioGroup() {
        // Any purpose other than rent selects buy and clears the saved purpose. The buttons are
        // set before the listener is attached, so these setChecked calls do not save or log
        // anything.
        if (viewModel.userSelectedPurpose.slug != PurposeEnum.to_rent.getSlug()) {
            buyRb?.setChecked(true)
            rentRb?.setChecked(false)
            buyRb?.setTextColor(getResources().getColor(com.bayut.bayuteg.R.color.white))
            viewModel.removeUserSelectedPurpose()
        } else {
            rentRb?.setChecked(true)
            buyRb?.setChecked(false)
            buyRb?.setTextColor(getResources().getColor(com.bayut.bayuteg.R.color.rg_state_color_unchecked))
        }

        buyRentRg?.setOnCheckedChangeListener { group, checkedId ->
            val _rentRb = rentRb
            val _buyRb = buyRb
            if (_rentRb != null && _buyRb != null) {
                val rb = group.findViewById<RadioButton>(checkedId)
                // Only the buy button's text color is switched here: white when checked, the
                // unchecked color otherwise.
                if (_buyRb.isChecked()) {
                    _buyRb.setTextColor(getResources().getColor(com.bayut.bayuteg.R.color.white))
                } else {
                    _buyRb.setTextColor(getResources().getColor(com.bayut.bayuteg.R.color.rg_state_color_unchecked))
                }
                var purposeModel: PurposeModel? = null
                // An id matching neither button leaves purposeModel null, and that null is still
                // saved below.
                if (checkedId == _rentRb.getId()) purposeModel = PurposeEnum.to_rent.getValue() else if (checkedId == _buyRb.getId()) purposeModel = PurposeEnum.for_sale.getValue()

                // buy, rent Click Event
                if (rb.isPressed() && purposeModel != null) (viewModel as HomeViewModel2).logClickFilterEvent(purposeModel.gaName)
                viewModel.saveUserPurpose(purposeModel)
                viewModel.propertySearchQueryModel?.setPurpose(purposeModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyInsets()
    }


}
