/*
 * Lists the selectable transaction time windows, each with a spinner position, label resource,
 * analytics-style event string and month count, and works out each window's start time in UTC.
 */
package com.talrinia.browselisting.transactions.model

import com.talrinia.browselisting.R
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters

enum class TimeDurationEnum(
    val position: Int,
    val stringRes: Int,
    val eventString: String,
    val months: Long
) {
    LAST_MONTH(0, R.string.transactions_last_month, "1_month", 1),
    THREE_MONTHS(1, R.string.transactions_last_3_months, "3_months", 3),
    SIX_MONTHS(2, R.string.transactions_last_6_months, "6_months", 6),
    TWELVE_MONTHS(3, R.string.transactions_last_12_months, "12_months", 12),
    THREE_YEARS(4, R.string.transactions_last_3_years, "36_months", 36);

    /**
     * Read again on every access, so from always moves with the clock.
     */
    val now: ZonedDateTime
        get() = ZonedDateTime.now(ZoneOffset.of("+0"))

    /**
     * Example: at 20 May 14:30 UTC, THREE_MONTHS goes back to 20 February and then to 1 February
     * 00:00:00.
     */
    val from: ZonedDateTime
        get() = now
            .withHour(0)
            .withMinute(0)
            .withSecond(0)
            .minusMonths(months)
            .with(TemporalAdjusters.firstDayOfMonth())
}
