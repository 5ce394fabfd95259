package com.talrinia.pm.mylistings.viewmodels

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.talrinia.common.base.BaseViewModel
import com.talrinia.common.model.Resource
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.model.ui.AdditionalDetails
import com.talrinia.common.model.ui.BookedDate
import com.talrinia.pm.event_logger.PostAdEventsLogger
import com.talrinia.pm.model.AddBookingRequest
import com.talrinia.pm.model.BookingResponse
import com.talrinia.pm.mylistings.utils.CalendarDecorators
import com.talrinia.pm.network.repos.AdManagementRepository
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class MarkedAsBookedViewModel @Inject constructor(
    application: Application,
    private val adPostingRepository: AdManagementRepository,
    private val postAdEventsLogger: PostAdEventsLogger
) : BaseViewModel(application) {

    var adInfo: AdInfo? = null

    /** Booked ranges shown on the calendar; index i matches bookedDecorators[i]. */
    val bookedDateRanges: MutableList<List<CalendarDay>> = mutableListOf()

    val bookedDecorators: MutableList<Triple<CalendarDecorators.StartDateDecorator, CalendarDecorators.EndDateDecorator?, CalendarDecorators.RangeDateDecorator?>> =
        mutableListOf()

    /** The bookings that will be saved. */
    val activeBookedDates: MutableList<BookedDate> = mutableListOf()

    var tempStartDecorator: CalendarDecorators.StartDateDecorator? = null

    /** Details sent with the last update; copied to the ad once the update succeeds. */
    var newAdditionDetails: AdditionalDetails? = null

    var isTodayBooked: Boolean = false

    private val _stateFlowBookingUpdate = MutableStateFlow<Resource<BookingResponse>?>(null)
    val stateFlowBookingUpdate: StateFlow<Resource<BookingResponse>?> = _stateFlowBookingUpdate

    private fun locale(): Locale = Locale(languageConfigurationUtils.getLanguageCode())

    fun convertDigitsByLocale(value: String): String {
        val number = value.toIntOrNull() ?: return value
        return NumberFormat.getInstance(locale()).apply { isGroupingUsed = false }.format(number)
    }

    fun convertTitleByLocale(day: CalendarDay): String {
        return SimpleDateFormat("MMMM yyyy", locale()).format(day.date)
    }

    /** Days of saved bookings that are already past; they can no longer be changed. */
    fun getDisabledDates(bookedDates: List<BookedDate>): Set<CalendarDay> {
        val today = CalendarDay.today()
        return bookedDates.flatMap { toRange(it) }.filter { it.isBefore(today) }.toSet()
    }

    fun initBookedRanges(bookedDates: List<BookedDate>) {
        bookedDateRanges.clear()
        bookedDecorators.clear()
        activeBookedDates.clear()
        bookedDates.forEach { booked ->
            bookedDateRanges.add(toRange(booked))
            activeBookedDates.add(booked)
        }
    }

    private fun toRange(bookedDate: BookedDate): List<CalendarDay> {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val result = mutableListOf<CalendarDay>()
        try {
            val start = sdf.parse(bookedDate.startDate) ?: return result
            val end = sdf.parse(bookedDate.endDate) ?: return result
            val calendar = Calendar.getInstance().apply { time = start }
            while (!calendar.time.after(end)) {
                result.add(CalendarDay.from(calendar))
                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return result
    }

    fun updateBookingDates() {
        val listingId = adInfo?.propertyId ?: return
        postAdEventsLogger.logSaveBookingDatesEvent(listingId)
        val details = AdditionalDetails(activeBookedDates.toList())
        newAdditionDetails = details
        val today = CalendarDay.today()
        isTodayBooked = activeBookedDates.any { toRange(it).contains(today) }
        _stateFlowBookingUpdate.value = Resource.loading()
        viewModelScope.launch {
            _stateFlowBookingUpdate.value = adPostingRepository.updateBookingDates(
                listingId,
                AddBookingRequest(AddBookingRequest.Listing(details))
            )
        }
    }

    fun logCancelBookingEvent() {
        adInfo?.propertyId?.let { postAdEventsLogger.logCancelBookingEvent(it) }
    }
}
