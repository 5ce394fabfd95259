/*
 * Holds a parcelable lead-share record and turns its updatedAt timestamp into a localized relative
 * age such as "now" or a count of minutes or days. The formatter parses the stored string in a
 * fixed time zone and subtracts it from the current clock. It then checks the gap against rising
 * unit thresholds in order and divides by the matching unit.
 */
package com.talrinia.browselisting.smartshare.model

import android.content.Context
import android.os.Parcelable
import com.talrinia.browselisting.R
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlinx.parcelize.Parcelize

@Parcelize
data class SmartShare(
    val leadID: String,
    val adExternalID: String,
    val agentExternalID: String,
    val updatedAt: String?
) : Parcelable {

    /**
     * Returns an empty string when updatedAt is null; the Context is used only to resolve string
     * resources.
     */
    fun getFormattedUpdatedAtDate(context: Context): String {
        return updatedAt?.let {
            // The pattern carries no zone offset, so the text is read as wall-clock time in the
            // zone set below.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").apply {
                timeZone = TimeZone.getTimeZone("Asia/Dubai")
            }

            val date = inputFormat.parse(updatedAt)
            date?.let {
                val updatedAtTimeInMillis = date.time
                // Month is fixed at 30 days and year at 12 such months, so the year bucket begins
                // at 360 days, not 365.
                val minuteInMillis = 60 * 1000L
                val hourInMillis = 60 * minuteInMillis
                val dayInMillis = 24 * hourInMillis
                val weekInMillis = 7 * dayInMillis
                val monthInMillis = 30 * dayInMillis
                val yearInMillis = 12 * monthInMillis

                // A future timestamp makes this negative, which falls below one minute and yields
                // the now string.
                val timeDifference = System.currentTimeMillis() - updatedAtTimeInMillis

                when {
                    // Each branch is reached only when the gap is at or above the previous
                    // threshold, so the order of these checks matters.
                    timeDifference < minuteInMillis ->
                        context.getString(R.string.now)

                    timeDifference < hourInMillis -> {
                        // Integer division truncates: 119 seconds gives 1 and the singular string,
                        // while 120 seconds gives 2.
                        val minutesDifference = timeDifference / minuteInMillis
                        if (minutesDifference > 1) {
                            context.getString(R.string.minutes_ago, minutesDifference.toString())
                        } else {
                            context.getString(R.string.minute_ago)
                        }
                    }

                    timeDifference < dayInMillis -> {
                        val hoursDifference = timeDifference / hourInMillis
                        if (hoursDifference > 1) {
                            context.getString(R.string.hours_ago, hoursDifference.toString())
                        } else {
                            context.getString(R.string.hour_ago)
                        }
                    }

                    timeDifference < weekInMillis -> {
                        val daysDifference = timeDifference / dayInMillis
                        if (daysDifference > 1) {
                            context.getString(R.string.days_ago, daysDifference.toString())
                        } else {
                            context.getString(R.string.day_ago)
                        }
                    }

                    timeDifference < monthInMillis -> {
                        // Covers 7 to 29 days: 13 days gives 1 (singular), 14 gives 2, and the
                        // count never exceeds 4.
                        val weeksDifference = timeDifference / weekInMillis
                        if (weeksDifference > 1) {
                            context.getString(R.string.weeks_ago, weeksDifference.toString())
                        } else {
                            context.getString(R.string.week_ago)
                        }
                    }

                    timeDifference < yearInMillis -> {
                        // Covers 30 to 359 days; for example, 200 days divided by 30 gives 6
                        // months.
                        val monthsDifference = timeDifference / monthInMillis
                        if (monthsDifference > 1) {
                            context.getString(R.string.months_ago, monthsDifference.toString())
                        } else {
                            context.getString(R.string.month_ago)
                        }
                    }

                    else -> {
                        // Applies from 360 days on; 719 days still yields 1 and the singular year
                        // string.
                        val yearsDifference = timeDifference / yearInMillis
                        if (yearsDifference > 1) {
                            context.getString(R.string.years_ago, yearsDifference.toString())
                        } else {
                            context.getString(R.string.year_ago)
                        }
                    }
                }
            } ?: ""
        }.orEmpty()
    }
}
