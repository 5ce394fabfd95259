/*
 * Wraps an inflated layout into a phone-number entry built from an edit text, a country spinner
 * and a type icon, and uses libphonenumber to parse, validate and format what the user types. The
 * constructor inflates the subclass's layout and finds the icon and edit text, then posts
 * prepareView, which later finds the spinner, fills it with Countries.COUNTRIES, wires the
 * listeners, selects the default country and applies any text given earlier. mCountry is the
 * shared state: the spinner listener, the text watcher and the country setters all write it, and
 * parsing, validation and the hint all read its ISO code or dial code. Values given to setText
 * before prepareView has run are kept in textToSet and applied at the end of prepareView.
 */
package com.talrinia.common.phonefield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.graphics.drawable.DrawableCompat;

import app.res.DrawableRes;
import app.res.ResourceIds;
import res.SdkComponents;

import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.Logger;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

public abstract class PhoneField extends LinearLayout {
    private static final String PHONENUMBER_START_SIGN = "+";
    private AppCompatEditText mEditText;
    private ImageView mIconView;
    private Spinner mSpinner;
    private PhoneNumberUtil mPhoneUtil = PhoneNumberUtil.getInstance();
    /**
     * Selected country, or null before the first selection or after onNothingSelected; when null,
     * parsing uses an empty region and validation uses Configuration.DEFAULT_REGION_CODE.
     */
    private Country mCountry;
    private View view;
    /**
     * Text given to setText before mSpinner existed; prepareView applies it once as its last step.
     */
    private String textToSet;
    public PhoneField(Context context) {
        this(context, null);
    }

    public PhoneField(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Stays 0 when no XML attributes are given, so getLayoutResId(0) picks the layout in that
        // case.
        int layoutType = 0;
        if(attrs!=null) {
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, SdkComponents.phoneFieldAttributes);

            layoutType = styledAttributes.getInt(SdkComponents.phoneFieldLayoutType, 0);

            styledAttributes.recycle();


        }

        // Passing this as root attaches the inflated views to this layout, so the tag lookups
        // below search the subclass layout.
        view = inflate(getContext(), getLayoutResId(layoutType), this);

        updateLayoutAttributes();

        mIconView = view.findViewWithTag(getResources().getString(ResourceIds.phoneIconTag));
        mEditText = view.findViewWithTag(getResources().getString(ResourceIds.phoneEditTextTag));
        clearErrorStateFromEditText();
        // the spinner is looked up and wired after a delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                prepareView();
            }
        }, 500);
        }
    protected abstract void updateLayoutAttributes();

    public abstract int getLayoutResId(int layoutType);

    private void clearErrorStateFromEditText() {
        if (getEditText() != null && getEditText().getBackground() != null) {
            Drawable drawable = getEditText().getBackground();
            if (drawable != null) {
                DrawableCompat.clearColorFilter(drawable);
                getEditText().refreshDrawableState();
            }
        }
    }

    public EditText getEditText() {
        return mEditText;
    }
    /**
     * Keeps the first two characters and replaces every match of Configuration.PATTERN_ONLY_DIGITS
     * in the rest with "x", so the hint shows a masked sample; null, empty and one-character
     * strings come back unchanged.
     */
    private String getExampleNumberWithSampleDigits(String mPhoneHint) {
        String result = mPhoneHint;
        if (mPhoneHint != null && !mPhoneHint.isEmpty() && mPhoneHint.length() > 1) {
            String prefix = result.substring(0, 2);
            String suffix = result.substring(2, result.length());
            suffix = suffix.replaceAll(Configuration.PATTERN_ONLY_DIGITS, "x");
            return prefix.concat(suffix);
        }
        return result;
    }
    public String getRawInput() {
        return mEditText.getText().toString();
    }

    /**
     * Parses the raw input against the selected country and returns it in E.164 form; if parsing
     * fails, the raw text is returned as typed.
     */
    private String getPhoneNumber() {
        String result;
        try {
            Phonenumber.PhoneNumber parsedPhoneNumber = parsePhoneNumber(getRawInput());
            result = mPhoneUtil.format(parsedPhoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164);
        } catch (NumberParseException e) {
            result = getRawInput();
        }
        return result;
    }

    public Spinner getSpinner() {
        return mSpinner;
    }

    public String getText() {
        return getPhoneNumber();
    }

    private String getRegionCode() {
        String regionCode = Configuration.DEFAULT_REGION_CODE;
        if (mPhoneUtil != null && mCountry != null) {
            regionCode = mCountry.getCode().toUpperCase();
        }
        return regionCode;
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * Returns true only when the input parses and is valid for getRegionCode(). A valid number
     * clears the error tint and an invalid one sets it. Empty input returns false and sets the
     * tint only when colorRequired is true. A parse failure returns false and leaves the tint
     * unchanged.
     */
    public boolean isValid(boolean colorRequired) {
        boolean isValid = false;
        try {
            String rawInput = getRawInput();
            if (rawInput != null && !rawInput.isEmpty()) {
                Phonenumber.PhoneNumber phoneNumber = parsePhoneNumber(getRawInput());
                isValid = mPhoneUtil.isValidNumberForRegion(phoneNumber, getRegionCode());
                if (isValid) {
                    clearErrorStateFromEditText();
                } else {
                    setErrorStateToEditText();
                }
            } else {
                if(colorRequired){
                    setErrorStateToEditText();
                }

            }
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return isValid;
    }
    /**
     * Same check as isValid(boolean) but never changes the error tint.
     */
    public boolean isValid() {
        boolean result = false;
        try {
            Phonenumber.PhoneNumber phoneNumber = parsePhoneNumber(getRawInput());
            result = mPhoneUtil.isValidNumberForRegion(phoneNumber, getRegionCode());
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    private Phonenumber.PhoneNumber parsePhoneNumber(String phoneNumber) throws NumberParseException {
        Phonenumber.PhoneNumber result;
        // With no country the region is empty, so libphonenumber can only resolve input written in
        // international form starting with "+"; other input throws NumberParseException.
        String isoCode = mCountry != null ? mCountry.getCode().toUpperCase() : "";
        result = mPhoneUtil.parseAndKeepRawInput(phoneNumber, isoCode);
        return result;
    }
    /**
     * Must run after the constructor has set view and mEditText; it is the only place that assigns
     * mSpinner, and the layout must carry the spinner tag or it throws.
     */
    protected void prepareView() {
        mSpinner = view.findViewWithTag(getResources().getString(ResourceIds.countrySpinnerTag));
        if(mSpinner == null || mEditText == null){
            throw new IllegalStateException("Please provide a valid xml layout");
        }
        final CountriesAdapter adapter = new CountriesAdapter(getContext(), Countries.COUNTRIES);

        mSpinner.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                // Returning false lets the spinner still handle the touch after the keyboard is
                // hidden.
                return false;
            }
        });

        TextWatcher phoneTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String phoneNumber = s.toString();
                // a leading "00" is replaced by the international "+" prefix
                if (phoneNumber.startsWith("00")) {
                    phoneNumber = phoneNumber.replaceFirst("00", PHONENUMBER_START_SIGN);
                    // Detaching the watcher around setText stops the rewrite from re-entering
                    // afterTextChanged; the cursor is then moved to the end of the new text.
                    mEditText.removeTextChangedListener(this);
                    mEditText.setText(phoneNumber);
                    mEditText.addTextChangedListener(this);
                    int cursorPosition = phoneNumber.length();
                    mEditText.setSelection(cursorPosition);
                }
                try {
                    Phonenumber.PhoneNumber parsedPhoneNumber = parsePhoneNumber(phoneNumber);

                    // Switches the spinner only when the typed number's calling code differs from
                    // the selected country, so typing within one country does not reset the
                    // selection.
                    if (mCountry == null || mCountry.getDialCode() != parsedPhoneNumber.getCountryCode()) {
                        selectCountry(parsedPhoneNumber.getCountryCode());
                    }
                } catch (NumberParseException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        };
        mEditText.addTextChangedListener(phoneTextWatcher);

        mSpinner.setAdapter(adapter);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Runs for both user picks and programmatic setSelection calls, so every country
                // change also refreshes the masked example hint.
                mCountry = (Country) adapter.getItem(position);
                if (mCountry != null) {
                    setExampleNumberHintForSelectedCountry();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                mCountry = null;
            }
        });
        // The default country is selected before the stored text is applied, so setPhoneNumber can
        // replace the default when the text carries another calling code.
        setDefaultCountry();
        setPhoneNumber(textToSet);
    }

    public void setBackground(@ColorInt int color){
        mEditText.setBackgroundColor(color);
    }

    /**
     * Matches the ISO code case-insensitively and takes the first match; an unknown code leaves
     * mCountry and the spinner unchanged. Needs mSpinner, so call it only after prepareView.
     */
    public void setCountryAgainstCountryCode(String countryCode) {
        for (int i = 0; i < Countries.COUNTRIES.size(); i++) {
            Country country = Countries.COUNTRIES.get(i);
            if (country.getCode().equalsIgnoreCase(countryCode)) {
                mCountry = country;
                mSpinner.setSelection(i);
                break;
            }
        }
    }

    private void setDefaultCountry() {
        setCountryAgainstCountryCode(Configuration.DEFAULT_REGION_CODE);
    }


    private void setErrorStateToEditText() {
        Drawable drawable = getEditText().getBackground();
        if (drawable != null) {
            // Tints the edit text background with the fixed colour int in SRC_IN mode;
            // clearErrorStateFromEditText removes the filter again.
            drawable.setColorFilter(-65536, PorterDuff.Mode.SRC_IN);
        }
    }
    public void setDrawableEnd(Drawable drawable) {
        mEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    public void setHintTextColor(@ColorInt int color) {
        mEditText.setHintTextColor(color);
    }

    public void setPaddingBottom(float paddingBottom) {
        mEditText.setPadding(mEditText.getPaddingLeft(), mEditText.getPaddingTop(), mEditText.getPaddingRight(), (int) paddingBottom);
    }

    public void setPaddingEnd(float paddingEnd) {
        mEditText.setPadding(mEditText.getPaddingLeft(), mEditText.getPaddingTop(), (int) paddingEnd, mEditText.getPaddingBottom());
    }

    /**
     * Maps the country's dial code to libphonenumber's region, takes its example mobile number in
     * national format and masks it for the hint. Any failure is printed and sent to Logger, and
     * the previous hint stays.
     */
    private void setExampleNumberHintForSelectedCountry() {
        try {
            String regionCode = mPhoneUtil.getRegionCodeForCountryCode(mCountry.getDialCode());
            Phonenumber.PhoneNumber exampleNumber = mPhoneUtil.getExampleNumberForType(regionCode, PhoneNumberUtil.PhoneNumberType.MOBILE);
            String sampledExampleNumber = mPhoneUtil.format(exampleNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            mEditText.setHint(getExampleNumberWithSampleDigits(sampledExampleNumber));
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logCrashlyticsException(e);
        }
    }
    /**
     * Parses with the current country, moves the spinner if the calling code differs, then shows
     * the national format; setText also fires the text watcher, which re-parses against the
     * updated mCountry. On parse failure the text is left unchanged.
     */
    private void setFormattedPhoneNumber(String phoneNumber) {
        try {
            Phonenumber.PhoneNumber parsedPhoneNumber = parsePhoneNumber(phoneNumber);
            if (mCountry == null || mCountry.getDialCode() != parsedPhoneNumber.getCountryCode()) {
                selectCountry(parsedPhoneNumber.getCountryCode());
            }
            String formattedPhoneNumber = mPhoneUtil.format(parsedPhoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
            mEditText.setText(formattedPhoneNumber);
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Input without a leading "+" is treated as full international digits: "4930…" becomes
     * "+4930…", parses with calling code 49, selects the first country with dial code 49 and is
     * shown in national format. Input starting with "+", and any case whose parse fails, goes
     * through setFormattedPhoneNumber instead.
     */
    private void setPhoneNumber(String addedPhoneNumber) {
        try {
            if (addedPhoneNumber != null && !addedPhoneNumber.startsWith(PHONENUMBER_START_SIGN)) {
                String internationalPhoneNumber = PHONENUMBER_START_SIGN.concat(addedPhoneNumber);
                Phonenumber.PhoneNumber parsedPhoneNumber = mPhoneUtil.parse(internationalPhoneNumber, null);
                selectCountry(parsedPhoneNumber.getCountryCode());
                String formatedPhoneNumber = mPhoneUtil.format(parsedPhoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
                mEditText.setText(formatedPhoneNumber);
            } else {
                setFormattedPhoneNumber(addedPhoneNumber);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setFormattedPhoneNumber(addedPhoneNumber);
        }
    }

    /**
     * Takes the first country in list order with the given dial code, so when several countries
     * share a calling code, the earliest one in Countries.COUNTRIES is selected. mCountry is set
     * right away, before the spinner's listener fires.
     */
    private void selectCountry(int countryCode) {
        for (int i = 0; i < Countries.COUNTRIES.size(); i++) {
            Country country = Countries.COUNTRIES.get(i);
            if (country.getDialCode() == countryCode) {
                mCountry = country;
                mSpinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * Before prepareView has run, only the latest value is stored, and later calls overwrite it;
     * afterwards it is parsed and shown at once.
     */
    public void setText(String phoneNumber) {
        if (mSpinner != null) {
            setPhoneNumber(phoneNumber);
        } else {
            textToSet = phoneNumber;
        }
    }

    public void setTextColor(int color) {
        mEditText.setTextColor(color);
    }

    public void setTextSize(float size) {
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so size is in raw pixels.
        mEditText.setTextSize(0, size);
    }

    /**
     * A null type leaves the icon as it is; any other type makes it visible, and a type matching
     * neither resource string keeps the previous image.
     */
    public void setType(String type) {
        if (type != null) {
            mIconView.setVisibility(VISIBLE);
            if (type.equalsIgnoreCase(getResources().getString(ResourceIds.primaryPhoneType))) {
                mIconView.setImageResource(DrawableRes.primaryPhoneTypeIcon);
            } else if (type.equalsIgnoreCase(getResources().getString(ResourceIds.secondaryPhoneType))) {
                mIconView.setImageResource(DrawableRes.secondaryPhoneTypeIcon);
            }
        }
    }

}
