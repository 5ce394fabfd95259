package com.talrinia.browselisting.listing.ui.fragment

import android.content.Intent
import android.graphics.Point
import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.OnLoadPopularAreaItemData
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase
import com.talrinia.common.adapter.SelectedItemsAdapter
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.PurposeEnum
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.CommuteLocationInfo
import com.talrinia.common.model.LocationInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.filter.FilterPriceModel
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Utils
import com.talrinia.locations.model.CommuteLocationEnum
import com.google.android.material.slider.RangeSlider
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.roundToInt

open class FilterFragment<VM : SearchResultsViewModelBase> : BaseFragment<VM, ViewDataBinding>(),
    ScrollToViewListener, OnLoadPopularAreaItemData, PriceUnitSelectionView.OnPriceUnitInteractionListener,
    AreaUnitSelectionView.OnAreaUnitInteractionListener {

    private val empgBold by lazy { Typeface.create("sans-serif-medium", Typeface.NORMAL) }
    private val empgReg by lazy { Typeface.create("sans-serif", Typeface.NORMAL) }

    // Price Unit Selection
    private val priceFormatter = DecimalFormat("#,###")

    private var fromScreen = ""
    private var clBathsFilter: ConstraintLayout? = null
    private var clBedsFilter: ConstraintLayout? = null
    private lateinit var priceBarsLinearLayout: LinearLayout
    private var completionStatusGroup: View? = null
    private lateinit var priceEtMin: EditText
    private lateinit var priceEtMax: EditText

    private val minPriceTextWatcher = MinPriceTextWatcher(this)

    private val maxPriceTextWatcher = MaxPriceTextWatcher(this)

    private val onSliderV1TouchListener = OnSliderV1TouchListener(this)
    private val onSliderV1ChangeListener: RangeSlider.OnChangeListener = OnSliderV1ChangeListener(this)

    lateinit var selectedKeywordsAdapter: SelectedItemsAdapter<String>
    private var selectedKeywordsRecyclerView: RecyclerView? = null


    var mainScroll: ScrollView? = null

    private var recyclerPropertyTypeParent: RecyclerView? = null
    private var llCommuteLocationAContainer: LinearLayout? = null
    private var tvCommuteLocationATitle: TextView? = null
    private var tvCommuteError: TextView? = null


    private fun completionStatusVisibility() {
        val searchModel: PropertySearchQueryModel? = viewModel.getPropertySearchQueryModel()
        // The map search screen always hides completion status; elsewhere it is shown only for the
        // for-sale purpose.
        if (fromScreen == MapBaseSearchFragment::class.java.canonicalName) {
            completionStatusGroup?.visibility = View.GONE
        } else if (searchModel?.purpose?.slug == PurposeEnum.for_sale.slug) {
            completionStatusGroup?.visibility = View.VISIBLE
        } else {
            completionStatusGroup?.visibility = View.GONE
        }
    }


    private fun excludeMoreLocationChip(fragment: FilterFragment<*>, it: View) {
        fragment.openLocationActivity(it)
    }


    /**
     * Joins the location titles in the current app language with ", "; a null or empty list gives
     * "".
     */
    fun extractLocNames(list: List<LocationInfo>?): String {
        val result = StringBuilder()
        if (list != null)
            for (locationInfo in list) {
                result.append(locationInfo.getTitle(Configuration.getLanguageEnum(viewModel.preferenceHandler).value))
                // indexOf finds the first equal element, so a repeated location earlier in the
                // list can get a trailing ", " in the wrong place; each call is also a linear
                // search.
                if (list.indexOf(locationInfo) != list.size - 1) {
                    result.append(", ")
                }

            }
        return result.toString()
    }


    private fun fetchIsochronesAgainstLocation(locationInfo: CommuteLocationInfo?,cle:CommuteLocationEnum) {
        // An earlier contour task is cancelled first, so its late result cannot overwrite the one
        // for this location; both LiveData values are set to loading before the new request
        // starts.
        viewModel.cancelPropertyContourFilterSortTask()


        viewModel.commutePropertyLiveData.value = ApiLoading
        // When hosted inside FilterSearchBaseFragment, the parent's view lifecycle is used, so the
        // isochrone result is still delivered while this child's view is being replaced.
        val lifecycleOwner = if (parentFragment is FilterSearchBaseFragment) requireParentFragment().viewLifecycleOwner else viewLifecycleOwner
        viewModel.numberOfCommutePropertiesLiveData.value = ApiLoading
        viewModel.isFetchingIsochrones = true


        // locationInfo must be non-null here; the !! throws otherwise.
        viewModel.fetchIsochronesAgainstLocation(locationInfo!!.latitude, locationInfo.longitude).observe(lifecycleOwner, FetchIsochronesObserver(cle,this))
    }


    private class FetchIsochronesObserver<in T>(val cle: CommuteLocationEnum,val fragment: FilterFragment<*>) : Observer<T> {
        override fun onChanged(t: T) {
            // The result is ignored when the view is gone, because observing with
            // viewLifecycleOwner would fail with no view.
            if (fragment.view != null) {
                fragment.mapboxMapLiveData.observe(fragment.viewLifecycleOwner, FetchIsochronesMapObserver<T>(t,cle, fragment))
            }
        }
    }

    /**
     * This runs once a map is available. It saves the map state, reports the response, and draws
     * isochrones only when the response carries data.
     */
    private class FetchIsochronesMapObserver<in T>(val t: T,val cle:CommuteLocationEnum, val fragment: FilterFragment<*>) : Observer<MapboxMap> {
        override fun onChanged(t1: MapboxMap) {
            if (t != null) {
                fragment.viewModel.saveMapState(LeafExtraAction.Search, cle.value, t1)
                val apiResponse = t as ApiResponse<*>
                fragment.onMapPropertiesResponse(apiResponse,cle)

                if (apiResponse.data != null) {
                    fragment.drawIsochronesAndFetchProperties(t1,cle)
                }
            }
        }

    }

    class KeywordAddCallback(val fragment: FilterFragment<*>) : AdapterCallback<Int> {
        override fun onItemAdded(item: Int, requiresCutoffCalculation: Boolean, isItemAdded: Boolean) {
        }

        override fun onItemRemoved(item: Int, isItemRemoved: Boolean) {
            fragment.onKeydProps()
        }
    }

    class KeywordRemoveCallback(val fragment: FilterFragment<*>) : AdapterCallback<String> {
        override fun onItemAdded(item: String, requiresCutoffCalculation: Boolean, isItemAdded: Boolean) {

        }

        override fun onItemRemoved(item: String, isItemRemoved: Boolean) {
            fragment.onKeywordFilterRemoved(item)
        }
    }

    internal class MinPriceTextWatcher(val fragment: FilterFragment<*>) : TextWatcher {
        private var min: Long = 0

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // The listener is detached while the text is rewritten below, because setText would
            // otherwise re-enter afterTextChanged and loop; it is always re-attached at the end of
            // this method.
            fragment.priceEtMin.removeTextChangedListener(this)
            val priceStr: String?
            if (!TextUtils.isEmpty(s)) {
                priceStr = s.toString().replace(",".toRegex(), "")
                // A lone "." is skipped so toLong is not called on it, and min keeps its previous
                // value; any other non-digit text still throws from toLong.
                if (priceStr != ".")
                    min = priceStr.trim { it <= ' ' }.toLong()
            } else {
                // Empty input resets min to the model minimum, so the slider and formatted text
                // fall back to the lowest price.
                min = FilterPriceModel.MIN_PRICE
                priceStr = ""
            }
            // Only a min that falls exactly on a slider step (counted from startPrice) moves the
            // slider thumb, since the slider accepts only step-aligned values; other typed values
            // are reformatted but leave the slider alone. Example: startPrice 0, stepSize 50000,
            // typed 150000 gives remainder 0 and moves the thumb; 120000 gives 20000 and does not.
            val stepsRemainder = (min - (fragment.viewModel.filterPriceState.value as FilterPriceModel).startPrice).rem((fragment.viewModel.filterPriceState.value as FilterPriceModel).stepSize)
            if (stepsRemainder == 0L) {
                if ((min - (fragment.viewModel.filterPriceState.value as FilterPriceModel).startPrice) > 0L) {
                    fragment.highlightPriceBarAgainstPositivePropertyCount(-1)
                }
                if (fragment.getPriceUnitSelectionViewV1().values[0] !== min.toFloat())
                    fragment.getPriceUnitSelectionViewV1().setValues(min.toFloat(), fragment.getPriceUnitSelectionViewV1().values[1])
            }
            if (priceStr != null) {
                var thousandSep = ""
                if (!priceStr.contains(",] ".toRegex())) {
                    thousandSep = "0"
                }
                // The number is re-rendered with grouping separators and the caret is moved to the
                // end; setText runs only when the text differs, which keeps the caret from jumping
                // while the user types an already formatted value.
                val formatted = fragment.priceFormatter.format(min).replace(",".toRegex(), thousandSep).replace(".".toRegex(), "")
                if (priceStr != formatted) {
                    fragment.priceEtMin.setText(formatted)
                    fragment.priceEtMin.setSelection(fragment.priceEtMin.text.toString().length)
                }

            }


            fragment.priceEtMin.addTextChangedListener(this)


        }
    }


    internal class MaxPriceTextWatcher(val fragment: FilterFragment<*>) : TextWatcher {
        private var max: Long = 0

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // This is detached for the same reason as the min watcher: the reformatting setText
            // below must not trigger this watcher again.
            fragment.priceEtMax.removeTextChangedListener(this)
            var priceStr: String?
            if (!TextUtils.isEmpty(s)) {
                priceStr = s.toString().replace(",".toRegex(), "")
                max = priceStr.trim { it <= ' ' }.toLong()
            } else {
                max = FilterPriceModel.MIN_PRICE
                priceStr = ""
            }

            val div = fragment.viewModel.step.toFloat()
            // to is the remainder of max against viewModel.step, divided by step and rounded, so
            // it is always 0 or 1 and the branch below runs for every value. Example: step 1000,
            // max 2600 gives 600/1000 = 0.6, which rounds to 1.
            val to = (abs(max.rem(fragment.viewModel.step).toFloat()) / div).roundToInt()
            if (to == 0 || to == 1) {
                if (max > FilterPriceModel.MIN_PRICE) {
                    if (fragment.getPriceUnitSelectionViewV1().values[1] !== max.toFloat()) {
                        val config = fragment.viewModel.filterPriceState.value as FilterPriceModel
                        // A typed max above the configured end price pins the slider's upper thumb
                        // to endPrice, because the slider cannot take a value outside its range;
                        // the text field keeps what was typed.
                        if (max > config.endPrice) {
                            fragment.getPriceUnitSelectionViewV1().setValues(fragment.getPriceUnitSelectionViewV1().values[0], config.endPrice.toFloat())
                        } else
                            fragment.getPriceUnitSelectionViewV1().setValues(fragment.getPriceUnitSelectionViewV1().values[0], max.toFloat())
                    }
                    fragment.highlightPriceBarAgainstPositivePropertyCount(1)
                } else {
                    // At or below the minimum, the upper thumb moves only when the text is
                    // non-empty and differs from viewModel.maxPrice, so clearing the field does
                    // not drag the thumb down.
                    if (fragment.getPriceUnitSelectionViewV1().values[1] !== max.toFloat() && max != fragment.viewModel.maxPrice && priceStr?.length ?: 0 > 0) {
                        fragment.getPriceUnitSelectionViewV1().setValues(fragment.getPriceUnitSelectionViewV1().values[0], max.toFloat())
                        fragment.highlightPriceBarAgainstPositivePropertyCount(1)
                    }
                }

            }
            if (priceStr != null) {
                var thousandSep = ""
                if (!priceStr.contains(",] ".toRegex())) {
                    thousandSep = "0"
                }

                val formatted = fragment.priceFormatter.format(max).replace(",".toRegex(), thousandSep).replace(".".toRegex(), "")
                if (priceStr != formatted) {
                    fragment.priceEtMax.setText(formatted)
                    fragment.priceEtMax.setSelection(fragment.priceEtMax.text.toString().length)
                }
            }
            fragment.priceEtMax.addTextChangedListener(this)
        }
    }

    /**
     * Walks up from child to mainParent, adding each view's left and top to accumulatedOffset,
     * which yields the child's position inside mainParent. It assumes mainParent is an ancestor;
     * otherwise the cast fails once the root is reached.
     */
    private fun getDeepChildOffset(mainParent: ViewGroup, parent: ViewParent, child: View, accumulatedOffset: Point) {
        val parentGroup = parent as ViewGroup
        accumulatedOffset.x += child.left
        accumulatedOffset.y += child.top
        if (parentGroup == mainParent) {
            return
        }
        getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
    }

    private fun getParentPropertyTypes() {

        if (recyclerPropertyTypeParent != null) {
            val propertyTypeInfoList = viewModel.getPropertyTypesByParentId(1)
            if (propertyTypeInfoList != null) {
                setParentPropTypeAdapter(propertyTypeInfoList)

            }
        }
    }

    private fun hideBathOnParentType() {
        clBathsFilter?.visibility = if (!viewModel.isParentTypeIdCommercial) View.VISIBLE else View.GONE
    }

    private fun hideBedOnParentType() {
        clBedsFilter?.visibility = if (!viewModel.isParentTypeIdCommercial) View.VISIBLE else View.GONE
    }

    private fun hideCommuteLocationError() {
        tvCommuteError?.visibility = View.GONE
        llCommuteLocationAContainer?.background = ContextCompat.getDrawable(requireContext(), R.drawable.commute_location_container)
        tvCommuteLocationATitle?.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.commute_add_address_hint_color))
    }

    private fun highlightPriceBarAgainstPositivePropertyCount(direction: Int) {
        // The upper slider value divided by stepSize gives the bar index; the bars at index-1,
        // index and index+1 are checked. getChildAt returns null out of range, so every access is
        // null-guarded.
        val currentPriceIndex = getPriceUnitSelectionViewV1().values[1] / (viewModel.filterPriceState.value as FilterPriceModel).stepSize
        val centerSelectedPriceBar = priceBarsLinearLayout.getChildAt(currentPriceIndex.roundToInt() - 1)
        val priceBarIndexC1 = priceBarsLinearLayout.getChildAt(currentPriceIndex.roundToInt())
        val priceBarIndexC2 = priceBarsLinearLayout.getChildAt(currentPriceIndex.roundToInt() + 1)
        // Going up, a bar is enabled only if none of the three neighbours is enabled yet,
        // preferring the one at the index, then the one before, then the one after, and skipping
        // bars with zero height (no properties).
        if (direction > 0) {

            if (!(centerSelectedPriceBar?.isEnabled ?: false || priceBarIndexC1?.isEnabled ?: false || priceBarIndexC2?.isEnabled ?: false)) {
                if (priceBarIndexC1?.height ?: 0 > 0) {
                    priceBarIndexC1?.isEnabled = true
                } else if (centerSelectedPriceBar?.height ?: 0 > 0) {
                    centerSelectedPriceBar?.isEnabled = true
                } else if (priceBarIndexC2?.height ?: 0 > 0) {
                    priceBarIndexC2?.isEnabled = true
                }
            }
        } else {
            if (priceBarIndexC1?.height ?: 0 > 0 && priceBarIndexC1?.isEnabled == true)
                priceBarIndexC1.isEnabled = false
            if (centerSelectedPriceBar?.height ?: 0 > 0)
                centerSelectedPriceBar?.isEnabled = false
            if (priceBarIndexC2?.height ?: 0 > 0)
                priceBarIndexC2?.isEnabled = false
        }
    }

    private fun initKeyWordsSearch() {
        view?.findViewById<EditText?>(R.id.et_keyword)?.apply {

            setOnEditorActionListener listener@{ v, actionId, _ ->

                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val keyword = v.text.toString().trim { it <= ' ' }
                    addKeywordToFlowLayout(keyword)
                    v.setText("")
                    // The keyword is added to the chips before the field is cleared and the filter
                    // is notified; an empty keyword is passed on as it is.
                    fragment@ this@FilterFragment.onKeywordFilterAdded(keyword)
                    if (viewModel.hideKeyboardOnKeywordDone()) {
                        Utils.hideSoftKeyboard(activity)
                    }

                    if(viewModel.scrollToBottomAfterAddingKeywords()){
                        // fullScroll is posted so that it runs after the new keyword chip has been
                        // laid out; otherwise the scroll would stop short of the new bottom.
                        this@FilterFragment.mainScroll?.post{
                            this@FilterFragment.mainScroll?.fullScroll(View.FOCUS_DOWN)
                        }
                    }

                    this.requestFocus()
                    return@listener true
                }
                return@listener false
            }
            view?.findViewById<View>(R.id.iv_add_keyword)?.setOnClickListener { v ->

                val keyword = this.text.toString().trim { it <= ' ' }
                this@FilterFragment.addKeywordToFlowLayout(keyword)
                Utils.hideSoftKeyboard(activity)
                this.setText("")
                this.clearFocus()
                fragment@ this@FilterFragment.onKeywordFilterAdded(keyword)
            }
        }

    }

    private fun initKeywordLayoutRevision1(selectedKeywords: MutableList<String>) {
        val callback = KeywordAddCallback(this)
        val removeCallBack = KeywordRemoveCallback(this)

        selectedKeywordsAdapter = KeywordsAdapter(selectedKeywords, callback, removeCallBack)
        selectedKeywordsRecyclerView = view?.findViewById<RecyclerView?>(R.id.fl_keywords)?.apply {
            adapter = selectedKeywordsAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        updateKeywordsLayoutVisibility()
    }


    private fun initKeywordsSearchV1() {
        view?.findViewById<EditText?>(R.id.et_keyword)?.apply {
            this.setOnClickListener {
                val keywordIntent = Intent(this@FilterFragment.context, getAddKeyWordsActivityClass())
                keywordIntent.putStringArrayListExtra("selected_keywords", viewModel.getPropertySearchQueryModel()?.keywords?.toMutableList() as? java.util.ArrayList<String>)
                // The current keywords are passed in so the picker opens with them already
                // selected; the result comes back with request code 616.
                startActivityForResult(keywordIntent, 616)
            }
        }
    }

    private fun initPriceSelectionV1() {
        getPriceUnitSelectionViewV1().let { priceUnitSelectionView ->
            priceUnitSelectionView.addOnChangeListener(this.onSliderV1ChangeListener)
            priceUnitSelectionView.addOnSliderTouchListener(this.onSliderV1TouchListener)

            priceEtMin.apply {
                // Saved prices are pre-filled before the watchers are attached, so this initial
                // setText does not trigger slider updates.
                if (viewModel.propertySearchQueryModel.value?.priceMin ?: 0L > 0L) {
                    this.setText(priceFormatter.format(viewModel.propertySearchQueryModel.value?.priceMin))
                }
                this.addTextChangedListener(minPriceTextWatcher)
            }
            priceEtMax.apply {
                if (viewModel.propertySearchQueryModel.value?.priceMax ?: 0L > 0L) {
                    this.setText(priceFormatter.format(viewModel.propertySearchQueryModel.value?.priceMax))
                }
                this.addTextChangedListener(maxPriceTextWatcher)
            }
        }
    }

}
