/*
 * A compound view that keeps a Material RangeSlider and two EditText fields, for the minimum and
 * maximum price, in step. It reformats typed numbers with comma grouping and reports the chosen
 * range through onSliderChanged. Call initPriceFilter after construction: it sets the slider
 * bounds, registers the slider listeners and attaches both text watchers. Typing goes through the
 * watchers into updatePriceMinMaxText, which rewrites both fields, toggles the max error and hint,
 * reports the range and moves the slider. Dragging goes through handleSliderChange, which rewrites
 * the fields and shows a tooltip. Text changes made in response to input detach the matching
 * watcher first, so they do not re-enter.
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
import androidx.constraintlayout.widget.ConstraintLayout
import com.talrinia.browselisting.R
import com.google.android.material.slider.RangeSlider
import kotlin.math.roundToLong
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class PriceFilter : RelativeLayout {

    /**
     * US symbols make the grouping separator a comma, which the comma-counting cursor logic relies
     * on. The pattern has no fraction part, so a value such as 1234.4f formats as "1,234".
     */
    private val priceFormatter: DecimalFormat = DecimalFormat(
        "#,###",
        DecimalFormatSymbols(Locale.US)
    )

    /**
     * Configured upper bound of the slider, set by initPriceFilter and reset.
     */
    private var sliderMax: Float = 0f
    /**
     * Kept at or above sliderMax and raised to cover larger typed or initial values. It serves as
     * the slider's valueTo and as the max text written when the min thumb passes the max.
     */
    private var userSliderMax: Float = 0.0f

    lateinit var priceToolTip: TextView
    private lateinit var priceRangeSlider: RangeSlider
    private lateinit var priceEtMin: EditText
    private lateinit var priceEtMax: EditText
    private var tvMaxHint: TextView? = null
    private var tvMaxError: TextView? = null
    private lateinit var priceTitleTv: TextView
    var onSliderChanged: ((minPrice: Long, maxPrice: Long) -> Unit)? = null
    var currencyUnit: String = ""

    constructor(context: Context) : super(context) {
        initUI()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initUI()
    }

    /**
     * Strips every non-digit, so "12,500" gives 12500. A null, empty or unparsable field gives -1,
     * which the rest of the class treats as an empty field.
     */
    private fun getNumberInTextField(text: EditText) = text.text?.let {
        Regex("\\D").replace(it, "").toLongOrNull()
    } ?: -1

    private fun initUI() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Attaching the layout to this view is what lets the findViewById calls below find its
        // children.
        inflater.inflate(R.layout.filter_price_rev_2, this, true)

        priceRangeSlider = findViewById(R.id.price_range_selector_rev1)
        priceEtMin = findViewById(R.id.price_et_min)
        priceEtMax = findViewById(R.id.price_et_max)
        // The hint and error views are nullable and every use goes through ?., so a layout without
        // them still works.
        tvMaxHint = findViewById(R.id.tv_max_hint)
        tvMaxError = findViewById(R.id.tv_max_error)
        priceToolTip = findViewById(R.id.price_tooltip)
        priceTitleTv = findViewById(R.id.price_title_tv)

        // Hide any price bar views
        findViewById<View>(R.id.ll_price_bars)?.visibility = View.GONE
    }

    private val onSliderChangeListener: RangeSlider.OnChangeListener =
        RangeSlider.OnChangeListener { slider, value, fromUser ->
            handleSliderChange(this, slider, value, fromUser)
        }


    /**
     * Hides the tooltip that updatePriceTooltip showed during the drag once the finger lifts.
     */
    private val onSliderTouchListener = object : RangeSlider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: RangeSlider) {}

        override fun onStopTrackingTouch(slider: RangeSlider) {
            priceToolTip.visibility = View.INVISIBLE
        }
    }

    private val minPriceTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        // start + count is the position just after the inserted text, before reformatting. For
        // example, typing '5' at index 3 gives cursor 4. Only the min is passed, so maxPrice
        // defaults to the value read from the max field.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updatePriceMinMaxText(
                minPrice = s?.let { Regex("\\D").replace(it, "").toLongOrNull() } ?: -1,
                fromMin = true,
                cursor = start + count,
            )
        }

        override fun afterTextChanged(s: Editable?) {
            // Do nothing
        }
    }

    private val maxPriceTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Do nothing
        }

        // Mirrors the min watcher; only the max is passed, so minPrice is read from the min field.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updatePriceMinMaxText(
                maxPrice = s?.let {
                    (
                        Regex("\\D").replace(
                            it,
                            ""
                        )
                    ).toLongOrNull()
                } ?: -1,
                fromMin = false,
                cursor = start + count,
            )
        }

        override fun afterTextChanged(s: Editable?) {
            // Do nothing
        }
    }

    /**
     * The watchers are detached while clearing; otherwise setText(null) would run
     * updatePriceMinMaxText on the emptied fields.
     */
    private fun resetPriceEditText() {
        priceEtMin.removeTextChangedListener(minPriceTextWatcher)
        priceEtMin.setText(null)
        priceEtMin.addTextChangedListener(minPriceTextWatcher)

        priceEtMax.removeTextChangedListener(maxPriceTextWatcher)
        priceEtMax.setText(null)
        priceEtMax.addTextChangedListener(maxPriceTextWatcher)

        tvMaxError?.visibility = View.GONE
        tvMaxHint?.visibility = View.VISIBLE
    }

    /**
     * Rounds to a step that grows with magnitude, for tooltip text only. For example, 1,234,567
     * becomes 1,235,000 (step 1,000) and 12,345,678 becomes 12,350,000 (step 10,000). Values from
     * 100,000,000 up round to the nearest million. Below 1,000, 400 becomes 0 and 600 becomes
     * 1,000.
     */
    private fun roundToClosest(value: Float) = when {
        value >= 1_000_000_000F -> (value / 1_000_000F).roundToLong() * 1_000_000L
        value >= 100_000_000F -> (value / 1_000_000F).roundToLong() * 1_000_000L
        value >= 10_000_000F -> (value / 10_000F).roundToLong() * 10_000
        value >= 1_000_000F -> (value / 1_000F).roundToLong() * 1_000
        value >= 100_000F -> (value / 1_000F).roundToLong() * 1_000
        value >= 10_000F -> (value / 1000F).roundToLong() * 1_000
        value >= 1_000F -> (value / 1000F).roundToLong() * 1_000
        else -> (kotlin.math.round(value / 1_000.0f)).roundToLong() * 1_000
    }

    /**
     * The defaults read the other field, so each watcher only needs to supply its own side.
     */
    private fun updatePriceMinMaxText(
        minPrice: Long = getNumberInTextField(priceEtMin),
        maxPrice: Long = getNumberInTextField(priceEtMax),
        fromMin: Boolean,
        cursor: Int,
    ) {
        // Both fields empty means no limit. The slider and fields are reset, (0, 0) is reported,
        // and formatting is skipped.
        if (minPrice == -1L && maxPrice == -1L) {
            reset()
            onSliderChanged?.invoke(0, 0)
            return
        }

        // When the min field was edited and a max is present, the max passed on is
        // maxPrice.coerceAtLeast(minPrice), not the typed max; the same correctMaxPrice
        // drives the max field text, the error check and the slider.
        val correctMaxPrice = if (fromMin && maxPrice != -1L) {
            maxPrice.coerceAtLeast(minPrice)
        } else {
            maxPrice
        }

        val correctMaxSliderVal = correctMaxPrice.toFloat()

        // Stretches the slider ceiling to fit typed values. With sliderMax 10,000 and a typed max
        // of 25,000, userSliderMax becomes 25,000; otherwise it falls back to sliderMax.
        if (correctMaxSliderVal > this.sliderMax || minPrice.toFloat() > this.sliderMax) {
            userSliderMax = maxOf(
                maxOf(this.sliderMax, minPrice.toFloat()),
                correctMaxSliderVal
            )
        } else {
            userSliderMax = this.sliderMax
        }

        // The error can only appear when the max field was edited, because a min edit coerces
        // correctMaxPrice to at least minPrice.
        tvMaxError?.visibility =
            if (minPrice > correctMaxPrice && maxPrice != -1L) View.VISIBLE else View.GONE
        tvMaxHint?.visibility =
            if (tvMaxError?.visibility == View.VISIBLE) View.GONE else View.VISIBLE

        priceEtMin.removeTextChangedListener(minPriceTextWatcher)
        if (minPrice == -1L) {
            priceEtMin.setText(null)
        } else {
            // Comparing comma counts before and after formatting shifts the cursor by at most one.
            // For example, "1234" with cursor 4 becomes "1,234", which has one more comma, so the
            // cursor moves to 5.
            val beforeFormatComma = priceEtMin.text.count { it == ',' }
            val textFormatted = priceFormatter.format(minPrice)
            // An all-zero input formats as "0". A longer field such as "00" collapses to "0",
            // while a single character is set back to its own text.
            if (textFormatted != "0") {
                priceEtMin.setText(textFormatted)
            } else {
                if (priceEtMin.length() > 1) {
                    priceEtMin.setText(textFormatted)
                } else {
                    priceEtMin.setText(priceEtMin.text)
                }
            }
            val afterFormatComma = priceEtMin.text.count { it == ',' }
            // A cursor at 0 stays at the start. The new position is clamped to the text length and
            // applied only to the field being edited.
            val newCursor = if (cursor == 0) {
                0
            } else if (afterFormatComma > beforeFormatComma) {
                cursor + 1
            } else if (afterFormatComma < beforeFormatComma) {
                cursor - 1
            } else {
                cursor
            }
            if (fromMin) priceEtMin.setSelection(minOf(newCursor, priceEtMin.length()))
        }
        priceEtMin.addTextChangedListener(minPriceTextWatcher)

        priceEtMax.removeTextChangedListener(maxPriceTextWatcher)
        // -1 marks an empty side, so the field is cleared instead of showing a number.
        if (correctMaxPrice == -1L) {
            priceEtMax.setText(null)
        } else {
            val beforeFormatComma = priceEtMax.text.count { it == ',' }
            priceEtMax.setText(priceFormatter.format(correctMaxPrice))
            val afterFormatComma = priceEtMax.text.count { it == ',' }
            val newCursor = if (cursor == 0) {
                0
            } else if (afterFormatComma > beforeFormatComma) {
                cursor + 1
            } else if (afterFormatComma < beforeFormatComma) {
                cursor - 1
            } else {
                cursor
            }
            if (!fromMin) priceEtMax.setSelection(minOf(newCursor, priceEtMax.length()))
        }
        priceEtMax.addTextChangedListener(maxPriceTextWatcher)

        // Here an empty side is reported as -1. handleSliderChange reports an empty side as 0.
        onSliderChanged?.invoke(minPrice, correctMaxPrice)
        updatePriceSelection(minPrice.toFloat(), correctMaxSliderVal)
    }

    /**
     * valueTo is the largest of the two prices and userSliderMax. The min thumb is clamped to at
     * least 0, so an empty min (-1) sits at the start. An empty max thumb goes to max(min,
     * userSliderMax). For example, min -1, max 5,000 and userSliderMax 10,000 give valueTo 10,000
     * and thumbs [0, 5,000].
     */
    private fun updatePriceSelection(minPrice: Float, maxPrice: Float) {
        priceRangeSlider.apply {
            isEnabled = true
            valueFrom = 0.0f
            valueTo = maxOf(
                maxOf(
                    maxPrice,
                    minPrice
                ),
                userSliderMax
            )
            values = listOf(maxOf(minPrice, 0.0f), if (maxPrice == -1F) maxOf(minPrice, userSliderMax) else maxOf(maxPrice, minPrice))
        }
    }

    /**
     * The text shows the rounded value. The horizontal bias places the tooltip in proportion along
     * its constraints, so 2,500 of 10,000 gives a bias of 0.25.
     */
    private fun updatePriceTooltip(value: Float) {
        priceToolTip.text = priceToolTip.context.getString(
            R.string.filter_price_view_format,
            currencyUnit,
            priceFormatter.format(roundToClosest(value))
        )
        val infoLayoutParams = priceToolTip.layoutParams as ConstraintLayout.LayoutParams
        infoLayoutParams.horizontalBias = value / priceRangeSlider.valueTo
        priceToolTip.layoutParams = infoLayoutParams
        priceToolTip.setVisibility(VISIBLE)
    }

    /**
     * A minVal or maxVal of 0 means no limit and leaves that field empty. The listeners are added
     * on every call. The first time, the fields are filled before the watchers are attached, so
     * filling them does not run updatePriceMinMaxText. For example, priceMax 10,000 with both
     * values 0 gives thumbs [0, 10,000].
     */
    fun initPriceFilter(
        priceMax: Float,
        minVal: Float,
        maxVal: Float,
        currencyUnit: String,
    ) {
        this.currencyUnit = currencyUnit
        sliderMax = priceMax
        userSliderMax = maxOf(
            maxOf(
                maxVal,
                sliderMax
            ), minVal
        )

        priceRangeSlider.apply {
            isEnabled = true
            valueFrom = 0.0f
            valueTo = maxOf(maxOf(maxVal, minVal), userSliderMax)
            values = listOf(minVal, if (maxVal == 0F) maxOf(minVal, userSliderMax) else maxOf(maxVal, minVal))
            addOnChangeListener(onSliderChangeListener)
            addOnSliderTouchListener(onSliderTouchListener)
        }

        if (minVal != 0F) {
            priceEtMin.setText(priceFormatter.format(minVal))
        } else {
            priceEtMin.setText(null)
        }
        priceEtMin.addTextChangedListener(minPriceTextWatcher)
        if (maxVal != 0F) {
            priceEtMax.setText(priceFormatter.format(maxVal))
        } else {
            priceEtMax.setText(null)
        }
        priceEtMax.addTextChangedListener(maxPriceTextWatcher)
        tvMaxError?.visibility =
            if (minVal > maxVal && maxVal != 0F) View.VISIBLE else View.GONE
        tvMaxHint?.visibility =
            if (tvMaxError?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /**
     * Defaults to the current sliderMax. The thumbs move to the full range and both fields are
     * cleared.
     */
    fun reset(priceMax: Float = this.sliderMax) {
        sliderMax = priceMax
        userSliderMax = priceMax
        updatePriceSelection(0.0f, priceMax)
        resetPriceEditText()
    }

    /**
     * title is a string resource id.
     */
    fun setTitle(title: Int){
        priceTitleTv.text = context.getString(title)
    }

    companion object {
        @JvmStatic
        fun handleSliderChange(
            priceFilter: PriceFilter,
            slider: RangeSlider,
            progress: Float,
            isFromUser: Boolean,
        ) {
            // Changes made in code, such as those from updatePriceSelection, are ignored.
            if (!isFromUser) return

            // The moved thumb is found by value. If both thumbs share that value, both branches
            // run.
            val minChanged = progress == slider.values[0]
            val maxChanged = progress == slider.values[1]
            val newMinPrice = slider.values[0].toLong()
            val newMaxPrice = slider.values[1].toLong()

            if (minChanged) {
                priceFilter.priceEtMin.apply {
                    removeTextChangedListener(priceFilter.minPriceTextWatcher)
                    // A min thumb at the start clears the field, meaning no lower limit.
                    if (progress == slider.valueFrom) {
                        setText(null)
                    } else {
                        setText(priceFilter.priceFormatter.format(newMinPrice))
                        setSelection(length())
                    }
                    addTextChangedListener(priceFilter.minPriceTextWatcher)
                }

                val minPriceFromText = priceFilter.getNumberInTextField(priceFilter.priceEtMin)
                val maxPriceFromText = priceFilter.getNumberInTextField(priceFilter.priceEtMax)
                // An empty max reads as -1, which any min exceeds, so the inner check keeps an
                // empty max field untouched.
                if (minPriceFromText > maxPriceFromText) {
                    if (priceFilter.getNumberInTextField(priceFilter.priceEtMax) != -1L) {
                        priceFilter.priceEtMax.apply {
                            removeTextChangedListener(priceFilter.maxPriceTextWatcher)
                            setText(priceFilter.priceFormatter.format(priceFilter.userSliderMax))
                            setSelection(length())
                            addTextChangedListener(priceFilter.maxPriceTextWatcher)
                        }
                    }
                }
            }

            if (maxChanged) {
                priceFilter.priceEtMax.apply {
                    removeTextChangedListener(priceFilter.maxPriceTextWatcher)
                    // A max thumb at the end clears the field only while the ceiling is
                    // unstretched. Once the ceiling has been raised, the number stays visible.
                    if (progress == slider.valueTo && priceFilter.userSliderMax == priceFilter.sliderMax) {
                        setText(null)
                    } else {
                        setText(priceFilter.priceFormatter.format(newMaxPrice))
                        setSelection(length())
                    }
                    addTextChangedListener(priceFilter.maxPriceTextWatcher)
                }
            }

            // An empty field is reported as 0; a present max is reported as
            // newMaxPrice.coerceAtLeast(newMinPrice).
            priceFilter.onSliderChanged?.invoke(
                if (priceFilter.getNumberInTextField(priceFilter.priceEtMin) == -1L) {
                    0L
                } else {
                    newMinPrice
                },
                if (priceFilter.getNumberInTextField(priceFilter.priceEtMax) == -1L) {
                    0
                } else
                    newMaxPrice.coerceAtLeast(newMinPrice)
            )

            priceFilter.updatePriceTooltip(progress)

            // With both thumbs at the ends and both fields empty, the range is reapplied as 0 to
            // max(sliderMax, userSliderMax).
            if (slider.values[0] == slider.valueFrom && slider.values[1] == slider.valueTo) {
                if (priceFilter.priceEtMin.text.isEmpty() && priceFilter.priceEtMax.text.isEmpty()) {
                    priceFilter.updatePriceSelection(
                        0.0F,
                        maxOf(priceFilter.sliderMax, priceFilter.userSliderMax),
                    )
                }
            }

            // The error is only ever hidden here, never shown. Whether it stays is rechecked
            // against the field text after the rewrites above.
            if (priceFilter.tvMaxError?.visibility == View.VISIBLE) {
                priceFilter.tvMaxError?.visibility =
                    if (priceFilter.getNumberInTextField(priceFilter.priceEtMin) > priceFilter.getNumberInTextField(
                            priceFilter.priceEtMax
                        ) && priceFilter.getNumberInTextField(priceFilter.priceEtMax) != -1L
                    ) View.VISIBLE else View.GONE
                priceFilter.tvMaxHint?.visibility =
                    if (priceFilter.tvMaxError?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }
}
