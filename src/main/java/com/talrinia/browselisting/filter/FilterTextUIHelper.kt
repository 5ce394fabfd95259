/*
 * Formats filter enum values as display text. Completion and ROI bands become "min-max%", and
 * payment plans become "first/second".
 */
package com.talrinia.browselisting.filter

import android.content.Context
import com.talrinia.browselisting.R
import com.talrinia.common.filter.enums.CompletionPercentEnum
import com.talrinia.common.filter.enums.PaymentPlanEnum
import com.talrinia.common.filter.enums.RoiEnum

object FilterTextUIHelper {

    private fun getRangePercentageStr(min: Int, max: Int): String {
        return "$min-$max%"
    }

    fun getCompletionPercentageStr(value: CompletionPercentEnum): String {
        return getRangePercentageStr(value.min, value.max)
    }

    /**
     * The separator defaults to "/", so 60 and 40 give "60/40".
     */
    fun getNumbersWithSeperator(first: Int, second: Int, separator: String = "/"): String {
        return "$first$separator$second"

    }

    fun getPaymentPlanStr(value: PaymentPlanEnum): String {
        return getNumbersWithSeperator(value.firstValue, value.secondValue)
    }

    fun getRoiStr(context: Context, value: RoiEnum): String {
        // A max of 0 marks an open-ended ROI band. It shows the localized "above" text with the
        // minimum plus "%", while min 5 and max 10 gives "5-10%".
        return if (value.max == 0) {
            context.getString(R.string.above_str, value.min.toString()) + "%"
        } else {
            getRangePercentageStr(value.min, value.max)
        }
    }
}
