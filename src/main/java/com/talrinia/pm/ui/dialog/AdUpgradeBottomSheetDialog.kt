/*
 * Shows an upgrade confirmation as a bottom sheet built from a data-bound layout and a
 * BottomSheetUpgradeModel, opened fully expanded. One click handler serves every control: close
 * and negative cancel, the zone-factor row toggles its message panel, and the date and time fields
 * open pickers that edit one shared Calendar in place. When the model asks for time selection, the
 * positive button first rejects a moment already past, then passes the chosen moment to setDate as
 * a formatted string before notifying the listener and dismissing.
 */
package com.talrinia.pm.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.common.util.AnimationUtils
import com.talrinia.common.util.DatePickerDialogFragment
import com.talrinia.common.util.DateUtils
import com.talrinia.common.util.TimePickerDialogFragment
import com.talrinia.pm.R
import com.talrinia.pm.databinding.DialogBottomSheetAdUpgradeBinding
import com.talrinia.pm.model.BottomSheetUpgradeModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Calendar

/**
 * setDate defaults to a no-op and is called only on the positive path when time selection is
 * shown; onClickListener hears only positive clicks, because negative and close cancel the dialog
 * without calling it.
 */
class AdUpgradeBottomSheetDialog(
    context: Context, private val bottomSheetUpgradeModel: BottomSheetUpgradeModel?,
    private val onClickListener: OnClickListener, private val setDate: (String) -> Unit = {}
) : BaseBottomSheetDialog(context), View.OnClickListener {
    private val binding: DialogBottomSheetAdUpgradeBinding =
        DataBindingUtil.inflate<DialogBottomSheetAdUpgradeBinding>(
            LayoutInflater.from(
                this.context
            ), R.layout.dialog_bottom_sheet_ad_upgrade, null, false
        )
    private val btnClose: ImageButton?
    private val containerZoneFactorMessage: LinearLayout?
    private val containerZoneFactorApplied: LinearLayout?
    private var userSelectedDate: Calendar? = null

    init {
        // This must come before the parent lookups below, because the root's parent is the sheet
        // container that the dialog creates on setContentView; that container is painted
        // transparent so the layout's own background shows.
        setContentView(binding.root)
        (binding.root.parent as View).setBackgroundColor(
            context.resources.getColor(
                android.R.color.transparent
            )
        )
        // The pickers need ownerActivity to reach a support fragment manager; with a non-Activity
        // context it stays unset, and tapping the date or time field does nothing.
        if (context is Activity) {
            ownerActivity = context
        }

        btnClose = findViewById(R.id.btn_close)
        containerZoneFactorMessage = findViewById(R.id.container_zonefactor_message)
        containerZoneFactorApplied = findViewById(R.id.container_zonefactor_applied)
        containerZoneFactorApplied?.setOnClickListener(this)
        btnClose?.setOnClickListener(this)

        binding.executePendingBindings()
        binding.bottomSheetModel = bottomSheetUpgradeModel
        // The selection starts at the current moment, so an untouched pick is already in the past
        // when positive is pressed, and the error shows.
        if (bottomSheetUpgradeModel?.showTimeSelectionView == true) {
            userSelectedDate = Calendar.getInstance()
            binding.tvSelectDate.text = DateUtils.dateToDateStr(userSelectedDate?.time, "dd-MM-yyyy")
            binding.tvSelectTime.text = DateUtils.dateToDateStr(userSelectedDate?.time, "hh:mm a")
            binding.tvSelectDate.setOnClickListener(this)
            binding.tvSelectTime.setOnClickListener(this)
        }
        binding.btnNegative.setOnClickListener(this)
        binding.btnPositive.setOnClickListener(this)
        // Forces the expanded state so the whole sheet is visible at once rather than at its
        // collapsed peek height.
        BottomSheetBehavior.from(binding.root.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onClick(view: View) {
        if (view.id == R.id.btn_positive) {

            bottomSheetUpgradeModel?.let {
                if (bottomSheetUpgradeModel.showTimeSelectionView) {
                    // A date in the past is rejected; otherwise it is passed on with its zone offset
                    if (Calendar.getInstance().time.after(userSelectedDate?.time)) {
                        binding.tvDateError.visibility = View.VISIBLE
                        // Returning here keeps the sheet open and skips both setDate and the
                        // listener; the error text is hidden again only when a picker callback
                        // changes the date or time.
                        return
                    }

                    // This is a machine-readable form with milliseconds and a zone offset, unlike
                    // the dd-MM-yyyy and hh:mm a strings shown to the user.
                    val date = DateUtils.dateToDateStr(userSelectedDate?.time, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
                    setDate(date)
                }
            }
            onClickListener.onPositiveButtonClick(view)
            dismiss()

        } else if (view.id == R.id.btn_negative || view.id == R.id.btn_close) {
            cancel()
            dismiss()
        } else if (view.id == R.id.container_zonefactor_applied) {
            if (containerZoneFactorMessage != null && containerZoneFactorMessage?.isVisible == true) { //Collapse View
                AnimationUtils.collapseView(containerZoneFactorMessage)
            } else { //Expand View
                AnimationUtils.expandView(containerZoneFactorMessage)
            }
        } else if (view.id == R.id.tv_select_date) {
            if (ownerActivity is AppCompatActivity) {
                val fm = (ownerActivity as AppCompatActivity).supportFragmentManager
                // The callback writes year, month and day into the shared Calendar and keeps its
                // hour and minute, then refreshes the label and clears the past-date error.
                val datePicker = DatePickerDialogFragment(
                    false, userSelectedDate,
                    { year, month, day ->
                        userSelectedDate?.set(Calendar.YEAR, year)
                        userSelectedDate?.set(Calendar.MONTH, month)
                        userSelectedDate?.set(Calendar.DAY_OF_MONTH, day)

                        binding.tvSelectDate.text = DateUtils.dateToDateStr(userSelectedDate?.time, "dd-MM-yyyy")
                        binding.tvDateError.visibility = View.GONE
                    }
                )
                datePicker.show(fm, "")
            }
        } else if (view.id == R.id.tv_select_time) {
            if (ownerActivity is AppCompatActivity) {
                val fm = (ownerActivity as AppCompatActivity).supportFragmentManager
                // Mirrors the date picker: hour of day and minute are written into the shared
                // Calendar without touching its date, then the label and the error are refreshed.
                val timePicker = TimePickerDialogFragment(
                    false, userSelectedDate,
                    { hours, minute ->
                        userSelectedDate?.set(Calendar.HOUR_OF_DAY, hours)
                        userSelectedDate?.set(Calendar.MINUTE, minute)
                        binding.tvSelectTime.text = DateUtils.dateToDateStr(userSelectedDate?.time, "hh:mm a")
                        binding.tvDateError.visibility = View.GONE
                    }
                )
                timePicker.show(fm, "")
            }
        }
    }

    interface OnClickListener {
        fun onPositiveButtonClick(view: View)
    }
}
