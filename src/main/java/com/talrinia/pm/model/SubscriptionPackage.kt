/*
 * Models a subscription package with its credit counts and dates. The companion object adds
 * helpers that build three fixed packages and compute an expiry timestamp. calculateExpiry formats
 * its result with the shared pattern constant, in UTC.
 */
package com.talrinia.pm.model

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import com.google.gson.annotations.SerializedName

class SubscriptionPackage(
    var id: Int,
    var createdAt: String,
    var duration: Int,
    var expiryDate: String,
    var highlightDuration: Int,
    var listingDuration: Int,
    var quantity: Int,
    @SerializedName("remainingList")
    var remainingCredits: Int,
    var status: String,
    var type: String,
    @SerializedName("usedList")
    var usedCredits: Int
) {


    companion object {
        const val SUBSCRIPTION_EXPIRY_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"

        /**
         * Built from fixed values: empty dates, 10 used and 0 remaining credits, and a duration
         * equal to the highlight duration.
         */
        fun createDummy14Days(): SubscriptionPackage {
            return SubscriptionPackage(
                2,"",14,"",14,0,10,0,"started","featured",10
            )
        }

        fun createDummy30Days(): SubscriptionPackage {
            return SubscriptionPackage(
                1,"",30,"",30,0,10,0,"started","featured",10
            )
        }

        fun createDummy7Days(): SubscriptionPackage {
            return SubscriptionPackage(
                3,"",7,"",7,0,10,0,"started","featured",10
            )
        }

        /**
         * Returned in ascending duration order: 7, 14, then 30 days.
         */
        fun createAllHlDummyPackages(): List<SubscriptionPackage> {
            return mutableListOf<SubscriptionPackage>().apply {
                add(createDummy7Days())
                add(createDummy14Days())
                add(createDummy30Days())
            }
        }

        /**
         * Sets the current UTC time to midnight and then adds days, so the formatted result always
         * ends in 00:00:00. Milliseconds are left as they are but never formatted, and negative
         * days count backwards. Locale.US keeps the digits ASCII whatever the device locale.
         */
        fun calculateExpiry(days: Int): String {
            val timeZone = TimeZone.getTimeZone("UTC")
            val calendar = Calendar.getInstance(timeZone)

            val sdf: DateFormat =
                SimpleDateFormat(SUBSCRIPTION_EXPIRY_DATE_FORMAT, Locale.US).apply {
                    setTimeZone(timeZone)
                }

            calendar.set(Calendar.HOUR_OF_DAY,0)
            calendar.set(Calendar.MINUTE,0)
            calendar.set(Calendar.SECOND,0)
            calendar.add(Calendar.DAY_OF_YEAR, days)
            return sdf.format(calendar.time)
        }
    }
}
