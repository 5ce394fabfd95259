/*
 * Holds one agent's dashboard performance figures, where only tabSelectedIndex can change and
 * profileCompletionScore and rank may be null.
 */
package com.talrinia.pm.dashboard.models

data class AgentPerformanceTrubrokerData(
    var tabSelectedIndex: Int = 0,
    val activeListingCount: Int,
    val isPackageUser: Boolean,
    val profileCompletionScore: Int?,
    val rank: Int?,
    val truPoints: Int,
    val streak: Int,
    val isTrubroker: Boolean,
)
