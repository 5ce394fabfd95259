/*
 * Waits 2.5 seconds, then animates the pager one page forward and wraps to page 0 after the last
 * page; each call advances it only once.
 */
package com.talrinia.login.composescreens

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class SignUpTopPagerAutoScroll(
    private val pagerKey: MutableState<Int>,
    private val pageCount: Int,
    private val pagerState: PagerState,
) {
    suspend fun autoScroll() {
        delay(2_500)
        // For example, with pageCount 3 and a current key of 2, (2 + 1) % 3 gives 0; a pageCount
        // of 0 throws ArithmeticException.
        val newValue = (pagerKey.value + 1) % pageCount
        pagerState.animateScrollToPage(newValue)
        // The key changes only after the animation finishes, so cancelling the coroutine
        // mid-scroll leaves the old key in place.
        pagerKey.value = newValue
    }
}
