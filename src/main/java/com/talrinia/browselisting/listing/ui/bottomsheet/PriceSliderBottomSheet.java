/*
 * A bottom sheet where the user picks a minimum and maximum price and can switch the currency,
 * working on the view model's shared search query. The constructor inflates the layout, then
 * initUI connects the range selector, the reset, confirm and close controls, and the currency
 * label. Confirm asks the selector to apply its values and then reports the query's new bounds to
 * the callback. Reset sets both bounds to "0". When quick filters are off, each change is pushed
 * to observers through postValue. When quick filters are on, the class only shows or hides the
 * reset control, using the minValue and maxValue fields that the selector's change listener keeps
 * current.
 */
package com.talrinia.browselisting.listing.ui.bottomsheet;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.interfaces.OnSliderBottomSheetCallback;
import com.talrinia.browselisting.listing.ui.PriceUnitSelectionView;
import com.talrinia.browselisting.listing.viewmodel.SearchResultsViewModelBase;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.Utils;

public class PriceSliderBottomSheet extends BaseBottomSheetDialog implements PriceUnitSelectionView.PriceSelectionChangeValueListener {

    private TextView priceRangeValueTv;
    private final SearchResultsViewModelBase viewModel;
    /**
     * Raw LiveData taken from the view model; it holds a PropertySearchQueryModel, so each read
     * casts its value.
     */
    MutableLiveData propertySearchQueryModel;
    private PriceUnitSelectionView priceRangeSelector;
    /**
     * The last minimum and maximum reported by the selector, both starting empty, which counts as
     * unset when the reset control's visibility is checked.
     */
    private String minValue = "";
    private String maxValue = "";
    private AppCompatTextView resetTv;
    OnSliderBottomSheetCallback onSliderBottomSheetCallback;

    public PriceSliderBottomSheet(Context context,
                                  int theme,
                                  SearchResultsViewModelBase viewModel, OnSliderBottomSheetCallback onSliderBottomSheetCallback) {
        super(context, theme);
        this.onSliderBottomSheetCallback = onSliderBottomSheetCallback;
        // The layout is inflated and viewModel is assigned before initUI runs, because initUI
        // looks up views and reads the view model.
        setContentView(R.layout.bottom_sheet_price_slider_layout);
        this.viewModel = viewModel;
        this.propertySearchQueryModel = viewModel.propertySearchQueryModel;
        initUI();
    }

    private void initUI() {
        priceRangeValueTv = findViewById(R.id.price_range_value_tv);
        TextView confirmTv = findViewById(R.id.confirm_tv);
        ImageButton dismissIb = findViewById(R.id.close_ib);
        priceRangeSelector = findViewById(R.id.price_range_selector);

        // Only quick-filter mode sets the currency caption and the reset control; each lookup is
        // null-checked because a layout may lack these views.
        if (viewModel.isQuickFiltersEnabled()) {
            AppCompatTextView selectionTitleCurrency = findViewById(R.id.selection_title_currency);
            resetTv = findViewById(R.id.tv_reset);

            if (selectionTitleCurrency != null) {
                // The "%s" format returns the string it is given, so the caption is the currency
                // unit in parentheses.
                selectionTitleCurrency.setText(String.format("%s",
                        "(" + viewModel.getCurrencyRepository().getCurrencyUnit() + ")"));
            }

            if (resetTv != null) {
                // The change listener is registered only when the reset view exists, because
                // onMinPriceChanged and onMaxPriceChanged set that view's visibility.
                priceRangeSelector.setPriceSelectionChangeListener(this);
                resetTv.setOnClickListener(v -> resetPriceValues());

                priceRangeSelector.setInteractionListener((minPrice, maxPrice, isSelectedValue) -> {
                    // Reset is hidden only when min is empty or "0" and max is empty or one of the
                    // listed strings; for example, min "0" with max "" hides it, and min "500"
                    // shows it.
                    boolean isMinPriceEmptyOrZeros = (minPrice.equals("") || minPrice.equals("0")) && (maxPrice.equals("") || maxPrice.equals("16") || maxPrice.equals("17"));
                    resetTv.setVisibility(isMinPriceEmptyOrZeros ? View.INVISIBLE : View.VISIBLE);
                });
            }

            // If the stored query already has a bound, for example priceMin 0 and priceMax 2000,
            // reset is visible when the sheet opens.
            if (((PropertySearchQueryModel) propertySearchQueryModel.getValue()).getPriceMin() != 0L || ((PropertySearchQueryModel) propertySearchQueryModel.getValue()).getPriceMax() != 0L) {
                resetTv.setVisibility(View.VISIBLE);
            }
        }

        priceRangeSelector.setPriceRange(propertySearchQueryModel, viewModel.getCurrencyRepository(), 102);

        if (!viewModel.isQuickFiltersEnabled()) {
            priceRangeSelector.setEditTextBackground(ContextCompat.getDrawable(getContext(), R.drawable.bottom_sheet_unit_selection_bg));
        }

        CurrencyInfo currencyInfo;

        // The query's own currency is used first, and the repository's selected currency is the
        // fallback.
        if (propertySearchQueryModel.getValue() != null && ((PropertySearchQueryModel) propertySearchQueryModel.getValue()).getCurrencyInfo() != null) {
            currencyInfo = ((PropertySearchQueryModel) propertySearchQueryModel.getValue()).getCurrencyInfo();
        } else {
            currencyInfo = viewModel.getCurrencyRepository().getSelectedCurrencyUnit();
        }

        if (currencyInfo != null) {
            updateCurrencyValue(currencyInfo);
        }

        if (dismissIb != null) {
            dismissIb.setOnClickListener(v -> {
                dismiss();
            });
        }

        if (confirmTv != null) {
            confirmTv.setOnClickListener(v -> {
                Utils.hideSoftKeyboard(v.getRootView());

                // applyValues reports whether the values were accepted; on false the sheet stays
                // open and no callback fires.
                if (priceRangeSelector.applyValues()) {
                    dismiss();
                    if (onSliderBottomSheetCallback != null) {
                        // onDismissDialog is called before onApplyBtnClicked; the prices sent are
                        // the view model's stored bounds after applying, as decimal strings.
                        onSliderBottomSheetCallback.onDismissDialog();

                        // Runs only when the values applied.
                        onSliderBottomSheetCallback.onApplyBtnClicked(String.valueOf(viewModel.getPropertySearchQueryModel().getPriceMin()),String.valueOf(viewModel.getPropertySearchQueryModel().getPriceMax()));
                    }
                }
            });
        }

        if (priceRangeValueTv != null) {
            priceRangeValueTv.setOnClickListener(v -> changePriceBottomSheet());
        }
    }

    /**
     * Clears both bounds to "0" in the view model's query, resets the selector, then tells the
     * callback.
     */
    private void resetPriceValues() {
        PropertySearchQueryModel propertySearchQueryModel = viewModel.getPropertySearchQueryModel();
        propertySearchQueryModel.setPriceMax("0");
        propertySearchQueryModel.setPriceMin("0");
        priceRangeSelector.resetPriceValues();

        if (onSliderBottomSheetCallback != null) {
            onSliderBottomSheetCallback.onResetValue();
        }

        // Outside quick-filter mode the cleared query is posted so observers refresh; in
        // quick-filter mode only the reset control is hidden.
        if (!viewModel.isQuickFiltersEnabled()) {
            viewModel.propertySearchQueryModel.postValue(propertySearchQueryModel);
        } else {
            if (resetTv != null) {
                resetTv.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Writes the currency into the query and shows its title in the language read from
     * preferences; the query is posted only when quick filters are off.
     */
    private void updateCurrencyValue(CurrencyInfo currencyInfo) {
        PropertySearchQueryModel propertySearchQueryModel = viewModel.getPropertySearchQueryModel();

        if (propertySearchQueryModel != null) {
            propertySearchQueryModel.setCurrencyInfo(currencyInfo);

            if (priceRangeValueTv != null) {
                priceRangeValueTv.setText
                        (currencyInfo.getCurrencyTitle(Configuration.getLanguageEnum(viewModel.getPreferenceHandler())));
            }

            if (!viewModel.isQuickFiltersEnabled()) {
                viewModel.propertySearchQueryModel.postValue(propertySearchQueryModel);
            }
        }
    }

    /**
     * Opens the currency list with the current bank code pre-selected; the currency is chosen the
     * same way as in initUI.
     */
    public void changePriceBottomSheet() {
        CurrencyInfo currencyInfo;

        if (viewModel.getPropertySearchQueryModel() != null && viewModel.getPropertySearchQueryModel().getCurrencyInfo() != null) {
            currencyInfo = viewModel.getPropertySearchQueryModel().getCurrencyInfo();
        } else {
            currencyInfo = viewModel.getCurrencyRepository().getSelectedCurrencyUnit();
        }

        String selectedValueForCheck = currencyInfo.getBankCode();

        AreaSliderBottomSheet.BottomSheetSelectionDialog dialog = new AreaSliderBottomSheet.BottomSheetSelectionDialog(getContext(), R.style.bottomSheetDialogTheme,
                getContext().getString(R.string.STR_CHANGE_CURRENCY),
                selectedValueForCheck,
                viewModel.getCurrencyList(Configuration.getLanguageEnum(viewModel.getPreferenceHandler())),
                Configuration.getLanguageEnum(viewModel.getPreferenceHandler()), model -> {
            CurrencyInfo value = (CurrencyInfo) model.getValue();
            // On a pick, the prices are cleared before the new currency is stored, so
            // setChangeCurrency rebuilds the selector with zero bounds; the callback then gets the
            // new bank code.
            resetPriceValues();
            updateCurrencyValue(value);

            if (priceRangeSelector != null) {
                priceRangeSelector.setChangeCurrency(viewModel.propertySearchQueryModel, viewModel.getCurrencyRepository());
            }

            if (onSliderBottomSheetCallback != null) {
                onSliderBottomSheetCallback.onUnitChanged(value.getBankCode());
            }
        });

        dialog.setCancelable(true);
        dialog.show();

        // onShowDialog fires after show, whether or not a currency is then picked.
        if (onSliderBottomSheetCallback != null) {
            onSliderBottomSheetCallback.onShowDialog();
        }
    }

    /**
     * Stores the max, then after 100 ms on the handler's looper works out reset visibility from
     * this max and the last known min; for example, max "0" with min "" gives INVISIBLE, and max
     * "3000" gives VISIBLE.
     */
    @Override
    public void onMaxPriceChanged(String maxPrice) {
        maxValue = maxPrice;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isMinPriceEmptyOrZeroes = (maxPrice.equals("") || maxPrice.equals("0")) && (minValue.isEmpty() || minValue.equals("0"));
                resetTv.setVisibility(isMinPriceEmptyOrZeroes ? View.INVISIBLE : View.VISIBLE);
            }
        }, 100);
    }

    /**
     * Mirrors onMaxPriceChanged, pairing the new min with the last stored max.
     */
    @Override
    public void onMinPriceChanged(String minPrice) {
        minValue = minPrice;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isMinPriceEmptyOrZeroes = (minPrice.equals("") || minPrice.equals("0")) && (maxValue.isEmpty() || maxValue.equals("0"));
                resetTv.setVisibility(isMinPriceEmptyOrZeroes ? View.INVISIBLE : View.VISIBLE);
            }
        }, 100);
    }
}
