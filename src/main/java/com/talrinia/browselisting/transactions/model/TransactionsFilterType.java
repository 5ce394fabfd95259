/*
 * Two modes for the transactions listing: normal or filtered.
 */
package com.talrinia.browselisting.transactions.model;

public enum TransactionsFilterType {
    NORMAL,
    FILTER
}
