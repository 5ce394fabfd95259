package com.talrinia.browselisting.listing.ui.fragment

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.enums.CommuteBasedSearchOnboarding
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.CommuteCardSelectionView
import com.talrinia.browselisting.listing.ui.FurnishingStatusSelectionView
import com.talrinia.browselisting.listing.ui.LocationSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.PropertyTypeSelectionView
import com.talrinia.browselisting.listing.ui.PurposeSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.PropertySearchQueryModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class FilterFragmentRevision1<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ScrollToViewListener, OnLoadPopularAreaItemData,
    PriceUnitSelectionView.OnPriceUnitInteractionListener, AreaUnitSelectionView.OnAreaUnitInteractionListener {

    val hashMapOfEvents: HashMap<FiltersNameEnum, String> = HashMap<FiltersNameEnum, String>()

    private var purposeSelectionView: PurposeSelectionView? = null

    private var onboardingStep = 1

    private var commuteCardSelectionView: CommuteCardSelectionView? = null

    protected var cbsOnboardingLayout: View? = null
    private var cbsOnboardingView: View? = null
    private var tvCbsOnboardingTitle: TextView? = null
    private var tvCbsOnboardingInfo: TextView? = null
    private var cbsOnboardingSkip: TextView? = null
    private var cbsOnboardingNext: TextView? = null
    private var cbsOnboardingLocationAContainer: View? = null
    private var cbsOnboardingLocationBContainer: View? = null

    protected var furnishingStatusSelectionView: FurnishingStatusSelectionView? = null
    protected var locationSelectionView: LocationSelectionView? = null
    private var lastSelectedPurpose = ""
    private var propertyTypeSelectionView: PropertyTypeSelectionView? = null
    private var animationJob: Job? = null

    protected open fun setUiForPurpose(queryModel: PropertySearchQueryModel?) {
    }

    protected fun rentFrequencyVisibility() {
    }

    private fun completionStatusVisibility() {
    }

    override fun initializeComponent() {
        // Onboarding and purpose callbacks are set up before the initial purpose is applied, so
        // the callbacks run for that first selection.
        showCbsOnboarding()
        setupPurposeUI()
        val purposeSelectionView: PurposeSelectionView? = view!!.findViewById<PurposeSelectionView?>(R.id.purpose_selection_view)
        // Throws if the view model has no selected purpose input yet.
        val purpose: String? = viewModel!!.getSelectedPurposeInput()!!
        purposeSelectionView!!.setSelectedPrice(purpose, resources.getBoolean(R.bool.is_commute_card_animation_enabled))
        view!!.findViewById<ImageView?>(R.id.close_filter_screen_image).setOnClickListener(object :
            View.OnClickListener {
            public override fun onClick(view: View) {
                if (getActivity() is MainActivity) {
                    (requireActivity() as MainActivity).onBackPressed()
                }
            }
        })
    }

    private fun setupPurposeUI() {
        val queryModel: PropertySearchQueryModel? = viewModel.getPropertySearchQueryModel()
        // Purpose events are recorded only when a purpose is actually selected and the query model
        // has one, so a cleared selection adds no event.
        purposeSelectionView?.setHandleCompletionStatusFrequencyVisibility { isPurposeSelected: Boolean ->
            rentFrequencyVisibility()
            completionStatusVisibility()
            if (isPurposeSelected) {
                viewModel.saveUserSelectedPurpose()
                if (queryModel?.purpose != null) {
                    hashMapOfEvents.put(FiltersNameEnum.PURPOSE_FILTER, queryModel.purpose.gaName)
                }
            }
        }
        purposeSelectionView?.setCheckedIdCallBack { checkedId: String, radioButton: RadioButton ->
            furnishingStatusSelectionView?.visibility =
                (if ((checkedId == "rent")) View.VISIBLE else View.GONE)
            val isDailyRentalsEnabled = resources.getBoolean(R.bool.is_daily_rentals_enabled)
            val isAnimationEnabled = resources.getBoolean(R.bool.is_commute_card_animation_enabled)
            val currentPurpose = PurposeEnum.daily_rent.name
            val isDailyRent: Boolean = checkedId == currentPurpose
            updateDailyRentalViewsVisibility(isDailyRent)

            //animate only when switching to or from daily rent
            val duration: Long =
                if (((lastSelectedPurpose != currentPurpose) && (checkedId != currentPurpose)) || !isAnimationEnabled) 0 else 300
            // Cancel any running purpose animation first, so a fast second tap does not let two
            // jobs run and leave views in a mixed state.
            animationJob?.cancel()
            // Tied to the view lifecycle so the job stops when the view is destroyed and never
            // touches released views.
            animationJob = viewLifecycleOwner.lifecycleScope.launch {
                animatePurposeChange(
                    duration,
                    checkedId,
                    radioButton,
                    currentPurpose,
                    isDailyRentalsEnabled,
                    isDailyRent
                )
            }

            // Must be set after the duration is worked out, since the check above needs the
            // purpose that was selected before this tap.
            lastSelectedPurpose = checkedId
        }
        setUiForPurpose(queryModel)
    }

    /**
     * Updates the onboarding info based on the provided onboarding.
     *
     * @param onboarding Corresponding CBS onboarding state.
     */
    private fun updateOnboardingInfo(onboarding: CommuteBasedSearchOnboarding) {
        tvCbsOnboardingTitle?.text = getString(onboarding.titleResId)
        tvCbsOnboardingInfo?.text = getString(onboarding.infoResId)
        // A resource id of -1 means the step has no such button, so the button is hidden instead
        // of set.
        if (onboarding.positiveButtonResId != -1) {
            cbsOnboardingNext?.visibility = (View.VISIBLE)
            cbsOnboardingNext?.text = (getString(onboarding.positiveButtonResId))
        } else {
            cbsOnboardingNext?.visibility = (View.GONE)
        }
        if (onboarding.negativeButtonResId != -1) {
            cbsOnboardingSkip?.visibility = (View.VISIBLE)
            cbsOnboardingSkip?.text = (getString(onboarding.negativeButtonResId))
        } else {
            cbsOnboardingSkip?.visibility = (View.GONE)
        }
    }

    private fun showCbsOnboarding() {
        // Step 1 points at location A, step 2 at location B; any other step hides the overlay.
        when (onboardingStep) {
            1 -> {
                updateOnboardingInfo(CommuteBasedSearchOnboarding.FILTER_ONBOARDING_A)
                viewLifecycleOwner.lifecycleScope.launch {
                    // Waits one second so the layout has been measured before reading screen
                    // coordinates; reading earlier could give zero positions and put the overlay
                    // in the wrong place.
                    delay(1000L)
                    val location = IntArray(2)
                    locationSelectionView?.llCommuteLocationAContainer?.getLocationOnScreen(location)
                    cbsOnboardingLayout?.visibility = (View.VISIBLE)
                    cbsOnboardingLocationAContainer?.visibility = (View.VISIBLE)
                    cbsOnboardingLocationBContainer?.visibility = (View.GONE)
                    cbsOnboardingView?.setPaddingRelative(
                        0,
                        location.min() - (parentFragment as FilterSearchBaseFragment<*>).statusBarSize,
                        0,
                        0
                    )
                }
            }

            2 -> {
                updateOnboardingInfo(CommuteBasedSearchOnboarding.FILTER_ONBOARDING_B)
                // Posting to the view delays the read until after the next layout pass, so the B
                // container has real screen coordinates.
                locationSelectionView?.post {
                    val location = IntArray(2)
                    locationSelectionView?.llCommuteLocationBContainer?.getLocationOnScreen(location)
                    cbsOnboardingLayout?.visibility = (View.VISIBLE)
                    cbsOnboardingLocationAContainer?.visibility = (View.GONE)
                    cbsOnboardingLocationBContainer?.visibility = (View.VISIBLE)
                    cbsOnboardingView?.setPaddingRelative(
                        0,
                        location.min() - (parentFragment as FilterSearchBaseFragment<*>).statusBarSize,
                        0,
                        0
                    )
                }
            }

            else -> {
                cbsOnboardingLayout?.visibility = (View.GONE)
            }
        }
    }

    private fun updateDailyRentalViewsVisibility(isDailyRent: Boolean) {
        // Nothing here runs unless daily rentals are enabled, so property type and commute views
        // stay as they are.
        if (!resources.getBoolean(R.bool.is_daily_rentals_enabled)) return
         val isAnimationEnabled = resources.getBoolean(R.bool.is_commute_card_animation_enabled)
        propertyTypeSelectionView?.showPropertyTypesParent(!isDailyRent)
        locationSelectionView?.handleCommuteViewsVisibility(resources.getBoolean(R.bool.is_commute_base_search_enabled) && !isDailyRent)
        if (isDailyRent) {
            // Writes the daily rent purpose straight into the query model, because the shared
            // purpose selection does not set it for this option.
            viewModel.getPropertySearchQueryModel()?.purpose = PurposeEnum.daily_rent.value
            locationSelectionView?.makeCommuteSwitchUnChecked()
        }
        // The commute card is never shown for daily rent; otherwise it shows only when the commute
        // option is reported as unchecked. If the location view is null the comparison is false
        // and the card is hidden.
        val showAdditionalOptionsView: Boolean = if (
            isDailyRent
        ) {
            false
        } else {
            locationSelectionView?.isCommuteOptionChecked() == false
        }

        commuteCardSelectionView?.handleCommuteCardVisibility(
            isCommuteOptionChecked = showAdditionalOptionsView,
            isAnimationEnabled=isAnimationEnabled
        )
    }

    override fun getHashMap(): HashMap<FiltersNameEnum, String> {
        return hashMapOfEvents
    }

    override fun onLoadPopularAreaITemData(callback: () -> Unit) {}

    val selectedPurpose: PurposeEnum?
        /**
         * Getting currently selected purpose.
         *
         * @return After getting from view model then we need to convert it to PurposeEnum.
         */
        get() = PurposeEnum.forString(viewModel!!.getSelectedPurposeInput()!!)

    override fun onPriceUnitDataCallback(filterDecimalAreaModel: FilterDecimalAreaModel.Area?) {
        onPriceUnitSelected(filterDecimalAreaModel)
    }

    override fun onAreaUnitDataCallback(filterDecimalAreaModel: FilterDecimalAreaModel.Area?) {
        onAreaUnitSelected(filterDecimalAreaModel)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // Cancel the animation and drop the overlay reference before the view goes away, so
        // neither outlives the view.
        animationJob?.cancel()
        cbsOnboardingLayout=null
        super.onDestroyView()

    }
}
