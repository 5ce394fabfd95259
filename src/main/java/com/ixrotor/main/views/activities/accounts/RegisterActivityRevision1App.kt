/*
 * Adapts the revised shared registration screen for this app. It substitutes AppRegisterViewModel,
 * logs an open-screen event, and wires a password-visibility toggle and a role checkbox to
 * analytics calls. A touch-swallowing overlay is revealed and hidden alongside the base loader,
 * but only when the view model's blockUiOnLoader returns true.
 */
package com.ixrotor.main.views.activities.accounts

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.viewModels
import com.bayut.bayuteg.R
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.viewmodels.AppRegisterViewModel
import com.talrinia.common.enums.UserRoleEnum
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.login.activities.revision1.RegisterActivityRevision1
import com.talrinia.login.viewmodels.RegisterViewModel

class RegisterActivityRevision1App : RegisterActivityRevision1() {

    private val appBaseViewModel by viewModels<MainViewModel> { viewModelFactory }
    private var vClickConsumer : View? = null
    override fun getViewModel(): Class<RegisterViewModel> =
        AppRegisterViewModel::class.java as Class<RegisterViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appBaseViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_REGISTER, null, null)
        vClickConsumer = findViewById(R.id.v_click_consumer)
        // Swallows touches so the screen stays blocked while the loader is shown
        vClickConsumer?.setOnClickListener(View.OnClickListener {  })
        // If etLayoutPassword is null, no toggle listener is attached.
        etLayoutPassword?.let {
            it.setEndIconOnClickListener {
                val editText = etLayoutPassword?.editText
                // The cursor is saved because replacing the transformation method can reset the
                // selection; it is restored below.
                val cursorPosition = editText?.selectionEnd
                // True while the text is visible. A null method becomes
                // PasswordTransformationMethod, and a PasswordTransformationMethod becomes null,
                // which shows plain text.
                val hidePassword = editText?.transformationMethod !is PasswordTransformationMethod
                editText?.transformationMethod =
                    if(hidePassword) PasswordTransformationMethod.getInstance() else null
                // Only a non-null, non-negative position is restored, since selectionEnd is -1
                // when there is no selection.
                if (cursorPosition != null && cursorPosition >= 0) editText?.setSelection(cursorPosition)
                viewModel.logShowPasswordTapEvent()
            }
        }
        // A checked box maps to USER_ROLE_TYPE_TWO and an unchecked box to USER_ROLE_TYPE_ONE;
        // only the enum's firebaseEventName is logged, on every change.
        chkUserRole?.setOnCheckedChangeListener { buttonView, isChecked ->

            val role = if (isChecked) UserRoleEnum.USER_ROLE_TYPE_TWO else UserRoleEnum.USER_ROLE_TYPE_ONE
            viewModel.logUserRoleCheckEvent(role.firebaseEventName)
        }
    }

    override fun showProgress() {
        super.showProgress()
        // The overlay is shown after the base loader appears, and only if blockUiOnLoader is true.
        if (viewModel.blockUiOnLoader()) {
            vClickConsumer?.visibility = View.VISIBLE
        }
    }

    override fun hideProgress() {
        super.hideProgress()
        if (viewModel.blockUiOnLoader()) {
            vClickConsumer?.visibility = View.GONE
        }
    }
}
