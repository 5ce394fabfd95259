/*
 * Keeps a pair of area edit texts, a range seekbar and a strip of popular area ranges in step with
 * one another, and writes the chosen minimum, maximum and area unit into a LiveData search query.
 * Stored bounds are in the repository's strat default unit, while the fields show them converted
 * into the unit held in areaUnitInfo, and the seekbar works in positions of
 * currentSelectedAreaRange. In filter mode every edit writes straight into the query and re-posts
 * it. In bottom sheet mode edits only go into minPostValue, maxPostValue and tileAreaUnit until
 * applyValues commits them. setAreaRange must be called before the watchers, listeners or
 * applyValues can reach the query.
 */
package com.talrinia.browselisting.listing.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.MapSearchQueryHelperBase;
import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.interfaces.ScrollToViewListener;
import com.talrinia.browselisting.listing.ui.adapter.PopularAreaAdapter;
import com.talrinia.common.enums.AreaRangeProvider;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.browsebycategory.PopularAreaRangeItem;
import com.talrinia.common.repositories.AreaRepository;
import com.talrinia.common.ui.CustomRangerSeekbar;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.ConversionUtils;
import com.talrinia.common.util.StringUtils;
import com.talrinia.common.util.constrainsts.BaseFilterConstraints;

import java.util.ArrayList;

/**
 * class to select area min and max.
 */


public class AreaUnitSelectionViewRev1 extends RelativeLayout {
    /**
     * Filter mode writes each edit into the query at once; bottom sheet mode (102) keeps pending
     * values until applyValues runs.
     */
    public static final int SCREEN_FILTER = 101;
    public static final int SCREEN_BOTTOM_SHEET = 102;
    protected EditText minEt, maxEt;
    TextView errorTv;
    /**
     * Null until setAreaRange assigns it; its value's area min and max are kept in the
     * repository's strat default unit.
     */
    MutableLiveData<PropertySearchQueryModel> propertySearchQueryModel;
    protected CustomRangerSeekbar customRangerSeekbar;
    AreaRangeProvider areaRangeProvider;
    /**
     * Unit the edit texts display in; typed text is converted from it into the strat default unit
     * before storing, and stored values are converted back into it for display.
     */
    AreaUnitInfo areaUnitInfo;
    AreaRepository areaUtils;
    OnAreaUnitChanged areaUnitChangedListener;
    private BaseFilterConstraints areaUnitConstraints;
    PopularAreaAdapter adapter;
    /**
     * Area range currently selected in the seeker,
     * same will be used while setting values in the edittext
     */
    protected AreaRangeProvider.AreaRange currentSelectedAreaRange;



    /**
     * Shows the popular range strip when the list has items, wiring each item click to update the
     * unit, the stored or pending bounds, the fields and the seekbar, then highlights and scrolls
     * to the item matching the query's current bounds.
     */
    public void getPopularList(ArrayList<PopularAreaRangeItem> popularAreaRangeListPost, OnAreaUnitChanged areaUnitChangedListener) {

        // A null or empty list leaves the previous listener and adapter untouched and only hides
        // the strip.
        if (popularAreaRangeListPost != null && popularAreaRangeListPost.size() > 0) {
            this.areaUnitChangedListener = areaUnitChangedListener;
            for (int i = 0; i < popularAreaRangeListPost.size(); i++) {
                // Each item's unit is resolved against the repository before the adapter is built.
                popularAreaRangeListPost.get(i).getAreaUnitInfo(areaUtils);
            }

            adapter = new PopularAreaAdapter(getContext(), popularAreaRangeListPost, areaUtils.getPreferenceHandler(), getMapSearchQueryHelperBase(),
                    new PopularAreaAdapter.OnAreaItemClickListener() {
                        @Override
                        public void onClick(PopularAreaRangeItem item) {
                            int minSeekerValue = 0;
                            int maxSeekerValue = 0;

                            // Clicks before setAreaRange has given the query a value are ignored.
                            if (propertySearchQueryModel.getValue() != null) { //When Null Pointer Exception occurs
                                if (item != null) {

                                    if (screenType == SCREEN_FILTER) {
                                        if (item.getAreaUnitInfo(areaUtils) != null) {
                                            propertySearchQueryModel.getValue().setAreaInfo(item.getAreaUnitInfo(areaUtils));
                                            propertySearchQueryModel.getValue().setAreaUnitSelected(true);
                                            areaUnitConstraints.updateAreaUnitAgainstPropertyType(propertySearchQueryModel.getValue());
                                            // The display unit is taken from the constraints for
                                            // the query's location, with the repository's default
                                            // unit id passed as the fallback; the seekbar range
                                            // and its unit label follow from it.
                                            areaUnitInfo = areaUtils.getAreaUnitById(areaUnitConstraints.getAreaUnitAgainstLocation(propertySearchQueryModel.getValue(), areaUtils.getDefaultSelectedAreaUnit().getId()));
                                            setAreaRangeEnum(areaUnitInfo);
                                            customRangerSeekbar.setAreaRangeValues(currentSelectedAreaRange, areaUnitInfo.getShortTitle(Configuration.getLanguageEnum(areaUtils.getPreferenceHandler())));
                                        }

                                        // Item bounds are stored as they are, since they are later
                                        // converted from the strat default unit into areaUnitInfo
                                        // for display.
                                        propertySearchQueryModel.getValue().setAreaMax(item.getMax());
                                        propertySearchQueryModel.getValue().setAreaMin(item.getMin());

                                        if (AreaUnitSelectionViewRev1.this.areaUnitChangedListener != null)
                                            AreaUnitSelectionViewRev1.this.areaUnitChangedListener.changeTitle(propertySearchQueryModel.getValue().getAreaInfo(), item);


                                        // Zero decimals for display; a stored min that converts to
                                        // 1500.6 shows as a whole number rather than a fraction.
                                        String minValue = ConversionUtils.getConvertedArea(areaUtils.getStratDefaultAreaUnit(), areaUnitInfo, propertySearchQueryModel.getValue().getAreaMin(), 0);
                                        String maxValue = ConversionUtils.getConvertedArea(areaUtils.getStratDefaultAreaUnit(), areaUnitInfo, propertySearchQueryModel.getValue().getAreaMax(), 0);
                                        minEt.setText(minValue);
                                        maxEt.setText(maxValue);
                                        // The seekbar positions are the range entries closest to
                                        // the displayed strings.
                                        minSeekerValue = currentSelectedAreaRange.closeValueInMap(String.valueOf(minValue));
                                        maxSeekerValue = currentSelectedAreaRange.closeValueInMap(String.valueOf(maxValue));

                                        minEt.setText("" + minValue);
                                        maxEt.setText("" + maxValue);

                                    } else {
                                        // The clicked unit becomes the pending tileAreaUnit, which
                                        // applyValues copies into the query; the query itself is
                                        // not touched here.
                                        if (item.getAreaUnitInfo(areaUtils) != null) {
                                            tileAreaUnit = item.getAreaUnitInfo(areaUtils);
                                            setAreaRangeEnum(tileAreaUnit);
                                            customRangerSeekbar.setAreaRangeValues(currentSelectedAreaRange, tileAreaUnit.getShortTitle(Configuration.getLanguageEnum(areaUtils.getPreferenceHandler())));
                                        }

                                        // Pending bounds are set before the conversions below,
                                        // which read them back through the getters.
                                        setMaxPostValue(String.valueOf(item.getMax()));
                                        setMinPostValue(String.valueOf(item.getMin()));

                                        if (AreaUnitSelectionViewRev1.this.areaUnitChangedListener != null) {
                                            AreaUnitSelectionViewRev1.this.areaUnitChangedListener.changeTitle(tileAreaUnit, item);
                                            areaUnitInfo = item.getAreaUnitInfo(areaUtils);
                                        }

                                        // The conversion uses the item's own unit, not
                                        // areaUnitInfo, so the fields match the tile that was
                                        // tapped.
                                        String minValue = ConversionUtils.getConvertedArea(areaUtils.getStratDefaultAreaUnit(), item.getAreaUnitInfo(areaUtils), getMinPostValue(), 0);
                                        String maxValue = ConversionUtils.getConvertedArea(areaUtils.getStratDefaultAreaUnit(), item.getAreaUnitInfo(areaUtils), getMaxPostValue(), 0);

                                        minEt.setText("" + minValue);
                                        maxEt.setText("" + maxValue);


                                        minSeekerValue = (int) currentSelectedAreaRange.closeValueInMap(minValue);
                                        maxSeekerValue = (int) currentSelectedAreaRange.closeValueInMap(maxValue);
                                        minEt.setText("" + minValue);   //This Should be at the end...don't change order.
                                        maxEt.setText("" + maxValue);

                                    }

                                    // Cleared so that a seekbar callback during setCurrentValues
                                    // does not overwrite the text just set;
                                    // onSeekerValuesChangedByUser turns it back on.
                                    isChangeTextValue = false;
                                    customRangerSeekbar.setCurrentValues(minSeekerValue, maxSeekerValue);

                                }
                            }
                        }
                    });
            recyclerViewAreaPopular.setAdapter(adapter);
            recyclerViewAreaPopular.setVisibility(View.VISIBLE);

            recyclerViewAreaPopular.scrollToPosition(0);
            // The adapter highlights the item whose bounds and unit equal the query's, and
            // scrollToInitialPosition brings it into view.
            if (adapter != null && propertySearchQueryModel != null) {
                adapter.selectItem(propertySearchQueryModel.getValue().getAreaMin(), propertySearchQueryModel.getValue().getAreaMax(), propertySearchQueryModel.getValue().getAreaInfo());
                scrollToInitialPosition();
            }

        } else {
            recyclerViewAreaPopular.setVisibility(View.GONE);
        }

    }

    protected RecyclerView recyclerViewAreaPopular;


    private ScrollToViewListener scrollToViewListener;


    private View parentView;


    /**
     * user selected min and max values
     */
    private double minPostValue, maxPostValue;

    /**
     * Told of each bound change with a flag that is true when it came from typing and false when
     * it came from releasing the seekbar.
     */
    protected AreaUnitSelectionView.OnAreaUnitInteractionListener interactionListener;

    public ScrollToViewListener getScrollToViewListener() {
        return scrollToViewListener;
    }

    public void setScrollToViewListener(ScrollToViewListener scrollToViewListener) {
        this.scrollToViewListener = scrollToViewListener;
    }

    public AreaUnitSelectionView.OnAreaUnitInteractionListener getInteractionListener() {
        return interactionListener;
    }

    public AreaUnitSelectionViewRev1(Context context) {
        super(context);
        initControl(context);
    }

    public AreaUnitSelectionViewRev1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initControl(context);
    }

    public AreaUnitSelectionViewRev1(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context);
    }

    /**
     * Defaults to filter mode until setAreaRange sets the mode.
     */
    private int screenType = SCREEN_FILTER;
    /**
     * Unit chosen from a popular tile in bottom sheet mode; when set, applyValues stores it with
     * the bounds.
     */
    private AreaUnitInfo tileAreaUnit;
    private MapSearchQueryHelperBase mapSearchQueryHelperBase = new MapSearchQueryHelperBase();
    public MapSearchQueryHelperBase getMapSearchQueryHelperBase() {
        return mapSearchQueryHelperBase;
    }
    private AreaSelectionValueListener areaSelectionValueListener;

    public void setAreaSelectionChangeListener(AreaSelectionValueListener areaSelectionValueListener) {
        this.areaSelectionValueListener = areaSelectionValueListener;
    }

    /**
     * True while a thumb is being dragged, so setSeekerOnTextChange skips re-posting the query
     * until the post listener clears it.
     */
    private boolean isSeekbarActive = false;

    /**
     * Commits the pending bottom sheet values into the query and notifies its observers, returning
     * false and leaving the query unchanged when the bounds are out of order.
     */
    public boolean applyValues() {
        // A max of 0 means no upper bound, so min 500 with max 0 passes, min 500 with max 200
        // fails, and min 200 with max 500 passes.
        if (getMaxPostValue() == 0 || (getMinPostValue() <= getMaxPostValue())) {

            propertySearchQueryModel.getValue().setAreaMax(getMaxPostValue());
            propertySearchQueryModel.getValue().setAreaMin(getMinPostValue());
            if (tileAreaUnit != null) {    //Area unit is changed
                propertySearchQueryModel.getValue().setAreaInfo(tileAreaUnit);
                propertySearchQueryModel.getValue().setAreaUnitSelected(true);
            }
            // Constraints may adjust the unit for the property type before areaUnitInfo is
            // refreshed from the query.
            areaUnitConstraints.updateAreaUnitAgainstPropertyType(propertySearchQueryModel.getValue());
            areaUnitInfo = propertySearchQueryModel.getValue().getAreaInfo();
            // postValue re-sends the same object so observers see the new bounds.
            propertySearchQueryModel.postValue(propertySearchQueryModel.getValue());
            return true;

        } else {
            return false;
        }
    }

    /**
     * Moves both thumbs to the ends of the range and empties the fields; the text watchers then
     * store 0 for both bounds.
     */
    public void resetAreaRangeValues() {

        if (customRangerSeekbar != null) {
            // currentSelectedAreaRange is always set, because initControl assigns it before any
            // call can reach here.
            customRangerSeekbar.setCurrentValues(currentSelectedAreaRange.getMinRange(), currentSelectedAreaRange.getMaxRange());
            minEt.setText("");
            maxEt.setText("");
        }

    }

    /**
     * creates the area range provider used by this view
     */
    protected AreaRangeProvider getAreaRangeProviderInstance() {
        return new AreaRangeProvider();
    }

    /**
     * this method is use to initialize custom view's ui component
     *
     * @param context context of parent view
     */
    protected void initControl(Context context) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.area_unit_selection_view_rev, this, true);
        areaRangeProvider = getAreaRangeProviderInstance();

        // Starting range, used until setAreaRange or a tile click picks one for the real unit.
        currentSelectedAreaRange = areaRangeProvider.getAreaRangeByUnitId("Marla");
        minEt = findViewById(R.id.area_min_et);
        minEt = findViewById(R.id.area_min_et);
        maxEt = findViewById(R.id.area_max_et);
        errorTv = findViewById(R.id.tv_max_error);
        recyclerViewAreaPopular = findViewById(R.id.recycler_popular_area);
        parentView = findViewById(R.id.layout_rl);


        customRangerSeekbar = findViewById(R.id.range_seekbar);
        // Only the int overload of the realtime callback is used; it mirrors a dragged thumb into
        // its edit text.
        customRangerSeekbar.setListenerRealTime(new CustomRangerSeekbar.OnRangeSeekBarRealTimeListener() {
            @Override
            public void onValuesChanging(float minValue, float maxValue, CustomRangerSeekbar.ValueType valueType) {

            }

            @Override
            public void onValuesChanging(int minValue, int maxValue, CustomRangerSeekbar.ValueType valueType) {
                onSeekerValuesChangedByUser(minValue, maxValue, valueType);
            }
        });

        // Called when a drag ends; it clears the dragging flag and in filter mode re-posts the
        // query and refreshes the strip highlight.
        customRangerSeekbar.setListenerPost(new CustomRangerSeekbar.OnRangeSeekBarPostListener() {
            @Override
            public void onValuesChanged(float minValue, float maxValue, CustomRangerSeekbar.ValueType valueType) {

            }

            @Override
            public void onValuesChanged(int minValue, int maxValue, CustomRangerSeekbar.ValueType valueType) {
                isSeekbarActive = false;
                if (screenType == SCREEN_FILTER) {

                    propertySearchQueryModel.postValue(propertySearchQueryModel.getValue());

                    if (interactionListener != null)
                        interactionListener.onAreaSeekbarValueChanged(String.valueOf(minValue), String.valueOf(maxValue), false);

                    if (adapter != null && propertySearchQueryModel != null) {
                        adapter.selectItem(propertySearchQueryModel.getValue().getAreaMin(), propertySearchQueryModel.getValue().getAreaMax(), propertySearchQueryModel.getValue().getAreaInfo());

                    }
                } else if (screenType == SCREEN_BOTTOM_SHEET) {

                    if (interactionListener != null)
                        interactionListener.onAreaSeekbarValueChanged(String.valueOf(minValue), String.valueOf(maxValue), false);

                }
            }
        });

        // Reformats typed min text, then stores it in the query (filter mode) or as the pending
        // min (bottom sheet), and checks it against the max.
        minEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Text set before setAreaRange has bound a query is left as typed.
                if (propertySearchQueryModel == null)
                    return;

                if (propertySearchQueryModel.getValue() == null)
                    return;

                // The watcher is removed while the formatted text is written back, otherwise
                // setText would call afterTextChanged again without end.
                minEt.removeTextChangedListener(this);
                String text = getSelectedAreaValue(s.toString(), context);
                minEt.setText(text);
                minEt.setHint("0");
                // The cursor goes to the end of the new text, clamped to the field length.
                if (text.length() > 0)
                    minEt.setSelection(Math.min(text.length(), minEt.length()));
                onManualAreaEntered();
                minEt.addTextChangedListener(this);

                if (areaSelectionValueListener != null) {
                    areaSelectionValueListener.onMinAreaChanged(s.toString());

                }


                if (screenType == SCREEN_FILTER) {

                    // Empty text, the min placeholder and "Any" all mean no lower bound and store
                    // 0.
                    if (!s.toString().equals("") && !s.toString().equals(context.getString(R.string.STR_MIN_AREA)) && !s.toString().equals("Any")) {
                        // Typed text is converted from the display unit into the strat default
                        // unit at five decimals; "1,200" becomes 1200 before conversion.
                        propertySearchQueryModel.getValue().setAreaMin(
                                ConversionUtils.getConvertedArea(areaUnitInfo, areaUtils.getStratDefaultAreaUnit(), StringUtils.toDouble(s.toString(), 0), 5));
                        // Only after the user has focused a field does typing move the popular
                        // strip highlight, so programmatic fills leave it alone.
                        if (isChangeTextValue) {
                            if (adapter != null && propertySearchQueryModel != null) {
                                adapter.selectItem(propertySearchQueryModel.getValue().getAreaMin(), propertySearchQueryModel.getValue().getAreaMax(), propertySearchQueryModel.getValue().getAreaInfo());
                            }

                        }
                    } else {
                        propertySearchQueryModel.getValue().setAreaMin("0");
                    }
                    // Min 800 with stored max 500 shows the error under the max field and leaves
                    // the seekbar as it is; with max 0 any min is accepted.
                    if (propertySearchQueryModel.getValue().getAreaMax() == 0 || (propertySearchQueryModel.getValue().getAreaMin() <= propertySearchQueryModel.getValue().getAreaMax()))  { // Enter a value less than max or show error/
                        maxEt.setError(null);
                        errorTv.setVisibility(GONE);
                        // The seekbar is moved from the current field texts; the converted value
                        // is only what gets reported to the listener.
                        setSeekerOnTextChange(ConversionUtils.getConvertedArea(areaUnitInfo, areaUtils.getStratDefaultAreaUnit(), StringUtils.toDouble(s.toString(), 0), 5), "min");

                    } else {
                        maxEt.setError("Enter a value greater than min.");
                        errorTv.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Bottom sheet path: only the pending min changes, so the query keeps its
                    // bounds until applyValues.
                    if (!s.toString().equals("") && !s.toString().equals(context.getString(R.string.STR_MIN_AREA)) && !s.toString().equals("Any")) {
                        setMinPostValue(ConversionUtils.getConvertedArea(areaUnitInfo, areaUtils.getStratDefaultAreaUnit(), StringUtils.toDouble(s.toString(), 0), 5));
                    } else {
                        setMinPostValue("0");
                    }

                    if (getMaxPostValue() != 0 && !(getMinPostValue() <= getMaxPostValue())) {
                        maxEt.setError("Enter a value greater than min.");
                        errorTv.setVisibility(View.VISIBLE);

                    } else {
                        maxEt.setError(null);
                        errorTv.setVisibility(GONE);
                    }

                }
            }
        });
        // Losing focus syncs the seekbar and, in filter mode, re-posts and reports the raw min
        // text; gaining focus scrolls the parent layout into view.
        minEt.setOnFocusChangeListener((view, hasFocus) -> {

            if (propertySearchQueryModel == null)
                return;
            if (!hasFocus) {
                // This runs after typing is done, so the seekbar and listeners see the final value
                // once more even if each keystroke was already handled.
                setSeekerOnTextChange(minEt.getText().toString(), "min");
                if (screenType == SCREEN_FILTER) {
                    propertySearchQueryModel.postValue(propertySearchQueryModel.getValue());

                    if (interactionListener != null)
                        interactionListener.onAreaSeekbarValueChanged(minEt.getText().toString(), null, true);
                }

            } else {
                if (scrollToViewListener != null)
                    scrollToViewListener.ScrollToView(parentView);
            }
            // Focus marks the edits that follow as user input, which lets the text watchers update
            // the strip highlight.
            if (hasFocus) {
                isChangeTextValue = true;
            }


        });
        maxEt.setOnFocusChangeListener((view, hasFocus) -> {

            if (propertySearchQueryModel == null)
                return;

            if (!hasFocus) {
                setSeekerOnTextChange(maxEt.getText().toString(), "max");
                if (screenType == SCREEN_FILTER) {
                    propertySearchQueryModel.postValue(propertySearchQueryModel.getValue());

                    if (interactionListener != null)
                        interactionListener.onAreaSeekbarValueChanged(null, maxEt.getText().toString(), true);
                }
            } else {
                if (scrollToViewListener != null)
                    scrollToViewListener.ScrollToView(parentView);
            }
            if (hasFocus) {
                isChangeTextValue = true;
            }


        });

        // Mirrors the min watcher for the max field, including the placeholder checks, the unit
        // conversion, the two modes and the order check against min.
        maxEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Unlike the min watcher this one only checks the query's value, so it needs
                // setAreaRange to have bound a query before any max text is set.
                if (propertySearchQueryModel.getValue() != null) {
                    maxEt.removeTextChangedListener(this);
                    String text = getSelectedAreaValue(s.toString(), context);
                    maxEt.setText(text);
                    maxEt.setHint(context.getString(R.string.STR_MAX_AREA));
                    // The selection is only moved when the field holds at least as many characters
                    // as the formatted text.
                    if (maxEt.getText().length() >= text.length())
                        maxEt.setSelection(text.length());
                    onManualAreaEntered();
                    maxEt.addTextChangedListener(this);

                    if (areaSelectionValueListener != null) {
                        areaSelectionValueListener.onMaxAreaChanged(s.toString());
                    }


                    if (screenType == SCREEN_FILTER) {

                        if (!s.toString().equals("") && !s.toString().equals(context.getString(R.string.STR_MAX_AREA)) && !s.toString().equals("Any")) {
                            propertySearchQueryModel.getValue().setAreaMax(
                                    ConversionUtils.getConvertedArea(areaUnitInfo, areaUtils.getStratDefaultAreaUnit(), StringUtils.toDouble(s.toString(), 0), 5));
                            if (isChangeTextValue) {
                                if (adapter != null && propertySearchQueryModel != null) {
                                    adapter.selectItem(propertySearchQueryModel.getValue().getAreaMin(), propertySearchQueryModel.getValue().getAreaMax(), propertySearchQueryModel.getValue().getAreaInfo());
                                }
                            }
                        } else {
                            propertySearchQueryModel.getValue().setAreaMax("0");
                        }
                        // Max 0 counts as open-ended, so clearing the max field always clears the
                        // error.
                        if (propertySearchQueryModel.getValue().getAreaMax() == 0 || (propertySearchQueryModel.getValue().getAreaMin() <= propertySearchQueryModel.getValue().getAreaMax()))  { // Enter a value less than max or show error/
                            maxEt.setError(null);
                            errorTv.setVisibility(GONE);
                            setSeekerOnTextChange(ConversionUtils.getConvertedArea(areaUnitInfo, areaUtils.getStratDefaultAreaUnit(), StringUtils.toDouble(s.toString(), 0), 5), "max");

                        } else {
                            maxEt.setError("Please enter min value");
                            errorTv.setVisibility(View.VISIBLE);
                        }

                    } else {
                        if (!s.toString().equals("") && !s.toString().equals(context.getString(R.string.STR_MAX_AREA)) && !s.toString().equals("Any")) {
                            setMaxPostValue(ConversionUtils.getConvertedArea(areaUnitInfo, areaUtils.getStratDefaultAreaUnit(), StringUtils.toDouble(s.toString(), 0), 5));
                        } else {
                            setMaxPostValue("0");
                        }

                        // Pending max 300 against pending min 400 shows the error; a pending max
                        // of 0 never does.
                        if (getMaxPostValue() != 0 && !(getMinPostValue() <= getMaxPostValue())) {
                            maxEt.setError("Please enter min value");
                            errorTv.setVisibility(View.VISIBLE);

                        } else {
                            maxEt.setError(null);
                            errorTv.setVisibility(GONE);
                        }

                    }
                }
            }
        });
    }

    /**
     * this method returns the default text of the maximum field
     *
     * @param context context of parent view
     */
    public String getDefaultMaxValue(Context context) {
        return context.getString(R.string.STR_MAX_AREA);
    }


    /**
     * this method returns the default text of the minimum field
     *
     * @param context context of parent view
     */
    public String getDefaultMinValue(Context context) {
        return context.getString(R.string.STR_MIN_AREA);
    }

    /**
     * this method returns the current value of maximum edittext
     *
     * @return {String}
     */
    public String getMaxValue() {
        return maxEt.getText().toString();
    }

    public Double getMinPostValue() {
        return minPostValue;
    }

    /**
     * this method returns the current value of minimum edittext
     *
     * @return {String}
     */
    public String getMinValue() {
        return minEt.getText().toString();
    }

    /**
     * Returns the display unit, which applyValues also refreshes from the query.
     */
    public AreaUnitInfo getUserSelectedAreaUnit() {
        return areaUnitInfo;
    }

    public Double getMaxPostValue() {
        return maxPostValue;
    }

    /**
     * One-shot guard: set false before programmatic seekbar moves and true on field focus; it
     * gates both text overwriting from the seekbar and strip highlighting from typing.
     */
    protected boolean isChangeTextValue = true;

    int counter = 0;

    /**
     * Marks a drag as active and writes the label mapped to the moved thumb's position into its
     * field, unless the guard flag was cleared by a programmatic move.
     */
    protected void onSeekerValuesChangedByUser(int minValue, int maxValue, CustomRangerSeekbar.ValueType valueType) {

        isSeekbarActive = true;

        // When the flag is false this callback is taken as the echo of a programmatic move: the
        // texts stay and the flag is reset.
        if (isChangeTextValue) {

            if (minEt != null && valueType == CustomRangerSeekbar.ValueType.MIN)
                minEt.setText((CharSequence) currentSelectedAreaRange.getMap().get(minValue != currentSelectedAreaRange.getMinRange() ? minValue : ""));

            if (maxEt != null && valueType == CustomRangerSeekbar.ValueType.MAX)
                maxEt.setText((CharSequence) currentSelectedAreaRange.getMap().get(maxValue != currentSelectedAreaRange.getMaxRange() ? maxValue : ""));

            // Writing text fires the watchers, which then take the value in the display unit like
            // typed input.
            isChangeTextValue = true;
        } else {
            isChangeTextValue = true;
        }


    }

    /**
     * hook for subclasses, called after the user edits an area field
     */

    protected void onManualAreaEntered() {

    }

    /**
     * Scrolls the strip to the adapter's selected item; -1 means nothing matched and no scroll
     * happens.
     */
    protected void scrollToInitialPosition() {

        int position = adapter.getSelectedItemPosition();
        if (position != -1)
            recyclerViewAreaPopular.smoothScrollToPosition(position);
    }

    /**
     * binds this view to the search query and sets the seeker and edit text values from it
     *
     * @param propertySearchQueryModel search query holding the area values
     * @param areaUtils                area unit repository
     * @param areaUnitConstraints      constraints of the current property type
     * @param screenType               SCREEN_FILTER or SCREEN_BOTTOM_SHEET
     */
    public void setAreaRange(MutableLiveData<PropertySearchQueryModel> propertySearchQueryModel,
                             AreaRepository areaUtils,
                             BaseFilterConstraints areaUnitConstraints,
                             int screenType) {

        // The query is kept even when its value is null, but then the method returns before the
        // repository, constraints and mode are set.
        this.propertySearchQueryModel = propertySearchQueryModel;
        if (this.propertySearchQueryModel.getValue() == null)
            return;

        this.areaUtils = areaUtils;
        this.areaUnitConstraints = areaUnitConstraints;
        this.screenType = screenType;
        isChangeTextValue = false;
        // Falls back to the repository's default unit when the query has no unit yet.
        areaUnitInfo = (this.propertySearchQueryModel.getValue() == null || this.propertySearchQueryModel.getValue().getAreaInfo() == null) ? areaUtils.getDefaultSelectedAreaUnit() : this.propertySearchQueryModel.getValue().getAreaInfo();

        // Stored bounds are converted into the display unit at one decimal and parsed back to
        // double, with 0 when parsing fails.
        double minValue = StringUtils.toDouble(ConversionUtils.getConvertedArea(areaUtils.getStratDefaultAreaUnit(), areaUnitInfo, this.propertySearchQueryModel.getValue() == null ? 0 : this.propertySearchQueryModel.getValue().getAreaMin(), 1), 0);
        double maxValue = StringUtils.toDouble(ConversionUtils.getConvertedArea(areaUtils.getStratDefaultAreaUnit(), areaUnitInfo, this.propertySearchQueryModel.getValue() == null ? 0 : this.propertySearchQueryModel.getValue().getAreaMax(), 1), 0);


        Configuration.isRTL(areaUtils.getPreferenceHandler());

        // Without a stored bound, the thumbs rest at the ends of the range.
        int minSeekerValue = currentSelectedAreaRange.getMinRange();
        int maxSeekerValue = currentSelectedAreaRange.getMaxRange();
        if (propertySearchQueryModel.getValue() != null) {

            setAreaRangeEnum(areaUnitInfo);
            if(areaUnitInfo!=null)
                customRangerSeekbar.setAreaRangeValues(currentSelectedAreaRange, areaUnitInfo.getShortTitle(Configuration.getLanguageEnum(areaUtils.getPreferenceHandler())));

            // The fields are filled under the bottom sheet path, so the watchers only touch the
            // pending values and leave the stored bounds as they are.
            this.screenType = SCREEN_BOTTOM_SHEET;
            if (this.propertySearchQueryModel.getValue().getAreaMin() != 0) {
                minSeekerValue = currentSelectedAreaRange.closeValueInMap(String.valueOf((int) minValue));
                // A converted value below 1 keeps its decimal, so 0.5 shows as "0.5", while 12.7
                // shows as "12" and positions the thumb at the entry nearest 12.
                if ((int) minValue == 0)
                    minEt.setText("" + minValue);
                else
                    minEt.setText("" + (int) minValue);
            } else {
                minSeekerValue = currentSelectedAreaRange.getMinRange();
                minEt.setText("");
            }
            if (this.propertySearchQueryModel.getValue().getAreaMax() != 0) {
                maxSeekerValue = currentSelectedAreaRange.closeValueInMap(String.valueOf((int) maxValue));
                if ((int) maxValue == 0)
                    maxEt.setText("" + maxValue);
                else
                    maxEt.setText("" + (int) maxValue);
            } else {
                maxSeekerValue = currentSelectedAreaRange.getMaxRange();
                maxEt.setText("");
            }
            // The caller's mode is restored only after both fields are filled, so the watchers
            // that fired used the bottom sheet path.
            this.screenType = screenType;
        }
        // The pending values start from the stored bounds, replacing anything the watchers above
        // wrote into them.
        setMinPostValue(String.valueOf(propertySearchQueryModel.getValue() == null ? 0 : propertySearchQueryModel.getValue().getAreaMin()));
        setMaxPostValue(String.valueOf(propertySearchQueryModel.getValue() == null ? 0 : propertySearchQueryModel.getValue().getAreaMax()));

        // Keeps the seekbar callback from rewriting the texts just set.
        isChangeTextValue = false;
        customRangerSeekbar.setCurrentValues(minSeekerValue, maxSeekerValue);

        customRangerSeekbar.invalidate();
    }

    /**
     * Ranges are looked up by the unit's first-language short title; a null unit keeps the current
     * range.
     */
    private void setAreaRangeEnum(AreaUnitInfo areaUnitInfo) {
        if (areaUnitInfo != null)
            currentSelectedAreaRange = areaRangeProvider.getAreaRangeByUnitId(areaUnitInfo.getShortTitleLang1());

    }

    /**
     * Puts the thumbs at the range entries nearest the field texts, with an empty field sending
     * its thumb to that end of the range.
     */
    protected void setEditTextValuesOnSeekbar() {


        int minValue = currentSelectedAreaRange.getMinRange();
        int maxValue = this.currentSelectedAreaRange.getMaxRange();

        if (!minEt.getText().toString().equals("")) {
            minValue = (int) this.currentSelectedAreaRange.closeValueInMap(String.valueOf(minEt.getText().toString()));

        }

        if (!maxEt.getText().toString().equals("")) {
            maxValue = (int) this.currentSelectedAreaRange.closeValueInMap(String.valueOf(maxEt.getText().toString()));
        }

        // Cleared so the seekbar echo does not overwrite the fields being followed.
        isChangeTextValue = false;
        customRangerSeekbar.setCurrentValues(minValue, maxValue);


    }

    /**
     * Receives the chosen unit and the tapped popular item so the caller can update its title.
     */
    public static interface OnAreaUnitChanged {
        void changeTitle(AreaUnitInfo areaUnitInfo, PopularAreaRangeItem item);
    }

    /**
     * Empty text, either placeholder and "Any" (any case) become empty; any other text comes back
     * in StringUtils' delimited form.
     */
    protected String getSelectedAreaValue(String areaSpecifiedValue, Context context) {

        if (areaSpecifiedValue.equalsIgnoreCase(getDefaultMinValue(context)) || areaSpecifiedValue.equalsIgnoreCase(getDefaultMaxValue(context)) || areaSpecifiedValue.equalsIgnoreCase("Any") || areaSpecifiedValue.equalsIgnoreCase(
                "")) {
            return "";
        } else
            return StringUtils.getDelimeterString(areaSpecifiedValue);
    }

    /**
     * user selected seeker min value
     *
     * @param s value of minimum range post
     */
    public void setMinPostValue(String s) {
        // Delimiters are stripped before parsing, and text that does not parse stores 0, which the
        // order checks treat as no bound.
        minPostValue = StringUtils.toDouble(StringUtils.getUnDelimeterString(s), 0);
    }

    /**
     * user selected seeker max value
     *
     * @param s value of maximum range post
     */
    public void setMaxPostValue(String s) {
        maxPostValue = StringUtils.toDouble(StringUtils.getUnDelimeterString(s), 0);
    }


    /**
     * this method is use to set the current input text on the seekbar
     * with the current edittext values i.e. minimum and maximum
     *
     * @param value     value of default edittext , which may be empty or have a value
     * @param boundType "min" or "max"
     */
    public void setSeekerOnTextChange(String value, String boundType) {

        // The seekbar is always synced; notifying only happens in filter mode and not during a
        // drag.
        setEditTextValuesOnSeekbar();


        if (screenType == SCREEN_FILTER) {
            if (!isSeekbarActive) {
                propertySearchQueryModel.postValue(propertySearchQueryModel.getValue());

                // Any boundType other than "min" is reported as the max side.
                if (interactionListener != null) {
                    if (boundType.equals("min"))
                        interactionListener.onAreaSeekbarValueChanged(value, null, true);
                    else
                        interactionListener.onAreaSeekbarValueChanged(null, value, true);
                }
            }
        }


    }

    /**
     * Set interaction listener for this custom view
     *
     * @param listener listener object
     */

    public void setInteractionListener(AreaUnitSelectionView.OnAreaUnitInteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * this method change the background of both the edittext by specified layout
     *
     * @param drawable background drawable
     */
    public void setEditTextBackground(Drawable drawable) {
        // Clearing focus first runs the fields' lose-focus branch, so any pending text is synced
        // and reported before the background changes.
        minEt.clearFocus();
        maxEt.clearFocus();
        minEt.setBackground(drawable);
        maxEt.setBackground(drawable);
    }

    /**
     * Receives the field text after each edit, in both modes.
     */
    public interface AreaSelectionValueListener {
        void onMinAreaChanged(String areaMin);

        void onMaxAreaChanged(String areaMax);
    }


}
