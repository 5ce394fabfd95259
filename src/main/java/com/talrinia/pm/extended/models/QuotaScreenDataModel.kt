/*
 * Pairs a QuotaScreenEnums type with an untyped payload and a mutable isCreditsProgressAnimated
 * flag, and acts as its own Comparator that orders models by type.
 */
package com.talrinia.pm.extended.models

import com.talrinia.pm.extended.enuma.QuotaScreenEnums
import java.util.Comparator

open class QuotaScreenDataModel(var typeEnum: QuotaScreenEnums, var data: Any?): Comparator<QuotaScreenDataModel> {
    open fun getDataItem(): Any? {
        return data
    }

    open fun setDataItem(data: Any?) {
        this.data = data
    }

    open fun getTypeEnumValue(): QuotaScreenEnums {
        return typeEnum
    }

    var isCreditsProgressAnimated = false

    // Compares the second model's type against the first one's, giving reverse enum order
    override fun compare(o1: QuotaScreenDataModel?, o2: QuotaScreenDataModel?): Int {
        // For example, if o1 has ordinal 0 and o2 has ordinal 2, the result is 2, so o1 sorts
        // after o2.
        return o1?.getTypeEnumValue()?.let { o2?.getTypeEnumValue()!!.compareTo(it) }!!
    }
}
