/*
 * A compound view for choosing a minimum and maximum area, kept in step across two text fields, a
 * range seekbar and a horizontal list of preset range tiles. setAreaRange supplies the shared
 * LiveData search query, the area repository and the constraints, and the text and focus listeners
 * do nothing until it has been called. In filter mode each edit goes straight into the query and
 * is reported to the interaction listener. In bottom-sheet mode edits only update pending min and
 * max values, which applyValues later checks and commits. The isChangeTextValue flag stops a
 * seekbar move made by code from being written back into the text fields.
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

public class AreaUnitSelectionView extends RelativeLayout {
    /**
     * Mode values passed to setAreaRange; filter mode writes bounds into the query as they change,
     * bottom-sheet mode stages them in minPostValue and maxPostValue.
     */
    public static final int SCREEN_FILTER = 101;
    public static final int SCREEN_BOTTOM_SHEET = 102;
    PopularAreaAdapter adapter;
    protected RecyclerView recyclerViewAreaPopular;
    protected EditText maxEt;
    protected EditText minEt;
    TextView errorTv;
    protected CustomRangerSeekbar customRangerSeekbar;
    AreaRepository areaUtils;
    AreaRangeProvider areaRangeProvider;
    /**
     * Shared query holding the stored bounds and unit; setValue(getValue()) is used throughout to
     * notify observers after the held object is changed in place.
     */
    MutableLiveData<PropertySearchQueryModel> propertySearchQueryModel;
    private View parentView;
    /**
     * Pending bounds for bottom-sheet mode; a value of 0 means that side has no bound, as the
     * min-versus-max checks treat it.
     */
    private double minPostValue;
    private double maxPostValue;
    /**
     * Table mapping seekbar positions to display values for the current unit; setAreaRangeEnum
     * replaces it whenever the unit changes.
     */
    protected AreaRangeProvider.AreaRange currentSelectedAreaRange;
    /**
     * Unit the fields are shown and typed in; the watchers convert between it and the repository's
     * getStratDefaultAreaUnit before storing.
     */
    AreaUnitInfo areaUnitInfo;
    /**
     * Unit picked from a tile in bottom-sheet mode; applyValues copies it into the query only when
     * it is non-null.
     */
    private AreaUnitInfo tileAreaUnit;
    OnAreaUnitChanged areaUnitChangedListener;
    private int screenType = SCREEN_FILTER;
    private BaseFilterConstraints areaUnitConstraints;
    protected OnAreaUnitInteractionListener interactionListener;
    private MapSearchQueryHelperBase mapSearchQueryHelperBase = new MapSearchQueryHelperBase();
    /**
     * True from the first real-time drag callback until the post callback, so
     * setSeekerOnTextChange does not publish each step of a drag.
     */
    private boolean isSeekbarActive = false;
    /**
     * Set to false just before code moves the seekbar; onSeekerValuesChangedByUser then skips one
     * text rewrite and sets it back to true. While true, the watchers also re-highlight the
     * matching tile.
     */
    protected boolean isChangeTextValue = true;
    private ScrollToViewListener scrollToViewListener;
    int i = 0;

    private AreaSelectionValueListener areaSelectionValueListener;

    /**
     * minValue or maxValue is null when only the other side changed; isTextChanged is true for
     * typing and focus changes, and false for a seekbar release.
     */
    public interface OnAreaUnitInteractionListener {
        void onAreaSeekbarValueChanged(String minValue, String maxValue, boolean isTextChanged);
    }

    public void setInteractionListener(OnAreaUnitInteractionListener areaUnitInteractionListener) {
        this.interactionListener = areaUnitInteractionListener;
    }


    public AreaUnitSelectionView(Context context) {
        super(context);
        initControl(context);
    }

    public AreaUnitSelectionView(Context ctxt, AttributeSet attrs) {
        super(ctxt, attrs);
        initControl(ctxt);
    }

    public AreaUnitSelectionView(Context ctxt, AttributeSet attrs, int defStyle) {
        super(ctxt, attrs, defStyle);
        initControl(ctxt);
    }

    /**
     * Inflates the layout, starts with the range table for unit id "Marla" and attaches all
     * listeners; these stay inert until setAreaRange provides the query.
     */
    protected void initControl(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.area_unit_selection_view, this, true);
        // The provider comes from an overridable factory and must exist before the default range
        // is looked up on the next line.
        areaRangeProvider = getAreaRangeProviderInstance();
        currentSelectedAreaRange = areaRangeProvider.getAreaRangeByUnitId("Marla");

        minEt = findViewById(R.id.area_min_et);
        minEt = findViewById(R.id.area_min_et);
        maxEt = findViewById(R.id.area_max_et);
        errorTv = findViewById(R.id.tv_max_error);
        recyclerViewAreaPopular = findViewById(R.id.recycler_popular_area);
        parentView = findViewById(R.id.layout_rl);

        customRangerSeekbar = findViewById(R.id.range_seekbar);
        // Only the int overload is handled; the float overload is left empty.
        customRangerSeekbar.setListenerRealTime(new CustomRangerSeekbar.OnRangeSeekBarRealTimeListener() {
            @Override
            public void onValuesChanging(int minValue, int maxValue, CustomRangerSeekbar.ValueType valueType) {
                onSeekerValuesChangedByUser(minValue, maxValue, valueType);
            }

            @Override
            public void onValuesChanging(float value, float value2, CustomRangerSeekbar.ValueType valueType) {
            }
        });

        // Runs when a drag ends. In filter mode it notifies query observers, reports the seekbar
        // positions as strings and re-highlights the matching tile; in bottom-sheet mode it only
        // reports.
        customRangerSeekbar.setListenerPost(new CustomRangerSeekbar.OnRangeSeekBarPostListener() {
            @Override
            public void onValuesChanged(int minValue, int maxValue, CustomRangerSeekbar.ValueType valueType) {
                isSeekbarActive = false;

                if (screenType == SCREEN_FILTER) {
                    propertySearchQueryModel.setValue(propertySearchQueryModel.getValue());
                    if (interactionListener != null)
                        interactionListener.onAreaSeekbarValueChanged(String.valueOf(minValue), String.valueOf(maxValue), false);
                    if (adapter != null)
                        adapter.selectItem(propertySearchQueryModel.getValue().getAreaMin(), propertySearchQueryModel.getValue().getAreaMax(), propertySearchQueryModel.getValue().getAreaInfo());
                } else if (screenType == SCREEN_BOTTOM_SHEET) {
                    if (interactionListener != null)
                        interactionListener.onAreaSeekbarValueChanged(String.valueOf(minValue), String.valueOf(maxValue), false);
                }
            }

            @Override
            public void onValuesChanged(float value, float value2, CustomRangerSeekbar.ValueType valueType) {
            }

        });

        minEt.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (propertySearchQueryModel == null) return;

                if (propertySearchQueryModel.getValue() != null) {
                    // The watcher detaches itself before setText, because setText would call
                    // afterTextChanged again and recurse; it is re-attached once the text is
                    // rewritten.
                    minEt.removeTextChangedListener(this);

                    // Placeholder strings, "Any" and empty text become "", and any other text is
                    // reformatted with StringUtils.getDelimeterString.
                    String text = getSelectedAreaValue(s.toString(), context);
                    minEt.setText(text);
                    minEt.setHint("0");
                    // Puts the cursor at the end, with Math.min keeping the index within the
                    // field's length.
                    if (text.length() > 0)
                        minEt.setSelection(Math.min(text.length(), minEt.length()));
                    onManualAreaEntered();
                    minEt.addTextChangedListener(this);

                    if (areaSelectionValueListener != null)
                        areaSelectionValueListener.onMinAreaChanged(s.toString());

                    // Filter mode: an empty or placeholder entry stores "0" (no lower bound);
                    // otherwise the number, parsed with fallback 0, is converted with areaUnitInfo
                    // first and the base unit second before being stored.
                    if (screenType == SCREEN_FILTER) {
                        if (s.toString().equals("") || s.toString().equals(context.getString(R.string.STR_MIN_AREA)) || s.toString().equals("Any")) {
                            propertySearchQueryModel.getValue().setAreaMin("0");
                        } else {
                            propertySearchQueryModel.getValue().setAreaMin(ConversionUtils.getConvertedArea(areaUnitInfo, areaUtils.getStratDefaultAreaUnit(), StringUtils.toDouble(s.toString(), 0), 5));
                            if (isChangeTextValue) {
                                if (adapter != null)
                                    adapter.selectItem(propertySearchQueryModel.getValue().getAreaMin(), propertySearchQueryModel.getValue().getAreaMax(), propertySearchQueryModel.getValue().getAreaInfo());
                            }
                        }
                        // A max of 0 means open-ended, so any min passes; otherwise min must not
                        // exceed max. For example, min 10 against max 5 shows the error on the max
                        // field and errorTv, and the seekbar is left as it is.
                        if (propertySearchQueryModel.getValue().getAreaMax() == 0 || (propertySearchQueryModel.getValue().getAreaMin() <= propertySearchQueryModel.getValue().getAreaMax())) {
                            maxEt.setError(null);
                            errorTv.setVisibility(GONE);
                            setSeekerOnTextChange(ConversionUtils.getConvertedArea(areaUnitInfo, areaUtils.getStratDefaultAreaUnit(), StringUtils.toDouble(s.toString(), 0), 5), "min");
                        } else {
                            maxEt.setError("Enter a value greater than min.");
                            errorTv.setVisibility(VISIBLE);
                        }
                    } else {
                        if (s.toString().equals("") || s.toString().equals(context.getString(R.string.STR_MIN_AREA)) || s.toString().equals("Any")) {
                            setMinPostValue("0");
                        } else {
                            setMinPostValue(ConversionUtils.getConvertedArea(areaUnitInfo, areaUtils.getStratDefaultAreaUnit(), StringUtils.toDouble(s.toString(), 0), 5));

                        }
                        if (getMaxPostValue() == 0 || (getMinPostValue() <= getMaxPostValue())) {
                            maxEt.setError(null);
                            errorTv.setVisibility(GONE);
                        } else {
                            maxEt.setError("Enter a value greater than min.");
                            errorTv.setVisibility(VISIBLE);
                        }
                    }

                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });


        // When focus is lost, the seekbar is re-synced from both fields and the raw min text is
        // reported. When focus is gained, the scroll listener brings parentView into view and text
        // rewriting from the seekbar is re-enabled.
        minEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (propertySearchQueryModel == null) return;

            if (!hasFocus) {
                setSeekerOnTextChange(minEt.getText().toString(), "min");

                if (screenType == SCREEN_FILTER) {
                    propertySearchQueryModel.setValue(propertySearchQueryModel.getValue());
                    if (interactionListener != null)
                        interactionListener.onAreaSeekbarValueChanged(minEt.getText().toString(), null, true);
                }
            } else {
                if (scrollToViewListener != null) scrollToViewListener.ScrollToView(parentView);
            }
            if (hasFocus) isChangeTextValue = true;

        });
        // Mirrors the min focus handling, reporting the raw max text in the max slot.
        maxEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (propertySearchQueryModel == null) return;

            if (!hasFocus) {

                setSeekerOnTextChange(maxEt.getText().toString(), "max");
                if (screenType == SCREEN_FILTER) {
                    propertySearchQueryModel.setValue(propertySearchQueryModel.getValue());
                    if (interactionListener != null)
                        interactionListener.onAreaSeekbarValueChanged(null, maxEt.getText().toString(), true);
                }
            } else {
                if (scrollToViewListener != null) scrollToViewListener.ScrollToView(parentView);
            }
            if (hasFocus) isChangeTextValue = true;
        });
        maxEt.addTextChangedListener(new TextWatcher() {

            // Same flow as the min watcher, but for the max bound, with the max placeholder as the
            // hint.
            public void afterTextChanged(Editable s) {
                if (propertySearchQueryModel == null) return;

                if (propertySearchQueryModel.getValue() != null) {
                    maxEt.removeTextChangedListener(this);

                    String text = getSelectedAreaValue(s.toString(), context);
                    maxEt.setText(text);
                    maxEt.setHint(context.getString(R.string.STR_MAX_AREA));
                    // The cursor is only moved when the rewritten text fits in the field.
                    if (maxEt.getText().length() >= text.length())
                        maxEt.setSelection(text.length());

                    onManualAreaEntered();
                    maxEt.addTextChangedListener(this);

                    if (areaSelectionValueListener != null)
                        areaSelectionValueListener.onMaxAreaChanged(s.toString());

                    if (screenType == SCREEN_FILTER) {
                        if (s.toString().equals("") || s.toString().equals(context.getString(R.string.STR_MAX_AREA)) || s.toString().equals("Any")) {
                            propertySearchQueryModel.getValue().setAreaMax("0");
                        } else {
                            propertySearchQueryModel.getValue().setAreaMax(ConversionUtils.getConvertedArea(areaUnitInfo, areaUtils.getStratDefaultAreaUnit(), StringUtils.toDouble(s.toString(), 0), 5));
                            if (isChangeTextValue) {
                                if (adapter != null)
                                    adapter.selectItem(propertySearchQueryModel.getValue().getAreaMin(), propertySearchQueryModel.getValue().getAreaMax(), propertySearchQueryModel.getValue().getAreaInfo());
                            }
                        }

                        // Uses the same rule as the min check: a max of 0 is open-ended, otherwise
                        // min must not exceed max.
                        if (propertySearchQueryModel.getValue().getAreaMax() == 0 || propertySearchQueryModel.getValue().getAreaMin() <= propertySearchQueryModel.getValue().getAreaMax()) {
                            maxEt.setError(null);
                            errorTv.setVisibility(GONE);
                            setSeekerOnTextChange(ConversionUtils.getConvertedArea(areaUnitInfo, areaUtils.getStratDefaultAreaUnit(), StringUtils.toDouble(s.toString(), 0), 5), "max");
                        } else {
                            maxEt.setError("Please enter min value");
                            errorTv.setVisibility(VISIBLE);
                        }
                    } else {
                        if (s.toString().equals("") || s.toString().equals(context.getString(R.string.STR_MAX_AREA)) || s.toString().equals("Any")) {
                            setMaxPostValue("0");
                        } else {
                            setMaxPostValue(ConversionUtils.getConvertedArea(areaUnitInfo, areaUtils.getStratDefaultAreaUnit(), StringUtils.toDouble(s.toString(), 0), 5));
                        }

                        if (getMaxPostValue() == 0 || (getMinPostValue() <= getMaxPostValue())) {
                            maxEt.setError(null);
                            errorTv.setVisibility(GONE);
                        } else {
                            maxEt.setError("Please enter min value");
                            errorTv.setVisibility(VISIBLE);
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Called on every real-time drag step; it writes the dragged thumb's label into its field. At
     * either end of the range the lookup key is an empty string instead of the position. Writing
     * the field fires its watcher, but because isSeekbarActive is now true, the watcher does not
     * publish; the post listener does that when the drag ends.
     */
    protected void onSeekerValuesChangedByUser(int minValue, int maxValue, CustomRangerSeekbar.ValueType valueType) {
        isSeekbarActive = true;
        if (isChangeTextValue) {
            if (minEt != null && valueType == CustomRangerSeekbar.ValueType.MIN)
                minEt.setText(currentSelectedAreaRange.getMap().get(minValue != currentSelectedAreaRange.getMinRange() ? minValue : ""));

            if (maxEt != null && valueType == CustomRangerSeekbar.ValueType.MAX)
                maxEt.setText(currentSelectedAreaRange.getMap().get(maxValue != currentSelectedAreaRange.getMaxRange() ? maxValue : ""));

            // Both branches set the flag to true, so a false value suppresses exactly one
            // callback.
            isChangeTextValue = true;
        } else {
            isChangeTextValue = true;
        }
    }

    /**
     * Moves both thumbs to the ends of the range and clears both fields; the watchers then treat
     * the empty text as no bound.
     */
    public void resetAreaRangeValues() {
        if (customRangerSeekbar != null) {
            customRangerSeekbar.setCurrentValues(currentSelectedAreaRange.getMinRange(), currentSelectedAreaRange.getMaxRange());
            minEt.setText("");
            maxEt.setText("");
        }
    }

    /**
     * With a non-empty list this builds the tile adapter, shows the list and highlights and
     * scrolls to the tile that matches the query. A null or empty list hides it. It needs
     * areaUtils, so setAreaRange must have run first.
     */
    public void getPopularList(ArrayList<PopularAreaRangeItem> list, OnAreaUnitChanged areaUnitChangedListener){
        if (list != null && list.size() > 0) {
            this.areaUnitChangedListener = areaUnitChangedListener;
            for (int i = 0; i < list.size(); i++) {
                PopularAreaRangeItem item = list.get(i);
                // Each item is asked for its unit against areaUtils before the adapter is built;
                // the returned value is not used here.
                item.getAreaUnitInfo(areaUtils);
            }

            adapter = new PopularAreaAdapter(getContext(), list, areaUtils.getPreferenceHandler(), getMapSearchQueryHelperBase(), new PopularAreaAdapter.OnAreaItemClickListener() {
                @Override
                public void onClick(PopularAreaRangeItem item) {
                    // Filter mode: the tile's unit goes into the query and is adjusted by the
                    // constraints, then areaUnitInfo is re-derived with the repository default
                    // unit id as fallback. The tile bounds are stored directly and converted back
                    // for display.
                    if (propertySearchQueryModel.getValue() != null && item != null) {
                        String min_et_text = "";

                        String max_et_text = "";
                        int minVal;
                        int maxVal;
                        if (screenType==SCREEN_FILTER) {
                            if (item.getAreaUnitInfo(areaUtils) != null) {
                                propertySearchQueryModel.getValue().setAreaInfo(item.getAreaUnitInfo(areaUtils));
                                propertySearchQueryModel.getValue().setAreaUnitSelected(true);
                                areaUnitConstraints.updateAreaUnitAgainstPropertyType(propertySearchQueryModel.getValue());
                                areaUnitInfo = areaUtils.getAreaUnitById(areaUnitConstraints.getAreaUnitAgainstLocation(propertySearchQueryModel.getValue(), areaUtils.getDefaultSelectedAreaUnit().getId()));
                                setAreaRangeEnum(areaUnitInfo);
                                customRangerSeekbar.setAreaRangeValues(currentSelectedAreaRange, areaUnitInfo.getShortTitle(Configuration.getLanguageEnum(areaUtils.getPreferenceHandler())));
                            }

                            propertySearchQueryModel.getValue().setAreaMax(item.getMax());
                            propertySearchQueryModel.getValue().setAreaMin(item.getMin());


                            if (AreaUnitSelectionView.this.areaUnitChangedListener != null)
                                AreaUnitSelectionView.this.areaUnitChangedListener.changeTitle (propertySearchQueryModel.getValue().getAreaInfo(), item);

                            String endFrom = ConversionUtils.getConvertedArea(areaUtils.getStratDefaultAreaUnit(), areaUnitInfo, propertySearchQueryModel.getValue().getAreaMin(), 0);
                            String end = ConversionUtils.getConvertedArea(areaUtils.getStratDefaultAreaUnit(), areaUnitInfo, propertySearchQueryModel.getValue().getAreaMax(), 0);
                            minEt.setText(endFrom);
                            maxEt.setText(end);
                            minVal = currentSelectedAreaRange.closeValueInMap(String.valueOf(endFrom));
                            maxVal = currentSelectedAreaRange.closeValueInMap(String.valueOf(end));
                            maxEt.setText("" + end);
                            minEt.setText("" + endFrom);

                        }else{
                            if (item.getAreaUnitInfo(areaUtils) != null) {
                                tileAreaUnit = item.getAreaUnitInfo(areaUtils);
                                setAreaRangeEnum(tileAreaUnit);
                                customRangerSeekbar.setAreaRangeValues(currentSelectedAreaRange, tileAreaUnit.getShortTitle(Configuration.getLanguageEnum(areaUtils.getPreferenceHandler())));
                            }

                            setMaxPostValue(String.valueOf(item.getMax()));
                            setMinPostValue(String.valueOf(item.getMin()));

                            if (AreaUnitSelectionView.this.areaUnitChangedListener != null) {
                                AreaUnitSelectionView.this.areaUnitChangedListener.changeTitle(tileAreaUnit, item);
                                areaUnitInfo = item.getAreaUnitInfo(areaUtils);
                            }

                            min_et_text = ConversionUtils.getConvertedArea(areaUtils.getStratDefaultAreaUnit(), item.getAreaUnitInfo(areaUtils), getMinPostValue(), 0);
                            max_et_text = ConversionUtils.getConvertedArea(areaUtils.getStratDefaultAreaUnit(), item.getAreaUnitInfo(areaUtils), getMaxPostValue(), 0);

                            minEt.setText(""+min_et_text);
                            maxEt.setText(""+max_et_text);


                            minVal = currentSelectedAreaRange.closeValueInMap(min_et_text).intValue();
                            maxVal = currentSelectedAreaRange.closeValueInMap(max_et_text).intValue();

                            maxEt.setText("" + max_et_text);
                            minEt.setText("" + min_et_text);
                        }
                        // Cleared just before the seekbar is moved in code, so the resulting
                        // callback does not overwrite the text just set.
                        isChangeTextValue = false;
                        customRangerSeekbar.setCurrentValues(minVal, maxVal);

                    }
                }
            });
            recyclerViewAreaPopular.setAdapter(adapter);
            recyclerViewAreaPopular.setVisibility(VISIBLE);
            recyclerViewAreaPopular.scrollToPosition(0);

            if (adapter != null && propertySearchQueryModel != null) {
                adapter.selectItem(propertySearchQueryModel.getValue().getAreaMin(), propertySearchQueryModel.getValue().getAreaMax(), propertySearchQueryModel.getValue().getAreaInfo());
                scrollToInitialPosition();
            }

        } else {
            recyclerViewAreaPopular.setVisibility(GONE);
        }
    }

    /**
     * A position of -1 means no tile matches the current bounds, so no scroll happens.
     */
    protected void scrollToInitialPosition() {
        int selectedPosition = adapter.getSelectedItemPosition();
        if (selectedPosition != -1)
            recyclerViewAreaPopular.smoothScrollToPosition(selectedPosition);
    }

    public String getDefaultMaxValue(Context context) {
        return context.getString(R.string.STR_MAX_AREA);
    }

    public String getDefaultMinValue(Context context) {
        return context.getString(R.string.STR_MIN_AREA);
    }

    protected AreaRangeProvider getAreaRangeProviderInstance(){
        return new AreaRangeProvider();
    }

    /**
     * A null unit keeps the current range table; otherwise the table is looked up by the unit's
     * getShortTitleLang1.
     */
    private void setAreaRangeEnum(AreaUnitInfo info) {
        if (info != null) {
            currentSelectedAreaRange = areaRangeProvider.getAreaRangeByUnitId(info.getShortTitleLang1());
        }
    }

    /**
     * Called on a tile click with the query's unit in filter mode, or with tileAreaUnit in
     * bottom-sheet mode.
     */
    public interface OnAreaUnitChanged {
        void changeTitle(AreaUnitInfo areaUnitInfo, PopularAreaRangeItem item);
    }

    /**
     * Must run before the view is usable. If the query's value is null, only the query reference
     * is stored. The unit is the query's own, or the repository default when the query has none,
     * and the stored bounds are converted for display.
     */
    public void setAreaRange(MutableLiveData<PropertySearchQueryModel> propertySearchQueryModel, AreaRepository areaUtils, BaseFilterConstraints areaUnitConstraints, int screenType) {
        this.propertySearchQueryModel = propertySearchQueryModel;
        if (propertySearchQueryModel.getValue() != null) {
            this.areaUtils = areaUtils;
            this.areaUnitConstraints = areaUnitConstraints;
            this.screenType = screenType;
            isChangeTextValue = false;

            areaUnitInfo = (propertySearchQueryModel.getValue() != null && propertySearchQueryModel.getValue().getAreaInfo() != null) ? propertySearchQueryModel.getValue().getAreaInfo() : areaUtils.getDefaultSelectedAreaUnit();
            double min = StringUtils.toDouble(ConversionUtils.getConvertedArea(areaUtils.getStratDefaultAreaUnit(), areaUnitInfo, (propertySearchQueryModel.getValue() != null) ? propertySearchQueryModel.getValue().getAreaMin() : 0, 1), 0);
            double max = StringUtils.toDouble(ConversionUtils.getConvertedArea(areaUtils.getStratDefaultAreaUnit(), areaUnitInfo, (propertySearchQueryModel.getValue() != null) ? propertySearchQueryModel.getValue().getAreaMax() : 0, 1), 0);
            Configuration.isRTL(areaUtils.getPreferenceHandler());
            // Thumbs default to the full range; a stored bound of 0 keeps its thumb at that end
            // and empties its field.
            int minVal = currentSelectedAreaRange.getMinRange();
            int maxVal = currentSelectedAreaRange.getMaxRange();
            if (propertySearchQueryModel.getValue() != null) {


                setAreaRangeEnum(areaUnitInfo);
                if (areaUnitInfo != null)
                    customRangerSeekbar.setAreaRangeValues(currentSelectedAreaRange, areaUnitInfo.getShortTitle(Configuration.getLanguageEnum(areaUtils.getPreferenceHandler())));

                // The fields are filled under the bottom sheet path, so the watchers only touch
                // the pending values and leave the stored bounds as they are.
                this.screenType = SCREEN_BOTTOM_SHEET;
                // A converted min of 12.7 is shown as "12", with the thumb at
                // closeValueInMap("12"). A value below 1, such as 0.5, truncates to 0, so the full
                // "0.5" is shown instead.
                if (propertySearchQueryModel.getValue().getAreaMin() != 0) {
                    minVal = currentSelectedAreaRange.closeValueInMap(String.valueOf((int) min));
                    if ((int) min == 0)
                        minEt.setText("" + min);
                    else
                        minEt.setText("" + (int) min);

                } else {
                    minVal = currentSelectedAreaRange.getMinRange();
                    minEt.setText("");
                }
                if (propertySearchQueryModel.getValue().getAreaMax() != 0) {
                    maxVal = currentSelectedAreaRange.closeValueInMap(String.valueOf((int) max));
                    if ((int) max == 0)
                        maxEt.setText(String.valueOf(max));
                    else
                        maxEt.setText("" + (int) max);


                } else {
                    maxVal = currentSelectedAreaRange.getMaxRange();
                    maxEt.setText("");
                }
                // Restores the caller's mode now that the fields are filled.
                this.screenType = screenType;
            }
            // Overwrites whatever the watchers derived from the text with the stored bounds, so
            // calling applyValues with no edits writes the same bounds back.
            setMinPostValue(String.valueOf((propertySearchQueryModel.getValue() != null) ? propertySearchQueryModel.getValue().getAreaMin() : 0));
            setMaxPostValue(String.valueOf((propertySearchQueryModel.getValue() != null) ? propertySearchQueryModel.getValue().getAreaMax() : 0));
            isChangeTextValue = false;
            customRangerSeekbar.setCurrentValues(minVal, maxVal);
            customRangerSeekbar.invalidate();
        }
    }

    public void setScrollToViewListener(ScrollToViewListener scrollToViewListener) {
        this.scrollToViewListener = scrollToViewListener;
    }

    /**
     * Matching is case-insensitive, so "ANY" is also treated as no value.
     */
    protected String getSelectedAreaValue(String s, Context context) {
        return s.equalsIgnoreCase(getDefaultMinValue(context)) ||
                s.equalsIgnoreCase(getDefaultMaxValue(context)) ||
                s.equalsIgnoreCase("Any") ||
                s.equalsIgnoreCase("") ? "" : StringUtils.getDelimeterString(s);
    }

    /**
     * Empty hook called from both watchers while they are detached, so text set here does not
     * re-enter the watcher.
     */
    protected void onManualAreaEntered() {
    }

    /**
     * Always re-positions the thumbs from the fields, but reports only in filter mode when no drag
     * is in progress. A type of "min" fills the min slot; any other string fills the max slot.
     */
    public void setSeekerOnTextChange(String queryValue, String type) {
        setEditTextValuesOnSeekbar();
        if (screenType == SCREEN_FILTER && !isSeekbarActive) {
            propertySearchQueryModel.setValue(propertySearchQueryModel.getValue());
            if (interactionListener != null) {
                if (type.equals("min")) interactionListener.onAreaSeekbarValueChanged(queryValue, null, true);
                else
                    interactionListener.onAreaSeekbarValueChanged(null, queryValue, true);
            }
        }
    }

    public AreaUnitInfo getUserSelectedAreaUnit() {
        return areaUnitInfo;
    }

    /**
     * An empty field puts its thumb at the end of the range; otherwise closeValueInMap picks the
     * position for the field's text. The flag is cleared so this move is not written back into the
     * fields.
     */
    protected void setEditTextValuesOnSeekbar() {
        int minValue = currentSelectedAreaRange.getMinRange();
        int maxValue = currentSelectedAreaRange.getMaxRange();

        if (!minEt.getText().toString().equals(""))
            minValue = currentSelectedAreaRange.closeValueInMap(minEt.getText().toString());

        if (!maxEt.getText().toString().equals(""))
            maxValue = currentSelectedAreaRange.closeValueInMap(maxEt.getText().toString());

        isChangeTextValue = false;
        customRangerSeekbar.setCurrentValues(minValue, maxValue);
    }

    /**
     * Returns false and changes nothing when a max is set and min exceeds it; for example, min 20
     * with max 10 fails, while max 0 always passes. Otherwise it commits the pending bounds and
     * any tile unit, applies the constraints and notifies observers.
     */
    public boolean applyValues() {
        if (getMaxPostValue() != 0 && !(getMinPostValue() <= getMaxPostValue())) {
            return false;
        }

        propertySearchQueryModel.getValue().setAreaMax(getMaxPostValue());
        propertySearchQueryModel.getValue().setAreaMin(getMinPostValue());
        if(tileAreaUnit != null){
            propertySearchQueryModel.getValue().setAreaInfo(tileAreaUnit);
            propertySearchQueryModel.getValue().setAreaUnitSelected(true);
        }
        areaUnitConstraints.updateAreaUnitAgainstPropertyType(propertySearchQueryModel.getValue());
        // Re-read after the constraints run, since updateAreaUnitAgainstPropertyType receives the
        // query and may change its unit.
        areaUnitInfo = propertySearchQueryModel.getValue().getAreaInfo();
        propertySearchQueryModel.setValue(propertySearchQueryModel.getValue());
        return true;
    }

    public MapSearchQueryHelperBase getMapSearchQueryHelperBase() {
        return mapSearchQueryHelperBase;
    }

    public Double getMinPostValue() {
        return minPostValue;
    }

    /**
     * Delimiters are stripped before parsing, and text that cannot be parsed becomes 0.
     */
    public void setMinPostValue(String minPostValue) {
        this.minPostValue =  StringUtils.toDouble(StringUtils.getUnDelimeterString(minPostValue), 0);
    }

    public Double getMaxPostValue() {
        return maxPostValue;
    }

    /**
     * Same parsing as setMinPostValue, so unparsable text becomes 0, which counts as no upper
     * bound.
     */
    public void setMaxPostValue(String maxPostValue) {
        this.maxPostValue = StringUtils.toDouble(StringUtils.getUnDelimeterString(maxPostValue), 0);
    }

   /**
    * Returns the raw field text, including any delimiters added by the watcher.
    */
   public String getMinValue(){
        return minEt.getText().toString();
   }

    public String getMaxValue(){
        return maxEt.getText().toString();
    }

    /**
     * Clearing focus first runs the focus-loss branch of both listeners, which re-syncs the
     * seekbar and, in filter mode, reports the field values.
     */
    public void setEditTextBackground(Drawable drawable){
        minEt.clearFocus();
        maxEt.clearFocus();
        minEt.setBackground(drawable);
        maxEt.setBackground(drawable);
    }

    public void setAreaSelectionChangeListener(AreaSelectionValueListener areaSelectionChangeListener){
        this.areaSelectionValueListener = areaSelectionChangeListener;
    }

    /**
     * Both callbacks receive the field text after every edit, in either mode.
     */
    public interface AreaSelectionValueListener{
        void onMinAreaChanged(String areaMin);
        void onMaxAreaChanged(String areaMax);
    }
}
