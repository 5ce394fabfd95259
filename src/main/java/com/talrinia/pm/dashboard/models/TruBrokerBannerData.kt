/*
 * Carries an active listing count, a package-user flag and a nullable profile completion score.
 */
package com.talrinia.pm.dashboard.models

data class TruBrokerBannerData(
    val activeListingCount: Int,
    val isPackageUser: Boolean,
    val profileCompletionScore: Int?
)
