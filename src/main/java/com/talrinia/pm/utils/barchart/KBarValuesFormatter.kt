/*
 * Formats bar value labels in the US locale and hides labels for zero or negative values.
 */
package com.talrinia.pm.utils.barchart

import android.content.Context
import kotlin.math.roundToInt
import com.talrinia.common.util.StringUtils
import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Locale

class KBarValuesFormatter(
    val context: Context,
    private val decimalPoint: Int = 0
) : ValueFormatter() {
    /**
     * With decimalPoint 0, the value is rounded to an int before the StringUtils call; otherwise
     * the float is formatted to that many decimals.
     */
    override fun getFormattedValue(value: Float): String {
        return if (value > 0.0) {
            if (decimalPoint == 0) {
                StringUtils.formatNumberToMillionBillion(context, value.roundToInt(), 0, Locale.US)
            } else {
                StringUtils.formatNumberToDecimals(context, value, decimalPoint, Locale.US)
            }
        } else {
            ""
        }
    }
}
