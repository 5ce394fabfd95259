/*
 * Filter sheet for a leads list, where the user picks a start and end date, a start and end time,
 * one of three quick past-time chips, a set of agencies and a trace id. reApplyValues copies the
 * saved filters from HomeViewModel into private fields, and each picker, chip or list edit then
 * changes those fields and the chip styling. The Apply button is the only path that writes every
 * field back through setUpdatedValuesForFilters. The reset helpers behind resetTime and resetDate
 * clear some values in the view model straight away. A chip fills all four date and time labels,
 * and a later manual pick that no longer matches the chip's range clears the chip and the values
 * tied to it.
 */
package com.ixrotor.main.views.bottomsheets

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import com.ixrotor.main.viewmodels.HomeViewModel
import com.talrinia.browselisting.listing.ui.AgencySelectionView
import com.talrinia.browselisting.ui.AddAgencyActivityRevision1
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.model.Agency
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.util.DatePickerDialogFragment
import com.talrinia.common.util.TimePickerDialogFragment
import com.talrinia.common.util.afterTextChanged
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.pm.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.bayut.bayuteg.R as AppR

class OvationLeadsFilterSheet : BaseBottomSheetFragment<HomeViewModel, ViewDataBinding>() {

    /**
     * Epoch millis of the last date picked for each end, used to open the date picker on that day;
     * 0 means nothing has been picked yet.
     */
    private var selectedPrevStartDate = 0L
    private var selectedPrevEndDate = 0L
    /**
     * Working copies of the filter labels, where an empty string means unset; dates use dateFormat
     * and times use formatTime, for example "14:07:00".
     */
    private var startDate = ""
    private var endDate = ""
    private var startTime = ""
    private var endTime = ""
    /**
     * End of the active chip's range, refreshed on every chip tap; resetTime compares a manually
     * picked end time against it.
     */
    private var currentCalendar: Calendar = Calendar.getInstance()
    private var past5MinCalendar: Calendar = Calendar.getInstance()
    private var past15MinCalendar: Calendar = Calendar.getInstance()
    private var pastHourCalendar: Calendar = Calendar.getInstance()
    /**
     * External ids of the agencies held in propertySearchQueryModelOvationLeads.agencyList, kept
     * in step with that list by the removal, clear and activity-result handlers.
     */
    private var agencyIdsList: MutableList<String> = mutableListOf()
    private var startDateButton: AppCompatTextView? = null
    private var endDateButton: AppCompatTextView? = null
    private var last5MinButton: AppCompatTextView? = null
    private var last15MinButton: AppCompatTextView? = null
    private var pastHourButton: AppCompatTextView? = null
    private var startTimeButton: AppCompatTextView? = null
    private var endTimeButton: AppCompatTextView? = null
    /**
     * Holds the localized label of the active chip, or an empty string, and is compared against
     * getString results rather than an id.
     */
    private var lastChip = ""
    private var propertySearchQueryModelOvationLeads = PropertySearchQueryModel()
    private var agencySelectionView: AgencySelectionView? = null
    private var resetFiltersButton: AppCompatTextView? = null
    private var applyFiltersButton: AppCompatButton? = null
    private var etTraceId: AppCompatEditText? = null
    private var traceId = ""
    private var dismissListener: (() -> Unit)? = null
    /**
     * Captured once when the sheet is constructed, so resetDate's "today" is the day the sheet was
     * created, even if the sheet stays open past midnight.
     */
    private val currentDate = Date()
    /**
     * This pattern uses a fixed locale with Latin digits and produces dates such as "2024-03-09"
     * for every date label and comparison in this sheet.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * The lazy fonts call requireContext, so they are only safe to read once the fragment is
     * attached, which is when selectChip and deSelectChip run.
     */
    private val empgBold: Typeface? by lazy {
        ResourcesCompat.getFont(requireContext(), R.font.empg_bold)
    }
    private val empgReg: Typeface? by lazy {
        ResourcesCompat.getFont(requireContext(), AppR.font.empg_regular)
    }

    override fun getLayoutRes() = AppR.layout.ovation_leads_bottom_sheet

    override fun getViewModel() = HomeViewModel::class.java

    override fun getFirebaseScreenName(): String? {
        return null
    }

    override fun isToUseActivityContext(): Boolean {
        return true
    }

    /**
     * The dialog opens fully expanded, and KeepExpandedCallback pulls it back whenever the user
     * drags it to a collapsed or half-expanded state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(KeepExpandedCallback(this))
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
    }

    /**
     * Binds the views, loads the saved state and wires every listener; reApplyValues must run
     * first so the handlers and the label restoration below work on the saved values.
     */
    fun initUi(view: View) {
        startDateButton = view.findViewById(AppR.id.btnStartDate)
        endDateButton = view.findViewById(AppR.id.btnEndDate)
        startTimeButton = view.findViewById(AppR.id.btnStartTime)
        last5MinButton = view.findViewById(AppR.id.btn_last_five_min)
        last15MinButton = view.findViewById(AppR.id.btn_last_fiveteen_min)
        pastHourButton = view.findViewById(AppR.id.btn_last_hour)
        endTimeButton = view.findViewById(AppR.id.btnEndTime)
        agencySelectionView = view.findViewById(AppR.id.agency_selection_view)
        resetFiltersButton = view.findViewById(AppR.id.tv_reset_filters)
        applyFiltersButton = view.findViewById(AppR.id.tv_apply_filters)
        etTraceId = view.findViewById(AppR.id.et_trace_id)
        reApplyValues()
        // The field is filled before the text watcher is attached, and traceId already holds the
        // same value from reApplyValues.
        etTraceId?.setText(Editable.Factory.getInstance().newEditable(viewModel.getTraceId()))
        etTraceId?.afterTextChanged { traceId = it }
        // The values are written to the view model before the dismiss listener runs, so a listener
        // that reads the view model sees the new filters.
        applyFiltersButton?.setSafeClickListener {
            setUpdatedValuesForFilters()
            if (dismissListener != null) {
                dismissListener?.invoke()
            }
            dismiss()
        }
        resetFiltersButton?.setSafeClickListener { resetAllFilters() }
        // The agency field receives the working query model, this fragment and the app's
        // add-agency screen; onActivityResult below reads agencies returned with request code 305.
        agencySelectionView?.setAgencyEditTextClickListener(
            propertySearchQueryModelOvationLeads,
            this,
            addAgencyRevision1Class
        )
        // Removes one agency and its id; once the model's list is empty, the id list is replaced
        // with a fresh empty list.
        agencySelectionView?.onItemRemoved = {
            propertySearchQueryModelOvationLeads.agencyList?.remove(it)
            agencyIdsList.remove(it.externalID)
            if (propertySearchQueryModelOvationLeads.agencyList.isEmpty())
                agencyIdsList = mutableListOf()
        }
        agencySelectionView?.onItemsCleared = {
            propertySearchQueryModelOvationLeads.agencyList?.clear()
            agencySelectionView?.hideAgencyRecyclerView()
            agencyIdsList = mutableListOf()
        }
        // The date pickers open on the last date picked for that end, or on today when none was
        // picked.
        startDateButton?.setSafeClickListener {
            showDatePickerDialog(startDateButton, savePreviousStartEndDates(true), true)
        }
        endDateButton?.setSafeClickListener {
            showDatePickerDialog(endDateButton, savePreviousStartEndDates(false), false)
        }
        // The time pickers always open at the current time; they do not start from the time
        // already shown.
        startTimeButton?.setSafeClickListener {
            val mCurrentTime = Calendar.getInstance()
            showTimePickerDialog(startTimeButton, mCurrentTime, true)
        }
        endTimeButton?.setSafeClickListener {
            val mCurrentTime = Calendar.getInstance()
            showTimePickerDialog(endTimeButton, mCurrentTime, false)
        }
        last5MinButton?.setSafeClickListener {
            // Each chip captures its own calendar at the moment of the tap. resetTime later reads
            // the calendar belonging to the active chip; until a chip is tapped these fields
            // hold the time the sheet was created.
            past5MinCalendar = Calendar.getInstance()
            past5MinCalendar.add(Calendar.MINUTE, -5)
            selectChip(last5MinButton)
            deSelectChip(last15MinButton)
            deSelectChip(pastHourButton)
            setStartEndTimeDateTexts(past5MinCalendar)
            // This is set after setStartEndTimeDateTexts, because that call clears lastChip before
            // it updates the dates.
            lastChip = getString(AppR.string.str_last_5_min)
        }
        last15MinButton?.setSafeClickListener {
            past15MinCalendar = Calendar.getInstance()
            past15MinCalendar.add(Calendar.MINUTE, -15)
            selectChip(last15MinButton)
            deSelectChip(last5MinButton)
            deSelectChip(pastHourButton)
            setStartEndTimeDateTexts(past15MinCalendar)
            lastChip = getString(AppR.string.str_last_15_min)
        }
        pastHourButton?.setSafeClickListener {
            pastHourCalendar = Calendar.getInstance()
            pastHourCalendar.add(Calendar.HOUR_OF_DAY, -1)
            selectChip(pastHourButton)
            deSelectChip(last5MinButton)
            deSelectChip(last15MinButton)
            setStartEndTimeDateTexts(pastHourCalendar)
            lastChip = getString(AppR.string.str_past_1_hr)
        }
        // Fills the agency list with the agencies saved in the view model.
        setAgencyAdapter(viewModel.getPropertySearchQueryModelOvationLeads())
        // Restores each saved label and highlights its button; orEmpty makes a null value count as
        // unset.
        if (viewModel.getStartDate().orEmpty().isNotBlank()) {
            startDateButton?.text = viewModel.getStartDate().orEmpty()
            selectChip(startDateButton)
        }
        if (viewModel.getEndDate().orEmpty().isNotBlank()) {
            endDateButton?.text = viewModel.getEndDate().orEmpty()
            selectChip(endDateButton)
        }
        if (viewModel.getStartTime().orEmpty().isNotBlank()) {
            startTimeButton?.text = viewModel.getStartTime().orEmpty()
            selectChip(startTimeButton)
        }
        if (viewModel.getEndTime().orEmpty().isNotBlank()) {
            endTimeButton?.text = viewModel.getEndTime().orEmpty()
            selectChip(endTimeButton)
        }
        // After the saved date and time labels are restored, the chip highlight is restored from
        // the saved label. The chip calendars are not rebuilt here, so a restored chip followed by
        // a manual time pick is compared against the calendars captured when the sheet was created.
        if (viewModel.getLastChip() == getString(AppR.string.str_last_5_min)) {
            selectChip(last5MinButton)
        } else if (viewModel.getLastChip() == getString(AppR.string.str_last_15_min)) {
            selectChip(last15MinButton)
        } else if (viewModel.getLastChip() == getString(AppR.string.str_past_1_hr)) {
            selectChip(pastHourButton)
        }
    }

    /**
     * Loads the working state from the view model; toMutableList gives the fragment its own id
     * list, so id edits only reach the view model on Apply.
     */
    private fun reApplyValues() {
        agencyIdsList = viewModel.getAgencyIdsList().toMutableList()
        propertySearchQueryModelOvationLeads = viewModel.getPropertySearchQueryModelOvationLeads() ?: PropertySearchQueryModel()
        selectedPrevStartDate = viewModel.selectedPrevStartDate
        selectedPrevEndDate = viewModel.selectedPrevEndDate
        startDate = viewModel.getStartDate().orEmpty()
        endDate = viewModel.getEndDate().orEmpty()
        startTime = viewModel.getStartTime().orEmpty()
        endTime = viewModel.getEndTime().orEmpty()
        lastChip = viewModel.getLastChip()
        traceId = viewModel.getTraceId()
    }

    /**
     * Applies the highlighted look: selected drawable, checked text color and the bold font.
     */
    private fun selectChip(view: AppCompatTextView?) {
        view?.background = resources.getDrawable(AppR.drawable.ovation_leads_bottom_sheet_chip_selected)
        view?.setTextColor(resources.getColor(R.color.custom_tab_text_checked))
        view?.typeface = empgBold
    }

    /**
     * Restores the default drawable, default text color and regular font.
     */
    private fun deSelectChip(view: AppCompatTextView?) {
        view?.background = resources.getDrawable(AppR.drawable.ovation_leads_bottom_sheet_chip_default)
        view?.setTextColor(resources.getColor(R.color.custom_tab_text_default))
        view?.typeface = empgReg
    }

    /**
     * Chooses the picker's start calendar: the stored millis for that end when non-zero, otherwise
     * the current time. For example, an end-date tap with selectedPrevEndDate of 0 opens on today.
     */
    private fun savePreviousStartEndDates(isStartDate: Boolean): Calendar {
        val mCurrentTime = Calendar.getInstance()
        if (selectedPrevStartDate != 0L && isStartDate) {
            mCurrentTime.timeInMillis = selectedPrevStartDate
        }
        if (selectedPrevEndDate != 0L && !isStartDate) {
            mCurrentTime.timeInMillis = selectedPrevEndDate
        }
        return mCurrentTime
    }

    /**
     * The button parameter receives either date button. Its callback sets only the year, month and
     * day on a calendar taken now, so the stored millis carry the current time of day.
     */
    private fun showDatePickerDialog(
        startDateButton: AppCompatTextView?, calendar: Calendar, isStartDate: Boolean = false
    ) {
        val pickerFragment =
            DatePickerDialogFragment(false, calendar) { year, month, dayOfMonth ->
                val cal = Calendar.getInstance()
                cal.set(year, month, dayOfMonth)
                if (isStartDate) {
                    selectedPrevStartDate = cal.timeInMillis
                } else {
                    selectedPrevEndDate = cal.timeInMillis
                }
                updateButtonDate(cal.time, startDateButton, isStartDate)
            }
        // The picker is shown on the activity's fragment manager with an empty tag.
        pickerFragment.show(requireActivity().supportFragmentManager, "")
    }

    private fun showTimePickerDialog(
        startTimeButton: AppCompatTextView?,
        calendar: Calendar,
        isStartTime: Boolean = false
    ) {
        // The picked hours and minutes are turned into a label and passed on through
        // updateButtonTime, which also checks the active chip.
        val pickerFragment =
            TimePickerDialogFragment(true, calendar) { hours, minute ->
                val startTime = formatTime(hours, minute)
                updateButtonTime(startTime, startTimeButton, isStartTime)
            }
        pickerFragment.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * Zero-pads to two digits and always appends ":00" seconds, so 9 and 5 give "09:05:00";
     * Locale.US keeps the digits Latin.
     */
    private fun formatTime(hours: Int, minute: Int): String {
        return String.format(Locale.US, "%02d:%02d:00", hours, minute)
    }

    /**
     * Fills both times and both dates from a chip's range. For example, a 15-minute tap at 14:07
     * gives a start of "13:52:00" and an end of "14:07:00". The times are set directly on the
     * buttons, so resetTime is not triggered.
     */
    private fun setStartEndTimeDateTexts(calendar: Calendar) {
        selectChip(startTimeButton)
        selectChip(endTimeButton)
        currentCalendar = Calendar.getInstance()
        startTimeButton?.text = formatTime(
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE)
        )
        endTimeButton?.text = formatTime(
            currentCalendar.get(Calendar.HOUR_OF_DAY),
            currentCalendar.get(Calendar.MINUTE)
        )
        // Each date is taken from its own end of the chip's range at the moment of the tap, so a
        // range that starts before midnight begins on the earlier day. The previous chip is
        // cleared first so these dates are not checked against it.
        lastChip = ""
        updateButtonDate(calendar.time, startDateButton, true)
        updateButtonDate(currentCalendar.time, endDateButton, false)
        startTime = startTimeButton?.text.toString()
        endTime = endTimeButton?.text.toString()
    }

    /**
     * Shows a manually picked time, stores it on the chosen end, and then lets resetTime drop a
     * chip selection that the new time contradicts.
     */
    private fun updateButtonTime(
        startTime: String,
        startTimeButton: AppCompatTextView?,
        isStartTime: Boolean = false
    ) {
        selectChip(startTimeButton)
        startTimeButton?.text = startTime
        if (isStartTime) {
            this.startTime = startTime
        } else {
            this.endTime = startTime
        }
        resetTime(startTime, isStartTime)
    }

    /**
     * Shows a picked date, stores the formatted text on the chosen end, and then lets resetDate
     * drop a chip selection when the date is not the sheet's creation day.
     */
    private fun updateButtonDate(
        date: Date, buttonToUpdate: AppCompatTextView?, isStartDate: Boolean = false
    ) {
        selectChip(buttonToUpdate)
        val formattedDate = dateFormat.format(date)
        buttonToUpdate?.text = formattedDate
        if (isStartDate) {
            startDate = buttonToUpdate?.text.toString()
        } else {
            endDate = buttonToUpdate?.text.toString()
        }
        resetDate(formattedDate, isStartDate)
    }

    /**
     * Writes every working value back to the view model; only the Apply button calls this.
     */
    private fun setUpdatedValuesForFilters() {
        viewModel.setStartTime(startTime)
        viewModel.setEndTime(endTime)
        viewModel.setStartDate(startDate)
        viewModel.setEndDate(endDate)
        viewModel.setTraceId(traceId)
        viewModel.setAgencyIdsList(agencyIdsList)
        viewModel.selectedPrevStartDate = selectedPrevStartDate
        viewModel.selectedPrevEndDate = selectedPrevEndDate
        viewModel.setPropertySearchQueryModelOvationLeads(propertySearchQueryModelOvationLeads)
        viewModel.setLastChip(lastChip)
    }

    /**
     * Clears the labels, highlights, trace id, agencies and every working field. It makes no view
     * model calls, so the saved filters change only when Apply is pressed after a reset.
     */
    private fun resetAllFilters() {
        startTimeButton?.text = getString(AppR.string.str_start_time)
        endTimeButton?.text = getString(AppR.string.str_end_time)
        startDateButton?.text = getString(AppR.string.str_start_date)
        endDateButton?.text = getString(AppR.string.str_end_date)
        last5MinButton?.text = getString(AppR.string.str_last_5_min)
        last15MinButton?.text = getString(AppR.string.str_last_15_min)
        pastHourButton?.text = getString(AppR.string.str_past_1_hr)
        resetChipState()
        etTraceId?.setText(Editable.Factory.getInstance().newEditable(""))
        agencySelectionView?.removeAllItems()
        agencyIdsList = mutableListOf()
        // The model gets a new empty list instead of having its current list cleared.
        propertySearchQueryModelOvationLeads.agencyList = arrayListOf()
        selectedPrevStartDate = 0L
        selectedPrevEndDate = 0L
        startDate = ""
        endDate = ""
        startTime = ""
        endTime = ""
        lastChip = ""
        traceId = ""
    }

    /**
     * Returns all seven buttons, including the three chips, to the default look.
     */
    private fun resetChipState() {
        deSelectChip(startTimeButton)
        deSelectChip(endTimeButton)
        deSelectChip(startDateButton)
        deSelectChip(endDateButton)
        deSelectChip(last5MinButton)
        deSelectChip(last15MinButton)
        deSelectChip(pastHourButton)
    }

    // Clears the past-time chip selection when a manually picked time no longer matches it
    private fun resetTime(time: String?, isStart: Boolean) {
        if (lastChip == getString(AppR.string.str_last_5_min)) {
            if (isStart) {
                val formattedData = formatTime(
                    past5MinCalendar.get(Calendar.HOUR_OF_DAY), past5MinCalendar.get(Calendar.MINUTE)
                )
                if (time != formattedData) {
                    resetSelectedDateTime(true)
                }
            }
            if (!isStart) {
                val formattedData = formatTime(
                    currentCalendar.get(Calendar.HOUR_OF_DAY), currentCalendar.get(Calendar.MINUTE)
                )
                if (time != formattedData) {
                    resetSelectedDateTime(false)
                }
            }
        } else if (lastChip == getString(AppR.string.str_last_15_min)) {
            if (isStart) {
                val formattedData = formatTime(
                    past15MinCalendar.get(Calendar.HOUR_OF_DAY),
                    past15MinCalendar.get(Calendar.MINUTE)
                )
                if (time != formattedData) {
                    resetSelectedDateTime(true)
                }
            }
            if (!isStart) {
                val formattedData = formatTime(
                    currentCalendar.get(Calendar.HOUR_OF_DAY), currentCalendar.get(Calendar.MINUTE)
                )
                if (time != formattedData) {
                    resetSelectedDateTime(false)
                }
            }
        } else if (lastChip == getString(AppR.string.str_past_1_hr)) {
            if (isStart) {
                val formattedData = formatTime(
                    pastHourCalendar.get(Calendar.HOUR_OF_DAY), pastHourCalendar.get(Calendar.MINUTE)
                )
                if (time != formattedData) {
                    resetSelectedDateTime(true)
                }
            }
            if (!isStart) {
                val formattedData = formatTime(
                    currentCalendar.get(Calendar.HOUR_OF_DAY), currentCalendar.get(Calendar.MINUTE)
                )
                if (time != formattedData) {
                    resetSelectedDateTime(false)
                }
            }
        }
    }

    // Clears the past-time chip selection when a date other than today is picked
    private fun resetDate(formattedDate: String?, isStartDate: Boolean) {
        if (lastChip.isNotBlank() && formattedDate != dateFormat.format(currentDate)) {
            if (isStartDate) {
                deSelectChip(endDateButton)
                endDate = ""
                viewModel.setEndDate(endDate)
                endDateButton?.text = getString(AppR.string.str_end_date)
            } else {
                deSelectChip(startDateButton)
                startDate = ""
                viewModel.setStartDate(startDate)
                startDateButton?.text = getString(AppR.string.str_start_date)
            }
            resetSelectedTime()
            resetChipsOnPastTimeUnselect()
        }
    }

    /**
     * Clears the time on the other end from the one just picked, empties both date values,
     * deselects both date buttons and drops the chip; the view model is updated at once.
     */
    private fun resetSelectedDateTime(isStartDate: Boolean) {
        if (isStartDate) {
            endTimeButton?.text = getString(AppR.string.str_end_time)
            deSelectChip(endTimeButton)
            endTime = ""
            viewModel.setEndTime(endTime)
        } else {
            startTimeButton?.text = getString(AppR.string.str_start_time)
            deSelectChip(startTimeButton)
            startTime = ""
            viewModel.setStartTime(startTime)
        }
        startDate = ""
        endDate = ""
        viewModel.setStartDate(startDate)
        viewModel.setEndDate(endDate)
        deSelectChip(startDateButton)
        deSelectChip(endDateButton)
        resetChipsOnPastTimeUnselect()
    }

    /**
     * Empties both times in the fragment and the view model and restores the placeholder labels.
     */
    private fun resetSelectedTime() {
        startTime = ""
        endTime = ""
        viewModel.setStartTime(startTime)
        viewModel.setEndTime(endTime)
        deSelectChip(startTimeButton)
        deSelectChip(endTimeButton)
        startTimeButton?.text = getString(AppR.string.str_start_time)
        endTimeButton?.text = getString(AppR.string.str_end_time)
    }

    /**
     * Forgets the active chip in both the fragment and the view model and returns all three chips
     * to their default labels and look.
     */
    private fun resetChipsOnPastTimeUnselect() {
        lastChip = ""
        viewModel.setLastChip(lastChip)
        deSelectChip(last5MinButton)
        deSelectChip(last15MinButton)
        deSelectChip(pastHourButton)
        last5MinButton?.text = getString(AppR.string.str_last_5_min)
        last15MinButton?.text = getString(AppR.string.str_last_15_min)
        pastHourButton?.text = getString(AppR.string.str_past_1_hr)
    }

    /**
     * Gives the agency field the app's own add-agency activity class to launch.
     */
    private val addAgencyRevision1Class: Class<out AddAgencyActivityRevision1<*>>
        get() = com.ixrotor.main.ui.AddAgencyActivityRevision1::class.java

    /**
     * Refreshes the agency list from the given model, together with the view model's preference
     * handler.
     */
    private fun setAgencyAdapter(propertySearchQueryModel: PropertySearchQueryModel?) {
        agencySelectionView?.setAgencyAdapter(viewModel.preferenceHandler, propertySearchQueryModel)
    }

    /**
     * Runs only for RESULT_OK on request 305 when an "agency" parcelable list is present. The
     * returned list replaces the current selection entirely, and the id list is rebuilt from each
     * agency's externalID.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 305) {
            if ((data?.extras != null) && data.getParcelableArrayListExtra<Agency>("agency") != null) {
                val agencies =
                    data.getParcelableArrayListExtra<Agency>("agency")
                propertySearchQueryModelOvationLeads.agencyList = agencies
                agencyIdsList = agencies?.map { it.externalID }?.toMutableList() ?: ArrayList()
                setAgencyAdapter(propertySearchQueryModelOvationLeads)
            }
        }
    }

    /**
     * Within this class, the listener only runs on the Apply path, so other ways of closing the
     * sheet do not call it.
     */
    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    // Forces the sheet back to expanded whenever it collapses or half-expands
    private inner class KeepExpandedCallback(private val bottomSheetDialog: BottomSheetDialog) :
        BottomSheetBehavior.BottomSheetCallback() {
        /**
         * Only the collapsed and half-expanded states are overridden; dragging, settling and
         * hidden states pass through unchanged.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        /**
         * Left empty because only state changes matter here.
         */
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }
}
