package com.talrinia.pm.mylistings.utils

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.talrinia.pm.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Day decorators of the mark-as-booked calendar: past (and, without auto renewal, post-expiry)
 * days, days that can't be changed, and the start, end and middle days of a booked range.
 */
object CalendarDecorators {

    class PastDatesDecorator(
        private val color: Int,
        expiryDate: String?,
        private val isAutoRenewalOn: Boolean
    ) : DayViewDecorator {

        private val today = CalendarDay.today()

        private val expiryDay: CalendarDay? = try {
            expiryDate?.let { SimpleDateFormat("yyyy-MM-dd", Locale("en")).parse(it) }?.let { CalendarDay.from(it) }
        } catch (ex: Exception) {
            null
        }

        override fun shouldDecorate(day: CalendarDay): Boolean {
            if (day.isBefore(today)) return true
            return !isAutoRenewalOn && expiryDay != null && day.isAfter(expiryDay)
        }

        override fun decorate(view: DayViewFacade) {
            view.addSpan(ForegroundColorSpan(color))
            view.setDaysDisabled(true)
        }
    }

    class DisabledDatesDecorator(context: Context?, private val dates: List<CalendarDay>) : DayViewDecorator {

        private val color = context?.let { ContextCompat.getColor(it, R.color.grey_5) }

        override fun shouldDecorate(day: CalendarDay): Boolean = dates.contains(day)

        override fun decorate(view: DayViewFacade) {
            color?.let { view.addSpan(ForegroundColorSpan(it)) }
            view.setDaysDisabled(true)
        }
    }

    class StartDateDecorator(private val date: CalendarDay, private val context: Context) : DayViewDecorator {

        override fun shouldDecorate(day: CalendarDay): Boolean = day == date

        override fun decorate(view: DayViewFacade) {
            view.setBackgroundDrawable(edgeDrawable(context, left = true))
            view.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)))
        }
    }

    class EndDateDecorator(private val date: CalendarDay, private val context: Context) : DayViewDecorator {

        override fun shouldDecorate(day: CalendarDay): Boolean = day == date

        override fun decorate(view: DayViewFacade) {
            view.setBackgroundDrawable(edgeDrawable(context, left = false))
            view.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)))
        }
    }

    class RangeDateDecorator(private val dates: List<CalendarDay>, private val context: Context) : DayViewDecorator {

        override fun shouldDecorate(day: CalendarDay): Boolean = dates.contains(day)

        override fun decorate(view: DayViewFacade) {
            view.setBackgroundDrawable(GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(ContextCompat.getColor(context, R.color.light_green))
            })
        }
    }

    private fun edgeDrawable(context: Context, left: Boolean): GradientDrawable {
        val radius = context.resources.displayMetrics.density * 24
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(context, R.color.green_primary))
            cornerRadii = if (left) {
                floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius)
            } else {
                floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
            }
        }
    }
}
