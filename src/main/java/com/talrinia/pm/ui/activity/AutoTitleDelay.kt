/*
 * Suspends hitAfter seconds (3 gives 3000 ms), then calls getAutoTitleAndDescription with adId.
 */
package com.talrinia.pm.ui.activity

import kotlinx.coroutines.delay

suspend fun AdActivityApp<*>.getAutoTitleAndDescriptionAfterDelay(hitAfter: Int, adId: String) {
    delay((hitAfter * 1000).toLong())
    getAutoTitleAndDescription(adId)
}
