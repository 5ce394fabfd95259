/*
 * Null-safe number formatting helpers that treat a null input as zero before handing it to
 * StringUtils or ConversionUtils. formatNumber is composable only because it reads LocalContext.
 */
package com.talrinia.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.talrinia.common.util.ConversionUtils
import com.talrinia.common.util.StringUtils
import java.util.Locale

object ComposeUtils {

    @Composable
    fun formatNumber(doubleNumber: Double?): String {
        return StringUtils.formatNumberToMillionBillion(LocalContext.current, doubleNumber ?: 0.0, 0, Locale.US);
    }

    fun getCommaFormattedNumber(number: Number?): String {
        return ConversionUtils.getCommaFormattedNumber(number ?: 0).toString()
    }
}
