/*
 * Asks the view model for the agent page that comes before the shown rows.
 */
package com.ixrotor.main.trubroker.presentation.fragments

  fun TruBrokerResultsFragment.LoadPreviousAgentsCoroutine() {
    viewModel.loadPreviousAgents()
  }
