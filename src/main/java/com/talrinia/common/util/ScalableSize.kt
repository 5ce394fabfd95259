package com.talrinia.common.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Compose counterparts of the scalable _Nsdp and _Nssp dimensions used by the layouts: a size is
 * given for a 300dp wide screen and grows or shrinks with the device's smallest screen width. For
 * example, getSdp(16) is 16dp on a 300dp screen and 19.2dp on a 360dp screen.
 */
private const val BASE_SCREEN_WIDTH_DP = 300f

@Composable
private fun screenScale(): Float = LocalConfiguration.current.smallestScreenWidthDp / BASE_SCREEN_WIDTH_DP

/** Scalable size in dp, like the _Nsdp dimensions. */
@Composable
fun getSdp(value: Int): Dp = (value * screenScale()).dp

/** Scalable text size in sp, like the _Nssp dimensions. */
@Composable
fun getSsp(value: Int): TextUnit = (value * screenScale()).sp
