/*
 * Holds one composable lambda, built once, that renders SegmentedControl with two fixed text items
 * and an empty selection handler.
 */
package com.talrinia.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsSegmentedControl {
    //SegmentedControl
    internal val lambda1 = composableLambdaInstance(832466069, false) @Composable {
        SegmentedControl(
            items = listOf("With Fal License", "With CR/National ID"),
            onItemSelection = {}
        )
    }
}
