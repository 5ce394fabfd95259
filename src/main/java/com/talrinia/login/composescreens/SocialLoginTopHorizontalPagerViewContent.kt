/*
 * Wraps a call to TopHorizontalPagerView as a composable lambda, passing the modifier, page count
 * and pager state captured at construction on every composition.
 */
package com.talrinia.login.composescreens

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SocialLoginTopHorizontalPagerViewContent(
    private val modifier: Modifier,
    private val pageCount: Int,
    private val pagerState: PagerState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopHorizontalPagerView(modifier, pageCount, pagerState)
    }
}
