/*
 * Builds the home screen's collapsible header inside the app bar, with a properties tab, a new
 * projects tab, a search field and a purpose radio group. initHeader inflates the layout, binds
 * every lateinit view and registers the listeners, so it must run before any other method here
 * touches those views. A tab click sets the two selection flags, restyles both tabs and then calls
 * toggleUi to animate the layout change. Those flags are later read by the search field click, the
 * app bar offset listener and the radio group listener. The offset listener maps how far the app
 * bar has collapsed onto the alpha, elevation, padding and height of header views.
 */
package com.ixrotor.main.views.fragments

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.bayut.bayuteg.R
import com.ixrotor.main.enums.HomeCardType
import com.ixrotor.main.viewmodels.HomeViewModel2
import com.ixrotor.main.views.activities.ContainerActivity
import com.talrinia.common.enums.CompletionStatusEnum
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.ApiUtilsBase
import com.talrinia.common.util.SafeClickListener
import com.talrinia.common.util.setSafeClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import kotlin.math.abs

class HomeHeaderFragment : HomeHeaderFragment2() {
    /**
     * Full pixel height of the purpose radio group when the header is expanded; the offset
     * listener shrinks the group from this value towards zero.
     */
    var actualRadioGroupHeight = 0f
    var containerPadding = 0
    var containerPaddingDifference = 0
    /**
     * Vertical padding of the search text when the header is expanded; inputPaddingDifference is
     * how much of it is removed at full collapse.
     */
    var inputPadding = 0
    var inputPaddingDifference = 0
    /**
     * After a tab click exactly one of these two flags is true; both stay false until initHeader
     * clicks the properties tab.
     */
    private var propertiesTabSelected = false
    private var newProjectsTabSelected = false
    private lateinit var clAppBarContent: ConstraintLayout
    private lateinit var llTabContainer: View
    private lateinit var propertiesTab: TextView
    private lateinit var newProjectsTab: TextView
    private lateinit var flBackground: View
    private lateinit var backgroundImage: ImageView
    private lateinit var vDivider1: View
    private lateinit var mcvInputContainer: MaterialCardView
    private lateinit var llInputBox: LinearLayout
    private lateinit var textSearch: TextView
    /**
     * Last purpose button chosen while on the properties tab, so toggleUi can re-check it when the
     * user returns to that tab. Until then it defaults to rent.
     */
    private var propertiesSelectedTab = R.id.rent_rb
    /**
     * Loaded lazily so requireContext runs only once the fragment is attached and a font is first
     * applied.
     */
    private val boldFont: Typeface? by lazy {
        ResourcesCompat.getFont(requireContext(), com.talrinia.pm.R.font.empg_bold)
    }
    private val regularFont: Typeface? by lazy {
        ResourcesCompat.getFont(requireContext(), R.font.empg_regular)
    }

    /**
     * Each handler acts only if its tab is not already selected, so repeated taps on the current
     * tab never re-run the animation or logging. Only the new projects tab logs an event.
     */
    private fun initHeaderTabInteractions() {
        propertiesTab.setOnClickListener(SafeClickListener {
            if (!propertiesTabSelected) {
                propertiesTabSelected = true
                newProjectsTabSelected = false
                performTabAnimation(propertiesTab)
                toggleUi()
            }
        })

        newProjectsTab.setOnClickListener(SafeClickListener {
            if (!newProjectsTabSelected) {
                propertiesTabSelected = false
                newProjectsTabSelected = true
                performTabAnimation(newProjectsTab)
                toggleUi()
                viewModel.logProjectTabSelectedEvent()
            }
        })
    }

    /**
     * The page URL is the API base URL followed by the current language code and then a companies
     * segment.
     */
    private fun onAgencyClick() {
        ContainerActivity.open(
            activity,
            ApiUtilsBase.getApi7BaseUrl().toUri().buildUpon()
                .appendPath(viewModel.languageConfigurationUtils.getLanguageCode())
                .appendPath("companies").build().toString(),
            getString(R.string.find_an_agency_rail_title)
        )
    }

    private fun onMapClick() {
        // Starts from the last search when one is stored and falls back to the current search
        // model otherwise.
        val model = PropertySearchQueryModel.clone(
            gson,
            viewModel.lastPropertySearchQueryModel ?: viewModel.propertySearchQueryModel
        )
        openBottomNavSearch(
            model,
            screenCategory = "HomeFragment",
            isLastSearch = viewModel.isShowShowLastSearchBanner,
            isBackButtonEnabled = false,
            shouldLaunchOnBoardingScreen = true
        )
    }

    /**
     * Gives the passed tab white text and the selected background, and gives the other tab the
     * plain text colour with no background. A view that is neither tab changes nothing.
     */
    private fun performTabAnimation(view: TextView) {
        if (view == propertiesTab) {
            propertiesTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            propertiesTab.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_selected_tab_item
            )
            newProjectsTab.setTextColor(
                ContextCompat.getColor(
                    requireContext(), com.talrinia.login.R.color.text_color_16
                )
            )
            newProjectsTab.background = null
        } else if (view == newProjectsTab) {
            propertiesTab.setTextColor(
                ContextCompat.getColor(
                    requireContext(), com.talrinia.login.R.color.text_color_16
                )
            )
            propertiesTab.background = null
            newProjectsTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            newProjectsTab.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_selected_tab_item
            )
        }
    }

    private fun toggleUi() {
        // Ends any running transition first, so a quick second tab switch starts from a settled
        // layout rather than a half-animated one.
        TransitionManager.endTransitions(homeRootLayout)

        TransitionSet().apply {
            // These four views must be non-null here, or the !! calls throw. The transition must
            // begin before the visibility and height changes below so that it records them and
            // animates them over 300 ms.
            addTransition(androidx.transition.ChangeBounds().apply {
                addTarget(collapseToolbar!!)
                addTarget(clAppBarContent)
                addTarget(bottomContainer!!)
                addTarget(homeSectionRv!!)
                duration = 300
            })
            interpolator = LinearInterpolator()
            ordering = TransitionSet.ORDERING_TOGETHER
            TransitionManager.beginDelayedTransition(homeRootLayout!!, this)
        }

        // The purpose row and its divider exist only on the properties tab.
        buyRentRg?.visibility = if (propertiesTabSelected) View.VISIBLE else View.GONE
        vDivider1.visibility = if (propertiesTabSelected) View.VISIBLE else View.GONE

        // The app bar content is made taller on the properties tab to make room for the purpose
        // row.
        clAppBarContent.layoutParams = clAppBarContent.layoutParams.apply {
            height = if (propertiesTabSelected) {
                resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._255sdp)
            } else {
                resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._216sdp)
            }
        }

        if (propertiesTabSelected) {
            buyRb?.text = getString(com.talrinia.pm.R.string.STR_BUY)
            rentRb?.text = getString(com.talrinia.pm.R.string.STR_RENT)
            // Restores the purpose remembered in propertiesSelectedTab. The check can fire the
            // radio group listener and so update the search model.
            buyRentRg?.check(propertiesSelectedTab)
            textSearch.hint = getString(com.talrinia.pm.R.string.location_lbl_search_location_rev_1)
            textSearch.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_search_green,
                0
            )
        } else {
            textSearch.hint = getString(com.talrinia.pm.R.string.location_lbl_search_location_rev_1)
            textSearch.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_search_green,
                0
            )
        }
    }

    override fun applyInsets() {
        // Pushes the logo down and makes the toolbar taller by the system bar top inset, so
        // neither sits under the status bar. The insets are returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(requireView()) { _, windowInsets ->
            val statusBarInsets =
                windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            imgCenter?.let { imgLandingPageLogo ->
                imgLandingPageLogo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin =
                        resources.getDimensionPixelSize(com.talrinia.login.R.dimen._13sdp) + statusBarInsets.top
                }
            }

            toolbar?.let { toolbar ->
                toolbar.updateLayoutParams {
                    height =
                        resources.getDimensionPixelSize(com.talrinia.pm.R.dimen._53sdp) + statusBarInsets.top
                }
            }

            windowInsets
        }
    }

    override fun initHeader(): View {
        // Because appBar is passed as the root, the layout is attached to it. When appBar is
        // non-null, the returned view is the app bar itself, so the lookups below search the whole
        // app bar.
        val viewHeader = LayoutInflater.from(context)
            .inflate(R.layout.row_home_screen_header, appBar)
        initCommonHeaderViews(viewHeader)
        clAppBarContent = viewHeader.findViewById(R.id.cl_app_bar_content)
        llTabContainer = viewHeader.findViewById(R.id.ll_tabs)
        propertiesTab = viewHeader.findViewById(R.id.properties_tab)
        newProjectsTab = viewHeader.findViewById(R.id.new_projects_tab)

        flBackground = viewHeader.findViewById(R.id.fl_background)
        backgroundImage = viewHeader.findViewById(R.id.background_image)
        // The Arabic page is chosen only when the stored language equals "ar".
        val url = if (viewModel.preferenceHandler.language.equals("ar")) {
            "https://campaigns.portal.example/eg/promo/index-ar.html"
        } else {
            "https://campaigns.portal.example/eg/promo/index.html"
        }
        backgroundImage.setSafeClickListener(clickListener = { openWebView(url, "") })

        mcvInputContainer = viewHeader.findViewById(R.id.mcv_input_container)
        llInputBox = viewHeader.findViewById(R.id.ll_input_box)
        textSearch = viewHeader.findViewById(R.id.text_search)

        // On the properties tab the location search opens with its defaults; on the new projects
        // tab it opens with different arguments. If neither flag is set, the click does nothing.
        textSearch.setOnClickListener {
            if (propertiesTabSelected) {
                startLocationActivity(it)
            } else if (newProjectsTabSelected) {
                startLocationActivity(it, false, 102, false)
            }
        }

        initHeaderTabInteractions()

        vDivider1 = viewHeader.findViewById(R.id.v_divider_1)

        buyRentRg = viewHeader.findViewById(R.id.buy_rent_rg)
        buyRb = viewHeader.findViewById(R.id.buy_rb)
        rentRb = viewHeader.findViewById(R.id.rent_rb)
        // The off-plan option is shown only when the boolean resource enables it.
        offplanRb = viewHeader.findViewById<RadioButton>(R.id.offplan_rb)?.apply {
            visibility =
                if (resources.getBoolean(com.talrinia.pm.R.bool.is_off_plan_purpose_enabled)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }

        // Keeps the card's starting elevation as the baseline that the offset listener scales
        // down.
        elevation = mcvInputContainer.cardElevation
        inputPadding = resources.getDimension(com.talrinia.login.R.dimen._13sdp).toInt()
        inputPaddingDifference = resources.getDimension(R.dimen._7sdp).toInt()
        containerPadding = resources.getDimension(com.talrinia.login.R.dimen._13sdp).toInt()
        containerPaddingDifference = resources.getDimension(R.dimen._7sdp).toInt()
        actualRadioGroupHeight = resources.getDimension(com.talrinia.pm.R.dimen._38sdp)

        appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollPercentage = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
            // Skips repeated callbacks for the same offset, so the view updates below run only
            // when the fraction actually changes.
            if (previousScroll == scrollPercentage) return@OnOffsetChangedListener

            previousScroll = scrollPercentage
            val backgroundIndicator = 0F.coerceAtLeast(scrollPercentage - 0.8f)
            val collapseIndicatorViewImage = scrollPercentage * 5f
            val collapseIndicatorMcView = 0F.coerceAtLeast(scrollPercentage - 0.35f)
            imgCenter?.alpha = 1 - collapseIndicatorViewImage
            flBackground.alpha = backgroundIndicator * 5f
            // Only update the card elevation after a noticeable change in offset
            if (abs(previousOffset - scrollPercentage) > 0.1) {
                // Elevation falls linearly with collapse; for example, at 0.4 the card keeps 60%
                // of its starting elevation.
                mcvInputContainer.cardElevation =
                    (elevation) - (elevation * (scrollPercentage))
                previousOffset = scrollPercentage
            }
            // Top and bottom padding shrink together. At half collapse each equals inputPadding
            // minus half of inputPaddingDifference.
            textSearch.setPaddingRelative(
                textSearch.paddingStart,
                (inputPadding.toFloat() - inputPaddingDifference * scrollPercentage).toInt(),
                textSearch.paddingEnd,
                (inputPadding.toFloat() - inputPaddingDifference * scrollPercentage).toInt()
            )

            if (propertiesTabSelected) {
                // The purpose radio group shrinks and fades out past half of the collapse
                val collapseIndicatorRadioGroup = 0F.coerceAtLeast(scrollPercentage - 0.5f)
                buyRentRg?.apply {
                    val progress = collapseIndicatorRadioGroup * 2f
                    updateLayoutParams<LinearLayout.LayoutParams> {
                        // For example, at 0.75 collapse the indicator is 0.25 and progress is 0.5,
                        // so the group is half height with alpha 0.175, and the divider is already
                        // transparent. The divider fades out fully at about 0.63, and the group
                        // reaches zero height at 1.
                        height = (actualRadioGroupHeight - progress * actualRadioGroupHeight).coerceIn(
                            0F,
                            actualRadioGroupHeight
                        ).toInt()
                    }
                }

                buyRentRg?.alpha = 1 - collapseIndicatorRadioGroup * 3.3f
                vDivider1.alpha = (1 - collapseIndicatorRadioGroup * 7.5f)
            }
            llTabContainer.alpha = 1 - collapseIndicatorMcView * 4f
        })

        // Simulates a click so the properties tab's handler sets the flags, styles the tabs and
        // runs toggleUi. It has to follow initHeaderTabInteractions, which registers that handler.
        propertiesTab.performClick()

        // Called last, after the tab state exists, so the purpose radio group starts from the
        // stored user purpose.
        setRadioGroup()

        return viewHeader
    }

    /**
     * Agency and map rail cards are handled here; every other card type goes to the superclass.
     */
    override fun onHomeRailClick(homeRailItemTypeEnum: HomeCardType) {
        when (homeRailItemTypeEnum) {
            HomeCardType.AGENCY -> {
                onAgencyClick()
            }
            HomeCardType.MAP_VIEW -> {
                onMapClick()
            }
            else -> {
                super.onHomeRailClick(homeRailItemTypeEnum)
            }
        }
    }

    /**
     * Picks the initial button from the view model's user-selected purpose. A sale purpose checks
     * off-plan only when off-plan is enabled and the search's completion status is off-plan,
     * otherwise buy; any other purpose checks rent. The checked button gets the bold font.
     */
    override fun setRadioGroup() {
        viewModel.removeUserSelectedPurpose()

        // Buy is checked first as the default before the purpose is examined.
        buyRb?.isChecked = true
        if(viewModel.userSelectedPurpose.slug == PurposeEnum.for_sale.slug){
            val isOffPlanEnabled  = resources.getBoolean(com.talrinia.pm.R.bool.is_off_plan_purpose_enabled)
            if( isOffPlanEnabled && viewModel.propertySearchQueryModel?.completionStatus.equals(CompletionStatusEnum.OFF_PLAN.value) ){
                offplanRb?.isChecked  = true
                rentRb!!.typeface = regularFont
                buyRb!!.typeface = regularFont
                offplanRb!!.typeface = boldFont
            }else{
                buyRb?.isChecked  = true
                rentRb!!.typeface = regularFont
                buyRb!!.typeface = boldFont
                offplanRb!!.typeface = regularFont
            }
            viewModel.removeUserSelectedPurpose()
        }else{
            rentRb?.isChecked = true
            rentRb!!.typeface = boldFont
            buyRb!!.typeface = regularFont
            offplanRb!!.typeface = regularFont
        }
        // The shown choice is the search's purpose until the user picks another.
        viewModel.propertySearchQueryModel?.purpose = if (rentRb?.isChecked == true) PurposeEnum.to_rent.value else PurposeEnum.for_sale.value

        // In initHeader's call the listener is registered only after the initial checks above, so
        // those checks do not trigger it. Each branch bolds the chosen button and sets the
        // completion status: empty for rent, all for buy, off-plan for off-plan. Buy and off-plan
        // both map to the sale purpose.
        buyRentRg?.setOnCheckedChangeListener { radioGroup, checkedId ->
            if (rentRb == null || buyRb == null || offplanRb == null) {
                return@setOnCheckedChangeListener
            }
            // Looked up to test isPressed below, which separates user taps from programmatic
            // checks.
            val checkedRadioButton = radioGroup.findViewById<RadioButton>(checkedId)
            var selectedPurpose: PurposeEnum? = null
            if (checkedId == rentRb!!.id) {
                rentRb!!.typeface = boldFont
                buyRb!!.typeface = regularFont
                offplanRb!!.typeface = regularFont
                if (propertiesTabSelected) {
                    propertiesSelectedTab = R.id.rent_rb
                }
                selectedPurpose = PurposeEnum.to_rent
                viewModel.propertySearchQueryModel?.completionStatus = ""
            } else if (checkedId == buyRb!!.id) {
                rentRb!!.typeface = regularFont
                buyRb!!.typeface = boldFont
                offplanRb!!.typeface = regularFont
                if (propertiesTabSelected) {
                    propertiesSelectedTab = R.id.buy_rb
                }
                viewModel.propertySearchQueryModel?.completionStatus = CompletionStatusEnum.ALL.value
                selectedPurpose = PurposeEnum.for_sale
            } else if (checkedId == offplanRb!!.id) {
                rentRb!!.typeface = regularFont
                offplanRb!!.typeface = boldFont
                buyRb!!.typeface = regularFont
                if (propertiesTabSelected) {
                    propertiesSelectedTab = R.id.offplan_rb
                }
                viewModel.propertySearchQueryModel?.completionStatus = CompletionStatusEnum.OFF_PLAN.value
                selectedPurpose = PurposeEnum.for_sale
            }
            // The search purpose and the popular section are updated only on the properties tab;
            // on the new projects tab the purpose is not written to the search model.
            if (propertiesTabSelected) {
                viewModel.propertySearchQueryModel?.purpose = selectedPurpose?.value
                adapter?.changePopularSectionPurpose(selectedPurpose)
            }
            // Only log when the user changed the selection, not on programmatic checks
            if (checkedRadioButton.isPressed) {
                (viewModel as HomeViewModel2).logClickFilterEvent(
                    selectedPurpose?.value?.gaName ?: PurposeEnum.to_rent.value.gaName
                )
            }

            // Runs for every change, including programmatic ones and those on the new projects
            // tab. It saves null if the checked id matches none of the three buttons.
            viewModel.saveUserPurpose(selectedPurpose?.value)
        }

    }

    /**
     * The status bar stays transparent so the header background shows behind it.
     */
    override fun getStatusBarBgColor(): Int {
        return com.talrinia.login.R.color.transparent
    }

    /**
     * Returns true for every value passed in.
     */
    override fun isStatusBarContentLight(value: Int): Boolean {
        return true
    }
}
