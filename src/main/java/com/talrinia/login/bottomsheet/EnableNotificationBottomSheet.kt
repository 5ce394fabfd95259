/*
 * Shows a bottom-sheet dialog whose one wired action sends the user to the notification settings
 * screen through SettingsUtil. The layout is inflated and set as content in the constructor, so
 * the binding is ready as soon as the dialog exists.
 */
package com.talrinia.login.bottomsheet

import android.app.Activity
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.login.R
import com.talrinia.login.databinding.BottomSheetEnableNotificationBinding
import com.talrinia.login.utils.SettingsUtil

class EnableNotificationBottomSheet(private val context: Activity, themeResId: Int) : BaseBottomSheetDialog(context, themeResId) {

    var binding: BottomSheetEnableNotificationBinding


    init {
        // Inflate with the dialog's own (themed) context
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(getContext()),
            R.layout.bottom_sheet_enable_notification,
            null,
            false
        )
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        binding.settingsBtn.setOnClickListener {
            // Uses the Activity passed to the constructor, not the dialog's themed context.
            SettingsUtil.openNotificationSettings(context)
        }
    }
}
