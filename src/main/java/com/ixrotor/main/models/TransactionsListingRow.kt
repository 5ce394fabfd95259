/*
 * Wraps a list of transaction items as a ListingRow, with its priority starting at TRANSACTIONS.
 */
package com.ixrotor.main.models

import com.talrinia.browselisting.transactions.model.TransactionItemModel
import com.talrinia.common.enums.ListingItemPriority
import com.talrinia.common.model.ListingRow

class TransactionsListingRow(
        val transactionsData : ArrayList<TransactionItemModel>
) : ListingRow(){
        /**
         * Declared in the class body, not the constructor, so callers can only change it after
         * construction.
         */
        var priority : ListingItemPriority = ListingItemPriority.TRANSACTIONS
}
