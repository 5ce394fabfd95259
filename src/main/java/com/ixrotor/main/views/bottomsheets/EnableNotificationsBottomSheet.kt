/*
 * Shows a bottom sheet that sends the user to the system notification settings or lets them
 * cancel. The init block inflates the data-bound layout and then fills it in. The text and the two
 * bullet rows depend on isNotificationEnabled. The settings button closes the sheet after
 * navigating only when dismissOnNavigate is set.
 */
package com.ixrotor.main.views.bottomsheets

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.bayut.bayuteg.R
import com.ixrotor.main.databinding.BottomSheetNotificationBinding
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.login.utils.SettingsUtil

class EnableNotificationsBottomSheet(
    private val context: Activity,
    theme: Int,
    private val isNotificationEnabled: Boolean,
    private val dismissOnNavigate: Boolean = false
) : BaseBottomSheetDialog(context, theme) {

    /**
     * Declared without an initializer, so it must be assigned in init before initViews or either
     * text setter reads it.
     */
    var binding: BottomSheetNotificationBinding

    init {
        // Inflated with a null parent and attach false, because setContentView on the next step is
        // what places the root view into the dialog.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.bottom_sheet_enable_master_notifications,
            null,
            false
        )
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        // true shows the turn-on title with both description points visible; false shows the
        // disable-confirmation title with both points removed from layout.
        if (isNotificationEnabled) {
            onNotificationsEnabled()
        } else {
            onNotificationsDisabled()
        }
        binding.settingsBtn.setOnClickListener {
            SettingsUtil.openNotificationSettings(context)
            // When dismissOnNavigate is false the sheet stays open behind the settings screen, so
            // the user sees it again on returning.
            if (dismissOnNavigate) dismiss()
        }
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
    }

    private fun onNotificationsEnabled() {
        binding.apply {
            bottomSheetNotificationTitle.text =
                context.getString(R.string.lbl_turn_on_notifications)
            bottomSheetNotificationDesc.text =
                context.getString(R.string.notification_dlg_lbl_notification_desp_more)
            bottomSheetNotificationDescPoint1.visibility = View.VISIBLE
            bottomSheetNotificationDescPoint2.visibility = View.VISIBLE
        }
    }

    private fun onNotificationsDisabled() {
        binding.apply {
            bottomSheetNotificationTitle.text =
                context.getString(R.string.lbl_are_you_sure_you_want_to_disable)
            bottomSheetNotificationDesc.text =
                context.getString(R.string.lbl_manage_notifications_in_settings)
            bottomSheetNotificationDescPoint1.visibility = View.GONE
            bottomSheetNotificationDescPoint2.visibility = View.GONE
        }
    }
}
