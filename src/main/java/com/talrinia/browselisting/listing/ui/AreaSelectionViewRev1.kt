/*
 * A compound view that lets the user pick an area range by typing min and max bounds or by
 * dragging a two-thumb range seekbar. It keeps both inputs in step with a PropertySearchQueryModel
 * held in MutableLiveData. setAreaRange fills the fields and thumbs from the model, converting
 * stored bounds from the repository's start default unit into the selected unit. The text watchers
 * convert typed values back and write them into the model, while the realtime seekbar listener
 * writes the mapped label for a thumb position into the fields. The shared flags isChangeTextValue
 * and isSeekbarActive stop these paths from echoing into each other. initUI wires only the
 * realtime seekbar listener, so the owner must call the setTextChanged…, setFocusChanged… and
 * setCustomRangeSeekbarListenerPost methods with the same LiveData.
 */
package com.talrinia.browselisting.listing.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.browselisting.listing.ui.adapter.PopularAreaAdapter
import com.talrinia.common.enums.AreaRangeProvider
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.AreaUnitInfo
import com.talrinia.common.repositories.AreaRepository
import com.talrinia.common.ui.CustomRangerSeekbar
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils

open class AreaSelectionViewRev1 : RelativeLayout {

    /**
     * Parsed numeric copies of the model's bounds, set at the end of setAreaRange; 0.0 when the
     * string cannot be parsed.
     */
    private var minPostValue: Double = 0.0
    private var maxPostValue: Double = 0.0
    var maxEt: EditText? = null
    var minEt: EditText? = null
    var errorTv: TextView? = null
    var recyclerViewAreaPopular: RecyclerView? = null
    var interactionListener: AreaUnitSelectionView.OnAreaUnitInteractionListener? = null
    /**
     * True from the first realtime thumb movement until the post callback; while true,
     * setSeekerOnTextChange does not report to interactionListener.
     */
    private var isSeekbarActive: Boolean = false
    var customRangerSeekbar: CustomRangerSeekbar? = null
    var areaRangeProvider: AreaRangeProvider? = null
    var currentSelectedAreaRange: AreaRangeProvider.AreaRange? = null
    var adapter: PopularAreaAdapter? = null
    var areaUnitInfo: AreaUnitInfo? = null
    private var parentView: View? = null
    private var scrollToViewListener: ScrollToViewListener? = null
    /**
     * When false, the next onSeekerValuesChangedByUser call leaves the text fields untouched and
     * re-arms the flag, and the text watchers skip adapter.selectItem; cleared whenever code moves
     * the thumbs itself.
     */
    var isChangeTextValue: Boolean = true


    /**
     * Both constructors inflate the layout and bind the child views through initUI.
     */
    constructor(context: Context) : super(context) {
        initUI()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initUI()
    }

    /**
     * Placeholder text that getSelectedAreaValue treats as an empty field.
     */
    private fun getDefaultMaxValue(context: Context): String {
        var defaultMax = context.getString(R.string.STR_MAX_AREA);
        return defaultMax;
    }

    /**
     * Placeholder text that getSelectedAreaValue treats as an empty field.
     */
    private fun getDefaultMinValue(context: Context): String {
        var defaultMin = context.getString(R.string.STR_MIN_AREA);
        return defaultMin;
    }

    /**
     * Inflates with attachToRoot true, so the children can be found by findViewById on this view.
     * The seekbar starts on the "Marla" range until setAreaRange selects the model's unit.
     */
    private fun initUI() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.area_unit_selection_view_rev, this, true)
        areaRangeProvider = getAreaRangeProviderInstance()
        currentSelectedAreaRange =
            areaRangeProvider?.getAreaRangeByUnitId("Marla")
        minEt = findViewById<View>(R.id.area_min_et) as EditText
        minEt = findViewById<View>(R.id.area_min_et) as EditText
        maxEt = findViewById<View>(R.id.area_max_et) as EditText
        errorTv = findViewById<View>(R.id.tv_max_error) as TextView
        recyclerViewAreaPopular = findViewById(R.id.recycler_popular_area)
        parentView = findViewById(R.id.layout_rl)
        customRangerSeekbar = findViewById(R.id.range_seekbar)
        // Only the Int overload forwards to onSeekerValuesChangedByUser; Float updates are
        // ignored.
        customRangerSeekbar?.setListenerRealTime(object : CustomRangerSeekbar.OnRangeSeekBarRealTimeListener {


            override fun onValuesChanging(
                minValue: Int,
                maxValue: Int,
                changedValue: CustomRangerSeekbar.ValueType
            ) {
                onSeekerValuesChangedByUser(minValue, maxValue, changedValue)


            }

            override fun onValuesChanging(
                minValue: Float,
                maxValue: Float,
                changedValue: CustomRangerSeekbar.ValueType
            ) {

            }

        })


    }

    /**
     * Open so a subclass can supply its own provider; a null provider leaves
     * currentSelectedAreaRange null, and every range lookup then short-circuits through safe
     * calls.
     */
    open fun getAreaRangeProviderInstance(): AreaRangeProvider? {
        return AreaRangeProvider()
    }

    /**
     * Looks the range up by the unit's lang1 short title; a null unit keeps the current range.
     */
    private fun setAreaRangeEnum(propertySearchQueryModel: AreaUnitInfo?) {
        propertySearchQueryModel?.let {
            currentSelectedAreaRange =
                areaRangeProvider?.getAreaRangeByUnitId(it.getShortTitleLang1())

        }
    }

    /**
     * An empty field puts its thumb at the range end; otherwise closeValueInMap snaps the typed
     * text to a thumb position. If either value is null, the thumbs are not moved.
     */
    private fun setEditTextValuesOnSeekbar() {
        var minSeekValue = currentSelectedAreaRange?.minRange
        var maxSeekValue = currentSelectedAreaRange?.maxRange

        if (minEt?.text.toString() != "") {
            minSeekValue =
                currentSelectedAreaRange?.closeValueInMap(minEt?.text.toString())
        }

        if (maxEt?.text.toString() != "") {
            maxSeekValue =
                currentSelectedAreaRange?.closeValueInMap(maxEt?.text.toString())
        }

        // Set before setCurrentValues so that any realtime callback it causes does not overwrite
        // the fields the user is editing.
        isChangeTextValue = false
        if (minSeekValue != null && maxSeekValue != null) {
            customRangerSeekbar?.setCurrentValues(minSeekValue, maxSeekValue)
        }

    }

    /**
     * Delimiters are stripped before parsing; unparsable input becomes 0.0.
     */
    private fun setMaxPostValue(maxPostValue: String) {
        this.maxPostValue = StringUtils.toDouble(
            StringUtils.getUnDelimeterString(maxPostValue),
            0.0
        )
    }


    private fun setMinPostValue(minPostValue: String) {
        this.minPostValue = StringUtils.toDouble(
            StringUtils.getUnDelimeterString(minPostValue),
            0.0
        )
    }

    fun setScrollToViewListener(scrollToViewListener: ScrollToViewListener?) {
        this.scrollToViewListener = scrollToViewListener
    }

    /**
     * Thumbs go to the full extent first. Clearing the fields then runs any installed text
     * watcher, which stores "0" for both bounds in the model.
     */
    fun resetAreaRangeValues() {
        currentSelectedAreaRange?.let { areaRange ->
            customRangerSeekbar?.setCurrentValues(
                areaRange.minRange,
                areaRange.maxRange
            )
        }
        minEt?.setText("")
        maxEt?.setText("")
    }

    /**
     * Loads the model into the view: picks the unit, converts the stored bounds into it, switches
     * the seekbar range, fills the fields and then places the thumbs.
     */
    fun setAreaRange(
        propertySearchQueryModel: MutableLiveData<PropertySearchQueryModel>?,
        areaUtils: AreaRepository
    ) {
        propertySearchQueryModel?.let {

            var minSeekValue: Int?
            var maxSeekValue: Int?
            var minConvertedValue = 0.0
            var maxConvertedValue = 0.0
            // Stops realtime callbacks caused by the steps below from rewriting the fields.
            isChangeTextValue = false

            // Falls back to the repository's default unit when the model has none.
            areaUnitInfo =
                it.value?.areaInfo ?: areaUtils.getDefaultSelectedAreaUnit()
            // Converts from the start default unit into the selected unit; a result that cannot be
            // parsed becomes 0.0.
            minConvertedValue = StringUtils.toDouble(
                ConversionUtils.getConvertedArea(
                    areaUtils.getStratDefaultAreaUnit(), areaUnitInfo, it.value?.areaMin, 1
                ), 0.0
            )
            maxConvertedValue = StringUtils.toDouble(
                ConversionUtils.getConvertedArea(
                    areaUtils.getStratDefaultAreaUnit(),
                    areaUnitInfo,
                    it.value?.areaMax,
                    1
                ), 0.0
            )

            minSeekValue = currentSelectedAreaRange?.minRange
            maxSeekValue = currentSelectedAreaRange?.maxRange
            // The range must match the unit before the seekbar is configured and before
            // closeValueInMap is used below.
            setAreaRangeEnum(areaUnitInfo)


            // The seekbar gets the range and the unit title in the language from the preference
            // handler.
            areaUnitInfo?.let { areaUnitInfo ->

                currentSelectedAreaRange?.let { areaRangeEnum ->

                    customRangerSeekbar?.setAreaRangeValues(
                        areaRangeEnum,
                        areaUnitInfo.getShortTitle(Configuration.getLanguageEnum(areaUtils.getPreferenceHandler()))
                    )
                }
            }


            // The text watchers store the shown, truncated numbers; the stored bounds are put
            // back after the fields are filled.
            val storedAreaMin = it.value?.areaMin ?: 0.0
            val storedAreaMax = it.value?.areaMax ?: 0.0
            var minSeekFloorValue: Int? = null
            // A stored 0.0 means no lower bound. A converted value below 1 is shown in full, for
            // example 0.5 shows "0.5", while larger values are truncated, so 12.7 shows "12" and
            // snaps the thumb to closeValueInMap("12").
            if (it.value?.areaMin != 0.0) {
                minSeekFloorValue =
                    currentSelectedAreaRange?.closeValueInMap(minConvertedValue.toInt().toString())
                if (minConvertedValue.toInt() == 0) {
                    minEt?.setText("$minConvertedValue")
                } else {
                    minEt?.setText("${minConvertedValue.toInt()}")
                }
            } else {
                // An unset bound puts the thumb at the range start and leaves the field empty.
                minSeekFloorValue =
                    currentSelectedAreaRange?.minRange
                minEt?.setText("")

            }

            // Same handling as the minimum, with the thumb going to maxRange when no bound is set.
            var maxSeekFloorValue: Int? = null
            if (it.value?.areaMax != 0.0) {
                maxSeekFloorValue =
                    currentSelectedAreaRange?.closeValueInMap(maxConvertedValue.toInt().toString())
                if (maxConvertedValue.toInt() == 0) {
                    maxEt?.setText("$maxConvertedValue")
                } else {
                    maxEt?.setText("${maxConvertedValue.toInt()}")
                }
            } else {
                maxSeekFloorValue =
                    currentSelectedAreaRange?.maxRange
                maxEt?.setText("")

            }
            // Restored before the post values are parsed, so those copies match the model and not
            // the values converted back from the truncated text.
            it.value?.setAreaMin(storedAreaMin)
            it.value?.setAreaMax(storedAreaMax)
            setMinPostValue(it.value?.areaMin.toString())
            setMaxPostValue(it.value?.areaMax.toString())
            // Cleared again just before moving the thumbs, because the setText calls above may
            // have run code that set it back to true.
            isChangeTextValue = false

            if (minSeekFloorValue != null && maxSeekFloorValue != null) {
                // Both thumbs move only when both positions resolved.
                customRangerSeekbar?.setCurrentValues(minSeekFloorValue, maxSeekFloorValue)
            }
            customRangerSeekbar?.invalidate()

        }


    }


    /**
     * Handles the seekbar's post callback, which ends a drag: it notifies observers, reports the
     * thumb values and updates the popular-area highlight.
     */
    fun setCustomRangeSeekbarListenerPost(propertySearchQueryModel: MutableLiveData<PropertySearchQueryModel>?) {

        customRangerSeekbar?.setListenerPost(object : CustomRangerSeekbar.OnRangeSeekBarPostListener {
            override fun onValuesChanged(
                minValue: Float,
                maxValue: Float,
                changedValue: CustomRangerSeekbar.ValueType
            ) {

            }

            override fun onValuesChanged(
                minValue: Int,
                maxValue: Int,
                changedValue: CustomRangerSeekbar.ValueType
            ) {
                // Reassigning the same value makes LiveData dispatch to its observers again.
                propertySearchQueryModel?.let { it.value = it.value }
                // Re-enables text-driven reports from setSeekerOnTextChange.
                isSeekbarActive = false
                // The false flag marks a seekbar origin; the text and focus paths pass true.
                interactionListener?.onAreaSeekbarValueChanged(
                    minValue.toString(),
                    maxValue.toString(),
                    false
                )
                // Highlights the popular-area item that matches the model's current bounds and
                // unit.
                propertySearchQueryModel?.value?.let { propertySearchQueryModel ->
                    adapter?.selectItem(
                        propertySearchQueryModel.areaMin,
                        propertySearchQueryModel.areaMax,
                        propertySearchQueryModel.areaInfo
                    )
                }


            }

        })
    }

    fun setInteractionListenerValue(interactionListener: AreaUnitSelectionView.OnAreaUnitInteractionListener?) {
        this.interactionListener = interactionListener
    }

    /**
     * Mirrors a moving thumb into its field through the range's map. A thumb sitting at its range
     * end looks up the key "" instead of its number, so the field shows whatever the map holds for
     * that key.
     */
    fun onSeekerValuesChangedByUser(
        minValue: Int,
        maxValue: Int,
        changedValue: CustomRangerSeekbar.ValueType
    ) {
        isSeekbarActive = true
        if (isChangeTextValue) {
            if (minEt != null && changedValue == CustomRangerSeekbar.ValueType.MIN)
                minEt?.setText(
                    currentSelectedAreaRange?.map?.get(
                        if (minValue == currentSelectedAreaRange?.minRange) "" else minValue
                    )
                )
            if (maxEt != null && changedValue == CustomRangerSeekbar.ValueType.MAX)
                maxEt?.setText(
                    currentSelectedAreaRange?.map?.get(
                        if (maxValue == currentSelectedAreaRange?.maxRange) "" else maxValue
                    )
                )
        }
        // Re-armed so only the one callback after a programmatic thumb move is skipped.
        isChangeTextValue = true
    }

    fun setTextChangedListenerOnMaxEditText(
        propertySearchQueryModel: MutableLiveData<PropertySearchQueryModel>?,
        areaUtils: AreaRepository
    ) {
        // Reformats the typed maximum, stores it in the model in the start default unit, validates
        // it against the minimum and moves the thumbs.
        maxEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable) {

                propertySearchQueryModel?.let {
                    // The watcher is removed while reformatting, because setText would otherwise
                    // re-enter afterTextChanged without end.
                    maxEt?.removeTextChangedListener(this)
                    // Placeholder, "Any" or empty text becomes ""; anything else gets delimiters.
                    var postDelimiterMax = getSelectedAreaValue((text.toString()), context)
                    maxEt?.setText(postDelimiterMax)
                    maxEt?.hint = context.getString(R.string.STR_MAX_AREA)
                    // The cursor goes to the end only when the field holds at least the formatted
                    // length.
                    if ((maxEt?.text?.length ?: 0) >= postDelimiterMax.length) {
                        maxEt?.setSelection(postDelimiterMax.length)
                    }
                    maxEt?.addTextChangedListener(this)
                    // The checks and the unit conversion use the text passed to this callback.
                    if (text.toString() != ""
                        && text.toString() != context.getString(R.string.STR_MAX_AREA)
                        && text.toString() != "Any"
                    ) {
                        // Converts from the selected unit back to the start default unit, with 5
                        // as the last argument where setAreaRange passes 1.
                        it.value?.setAreaMax(
                            ConversionUtils.getConvertedArea(
                                areaUnitInfo, areaUtils.getStratDefaultAreaUnit(), StringUtils.toDouble(text.toString(), 0.0), 5
                            )
                        )
                        if (isChangeTextValue) {
                            it.value?.let { it ->
                                adapter?.selectItem(it.areaMin, it.areaMax, it.areaInfo)
                            }
                        }

                    } else {
                        // No bound is stored as "0".
                        it.value?.setAreaMax("0")
                    }

                    it.value?.let { property ->
                        if (property.areaMax != 0.0 && !(property.areaMin <= property.areaMax)) {
                            maxEt?.error = "Please enter min value"
                            errorTv?.visibility = VISIBLE

                        } else {
                            maxEt?.error = null
                            errorTv?.visibility = GONE

                            // Only a valid range moves the thumbs and may report a change.
                            setSeekerOnTextChange(
                                ConversionUtils.getConvertedArea(
                                    areaUnitInfo, areaUtils.getStratDefaultAreaUnit(), StringUtils.toDouble(text.toString(), 0.0), 5
                                ), "max", propertySearchQueryModel
                            )
                        }


                    }


                }
            }


        })
    }

    fun setTextChangedListenerOnMinEditText(
        propertySearchQueryModel: MutableLiveData<PropertySearchQueryModel>?,
        areaUtils: AreaRepository
    ) {
        // Mirrors the max watcher for the minimum, with "0" as the hint.
        minEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(text: Editable) {
                propertySearchQueryModel?.let {
                    minEt?.removeTextChangedListener(this)
                    var postDelimiter = getSelectedAreaValue((text.toString()), context)
                    minEt?.setText(postDelimiter)
                    minEt?.hint = "0"
                    if (postDelimiter.isNotEmpty() && minEt != null)
                        // The selection is clamped to the field length so setSelection stays in
                        // bounds.
                        minEt?.setSelection(postDelimiter.length.coerceAtMost(minEt!!.length()))
                    minEt?.addTextChangedListener(this)
                    if (text.toString() != ""
                        && text.toString() != context.getString(R.string.STR_MIN_AREA)
                        && text.toString() != "Any"
                    ) {
                        it.value?.setAreaMin(
                            ConversionUtils.getConvertedArea(
                                areaUnitInfo,
                                areaUtils.getStratDefaultAreaUnit(),
                                StringUtils.toDouble(text.toString(), 0.0)
                                ,5
                            )
                        )
                        if (isChangeTextValue) {
                            it.value?.let { it ->
                                adapter?.selectItem(it.areaMin, it.areaMax, it.areaInfo)
                            }
                        }
                    } else {
                        it.value?.setAreaMin("0")
                    }

                    it.value?.let { property ->

                        if (it.value?.areaMax != 0.0 && !(property.areaMin <= property.areaMax)) {
                            maxEt?.error = "Enter a value greater than min."
                            errorTv?.visibility = VISIBLE

                        } else {
                            maxEt?.error = null
                            errorTv?.visibility = GONE
                            setSeekerOnTextChange(
                                ConversionUtils.getConvertedArea(
                                    areaUnitInfo,
                                    areaUtils.getStratDefaultAreaUnit(),
                                    StringUtils.toDouble(text.toString(), 0.0)
                                    ,5
                                ), "min", propertySearchQueryModel
                            )
                        }
                    }
                }


            }


        })
    }

    /**
     * On losing focus, each field passes its displayed text to setSeekerOnTextChange, notifies
     * observers and reports the value with true. On gaining focus, it scrolls parentView into view
     * and re-arms isChangeTextValue.
     */
    fun setFocusChangedListenerOnMinMaxEditText(propertySearchQueryModel: MutableLiveData<PropertySearchQueryModel>?) {
        minEt?.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            propertySearchQueryModel?.let {
                if (!hasFocus) {

                    setSeekerOnTextChange(minEt?.text.toString(), "min", propertySearchQueryModel)
                    it.value = it.value
                    interactionListener?.onAreaSeekbarValueChanged(
                        minEt?.text.toString(),
                        null,
                        true
                    )
                } else {
                    scrollToViewListener?.ScrollToView(parentView)
                }
                if (hasFocus) {
                    isChangeTextValue = true
                }
            }


        }

        maxEt?.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            propertySearchQueryModel?.let {
                if (!hasFocus) {
                    setSeekerOnTextChange(maxEt?.text.toString(), "max", propertySearchQueryModel)
                    it.value = it.value
                    interactionListener?.onAreaSeekbarValueChanged(
                        null,
                        maxEt?.text.toString(),
                        true
                    )
                } else {
                    scrollToViewListener?.ScrollToView(parentView)
                }
                if (hasFocus) {
                    isChangeTextValue = true
                }
            }

        }
    }

    /**
     * Case-insensitive, so "any" and "ANY" also give "". Any other value is returned with
     * delimiters added.
     */
    fun getSelectedAreaValue(value: String, context: Context): String {
        var postDelimiter =
            if (value.equals(getDefaultMinValue(context), ignoreCase = true)
                || value.equals(getDefaultMaxValue(context), ignoreCase = true)
                || value.equals("Any", ignoreCase = true)
                || value.equals("", ignoreCase = true)
            ) "" else StringUtils.getDelimeterString(value)

        return postDelimiter
    }



    /**
     * Snaps the thumbs to the field text and re-notifies observers. It reports value to
     * interactionListener only while no drag is in progress, and any sliderThumb other than "min"
     * is reported as the maximum.
     */
    fun setSeekerOnTextChange(
        value: String?,
        sliderThumb: String,
        propertySearchQueryModel: MutableLiveData<PropertySearchQueryModel>?
    ) {
        setEditTextValuesOnSeekbar()
        propertySearchQueryModel?.let { it.value = it.value }

        if (!isSeekbarActive) {
            if (sliderThumb == "min") {
                interactionListener?.onAreaSeekbarValueChanged(value, null, true)
            } else {
                interactionListener?.onAreaSeekbarValueChanged(null, value, true)
            }

        }
    }


}
