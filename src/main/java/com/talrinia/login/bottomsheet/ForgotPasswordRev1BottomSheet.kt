/*
 * Collects an email in a bottom sheet, checks it locally, then asks the view model whether a user
 * with that email exists and, if so, requests a verification code for it. Control runs from the
 * Next click to checkUserExists, then to the userExistsLiveData observer, then to
 * generateVerificationCode, then to the generateCodeLiveData observer, which dismisses the sheet
 * and passes the email and code to the host's callback. Both observers read currentEmail, which
 * the click handler stores. Server and lookup errors appear in an inline banner that slides in
 * over the sheet rather than as a separate snackbar.
 */
package com.talrinia.login.bottomsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.Slide

import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.SingleShotEvent
import com.eyalbira.loadingdots.LoadingDots
import com.talrinia.login.R
import com.talrinia.login.viewmodels.ForgotPasswordViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import com.google.android.material.R as MaterialR

/**
 * onCodeGenerated is optional and receives the submitted email and the generated code, but only
 * after the sheet has been dismissed.
 */
class ForgotPasswordRev1BottomSheet( val onCodeGenerated: ((email: String, code:String) -> Unit)? = null) : BaseBottomSheetFragment<ForgotPasswordViewModel, ViewDataBinding>() {

    private lateinit var etEmail: EditText
    private lateinit var tvEmailError: TextView
    private lateinit var tvNext: TextView
    private lateinit var loadingDots: LoadingDots
    private lateinit var llErrorContainer: LinearLayout
    private lateinit var tvDismissError: View
    private lateinit var tvInfo: TextView
    /**
     * Holds the email as it was when Next was pressed, so edits made while a request is running do
     * not change the address used for the code or passed to the callback. It stays empty until the
     * first valid submit.
     */
    private var currentEmail: String = ""

    private fun attachObservers() {
        // On an error, a non-empty server message is preferred; otherwise the string resource from
        // error.messageDetails is shown, which needs error to be set.
        viewModel.userExistsLiveData.observe(viewLifecycleOwner, { result: ApiResult<Boolean> ->
            when (result) {
                is ApiLoading -> showProgress()

                is ApiError -> {
                    hideProgress()
                    showInfoSnack(
                        result.message?.takeIf { it.isNotEmpty() } ?: getString(
                            result.error!!.messageDetails
                        ),
                        isError = true
                    )
                }

                is ApiSuccess -> {
                    val userExists = result.data
                    if (userExists) {
                        // Progress stays visible through this second request. It is cleared only
                        // by an error in the code observer, while success closes the sheet
                        // instead.
                        viewModel.generateVerificationCode(currentEmail)
                    } else {
                        hideProgress()
                        showInfoSnack("No user exists with the given email", isError = true)
                    }
                }
            }


        })

        // When the event carries no data, the callback does nothing at all.
        viewModel.generateCodeLiveData.observe(viewLifecycleOwner, { event: SingleShotEvent<ApiResult<String>> ->
            event.data?.let { result ->
                when (result) {
                    is ApiLoading -> {}
                    is ApiError -> {
                        hideProgress()
                        showInfoSnack(
                            result.message?.takeIf { it.isNotEmpty() } ?: getString(
                                result.error!!.messageDetails
                            ),
                            isError = true
                        )
                    }

                    is ApiSuccess -> {
                        // The sheet closes before the host is notified, so the host may open its
                        // next screen without this sheet still showing.
                        dismiss()
                        onCodeGenerated?.invoke(currentEmail,result.data)
                    }
                }
            }

        })


    }

    /**
     * Ends any transition still running on the sheet container before a 300 ms slide starts, so
     * hiding the banner animates instead of mixing with a half-finished show.
     */
    private fun hideInfoSnack() {
        val viewGroup = dialog!!.findViewById<ViewGroup>(MaterialR.id.design_bottom_sheet)
        TransitionManager.endTransitions(viewGroup);
        val viewGroup2 = dialog!!.findViewById<ViewGroup>(MaterialR.id.design_bottom_sheet)
        val slideTransition: Transition = Slide().apply {
            setDuration(300L)
            setInterpolator(AccelerateDecelerateInterpolator())
        }
        TransitionManager.beginDelayedTransition(viewGroup2, slideTransition);
        llErrorContainer.visibility = View.GONE
    }

    private fun hideKeyboard() {
        val inputManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        // When the view is already gone, the window token is null.
        inputManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }


    private fun initUi(view: View) {
        etEmail = view.findViewById<EditText>(R.id.email_et).apply {
            // A tap on the field resets its error background even before the text changes.
            setOnClickListener {
                it.setBackgroundResource(R.drawable.bg_edittext_profile_screen)
            }

            addTextChangedListener(object : TextWatcher {
                // Typing only clears the error once the text becomes valid. An invalid entry is
                // flagged only when Next is pressed, so the user is not warned while still typing.
                override fun afterTextChanged(s: Editable?) {
                    val email = s?.toString() ?: ""
                    if (isEmailValid(email)) {
                        etEmail.setBackgroundResource(R.drawable.bg_edittext_profile_screen)
                        tvEmailError.visibility = View.GONE
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }


            })
        }
        tvEmailError = view.findViewById(R.id.email_error)
        tvNext = view.findViewById<TextView>(R.id.tv_next).apply {
            setOnClickListener {
                etEmail.clearFocus()
                hideKeyboard()
                if (isEmailValid(etEmail.text.toString())) {
                    tvEmailError.visibility = View.GONE
                    etEmail.setBackgroundResource(R.drawable.bg_edittext_profile_screen)
                    // Stored before the request so that both observers use this value.
                    currentEmail = etEmail.text.toString()
                    viewModel.checkUserExists(email = currentEmail)
                } else {
                    tvEmailError.visibility = View.VISIBLE
                    etEmail.setBackgroundResource(R.drawable.bg_edittext_profile_error)
                }
            }
        }

        loadingDots = view.findViewById(R.id.dots_animation)
        llErrorContainer = view.findViewById(R.id.ll_error_container)
        tvDismissError = view.findViewById<View>(R.id.tv_dismiss_error).apply {
            setOnClickListener {
                hideInfoSnack()
            }
        }
        tvInfo = view.findViewById(R.id.info_text)
    }

    /**
     * The whole input must match the pattern (matches()), not just part of it.
     */
    private fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Uses the same end-then-slide sequence as hideInfoSnack, so the banner animates in. The
     * isError flag only picks the tint: dark_red for errors and colorPrimaryDark otherwise.
     */
    private fun showInfoSnack(body: String, isError: Boolean = false) {
        run {
            val viewGroup = dialog!!.findViewById<ViewGroup>(MaterialR.id.design_bottom_sheet)
            TransitionManager.endTransitions(viewGroup);
            val viewGroup2 = dialog!!.findViewById<ViewGroup>(MaterialR.id.design_bottom_sheet)
            val slideTransition: Transition = Slide().apply {
                setDuration(300L)
                setInterpolator(AccelerateDecelerateInterpolator())
            }
            TransitionManager.beginDelayedTransition(viewGroup2, slideTransition);
        }
        llErrorContainer.visibility = View.VISIBLE
        llErrorContainer.backgroundTintList = if (isError) {
            ContextCompat.getColorStateList(requireContext(), R.color.dark_red)
        } else {
            ContextCompat.getColorStateList(requireContext(), R.color.colorPrimaryDark)
        }

        tvInfo.text = body

    }


    /**
     * Gives the analytics screen name for this sheet.
     */
    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_FORGOT_PASSWORD.value
    }

    override fun getLayoutRes(): Int {
        return R.layout.bottom_sheet_forgot_password_rev_1
    }

    override fun getViewModel(): Class<ForgotPasswordViewModel> {
        return ForgotPasswordViewModel::class.java
    }

    /**
     * Restores the button label that showProgress blanked and re-enables input, so the user can
     * correct the email and try again.
     */
    override fun hideProgress() {
        loadingDots.visibility = View.GONE
        tvNext.text = getString(R.string.STR_NEXT)
        tvNext.isEnabled = true
        etEmail.isEnabled = true
    }

    /**
     * The callback comes from the constructor and is not saved in the bundle, so a recreated
     * instance has none.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its callback, so it closes at once; opened again
        // from its host, it gets a new one.
        if (savedInstanceState != null && onCodeGenerated == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet opens fully expanded, and the callback below keeps it that way.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Keeps the sheet fully expanded whenever it settles collapsed or half expanded
        dialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    // Only collapsed and half expanded states are forced back. Hidden and dragging
                    // are left alone, so the sheet can still be dragged down.
                    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

        })
        return dialog
    }

    /**
     * Views are bound before the observers are attached because the observer callbacks read the
     * lateinit view fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(view)
        attachObservers()
    }

    /**
     * Blanks the label so the loading dots take its place. The button and field are disabled so a
     * second submit or an edit cannot happen mid-request.
     */
    override fun showProgress() {
        loadingDots.visibility = View.VISIBLE
        tvNext.text = ""
        tvNext.isEnabled = false
        etEmail.isEnabled = false
    }


}
