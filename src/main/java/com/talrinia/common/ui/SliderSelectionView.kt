/*
 * Combines two numeric text fields and a two-thumb CustomRangerSeekbar into one range picker, and
 * keeps them in step with a SliderSelectionModel. Dragging a thumb writes the label that
 * sliderRange maps to that position into the matching field. Typing in a field reformats it,
 * stores the parsed number in the model, flags a minimum above a nonzero maximum, and moves the
 * thumbs to matching positions. setSliderRange must be called before edits reach the model,
 * because both text watchers do nothing while the model is null. Changes go out through
 * OnSeekbarValueInteractionListener and, on every text change, through
 * SliderSelectionChangeValueListener.
 */
package com.talrinia.common.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.talrinia.common.model.SliderSelectionModel
import com.talrinia.common.util.SliderRanges
import com.talrinia.common.util.StringUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.res.IdRes
import app.res.LayoutIds
import app.res.ResourceIds

/**
 * It is open so that subclasses can reach the protected fields and helpers. All three constructors
 * run the same initControl setup.
 */
open class SliderSelectionView : RelativeLayout {
    protected var maxEt: EditText? = null
    var errorTv: TextView? = null
    var minTv: TextView? = null
    var maxTv: TextView? = null
    protected var minEt: EditText? = null
    private var parentLayout: View? = null
    private var customRangerSeekbar: CustomRangerSeekbar? = null
    /**
     * Cleared just before the view moves the seekbar itself. The next onSeekerValuesChangingByUser
     * call then leaves the text fields alone and sets it back to true, so a thumb move made in
     * code is not copied back into the fields.
     */
    private var isChangeTextValue = true
    /**
     * Null until setSliderRange is called. While it is null, typing changes only the field text,
     * and drag callbacks write nothing.
     */
    protected var sliderSelectionModel: SliderSelectionModel? = null
    private var interactionListener: OnSeekbarValueInteractionListener? = null
    /**
     * True from the first drag callback until the seekbar reports the released values.
     */
    private var isSeekbarActive = false
    private var sliderSelectionChangeListener: SliderSelectionChangeValueListener? = null
    /**
     * Supplies the seekbar positions minRange and maxRange, the position-to-label map and the
     * closeValueInMap lookups. It is set once, in initControl.
     */
    protected var sliderRange: SliderRangeProvider.SliderRange? = null

    constructor(context: Context) : super(context) {
        initControl(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initControl(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initControl(context)
    }

    private fun getDefaultMaxValue(context: Context): String {
        return context.getString(ResourceIds.STR_MAX_PRICE)
    }

    private fun getDefaultMinValue(context: Context): String {
        return context.getString(ResourceIds.STR_MIN_PRICE)
    }

    private fun getSliderRangeProviderInstance(): SliderRangeProvider {
        return SliderRangeProvider()
    }

    private fun initControl(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is attached to this view, so every findViewById below must run after this
        // inflate. The casts throw if an id is missing from the layout.
        inflater.inflate(LayoutIds.sliderSelection, this, true)
        getSliderRangeProviderInstance().sliderRange.also { sliderRange = it }
        minEt = findViewById<View>(IdRes.minEditText) as EditText
        maxEt = findViewById<View>(IdRes.maxEditText) as EditText
        minTv = findViewById<View>(IdRes.minTextView) as TextView
        maxTv = findViewById<View>(IdRes.maxTextView) as TextView
        errorTv = findViewById<View>(IdRes.errorTextView) as TextView
        parentLayout = findViewById(IdRes.parentLayout)
        customRangerSeekbar = findViewById(IdRes.rangeSeekbar)
        customRangerSeekbar?.setListenerRealTime(object : CustomRangerSeekbar.OnRangeSeekBarRealTimeListener {
            // Only the Int overloads act; float updates are ignored.
            override fun onValuesChanging(start: Float, end: Float, changedValueType: CustomRangerSeekbar.ValueType) {}
            override fun onValuesChanging(minValue: Int, maxValue: Int, changedValueType: CustomRangerSeekbar.ValueType) {
                onSeekerValuesChangingByUser(minValue, maxValue, changedValueType)
            }
        })
        customRangerSeekbar?.setListenerPost(object : CustomRangerSeekbar.OnRangeSeekBarPostListener {
            override fun onValuesChanged(start: Float, end: Float, changedValueType: CustomRangerSeekbar.ValueType) {
            }

            // Fires once a drag ends and reports both ends together with commit false. Nothing is
            // reported until a model and an interaction listener are both set.
            override fun onValuesChanged(minValue: Int, maxValue: Int, changedValueType: CustomRangerSeekbar.ValueType) {
                isSeekbarActive = false
                if (sliderSelectionModel != null && interactionListener != null) {
                    interactionListener?.onSeekbarValueChanged(minValue.toString(), maxValue.toString(), false)
                }
            }

        })
        minEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // The watcher does nothing until a model is set. The
                // StringUtils.getUnDelimeterString result is what the change listener receives,
                // not the reformatted text.
                if (sliderSelectionModel != null) {
                    val selectionString = StringUtils.getUnDelimeterString(editable.toString())
                    // Reformat the text without re-triggering this watcher
                    minEt?.removeTextChangedListener(this)
                    val minEtValue = setTextValue(selectionString, context)
                    minEt?.setText(minEtValue)
                    minEt?.hint = context.getString(ResourceIds.minValueHint)
                    minEt?.addTextChangedListener(this)
                    // Keeps the cursor at the end of the reformatted text.
                    if (minEtValue != null) {
                        minEt?.setSelection(minEtValue.length)
                    }
                    if (sliderSelectionChangeListener != null) {
                        sliderSelectionChangeListener?.onMinValueChanged(selectionString)
                    }
                    // Empty text, a hint string or text that is not a number counts as "no minimum"
                    // and is stored as 0. Other text has its commas stripped before parsing, so
                    // "1,500" is stored as 1500.
                    if (editable.toString() != "" && editable.toString() != context.getString(ResourceIds.minValueHint) && editable.toString() != context.getString(ResourceIds.maxValueHint)) {
                        sliderSelectionModel?.minValue = editable.toString().replace(",", "").toLongOrNull() ?: 0L
                    } else {
                        sliderSelectionModel?.minValue = 0
                    }
                    if (minTv != null) {
                        // A zero minimum shows as an empty label rather than 0.
                        minTv?.text = if (sliderSelectionModel != null && sliderSelectionModel!!.minValue == 0L) "" else sliderSelectionModel?.minValue.toString()
                    }
                    if (sliderSelectionModel != null) {
                        val min = sliderSelectionModel!!.minValue
                        val max = sliderSelectionModel!!.maxValue
                        // A maximum of 0 means no upper bound, so only a nonzero maximum can be
                        // exceeded. For example, min 2000 with max 1500 puts the error on maxEt
                        // and leaves the thumbs where they were, while min 2000 with max 0 passes.
                        if ((sliderSelectionModel!!.maxValue != 0L) && min > max) {
                            maxEt?.error = "Please enter min value"
                            errorTv?.visibility = VISIBLE
                        } else {
                            maxEt?.error = null
                            errorTv?.visibility = GONE
                            // Moves both thumbs from the current field texts and reports this
                            // field's text with commit true.
                            setSeekerOnTextChange(editable.toString(), "min")
                        }
                    }
                }
            }
        })

        // On losing focus the thumbs are synced again and the text is committed.
        // setSeekerOnTextChange already sends the same commit, so the listener hears this value
        // twice per blur.
        minEt?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                setSeekerOnTextChange(minEt?.text.toString(), "min")
                if (interactionListener != null) {
                    interactionListener?.onSeekbarValueChanged(minEt?.text.toString(), null, true)
                }
            }
        }

        // Same as for the minimum field, but the text is reported as the maximum.
        maxEt?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                setSeekerOnTextChange(maxEt?.text.toString(), "max")
                if (interactionListener != null) {
                    interactionListener?.onSeekbarValueChanged(null, maxEt?.text.toString(), true)
                }
            }
        }
        maxEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Unlike the minimum watcher, any exception in this watcher is sent to Crashlytics
                // instead of propagating.
                try {
                    if (sliderSelectionModel != null) {
                        val selectionString = StringUtils.getUnDelimeterString(editable.toString())
                        // Reformat the text without re-triggering this watcher
                        maxEt?.removeTextChangedListener(this)
                        val maxEtValue = setTextValue(selectionString, context)
                        maxEt?.setText(maxEtValue)
                        maxEt?.hint = context.getString(ResourceIds.maxValueHint)
                        if (maxEtValue != null) {
                            maxEt?.setSelection(maxEtValue.length)
                        }
                        maxEt?.addTextChangedListener(this)
                        if (sliderSelectionChangeListener != null) {
                            sliderSelectionChangeListener?.onMaxValueChanged(selectionString)
                        }
                        // Same parsing rule as for the minimum. A stored 0 stands for no maximum
                        // in the check below.
                        if (editable.toString() != "" && editable.toString() != context.getString(ResourceIds.minValueHint) && editable.toString() != context.getString(ResourceIds.maxValueHint)) {
                            sliderSelectionModel?.maxValue = editable.toString().replace(",", "").toLongOrNull() ?: 0L
                        } else {
                            sliderSelectionModel?.maxValue = 0
                        }
                        if (maxTv != null) {
                            // Unlike minTv, a zero maximum is shown as 0.
                            maxTv?.text = sliderSelectionModel?.maxValue.toString()
                        }
                        if (sliderSelectionModel != null) {
                            val min = sliderSelectionModel!!.minValue
                            val max = sliderSelectionModel!!.maxValue
                            if ((sliderSelectionModel!!.maxValue != 0L) && min > max) {
                                maxEt?.error = "Please enter max value"
                                errorTv?.visibility = VISIBLE
                            } else {
                                maxEt?.error = null
                                errorTv?.visibility = GONE
                                setSeekerOnTextChange(editable.toString(), "max")
                            }
                        }
                    }
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        })
    }

    /**
     * Starts from the full range and replaces each end whose field is non-empty with the position
     * that sliderRange.closeValueInMap gives for its text, so an empty minimum field keeps that
     * thumb at minRange. isChangeTextValue is cleared first so the move is not copied back into
     * the fields. Nothing moves if sliderRange is null.
     */
    private fun setEditTextValuesOnSeeker() {
        var minValue = sliderRange?.minRange
        var maxValue = sliderRange?.maxRange
        if (minEt?.text.toString() != "") {
            minValue = sliderRange?.closeValueInMap(minEt?.text.toString())
        }
        if (maxEt?.text.toString() != "") {
            maxValue = sliderRange?.closeValueInMap(maxEt?.text.toString())
        }
        isChangeTextValue = false
        if (minValue != null && maxValue != null) {
            customRangerSeekbar?.setCurrentValues(minValue, maxValue)
        }
    }

    /**
     * The insets go to RelativeLayout unchanged; the values read here do not affect the result.
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val bottom = insets.systemWindowInsetBottom
        val top = insets.systemWindowInsetTop
        val left = insets.systemWindowInsetLeft
        val right = insets.systemWindowInsetRight
        return super.onApplyWindowInsets(insets)
    }

    /**
     * Called for every Int update during a drag. It writes only the field of the thumb that moved,
     * and only when a model is set and the move did not come from this view.
     */
    protected fun onSeekerValuesChangingByUser(
        minValue: Int,
        maxValue: Int,
        changedValue: CustomRangerSeekbar.ValueType
    ) {
        isSeekbarActive = true
        if (sliderSelectionModel != null) {
            if (isChangeTextValue) {
                if (changedValue == CustomRangerSeekbar.ValueType.MIN) {
                    // The field shows the map's label for the position. When the thumb rests at
                    // minRange and minRange is not 0, the lookup key is an empty string instead of
                    // the position.
                    minEt?.setText(
                        sliderRange?.map?.get(
                            if (minValue == sliderRange!!.minRange && minValue != 0) "" else minValue
                        )
                    )
                }
                if (changedValue == CustomRangerSeekbar.ValueType.MAX) {
                    // Same rule for the maximum: at maxRange the key is an empty string, unless
                    // maxRange equals the last index of SliderRanges.MAX_MIN_RANGE.
                    maxEt?.setText(
                        sliderRange?.map?.get(
                            if (maxValue == sliderRange!!.maxRange
                                        && maxValue != SliderRanges.MAX_MIN_RANGE.size - 1
                            ) "" else maxValue
                        )
                    )
                }
            }
            // Re-arms text updates after a move made in code has been skipped.
            isChangeTextValue = true
        }
    }

    /**
     * Moves the thumbs to the full range, then clears both fields. Clearing the fields runs the
     * watchers, which store 0 in the model when one is set and report the empty text through both
     * listeners.
     */
    fun resetSliderValues() {
        if (sliderRange != null) {
            val minValue = sliderRange!!.minRange
            if (sliderRange != null) {
                val maxValue = sliderRange!!.maxRange
                customRangerSeekbar?.setCurrentValues(minValue, maxValue)
            }
        }
        minEt?.setText("")
        maxEt?.setText("")
    }

    /**
     * Clearing focus first fires the focus listener of whichever field had focus, so its text is
     * committed before the background changes.
     */
    fun setEditTextBackground(drawable: Drawable?) {
        minEt?.clearFocus()
        maxEt?.clearFocus()
        minEt?.background = drawable
        maxEt?.background = drawable
    }

    fun setInteractionListener(interactionListener: OnSeekbarValueInteractionListener?) {
        this.interactionListener = interactionListener
    }

    fun setSliderSelectionChangeListener(sliderSelectionChangeListener: SliderSelectionChangeValueListener?) {
        this.sliderSelectionChangeListener = sliderSelectionChangeListener
    }

    /**
     * Repositions both thumbs from both fields, not just from s. It then reports s as the minimum
     * when sliderThumb is "min" and as the maximum for any other string.
     */
    fun setSeekerOnTextChange(s: String?, sliderThumb: String) {
        setEditTextValuesOnSeeker()
        if (interactionListener != null) {
            if (sliderThumb == "min") {
                interactionListener?.onSeekbarValueChanged(s, null, true)
            } else {
                interactionListener?.onSeekbarValueChanged(null, s, true)
            }
        }
    }

    /**
     * Returns empty input unchanged. Returns an empty string for the default min or max label or
     * for "Any", ignoring case. Otherwise returns the StringUtils.getDelimeterString form, which
     * the watchers write back into the field.
     */
    protected fun setTextValue(value: String, context: Context): String? {
        return if (TextUtils.isEmpty(value))
            value
        else if (!(value.equals(getDefaultMinValue(context), ignoreCase = true)
                    || value.equals(getDefaultMaxValue(context), ignoreCase = true))
            && !value.equals("Any", ignoreCase = true)) StringUtils.getDelimeterString(value) else ""
    }

    /**
     * Sets the seekbar's value range, then writes the model's numbers into the fields; a 0 at
     * either end means an empty field and a thumb at that end of the range. Each setText runs its
     * watcher against the new model, so the model is parsed again from the field and the listeners
     * are notified. The final setCurrentValues then places the thumbs with text updates
     * suppressed.
     */
    fun setSliderRange(mPropertySearchQueryModel: SliderSelectionModel) {
        sliderSelectionModel = mPropertySearchQueryModel
        var minValue = sliderRange?.minRange
        var maxValue = sliderRange?.maxRange
        if (sliderSelectionModel != null) {
            if (sliderRange != null) customRangerSeekbar?.setValueRange(sliderRange!!)
            if (sliderSelectionModel != null && sliderSelectionModel!!.minValue == 0L) {
                minValue = sliderRange?.minRange
                minEt?.setText("")
            } else {
                if (sliderRange != null) {
                    // The thumb position for the stored minimum comes from closeValueInMap applied
                    // to its decimal text.
                    minValue = sliderRange?.closeValueInMap(sliderSelectionModel?.minValue.toString())
                }
                minEt?.setText("" + sliderSelectionModel?.minValue.toString())
            }
            if (sliderSelectionModel == null || sliderSelectionModel!!.maxValue != 0L) {
                if (sliderRange != null) {
                    maxValue = sliderRange!!.closeValueInMap((sliderSelectionModel?.maxValue).toString())
                }
                maxEt?.setText(
                    "" + (sliderSelectionModel?.maxValue).toString()
                )
            } else {
                if (sliderRange != null) {
                    maxValue = sliderRange?.maxRange
                }
                maxEt?.setText("")
            }
        }
        isChangeTextValue = false
        if (minValue != null && maxValue != null) {
            customRangerSeekbar?.setCurrentValues(minValue, maxValue)
        }
    }

    /**
     * commit is true for values from the text fields, with the other end null. It is false for a
     * finished drag, which supplies both ends.
     */
    interface OnSeekbarValueInteractionListener {
        fun onSeekbarValueChanged(minValue: String?, maxValue: String?, commit: Boolean)
    }

    /**
     * Each method gets the getUnDelimeterString result of the edited field on every text change
     * once a model is set, including changes made through setText.
     */
    interface SliderSelectionChangeValueListener {
        fun onMinValueChanged(newValue: String?)
        fun onMaxValueChanged(newValue: String?)
    }
}
