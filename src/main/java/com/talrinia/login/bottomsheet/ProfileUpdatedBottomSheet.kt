/*
 * Builds a dialog whose content is inflated through data binding when it is constructed, and whose
 * title shows one of two strings chosen by settingsUpdated.
 */
package com.talrinia.login.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.talrinia.common.ui.dialog.BaseBottomSheetDialog
import com.talrinia.login.R
import com.talrinia.login.databinding.BottomSheetProfileUpdatedBinding

class ProfileUpdatedBottomSheet(
    context: Context,
    theme: Int,
    settingsUpdated: Boolean = false
) : BaseBottomSheetDialog(
    context,
    theme
) {
    var binding: BottomSheetProfileUpdatedBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(this.context),
            R.layout.bottom_sheet_profile_updated,
            null,
            false
        )
        setContentView(binding.root)

        // settingsUpdated defaults to false, so callers that pass only context and theme get the
        // profile-updated title.
        binding.bottomSheetProfileTitle.text = if (settingsUpdated) {
            context.getString(R.string.settings_updated)
        } else {
            context.getString(R.string.STR_PROFILE_UPDATE)
        }
    }

}
