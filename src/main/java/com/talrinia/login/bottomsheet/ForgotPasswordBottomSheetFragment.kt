/*
 * Shows the Compose ForgotPasswordScreen in a bottom sheet that opens fully expanded, then runs
 * the caller's onSuccess after closing. The show listener expands the sheet, and onViewCreated
 * mounts the screen on the fragment's view model. loginAction dismisses at once and calls
 * onSuccess 100 ms later from a Timer thread. successAction records a success event, then waits 2
 * seconds in the lifecycle scope before dismissing and calling onSuccess. Both first hide the soft
 * keyboard.
 */
package com.talrinia.login.bottomsheet

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.login.R
import com.talrinia.login.composescreens.ForgotPasswordScreen
import com.talrinia.login.viewmodels.ForgotPasswordViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class ForgotPasswordBottomSheetFragment(val onSuccess: () -> Unit = {}) :
    BaseBottomSheetFragment<ForgotPasswordViewModel, ViewDataBinding>() {

    override fun getViewModel(): Class<out ForgotPasswordViewModel> = ForgotPasswordViewModel::class.java

    override fun getFirebaseScreenName(): String? {
        return null
    }

    override fun getLayoutRes(): Int = R.layout.fragment_forgot_password_bottom_sheet

    override fun getTheme(): Int = R.style.bottomSheetDialogFragmentThemeRoundedTopCorners

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast throws if the base class creates any dialog other than a BottomSheetDialog.
        dialog.setOnShowListener { di ->
            setBottomSheetExpanded(di as BottomSheetDialog)
        }
        return dialog
    }

    private fun setBottomSheetExpanded(dialog: BottomSheetDialog?) {
        val bottomSheetDialog = dialog?.findViewById<View>(com.talrinia.login.R.id.design_bottom_sheet) as FrameLayout
        // Fitting to contents plus STATE_EXPANDED opens the sheet at its full content height
        // instead of the peek height.
        BottomSheetBehavior.from(bottomSheetDialog).isFitToContents = true
        BottomSheetBehavior.from(bottomSheetDialog).state = BottomSheetBehavior.STATE_EXPANDED
    }

    protected open fun forgotPasswordAttemptEvent() {}
    protected open fun forgotPasswordSuccessEvent() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val composeView = view.findViewById<ComposeView>(R.id.cvMainContent)
        composeView?.apply {
            // Disposes the composition when the fragment's view is destroyed, so it does not
            // outlive the sheet's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ForgotPasswordScreen(
                    viewModel,
                    loginAction = {
                        hideKeyBoard()
                        dismiss()
                        val timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                // Cancelling from inside the task ends this one-shot timer's
                                // thread once onSuccess returns.
                                timer.cancel()
                                onSuccess()
                            }
                        }, 100)
                    },
                    successAction = {
                        hideKeyBoard()
                        viewModel.forgotPasswordSuccessEvent()
                        lifecycleScope.launch {
                            // If the fragment is destroyed within these 2 seconds, the scope is
                            // cancelled and neither dismiss nor onSuccess runs.
                            delay(2000)
                            dismiss()
                            onSuccess()
                        }
                    }
                )
            }
        }
    }

    // Any exception is caught. For example, when activity is null, casting null to
    // InputMethodManager fails, so the actions go on without hiding the keyboard.
    internal fun hideKeyBoard() {
        try {
            val inputMethodManager =
                activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
        } catch (e: Exception) {
        }
    }
}
