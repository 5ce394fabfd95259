package com.ixrotor.main.ui.compose

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable

// Empty indicator and divider, nothing is drawn
val propertyHistoryTabIndicator: @Composable (List<TabPosition>) -> Unit = {}
/**
 * Passing these to the tab row replaces its default indicator and divider.
 */
val propertyHistoryTabDivider: @Composable () -> Unit = {}
