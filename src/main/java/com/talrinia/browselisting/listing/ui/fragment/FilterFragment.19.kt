package com.talrinia.browselisting.listing.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.ui.PreviousAppliedFiltersBottomSheet
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.LanguageEnum
import com.talrinia.common.enums.PropertyTypeEnum
import com.talrinia.common.enums.RentalFrequencyEnum
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.StringUtils
import com.google.android.flexbox.FlexboxLayoutManager
import java.util.Locale

open class FilterFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ScrollToViewListener, OnLoadPopularAreaItemData,
    PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {

    companion object {
        val TAG: String = FilterFragment::class.java.simpleName
    }

    private var mView: View? = null

    private var recyclerPropertyTypeParent: RecyclerView? = null
    private var recyclerSubCategory: RecyclerView? = null

    private var llLocationContainer: LinearLayout? = null
    private var llCommuteLocationAContainer: LinearLayout? = null
    private var llCommuteLocationBContainer: LinearLayout? = null
    private var llCommuteLocationContainer: LinearLayout? = null
    private var ivRemoveCommuteLocationA: ImageView? = null
    private var ivRemoveCommuteLocationB: ImageView? = null
    private var commuteSwitch: SwitchCompat? = null
    private var advanceFiltersLayout: ConstraintLayout? = null
    private var grpSmartShareBeds: Group? = null
    
    private var advanceFiltersLayoutGroup: View? = null

    private var currencyUnitTitleTv: TextView? = null
    private var tvCommuteLocationATitle: TextView? = null
    private var tvCommuteLocationBTitle: TextView? = null

    private var ivTravelTimeInfo: ImageView? = null
    private var tvTravelTimeTooltip: TextView? = null
    private var sbTravelTime: SeekBar? = null

    // Smart Share flow
    private var buyRentCommuteTitle: TextView? = null
    private var smartShareCardLayout: View? = null
    private var tvSmartSharePropertyType: TextView? = null
    private var tvSmartSharePurpose: TextView? = null
    private var tvSmartShareLocation: TextView? = null
    private var tvSmartShareBeds: TextView? = null

    private var commuteCardLayout: View? = null
    private var agencyLayoutGroup: View? = null


    private var cbsOnboardingLayout: View? = null
    private var cbsOnboardingNext: TextView? = null
    private var cbsOnboardingSkip: TextView? = null
    private var closeCbsOnboardingView: View? = null
    private var clCommuteCard: ConstraintLayout? = null


    private var developerFirstGroup: View? = null
    private var developerFirstSwitch: SwitchCompat? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ///update all stubs for different categories
        listOf<Int>(
            R.id.stub_rent_frequency_constraint_group,
            R.id.stub_group_bedrooms,
            R.id.stub_group_baths,
            R.id.stub_area_range_constraint_group,
            R.id.stub_furnishing_status_constraint_group,
            R.id.stub_completion_constraint_group,
            R.id.stub_advanced_filter_constraint_group,
            R.id.stub_keyword_layout_group,
            R.id.stub_agency_layout_group
        )
            .forEach { viewId ->
                view.findViewById<ViewStub?>(viewId)?.let {
                    it.visibility = View.VISIBLE
                }
            }

        // Runs after the stubs are inflated so that views inside the inflated layouts can be
        // found.
        initViews(view)

        // Show Advanced Filter if enabled
        if (viewModel.isAdvancedFiltersEnabled) {
            // Uses the constraint layout when it exists, and falls back to the group view
            // otherwise.
            if (advanceFiltersLayout != null) {
                advanceFiltersLayout?.visibility = View.VISIBLE
            } else if (getAdvanceFiltersLayoutGroup() != null) {
                getAdvanceFiltersLayoutGroup()?.visibility = View.VISIBLE
            }
        }

        getBtnBack()?.setOnClickListener {
            onBackPressed()
        }

        getTvResetFilters()?.setOnClickListener {
            ////need to reset filter
            resetFilter()
        }

        recyclerPropertyTypeParent?.let { rv ->
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.j0(0)
            layoutManager.l0(0)
            rv.layoutManager = layoutManager
        }

        recyclerSubCategory?.let { rv ->
            val layoutManager = FlexboxLayoutManager(context)
            layoutManager.j0(0)
            layoutManager.l0(0)
            rv.layoutManager = layoutManager
        }

        val currencyInfo = viewModel.propertySearchQueryModel?.currencyInfo
            ?: viewModel.currencyRepository.getSelectedCurrencyUnit()
        val parentId = viewModel.propertySearchQueryModel?.typeParentId

        // A parent id of 0 is replaced here. It becomes Commercial only when the property type id
        // matches Commercial; a null type id compares unequal, so it falls back to Residential.
        if (parentId == 0) {
            val isCommercialTypeIs = viewModel.propertySearchQueryModel?.propertyType?.typeId.let {
                it == PropertyTypeEnum.COMMERCIAL.getTypeId(context)
            }
            if (isCommercialTypeIs) viewModel.propertySearchQueryModel?.typeParentId =
                PropertyTypeEnum.COMMERCIAL.getTypeId(context)
            else viewModel.propertySearchQueryModel?.typeParentId =
                PropertyTypeEnum.RESIDENTIAL.getTypeId(context)
        }

        // Agency and product tiers are always cleared whenever this screen is created.
        viewModel.propertySearchQueryModel?.agencyTier = null
        viewModel.propertySearchQueryModel?.productTier = null

        updateAreaUnitTitle()

        setTrucheckSwitch()
        currencyInfo?.let {
            getCurrencyUnitTitleTv()?.text = String.format(
                resources.getString(R.string.filter_unit_lbl),
                it.getCurrencyTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler))
            )
        }

        // Setup commute switch
        commuteSwitch?.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateCommuteEnabledState(isChecked)
            updateCommuteLocationVisibility(isChecked)
            if (isChecked) {
                sbTravelTime?.progress = viewModel.propertySearchQueryModel!!.travelTime - 15
            } else {
                viewModel.startPropertyContourFilterSortTask()
            }
        }

        viewModel.propertySearchQueryModel?.let {
            val isCommuteEnabled = it.isCommuteBasedSearchEnabled
            // Set after the listener is attached, so restoring a checked state also runs the
            // listener's side effects.
            commuteSwitch?.isChecked = isCommuteEnabled
        }

        // Setup Commute Location A
        llCommuteLocationAContainer?.setOnClickListener {
            openCommuteLocationAScreen()
        }


        // Removing a location clears both the query model value and its title. The remove icon is
        // shown only while a location is set.
        ivRemoveCommuteLocationA?.setOnClickListener {
            viewModel.propertySearchQueryModel?.commuteLocationA = null
            tvCommuteLocationATitle?.text = null
            ivRemoveCommuteLocationA?.visibility = View.GONE
        }




        // Show existing Location A if available
        viewModel.propertySearchQueryModel?.commuteLocationA?.let { locationA ->
            tvCommuteLocationATitle?.text = locationA.name
            ivRemoveCommuteLocationA?.visibility = View.VISIBLE
        }

        // Setup Commute Location B
        llCommuteLocationBContainer?.setOnClickListener {
            openCommuteLocationBScreen()
        }

        ivRemoveCommuteLocationB?.setOnClickListener {
            viewModel.propertySearchQueryModel?.commuteLocationB = null
            tvCommuteLocationBTitle?.text = null
            ivRemoveCommuteLocationB?.visibility = View.GONE
        }


        // Show existing Location B if available
        viewModel.propertySearchQueryModel?.commuteLocationB?.let { locationB ->
            tvCommuteLocationBTitle?.text = locationB.name
            ivRemoveCommuteLocationB?.visibility = View.VISIBLE
        }

        // Travel Time Tooltip Info
        ivTravelTimeInfo?.setOnClickListener {
            showTravelTimeInfoDialog()
        }

        // Travel Time SeekBar
        sbTravelTime?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                val rawMinutes = progress

                // A remainder above 7, which is more than half of a 15-minute step, rounds up to
                // the next step.
                val remainder = rawMinutes % 15

                val roundUp = remainder > 7

                val steps = rawMinutes / 15

                // Snaps progress to a 15-minute step and adds one step, so progress 0 shows 15
                // minutes. Progress 22 (remainder 7) gives 15 * (1 + 1) = 30, and progress 23
                // (remainder 8) rounds up to 15 * (1 + 2) = 45. Stored travel times map back to
                // progress as travelTime - 15.
                val finalValue = 15 * (steps + if (roundUp) 2 else 1)

                if (viewModel.propertySearchQueryModel != null) {
                    viewModel.propertySearchQueryModel?.travelTime = finalValue
                }

                tvTravelTimeTooltip?.text = String.format(
                    Locale(viewModel.preferenceHandler.language),
                    "%s %s", finalValue, getString(R.string.STR_MINUTES)
                )
                tvTravelTimeTooltip?.visibility = View.VISIBLE

                sbTravelTime?.let { setTooltipPosition(it.progress) }

                updateSliderTicks(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // This is called immediately after user lifts finger
                viewModel.propertySearchQueryModel?.let { model ->
                    onCommuteTravelTimeSelected(model.travelTime)
                    // Moves the thumb to the snapped value once the drag ends. For example, a
                    // stored 45 becomes progress 30, which maps back to 45, so the snapped
                    // position is stable.
                    seekBar.progress = (model.travelTime - 15)

                }
                if (tvTravelTimeTooltip != null) {
                    tvTravelTimeTooltip?.visibility = View.VISIBLE

                    sbTravelTime?.let { setTooltipPosition(it.progress) }
                }


                updateSliderTicks(seekBar.progress)

                // The contour filter task runs only when the drag ends, not on every progress
                // change.
                viewModel.startPropertyContourFilterSortTask()
            }
        })

        // Initialize from existing query model
        viewModel.propertySearchQueryModel?.let { queryModel ->

            val savedTravelTime = queryModel.travelTime

            // The inverse of the snapping in onProgressChanged. Setting progress here can fire
            // onProgressChanged, which writes the same snapped travel time back.
            sbTravelTime?.progress = savedTravelTime - 15

            updateSliderTicks(savedTravelTime - 15)
        }

        if (tvTravelTimeTooltip != null) {
            if (viewModel.propertySearchQueryModel != null) {
                tvTravelTimeTooltip?.text = String.format(
                    Locale(viewModel.preferenceHandler.language),
                    "%s %s", viewModel.propertySearchQueryModel?.travelTime,
                    getString(R.string.STR_MINUTES)
                )

                // Positions the tooltip right away for the current progress. A second pass follows
                // after layout.
                sbTravelTime?.let { setTooltipPosition(it.progress) }

                // The first positioning can run before the seek bar is laid out, so the tooltip is
                // placed again after 250 ms using the progress at that moment.
                tvTravelTimeTooltip?.postDelayed({
                    setTooltipPosition(sbTravelTime?.progress ?: 0)
                }, 250)
            }
        }

        // CBS Onboarding card click
        cbsOnboardingLayout?.setOnClickListener {
            // Tapping the card, Skip, or Close stops the teachmarks animation. Next only hides the
            // commute card and dismisses the background view.
            CBSTeachmarksAnimatorManager.getInstance().stopAnimation()
        }

        // CBS Onboarding Next button
        cbsOnboardingNext?.setOnClickListener {
            // Hide onboarding card temporarily
            clCommuteCard?.visibility = View.GONE
            // Continue animation
            CBSTeachmarksAnimatorManager.getInstance().dismissBackgroundView()
        }

        // CBS Onboarding Skip button
        cbsOnboardingSkip?.setOnClickListener {
            CBSTeachmarksAnimatorManager.getInstance().stopAnimation()
        }

        // Close CBS onboarding button
        closeCbsOnboardingView?.setOnClickListener {
            CBSTeachmarksAnimatorManager.getInstance().stopAnimation()
        }

        // CBS Commute Card click
        clCommuteCard?.setOnClickListener {
            openCommuteLocationAScreen()
        }


        // Smart Share flow
        if (viewModel.isSmartShareFlow() && viewModel.smartShareProperty != null) {
            buyRentCommuteTitle?.visibility = View.GONE
            commuteSwitch?.visibility = View.GONE
            val property = viewModel.smartShareProperty
            smartShareCardLayout?.visibility = View.VISIBLE
            tvSmartSharePropertyType?.text = property?.getPropertyType(
                context, viewModel.preferenceHandler
            )
            tvSmartSharePurpose?.text = property?.getPurposeString(context)
            // The last entry of the property's location list is the one shown, named in the
            // current preference language.
            tvSmartShareLocation?.text =
                property!!.location[property.location.size - 1].getName(
                    LanguageEnum.fromString(viewModel.preferenceHandler.language)
                )

            if (tvSmartShareBeds != null) {
                // Studio is shown when rooms is 0 or -1 and the property's studio logic allows it.
                // Otherwise the room count uses the plural bed label.
                val bedsText = if ((property.rooms == 0 || property.rooms == -1) && property.showStudioLogic()) {
                    getString(R.string.STR_STUDIO)
                } else {
                    "${StringUtils.formatNumberInLocale(property.rooms)} ${resources.getQuantityString(R.plurals.numberOfBeds, property.rooms, property.rooms)}"
                }

                val bathsText = String.format(
                    "%s %s",
                    StringUtils.formatNumberInLocale(property.baths),
                    resources.getQuantityString(R.plurals.numberOfBaths, property.baths, property.baths)
                )

                // Joins beds and baths with a comma when both are non-empty. The beds group is
                // hidden only when the result is empty.
                val finalBedBathText = when {
                    bedsText.isNotEmpty() && bathsText.isNotEmpty() -> "$bedsText, $bathsText"
                    bedsText.isNotEmpty() -> bedsText
                    bathsText.isNotEmpty() -> bathsText
                    else -> ""
                }

                if (finalBedBathText.isNotEmpty()) {
                    grpSmartShareBeds?.visibility = View.VISIBLE
                    tvSmartShareBeds?.text = finalBedBathText
                } else {
                    grpSmartShareBeds?.visibility = View.GONE
                }
            }
        } else {
            buyRentCommuteTitle?.visibility = View.VISIBLE
            commuteSwitch?.visibility = View.VISIBLE
            smartShareCardLayout?.visibility = View.GONE
        }


        initUI()
        addChildViewsFlowLayout()
        addChildViewsToAgencyFlowLayout()
        scrollUIIfRequired()
        updateNoOfPropertiesSearchButton()

        // The revised filters use separate price and area setup paths.
        if (viewModel.isFiltersRevision()) {
            initPriceSelectionV1()
            setAreaSliderRev1Value()
        } else {
            setPriceSliderValue()
            setAreaSliderValue()
        }

        // Location container visible only when commute NOT enabled
        llLocationContainer?.visibility =
            if (viewModel.propertySearchQueryModel?.isCommuteBasedSearchEnabled == true)
                View.GONE
            else View.VISIBLE

        // Check Firebase remote config


        // Commute toggle - hide if NBS not enabled


        if (!viewModel.firebaseRemoteConfig().l("is_nbs_enabled")) {
            commuteSwitch?.visibility = View.GONE
            buyRentCommuteTitle?.visibility = View.GONE
        }

        // Commute locations - hide if NBS not enabled OR commute not enabled
        llCommuteLocationContainer?.visibility =
            if (viewModel.firebaseRemoteConfig().l("is_nbs_enabled") &&
                viewModel.propertySearchQueryModel?.isCommuteBasedSearchEnabled == true
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The smart share flow also hides the commute card and the agency section, regardless of
        // the earlier visibility settings.
        if (viewModel.isSmartShareFlow()) {
            commuteCardLayout?.visibility = View.GONE
            agencyLayoutGroup?.visibility = View.GONE
        }


        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // The previous-filters sheet is offered only when commute search is off, or during the
            // smart share flow.
            if (viewModel.propertySearchQueryModel?.isCommuteBasedSearchEnabled != true ||
                viewModel.isSmartShareFlow()
            ) {
                if (!viewModel.isToOpenResultScreen &&
                    viewModel.hasValidPreviousFilters() &&
                    FilterSearchBaseFragment.SHOULD_OPEN_PREVIOUS_APPLIED_FILTERS &&
                    PreviousAppliedFiltersBottomSheet.IS_FIRST_TIME
                ) {
                    // The shared flag is cleared before showing, so the sheet is offered at most
                    // once while the flag stays false.
                    PreviousAppliedFiltersBottomSheet.IS_FIRST_TIME = false

                    val previousAppliedFiltersSheet = PreviousAppliedFiltersBottomSheet()
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "propertySearchQueryModel",
                        viewModel.propertySearchQueryModel
                    )
                    bundle.putParcelable(
                        "previous_search_query_model",
                        viewModel.previousSearchQueryModel
                    )

                    // Looks up the frequency entry that matches the previous query's selected
                    // frequency id. If no entry matches or its value is not an Int, the result is
                    // 0.
                    val selectedFrequencyId =
                        (viewModel.frequencyList.firstOrNull {
                            it.id == viewModel.getSelectedFrequencyId(viewModel.previousSearchQueryModel)
                        }?.value as? Int) ?: 0


                    // Maps the looked-up value for the sheet. A value of 0 becomes YEARLY, ANY
                    // becomes 0, and any other value is passed unchanged.
                    val frequencyId = if (selectedFrequencyId == 0)
                        RentalFrequencyEnum.YEARLY.value
                    else if (selectedFrequencyId == RentalFrequencyEnum.ANY.value)
                        0
                    else selectedFrequencyId

                    bundle.putInt(
                        "selected_frequency", frequencyId
                    )
                    previousAppliedFiltersSheet.arguments = bundle
                    previousAppliedFiltersSheet.setListener(
                        OnPreviousAppliedFilterListener(this@FilterFragment)
                    )



                    if (mView != null) {
                        // The sheet is shown 200 ms later. The fragment may be detached by then,
                        // so context and isAdded are checked before using childFragmentManager.
                        mView?.postDelayed({
                            if (context != null && isAdded) {
                                onPreviousAppliedFilterBottomSheetShown()
                                previousAppliedFiltersSheet.show(childFragmentManager, null)
                            }
                        }, 200)
                    }
                }
            }
        }

        developerFirstGroup?.visibility =
            if (viewModel.shouldShowDeveloperFirstSort()) View.VISIBLE else View.GONE

        // The switch reflects whether the current sort equals DEVELOPER_FIRST. It is set before
        // the listener is attached, so restoring the state does not call
        // updateDeveloperFirstState.
        developerFirstSwitch?.isChecked = viewModel.propertySearchQueryModel
            ?.sort == Configuration.DEVELOPER_FIRST

        developerFirstSwitch?.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updateDeveloperFirstState(isChecked)
        }

    }

}
