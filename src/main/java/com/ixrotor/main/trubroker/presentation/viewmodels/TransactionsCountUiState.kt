/*
 * Holds the closed transactions count result for the view, starting as ApiLoading until it is
 * loaded.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels

import agent.TransactionsStatusCountData
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult

data class TransactionsCountUiState(
  val closedTransactionsCount: ApiResult<TransactionsStatusCountData> = ApiLoading
)
