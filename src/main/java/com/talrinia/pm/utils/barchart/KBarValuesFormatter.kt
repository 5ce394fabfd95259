package com.talrinia.pm.utils.barchart

import android.content.Context
import az.a_2
import com.talrinia.common.util.StringUtils
import rd.d_2
import java.util.Locale

class KBarValuesFormatter(
    val context: Context,
    private val decimalPoint: Int = 0
) : d_2() {
    /**
     * Zero and negative values get an empty label. Otherwise a decimalPoint of 0 uses the
     * million/billion short form, and any other value uses that many decimals. Both use Locale.US.
     */
    override fun getFormattedValue(value: Float): String {
        return if (value > 0.0) {
            if (decimalPoint == 0) {
                StringUtils.formatNumberToMillionBillion(context, a_2.d(value), 0, Locale.US)
            } else {
                StringUtils.formatNumberToDecimals(context, a_2.d(value), decimalPoint, Locale.US)
            }
        } else {
            ""
        }
    }
}
