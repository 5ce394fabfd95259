package com.talrinia.browselisting.listing.ui.fragment

import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.FiltersNameEnum
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.FilterSearchInterface
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.ui.activity.FilterSearchActivity
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.browselisting.smartshare.ui.activity.SmartShareActivity
import com.talrinia.common.adapter.SelectionAdapter
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.model.KeyValueModel
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.MarginItemDecoration
import com.talrinia.common.util.StringUtils
import com.talrinia.locations.model.CommuteLocationEnum
import com.talrinia.locations.ui.activity.AddCommuteLocationActivity
import java.text.DecimalFormat
import kotlin.math.ln
import kotlin.math.log10
import kotlin.math.pow

open class FilterFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(), ScrollToViewListener,
    OnLoadPopularAreaItemData, PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {
    private lateinit var minPriceTextWatcher: TextWatcher
    private lateinit var maxPriceTextWatcher: TextWatcher

    private lateinit var priceEtMin: EditText
    private lateinit var priceEtMax: EditText
    private lateinit var priceFormatter: DecimalFormat
    private var onboardingStep: Int = 0
    private var frequencySelectionAdapter: SelectionAdapter<KeyValueModel<*>>? = null
    private var commuteSwitch: SwitchCompat? = null

    private val mKeywordList: MutableList<String> = ArrayList()

    private fun initializeKeywordFlowLayout(tagList: List<String>) {
        // The flag is false because the tag is added to mKeywordList right below. Passing true
        // would add it twice.
        for (tag in tagList) {
            addChildViewToKeywordFlowLayout(tag, false)
            mKeywordList.add(tag)
        }
        // The clear-all button is shown only when at least one keyword was restored.
        if (tagList.isNotEmpty())
            addClearAllKeywordsButton()

    }

    /* init frequency radio group view */
    private fun intializeFrequencyAdapter() {
        val frequencyRecyclerView = view?.findViewById<RecyclerView>(R.id.recycler_frequency)
        if (resources.getBoolean(R.bool.is_frequency_required) && frequencyRecyclerView != null) {
            // The decoration is added only when no adapter exists yet, so calling this again does
            // not stack duplicate margins on the same RecyclerView.
            if (frequencySelectionAdapter == null) {
                // This throws if rentalItemDecoration was not assigned before the first call.
                frequencyRecyclerView.addItemDecoration(rentalItemDecoration!!)
            }
            frequencySelectionAdapter = KeyValueModel<Any>()?.let { SelectionAdapter(KeyValueModel::class.java, context, R.layout.row_filter_frequency) }
            frequencySelectionAdapter?.setData(viewModel.selectedFrequencyId, viewModel.frequencyList, "id")
            frequencySelectionAdapter?.setMultiSelection(false)
            frequencySelectionAdapter?.setOnAdapterCallBack(object : SelectionAdapter.OnAdapterCallBack{
                override fun onBindViewHolder(holder: SelectionAdapter.ViewHolder, position: Int, itemModel: SelectionAdapter.ItemSelectionModel<*>) {
                    val frequencyCheckBox = holder.view.findViewById<CheckBox>(R.id.frequency_cb)
                    frequencyCheckBox.isChecked = itemModel.isChecked
                    frequencyCheckBox.text =
                        StringUtils.getStringFromId(context, (itemModel.model as KeyValueModel<*>).value as Int)

                    frequencyCheckBox.setOnClickListener {
                        frequencySelectionAdapter?.clickAction(position)
                    }
                    if (context != null) {
                        if (itemModel.isChecked) {
                            if (viewModel.isSelectionBold()) {
                                frequencyCheckBox.typeface = empgBold
                            }
                        } else {
                            frequencyCheckBox.typeface = empgReg
                        }
                    }
                }

                override fun onItemSelected(position: Int) {
                    viewModel.getPropertySearchQueryModel()?.frequency = frequencySelectionAdapter?.selectedItem?.key

                    // Clearing the only selection leaves frequency null. Clicking the last entry
                    // of frequencyList, passing its id, restores a selection so the query keeps a
                    // frequency.
                    if (viewModel.getPropertySearchQueryModel()?.frequency == null) {
                        frequencySelectionAdapter?.clickAction((viewModel.frequencyList[viewModel.frequencyList.size - 1] as KeyValueModel<*>).id)
                    }


                    viewModel.getPropertySearchQueryModel()?.frequency?.let {
                        hashMapOfEvents[FiltersNameEnum.RENTAL_FREQUENCY] = it
                    }

                    viewModel.updatePostPropertySearchQueryModelJob()
                    // The price range and slider are reset only when a frequency is selected and
                    // the view model reports that the range changed for the new frequency.
                    frequencySelectionAdapter?.selectedItem?.let {
                        if (viewModel.updatePriceRangeOnRentFrequencyChange()) {
                            setPriceSliderValue()
                            priceUnitSelectionView?.resetPriceValues()
                        }
                    }
                    // Price aggregates are fetched again on every frequency change, even when the
                    // slider was not reset.
                    viewModel.fetchPriceAggregateAlgolia(context)
                }

            })

            frequencyRecyclerView.setHasFixedSize(true)
            frequencyRecyclerView.adapter = frequencySelectionAdapter
            // This scrolls so that the preselected frequency is visible.
            frequencyRecyclerView.scrollToPosition(frequencySelectionAdapter!!.selectedItemPosition)

        }

    }
    override fun scrollToView() {
        // Posting defers the scroll until after pending layout, so FOCUS_DOWN reaches the real
        // bottom.
        mainScroll?.post { mainScroll?.fullScroll(ScrollView.FOCUS_DOWN) }
    }

    private var tvTravelTimeTooltip: TextView? = null

    private var cbsOnboardingLayout: View? = null

    private var cbsOnboardingNext: TextView? = null
    private var filterSearchInterface: FilterSearchInterface? = null
    private var priceUnitSelectionView: PriceUnitSelectionView? = null

    private var rentalItemDecoration: MarginItemDecoration? = null

    private fun showCbsOnboarding() {
        tvTravelTimeTooltip?.visibility = View.GONE
        // Step 0 shows the location onboarding layout. Step 1 hides it and shows the travel-time
        // tooltip. Any other step only hides the tooltip.
        when (onboardingStep) {
            0 -> {
                cbsOnboardingLayout?.visibility = View.VISIBLE
                cbsOnboardingNext?.text = resources.getString(R.string.str_next)
                (viewModel as SearchResultsViewModelBase).logCbsLocationOnboardingScreenViewEvent()
            }
            1 -> {
                cbsOnboardingLayout?.visibility = View.GONE
                tvTravelTimeTooltip?.visibility = View.VISIBLE
                (viewModel as SearchResultsViewModelBase).logCbsTravelTimeOnboardingScreenViewEvent()
            }
        }
    }

    private fun closeCbsOnboarding(action: String, step: Int) {
        // This hides only the location layout, records the onboarding as seen with false, and logs
        // the action and step.
        cbsOnboardingLayout?.visibility = View.GONE
        (viewModel as SearchResultsViewModelBase).setShareCommuteTravelTimeOnboardingSeen(false)
        (viewModel as SearchResultsViewModelBase).logCbsFilterOnboardingClickEvent(action, step )
    }
    /**
     * The base version only records the tag, and only when isAddedFromInit is true. Subclasses add
     * the view.
     */
    open fun addChildViewToKeywordFlowLayout(tag: String, isAddedFromInit: Boolean) {
        if (isAddedFromInit) {
            mKeywordList.add(tag)
        }
    }

    open fun addClearAllKeywordsButton() {

    }

    override fun hideUiPostAPI() {
        super.hideUiPostAPI()
        // The contour sort task runs only when commute is enabled and the host is a
        // FilterSearchActivity or SmartShareActivity.
        if (Configuration.isCommuteAvailable && (requireActivity() is FilterSearchActivity || requireActivity() is SmartShareActivity)) {
            viewModel.startPropertyContourFilterSortTask()
        }
    }

    private fun openAddCommuteLocationActivity(pointLabel: String) {
        if (Configuration.isCommuteAvailable) {
            AddCommuteLocationActivity.startForResult(
                this,
                AddCommuteLocationActivity.REQUEST_ADDRESS,
                AddCommuteLocationActivity.DATA_COMMUTE_ACTIVITY_NAME_FILTER,
                pointLabel
            )
        }
    }

    fun removeCommuteLocation(commutePoint: CommuteLocationEnum) {
        if (Configuration.isCommuteAvailable) {
            // Any point other than A clears the B event.
            hashMapOfEvents.remove(if (commutePoint == CommuteLocationEnum.A) FiltersNameEnum.COMMUTE_LOCATION_A else FiltersNameEnum.COMMUTE_LOCATION_B)


        }
    }

    open fun setPriceSliderValue() {
        if (activity != null) {
            // Index 1 of the slider values is the upper thumb. It takes the query's priceMax, or
            // the state max when priceMax is null. Both the query model and filterPriceState.value
            // must be non-null here.
            val amount: Float = if (viewModel.getPropertySearchQueryModel()!!.priceMax != null) {
                viewModel.getPropertySearchQueryModel()!!.priceMax.toFloat()
            } else {
                viewModel.filterPriceState.value!!.max.toFloat()
            }
            // The upper thumb is set to amount only when amount is below the state's jump.
            // Otherwise it goes to the state max.
            if (viewModel.filterPriceState.value!!.jump > amount) {
                priceSlider?.values?.set(1, amount)
            } else {
                priceSlider?.values?.set(1, viewModel.filterPriceState.value!!.max.toFloat())
            }
        }
    }
    private fun roundToCeil(value: Float): Long {



        val nice = floatArrayOf(1f, 2f, 3f, 5f, 10f)
        val len = nice.size
        // This has one more entry than nice, so indexing it with any index of nice stays in
        // bounds.
        val rounding = intArrayOf(1000, 5000, 10000, 100000, 500000, 1000000)
        val mantissa: Double
        val exp10: Int

        if (value < 0.0) {
            // The negative branch mirrors the positive one on -value and walks the steps from the
            // largest down. idx > 1 keeps idx - 2 from going below zero.
            exp10 = ln(if (value > -0.01) value * 10000000000.0 else -value.toDouble()).toInt()
            mantissa = 10.0.pow(log10(-value.toDouble()) - exp10)
            for (idx in len downTo 1) {
                if (-nice[idx - 1] >= mantissa && idx > 1) {
                    return if ((-nice[idx - 2] * 10.0.pow(exp10.toDouble())).toLong() > 1000) {
                        mantissa.toLong() / rounding[idx - 1] * rounding[idx - 1]

                    } else {
                        (-nice[idx - 2] * 10.0.pow(exp10.toDouble())).toLong()

                    }
                }
            }
        } else {
            // The exponent comes from the natural log of the value, and values below 0.01 are
            // scaled by 1e10 before the log is taken. Both exp10 and mantissa depend on this, so
            // changing the log base changes every result below.
            exp10 = ln(if (value < 0.01) value * 10000000000.0 else value.toDouble()).toInt()
            mantissa = 10.0.pow(log10(value.toDouble()) - exp10)
            for (index in 0 until len) {
                if (nice[index] >= mantissa) {
                    return if ((nice[index] * 10.0.pow(exp10.toDouble())).toLong() > 1000) {
                        mantissa.toLong() / rounding[index] * rounding[index]
                    } else
                        (nice[index] * 10.0.pow(exp10.toDouble())).toLong()

                }
            }
        }

        // This is reached only when no nice step is at least the mantissa. The value is then
        // truncated down to a multiple of 1000.
        return value.toLong() / rounding[0] * rounding[0]
    }
    private fun roundToClosest(value: Float): Long {
        val nice = floatArrayOf(1f, 2f, 3f, 5f, 10f)
        val len = nice.size
        val rounding = intArrayOf(1000, 5000, 10000, 100000, 500000, 1000000)
        val mantissa: Double
        val exp10: Int

        if (value < 0) {
            exp10 = ln(if (value > -0.01) value * 10000000000.0 else -value.toDouble()).toInt()

            mantissa = 10.0.pow(log10(-value.toDouble()) - exp10)

            for (idx in len downTo 1) {
                // The negative path indexes nice with idx - 2, which needs idx > 1.
                if (-nice[idx - 1] >= mantissa && idx > 1) {
                    //getthecloser
                    if ((mantissa - -nice[idx - 1]) <= (-nice[idx - 1] - -nice[idx - 2])) {
                        return if ((-nice[idx - 1] * 10.0.pow(exp10.toFloat().toDouble())).toLong() > 1000) {
                            mantissa.toLong() / rounding[idx - 1] * rounding[idx - 1]
                        } else {
                            (-nice[idx - 1] * 10.0.pow(exp10.toFloat().toDouble())).toLong()
                        }
                    }
                    return if ((-nice[idx - 2] * 10.0.pow(exp10.toFloat().toDouble())).toLong() > 1000) {
                        mantissa.toLong() / rounding[idx - 1] * rounding[idx - 1]
                    } else {
                        (-nice[idx - 2] * 10.0.pow(exp10.toFloat().toDouble())).toLong()
                    }
                }
            }
        } else {
            exp10 = ln(if (value < 0.01) value * 10000000000.0 else value.toDouble()).toInt()

            mantissa = 10.0.pow(log10(value.toDouble()) - exp10)

            for (idx in 0 until len) {
                // Positive values only match from the third step (3) upward, so idxPrev is never
                // below 1 and the two-step comparison always has a lower neighbour.
                if (nice[idx] >= mantissa && idx > 1) { // Ceil
                    val idxPrev = idx - 1

                    //getthecloser
                    if ((mantissa - nice[idx]) <= (nice[idx] - nice[idxPrev])) {

                        return if ((nice[idx] * 10.0.pow(exp10.toDouble())).toLong() > 1000) {
                            mantissa.toLong() / rounding[idx] * rounding[idx]
                        } else
                            (nice[idx] * 10.0.pow(exp10.toDouble())).toLong()
                    }

                    return if ((nice[idxPrev] * 10.0.pow(exp10.toDouble())).toLong() > 1000) {
                        mantissa.toLong() / rounding[idx - 1] * rounding[idx - 1]
                    } else
                        (nice[idxPrev] * 10.0.pow(exp10.toDouble())).toLong()
                }
            }
        }
        // Same fallback as roundToCeil: truncate down to a multiple of 1000 when no step matched.
        return value.toLong() / rounding[0] * rounding[0]
    }
    /**
     * This resolves once. If view is null on first access, it stays null.
     */
    open val mainScroll: ScrollView? by lazy { view?.findViewById(R.id.scroll) }
    /**
     * Unsynchronized lazy init, so this must be touched only from the main thread. It maps each
     * filter to the last value logged for it.
     */
    val hashMapOfEvents: HashMap<FiltersNameEnum, String> by lazy(LazyThreadSafetyMode.NONE) { hashMapOf() }
}
