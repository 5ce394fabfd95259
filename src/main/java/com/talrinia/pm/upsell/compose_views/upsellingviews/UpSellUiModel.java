package com.talrinia.pm.upsell.compose_views.upsellingviews;

import app.cart.Product;

import com.talrinia.common.model.legion.DurationOptionEnum;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * One product row of the upsell screen: the product, whether the user picked it and for which
 * duration. Both states are flows the rows collect, so a change redraws the row. A new row starts
 * unselected, with the 30-day duration.
 */
public class UpSellUiModel {

    private final Product product;
    private final MutableStateFlow<Boolean> isSelected = StateFlowKt.MutableStateFlow(false);
    private final MutableStateFlow<Boolean> isAutoRenew = StateFlowKt.MutableStateFlow(false);
    private final MutableStateFlow<DurationOptionEnum> selectedDuration =
            StateFlowKt.MutableStateFlow(DurationOptionEnum.DURATION_OPTION_30_DAYS);

    public UpSellUiModel(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }

    public MutableStateFlow<Boolean> isSelected() {
        return isSelected;
    }

    public MutableStateFlow<Boolean> isAutoRenew() {
        return isAutoRenew;
    }

    public MutableStateFlow<DurationOptionEnum> getSelectedDuration() {
        return selectedDuration;
    }
}
