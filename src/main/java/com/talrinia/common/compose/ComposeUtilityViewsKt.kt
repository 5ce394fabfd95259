/*
 * Preview entry points that wrap each utility view in a Surface with fixed sample inputs.
 */
package com.talrinia.common.compose

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talrinia.common.enums.ErrorResponseEnum

@Composable
fun ErrorViewPreview() {
    Surface {
        ComposeUtilityViews.ErrorView(
            errorResponseEnum = ErrorResponseEnum.values().first(),
            onErrorCtaClick = {}
        )
    }
}

@Composable
fun UniversalLoaderPreview() {
    Surface {
        ComposeUtilityViews.UniversalLoaderView(modifier = Modifier)
    }
}
