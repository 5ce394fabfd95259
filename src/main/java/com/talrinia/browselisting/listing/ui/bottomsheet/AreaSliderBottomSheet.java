/*
 * A bottom sheet for choosing an area range and area unit for a property search, reading and
 * writing the view model's shared search query LiveData. The constructor inflates the layout,
 * binds the range selector to the query, the area repository and the unit constraints, and then
 * wires the buttons in initUI. Confirm commits the selector's values and reports the stored min
 * and max to the callback, while reset zeroes them. Tapping the unit label opens the nested
 * BottomSheetSelectionDialog, and picking a unit there rewrites the query's area info and rebuilds
 * the selector.
 */
package com.talrinia.browselisting.listing.ui.bottomsheet;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.interfaces.OnSliderBottomSheetCallback;
import com.talrinia.browselisting.listing.ui.AreaUnitSelectionView;
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase;
import com.talrinia.common.adapter.SelectionListAdapter;
import com.talrinia.common.enums.LanguageEnum;
import com.talrinia.common.model.KeyValueModel;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.browsebycategory.PopularAreaRangeItem;
import com.talrinia.common.preference.PreferenceHandler;
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AreaSliderBottomSheet extends BaseBottomSheetDialog implements AreaUnitSelectionView.AreaSelectionValueListener {

    AreaUnitSelectionView areaUnitSelectionView;
    PreferenceHandler preferenceHandler;
    OnSliderBottomSheetCallback onAreaSliderBottomSheetCallback;
    SearchResultsViewModelBase viewModel;
    private TextView areaRangeValueTv;
    /**
     * Raw LiveData holding the PropertySearchQueryModel, so every read of its value is cast to
     * that type.
     */
    MutableLiveData propertySearchQueryModel;
    private AppCompatTextView resetTxt;
    /**
     * Latest min and max strings reported by the selector. They start empty so that an untouched
     * side counts as unset when choosing whether to show reset.
     */
    private String minValue = "",maxValue = "";
    /**
     * Popular area ranges taken from the view model when the sheet is built; it may be null, and
     * initUI then shows no popular tiles.
     */
    HashMap<String, ArrayList<PopularAreaRangeItem>> popularAreayMap;

    /**
     * The layout is set before any findViewById, and the selector is given its range before
     * initUI, which calls methods on it.
     */
    public AreaSliderBottomSheet(Context context, int theme, SearchResultsViewModelBase viewModel, OnSliderBottomSheetCallback onAreaSliderBottomSheetCallback) {
        super(context, theme);
        this.propertySearchQueryModel = viewModel.propertySearchQueryModel;
        this.preferenceHandler = viewModel.getPreferenceHandler();
        this.onAreaSliderBottomSheetCallback = onAreaSliderBottomSheetCallback;
        this.viewModel = viewModel;
        setContentView(R.layout.bottom_sheet_area_slider_layout);
        areaUnitSelectionView = findViewById(R.id.area_range_selector);
        if(propertySearchQueryModel != null && areaUnitSelectionView != null) {
            areaUnitSelectionView.setAreaRange(propertySearchQueryModel, viewModel.getAreaRepository(),
                    viewModel.getAreaUnitConstraints(),
                    102);
        }
        popularAreayMap = (HashMap<String, ArrayList<PopularAreaRangeItem>>) viewModel.getPopularAreaRangeModelMutableLiveData().getValue();
        initUI();
    }

    private void initUI() {
        if(viewModel.isQuickFiltersEnabled()){
            TextView areaUnitTitle = findViewById(R.id.area_unit_title);
            resetTxt = findViewById(R.id.tv_reset);
            // The title shows the repository's default selected unit, using the first or second
            // language title; any other language leaves the layout's text unchanged.
            if(areaUnitTitle != null && LanguageEnum.fromString(viewModel.getPreferenceHandler().getLanguage()) != null) {
                if (LanguageEnum.fromString(viewModel.getPreferenceHandler().getLanguage()).equals(LanguageEnum.PRIMARY_LANGUAGE)) {
                    areaUnitTitle.setText(String.format("(%s)", viewModel.getAreaRepository().getDefaultSelectedAreaUnit().getTitleLang1()));
                } else if (LanguageEnum.fromString(viewModel.getPreferenceHandler().getLanguage()).equals(LanguageEnum.SECONDARY_LANGUAGE)) {
                    areaUnitTitle.setText(String.format("(%s)", viewModel.getAreaRepository().getDefaultSelectedAreaUnit().getTitleLang2()));
                }
            }
            // The reset link exists only in the quick-filter layout, so the change listener and
            // visibility rules are registered only when it is found.
            if(resetTxt != null){
                areaUnitSelectionView.setAreaSelectionChangeListener(this);
                resetTxt.setOnClickListener(v -> resetAreaUnitValues());
                // Reset is hidden only when min is "" or "0" and max is "" or "44"; for example
                // min "0" with max "500" shows it.
                areaUnitSelectionView.setInteractionListener((minPrice, maxPrice, defaultRangeChecked) -> {
                    if((minPrice.equals("") || minPrice.equals("0"))&&(maxPrice.equals("")||maxPrice.equals("44"))){
                        resetTxt.setVisibility(View.INVISIBLE);
                    }else{
                        resetTxt.setVisibility(View.VISIBLE);
                    }
                });
                // Sets the starting visibility from the stored query: a nonzero min or max shows
                // reset, otherwise the layout default stays.
                if(((PropertySearchQueryModel)propertySearchQueryModel.getValue()).getAreaMin()!=0 || ((PropertySearchQueryModel)propertySearchQueryModel.getValue()).getAreaMax()!=0) {
                    resetTxt.setVisibility(View.VISIBLE);
                }
            }

        }
        areaRangeValueTv = findViewById(R.id.area_range_value_tv);
        updateAreaUnitTitle();
        // Only the layout without quick filters gets the custom edit-text background.
        if(!viewModel.isQuickFiltersEnabled()) {
            areaUnitSelectionView.setEditTextBackground(
                    ContextCompat.getDrawable(getContext(), R.drawable.bottom_sheet_unit_selection_bg));
        }
        View closeButton = findViewById(R.id.close_ib);
        if(closeButton != null) {
            closeButton.setOnClickListener(v -> dismiss());
        }
        View confirmButton = findViewById(R.id.confirm_tv);
        if(confirmButton != null) {
            confirmButton.setOnClickListener(v -> {
                Utils.hideSoftKeyboard(v.getRootView());
                // applyValues returning false keeps the sheet open and skips the callbacks.
                if (areaUnitSelectionView.applyValues()) {
                    if (onAreaSliderBottomSheetCallback != null) {
                        onAreaSliderBottomSheetCallback.onDismissDialog();
                        // Runs only when the values applied.
                        onAreaSliderBottomSheetCallback.onApplyBtnClicked(String.valueOf(((PropertySearchQueryModel)propertySearchQueryModel.getValue()).getAreaMin()),String.valueOf(((PropertySearchQueryModel)propertySearchQueryModel.getValue()).getAreaMax()));
                    }
                    dismiss();

                }
            });
        }

        if(areaRangeValueTv != null){
            areaRangeValueTv.setOnClickListener(v -> changeAreaBottomSheet());
        }
        // The popular tiles appear only when the map is present and the view model returns a list
        // for the query's parent property type.
        if (popularAreayMap!=null && viewModel.getPropertyAreaList(getContext(),((PropertySearchQueryModel)propertySearchQueryModel.getValue()).getTypeParentId(),popularAreayMap) != null){
            areaUnitSelectionView.getPopularList(viewModel.getPropertyAreaList(getContext(),((PropertySearchQueryModel)propertySearchQueryModel.getValue()).getTypeParentId(),popularAreayMap),(areaUnitInfo,popularAreaRangeItem) -> {
                // A tile updates only the unit label through the one-argument overload, not the
                // query, and reports the tile name.
                updateAreaUnitTitle(areaUnitInfo);
                if(onAreaSliderBottomSheetCallback!=null){
                    onAreaSliderBottomSheetCallback.onTileSelected(popularAreaRangeItem.getName());
                }
            });
        }
    }

    /**
     * Zeroes the stored range, clears the selector and notifies the callback. In quick-filter mode
     * it only hides the reset link; otherwise the model is pushed back into the LiveData so
     * observers see the zeros.
     */
    private void resetAreaUnitValues() {
        PropertySearchQueryModel model = viewModel.getPropertySearchQueryModel();
        model.setAreaMin("0");
        model.setAreaMax("0");
        areaUnitSelectionView.resetAreaRangeValues();
        if(onAreaSliderBottomSheetCallback != null){
            onAreaSliderBottomSheetCallback.onResetValue();
        }
        if(viewModel.isQuickFiltersEnabled()){
            if (resetTxt != null){
                resetTxt.setVisibility(View.INVISIBLE);
            }
        }else{
            viewModel.propertySearchQueryModel.setValue(model);
        }

    }

    /**
     * Copies the query's area info into the view model's model and shows its title; a null area
     * info leaves everything unchanged. The LiveData is re-set only outside quick-filter mode.
     */
    private void updateAreaUnitTitle() {
        AreaUnitInfo userInput = ((PropertySearchQueryModel)propertySearchQueryModel.getValue()).getAreaInfo();
        if (userInput != null) {
            if (areaRangeValueTv != null) {
                areaRangeValueTv.setText(viewModel.getAreaUnitTitle(userInput));
            }
            PropertySearchQueryModel queryModel = viewModel.getPropertySearchQueryModel();
            queryModel.setAreaInfo(userInput);
            if(!viewModel.isQuickFiltersEnabled()) {
                viewModel.propertySearchQueryModel.setValue(queryModel);
            }
        }
    }


    /**
     * The current unit's title, in the active language, becomes the preselection string, which the
     * nested dialog matches as a substring of item keys.
     */
    public void changeAreaBottomSheet() {
        String preSelectedValue = areaUnitSelectionView.getUserSelectedAreaUnit().getTitle(
                Configuration.getLanguageEnum(viewModel.getPreferenceHandler()));
        BottomSheetSelectionDialog dialog = new BottomSheetSelectionDialog(getContext(), R.style.bottomSheetDialogTheme,
                getContext().getString(R.string.STR_CHANGE_AREA_UNIT),
                preSelectedValue,
                viewModel.getAreaUnitList(Configuration.getLanguageEnum(viewModel.getPreferenceHandler())),
                 Configuration.getLanguageEnum(viewModel.getPreferenceHandler()), new BottomSheetSelectionDialog.BottomSheetOnUserAction() {
            @Override
            public void onItemSelected(KeyValueModel<?> model) {
                ((PropertySearchQueryModel)viewModel.propertySearchQueryModel.getValue()).setAreaInfo((AreaUnitInfo) model.getValue());
                viewModel.setUserSelectedAreaUnit(true);
                viewModel.getAreaUnitConstraints().updateAreaUnitAgainstPropertyType(
                        (PropertySearchQueryModel)viewModel.propertySearchQueryModel.getValue());
                updateAreaUnitTitle();
                resetAreaUnitValues();
                areaUnitSelectionView.setAreaRange(viewModel.propertySearchQueryModel, viewModel.getAreaRepository(),
                        viewModel.getAreaUnitConstraints(),
                        102);
                if(onAreaSliderBottomSheetCallback != null){
                    // The callback always receives the first-language short title, whatever
                    // language is active.
                    onAreaSliderBottomSheetCallback.onUnitChanged(((AreaUnitInfo)model.getValue()).getShortTitleLang1());
                }
            }
        });

        dialog.setCancelable(true);
        dialog.show();
        // The callback is told after show, so it runs once the selection dialog is on screen.
        if(onAreaSliderBottomSheetCallback != null){
            onAreaSliderBottomSheetCallback.onShowDialog();
        }
    }

    /**
     * Registered only in quick-filter mode when the reset link exists, so resetTxt is set here.
     */
    @Override
    public void onMaxAreaChanged(String maxValue) {
        this.maxValue = maxValue;
        // Inside the lambda, maxValue is the parameter while minValue is the field. For example, a
        // max of "0" with a stored min of "" hides reset after the 100 ms delay.
        new Handler().postDelayed(() -> {
            if ((maxValue.equals("") || maxValue.equals("0"))&&(minValue.isEmpty()||minValue.equals("0"))) {
                resetTxt.setVisibility(View.INVISIBLE);
            } else {
                resetTxt.setVisibility(View.VISIBLE);
            }
        },100);
    }
    @Override
    public void onMinAreaChanged(String minValue) {
        this.minValue = minValue;
        // Mirrors onMaxAreaChanged: the new min is checked against the latest stored max.
        new Handler().postDelayed(() -> {
            if ((minValue.equals("") || minValue.equals("0"))&&(maxValue.isEmpty()||maxValue.equals("0"))) {
                resetTxt.setVisibility(View.INVISIBLE);
            } else {
                resetTxt.setVisibility(View.VISIBLE);
            }
        },100);
    }

    /**
     * Updates only the label and never touches the query, unlike the no-argument version.
     */
    private void updateAreaUnitTitle(AreaUnitInfo userInput) {
        if (userInput != null) {
            if (areaRangeValueTv != null) {
                areaRangeValueTv.setText(viewModel.getAreaUnitTitle(userInput));
            }
        }
    }

    /**
     * A single-choice list dialog. It preselects one item, hands the tapped item to the listener
     * and then closes itself.
     */
    public static class BottomSheetSelectionDialog extends BaseBottomSheetDialog {

        private final List<KeyValueModel<?>> list;
        private final BottomSheetOnUserAction itemSelectedListener;
        public static final int INITIAL_POSITION = -1;
        private final String title;
        private final String selectedItemValue;
        private final Context context;
        LanguageEnum languageEnum;


        /**
         * The layout is set before initUI because initUI looks up the close button, the title and
         * the list.
         */
        public BottomSheetSelectionDialog(Context context, int theme, String title, String selectedItemValue,
                                          List<KeyValueModel<?>> list,LanguageEnum languageEnum,
                                          BottomSheetOnUserAction itemSelectedListener) {
            super(context, theme);
            setContentView(R.layout.bottom_sheet_layout);
            this.list = list;
            this.title = title;
            this.context = context;
            this.selectedItemValue = selectedItemValue;
            this.languageEnum = languageEnum;
            this.itemSelectedListener = itemSelectedListener;
            initUI();
        }

        private void initUI() {
            findViewById(R.id.close_ib).setOnClickListener(v -> dismiss());
            TextView titleTV = findViewById(R.id.title);
            titleTV.setText(title);
            RecyclerView recyclerSelection = findViewById(R.id.recycler_selection);
            recyclerSelection.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

            // Defaults to the first row when nothing matches, when selectedItemValue is null or
            // when the list is null.
            int preSelectedIndex = 0;
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    KeyValueModel<?> model = list.get(i);
                    // The match is by substring, and the first hit wins. With keys "XA" and "A"
                    // and a selection of "A", index 0 is chosen.
                    if (selectedItemValue != null && model.getKey().contains(selectedItemValue)) {
                        preSelectedIndex = i;
                        break;
                    }
                }
            }

            // Each tap notifies the listener, if one is set, and always dismisses the dialog.
            recyclerSelection.setAdapter(
                    new SelectionListAdapter(context, list,
                            preSelectedIndex, languageEnum, (position, itemValue) -> {
                        if (itemSelectedListener != null) {
                            itemSelectedListener.onItemSelected(itemValue);
                        }
                        dismiss();
                    }));
        }

        public interface BottomSheetOnUserAction {
            void onItemSelected(KeyValueModel<?> itemValue);
        }
    }

}
