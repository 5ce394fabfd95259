/*
 * Wraps a call to HorizontalPagerView as a composable lambda, passing the modifier, pager state
 * and page count captured at construction on every composition.
 */
package com.talrinia.login.composescreens

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SignUpHorizontalPagerViewContent(
    private val modifier: Modifier,
    private val pagerState: PagerState,
    private val pageCount: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HorizontalPagerView(modifier, pagerState, pageCount)
    }
}
