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

    /**
     * Credits this row needs for its chosen duration, for every unit of its quantity (a quantity
     * of zero counts as one, as the screen treats it).
     */
    public double calculateTotalReqCredits() {
        return product.getCreditsRequired(selectedDuration.getValue()) * Math.max(product.getQuantity(), 1);
    }

    /**
     * Price of this row for its chosen duration, for every unit of its quantity (a quantity of
     * zero counts as one).
     */
    public double calculateTotalCost() {
        return product.getProductPrice(selectedDuration.getValue()) * Math.max(product.getQuantity(), 1);
    }
}
