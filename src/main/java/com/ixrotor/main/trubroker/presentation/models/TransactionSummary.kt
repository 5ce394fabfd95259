/*
 * Groups a list of per-purpose deal totals.
 */
package com.ixrotor.main.trubroker.presentation.models

data class TransactionSummary(
    val transactions: List<Transactions>
)
