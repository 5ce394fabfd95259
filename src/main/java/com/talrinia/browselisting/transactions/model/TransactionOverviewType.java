/*
 * Kinds of transaction overview: volume, value and average price.
 */
package com.talrinia.browselisting.transactions.model;

public enum TransactionOverviewType {
    VOLUME,
    VALUE,
    AVG_PRICE
}
