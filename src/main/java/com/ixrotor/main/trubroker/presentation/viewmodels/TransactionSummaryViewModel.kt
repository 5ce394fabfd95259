/*
 * Loads an agent's transaction summary at most once per success and exposes it as UI state.
 * initAgent must run before any property or isItMe is read, because the agent is lateinit.
 * getAgentTransactionsSummary returns without doing anything when the feature flag resource is
 * off, when no agent is set, or when a success is already held. A successful use case result is
 * mapped to TransactionSummary, an error is rewrapped, and any other result leaves the state
 * unchanged.
 */
package com.ixrotor.main.trubroker.presentation.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.bayut.bayuteg.R
import com.ixrotor.main.managers.UserSessionManager
import com.ixrotor.main.trubroker.domain.AgentsCountUseCase
import com.ixrotor.main.trubroker.presentation.models.TruBrokerListingModel.BrokerModel
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiSuccess
import agent.toTransactionSummary
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TransactionSummaryViewModel(
  application: Application,
  private val appUserManager: UserSessionManager,
  private val getTruBrokerTransactionsSummaryUseCase: AgentsCountUseCase,
) :  BaseViewModel(application) {
  private lateinit var agent: BrokerModel
  private val _transactionSummaryUiState =
    MutableStateFlow(TransactionSummaryUIState())
  val transactionSummaryUiState = _transactionSummaryUiState.asStateFlow()

  val agentExternalId: String
    get() = agent.externalId

  val agencyExternalId: String
    get() = agent.agencyExternalId

  val agentName: String
    get() = agent.name

  fun getAgentTransactionsSummary() {
    if (getApplication<Application>().resources.getBoolean(R.bool.is_transactions_trubroker_enabled).not()) return

    // Skipping on success keeps the loaded summary across repeated calls, while a held error still
    // allows another fetch.
    if (!::agent.isInitialized
        || transactionSummaryUiState.value.transactionSummary is ApiSuccess) return

    viewModelScope.launch {
      val result = getTruBrokerTransactionsSummaryUseCase(agent.externalId)
      if (result is ApiSuccess) {
        _transactionSummaryUiState.update {
          it.copy(transactionSummary = ApiSuccess(
            result.data.toTransactionSummary())
          )
        }
      } else if (result is ApiError) {
        _transactionSummaryUiState.update {
          it.copy(transactionSummary = ApiError(result.error))
        }
      }
    }
  }

  fun initAgent(agent: BrokerModel) {
    this.agent = agent
  }

  /**
   * Throws if initAgent has not run yet.
   */
  fun isItMe(): Boolean {
    return agent.externalId == appUserManager.loginUser?.profile?.externalId
  }
}
