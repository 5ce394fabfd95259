/*
 * Provides an abstract phone-number input view: a subclass supplies the layout, the constructor
 * inflates it and finds the child views, and after a 500 ms delay prepareView wires up the country
 * dialog, the focus listener, the text watcher and the default country. Parsing, formatting and
 * validation go through libphonenumber, and the selected country (mCountry) is the region for
 * numbers typed without a leading plus. Typed input can switch the country from its dial code and
 * is reported through OnInputChangeListener. It can also be compared with an already verified
 * number to switch the tick, the verify button and the error background. Backgrounds come from
 * designType together with the shared isError flag, which clearErrorStateFromEditText and
 * setErrorStateToEditText keep in step.
 */
package com.talrinia.common.phonefield;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.ImageViewCompat;

import com.talrinia.common.interfaces.OnCountryChangeListener;
import com.talrinia.common.ui.dialog.DialogBottomsheetCountrySelection;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.Logger;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import com.talrinia.common.R;

/**
 * Implements the dialog listener interface but leaves onItemSelected to subclasses; the country
 * dialog built in initializeDialogView is given its own anonymous listener.
 */
public abstract class PhoneFieldRevision1 extends LinearLayout implements DialogBottomsheetCountrySelection.OnItemSelectedListener {


    /**
     * Extra padding added to the top and bottom padding of the view
     * */
    private static final int EXTRA_PADDING = 2;

    /**
     * A formatted example number that begins with this character keeps its first two characters,
     * this one and the next, visible in the hint; see getExampleNumberWithSampleDigits.
     */
    private static final String PHONENUMBER_START_CHARACTER = "(";

    /**
     * A formatted example number that begins with this digit loses it in the hint, and the
     * character after it is kept as the visible sample.
     */
    private static final String PHONENUMBER_START_DIGIT = "0";
    /**
     * Put in front of the dial code shown in txtCountryCode, so dial code 44 is shown as "+44".
     */
    private static final String PHONENUMBER_START_SIGN = "+";

    /**
     * Shared libphonenumber utility used for every parse, format, validation and example-number
     * lookup in this view.
     */
    private PhoneNumberUtil mPhoneUtil = PhoneNumberUtil.getInstance();
    /**
     * Selected country, null until the default country, a dialog choice or a parsed dial code sets
     * it. Its code is the region for parsing input without a leading plus, and its dial code is
     * compared with parsed numbers to decide whether to switch country.
     */
    private Country mCountry;


    /**
     * To know if field is in error state*/
    private boolean isError = false;
    /**
     * This retains the designType of this phone field. Maintained for usage in various conditions
     * */
    private String designType;

    private AppCompatEditText mEditText;
    /**
     * Receives focus changes forwarded by the edit text's focus listener; see prepareView for
     * which changes are passed on.
     */
    private CustomFocusChangeListener listener;
    /**
     * Country picker, created in prepareView together with the click listener that shows it.
     */
    private DialogBottomsheetCountrySelection dialog;
    private OnCountryChangeListener onCountryChangedListener;
    /**
     * Number kept by setText and applied again at the end of prepareView, after the default
     * country has been chosen.
     */
    private String textToSet;
    /**
     * Notified from the text watcher after each change whose text parses.
     */
    private OnInputChangeListener onInputChangeListener;
    private View view;

    private LinearLayout mainLayout;
    private LinearLayout selectionLayout;
    private ImageView icFlag, icType, icDownArrow;
    private View viewSeparator;
    private TextView txtCountryCode;

    /**
     * The tick and verify button are switched by setPhoneVerified; the verify button and progress
     * indicator are switched by showProgress.
     */
    private View ivPhoneVerifiedTick, btnVerify, progLoading;
    /**
     * Cached string applied against {@link #setAlreadyVerifiedPhone(String)}}
     * */
    private String alreadyVerifiedPhone;

    /**
     * Whether the typed number is compared with the already verified phone while typing
     *
     * @see OnInputChangeListener
     * */
    private boolean verifyWhileTyping = false;

    public PhoneFieldRevision1(Context context) {
        this(context, null);
    }

    public PhoneFieldRevision1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneFieldRevision1(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        // Inflates the subclass layout into this view, so every lookup below needs getLayoutResId
        // to return a layout with these ids. The following clearErrorStateFromEditText only has an
        // effect if updateLayoutAttributes has already called setDesignType, because it does
        // nothing while designType is null.
        view = inflate(getContext(), getLayoutResId(), this);

        /** Find view ids **/
        mainLayout = view.findViewById(R.id.layout_main);
        mEditText = view.findViewById(R.id.edittext_phone);
        icFlag = view.findViewById(R.id.ivCountryFlag);
        icType = view.findViewById(R.id.ivType);
        icDownArrow = view.findViewById(R.id.ivDownArrow);
        selectionLayout = view.findViewById(R.id.layout_selection);
        viewSeparator = view.findViewById(R.id.view_separator);
        txtCountryCode = view.findViewById(R.id.txt_country_code);

        ivPhoneVerifiedTick=view.findViewById(R.id.iv_phone_tick);
        btnVerify=view.findViewById(R.id.btn_verify);
        progLoading=view.findViewById(R.id.prog_loading);

        // Called after the child views are looked up, so a subclass override can use them.
        updateLayoutAttributes();


        /** Start in the normal (non-error) state **/
        clearErrorStateFromEditText();
        /** Now since view has been inflated, call for functionality
         * giving a delay of 500 milliseconds to allow view to initialise
         * **/
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posted on a Handler for the constructing thread's looper; until it runs, no
                // click, focus or text listeners, dialog or default country are in place.
                prepareView();
            }
        }, 500);
    }

    /**
     * Called from the constructor after every child view is found and before the error state is
     * reset. A subclass can style the view here, and calling setDesignType here lets that reset
     * pick the matching background.
     */
    protected abstract void updateLayoutAttributes();

    /**
     * With COMPLEX_UNIT_PX, applyDimension returns the value as given, so the argument is used as
     * a pixel count; the padding setters then cast the result to int.
     */
    private float getConvertedPixel(float dp){
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, dp,
                getResources().getDisplayMetrics());

    }

    /**
     * Builds the hint from a formatted example number by keeping one leading sample character and
     * replacing, in the rest, whatever Configuration.PATTERN_ONLY_DIGITS matches with "x". Null,
     * empty or one-character input is returned unchanged.
     */
    private String getExampleNumberWithSampleDigits(String rawNumber) {

        String sampleNumber = rawNumber;
        String intialSubstring = "", nonIntialSubstring = "";
        if (rawNumber != null && !rawNumber.isEmpty() && rawNumber.length() > 1) {

            // Example: "07400 123456" drops the 0, keeps "7" and masks "400 123456".
            if (rawNumber.startsWith(PHONENUMBER_START_DIGIT)) {

                intialSubstring = rawNumber.substring(1);
                intialSubstring = intialSubstring.substring(0, 1);
                nonIntialSubstring = rawNumber.substring(1);
                nonIntialSubstring = nonIntialSubstring.substring(1);

            } else if (rawNumber.startsWith(PHONENUMBER_START_CHARACTER)) {

                // Example: "(555) 123-4567" keeps "(5" and masks "55) 123-4567".
                intialSubstring = rawNumber.substring(0, 2);
                nonIntialSubstring = rawNumber.substring(2);

            } else {

                // Any other first character is kept as is and only the remainder is masked.
                intialSubstring = rawNumber.substring(0, 1);
                nonIntialSubstring = rawNumber.substring(1);

            }
            sampleNumber = intialSubstring + nonIntialSubstring.replaceAll(Configuration.PATTERN_ONLY_DIGITS, "x");
        }
        return sampleNumber;

    }

    /**
     * Return phone number in e.164 format.
     *
     * @return phone number in e.164 format.
     */
    private String getPhoneNumber() {
        try {
            // Parses with the selected country as region. When the text does not parse, the raw
            // text is returned unchanged, so getText may return a string that is not E.164.
            // Example: with the United Kingdom selected, "07700 900123" gives "+447700900123".
            final Phonenumber.PhoneNumber phoneNumber = parsePhoneNumber(getRawInput());
            return mPhoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (final NumberParseException ignored) {

        }
        return getRawInput();
    }

    /**
     * Returns the selected country's region, falling back to the configured default when no
     * country is selected.
     */
    private String getRegionCode() {
        if (mPhoneUtil != null && mCountry != null) {
            // Upper-cased to match libphonenumber's upper-case region codes; the configured
            // default is used while no country is set.
            return mCountry.getCode().toUpperCase();
        }
        return Configuration.DEFAULT_REGION_CODE;
    }

    abstract public int getLayoutResId();


    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Called before the country dialog opens so the keyboard is dismissed first.
        inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }


    private void initializeDialogView() {

        // The anonymous listener passed here receives dialog choices: it stores the country,
        // refreshes the hint, flag and code text, and reports the current number. getText then
        // parses with the new region, so a national number typed earlier is reported with the new
        // country's code.
        dialog = new DialogBottomsheetCountrySelection(getContext(), Countries.COUNTRIES,
                new DialogBottomsheetCountrySelection.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Country country) {
                mCountry = country;
                // A null choice still replaces mCountry but skips every refresh and the callback.
                if (mCountry != null) {
                    setExampleNumberHintForSelectedCountry();
                    updateCountryFlag(mCountry);
                    if (onCountryChangedListener != null) {
                        onCountryChangedListener.onCountryChanged(getText(), mCountry);
                    }
                }
            }
        });

    }

    /**
     * Declared by the dialog's listener interface and left to subclasses.
     */
    @Override
    public abstract void onItemSelected(Country country);

    private Phonenumber.PhoneNumber parsePhoneNumber(String raw) throws NumberParseException {
        // Without a selected country the region is empty, so libphonenumber can parse only input
        // that starts with "+" and throws NumberParseException for national digits.
        // parseAndKeepRawInput keeps the typed string in the result.
        String regionCode = mCountry != null ? mCountry.getCode().toUpperCase() : "";
        return mPhoneUtil.parseAndKeepRawInput(raw, regionCode);
    }


    private void selectCountry(int dialingCodeToCheck) {

        // Linear scan that stops at the first country with this dial code, so for a code shared by
        // several entries the earliest in Countries.COUNTRIES wins. With no match mCountry is left
        // as it was, and unlike setCountryAgainstCountryCode the hint is not refreshed.
        for (int i = 0; i < Countries.COUNTRIES.size(); i++) {

            Country country = Countries.COUNTRIES.get(i);
            int dialingCode = country.getDialCode();
            if (dialingCode == dialingCodeToCheck) {
                mCountry = country;
                updateCountryFlag(mCountry);
                break;
            }

        }

    }

    private void setDefaultCountry() {
        // Selects the country whose code matches Configuration.DEFAULT_REGION_CODE, refreshing the
        // flag and the hint.
        setCountryAgainstCountryCode(Configuration.DEFAULT_REGION_CODE);
    }


    private void setExampleNumberHintForSelectedCountry() {
        try {
            // Maps the dial code back to libphonenumber's main region for it, which can differ
            // from mCountry's own code when several regions share a dial code. Any failure,
            // including a null mCountry, is logged and leaves the hint as it was.
            String iso = mPhoneUtil.getRegionCodeForCountryCode(mCountry.getDialCode());
            Phonenumber.PhoneNumber exampleNumber = mPhoneUtil.getExampleNumberForType(
                    iso,
                    PhoneNumberUtil.PhoneNumberType.MOBILE
            );

            String formattedNumber = mPhoneUtil.format(exampleNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            mEditText.setHint(getExampleNumberWithSampleDigits(formattedNumber));
        } catch (Exception crashlyticsException) {
            Logger.logCrashlyticsException(crashlyticsException);
        }
    }

    /**
     * Parses with the current region and shows the number in national format, switching country
     * when the parsed dial code differs. Example: with the United States selected, "+447700900123"
     * selects the first country with dial code 44 and shows "07700 900123".
     */
    private void setFormattedPhoneNumber(String value) {
        try {

            Phonenumber.PhoneNumber phoneNumber = parsePhoneNumber(value);
            // The country is switched only when none is set or the dial code differs, so a chosen
            // country that shares its dial code with earlier entries is kept.
            if ((mCountry == null) || (mCountry != null && mCountry.getDialCode() != phoneNumber.getCountryCode())) {
                selectCountry(phoneNumber.getCountryCode());
            }
            mEditText.setText(mPhoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL));

        } catch (Exception exception) {
            // An empty or null value clears the field and restores the hint; any other value that
            // fails to parse leaves the current text untouched.
            if (TextUtils.isEmpty(value)) {
                mEditText.setText("");
                setExampleNumberHintForSelectedCountry();
            }
            exception.printStackTrace();
        }

    }

    /**
     * Digits without "+" are first read as an international number, so "447700900123" becomes
     * "+447700900123" and the country comes from its own dial code. If that parse fails, or the
     * value is null or already starts with "+", setFormattedPhoneNumber parses it against the
     * selected country instead.
     */
    private void setPhoneNumber(String value) {
        try {
            if (value != null && !value.startsWith("+")) {
                String internationalValue = "+".concat(value);
                // A null region works here only because the value now starts with "+".
                Phonenumber.PhoneNumber phoneNumber = mPhoneUtil.parse(internationalValue, null);
                selectCountry(phoneNumber.getCountryCode());
                mEditText.setText(mPhoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
            } else {
                setFormattedPhoneNumber(value);
            }
        } catch (Exception ignored) {
            setFormattedPhoneNumber(value);
        }

    }

    private void updateCountryFlag(Country country) {

        // The flag image comes from Country.getResId; the code text is updated only in layouts
        // that contain txt_country_code.
        icFlag.setImageResource(country.getResId(getContext()));
        if (txtCountryCode != null) {
            txtCountryCode.setText(PHONENUMBER_START_SIGN.concat(String.valueOf(country.getDialCode())));
        }
    }

    /**
     * Wires up the dialog, listeners and default country, and is called from the constructor's
     * delayed callback. A subclass that overrides it must call through to keep this wiring.
     */
    protected void prepareView() {

        /* Prepare dialog view **/
        initializeDialogView();

        /* Adding listener for showing dialog of countries **/
        selectionLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // setIsEnabled and setIsCountrySelectionAllowed disable this layout, and this
                // check keeps a disabled selector from opening the dialog.
                if (!v.isEnabled()) return;

                hideKeyboard();
                if (dialog != null) {
                    // Showing is skipped while the dialog is already open, so onCountryCodeTap
                    // fires only when the dialog actually opens.
                    if (!dialog.isShowing()) {
                        dialog.show();
                        if (onCountryChangedListener != null) {
                            onCountryChangedListener.onCountryCodeTap();
                        }
                    } else return;
                } else return;
            }
        });

        /* on Focus listener for editText **/
        mEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The background depends on both focus and error state. The flat and underlined
                // designs have no case here and keep their current background. Without a
                // designType the background is left as is.
                if (designType == null) {
                    // In every branch only focus loss is forwarded to listener; gaining focus is
                    // never reported.
                    if (!hasFocus && listener != null)
                        listener.onFocusChanged(hasFocus);
                } else if (hasFocus) {
                    // isError is set by setErrorStateToEditText and cleared by
                    // clearErrorStateFromEditText, so a focused field still shows its error state.
                    if (!isError) {
                        if (designType.equalsIgnoreCase(getResources().getString(R.string.design_type_boxed)) || designType.equalsIgnoreCase(getResources().getString(R.string.design_type_boxed_no_code))) {
                            mainLayout.setBackgroundResource(R.drawable.bg_phone_field_boxed_focused);
                        } else if (designType.equalsIgnoreCase(getResources().getString(R.string.design_type_separated)) || designType.equalsIgnoreCase(getResources().getString(R.string.design_type_separated_alt))) {
                            mainLayout.setBackgroundResource(R.drawable.bg_phone_field_separated_focused);
                        }
                    } else {
                        if (designType.equalsIgnoreCase(getResources().getString(R.string.design_type_boxed)) || designType.equalsIgnoreCase(getResources().getString(R.string.design_type_boxed_no_code))) {
                            mainLayout.setBackgroundResource(R.drawable.bg_phone_field_boxed_error_focused);
                        } else if (designType.equalsIgnoreCase(getResources().getString(R.string.design_type_separated)) || designType.equalsIgnoreCase(getResources().getString(R.string.design_type_separated_alt))) {
                            mainLayout.setBackgroundResource(R.drawable.bg_phone_field_separated_error_focused);
                        }
                    }
                } else {

                    if (!isError) {
                        if (designType.equalsIgnoreCase(getResources().getString(R.string.design_type_boxed)) || designType.equalsIgnoreCase(getResources().getString(R.string.design_type_boxed_no_code))) {
                            mainLayout.setBackgroundResource(R.drawable.bg_phone_field_boxed);
                        } else if (designType.equalsIgnoreCase(getResources().getString(R.string.design_type_separated)) || designType.equalsIgnoreCase(getResources().getString(R.string.design_type_separated_alt))) {
                            mainLayout.setBackgroundResource(R.drawable.bg_phone_field_separated);
                        }
                    } else {
                        if (designType.equalsIgnoreCase(getResources().getString(R.string.design_type_boxed)) || designType.equalsIgnoreCase(getResources().getString(R.string.design_type_boxed_no_code))) {
                            mainLayout.setBackgroundResource(R.drawable.bg_phone_field_boxed_error);

                        } else if (designType.equalsIgnoreCase(getResources().getString(R.string.design_type_separated)) || designType.equalsIgnoreCase(getResources().getString(R.string.design_type_separated_alt))) {
                            mainLayout.setBackgroundResource(R.drawable.bg_phone_field_separated_error);
                        }
                    }
                    // Focus loss is forwarded after the background has been updated.
                    if (listener != null)
                        listener.onFocusChanged(hasFocus);
                }
            }
        });

        /* Replaces a leading "00" with "+" and reports input changes **/
        final TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = s.toString();

                // Treats an international "00" prefix as "+", so "00447700900123" becomes
                // "+447700900123" and parses without a selected region. Only the first "00" at the
                // start is replaced.
                if (inputText.startsWith("00")) {
                    inputText = inputText.replaceFirst("00", "+");
                    /* To prevent this watcher from being triggered again by setText. **/
                    mEditText.removeTextChangedListener(this);
                    mEditText.setText(inputText);
                    mEditText.addTextChangedListener(this);
                    /* Cursor at last index **/
                    mEditText.setSelection(inputText.length());
                }

                try {
                    // Input that does not parse ends the callback here, so neither the country nor
                    // onInputChangeListener is updated for it.
                    Phonenumber.PhoneNumber phoneNumber = parsePhoneNumber(inputText);

                    // Switches country to match a typed dial code. National input is parsed with
                    // the current country's region and so carries that country's code, which
                    // leaves the selection unchanged.
                    if (mCountry == null ||
                            (mCountry != null && mCountry.getDialCode() != phoneNumber.getCountryCode())) {
                        selectCountry(phoneNumber.getCountryCode());
                    }

                    boolean isPhoneVerifiedAlready = false;
                    // getText returns E.164 when the text parses, so alreadyVerifiedPhone must be
                    // stored in E.164 form to match. When verifyWhileTyping is off, isVerified is
                    // always reported as false.
                    if (isVerifyWhileTyping()) {
                        isPhoneVerifiedAlready = getText().equals(getAlreadyVerifiedPhone());
                        setPhoneVerified(isPhoneVerifiedAlready);
                    }
                if (onInputChangeListener != null) {
                   // isValid parses the text again, against the country that may just have been
                   // selected.
                   onInputChangeListener.onInputChange(getText(), isPhoneVerifiedAlready, isValid());
                }

                } catch (NumberParseException e) {
                    // Do nothing
                }
            }
        };
        mEditText.addTextChangedListener(textWatcher);

        /* Setting default country**/
        if (getText().isEmpty()) setDefaultCountry();

        // Applies the number kept by setText again now that the watcher is installed, so it also
        // passes through the watcher and reaches onInputChangeListener.
        if (textToSet != null) {
            setPhoneNumber(textToSet);
        }

    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        // Watchers added here fire for every change to the inner edit text, including text set by
        // setText and by the "00" rewrite.
        mEditText.addTextChangedListener(textWatcher);
    }

    public void removeTextChangedListener(TextWatcher textWatcher) {
        mEditText.removeTextChangedListener(textWatcher);
    }


    /**
     * Set phone number as verified
     */
    public void setAlreadyVerifiedPhone(String alreadyVerifiedPhone) {
        // Only stored here; the text watcher compares it with getText while verifyWhileTyping is
        // on.
        this.alreadyVerifiedPhone = alreadyVerifiedPhone;
    }

    /**
     * Set edit text field normal state
     */
    public void clearErrorStateFromEditText() {
        // Does nothing until a design type is set. The underlined design has no branch, so its
        // background stays as it is while isError is still cleared.
        if (mainLayout != null && designType!=null) {

            if (designType.equalsIgnoreCase(getResources().getString(R.string.design_type_boxed)) || designType.equalsIgnoreCase(getResources().getString(R.string.design_type_boxed_no_code))) {
                mainLayout.setBackgroundResource(R.drawable.bg_phone_field_boxed);
            } else if (designType.equalsIgnoreCase(getResources().getString(R.string.design_type_separated)) || designType.equalsIgnoreCase(getResources().getString(R.string.design_type_separated_alt))) {
                // The separated design keeps its focus highlight when the error is cleared while
                // focused; the boxed designs always return to the unfocused background.
                if (getEditText().isFocused())
                    mainLayout.setBackgroundResource(R.drawable.bg_phone_field_separated_focused);
                else mainLayout.setBackgroundResource(R.drawable.bg_phone_field_separated);
            } else if (designType.equalsIgnoreCase(getResources().getString(R.string.design_type_flat))) {
                mainLayout.setBackgroundResource(R.drawable.bg_phone_field_flat);
            }

            isError = false;
        }


    }

    public void setCountryAgainstCountryCode(String countryCode) {

        // Case-insensitive match on the country code; an unknown code leaves the country, flag and
        // hint unchanged.
        for (int i = 0; i < Countries.COUNTRIES.size(); i++) {
            Country country = Countries.COUNTRIES.get(i);
            String code = country.getCode();
            if (code.equalsIgnoreCase(countryCode)) {
                mCountry = country;
                updateCountryFlag(mCountry);
                setExampleNumberHintForSelectedCountry();
                break;
            }
        }
    }

    public void setCountryCodeVisibility(boolean isVisible) {
        if (txtCountryCode != null) {
            // Has an effect only in layouts that contain the country code text.
            txtCountryCode.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public String getAlreadyVerifiedPhone() {
        return alreadyVerifiedPhone;
    }

    /**
     * Return default country name by country code
     *
     * @param countryCode
     * @return country name
     */
    public String getDefaultCountryName(String countryCode) {

        // Returns the given code itself when no country matches it case-insensitively.
        for (int i = 0; i < Countries.COUNTRIES.size(); i++) {
            Country country = Countries.COUNTRIES.get(i);
            String code = country.getCode();
            if (code.equalsIgnoreCase(countryCode)) {
                String countryName = country.getName();
                return countryName;
            }
        }
        return countryCode;
    }

    public String getDesignType() { return designType; }

    public EditText getEditText() {
        return mEditText;
    }

    public OnInputChangeListener getOnInputChangeListener() {
        return onInputChangeListener;
    }

    public String getRawInput() {
        // Text exactly as typed, formatting characters included; getText gives the parsed E.164
        // form.
        return mEditText.getText().toString();
    }

    public String getText() {
        return getPhoneNumber();
    }

    public boolean isValid(boolean setErrorOnEditText) {
        // Unlike isValid(), this updates the background. A non-empty number always sets or clears
        // the error state whatever the flag says; the flag only decides whether an empty field is
        // marked as an error.
        try {
            final boolean isNotEmpty;
            if (getRawInput() == null) isNotEmpty = false;
            else isNotEmpty = !getRawInput().isEmpty();

            if (isNotEmpty) {
                Phonenumber.PhoneNumber phoneNumber = parsePhoneNumber(getRawInput());
                // Validity is checked for the selected region, so a number that is valid elsewhere
                // fails unless its dial code has already switched the country.
                boolean isValid = mPhoneUtil.isValidNumberForRegion(phoneNumber, getRegionCode());
                if (isValid) {
                    clearErrorStateFromEditText();
                } else {
                    setErrorStateToEditText();
                }
                return isValid;
            } else {
                if (setErrorOnEditText) {
                    setErrorStateToEditText();
                }
                return false;
            }
        } catch (NumberParseException e) {
            e.printStackTrace();
            setErrorStateToEditText();
        }
        return false;
    }

    public boolean isValid() {
        // Checks validity without touching the background; empty or unparseable input gives false.
        try {
            Phonenumber.PhoneNumber phoneNumber = parsePhoneNumber(getRawInput());
            return mPhoneUtil.isValidNumberForRegion(phoneNumber, getRegionCode());
        } catch (NumberParseException e) {
            // Do nothing
        }
        return false;
    }


    public boolean isVerifyWhileTyping() {
        return verifyWhileTyping;
    }
    /**
     * Set edit text field error state
     */
    public void setErrorStateToEditText() {
        if (mainLayout != null && designType!=null) {
            if (designType.equalsIgnoreCase(getResources().getString(R.string.design_type_boxed)) || designType.equalsIgnoreCase(getResources().getString(R.string.design_type_boxed_no_code))) {
                mainLayout.setBackgroundResource(R.drawable.bg_phone_field_boxed_error);
            } else if (designType.equalsIgnoreCase(getResources().getString(R.string.design_type_separated)) || designType.equalsIgnoreCase(getResources().getString(R.string.design_type_separated_alt))) {
                mainLayout.setBackgroundResource(R.drawable.bg_phone_field_separated_error);
            } else if (designType.equalsIgnoreCase(getResources().getString(R.string.design_type_flat))) {
                mainLayout.setBackgroundResource(R.drawable.bg_phone_field_flat);
            }

            isError = true;
        }
    }

    public void setVerifyWhileTyping(boolean verifyWhileTyping) {
        this.verifyWhileTyping = verifyWhileTyping;
    }

    public void setErrorStateToEditText(boolean fromBackend) {
        // true selects the error state and false the normal state.
        if (fromBackend)
            setErrorStateToEditText();
        else clearErrorStateFromEditText();
    }

    public interface CustomFocusChangeListener {
        void onFocusChanged(boolean hasFocus);
    }

    public interface OnInputChangeListener{
        void onInputChange(String phone, boolean isVerified, boolean isValid);
    }

    public void setDesignType(String designType) {
        // designType must be non-null. Before the layout is found nothing is stored. An
        // unrecognised value is stored without any visual change. The stored value decides the
        // backgrounds chosen later by the focus listener and the error-state methods.
        if (mainLayout == null) return;

        if (designType.equalsIgnoreCase(getResources().getString(R.string.design_type_boxed))) {
            mainLayout.setBackgroundResource(R.drawable.bg_phone_field_boxed);
            viewSeparator.setVisibility(GONE);
        } else if (designType.equalsIgnoreCase(getResources().getString(R.string.design_type_separated)) || designType.equalsIgnoreCase(getResources().getString(R.string.design_type_separated_alt))) {
            mainLayout.setBackgroundResource(R.drawable.bg_phone_field_separated);
            viewSeparator.setVisibility(VISIBLE);
        } else if (designType.equalsIgnoreCase(getResources().getString(R.string.design_type_flat))) {
            mainLayout.setBackgroundResource(R.drawable.bg_phone_field_flat);
            viewSeparator.setVisibility(GONE);
        } else if (designType.equalsIgnoreCase(getResources().getString(R.string.design_type_boxed_no_code))) {
            // This design keeps the current background and separator and only hides the code text;
            // the error-state methods and the focus listener treat it as boxed.
            if (txtCountryCode != null) {
                txtCountryCode.setVisibility(View.GONE);
            }
        } else if (designType.equalsIgnoreCase(getResources().getString(R.string.design_type_underlined))) {
            // Puts an underline on the edit text and on the selection area separately rather than
            // setting a background on mainLayout.
            mEditText.setBackgroundResource(R.drawable.bg_phone_field_underline);
            selectionLayout.setPadding((int) getResources().getDimension(R.dimen.dimenSelectionStartPadding), 0, 0, (int) getResources().getDimension(R.dimen.dimenFieldPadding));
            // A fixed 5 px on three sides, with only the bottom padding taken from the dimension.
            mEditText.setPadding(5,5,5, (int) getResources().getDimension(R.dimen.dimenFieldPadding));
            selectionLayout.setBackgroundResource(R.drawable.bg_phone_field_underline);
            viewSeparator.setBackgroundResource(R.color.colorSeparator);
            if (icDownArrow != null) {
                ImageViewCompat.setImageTintList(icDownArrow, ColorStateList.valueOf(getContext().getResources().getColor(R.color.colorArrow)));
            }
            icType.setPadding(0, 0, 0, (int) getResources().getDimension(R.dimen.dimenTypePadding));
        }
        this.designType = designType;
    }
    public void setDrawableEnd(Drawable drawable) {
        // Replaces every compound drawable on the edit text, leaving only the one at the end.
        mEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    public void setFieldType(String fieldType) {
        /* Show field type only if required **/
        if(!getContext().getResources().getBoolean(R.bool.showFieldType))return;

        // A null type changes nothing; an unrecognised type makes the icon visible with whatever
        // image it already had.
        if (fieldType != null) {
            icType.setVisibility(View.VISIBLE);
            if (fieldType.equalsIgnoreCase(getResources().getString(R.string.field_type_mobile)))
                icType.setImageResource(R.drawable.ic_field_type_mobile);
            else if (fieldType.equalsIgnoreCase(getResources().getString(R.string.field_type_phone)))
                icType.setImageResource(R.drawable.ic_field_type_phone);
        }
    }

    public void setFocusChangeListener(CustomFocusChangeListener listener) {
        this.listener = listener;
    }

    public void setHintTextColor(int color) {
        mEditText.setHintTextColor(color);
    }

    public void setIsCountrySelectionAllowed(boolean isAllowed){
        // Disabling the selection layout makes its click listener return early, so the dialog
        // cannot open.
        if(icDownArrow != null)icDownArrow.setVisibility(isAllowed?VISIBLE:GONE);
        if(selectionLayout != null)selectionLayout.setEnabled(isAllowed);
    }

    public void setIsEnabled(boolean isEnabled){
        // Disables this view, the text input and the country selector together.
        setEnabled(isEnabled);
        mEditText.setEnabled(isEnabled);
        selectionLayout.setEnabled(isEnabled);
    }

    public void setOnCountryChangeListener(OnCountryChangeListener onCountryChangedListener) {
        this.onCountryChangedListener = onCountryChangedListener;
    }

    public void setOnInputChangeListener(OnInputChangeListener onInputChangeListener) {
        this.onInputChangeListener = onInputChangeListener;
    }

    public void setPaddingBottom(float v){
        // Bottom padding gets EXTRA_PADDING added after the value is cast to int.
        mainLayout.setPadding(mainLayout.getPaddingStart(),mainLayout.getPaddingTop(),mainLayout.getPaddingRight(), (int) getConvertedPixel(v)+EXTRA_PADDING);
    }

    public void setPaddingEnd(float v){
        // End and start padding are set without EXTRA_PADDING.
        mainLayout.setPadding(mainLayout.getPaddingStart(),mainLayout.getPaddingTop(),(int) getConvertedPixel(v),mainLayout.getPaddingBottom());
    }

    public void setPaddingStart(float v){
        mainLayout.setPadding((int) getConvertedPixel(v),mainLayout.getPaddingTop(),mainLayout.getPaddingEnd(),mainLayout.getPaddingBottom());
    }

    public void setPaddingTop(float v){
        // The fraction is dropped before EXTRA_PADDING is added, so 8.6 gives 8 + 2 = 10 pixels of
        // top padding.
        mainLayout.setPadding(mainLayout.getPaddingStart(),(int) getConvertedPixel(v)+EXTRA_PADDING,mainLayout.getPaddingRight(),mainLayout.getPaddingBottom());
    }

    public void setPhoneVerified(boolean isVerified){
        // Re-validates the current text: an invalid number hides both the tick and the verify
        // button whatever isVerified says. A valid but unverified number shows the verify button
        // together with the error background.
        if(!isValid()){
            /* Hide verified tick and verify button if number is not valid **/
            ivPhoneVerifiedTick.setVisibility(GONE);
            btnVerify.setVisibility(GONE);
        }else {
            if (isVerified) {
                ivPhoneVerifiedTick.setVisibility(VISIBLE);
                btnVerify.setVisibility(GONE);
                clearErrorStateFromEditText();
            } else {
                ivPhoneVerifiedTick.setVisibility(GONE);
                btnVerify.setVisibility(VISIBLE);
                setErrorStateToEditText();
            }
        }
    }

    public void setText(String text) {
        // Passes the incoming value to Logger.d under the PHONE_DEBUG tag before applying it.
        Logger.d("PHONE_DEBUG",text);
        // With the edit text present the number is applied at once; if prepareView has already
        // run, the text watcher also reacts to it.
        if (getEditText() != null && getEditText().getText()!=null) {
            setPhoneNumber(text);
        } else if(!TextUtils.isEmpty(text)){
            // textToSet is filled only in this branch, and prepareView applies it again later.
            this.textToSet = text;
            setPhoneNumber(text);
        }
    }

    public void setTextColor(int color) {
        mEditText.setTextColor(color);
    }

    public void setTextSize(float size) {
        // Both sizes are in pixels, and the country code text is kept at the same size as the
        // input.
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        if (txtCountryCode != null) {
            txtCountryCode.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }

    }

    public void setVerifyPhoneListener(OnClickListener onClickListener){
        // The button's visibility is managed separately by setPhoneVerified and showProgress.
        btnVerify.setOnClickListener(onClickListener);
    }


    public void showProgress(Boolean isTrue){
        // Turning progress off always shows the verify button again, even if setPhoneVerified had
        // hidden it.
        if(isTrue){
            progLoading.setVisibility(VISIBLE);
            btnVerify.setVisibility(GONE);
        }else{
            btnVerify.setVisibility(VISIBLE);
            progLoading.setVisibility(GONE);
        }
    }
}
