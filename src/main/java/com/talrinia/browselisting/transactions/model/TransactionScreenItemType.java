/*
 * Item kinds on the transactions screen: view-more, banner, rail, footer.
 */
package com.talrinia.browselisting.transactions.model;

public enum TransactionScreenItemType {
    TRANSACTION_VIEW_MORE_ENUM,
    TRANSACTION_DLD_BANNER_ENUM,
    TRANSACTION_PROPERTY_RAIL_ENUM,
    TRANSACTION_FOOTER_ENUM
}
