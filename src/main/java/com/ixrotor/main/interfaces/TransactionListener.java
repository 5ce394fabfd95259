/*
 * Callbacks for a transaction row impression, a row click carrying position and model, and a
 * view-all tap.
 */
package com.ixrotor.main.interfaces;

import com.talrinia.browselisting.transactions.model.TransactionItemModel;

public interface TransactionListener {
    void onTransactionInlineImpression();

    void onTransactionItemClick(int position, TransactionItemModel transactionItemModel);

    void onViewAllTransactionsClick();
}
