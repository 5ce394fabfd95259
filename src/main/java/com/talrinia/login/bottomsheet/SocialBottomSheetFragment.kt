package com.talrinia.login.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.ViewDataBinding
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.login.R
import com.talrinia.login.composescreens.RegistrationActions
import com.talrinia.login.composescreens.SocialLoginScreen
import com.talrinia.login.viewmodels.LoginViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Sheet offering the sign-in choices (e-mail, Facebook, Google) through SocialLoginScreen; a
 * choice closes the sheet and goes to the matching callback of registrationActions.
 */
open class SocialBottomSheetFragment(val registrationActions: RegistrationActions) :
    BaseBottomSheetFragment<LoginViewModel, ViewDataBinding>() {

    override fun getFirebaseScreenName(): String? = null

    override fun getLayoutRes(): Int = R.layout.fragment_social_login_bottom_sheet

    override fun getViewModel(): Class<out LoginViewModel> = LoginViewModel::class.java

    override fun getTheme(): Int = R.style.bottomSheetDialogFragmentThemeRoundedTopCorners

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { di ->
            setBottomSheetExpanded(di as BottomSheetDialog)
        }
        return dialog
    }

    private fun setBottomSheetExpanded(dialog: BottomSheetDialog?) {
        val bottomSheet = dialog?.findViewById<View>(com.talrinia.login.R.id.design_bottom_sheet) as FrameLayout
        BottomSheetBehavior.from(bottomSheet).isFitToContents = true
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val composeView = view.findViewById<ComposeView>(R.id.cvMainContent)
        composeView?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SocialLoginScreen(
                    object : RegistrationActions {
                        override fun onEmail() {
                            dismiss()
                            registrationActions.onEmail()
                        }

                        override fun onGoogle() {
                            dismiss()
                            registrationActions.onGoogle()
                        }

                        override fun onFacebook() {
                            dismiss()
                            registrationActions.onFacebook()
                        }
                    }
                )
            }
        }
    }
}
