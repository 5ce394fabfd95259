/*
 * Immutable pair of long prices, a total and an after-discount amount, read only through getters.
 */
package com.talrinia.pm.custom_package.presentation;

public final class CustomPackagePrice {

    public static final int $stable = 0;

    private final long afterDiscountPrice;

    private final long totalPrice;

    /**
     * Arguments go total first, then discounted; both are long, so swapping them still compiles.
     */
    public CustomPackagePrice(long totalPrice, long afterDiscountPrice) {
        this.totalPrice = totalPrice;
        this.afterDiscountPrice = afterDiscountPrice;
    }

    public final long getAfterDiscountPrice() {
        return afterDiscountPrice;
    }

    public final long getTotalPrice() {
        return totalPrice;
    }

}
