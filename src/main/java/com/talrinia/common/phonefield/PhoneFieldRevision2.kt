/*
 * A phone number input built on LinearLayout that pairs an edit field with a country flag selector
 * and uses libphonenumber to parse, format and validate what is typed against the selected
 * country. Construction inflates the subclass's layout and binds the child views. It then wires
 * the country dialog, focus, editor-action and text-watcher handlers, picks the default country
 * and applies any pending text. Each edit passes through the text watcher, which rewrites a
 * leading "00" to "+", switches the country when the parsed calling code differs, and re-runs
 * validation to toggle per-design error styling and an optional bound error TextView. The selected
 * country, mCountry, is the shared state: it gives the region hint for parsing, the flag image and
 * the example-number hint. Callers read the result through `text`, which is E.164 when parsing
 * succeeds and the raw input otherwise.
 */
package com.talrinia.common.phonefield

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.talrinia.common.interfaces.OnCountryChangeListener
import com.talrinia.common.ui.dialog.DialogBottomsheetCountrySelection
import com.talrinia.common.util.Configuration
import com.talrinia.common.util.Logger
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

import app.res.BooleanIds
import app.res.ColorRes
import app.res.DimenRes
import app.res.DrawableRes
import app.res.IdRes
import app.res.ResourceIds

/**
 * The init block reads layoutResId and calls updateLayoutAttributes, so subclass overrides of both
 * run before any initializer in the subclass body.
 */
abstract class PhoneFieldRevision2 @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DialogBottomsheetCountrySelection.OnItemSelectedListener {

    /*CONTROLS*/
    private val view: View
    /**
     * The single PhoneNumberUtil instance is used for every parse, format, validity check and
     * example number in this view.
     */
    private val mPhoneUtil = PhoneNumberUtil.getInstance()
    /**
     * Nullable because the inflated layout may lack IdRes.layout_main; every styling and padding
     * method checks it before use.
     */
    protected val mainLayout: LinearLayout?
    protected val mEditText: AppCompatEditText
    private val icFlag: ImageView
    /**
     * Nullable; it is only made visible by the outlined-with-code design type.
     */
    private val tvCountryCode: TextView?
    private val viewSeparator: View
    protected val selectionLayout: LinearLayout
    /**
     * Holds the last value assigned through `text`. prepareView passes it to setPhoneNumber, but
     * during construction that call sees the initial null.
     */
    private var textToSet: String? = null
    /**
     * Built once in initializeDialogView and reused for every tap on the selection layout.
     */
    private var dialog: DialogBottomsheetCountrySelection? = null
    private var onCountryChangedListener: OnCountryChangeListener? = null
    /**
     * The selection click handler opens the dialog only when this is exactly true, so both false
     * and null block it.
     */
    private var countryChangeAllowed: Boolean? = true

    /*DATA*/
    private var mCountry: Country? = null

    /*HANDLERS*/
    private var etTextColor = ColorRes.colorText
    /**
     * Like etTextColor above, this is a color resource ID rather than a color; the setters replace
     * it and later focus styling reapplies etTextColor.
     */
    private var etTextColorHint = ColorRes.colorHint
    /**
     * Set only by setDesignType, and only when mainLayout exists; the error and clear-error
     * styling methods do nothing while this is null.
     */
    private var viewDesignType: String? = null
    /**
     * Shown or hidden by isValid(Boolean) when a TextView has been bound through
     * bindErrorTextDisplay.
     */
    private var errorTextView: TextView? = null
    abstract val layoutResId: Int
    private var onKeyboardInputListener: KeyboardInputListener? = null
    private var onViewPreparedListener: OnViewPreparedListener? = null
    private var watcherListener: CustomWatcherListener? = null
    private var listener: CustomFocusChangeListener? = null
    private var btnVerifyPhone: ImageButton? = null
    /**
     * Incremented on every afterTextChanged. The watcher listener is notified only from the second
     * change onward, so the first change is never reported.
     */
    private var count = 0
    private var isError = false

    /**
     * Passed to isValid from the text watcher, the focus handler, Done handling and country
     * selection; when true, an empty field gets error styling.
     */
    var showErrorOnEmpty : Boolean = true

    /**
     * With COMPLEX_UNIT_PX, applyDimension returns the value as pixels unchanged, so 12f stays
     * 12f.
     */
    private fun getConvertedPixel(value: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, value, resources.displayMetrics)
    }

    // Keeps the first digit (after a leading zero, or together with a leading bracket) and masks the remaining digits with "x"
    private fun getExampleNumberWithSampleDigits(currentText: String?): String? {
        // Null input and strings of one character or less are returned as given.
        if (currentText != null && currentText.length > 0 && currentText.length > 1) {
            var startFirstNumbers = currentText.substring(0, 1)
            var endExtraNumbers: String? = currentText.substring(1)

            // For "0412 345" the leading zero is dropped, "4" is kept and "12 345" goes through
            // the replacement.
            if (currentText.startsWith(PHONENUMBER_START_DIGIT)) {
                startFirstNumbers = currentText.substring(1).substring(0, 1)
                endExtraNumbers = currentText.substring(1).substring(1)
            } else if (currentText.startsWith(PHONENUMBER_START_CHARACTER)) {
                startFirstNumbers = currentText.substring(0, 2)
                endExtraNumbers = currentText.substring(2)
            }
            if (endExtraNumbers != null) {
                endExtraNumbers = endExtraNumbers.replace(Configuration.PATTERN_ONLY_DIGITS.toRegex(), "x")
            }
            return startFirstNumbers + endExtraNumbers
        }

        return currentText
    }

    /**
     * Parsing does not check validity, so a number that isValid rejects can still come back in
     * E.164 form, such as "+61412345678".
     */
    private val phoneNumber: String?
        get() {
            return try {
                val number = parsePhoneNumber(rawInput)
                if (mPhoneUtil != null)
                    mPhoneUtil?.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
                else
                    null

            } catch (e: NumberParseException) {
                rawInput
            }
        }

    /**
     * This is the text as displayed, so it includes national formatting such as spaces or
     * brackets.
     */
    private val rawInput: String
        get() = mEditText.text.toString()

    private val regionCode: String
        get() {
            // The region is derived from the selected country's code. Without a country,
            // Configuration.DEFAULT_REGION_CODE is used.
            return mCountry?.getCode()?.uppercase() ?: Configuration.DEFAULT_REGION_CODE
        }

    /**
     * The setter formats and shows the value right away and also keeps it in textToSet.
     */
    open var text: String?
        get() = this.phoneNumber
        set(text) {
            setPhoneNumber(text)
            textToSet = text
        }

    open val editText: EditText
        get() = mEditText

    open val designType: String?
        get() = viewDesignType

    /**
     * Inflation must come first because every findViewById below searches the inflated tree.
     */
    init {
        view = View.inflate(getContext(), layoutResId, this)
        updateLayoutAttributes()
        mainLayout = view.findViewById(IdRes.layout_main)
        mEditText = view.findViewById(IdRes.et_phone)
        mEditText.setTextColor(resources.getColor(etTextColor))
        mEditText.setHintTextColor(resources.getColor(etTextColorHint))
        icFlag = view.findViewById(IdRes.img_flag)
        tvCountryCode = view.findViewById(IdRes.tv_country_code)
        selectionLayout = view.findViewById(IdRes.layout_selection)
        viewSeparator = view.findViewById(IdRes.view_separator)
        btnVerifyPhone = view.findViewById(IdRes.btn_verify_phone)
        clearErrorStateFromEditText()
        prepareView()
        // The text alignment follows the isRtl boolean resource rather than the view's layout
        // direction.
        if (resources.getBoolean(BooleanIds.isRtl)) {
            mEditText.gravity = Gravity.RIGHT
        } else {
            mEditText.gravity = Gravity.LEFT
        }
    }

    /**
     * Called before the country dialog opens so the soft keyboard does not cover it.
     */
    private fun hideKeyboard() {
        val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    private fun initTextWatcher() {
        mEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Each change is normalised, used to update the country, validated, and then reported
            // to the focus listener.
            override fun afterTextChanged(s: Editable) {
                count++
                var text = s.toString()
                // "0044 20" becomes "+44 20". The watcher is detached during setText so it does
                // not run on its own rewrite, and the cursor is moved to the end; the rest of this
                // pass uses the rewritten text.
                if (text.startsWith("00")) {
                    text = text.replaceFirst("00".toRegex(), "+")
                    mEditText.removeTextChangedListener(this)
                    mEditText.setText(text)
                    mEditText.addTextChangedListener(this)
                    mEditText.setSelection(text.length)
                }
                // Parsing uses the current country as its region hint. selectCountry updates only
                // the flag, so the example hint stays that of the previous country.
                try {
                    val number = parsePhoneNumber(text)
                    if (mCountry == null || mCountry!!.dialCode != number.getCountryCode()) {
                        selectCountry(number.getCountryCode())
                    }

                } catch (e: NumberParseException) {
                    // incomplete input, the selected country stays
                }

                // The count check suppresses the first change, as noted on the count field.
                if (watcherListener != null && count >= 2) {
                    watcherListener?.onTextChanged()
                }
                isValid(showErrorOnEmpty)

                // On every text change the focus listener is told that the field has focus,
                // whatever its real focus state.
                if (listener != null) {
                    listener?.onFocusChanged(true, mEditText)
                }
            }
        })
    }

    /**
     * The dialog callback stores the selection even when it is null. Only a non-null pick
     * refreshes the hint, the flag and validation and notifies the country listener with `text`
     * parsed under the new region.
     */
    private fun initializeDialogView() {
        dialog = DialogBottomsheetCountrySelection(context, Countries.COUNTRIES) {
            mCountry = it
            it?.let {
                setExampleNumberHintForSelectedCountry()
                updateCountryFlag(mCountry)
                if (onCountryChangedListener != null) {
                    onCountryChangedListener?.onCountryChanged(text, mCountry)
                }
                isValid(showErrorOnEmpty)
            }

        }
    }

    /**
     * Runs from init right after inflation and before the child views are assigned to their
     * fields.
     */
    protected abstract fun updateLayoutAttributes()

    /**
     * Unlike the regionCode property, this passes no DEFAULT_REGION_CODE fallback when no country
     * is selected. A NumberParseException from parseAndKeepRawInput goes to the caller.
     */
    private fun parsePhoneNumber(s: String?): Phonenumber.PhoneNumber {
        val regionCode = if (mCountry != null) {
            mCountry!!.getCode()?.uppercase()
        } else {
            ""
        }
        return mPhoneUtil.parseAndKeepRawInput(s, regionCode)
    }

    /**
     * The dialog is built before the click listener needs it. The watcher is attached before the
     * default country and the initial text are applied, so setting the text already runs through
     * it.
     */
    private fun prepareView() {
        initializeDialogView()

        // A tap while the dialog is already showing is ignored, so the dialog is not shown twice
        // and onCountryCodeTap is not repeated.
        selectionLayout.setOnClickListener {
            if (countryChangeAllowed == true) {

                hideKeyboard()
                if (dialog != null) {
                    if (dialog != null && dialog!!.isShowing) {
                        return@setOnClickListener
                    }
                    dialog?.show()
                    onCountryChangedListener?.onCountryCodeTap()
                }
            }
        }

        // Validation with showErrorOnEmpty updates the error styling first. Focused or unfocused
        // styling is then applied only for a valid number, so an invalid field keeps its error
        // look.
        mEditText.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            isValid(showErrorOnEmpty)
            if (hasFocus) {
                if (this.isValid() == true) {
                    setFocusedStateToEditText()
                }
            } else {
                if (this.isValid() == true) {
                    setUnFocusedStateToEditText()
                }
            }
            listener?.onFocusChanged(hasFocus, mEditText)

        }

        // Either an Enter key-down or the IME Done action validates, notifies the keyboard
        // listener and clears focus from both the edit field and this view. Returning true
        // consumes the action.
        mEditText.setOnEditorActionListener { v, actionId, event ->
            if (((event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
                            || actionId == EditorInfo.IME_ACTION_DONE)
            ) {
                isValid(showErrorOnEmpty)
                onKeyboardInputListener?.onDoneButtonPressed()
                mEditText.clearFocus()
                this@PhoneFieldRevision2.clearFocus()
                return@setOnEditorActionListener true
            }
            false
        }
        // The colors are applied again through ContextCompat, from the same resource IDs as in
        // init.
        mEditText.setTextColor(ContextCompat.getColor(context, etTextColor))
        mEditText.setHintTextColor(ContextCompat.getColor(context, etTextColorHint))

        initTextWatcher()

        setDefaultCountry()

        setPhoneNumber(textToSet)
        onViewPreparedListener?.onViewPrepared()
    }

    /**
     * The first entry in Countries.COUNTRIES with a matching dial code wins, so for a code shared
     * by several countries (such as 1) the earlier list entry is chosen. With no match, mCountry
     * and the flag stay as they were.
     */
    private fun selectCountry(i: Int) {
        for (country in Countries.COUNTRIES) {
            if (country.dialCode == i) {
                mCountry = country
                updateCountryFlag(mCountry)
                break
            }
        }
    }

    /**
     * Matches the country code ignoring case. Unlike selectCountry, a match also refreshes the
     * example-number hint; with no match nothing changes.
     */
    private fun setCountryAgainstCountryCode(countryCode: String?) {
        for (country in Countries.COUNTRIES) {
            if (country.getCode().equals(countryCode, ignoreCase = true)) {
                mCountry = country
                updateCountryFlag(mCountry)
                setExampleNumberHintForSelectedCountry()
                break
            }
        }
    }

    private fun setDefaultCountry() {
        setCountryAgainstCountryCode(Configuration.DEFAULT_REGION_CODE)
    }

    /**
     * The region comes from the dial code through getRegionCodeForCountryCode, so for a shared
     * calling code the hint may be the example of another region with that code. Any exception is
     * logged and the previous hint stays.
     */
    private fun setExampleNumberHintForSelectedCountry() {
        try {
            val exampleNumber = mPhoneUtil.getExampleNumberForType(
                    if (mCountry != null && mPhoneUtil != null) mPhoneUtil?.getRegionCodeForCountryCode(
                            mCountry?.dialCode!!
                    ) else null, PhoneNumberUtil.PhoneNumberType.MOBILE
            )
            val text =
                    mPhoneUtil.format(exampleNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
            mEditText.hint = getExampleNumberWithSampleDigits(text)
        } catch (e: Exception) {
            Logger.logCrashlyticsException(e)
        }

    }

    /**
     * Uses the focused separator color and focused outline; the outline is applied even for
     * non-outlined designs whenever mainLayout exists.
     */
    private fun setFocusedStateToEditText() {
        viewSeparator.setBackgroundColor(resources.getColor(ColorRes.colorFocused))
        mEditText.setTextColor(resources.getColor(etTextColor))
        if (mainLayout != null) {
            mainLayout.setBackgroundResource(DrawableRes.bgOutlinedFocused)
        }
    }

    /**
     * Parses with the selected country as the region hint, switches the country if the number's
     * calling code differs, and shows the national format. A value that fails to parse is shown
     * as given; a null one leaves the text unchanged.
     */
    private fun setFormattedPhoneNumber(phoneNumber: String?) {
        // setText below triggers the text watcher, which parses the formatted national text again
        // under the now-selected country.
        try {
            val number = parsePhoneNumber(phoneNumber)
            if (mCountry == null || mCountry!!.dialCode != number.getCountryCode()) {
                selectCountry(number.getCountryCode())
            }
            mEditText.setText(if (mPhoneUtil != null) mPhoneUtil.format(
                    number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL
            ) else null)
        } catch (e: NumberParseException) {

            e.printStackTrace()
            if (phoneNumber != null) mEditText.setText(phoneNumber)
        }

    }

    /**
     * Text without a leading "+" is treated as including its calling code: "61412345678" is parsed
     * as "+61412345678", the country with dial code 61 is selected and the national format is
     * shown. Text starting with "+" and null skip straight to setFormattedPhoneNumber.
     */
    private fun setPhoneNumber(phoneNumber: String?) {
        var isPhoneNumberParsedSuccessfully = false

        if (phoneNumber != null) {
            try {
                if (!phoneNumber.startsWith(PHONENUMBER_START_SIGN)) {
                    val number: Phonenumber.PhoneNumber? =
                            mPhoneUtil?.parse(PHONENUMBER_START_SIGN + phoneNumber, null)
                    number?.let {
                        selectCountry(it.countryCode)
                    }
                    isPhoneNumberParsedSuccessfully = true
                    mEditText.setText(
                            mPhoneUtil?.format(
                                    number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                            )
                    )
                }
            } catch (e: Exception) {
                //adding a formatting to remove any extra symbols
                setFormattedPhoneNumber(phoneNumber)
                return
            }

        }

        // Reached for null input and for input already starting with "+".
        if (!isPhoneNumberParsedSuccessfully) {
            try {
                setFormattedPhoneNumber(phoneNumber)

            } catch (e: Exception) {
                setFormattedPhoneNumber(phoneNumber)
                return
            }

        }
        // Refreshes the hint for whatever country the parsing above selected.
        try {
            setExampleNumberHintForSelectedCountry()
        } catch (e: Exception) {
            setFormattedPhoneNumber(phoneNumber)

        }

    }

    /**
     * Restores the separator to the hint color and the outline to its normal state.
     */
    private fun setUnFocusedStateToEditText() {
        viewSeparator.setBackgroundColor(resources.getColor(ColorRes.colorHint))
        mEditText.setTextColor(resources.getColor(etTextColor))

        if (mainLayout != null) {
            mainLayout.setBackgroundResource(DrawableRes.bgOutlined)
        }
    }

    /**
     * A null country leaves the previously shown flag in place.
     */
    private fun updateCountryFlag(country: Country?) {
        if (country != null) {
            val resId = country.getResId(context)
            icFlag.setImageResource(resId)
        }

    }

    fun addTextChangedListener(watcher: TextWatcher) {
        mEditText.addTextChangedListener(watcher)
    }

    fun bindErrorTextDisplay(textView: TextView) {
        errorTextView = textView
    }

    /**
     * The two boxed designs restore the boxed background, the two outlined ones restore unfocused
     * styling, and plain restores its background. Any other design type, such as underline, is
     * left unchanged, and isError is only reset when a design type is known.
     */
    fun clearErrorStateFromEditText() {
        if (mainLayout != null && viewDesignType != null) {
            if (viewDesignType!!.equals(resources.getString(ResourceIds.designBoxed), ignoreCase = true) || viewDesignType!!.equals(resources.getString(ResourceIds.designBoxedAlt), ignoreCase = true)) {
                mainLayout.setBackgroundResource(DrawableRes.bgBoxed)
            } else if (viewDesignType!!.equals(resources.getString(ResourceIds.designOutlined), ignoreCase = true)) {
                setUnFocusedStateToEditText()
            } else if (viewDesignType!!.equals(resources.getString(ResourceIds.designOutlinedWithCode), ignoreCase = true)) {
                setUnFocusedStateToEditText()
            } else if (viewDesignType!!.equals(resources.getString(ResourceIds.designPlain), ignoreCase = true)) {
                mainLayout.setBackgroundResource(DrawableRes.bgPlain)
            }
            isError = false
        }
    }

    /**
     * This changes only focusability and clickability; countryChangeAllowed is a separate check
     * inside the click handler.
     */
    fun disableCountrySelection() {
        selectionLayout.isFocusable = false
        selectionLayout.isClickable = false
    }

    /**
     * Has no styling side effects, unlike isValid(Boolean). Validation uses regionCode, which
     * falls back to DEFAULT_REGION_CODE, while parsing uses only the selected country.
     */
    fun isValid(): Boolean? {
        return try {
            mPhoneUtil?.isValidNumberForRegion(parsePhoneNumber(rawInput), regionCode)
        } catch (e: NumberParseException) {
            false
        }

    }

    fun removeOnViewPreparedListener() {
        onViewPreparedListener = null
    }

    fun removeTextChangedListener(watcher: TextWatcher) {
        mEditText.removeTextChangedListener(watcher)
    }

    open fun setBackground(id: Int) {
        mainLayout?.setBackgroundResource(id)
    }

    fun setCountryChangeAllowed(allowed: Boolean) {
        this.countryChangeAllowed = allowed
    }

    /**
     * Has an effect only when mainLayout exists. The value is stored even when it matches none of
     * the known designs, and error and clear-error styling then follow the stored design.
     */
    open fun setDesignType(viewDesignType: String) {

        if (mainLayout != null) {
            if (viewDesignType.equals(resources.getString(ResourceIds.designBoxed), ignoreCase = true)) {
                mainLayout.setBackgroundResource(DrawableRes.bgBoxed)
                viewSeparator.visibility = View.GONE
            } else if (viewDesignType.equals(resources.getString(ResourceIds.designOutlined), ignoreCase = true)) {
                mainLayout.setBackgroundResource(DrawableRes.bgOutlined)
                viewSeparator.visibility = View.VISIBLE
            } else if (viewDesignType.equals(resources.getString(ResourceIds.designOutlinedWithCode), ignoreCase = true)) {
                mainLayout.setBackgroundResource(DrawableRes.bgOutlined)
                tvCountryCode?.visibility = View.VISIBLE
                viewSeparator.visibility = View.VISIBLE
            } else if (viewDesignType.equals(resources.getString(ResourceIds.designPlain), ignoreCase = true)) {
                mainLayout.setBackgroundResource(DrawableRes.bgPlain)
                viewSeparator.visibility = View.GONE
            } else if (viewDesignType.equals(resources.getString(ResourceIds.designUnderline), ignoreCase = true)) {
                // The underline design moves the input background onto the edit field and the
                // selection layout. It sets bottom padding from dimension resources and a fixed 5
                // pixels on the edit field's other sides.
                mEditText.setBackgroundResource(DrawableRes.bgInput)

                selectionLayout.setPadding(
                        resources.getDimension(DimenRes.dimenSelectionPadding).toInt(),
                        0,
                        0,
                        resources.getDimension(DimenRes.dimenEditPadding).toInt()
                )
                mEditText.setPadding(
                        5,
                        5,
                        5,
                        resources.getDimension(DimenRes.dimenEditPadding).toInt()
                )
                selectionLayout.setBackgroundResource(DrawableRes.bgInput)
                viewSeparator.setBackgroundResource(ColorRes.colorSeparator)
            }

            this.viewDesignType = viewDesignType
        }
    }

    open fun setDrawableEnd(drawable: Drawable?) {
        mEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
    }

    /**
     * Mirrors clearErrorStateFromEditText. The outlined designs also turn the text and the
     * separator to the error color, while plain only resets its normal background.
     */
    fun setErrorStateToEditText() {
        if (mainLayout != null && viewDesignType != null) {
            if (viewDesignType!!.equals(resources.getString(ResourceIds.designBoxed), ignoreCase = true) || viewDesignType!!.equals(resources.getString(ResourceIds.designBoxedAlt), ignoreCase = true)) {
                mainLayout.setBackgroundResource(DrawableRes.bgBoxedError)
            } else if (viewDesignType!!.equals(resources.getString(ResourceIds.designOutlined), ignoreCase = true)) {
                mainLayout.setBackgroundResource(DrawableRes.bgOutlinedError)
                mEditText.setTextColor(resources.getColor(ColorRes.colorError))
                viewSeparator.setBackgroundColor(resources.getColor(ColorRes.colorError))
            } else if (viewDesignType!!.equals(resources.getString(ResourceIds.designOutlinedWithCode), ignoreCase = true)) {
                mainLayout.setBackgroundResource(DrawableRes.bgOutlinedError)
                mEditText.setTextColor(resources.getColor(ColorRes.colorError))
                viewSeparator.setBackgroundColor(resources.getColor(ColorRes.colorError))
            } else if (viewDesignType!!.equals(resources.getString(ResourceIds.designPlain), ignoreCase = true)) {
                mainLayout.setBackgroundResource(DrawableRes.bgPlain)
            }

            isError = true
        }
    }

    fun setFocusChangeListener(listener: CustomFocusChangeListener?) {
        this.listener = listener
    }

    open fun setHintTextColor(id: Int) {
        this.etTextColorHint = id
        mEditText.setHintTextColor(ContextCompat.getColor(context, this.etTextColorHint))
    }

    fun setIsEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
        mEditText.isEnabled = isEnabled
        selectionLayout.isEnabled = isEnabled
    }

    fun setKeyboardInputListener(keyboardInputListener: KeyboardInputListener) {
        this.onKeyboardInputListener = keyboardInputListener
    }

    fun setOnCountryChangeListener(onCountryChangedListener: OnCountryChangeListener?) {
        this.onCountryChangedListener = onCountryChangedListener
    }

    fun setOnTextChangeListener(watcherListener: CustomWatcherListener?) {
        this.watcherListener = watcherListener
    }

    fun setOnViewPreparedListener(onViewPreparedListener: OnViewPreparedListener?) {
        this.onViewPreparedListener = onViewPreparedListener
    }

    /**
     * EXTRA_PADDING adds 2 pixels, so setPaddingBottom(8f) gives a bottom padding of 10;
     * setPaddingTop behaves the same way.
     */
    open fun setPaddingBottom(padding: Float) {
        mainLayout?.setPadding(
                mainLayout.paddingStart, mainLayout.paddingTop, mainLayout.paddingRight,
                getConvertedPixel(padding).toInt() + PhoneFieldRevision2.EXTRA_PADDING
        )
    }

    /**
     * The end value is written into the right slot of setPadding, and no extra padding is added.
     */
    open fun setPaddingEnd(padding: Float) {
        mainLayout?.setPadding(
                mainLayout.paddingStart, mainLayout.paddingTop,
                getConvertedPixel(padding).toInt(), mainLayout.paddingBottom
        )
    }

    /**
     * Uses relative padding, so in RTL the value lands on the right-hand side.
     */
    open fun setPaddingStart(padding: Float) {
        mainLayout?.setPaddingRelative(
                getConvertedPixel(padding).toInt(), mainLayout.paddingTop,
                mainLayout.paddingEnd, mainLayout.paddingBottom
        )
    }

    open fun setPaddingTop(padding: Float) {
        mainLayout?.setPadding(
                mainLayout.paddingStart, getConvertedPixel(padding).toInt() + PhoneFieldRevision2.EXTRA_PADDING,
                mainLayout.paddingRight, mainLayout.paddingBottom
        )
    }

    /**
     * isValid(false) still applies error or clear styling to non-empty input but none to empty
     * input. An empty or invalid number hides the button, while the valid branches only swap the
     * icon.
     */
    fun setPhoneVerified(verified: Boolean) {
        if (!isValid(false)) {
            btnVerifyPhone?.visibility = View.GONE
            return
        }
        if (verified) {
            btnVerifyPhone?.setImageDrawable(
                    ContextCompat.getDrawable(
                            context, DrawableRes.icPhoneVerified
                    )
            );
        } else {
            btnVerifyPhone?.setImageDrawable(
                    ContextCompat.getDrawable(
                            context, DrawableRes.icPhoneUnverified
                    )
            );
        }

    }

    fun setPhoneVerifyPhoneListener(phoneVerifyButtonListener: OnClickListener?) {
        btnVerifyPhone?.setOnClickListener(phoneVerifyButtonListener)
    }

    open fun setTextColor(id: Int) {
        this.etTextColor = id
        mEditText.setTextColor(ContextCompat.getColor(context, this.etTextColor))
    }

    open fun setTextSize(dimen: Float) {
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen)
    }

    /**
     * Non-empty input is validated against regionCode, and the error styling and error text are
     * switched to match. Empty input gets error styling only when showError is true and always
     * returns false; for example, empty input with showErrorOnEmpty false leaves the styling
     * untouched.
     */
    fun isValid(showError: Boolean): Boolean {
        return try {
            if (rawInput.length > 0) {
                val isValid = mPhoneUtil.isValidNumberForRegion(parsePhoneNumber(rawInput), regionCode)
                if (isValid) {
                    clearErrorStateFromEditText()
                    errorTextView?.visibility = View.GONE
                } else {
                    setErrorStateToEditText()
                    errorTextView?.visibility = View.VISIBLE
                }
                return isValid
            }
            if (showError) {
                setErrorStateToEditText()
                errorTextView?.visibility = View.VISIBLE
            }
            false
        } catch (e: NumberParseException) {
            e.printStackTrace()
            false
        }

    }

    /**
     * Subclasses decide how a country chosen in the selection dialog is handled.
     */
    abstract override fun onItemSelected(country: Country?)

    /**
     * Called from the focus handler with the real focus state and from the text watcher always
     * with true.
     */
    interface CustomFocusChangeListener {
        fun onFocusChanged(hasFocus: Boolean, editText: EditText)
    }

    interface CustomWatcherListener {
        fun onTextChanged()
    }

    interface KeyboardInputListener {
        fun onDoneButtonPressed()
    }

    interface OnViewPreparedListener {
        fun onViewPrepared()
    }

    /**
     * These prefixes drive setPhoneNumber and the hint masking; EXTRA_PADDING is the pixel count
     * added to top and bottom padding.
     */
    companion object {
        private val PHONENUMBER_START_SIGN = "+"
        private val PHONENUMBER_START_DIGIT = "0"
        private val PHONENUMBER_START_CHARACTER = "("

        private val EXTRA_PADDING = 2
    }
}
