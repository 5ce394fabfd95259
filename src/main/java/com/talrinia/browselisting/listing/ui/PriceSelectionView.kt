/*
 * Runs a price-range picker made of min and max text fields, formatted labels, an error text and a
 * range seekbar, all kept in step with a MutableLiveData of PropertySearchQueryModel. Typing in a
 * field reformats the text, writes priceMin or priceMax into the model, updates the label through
 * CurrencyRepository and checks min against max before moving the seekbar and notifying the
 * interaction listener. Dragging the seekbar writes mapped text back into the fields, which runs
 * the same text watchers; releasing it re-posts the model and reports the final values. The flags
 * isSeekbarActive and isChangeTextValue stop these two directions from feeding back into each
 * other. priceSliderRangeEnums must be set through setPriceSliderRangeEnum or setPriceRange before
 * seekbar positions can be turned into text.
 */
package com.talrinia.browselisting.listing.ui

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.talrinia.browselisting.R
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener
import com.talrinia.common.enums.PriceSliderRangeProvider
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.model.api6.CurrencyInfo
import com.talrinia.common.repositories.CurrencyRepository
import com.talrinia.common.ui.CustomRangerSeekbar
import com.talrinia.common.util.StringUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics

open class PriceSelectionView : RelativeLayout {
    /**
     * Its map turns a seekbar position into display text, minRange and maxRange are the two ends,
     * and closeValueInMap turns field text back into a position; while it is null, seekbar-to-text
     * writes produce empty fields.
     */
    var priceSliderRangeEnums: PriceSliderRangeProvider.PriceRange? = null
     var maxEt: EditText? = null
     var minEt: EditText? = null
    var maxTv: TextView? = null
    var minTv: TextView? = null
    /**
     * Shown only when a nonzero max is below the min, and hidden again on the next valid edit.
     */
    var errotTv: TextView? = null
    var customRangerSeekbar: CustomRangerSeekbar? = null
    private var interactionListener: PriceUnitSelectionView.OnPriceUnitInteractionListener? = null
    /**
     * True from the first drag callback until the seekbar reports release; while true,
     * setSeekerOnTextChange neither re-sets the LiveData nor notifies the listener.
     */
    private var isSeekbarActive = false
    /**
     * Set to false just before thumbs are moved in code, so the next onSeekerValuesChangingByUser
     * call skips writing into the fields; that call then restores it to true.
     */
    var isChangeTextValue = true
    private var scrollToViewListener: ScrollToViewListener? = null
    /**
     * Passed to the scroll listener whenever either field gains focus.
     */
    private var parentLayout: View? = null

    /**
     * Both constructors only inflate and look up the child views; ranges and listeners are set by
     * later calls.
     */
    constructor(context: Context) : super(context) {
        initUI()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        initUI()
    }

    /**
     * Placeholder text that setTextValue and the text watchers treat as no maximum.
     */
    private fun getDefaultMaxValue(context: Context): String {
        return context.getString(R.string.STR_MAX_PRICE)
    }

    private fun getDefaultMinValue(context: Context): String {
        return context.getString(R.string.STR_MIN_PRICE)
    }

    /**
     * Leaves the current range untouched when no form is given.
     */
    private fun getPriceRangeUnit(cachedSearchForm: PropertySearchQueryModel?, currencyInfo: CurrencyInfo?) {
        if (cachedSearchForm != null) {
            priceSliderRangeEnums = getPriceSliderRangeProviderInstance().getPriceSliderRange(
                context,
                cachedSearchForm,
                currencyInfo
            )
        }
    }

    /**
     * Open, so a subclass can supply a different provider; both range lookups in this class go
     * through it.
     */
    open fun getPriceSliderRangeProviderInstance(): PriceSliderRangeProvider {
        return  PriceSliderRangeProvider()
    }

    /**
     * Inflates with attachToRoot true so the children live inside this layout; a missing id leaves
     * its field null, which the rest of the class null-checks.
     */
    private fun initUI() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.price_unit_selection_view,
            this,
            true
        )

        minEt = findViewById(R.id.min_et)
        maxEt = findViewById(R.id.max_et)
        minTv = findViewById(R.id.min_tv)
        maxTv = findViewById(R.id.max_tv)
        errotTv = findViewById(R.id.tv_max_error)
        parentLayout = findViewById(R.id.layout_rl)
        customRangerSeekbar = findViewById(R.id.range_seekbar)
    }

    /**
     * Must be called after the view is inflated, since it attaches to minEt; without a LiveData or
     * a model value every edit is ignored.
     */
    fun addMinEditTextChangeListener(
        cachedSearchForm: MutableLiveData<PropertySearchQueryModel>?,
        currencyInfo: CurrencyInfo,
        currencyUtils: CurrencyRepository
    ) {
        minEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(editable: CharSequence, start: Int, before: Int, count: Int) {
                //Empty Implementation
            }

            override fun onTextChanged(editable: CharSequence, start: Int, before: Int, count: Int) {
                //Empty Implementation
            }

            // Reformats the field, stores the minimum, refreshes the label, then validates against
            // the maximum before syncing the seekbar.
            override fun afterTextChanged(editable: Editable) {
                if (null == cachedSearchForm) {
                    return
                }
                val searchQueryModel = cachedSearchForm.getValue() as PropertySearchQueryModel? ?: return
                // Delimiters are stripped here and re-added by setTextValue, so the field always
                // shows a single consistent format.
                val minRents =
                    StringUtils.getUnDelimeterString(
                        editable.toString()
                    )
                // The watcher is detached around setText so its own rewrite does not re-enter
                // afterTextChanged; the cursor is then put at the end of the reformatted text.
                minEt?.removeTextChangedListener(this)
                val convertedMinRents: String = setTextValue(
                    minRents,
                    context
                )
                minEt?.setText(convertedMinRents)
                minEt?.setHint("0")
                minEt?.addTextChangedListener(this)
                minEt?.setSelection(convertedMinRents.length)
                // Stays empty when the stored minimum is zero, so the label is cleared.
                var priceMinValue: String? = ""
                // Empty text, the min-price placeholder and "Any" all store "0", meaning no
                // minimum; other text is handed to the model as is.
                if (editable.toString() != "" && editable.toString() != context.getString(R.string.STR_MIN_PRICE) && editable.toString() != "Any") {
                    (cachedSearchForm.getValue() as PropertySearchQueryModel?)?.setPriceMin(editable.toString())
                } else {
                    (cachedSearchForm.getValue() as PropertySearchQueryModel?)?.setPriceMin(
                        "0"
                    )
                }

                if(minTv!=null) {
                    // A zero minimum is shown as an empty label
                    if ((cachedSearchForm.getValue() as PropertySearchQueryModel?)?.priceMin != 0L) {
                        val price = (cachedSearchForm.getValue() as PropertySearchQueryModel?)?.priceMin?.toDouble()
                        priceMinValue = getFormattedPrice(price, currencyInfo, currencyUtils)?.trim { it <= ' ' }
                    }
                    minTv?.setText(priceMinValue)
                }
                // A maximum of 0 means no upper bound, so there is no conflict to check.
                // Otherwise, with min 5000 and max 3000, the error shows and the seekbar and
                // listener are left unchanged.
                if ((cachedSearchForm.getValue() as PropertySearchQueryModel?)?.priceMax == 0L) {
                    maxEt?.setError(null)
                    errotTv?.setVisibility(GONE)
                    setSeekerOnTextChange(editable.toString(), "min", cachedSearchForm)
                } else {
                    if (searchQueryModel.priceMin <= searchQueryModel.priceMax) {
                        maxEt?.setError(null)
                        errotTv?.setVisibility(GONE)
                        setSeekerOnTextChange(editable.toString(), "min", cachedSearchForm)
                    } else {
                        // The error is attached to the max field in both watchers.
                        maxEt?.setError("Please enter min value")
                        errotTv?.setVisibility(VISIBLE)
                    }
                }
            }
        })
    }

    /**
     * Mirrors the min watcher, except that the hint is the max-price string, the label is always
     * rewritten (0 formats to ""), and any exception is sent to Crashlytics instead of being
     * thrown.
     */
    fun addMaxEditTextChangeListener(
        cachedSearchForm: MutableLiveData<PropertySearchQueryModel>?,
        currencyInfo: CurrencyInfo,
        currencyUtils: CurrencyRepository
    ) {
        maxEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(editable: CharSequence, start: Int, before: Int, count: Int) {
                //Empty Implementation
            }

            override fun onTextChanged(editable: CharSequence, start: Int, before: Int, count: Int) {
                //Empty Implementation
            }

            override fun afterTextChanged(editable: Editable) {
                try {
                    if (cachedSearchForm == null) {
                        return
                    }
                    val searchQueryModel = cachedSearchForm.getValue() as PropertySearchQueryModel? ?: return
                    val maxRents =
                        StringUtils.getUnDelimeterString(
                            editable.toString()
                        )
                    maxEt?.removeTextChangedListener(this)
                    val convertedMaxRents: String = setTextValue(
                        maxRents,
                        context
                    )
                    maxEt?.setText(convertedMaxRents)
                    maxEt?.setHint(context.getString(R.string.STR_MAX_PRICE))
                    maxEt?.setSelection(convertedMaxRents.length)

                    maxEt?.addTextChangedListener(this)

                    // As for the minimum, placeholder text and "Any" store "0", here meaning no
                    // upper limit.
                    if ((editable.toString() != "") && (editable.toString() != context.getString(R.string.STR_MAX_PRICE)) && editable.toString() != "Any") {
                        cachedSearchForm.getValue()?.setPriceMax(editable.toString())
                    } else {
                        cachedSearchForm.getValue()?.setPriceMax("0")
                    }
                    if (maxTv!=null) {
                        val price =
                            (cachedSearchForm.getValue() as PropertySearchQueryModel?)?.priceMax?.toDouble()
                        maxTv?.setText(getFormattedPrice(price, currencyInfo, currencyUtils))
                    }

                    if ((cachedSearchForm.getValue() as PropertySearchQueryModel?)?.priceMax == 0L) {
                        maxEt?.setError(null)
                        errotTv?.setVisibility(GONE)
                        setSeekerOnTextChange(editable.toString(), "max", cachedSearchForm)
                    } else {
                        if (searchQueryModel.priceMin <= searchQueryModel.priceMax) {
                            maxEt?.setError(null)
                            errotTv?.setVisibility(GONE)
                            setSeekerOnTextChange(editable.toString(), "max", cachedSearchForm)
                        } else {
                            maxEt?.setError("Please enter max value")
                            errotTv?.setVisibility(VISIBLE)
                        }
                    }
                } catch (nfe: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(nfe)
                }
            }
        })
    }

    /**
     * Only the Int callback acts; the Float variant is ignored. Does nothing if the seekbar view
     * is missing.
     */
    fun setCustomRangeSeekbarListenerRealTime(propertySearchQueryModel: MutableLiveData<PropertySearchQueryModel>?) {
        if (customRangerSeekbar != null) {
            customRangerSeekbar!!.setListenerRealTime(object : CustomRangerSeekbar.OnRangeSeekBarRealTimeListener {
                override fun onValuesChanging(
                    minValue: Float,
                    maxValue: Float,
                    changedValue: CustomRangerSeekbar.ValueType
                ) {
                    //Not Used
                }

                override fun onValuesChanging(
                    minValue: Int,
                    maxValue: Int,
                    changedValue: CustomRangerSeekbar.ValueType
                ) {
                    onSeekerValuesChangingByUser(
                        minValue,
                        maxValue,
                        changedValue,
                        propertySearchQueryModel
                    )
                }
            })
        }
    }

    /**
     * Only an exact 0.0 gives an empty string. Any other value, null included, goes to the
     * repository, and its text is trimmed of whitespace and control characters.
     */
    fun getFormattedPrice(price: Double?, currencyInfo: CurrencyInfo?, currencyUtils: CurrencyRepository): String?{
        var pstn:String? = null
        pstn = if (price == 0.0) {
            ""
        } else {
            (currencyUtils.convertPriceDigitToNameForSlider(
                price,
                currencyInfo
            ))?.toString()?.trim { it <= ' ' }
        }
        return pstn
    }
    /**
     * At an end position the field gets the map entry stored under the empty-string key; otherwise
     * it gets the entry for the position itself. Setting the text fires the field's watcher, which
     * updates the model.
     */
    fun onSeekerValuesChangingByUser(minValue: Int, maxValue: Int, changedValue: CustomRangerSeekbar.ValueType, propertySearchQueryModel: MutableLiveData<PropertySearchQueryModel>?) {
        // Set before the null check, so a drag counts as active even without a model.
        isSeekbarActive = true
        if (propertySearchQueryModel == null) return
        if (isChangeTextValue) {
            if (changedValue == CustomRangerSeekbar.ValueType.MIN) {
                minEt?.setText(
                    priceSliderRangeEnums?.map?.get(if (((priceSliderRangeEnums != null && minValue == priceSliderRangeEnums!!.minRange))) "" else minValue)
                )
            }
            if (changedValue == CustomRangerSeekbar.ValueType.MAX) {
                maxEt?.setText(
                    priceSliderRangeEnums?.map?.get(if (((priceSliderRangeEnums != null && maxValue == priceSliderRangeEnums!!.maxRange))) "" else maxValue)
                )
            }
        }
        isChangeTextValue = true
    }

    /**
     * Starts from the full range and replaces each end with the position closest to its field
     * text; an empty field keeps its end. If no range is set, both stay null and the thumbs do not
     * move.
     */
    private fun setEditTextValuesOnSeeker() {
        var priceMin: Int? = null
        var priceMax: Int? = null
        if (priceSliderRangeEnums != null) priceMin = priceSliderRangeEnums!!.minRange
        if (priceSliderRangeEnums != null) priceMax = priceSliderRangeEnums!!.maxRange
        if (minEt?.getText().toString() != "") priceMin = priceSliderRangeEnums
            ?.closeValueInMap(minEt?.getText().toString())
        if (maxEt?.getText().toString() != "") priceMax = priceSliderRangeEnums
            ?.closeValueInMap(maxEt?.getText().toString())

        // Stops the resulting thumb move from writing back into the fields.
        isChangeTextValue = false
        if (priceMin != null && priceMax != null) customRangerSeekbar?.setCurrentValues(priceMin,priceMax)
    }

    /**
     * Fires once on release: it clears the drag flag, re-emits the current model asynchronously
     * through postValue, and reports the mapped text for both final positions with false, whereas
     * typing and focus paths pass true.
     */
    fun setCustomRangeSeekbarListenerPost(propertySearchQueryModel: MutableLiveData<PropertySearchQueryModel>?) {
        if (customRangerSeekbar != null) {
            customRangerSeekbar!!.setListenerPost(object : CustomRangerSeekbar.OnRangeSeekBarPostListener {
                override fun onValuesChanged(
                    minValue: Float,
                    maxValue: Float,
                    changedValue: CustomRangerSeekbar.ValueType
                ) {
                    //Not Used
                }

                override fun onValuesChanged(
                    minValue: Int,
                    maxValue: Int,
                    changedValue: CustomRangerSeekbar.ValueType
                ) {
                    isSeekbarActive = false
                    if (propertySearchQueryModel != null && propertySearchQueryModel.getValue() != null) {

                        propertySearchQueryModel.postValue(propertySearchQueryModel.getValue())
                        if(interactionListener!=null) interactionListener!!.onPriceSeekbarValueChanged(
                            priceSliderRangeEnums?.map?.get(
                                minValue
                            ), priceSliderRangeEnums?.map?.get(
                                maxValue
                            ), false)
                    }
                }
            })
        }
    }

    /**
     * On focus loss, pushes the field's text to the seekbar and notifies the listener. The min
     * field re-emits with postValue (later), the max field with setValue (at once). On focus gain,
     * asks the scroll listener to bring parentLayout into view.
     */
    fun setFocusChangedListenerOnMinMaxEditText(cachedSearchForm: MutableLiveData<PropertySearchQueryModel>?) {
        minEt?.setOnFocusChangeListener { view, b ->
            if (!b) {
                setSeekerOnTextChange(minEt?.getText().toString(), "min", cachedSearchForm)
                cachedSearchForm?.postValue(cachedSearchForm.getValue())
                if(interactionListener!=null) interactionListener!!.onPriceSeekbarValueChanged(minEt?.getText().toString(), null, true)
            } else {
                if (scrollToViewListener != null) scrollToViewListener!!.ScrollToView(parentLayout)
            }
        }
        maxEt?.setOnFocusChangeListener { view, b ->
            if (!b) {
                setSeekerOnTextChange(maxEt?.getText().toString(), "max", cachedSearchForm)
                cachedSearchForm?.setValue(cachedSearchForm.getValue())
                if(interactionListener!=null) interactionListener!!.onPriceSeekbarValueChanged(null, maxEt?.getText().toString(), true)
            } else {
                if (scrollToViewListener != null) scrollToViewListener!!.ScrollToView(parentLayout)
            }
        }
    }

    fun setScrollToViewListener(scrollToViewListener: ScrollToViewListener) {
        this.scrollToViewListener = scrollToViewListener
    }

    /**
     * Always moves the thumbs to match the fields. Only when no drag is in progress does it re-set
     * the same model so observers run again, and pass the value in the min slot for "min" or the
     * max slot for any other thumb name.
     */
    fun setSeekerOnTextChange(
        value: String?,
        sliderThumb: String,
        cachedSearchForm: MutableLiveData<PropertySearchQueryModel>?
    ) {
        setEditTextValuesOnSeeker()

        if (!isSeekbarActive) {
            cachedSearchForm?.setValue(cachedSearchForm.getValue())
            if (interactionListener !== null) {
                if (sliderThumb == "min") {
                    interactionListener?.onPriceSeekbarValueChanged(value, null, true)
                } else {
                    interactionListener?.onPriceSeekbarValueChanged(null, value, true)
                }
            }
        }
    }

    fun setInteractionListener(interactionListener: PriceUnitSelectionView.OnPriceUnitInteractionListener) {
        this.interactionListener = interactionListener
    }

    /**
     * Empty input is returned unchanged. Placeholders and "Any" (case-insensitive) become "" so
     * the hint shows; anything else gets delimiters added.
     */
    fun setTextValue(value: String, context: Context): String {
        if (TextUtils.isEmpty(value)) return value
        return if (value.equals(getDefaultMinValue(context), true) || value.equals(getDefaultMaxValue(context), true) || value.equals("Any", true)) "" else StringUtils.getDelimeterString(value)
    }

    /**
     * Moves the thumbs to the full range and then clears both fields; if the text watchers are
     * attached, clearing stores 0 for both prices.
     */
    fun resetPriceValues() {
        if (priceSliderRangeEnums != null) customRangerSeekbar?.setCurrentValues(
            priceSliderRangeEnums!!.minRange,
            priceSliderRangeEnums!!.maxRange
        )
        if (minEt != null) minEt?.setText("")
        if (maxEt != null) maxEt?.setText("")
    }


    /**
     * Rebuilds the range from the model, configures the seekbar scale and fills the fields.
     * Example: priceMin 0 and priceMax 2000 give an empty min field and "2000" in the max field,
     * with thumbs at minRange and the position closest to 2000. With no model, the thumbs return
     * to the ends of the previous range.
     */
    fun setPriceRange(cachedSearchForm: MutableLiveData<PropertySearchQueryModel>?, currencyUtils: CurrencyRepository, currencyInfo: CurrencyInfo) {
        var cachedPriceMin: Int? = null
        var cachedPriceMax: Int? = null
        if (priceSliderRangeEnums != null) cachedPriceMin = priceSliderRangeEnums!!.minRange
        if (priceSliderRangeEnums != null) cachedPriceMax = priceSliderRangeEnums!!.maxRange
        if (cachedSearchForm != null) {
            if (cachedSearchForm.getValue() != null) {
                // The range is recomputed first, so the positions below are taken from the new
                // currency and form.
                getPriceRangeUnit(cachedSearchForm.getValue(), currencyInfo)

                if (priceSliderRangeEnums != null) customRangerSeekbar?.setPriceRangeValues(
                    priceSliderRangeEnums,
                    currencyUtils
                )
                if ((cachedSearchForm.getValue()?.priceMin == 0L)) {
                    cachedPriceMin = priceSliderRangeEnums?.minRange
                    // Setting field text runs any attached text watcher, which writes the value
                    // back into the model.
                    if (minEt != null) minEt?.setText("")
                } else {
                    cachedPriceMin = priceSliderRangeEnums
                        ?.closeValueInMap(cachedSearchForm.getValue()?.priceMin.toString())
                    if (minEt != null) minEt?.setText("" + cachedSearchForm.getValue()?.priceMin)
                }
                if ((cachedSearchForm.getValue()?.priceMax == 0L)) {
                    cachedPriceMax = priceSliderRangeEnums?.maxRange
                    if (maxEt != null) maxEt?.setText("")
                } else {
                    cachedPriceMax = priceSliderRangeEnums
                        ?.closeValueInMap(cachedSearchForm.getValue()?.priceMax.toString())
                    if (maxEt != null) maxEt?.setText("" + cachedSearchForm.getValue()?.priceMax.toString())
                }
            }
        }

        // Keeps this programmatic thumb move from overwriting the field text just set.
        isChangeTextValue = false
        if (cachedPriceMin != null && cachedPriceMax != null) customRangerSeekbar?.setCurrentValues(cachedPriceMin,cachedPriceMax)
    }

    /**
     * Unlike getPriceRangeUnit, it always replaces the range, even for a null form, and it neither
     * reconfigures nor moves the seekbar.
     */
    fun setPriceSliderRangeEnum(cachedSearchForm: PropertySearchQueryModel?, currencyInfo: CurrencyInfo) {
        priceSliderRangeEnums =
            getPriceSliderRangeProviderInstance().getPriceSliderRange(
                context,
                cachedSearchForm,
                currencyInfo
            )
    }
}
