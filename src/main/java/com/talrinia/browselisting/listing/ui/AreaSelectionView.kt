/*
 * Builds a compound area filter from inflated layout pieces: min and max text fields, an error
 * label, a popular-areas list and a two-thumb range seekbar, all kept in step with a shared
 * MutableLiveData<PropertySearchQueryModel>. Values in the model are kept in the repository's
 * default unit, while the fields and seekbar show the selected unit, so every crossing between
 * them goes through ConversionUtils.getConvertedArea. Typing updates the model and moves the
 * thumbs; dragging fills the fields with range-map labels and, on release, re-posts the model and
 * reports to the interaction listener. The flag isChangeTextValue suppresses field rewrites and
 * popular-item highlighting during programmatic updates, while isSeekbarActive holds back
 * text-driven reports during a drag. After construction, callers are expected to call setAreaRange
 * and register the text, focus and post listeners before the view reacts to the user.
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

/**
 * Declared open, so a subclass can override areaRangeProviderInstance to supply the range provider
 * read during construction.
 */
open class AreaSelectionView : RelativeLayout {

    var adapter: PopularAreaAdapter? = null
    var recyclerViewAreaPopular: RecyclerView? = null
    var minEt: EditText? = null
    var maxEt: EditText? = null
    var errorTv: TextView? = null
    var customRangerSeekbar: CustomRangerSeekbar? = null
    var areaRangeProvider: AreaRangeProvider? = null
    /**
     * Range table for the active unit: its minRange and maxRange are the seekbar ends, its map
     * turns thumb positions into field labels, and closeValueInMap snaps typed text to a thumb
     * position.
     */
    var currentSelectedAreaRange: AreaRangeProvider.AreaRange? = null
    /**
     * Unit the fields and seekbar are shown in; all text conversions go between this unit and the
     * repository's default unit.
     */
    var areaUnitInfo: AreaUnitInfo? = null
    var interactionListener: AreaUnitSelectionView.OnAreaUnitInteractionListener? = null
    /**
     * When false, the next seekbar report does not rewrite the fields and text changes do not
     * highlight a popular item; onSeekerValuesChangedByUser sets it back to true after each
     * report, so one clear covers one report.
     */
    var isChangeTextValue: Boolean = true

    /**
     * True from the first real-time seekbar report until the post listener fires; while true,
     * setSeekerOnTextChange moves the thumbs but neither re-posts the model nor notifies the
     * listener.
     */
    private var isSeekbarActive = false
    private var scrollToViewListener: ScrollToViewListener? = null
    /**
     * Layout root handed to the scroll listener when either field gains focus.
     */
    private var parentView: View? = null

    /**
     * Both constructors run the same setup, so the child views and the range provider are ready
     * before any setter is called.
     */
    constructor(context: Context) : super(context) {
        initUI()
    }

    /**
     * Placeholder label for an unset minimum; getSelectedAreaValue turns it into an empty string.
     */
    private fun getDefaultMinValue(context: Context): String = context.getString(R.string.STR_MIN_AREA)

    private fun getDefaultMaxValue(context: Context): String = context.getString(R.string.STR_MAX_AREA)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initUI()
    }

    /**
     * The layout is inflated with this view as its root, so the findViewById lookups below search
     * the inflated children.
     */
    private fun initUI() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        layoutInflater.inflate(R.layout.area_unit_selection_view, this, true)

        // The provider is read through the open property once, here; later overrides have no
        // effect on an existing instance.
        areaRangeProvider = areaRangeProviderInstance
        // Starts on the "Marla" range until setAreaRange picks the range of the chosen unit.
        currentSelectedAreaRange = areaRangeProvider?.getAreaRangeByUnitId("Marla")
        minEt = findViewById<View?>(R.id.area_min_et) as EditText
        minEt = findViewById<View?>(R.id.area_min_et) as EditText
        maxEt = findViewById<View?>(R.id.area_max_et) as EditText
        errorTv = findViewById<View?>(R.id.tv_max_error) as TextView
        recyclerViewAreaPopular = findViewById<View?>(R.id.recycler_popular_area) as RecyclerView?
        parentView = findViewById<View?>(R.id.layout_rl)
        customRangerSeekbar = findViewById<View?>(R.id.range_seekbar) as CustomRangerSeekbar?
        customRangerSeekbar?.listenerRealTime = object : CustomRangerSeekbar.OnRangeSeekBarRealTimeListener {
            override fun onValuesChanging(left: Int, right: Int, type: CustomRangerSeekbar.ValueType) {
                onSeekerValuesChangedByUser(left, right, type)
            }

            override fun onValuesChanging(left: Float, right: Float, type: CustomRangerSeekbar.ValueType) {
            }
        }
    }

    /**
     * A null unit leaves the current range unchanged; otherwise the range is looked up by the
     * unit's first-language short title.
     */
    private fun setAreaRangeEnum(mselectedAreaUnit: AreaUnitInfo?) {
        if (mselectedAreaUnit != null)
            currentSelectedAreaRange = areaRangeProvider?.getAreaRangeByUnitId(mselectedAreaUnit.getShortTitleLang1())
    }

    open val areaRangeProviderInstance: AreaRangeProvider
        get() = AreaRangeProvider()

    fun setInteractionListenerValue(interactionListener: AreaUnitSelectionView.OnAreaUnitInteractionListener?) {
        this.interactionListener = interactionListener
    }

    fun setScrollToViewListener(scrollToViewListener: ScrollToViewListener?) {
        this.scrollToViewListener = scrollToViewListener
    }

    /**
     * Returns an empty string for the default min or max label, "Any" (case-insensitive) and empty
     * input, so placeholders never reach the number parser; any other text is returned in
     * StringUtils.getDelimeterString's format.
     */
    fun getSelectedAreaValue(value: String, context: Context): String {
        var areaValue = ""
        if (!value.equals(getDefaultMinValue(context), ignoreCase = true) && !value.equals(
                getDefaultMaxValue(context),
                ignoreCase = true
            ) &&
            !value.equals(("Any"), ignoreCase = true) && !value.equals("", ignoreCase = true)
        )
            areaValue = StringUtils.getDelimeterString(value)
        return areaValue
    }

    /**
     * Called for each real-time thumb move. Only the field matching the moved thumb is written,
     * and a thumb at the end of its range looks up the "" key instead of its number.
     */
    fun onSeekerValuesChangedByUser(minValue: Int, maxValue: Int, type: CustomRangerSeekbar.ValueType) {
        isSeekbarActive = true
        if (isChangeTextValue) {
            if (minEt != null && type == CustomRangerSeekbar.ValueType.MIN) {
                minEt?.setText(
                    currentSelectedAreaRange?.map?.get(
                        (
                            if (currentSelectedAreaRange?.minRange == minValue) "" else minValue
                        )
                    )
                )
            }
            if (maxEt != null && type == CustomRangerSeekbar.ValueType.MAX) {
                maxEt?.setText(
                    currentSelectedAreaRange?.map?.get(
                        (
                            if (currentSelectedAreaRange?.maxRange == maxValue) "" else maxValue
                        )
                    )
                )
            }
        }
        // Reset after every report, even when no text was written, so a clear made by setAreaRange
        // or setEditTextValuesOnSeekbar lasts only until the next report.
        isChangeTextValue = true
    }

    /**
     * Moves both thumbs to the ends of the current range and clears both fields; once text
     * watchers are attached, the clearing also sets the model's min and max to "0".
     */
    fun resetAreaRangeValues() {
        if (currentSelectedAreaRange != null) {
            if (customRangerSeekbar != null) customRangerSeekbar!!.setCurrentValues(currentSelectedAreaRange!!
                .minRange, currentSelectedAreaRange!!.maxRange)
        }
        minEt?.setText("")
        maxEt?.setText("")
    }

    /**
     * Numeric copies of the model's bounds, parsed from undelimited text; unparseable text gives
     * 0.0.
     */
    private var minPostValue = 0.0
    private var maxPostValue = 0.0
    private fun setMinPostValue(min: String) {
        minPostValue = StringUtils.toDouble(StringUtils.getUnDelimeterString(min), 0.0)
    }

    private fun setMaxPostValue(max: String) {
        maxPostValue = StringUtils.toDouble(StringUtils.getUnDelimeterString(max), 0.0)
    }

    /**
     * Fills the view from the model without user input. Nothing happens when the LiveData or its
     * value is null.
     */
    fun setAreaRange(liveModel: MutableLiveData<PropertySearchQueryModel>?, areaUtils: AreaRepository) {
        if (liveModel != null && liveModel.getValue() as PropertySearchQueryModel? != null) {
            // Cleared before any text is set, so the text watchers fired by the setText calls
            // below do not highlight a popular item.
            isChangeTextValue = false

            // A model without an area unit falls back to the repository's default selected unit.
            areaUnitInfo = if ((liveModel.getValue() as PropertySearchQueryModel?)?.areaInfo != null) (liveModel.getValue() as PropertySearchQueryModel?)?.areaInfo else areaUtils.defaultSelectedAreaUnit

            // Stored bounds are converted from the default unit into the selected one; conversion
            // text that cannot be parsed becomes 0.0.
            val minAreaValue = StringUtils.toDouble(
                ConversionUtils.getConvertedArea(areaUtils.stratDefaultAreaUnit, areaUnitInfo, (liveModel.getValue() as PropertySearchQueryModel?)?.areaMin ?: 0.0, 1), 0.0
            )
            val maxAreaValue = StringUtils.toDouble(
                ConversionUtils.getConvertedArea(areaUtils.stratDefaultAreaUnit, areaUnitInfo, (liveModel.getValue() as PropertySearchQueryModel?)?.areaMax ?: 0.0, 1), 0.0
            )

            // Start from the old range, but both values are reassigned in the branches below once
            // the new range is chosen.
            var minAreapostValue: Number? = currentSelectedAreaRange?.getMinRange()
            var maxAreapostValue: Number? = currentSelectedAreaRange?.getMaxRange()
            setAreaRangeEnum(areaUnitInfo)

            // The seekbar gets the new range and the unit's short title in the configured language
            // only when both a unit and a range are present.
            if (areaUnitInfo != null) if (currentSelectedAreaRange != null) {
                if (customRangerSeekbar != null) {
                    customRangerSeekbar?.setAreaRangeValues(
                        currentSelectedAreaRange!!,
                        areaUnitInfo!!.getShortTitle(Configuration.getLanguageEnum(areaUtils.preferenceHandler))
                    )
                }
            }

            // The text watchers store the shown, truncated numbers; the stored bounds are put
            // back after the fields are filled.
            val storedAreaMin = (liveModel.getValue() as PropertySearchQueryModel?)?.areaMin ?: 0.0
            val storedAreaMax = (liveModel.getValue() as PropertySearchQueryModel?)?.areaMax ?: 0.0
            // A non-zero minimum snaps the thumb to the nearest map entry for its integer part.
            // The field shows that integer, unless the integer is 0: then the full double is
            // shown, so 0.5 appears as "0.5" while 12.7 appears as "12".
            if ((liveModel.getValue() as PropertySearchQueryModel?)?.areaMin != 0.0) {
                minAreapostValue = currentSelectedAreaRange?.closeValueInMap(minAreaValue.toInt().toString())
                if (minAreaValue.toInt() == 0) minEt?.setText(minAreaValue.toString() + "")
                else minEt?.setText(minAreaValue.toInt().toString() + "")
            } else {
                // A zero minimum means unset: the thumb goes to the range start and the field is
                // cleared.
                minAreapostValue = currentSelectedAreaRange?.getMinRange()
                minEt?.setText("")
            }
            // Same rule as the minimum; a zero maximum leaves the thumb at the range end and the
            // field empty.
            if ((liveModel.getValue() as PropertySearchQueryModel?)?.areaMax != 0.0) {
                maxAreapostValue = currentSelectedAreaRange?.closeValueInMap(maxAreaValue.toInt().toString())
                if (maxAreaValue.toInt() == 0) maxEt?.setText(maxAreaValue.toString() + "")
                else maxEt?.setText(maxAreaValue.toInt().toString() + "")
            } else {
                maxAreapostValue = currentSelectedAreaRange?.getMaxRange()
                maxEt?.setText("")
            }
            (liveModel.getValue() as PropertySearchQueryModel?)?.setAreaMin(storedAreaMin)
            (liveModel.getValue() as PropertySearchQueryModel?)?.setAreaMax(storedAreaMax)

            // Taken from the restored model bounds, not from the truncated field text.
            setMinPostValue(((liveModel.getValue() as PropertySearchQueryModel?)?.areaMin.toString()))
            setMaxPostValue(((liveModel.getValue() as PropertySearchQueryModel?)?.areaMax.toString()))

            // Cleared again because the text watchers can end in setEditTextValuesOnSeekbar, and a
            // seekbar report in between would have set it back to true.
            isChangeTextValue = false

            val minRangeThumbvalue = minAreapostValue?.toInt()
            val maxRangeThumbvalue = maxAreapostValue?.toInt()

            // The thumbs only move when both positions are known, which needs a non-null range.
            if (minRangeThumbvalue != null && maxRangeThumbvalue != null) {
                customRangerSeekbar?.setCurrentValues(minRangeThumbvalue, maxRangeThumbvalue)
            }

            // Forces a redraw so the new range, labels and thumb positions appear together.
            customRangerSeekbar?.invalidate()
        }
    }

    /**
     * Registers the drag-release callback; the passed LiveData is the model it re-posts and reads.
     */
    fun setCustomRangeSeekbarListenerPost(propertySearchQueryModel: MutableLiveData<PropertySearchQueryModel>?) {
        customRangerSeekbar?.setListenerPost(object : CustomRangerSeekbar.OnRangeSeekBarPostListener {
            override fun onValuesChanged(minValue: Int, maxValue: Int, type: CustomRangerSeekbar.ValueType) {
                // Ends the drag, so text-driven updates in setSeekerOnTextChange report again.
                isSeekbarActive = false
                // Reassigning the same value makes MutableLiveData dispatch it again, so observers
                // see field changes made during the drag.
                propertySearchQueryModel?.value = propertySearchQueryModel?.value
                // The final false marks a seekbar change; text and focus paths pass true.
                interactionListener?.onAreaSeekbarValueChanged(minValue.toString(), maxValue.toString(), false)
                if (propertySearchQueryModel != null) {
                    val queryModel = propertySearchQueryModel.value as PropertySearchQueryModel?
                    if (queryModel != null) {
                        // Highlights the popular item that matches the model's bounds and unit, if
                        // any.
                        if (adapter != null)
                            adapter?.selectItem(queryModel.areaMin, queryModel.areaMax, queryModel.areaInfo)
                    }
                }
            }

            override fun onValuesChanged(minValue: Float, maxValue: Float, type: CustomRangerSeekbar.ValueType) {
            }
        })
    }

    /**
     * Keeps the thumbs in line with the fields first, then, unless a drag is in progress, re-posts
     * the model and reports the value: "min" reports it as the minimum, and any other string
     * reports it as the maximum.
     */
    fun setSeekerOnTextChange(minEtTextValue: String?, sliderThumb: String, queryModel: MutableLiveData<PropertySearchQueryModel>?) {
        setEditTextValuesOnSeekbar()
        if (!isSeekbarActive) {
            queryModel?.value = queryModel?.value as PropertySearchQueryModel?
            if (interactionListener != null) {
                if (sliderThumb == "min") interactionListener?.onAreaSeekbarValueChanged(minEtTextValue, null, true)
                else interactionListener?.onAreaSeekbarValueChanged(null, minEtTextValue, true)
            }
        }
    }

    /**
     * Each empty field keeps its thumb at the range end; text is snapped to a thumb position with
     * closeValueInMap. Nothing moves without a range.
     */
    private fun setEditTextValuesOnSeekbar() {
        var minSeekerValue = currentSelectedAreaRange?.minRange as Int?
        var maxSeekerValue = currentSelectedAreaRange?.maxRange as Int?

        if (minEt?.text.toString() != "") {
            if (currentSelectedAreaRange != null)
                minSeekerValue = currentSelectedAreaRange?.closeValueInMap(minEt?.text.toString())
        }

        if (maxEt?.text.toString() != "") {
            if (currentSelectedAreaRange != null)
                maxSeekerValue = currentSelectedAreaRange?.closeValueInMap(maxEt?.text.toString())
        }
        // Cleared so that, if the seekbar reports this move, the label text does not overwrite
        // what the user is typing.
        isChangeTextValue = false
        if (minSeekerValue != null && maxSeekerValue != null) {
            customRangerSeekbar?.setCurrentValues(minSeekerValue, maxSeekerValue)
        }
    }


    // For Max Edit Text
    fun setTextChangedListenerOnMaxEditText(liveModel: MutableLiveData<PropertySearchQueryModel>?, areaUtils: AreaRepository) {
        // Each edit reformats the field, writes the converted maximum into the model, then either
        // shows the min-greater-than-max error or moves the seekbar.
        maxEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Without a model the text is left as typed, with no reformatting.
                if (liveModel == null) {
                    return
                }
                // The listener removes itself before setText, which would otherwise fire
                // afterTextChanged again and repeat without end.
                maxEt?.removeTextChangedListener(this)

                val maxValue = getSelectedAreaValue(s.toString(), context)

                maxEt?.setText(maxValue)
                maxEt?.setHint(context.getString(R.string.STR_MAX_AREA))
                // The cursor goes to the end of the reformatted text only when the field holds at
                // least that many characters.
                if ((maxEt?.getText()?.length ?: 0) >= maxValue.length) {
                    maxEt?.setSelection(maxValue.length)
                }

                maxEt?.addTextChangedListener(this)
                // Real input is converted from the shown unit to the default unit, with argument
                // 5, before it is stored; placeholders and empty text store "0", which means no
                // upper bound.
                if (s.toString() != "" &&
                    (s.toString() != context.getString(R.string.STR_MAX_AREA)) &&
                    (s.toString() != "Any")
                ) {
                    (liveModel.getValue() as PropertySearchQueryModel?)?.setAreaMax(
                        ConversionUtils.getConvertedArea(
                            areaUnitInfo,
                            areaUtils.stratDefaultAreaUnit,
                            StringUtils.toDouble(s.toString(), 0.0),
                            5
                        )
                    )
                    var queryModel = liveModel.getValue() as PropertySearchQueryModel?
                    if (queryModel != null) {
                        // Only user-driven edits highlight a popular item; programmatic fills run
                        // with the flag cleared.
                        if (isChangeTextValue) {
                            if (adapter != null) {
                                adapter?.selectItem(queryModel.areaMin, queryModel.areaMax, queryModel.areaInfo)
                            }
                        }
                    }
                } else (liveModel.getValue() as PropertySearchQueryModel?)?.setAreaMax("0")

                val propertySearchQueryModel = liveModel.getValue() as PropertySearchQueryModel?
                if (propertySearchQueryModel != null) {
                    // A zero maximum never fails. With min 10 and max 5, the error shows and the
                    // seekbar keeps its last position; with max 0, the check is skipped.
                    if (propertySearchQueryModel.areaMax != 0.0 && propertySearchQueryModel.areaMin > propertySearchQueryModel.areaMax) {
                        maxEt?.setError("Please enter min value")
                        errorTv?.visibility = View.VISIBLE
                    } else {
                        maxEt?.setError(null)
                        errorTv?.visibility = View.GONE
                        // The converted maximum, not the raw text, is passed to
                        // setSeekerOnTextChange for reporting.
                        setSeekerOnTextChange(
                            ConversionUtils.getConvertedArea(
                                areaUnitInfo,
                                areaUtils.stratDefaultAreaUnit,
                                StringUtils.toDouble(s.toString(), 0.0),
                                5
                            ),
                            "max",
                            liveModel
                        )
                    }
                }
            }
        })
    }

    /**
     * Losing focus commits a field: thumbs are synced, the model is re-posted and the raw field
     * text is reported. Gaining focus scrolls the layout into view.
     */
    fun setFocusChangedListenerOnMinMaxEditText(liveModel: MutableLiveData<PropertySearchQueryModel>?) {
        // Setting on focus listener on Min area edit text
        minEt?.setOnFocusChangeListener({ _: View?, hasFocus: Boolean ->
            if (liveModel == null) return@setOnFocusChangeListener

            if (!hasFocus) {
                // This may already report once when no drag is active; the explicit report below
                // then follows in every case.
                setSeekerOnTextChange(minEt?.getText().toString(), "min", liveModel)
                liveModel.value = liveModel.value
                interactionListener?.onAreaSeekbarValueChanged(minEt?.text.toString(), null, true)
            } else {
                scrollToViewListener?.ScrollToView(parentView)
            }
            // Focus implies the user is about to type, so the next text changes may highlight
            // popular items again.
            if (hasFocus) isChangeTextValue = true
        })

        maxEt?.setOnFocusChangeListener({ _: View?, hasFocus: Boolean ->
            if (liveModel == null) return@setOnFocusChangeListener

            if (!hasFocus) {
                setSeekerOnTextChange(maxEt?.text.toString(), "max", liveModel)
                liveModel.value = liveModel.value
                interactionListener?.onAreaSeekbarValueChanged(null, maxEt?.text.toString(), true)
            } else {
                scrollToViewListener?.ScrollToView(parentView)
            }
            // Same rule as the minimum field: focus re-enables popular-item highlighting and
            // seekbar-driven text.
            if (hasFocus) isChangeTextValue = true
        })
    }

    // For Min Edit Text
    fun setTextChangedListenerOnMinEditText(liveModel: MutableLiveData<PropertySearchQueryModel>?, areaUtils: AreaRepository) {
        // Mirrors the maximum watcher, except the hint is "0" and the cursor position is clamped
        // to the field length.
        minEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (liveModel == null) {
                    return
                }

                // Detaching first keeps the reformatting setText from calling this watcher again.
                minEt?.removeTextChangedListener(this)
                val minValue = getSelectedAreaValue(s.toString(), context)
                minEt?.setText(minValue)
                minEt?.setHint("0")
                if (minValue.isNotEmpty()) {
                    minEt?.setSelection(Math.min(minValue.length, minEt!!.length()))
                }
                minEt?.addTextChangedListener(this)
                // Empty text, the min placeholder and "Any" store "0", which means no lower bound.
                if (s.toString() != "" &&
                    (s.toString() != context.getString(R.string.STR_MIN_AREA)) &&
                    (s.toString() != "Any")
                ) {
                    (liveModel.getValue() as PropertySearchQueryModel?)?.setAreaMin(
                        ConversionUtils.getConvertedArea(
                            areaUnitInfo,
                            areaUtils.stratDefaultAreaUnit,
                            StringUtils.toDouble(s.toString(), 0.0),
                            5
                        )
                    )
                    val queryModel = liveModel.getValue() as PropertySearchQueryModel?
                    if (queryModel != null) {
                        if (isChangeTextValue) {
                            if (adapter != null) {
                                adapter?.selectItem(queryModel.areaMin, queryModel.areaMax, queryModel.areaInfo)
                            }
                        }
                    }
                } else (liveModel.getValue() as PropertySearchQueryModel?)?.setAreaMin("0")

                val propertySearchQueryModel = liveModel.getValue() as PropertySearchQueryModel?
                if (propertySearchQueryModel != null) {
                    // The check matches the maximum watcher's, but the error is set on the maximum
                    // field, so one field carries the error whichever side causes it.
                    if (propertySearchQueryModel.areaMax != 0.0 && propertySearchQueryModel.areaMin > propertySearchQueryModel.areaMax) {
                        maxEt?.setError("Enter a value greater than min.")
                        errorTv?.visibility = View.VISIBLE
                    } else {
                        maxEt?.setError(null)
                        errorTv?.visibility = View.GONE
                        // The converted minimum is passed on with "min", so setSeekerOnTextChange
                        // reports it as the lower bound.
                        setSeekerOnTextChange(
                            ConversionUtils.getConvertedArea(
                                areaUnitInfo,
                                areaUtils.stratDefaultAreaUnit,
                                StringUtils.toDouble(s.toString(), 0.0),
                                5
                            ),
                            "min",
                            liveModel
                        )
                    }
                }
            }
        })
    }
}
