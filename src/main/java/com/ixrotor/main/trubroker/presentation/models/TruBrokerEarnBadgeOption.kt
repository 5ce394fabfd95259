/*
 * Pairs two counts as a value object with generated equality and copy.
 */
package com.ixrotor.main.trubroker.presentation.models

data class TruBrokerEarnBadgeOption(
    val truCheckCount: Int,
    val checkedCount: Int
)
