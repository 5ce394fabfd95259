/*
 * Hosts the Compose SignUpScreen inside a bottom sheet fragment and routes its events. The sheet
 * expands fully each time its dialog is shown and hides the keyboard whenever it is dismissed.
 * Success dismisses the sheet and then notifies authCallBackListener. A login request dismisses
 * the sheet and, 100 ms later, calls openLoginBottomSheetFragment. That hook and
 * openTermsAndConditionActivity are empty here, so subclasses supply the navigation.
 */
package com.talrinia.login.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import androidx.databinding.ViewDataBinding
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.login.R
import com.talrinia.login.composescreens.SignUpScreen
import com.talrinia.login.interfaces.AuthCallBackListener
import com.talrinia.login.viewmodels.RegisterViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Timer
import kotlin.concurrent.schedule

/**
 * Because every constructor parameter has a default, Kotlin also emits the no-argument constructor
 * the fragment manager uses to recreate the sheet, and that instance has a null listener.
 */
open class RegisterBottomSheetFragment(val authCallBackListener: AuthCallBackListener? = null) :
    BaseBottomSheetFragment<RegisterViewModel, ViewDataBinding>() {

    override fun getFirebaseScreenName(): String? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_sign_up_bottom_sheet
    }

    override fun getViewModel(): Class<out RegisterViewModel> {
        return RegisterViewModel::class.java
    }

    /**
     * If the fragment has no activity, casting the null service throws. The empty catch keeps that
     * from breaking onDismiss.
     */
    private fun hideKeyBoard() {
        try {
            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * Fit-to-contents with STATE_EXPANDED opens the sheet at its full content height instead of
     * the peek height.
     */
    private fun setBottomSheetExpanded(d: BottomSheetDialog?) {
        val bottomSheet =
            d?.findViewById<View>(com.talrinia.login.R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.isFitToContents = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun getTheme(): Int {
        return R.style.bottomSheetDialogFragmentThemeRoundedTopCorners
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its callback, so it closes at once; opened again
        // from its host, it gets a new one.
        if (savedInstanceState != null && authCallBackListener == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs on every show, so the sheet is expanded again each time the dialog appears.
        dialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            setBottomSheetExpanded(d)
        }
        return dialog
    }

    /**
     * Every way of closing the sheet passes through here (cancel, success, switching to login,
     * back), so the keyboard is hidden on all of them.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        hideKeyBoard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val composeView: ComposeView? = view.findViewById(R.id.cvMainContent)

        composeView?.setContent {

            // Ties disposal of the composition to the destruction of the fragment view's
            // lifecycle.
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            // The nested-scroll interop connection lets scrolling inside the Compose content work
            // with the sheet's drag behaviour. The clip rounds only the top two corners, by 20sdp
            // each.
            Surface(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .clip(
                        RoundedCornerShape(
                            topStart = dimensionResource(id = R.dimen._20sdp),
                            topEnd = dimensionResource(id = R.dimen._20sdp)
                        )
                    )
            ) {
                // viewModel is cast to RegisterViewModel, the class returned by getViewModel.
                SignUpScreen(
                    viewModel = viewModel as RegisterViewModel,
                    cancelListener = { dismiss() },
                    onAuthSucceedListener = {
                        dismiss()
                        authCallBackListener?.onAuthSucceed()
                    },
                    onLoginRequested = {
                        dismiss()
                        val timer = Timer()
                        timer.schedule(100) {
                            timer.cancel()
                            openLoginBottomSheetFragment()
                        }
                    },
                    onTncLinkClicked = { openTermsAndConditionActivity() },
                )
            }

        }
    }

    /**
     * Empty by default, so a login request only closes the sheet unless a subclass overrides this.
     */
    open fun openLoginBottomSheetFragment() {

    }

    /**
     * Empty by default, so tapping the terms link does nothing unless a subclass overrides this.
     */
    open fun openTermsAndConditionActivity() {

    }
}
