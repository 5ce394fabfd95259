/*
 * Holds two composable lambdas, each built once with a fixed integer key: one shows ErrorView for
 * an API request failure with an empty callback, the other shows UniversalLoaderView given the
 * plain Modifier.
 */
package com.talrinia.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.talrinia.common.enums.ErrorResponseEnum

internal object ComposableSingletonsComposeUtilityViews {
    //ErrorView
    internal val lambda1 = composableLambdaInstance(-356328999, false) @Composable { ComposeUtilityViews.ErrorView(ErrorResponseEnum.API_REQUEST_FAILURE, {}) }

    //UniversalLoaderView
    internal val lambda2 = composableLambdaInstance(-1754577720, false) @Composable { ComposeUtilityViews.UniversalLoaderView(Modifier) }
}
