/*
 * Pairs an agent id and name with a creation time that defaults to the current epoch milliseconds.
 */
package com.ixrotor.main.trubroker.presentation.models

data class RecentSearchedAgent(
    val externalId: String,
    val name: String,
    val createdAt: Long = System.currentTimeMillis(),
)
