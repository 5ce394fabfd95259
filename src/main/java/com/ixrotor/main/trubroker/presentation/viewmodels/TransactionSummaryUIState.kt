/*
 * Holds the transaction summary result for the view, starting as ApiLoading until a fetch
 * completes.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels

import com.ixrotor.main.trubroker.presentation.models.TransactionSummary
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult

data class TransactionSummaryUIState(
  val transactionSummary: ApiResult<TransactionSummary> = ApiLoading
)
