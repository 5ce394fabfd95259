package com.ixrotor.main.trubroker.presentation.models

/**
 * The deal count and amount of one purpose, under the name the transactions views use.
 */
typealias DealPurposeTotals = Transactions
