/*
 * Pairs each transaction kind with a category string and a string resource used as its display
 * label.
 */
package com.talrinia.browselisting.detail.enums

import com.talrinia.browselisting.R

enum class TransactionTypeEnum(var transactionCategory: String, var displayText: Int) {
    RENT("Rent",R.string.transaction_rented),
    BUY("sales",R.string.transaction_sold),
    /**
     * MORTGAGE and MORTGAGES show the same label resource; only their category strings differ.
     */
    MORTGAGE("Mortgage",R.string.STR_DLD_MORTGAGE),
    MORTGAGES("mortgages",R.string.STR_DLD_MORTGAGE),
    OTHER("others",R.string.STR_DLD_OTHER)
}
