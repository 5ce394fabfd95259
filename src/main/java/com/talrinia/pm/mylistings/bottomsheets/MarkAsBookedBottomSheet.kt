/*
 * Lets a listing owner mark date ranges as booked on a calendar and then save them. The companion
 * opener passes the AdInfo through arguments and keeps a refresh callback in a static field.
 * onViewCreated loads the ad into the view model, shades past and already-booked days, and then
 * treats taps as a two-tap range selection. The view model holds the shared state:
 * bookedDateRanges and bookedDecorators are parallel lists kept index-aligned, and
 * activeBookedDates holds the yyyy-MM-dd pairs that selections add and remove. Save calls
 * updateBookingDates, and the observed stateFlowBookingUpdate drives progress, errors, the refresh
 * callback and dismissal.
 */
package com.talrinia.pm.mylistings.bottomsheets

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.extensions.beGone
import com.talrinia.common.extensions.beVisible
import com.talrinia.common.extensions.disableView
import com.talrinia.common.extensions.enableView
import com.talrinia.common.model.Status
import com.talrinia.common.model.ui.AdInfo
import com.talrinia.common.model.ui.BookedDate
import com.talrinia.common.util.CustomErrorSnackHelper
import com.talrinia.pm.R
import com.talrinia.pm.databinding.MarkAsBookedBottomSheetLayoutBinding
import com.talrinia.pm.mylistings.utils.CalendarDecorators
import com.talrinia.pm.mylistings.viewmodels.MarkedAsBookedViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MarkAsBookedBottomSheet :
    BaseBottomSheetFragment<MarkedAsBookedViewModel, MarkAsBookedBottomSheetLayoutBinding>() {

    /**
     * Created in onViewCreated, so showErrorSnackbar does nothing before the view exists.
     */
    private var customErrorSnackHelper: CustomErrorSnackHelper? = null
    override fun getLayoutRes(): Int = R.layout.mark_as_booked_bottom_sheet_layout

    override fun getViewModel(): Class<MarkedAsBookedViewModel> = MarkedAsBookedViewModel::class.java

    /**
     * The first tap of a pending range. While it is null, the next tap on a free day starts a new
     * range.
     */
    private var tempRangeStart: CalendarDay? = null
    private var disableBookedDatesDecorator: DayViewDecorator? = null

    private var pastDatesDecorator: DayViewDecorator? = null


    companion object {
        private var TAG = MarkAsBookedBottomSheet::class.java.simpleName
        const val PARAM_AD_INFO = "adInfo"
        /**
         * Shared by every instance because it lives in the companion. Each openMarkAsBooked call
         * replaces it, and onDismiss clears it.
         */
        var refreshListing: ((String?, Boolean) -> Unit)? = null
        fun openMarkAsBooked(
            fragmentManager: FragmentManager?,
            adInfo: AdInfo,
            refresh: ((String?, Boolean) -> Unit)? = null
        ) {
            val dialog = MarkAsBookedBottomSheet()
            refreshListing = refresh
            dialog.arguments = bundleOf(
                PARAM_AD_INFO to adInfo
            )
            // With a null fragment manager the sheet is never shown.
            fragmentManager?.let {
                dialog.show(it, TAG)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        refreshListing = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expansion waits until the dialog is shown, when its bottom-sheet container can be looked
        // up.
        dialog.setOnShowListener {
            setBottomSheetExpanded(it as BottomSheetDialog)
        }
        return dialog
    }

    private fun setBottomSheetExpanded(bottomSheet: BottomSheetDialog?) {
        // design_bottom_sheet is the frame that BottomSheetDialog wraps the content in. Its
        // behavior is forced to fully expanded, with the height fitted to the content.
        val layout1 = bottomSheet?.findViewById<View>(com.talrinia.pm.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(layout1)
        behavior.isFitToContents = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun getTheme(): Int {
        return R.style.bottomSheetDialogFragmentThemeRoundedTopCorners
    }

    override fun getFirebaseScreenName(): String {
        return TAG
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because the calendar setup below reads viewModel.adInfo. Save stays
        // disabled until the first date tap.
        getDataFromArguments()
        disableSaveButton()
        setupObservables()
        setListeners()
        // Errors show in ll_error_container for 2000 ms.
        customErrorSnackHelper = CustomErrorSnackHelper(view.findViewById(R.id.ll_error_container), false, 2000L, false)

        // MaterialCalendarView config and preloading existing booked dates
        val grey5 = ContextCompat.getColor(requireContext(), R.color.grey_5)
        val expiry = viewModel.adInfo?.expiryDate
        val autoRenewal = viewModel.adInfo?.isAutoRenewalOn ?: false
        pastDatesDecorator = CalendarDecorators.PastDatesDecorator(grey5, expiry, autoRenewal)
        binding.calendarView.apply {
            setDayFormatter { day ->  viewModel.convertDigitsByLocale(day.day.toString()) }
            setTitleFormatter { day ->   viewModel.convertTitleByLocale(day) }
            addDecorator(pastDatesDecorator)

            // Runs only when the ad already has booked dates. The disabled-day decorator is built
            // from getDisabledDates, and then each stored range is decorated.
            viewModel.adInfo?.additionDetails?.bookedDates?.let { booked ->
                val disabledDates = viewModel.getDisabledDates(booked)
                disableBookedDatesDecorator = CalendarDecorators.DisabledDatesDecorator(context, disabledDates.toList())
                addDecorator(disableBookedDatesDecorator)
                applyBookedDateDecorators(booked)
            }
            // Single selection only. Ranges are assembled by hand from two taps rather than with
            // the library's range mode.
            selectionMode = MaterialCalendarView.SELECTION_MODE_SINGLE

            // Every tap enables Save. A tap then either cancels the pending start, deletes a
            // booked range it falls in, starts a range, or completes one.
            setOnDateChangedListener { _, date, _ ->
                enableSaveButton()
                val clickedRangeIndex = viewModel.bookedDateRanges.indexOfFirst { range ->
                    range.contains(date)
                }
                // Tapping the pending start again cancels it.
                if (date == tempRangeStart) {
                        clearTempDate()
                } else if (clickedRangeIndex != -1) {
                    // A tap inside an existing range deletes that whole range: its decorators, its
                    // list entries and its matching BookedDate. Any pending start is dropped as
                    // well.
                    removeDecoratorsForRangeAt(clickedRangeIndex)
                    clearTempDate()
                } else {
                    // Set start date
                    if (tempRangeStart == null) {
                        // The start marker is kept in the view model so that clearTempDate can
                        // remove it later.
                        tempRangeStart = date
                        val decorator = this@apply.context?.let { CalendarDecorators.StartDateDecorator(date, it) }
                        this@apply.addDecorator(decorator)
                        viewModel.tempStartDecorator = decorator
                    } else {
                        // Build the new range and drop any booked ranges it overlaps
                        val newRange= if (tempRangeStart!!.date.before(date.date)) {
                            // Taps may come in either order, and the range is always ascending.
                            // For example, a start on the 10th and then a tap on the 7th gives
                            // generateRange(7th, 10th), which is 7, 8, 9, 10.
                            generateRange(tempRangeStart!!, date)
                        } else {
                            generateRange(date, tempRangeStart!!)
                        }

                        // Finds the booked ranges that share any day with the new one. They are
                        // removed whole, not merged. For example, booked 5–8 plus new 7–10 removes
                        // 5–8, leaving only 7–10 booked, so the 5th and 6th become free.
                        val touchedRangeIndices = viewModel.bookedDateRanges.indices.filter { index ->
                            viewModel.bookedDateRanges[index].any { it in newRange }
                        }

                        // Highest index first so the remaining indices stay valid
                        for (i in touchedRangeIndices.reversed()) {
                            removeDecoratorsForRangeAt(i)
                        }

                        viewModel.activeBookedDates.apply {
                            // Locale.US keeps Western digits and a stable format whatever the
                            // device locale is.
                            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                            val start = sdf.format(newRange.first().date)
                            val end = sdf.format(newRange.last().date)
                            add(BookedDate(start, end))
                        }

                        // Appending here and then in applyDecorators keeps the range and its
                        // decorator triple at the same index.
                        viewModel.bookedDateRanges.add(newRange)
                        applyDecorators(newRange)
                        clearTempDate()
                    }
                }
            }
        }
    }

    // Apply dates that are already booked
    private fun applyBookedDateDecorators(bookedDates: List<BookedDate>) {
        // initBookedRanges fills bookedDateRanges. Decorating in the same order keeps
        // bookedDecorators aligned index by index.
        viewModel.initBookedRanges(bookedDates)
        for (range in viewModel.bookedDateRanges) {
            if (range.size >= 1) applyDecorators(range.toList())
        }
    }

    private fun applyDecorators(range: List<CalendarDay>) {
        if (range.isEmpty()) return
        val startDate = range.first()
        val endDate = range.last()
        // A 4-day range gives a start, an end and 2 middle days. A 2-day range gives a start and
        // an end. A 1-day range gives only a start.
        val rangeMiddle = if (range.size > 2) range.subList(1, range.size - 1) else emptyList()

        val startDecorator = CalendarDecorators.StartDateDecorator(startDate, requireContext())
        val endDecorator = if (range.size >= 2) CalendarDecorators.EndDateDecorator(endDate, requireContext())
        else null
        val rangeMiddleDecorator = if (rangeMiddle.isNotEmpty()) CalendarDecorators.RangeDateDecorator(
            rangeMiddle,
            requireContext()
        )
        else null

        binding.calendarView.addDecorator(startDecorator)
        if (endDecorator != null) binding.calendarView.addDecorator(endDecorator)
        if (rangeMiddleDecorator != null) binding.calendarView.addDecorator(rangeMiddleDecorator)
        // A triple is appended even when the end or middle is null, so bookedDecorators always
        // matches bookedDateRanges in length and order.
        viewModel.bookedDecorators.add(Triple(startDecorator, endDecorator, rangeMiddleDecorator))
    }

    // Generate a range between two dates
    private fun generateRange(start: CalendarDay, end: CalendarDay): List<CalendarDay> {
        val result = mutableListOf<CalendarDay>()
        val calendar = Calendar.getInstance().apply { time = start.date }
        // Steps one day at a time and includes both ends. If end is earlier than start, the result
        // is empty.
        while (!calendar.time.after(end.date)) {
            val current = CalendarDay.from(calendar)
            result.add(current)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return result
    }


    /**
     * Clears only the pending start and its marker. Booked ranges are left alone.
     */
    private fun clearTempDate() {
        tempRangeStart = null
        viewModel.tempStartDecorator?.let { binding.calendarView.removeDecorator(it) }
        viewModel.tempStartDecorator = null
    }

    private fun setListeners() {
        binding.apply {
            ibClose.setOnClickListener{
                dismiss()
            }

            btnCancel.setOnClickListener {
                // Only Cancel logs an event. The close icon just dismisses.
                viewModel.logCancelBookingEvent()
                dismiss()
            }

            btnSave.setOnClickListener {
                onDateRangeSelected()
            }
        }
    }

    private fun setupObservables() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection runs only while the sheet is at least STARTED, and null emissions are
                // ignored.
                viewModel.stateFlowBookingUpdate.collectLatest{
                    it?.let { resource ->
                        when(resource.status){
                            Status.LOADING -> {
                                disableSaveButton()
                                showProgress()
                            }
                            Status.SUCCESS -> {
                                // The saved details are copied into adInfo before the listing is
                                // told to refresh with the property id and the isTodayBooked flag.
                                viewModel.adInfo?.additionDetails = viewModel.newAdditionDetails
                                hideProgress()
                                refreshListing?.invoke(viewModel.adInfo?.propertyId, viewModel.isTodayBooked)
                                dismiss() //dismiss the bottom sheet
                            }
                            Status.ERROR -> {
                                enableSaveButton()
                                hideProgress()
                                showErrorSnackbar(getString(R.string.STR_SERVER_ERROR))
                            }
                            Status.NO_INTERNET -> {
                                enableSaveButton()
                                hideProgress()
                                showErrorSnackbar(getString(R.string.no_internet_connection_found))
                            }
                            else -> {
                                enableSaveButton()
                                hideProgress()
                            }
                        }
                    }
                }
            }
        }
    }

    fun disableSaveButton(){
        binding.btnSave.disableView()
        binding.btnSave.isEnabled = false
    }

    fun enableSaveButton(){
        binding.btnSave.enableView()
        binding.btnSave.isEnabled = true
    }

    private fun onDateRangeSelected() {
        // On Save, a lone pending start becomes a one-day booking. A start formatted as S is added
        // as BookedDate(S, S) unless that exact pair is already there.
        tempRangeStart?.let {
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val dateFormatted = sdf.format(it.date)
            dateFormatted?.let { startFormatted ->
                if (viewModel.activeBookedDates.none { b -> b.startDate == startFormatted && b.endDate == startFormatted }) {
                    viewModel.activeBookedDates.add(BookedDate(startDate = startFormatted, endDate = startFormatted))
                }
            }
        }
        viewModel.updateBookingDates()
    }

    private fun removeDecoratorsForRangeAt(index: Int) {
        // An out-of-range index does nothing.
        val range = viewModel.bookedDateRanges.getOrNull(index) ?: return // Check for valid range
        val decorators = viewModel.bookedDecorators.getOrNull(index)

        // Remove all decorators
        decorators?.first?.let {
            binding.calendarView.removeDecorator(it)
        }
        decorators?.second?.let {
            binding.calendarView.removeDecorator(it)
        }
        decorators?.third?.let {
            binding.calendarView.removeDecorator(it)
        }

        // Remove range and decorators from internal lists
        viewModel.bookedDateRanges.removeAt(index)
        // Both lists drop the same index, so they stay aligned.
        viewModel.bookedDecorators.removeAt(index)

        // Remove the booked date from activeBookedDates
        val startDate = range.first().date
        val endDate = range.last().date

        // Format dates to remove
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val formattedStart = sdf.format(startDate)
        val formattedEnd = sdf.format(endDate)

        // Removes every entry whose endpoints match the range, duplicates included.
        viewModel.activeBookedDates.removeAll { it.startDate == formattedStart && it.endDate == formattedEnd }
    }

    internal fun showErrorSnackbar(message: String) {
        customErrorSnackHelper?.showSnack(message, true)
    }

    private fun getDataFromArguments() {
        // A missing argument leaves adInfo null. The calendar then skips the expiry, auto-renewal
        // and booked-date setup.
        viewModel.adInfo = arguments?.getParcelable(PARAM_AD_INFO)
    }

    /**
     * Shows this sheet's own loader and then runs the base progress handling.
     */
    override fun showProgress() {
        binding.loader.beVisible()
        super.showProgress()
    }

    override fun hideProgress() {
        binding.loader.beGone()
        super.hideProgress()
    }
}
