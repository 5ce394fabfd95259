package com.talrinia.login.bottomsheet

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.ViewDataBinding
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.login.R
import com.talrinia.login.composescreens.LoginWithEmailScreen
import com.talrinia.login.interfaces.AuthCallBackListener
import com.talrinia.login.viewmodels.LoginViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * E-mail login sheet hosting LoginWithEmailScreen. A login reports to authCallBackListener;
 * sign-up, forgot-password and the social logins are left to subclasses, as the open methods do
 * nothing here.
 */
open class LoginBottomSheetFragment(val authCallBackListener: AuthCallBackListener) :
    BaseBottomSheetFragment<LoginViewModel, ViewDataBinding>() {

    override fun getFirebaseScreenName(): String? = null

    override fun getLayoutRes(): Int = R.layout.fragment_login_bottom_sheet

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

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        hideKeyBoard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val composeView = view.findViewById<ComposeView>(R.id.cvMainContent)
        composeView?.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LoginWithEmailScreen(
                    snackBarMsg = remember { mutableStateOf("") },
                    loginAction = {
                        dismiss()
                        authCallBackListener.onAuthSucceed()
                    },
                    signUpAction = {
                        dismiss()
                        openRegisterBottomSheetFragment()
                    },
                    facebookLoginAction = { facebookLogin() },
                    googleLoginAction = { googleLogin() },
                    forgotPasswordAction = {
                        dismiss()
                        openForgotPasswordBottomSheetFragment()
                    },
                    loginViewModel = viewModel,
                    failureEvent = { authCallBackListener.onAuthFailed() }
                )
            }
        }
    }

    open fun openRegisterBottomSheetFragment() {
    }

    open fun openForgotPasswordBottomSheetFragment() {
    }

    open fun facebookLogin() {
    }

    open fun googleLogin() {
    }

    private fun hideKeyBoard() {
        // Any failure is ignored, including the cast throwing when activity is null.
        try {
            val inputMethodManager =
                activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
        } catch (e: Exception) {
        }
    }
}
