/*
 * Binds a two-field price editor to a range seek bar and a LiveData-held search query. The view
 * inflates its layout, then setPriceRange or setChangeCurrency must be called so that the query,
 * currency repository and slider range are available. Typed prices are reformatted by a text
 * watcher, checked so the min does not exceed the max, and mirrored onto the seek bar. Dragging
 * the seek bar writes the mapped price text back into the fields. In the filter screen every
 * change goes straight into the query and is republished. In the bottom-sheet screen the values
 * are held locally until applyValues copies them.
 */
package com.talrinia.browselisting.listing.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener;
import com.talrinia.common.enums.PriceSliderRangeProvider;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.repositories.CurrencyRepository;
import com.talrinia.common.ui.CustomRangerSeekbar;
import com.talrinia.common.util.StringUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class PriceUnitSelectionView extends RelativeLayout {

    /**
     * Screen modes. The filter screen writes edits into the query at once; the bottom-sheet screen
     * keeps them in minPostValue and maxPostValue until applyValues.
     */
    public final static int SCREEN_FILTER = 101;
    public final static int SCREEN_BOTTOM_SHEET = 102;
    /**
     * Shared query holder; the code casts its value to PropertySearchQueryModel. Listeners check
     * it for null because initControl attaches them before any setter has supplied it.
     */
    protected MutableLiveData propertySearchQueryModel;
    protected PriceSliderRangeProvider.PriceRange priceSliderRangeEnums;
    protected CurrencyInfo currencyInfo;
    protected CurrencyRepository currencyUtils;
    protected EditText minEt, maxEt;
    /**
     * When false, the next seek-bar change callback leaves the text fields alone and sets the flag
     * back to true. Code that moves the slider from text clears it so the move is not written back
     * into the fields.
     */
    protected boolean isChangeTextValue = true;
    TextView minTv, maxTv, errotTv;
    /**
     * Currency and price unit shown around the prices.
     */
    public TextView currencyTv, unitTv;
    CustomRangerSeekbar customRangerSeekbar;
    private ScrollToViewListener scrollToViewListener;
    private PriceSelectionChangeValueListener priceSelectionChangeListener;
    private OnPriceUnitInteractionListener interactionListener;
    /**
     * Pending bottom-sheet bounds, parsed from the fields. A value of 0 means no bound was
     * entered.
     */
    private long minPostValue;
    private long maxPostValue;
    private View parentLayout;
    private int screenType = SCREEN_FILTER;
    /**
     * True from the first drag callback until the seek bar posts its final values. While it is
     * true, setSeekerOnTextChange does not republish the query, so text written during a drag does
     * not send extra notifications.
     */
    private boolean isSeekbarActive = false;

    public PriceUnitSelectionView(Context context) {
        super(context);
        initControl(context);
    }

    public PriceUnitSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    public PriceUnitSelectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControl(context);
    }

    /**
     * Receives the field text after the delimiters have been stripped, on every edit of the min or
     * max field.
     */
    public interface PriceSelectionChangeValueListener {

        void onMinPriceChanged(String value);

        void onMaxPriceChanged(String value);
    }

    /**
     * Called with one side null when a single field changed. isfromEditText is true for typed or
     * focus-driven changes and false when the seek bar is released.
     */
    public interface OnPriceUnitInteractionListener {

        void onPriceSeekbarValueChanged(String minValue, String maxValue, boolean isfromEditText);
    }

    /**
     * Loads the query's prices into the fields and the slider. The currency comes from the query
     * if it has one, otherwise from the repository's selected unit. A price of 0 counts as unset:
     * its field is cleared and the slider goes to the matching end of the range. If the query is
     * null, only the slider is reset, using the range built in initControl.
     */
    public void setPriceRange(MutableLiveData propertySearchQueryModel, CurrencyRepository currencyUtils, int
            screenType) {
        this.propertySearchQueryModel = propertySearchQueryModel;
        this.currencyUtils = currencyUtils;
        this.screenType = screenType;
        currencyInfo = propertySearchQueryModel.getValue() != null && ((PropertySearchQueryModel) this
                .propertySearchQueryModel.getValue()).getCurrencyInfo() != null ? ((PropertySearchQueryModel) this
                .propertySearchQueryModel.getValue()).getCurrencyInfo() : currencyUtils.getSelectedCurrencyUnit();
        // Defaults are read from the current range before getPriceRangeUnit may replace it. They
        // are then overwritten inside the non-null branch.
        int seekbarMinValue = priceSliderRangeEnums.getMinRange();
        int seekbarMaxValue = priceSliderRangeEnums.getMaxRange();
        if (propertySearchQueryModel.getValue() != null) {
            getPriceRangeUnit();
            customRangerSeekbar.setPriceRangeValues(priceSliderRangeEnums, currencyUtils);
            if (((PropertySearchQueryModel) this.propertySearchQueryModel.getValue()).getPriceMin() != 0) {
                seekbarMinValue = priceSliderRangeEnums.closeValueInMap(String.valueOf(((PropertySearchQueryModel)
                        this.propertySearchQueryModel.getValue()).getPriceMin()));
                minEt.setText("" + ((PropertySearchQueryModel) this.propertySearchQueryModel.getValue()).getPriceMin());
            } else {
                seekbarMinValue = priceSliderRangeEnums.getMinRange();
                minEt.setText("");
            }

            if (((PropertySearchQueryModel) this.propertySearchQueryModel.getValue()).getPriceMax() != 0) {
                seekbarMaxValue = priceSliderRangeEnums.closeValueInMap(String.valueOf(((PropertySearchQueryModel)
                        this.propertySearchQueryModel.getValue()).getPriceMax()));
                maxEt.setText("" + ((PropertySearchQueryModel) this.propertySearchQueryModel.getValue()).getPriceMax());
            } else {
                seekbarMaxValue = priceSliderRangeEnums.getMaxRange();
                maxEt.setText("");
            }
        }

        // Stops the slider move below from copying mapped labels back over the exact prices just
        // placed in the fields.
        isChangeTextValue = false;
        customRangerSeekbar.setCurrentValues(seekbarMinValue, seekbarMaxValue);
    }

    /**
     * Like setPriceRange, but it keeps the screen type and does not move the seek bar. It rebuilds
     * the range for the query's or the repository's currency and refills both fields from the
     * query, leaving 0 prices blank.
     */
    public void setChangeCurrency(MutableLiveData propertySearchQueryModel,
                                  CurrencyRepository currencyUtils) {

        this.propertySearchQueryModel = propertySearchQueryModel;
        this.currencyUtils = currencyUtils;
        currencyInfo = propertySearchQueryModel.getValue() != null && ((PropertySearchQueryModel) this
                .propertySearchQueryModel.getValue()).getCurrencyInfo() != null ? ((PropertySearchQueryModel) this
                .propertySearchQueryModel.getValue()).getCurrencyInfo() : currencyUtils.getSelectedCurrencyUnit();
        if (propertySearchQueryModel.getValue() != null) {
            getPriceRangeUnit();
            customRangerSeekbar.setPriceRangeValues(priceSliderRangeEnums, currencyUtils);
            if (((PropertySearchQueryModel) this.propertySearchQueryModel.getValue()).getPriceMax() != 0) {
                maxEt.setText(String.valueOf(((PropertySearchQueryModel) this.propertySearchQueryModel.getValue())
                        .getPriceMax()));
            } else {
                maxEt.setText("");
            }
            if (((PropertySearchQueryModel) this.propertySearchQueryModel.getValue()).getPriceMin() != 0) {
                minEt.setText(String.valueOf(((PropertySearchQueryModel) this.propertySearchQueryModel.getValue())
                        .getPriceMin()));
            } else {
                minEt.setText("");
            }
        }

    }

    /**
     * Saves the entered min and max prices to the search query.
     *
     * @return false if the min price exceeds the max price, true otherwise
     */
    public boolean applyValues() {
        // A max of 0 means no upper limit, so the order check only runs when a max is set. For
        // example, min 500000 with max 300000 returns false and leaves the query unchanged, while
        // min 500000 with max 0 is accepted.
        if (getMaxPostValue() != 0 && getMinPostValue() > getMaxPostValue()) {

            return false;
        } else {
            if (propertySearchQueryModel.getValue() != null) {
                ((PropertySearchQueryModel) propertySearchQueryModel.getValue()).setPriceMax(getMaxPostValue());
                ((PropertySearchQueryModel) propertySearchQueryModel.getValue()).setPriceMin(getMinPostValue());
                // Setting the same instance again makes the LiveData notify its observers of the
                // in-place edits.
                propertySearchQueryModel.setValue((PropertySearchQueryModel) propertySearchQueryModel.getValue());
            }
        }
        return true;
    }

    /**
     * Replaces the slider range only when both the query and the currency are known; otherwise the
     * previous range stays in use.
     */
    private void getPriceRangeUnit() {
        if (propertySearchQueryModel.getValue() != null && currencyInfo != null) {
            priceSliderRangeEnums = getPriceSliderRangeProviderInstance()
                    .getPriceSliderRange(getContext(), (PropertySearchQueryModel) propertySearchQueryModel.getValue(),
                            currencyInfo);
        }
    }

    /**
     * Returns a new provider on every call. Because the method is public, a subclass can supply a
     * different provider.
     */
    public PriceSliderRangeProvider getPriceSliderRangeProviderInstance() {
        return new PriceSliderRangeProvider();
    }

    /**
     * Runs from every constructor, before any setter. The query and currency are still null at
     * this point, so the first range is built without them.
     */
    private void initControl(Context context) {

        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.price_unit_selection_view, this, true);

        priceSliderRangeEnums = getPriceSliderRangeProviderInstance()
                .getPriceSliderRange(context,
                        propertySearchQueryModel != null ? (PropertySearchQueryModel) propertySearchQueryModel.getValue() :
                                null,
                        currencyInfo);
        minEt = findViewById(R.id.min_et);
        maxEt = findViewById(R.id.max_et);
        minTv = findViewById(R.id.min_tv);
        maxTv = findViewById(R.id.max_tv);
        errotTv = findViewById(R.id.tv_max_error);
        currencyTv = findViewById(R.id.currency_tv);
        unitTv = findViewById(R.id.unit_tv);
        parentLayout = findViewById(R.id.layout_rl);
        customRangerSeekbar = findViewById(R.id.range_seekbar);
        // Real-time drag callbacks. Only the integer overload forwards, to
        // onSeekerValuesChangingByUser.
        customRangerSeekbar.setListenerRealTime(new CustomRangerSeekbar.OnRangeSeekBarRealTimeListener() {
            @Override
            public void onValuesChanging(float minValue, float maxValue, CustomRangerSeekbar
                    .ValueType valueType) {
            }

            @Override
            public void onValuesChanging(int minValue, int maxValue, CustomRangerSeekbar.ValueType
                    valueType) {
                onSeekerValuesChangingByUser(minValue, maxValue, valueType);
            }
        });
        customRangerSeekbar.setListenerPost(new CustomRangerSeekbar.OnRangeSeekBarPostListener() {
            @Override
            public void onValuesChanged(float minValue, float maxValue, CustomRangerSeekbar.ValueType valueType) {
            }


            // Called when the drag ends, so the drag flag is cleared first. The filter screen
            // republishes the query and reports the map's price labels for both thumbs. The bottom
            // sheet reports the raw slider positions as text, and it does this without checking
            // the query.
            @Override
            public void onValuesChanged(int minValue, int maxValue, CustomRangerSeekbar.ValueType valueType) {

                isSeekbarActive = false;
                if (propertySearchQueryModel.getValue() != null && screenType == SCREEN_FILTER) {
                    propertySearchQueryModel.setValue(((PropertySearchQueryModel) propertySearchQueryModel.getValue()));

                    if (interactionListener != null) {
                        interactionListener.onPriceSeekbarValueChanged(priceSliderRangeEnums.getMap().get(minValue),
                                priceSliderRangeEnums.getMap().get(maxValue), false);
                    }
                } else if (screenType == SCREEN_BOTTOM_SHEET) {
                    if (interactionListener != null) {
                        interactionListener.onPriceSeekbarValueChanged(String.valueOf(minValue),
                                String.valueOf(maxValue), false);
                    }
                }


            }

        });

        minEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Edits are ignored until a query holder with a value has been supplied.
                if (propertySearchQueryModel != null && propertySearchQueryModel.getValue() != null) {
                    String price = StringUtils.getUnDelimeterString(s.toString());
                    // The watcher detaches itself before setText, because setText would otherwise
                    // call afterTextChanged again without end. The cursor is then moved to the end
                    // of the reformatted text.
                    minEt.removeTextChangedListener(this);
                    String newPrice = setTextValue(price, context);
                    minEt.setText(newPrice);
                    minEt.setHint("0");
                    minEt.addTextChangedListener(this);
                    minEt.setSelection(newPrice.length());
                    onManualPriceEntered();
                    if (priceSelectionChangeListener != null) {
                        priceSelectionChangeListener.onMinPriceChanged(price);
                    }
                    // An empty field, the min-price label or "Any" is stored as 0, meaning no
                    // minimum. Anything else goes to the query as text.
                    if (screenType == SCREEN_FILTER) {
                        if (s.toString().equals("") || s.toString().equals(context.getString(R.string.STR_MIN_PRICE))
                                || s.toString().equals("Any")) {
                            ((PropertySearchQueryModel) propertySearchQueryModel.getValue()).setPriceMin("0");
                        } else {
                            ((PropertySearchQueryModel) propertySearchQueryModel.getValue()).setPriceMin(s.toString());
                        }
                        if (minTv != null)
                            minTv.setText(((PropertySearchQueryModel) propertySearchQueryModel.getValue()).getPriceMin() != 0 ?
                                    getFormattedPrice(((PropertySearchQueryModel) propertySearchQueryModel.getValue())
                                            .getPriceMin(), currencyInfo).trim()
                                    : "");
                        // The error shows only when a max is set and the new min is above it. The
                        // seek bar is synced only when the pair is valid.
                        if (((PropertySearchQueryModel) propertySearchQueryModel.getValue()).getPriceMax() != 0 &&
                                ((PropertySearchQueryModel) propertySearchQueryModel
                                        .getValue()).getPriceMin() > ((PropertySearchQueryModel) propertySearchQueryModel.getValue())
                                .getPriceMax()) {
                            maxEt.setError("Please enter min value");
                            errotTv.setVisibility(VISIBLE);
                        } else {
                            maxEt.setError(null);
                            errotTv.setVisibility(GONE);
                            setSeekerOnTextChange(s.toString(), "min");
                        }
                    } else {
                        // Bottom-sheet path: the same rules apply, but the result goes into
                        // minPostValue instead of the query, and the seek bar is not moved here.
                        if (s.toString().equals("") || s.toString().equals(context.getString(R.string.STR_MIN_PRICE))
                                || s.toString().equals("Any")) {
                            setMinPostValue("0");
                        } else {
                            setMinPostValue(s.toString());
                        }
                        minTv.setText(getMinPostValue() != 0 ? getFormattedPrice(getMinPostValue(), currencyInfo)
                                .trim() : "");

                        if (getMaxPostValue() != 0 && getMinPostValue() > getMaxPostValue()) {
                            maxEt.setError("Please enter min value");
                            errotTv.setVisibility(VISIBLE);

                        } else {
                            maxEt.setError(null);
                            errotTv.setVisibility(GONE);

                        }

                    }
                }
            }
        });


        // On focus loss the seek bar is synced to the typed min and, in the filter screen, the
        // query is republished and the listener is told of the min. On focus gain the host is
        // asked to scroll this layout into view.
        minEt.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    setSeekerOnTextChange(minEt.getText().toString(), "min");
                    if (screenType == SCREEN_FILTER) {
                        propertySearchQueryModel.setValue(((PropertySearchQueryModel) propertySearchQueryModel.getValue()));
                        if (interactionListener != null) {
                            interactionListener.onPriceSeekbarValueChanged(minEt.getText().toString(), null, true);
                        }

                    }
                } else {
                    if (scrollToViewListener != null) {
                        scrollToViewListener.ScrollToView(parentLayout);

                    }
                }

            }
        });

        // Mirror of the min focus handling for the max field, reporting the max text with a null
        // min.
        maxEt.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    setSeekerOnTextChange(maxEt.getText().toString(), "max");
                    if (screenType == SCREEN_FILTER) {
                        propertySearchQueryModel.setValue(((PropertySearchQueryModel) propertySearchQueryModel.getValue()));
                        if (interactionListener != null) {
                            interactionListener.onPriceSeekbarValueChanged(null, maxEt.getText().toString(), true);
                        }

                    }
                } else {
                    if (scrollToViewListener != null) {
                        scrollToViewListener.ScrollToView(parentLayout);

                    }

                }
            }
        });
        // Mirror of the min watcher for the max field: the same reformatting, then the "0" rule
        // for empty or label text, then the min-above-max check.
        maxEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                // Any exception raised while handling the edit is recorded with Crashlytics and
                // not rethrown.
                try {
                    if (propertySearchQueryModel != null && propertySearchQueryModel.getValue() != null) {
                        String price = StringUtils.getUnDelimeterString(s.toString());
                        maxEt.removeTextChangedListener(this);
                        String newPrice = setTextValue(price, context);
                        maxEt.setText(newPrice);
                        maxEt.setHint(context.getString(R.string.STR_MAX_PRICE));
                        maxEt.setSelection(newPrice.length());
                        maxEt.addTextChangedListener(this);

                        onManualPriceEntered();
                        if (priceSelectionChangeListener != null) {
                            priceSelectionChangeListener.onMaxPriceChanged(price);
                        }
                        if (screenType == SCREEN_FILTER) {
                            if (s.toString().equals("") || s.toString().equals(context.getString(R.string
                                    .STR_MAX_PRICE)) || s.toString().equals("Any")) {
                                ((PropertySearchQueryModel) propertySearchQueryModel.getValue()).setPriceMax("0");
                            } else {
                                ((PropertySearchQueryModel) propertySearchQueryModel.getValue()).setPriceMax(s.toString());
                            }
                            if (maxTv != null)
                                maxTv.setText(getFormattedPrice(((PropertySearchQueryModel) propertySearchQueryModel.getValue
                                        ()).getPriceMax(), currencyInfo));
                            if (((PropertySearchQueryModel) propertySearchQueryModel.getValue()).getPriceMax() != 0 &&
                                    ((PropertySearchQueryModel) propertySearchQueryModel
                                            .getValue()).getPriceMin() > ((PropertySearchQueryModel) propertySearchQueryModel
                                            .getValue()).getPriceMax()) {
                                maxEt.setError("Please enter max value");
                                errotTv.setVisibility(VISIBLE);
                            } else {
                                maxEt.setError(null);
                                errotTv.setVisibility(GONE);
                                setSeekerOnTextChange(s.toString(), "max");
                            }
                        } else {

                            if (s.toString().equals("") || s.toString().equals(context.getString(R.string
                                    .STR_MAX_PRICE)) || s.toString().equals("Any")) {
                                setMaxPostValue("0");
                            } else {
                                setMaxPostValue(s.toString());
                            }
                            if (maxTv != null)
                                maxTv.setText(getMaxPostValue() != 0 ? getFormattedPrice(getMaxPostValue(),
                                        currencyInfo).trim() : "");
                            if (getMaxPostValue() != 0 && getMinPostValue() > getMaxPostValue()) {
                                maxEt.setError("Please enter max value");
                                errotTv.setVisibility(VISIBLE);
                            } else {
                                maxEt.setError(null);
                                errotTv.setVisibility(GONE);

                            }
                        }
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        });

    }

    public String getMaxValue() {
        return maxEt.getText().toString();
    }

    public String getMinValue() {
        return minEt.getText().toString();
    }

    /**
     * Returns an empty string for 0 so an unset bound shows no label. It needs currencyUtils,
     * which is assigned together with the query in both setters.
     */
    protected String getFormattedPrice(double p, CurrencyInfo currencyInfo) {
        if (p == 0) {
            return "";
        }
        String formattedPrice = currencyUtils.convertPriceDigitToNameForSlider(p, currencyInfo)
                .trim();
        return formattedPrice;
    }

    /**
     * Writes the dragged thumb's price text into its field, which then runs that field's watcher.
     * At the range's min or max end, the lookup key is a String instead of the slider position. If
     * isChangeTextValue is false, this one call is skipped and the flag is re-armed.
     */
    protected void onSeekerValuesChangingByUser(int minValue, int maxValue, CustomRangerSeekbar.ValueType valueType) {

        isSeekbarActive = true;
        if (propertySearchQueryModel != null && currencyInfo != null) {
            if (isChangeTextValue) {
                if (valueType == CustomRangerSeekbar.ValueType.MIN) {
                    minEt.setText(priceSliderRangeEnums.getMap().get(minValue != priceSliderRangeEnums.getMinRange() ?
                            minValue : ""));
                }

                if (valueType == CustomRangerSeekbar.ValueType.MAX) {
                    maxEt.setText(priceSliderRangeEnums.getMap().get(maxValue != priceSliderRangeEnums.getMaxRange() ?
                            maxValue : ""));
                }
                isChangeTextValue = true;
            } else {
                isChangeTextValue = true;
            }
        }
    }

    /**
     * Positions both thumbs from the field text through closeValueInMap. An empty field puts its
     * thumb at the range end. The flag is cleared first so this move does not rewrite the fields.
     */
    protected void setEditTextValuesOnSeeker() {
        int seekbarMinValue = priceSliderRangeEnums.getMinRange(), seekbarMaxValue = priceSliderRangeEnums
                .getMaxRange();
        int minVal = !minEt.getText().toString().equals("") ? priceSliderRangeEnums
                .closeValueInMap(minEt.getText().toString()) : seekbarMinValue;
        int maxVal = !maxEt.getText().toString().equals("") ? priceSliderRangeEnums
                .closeValueInMap(maxEt.getText().toString()) : seekbarMaxValue;

        isChangeTextValue = false;
        customRangerSeekbar.setCurrentValues(minVal, maxVal);

    }

    /**
     * Placeholder labels that setTextValue treats as no value.
     */
    public String getDefaultMinValue(Context context) {
        return context.getString(R.string.STR_MIN_PRICE);
    }

    public String getDefaultMaxValue(Context context) {
        return context.getString(R.string.STR_MAX_PRICE);
    }

    public void setScrollToViewListener(ScrollToViewListener scrollToViewListener) {
        this.scrollToViewListener = scrollToViewListener;
    }

    public Long getMinPostValue() {
        return minPostValue;
    }

    /**
     * Parses the text after StringUtils.getUnDelimeterString. Text that Long.parseLong rejects,
     * including numbers beyond the long range, becomes 0, which the checks treat as unset.
     */
    public void setMinPostValue(String minPostValue) {
        try {

            this.minPostValue = Long.parseLong(StringUtils.getUnDelimeterString(minPostValue));
        } catch (NumberFormatException e) {
            this.minPostValue = 0;

            e.printStackTrace();
        }
    }

    public Long getMaxPostValue() {
        return maxPostValue;
    }

    public void setMaxPostValue(String maxPostValue) {
        try {
            this.maxPostValue = Long.parseLong(StringUtils.getUnDelimeterString(maxPostValue));

        } catch (NumberFormatException e) {
            this.maxPostValue = 0;

            e.printStackTrace();
        }
    }

    /**
     * Focus is cleared first, which runs both focus listeners: a focused field syncs the seek bar
     * and may notify before the background changes.
     */
    public void setEditTextBackground(Drawable drawable) {
        minEt.clearFocus();
        maxEt.clearFocus();
        minEt.setBackground(drawable);
        maxEt.setBackground(drawable);
    }

    /**
     * this method moves the seeker to the values of the min and max edit texts
     *
     * @param value,   the value of the edited text
     * @param minOrMax ,  this value informs us whether the min field or the max field changed
     */
    public void setSeekerOnTextChange(String value, String minOrMax) {
        setEditTextValuesOnSeeker();
        if (screenType == SCREEN_FILTER && !isSeekbarActive)
        {
            propertySearchQueryModel.setValue(((PropertySearchQueryModel) propertySearchQueryModel.getValue()));
            if (interactionListener != null) {
                if (minOrMax.equals("min")) {
                    interactionListener.onPriceSeekbarValueChanged(value, null, true);
                } else {
                    interactionListener.onPriceSeekbarValueChanged(null, value, true);
                }
            }

        }
    }


    public void setInteractionListener(OnPriceUnitInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * Hands the insets unchanged to RelativeLayout.
     */
    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        insets.getSystemWindowInsetBottom();
        insets.getSystemWindowInsetTop();
        insets.getSystemWindowInsetLeft();
        insets.getSystemWindowInsetRight();

        return super.onApplyWindowInsets(insets);
    }
    /**
     * Hook run after each field edit has been reformatted, before any listener is notified. It
     * does nothing here.
     */
    protected void onManualPriceEntered()
    {}

    /**
     * Resets the slider to the full range and clears both fields. Clearing runs the watchers once
     * a query is set, so the bounds become 0 in the query or in the post values.
     */
    public void resetPriceValues() {
        customRangerSeekbar.setCurrentValues(priceSliderRangeEnums.getMinRange(), priceSliderRangeEnums
                .getMaxRange());
        minEt.setText("");
        maxEt.setText("");
    }

    /**
     * Produces the display text for a field. Empty input is returned as it is. The min or max
     * label, or "Any" in any letter case, becomes blank. Anything else is passed through
     * StringUtils.getDelimeterString.
     */
    protected String setTextValue(String price, Context context) {
        String newPrice;

        if (TextUtils.isEmpty(price)) {
            return price;
        }

        if (price.equalsIgnoreCase(getDefaultMinValue(context))
                || price.equalsIgnoreCase(getDefaultMaxValue(context)) || price
                .equalsIgnoreCase("Any")) {
            newPrice = "";
        } else {
            newPrice = StringUtils.getDelimeterString(price);
        }

        return newPrice;
    }

    public void setPriceSelectionChangeListener(PriceSelectionChangeValueListener priceSelectionChangeListener) {
        this.priceSelectionChangeListener = priceSelectionChangeListener;
    }
}
