/*
 * Describes each payment frequency by a numeric id, a string key and a resource id, and turns a
 * key string back into a constant.
 */
package com.ixrotor.main.enums

import app.res.ResourceIds

enum class PaymentFrequency(var id:Int,var key:String,var value:Int) {

    YEARLY(4,"yearly",ResourceIds.yearly),
    MONTHLY(3,"monthly",ResourceIds.monthly),
    WEEKLY(2,"weekly",ResourceIds.weekly),
    DAILY(1, "daily", ResourceIds.daily);

    companion object {
        /**
         * This matches on key, not on id despite its name. Any string that matches no key, such as
         * "4" or "quarterly", falls back to YEARLY.
         */
        fun getEnumFromId(frequencyId: String): PaymentFrequency {
            var paymentFrequency = YEARLY
            if (frequencyId == MONTHLY.key) paymentFrequency =
                MONTHLY
            else if (frequencyId == WEEKLY.key) paymentFrequency =
                WEEKLY
            else if (frequencyId == DAILY.key) paymentFrequency =
                DAILY

            return paymentFrequency
        }
    }


}
