/*
 * Builds the shared bottom sheet for sending an email lead, leaving the message text, the send
 * action and two analytics labels to subclasses. onCreateDialog inflates a separate send button
 * view. Once the dialog shows, it pins that view to the bottom of the sheet container, then wires
 * its click, the subclass message, the logged-in user's details and the first validity check.
 * onViewCreated finds the form fields, whose watchers show or clear per-field errors and enable or
 * disable the button, and starts collecting the view model's lead state. A loading state swaps the
 * button text for dots; success or error logs the lead event, posts a fragment result and
 * dismisses the sheet.
 */
package com.ixrotor.main.trubroker.presentation.bottomsheets

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.util.Patterns
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Scroller
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixrotor.main.analytics.enums.AnalyticsEventParam
import com.ixrotor.main.trubroker.domain.events.EventBundleProvider
import com.ixrotor.main.trubroker.presentation.viewmodels.EmailLeadViewModel
import com.ixrotor.main.utils.FragmentUtils
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiLoading
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.phonefield.PhoneEditTextRevision2
import com.talrinia.common.phonefield.PhoneFieldRevision2
import com.eyalbira.loadingdots.LoadingDots
import com.talrinia.common.util.setSafeClickListener
import com.talrinia.pm.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Subclasses supply the four abstract members, and getViewModel fixes the view model to
 * EmailLeadViewModel.
 */
abstract class BaseSendEmailBottomSheet: BaseBottomSheetFragment<EmailLeadViewModel, ViewDataBinding>() {

    /**
     * REQUEST_KEY and RESULT name the fragment result posted when a lead request finishes.
     * TRACE_ID is read from the arguments for the lead event.
     */
    companion object {
        const val AGENCY = "agency"
        const val AGENT = "agent"
        const val REQUEST_KEY = "send_email_request_key"
        const val RESULT = "result"
        const val TRACE_ID = "trace_id"
        const val FROM_AGENCY_DETAIL = "from_agency_detail"
    }

    /**
     * Called once after the sheet shows, before the user prefill and the first validity check, so
     * any message text it writes counts toward enabling the send button.
     */
    abstract fun setMessageText()
    /**
     * Bound as the send button's click action; the button is enabled and disabled from
     * isFormValid() results, and progress comes back through ingestEmailLead.
     */
    abstract fun sendEmail()
    /**
     * Read each time the analytics base bundle is built, not cached.
     */
    abstract val pageType: String
    abstract val pageSection: String

    override fun getLayoutRes() = com.bayut.bayuteg.R.layout.bottom_sheet_send_email

    override fun getViewModel(): Class<EmailLeadViewModel> {
        return EmailLeadViewModel::class.java
    }

    /**
     * Lives in the separate button view inflated in onCreateDialog, not in the fragment layout, so
     * it is found there rather than in initUi.
     */
    internal lateinit var loadingDots: LoadingDots

    internal lateinit var tvSendEmail: TextView
    protected lateinit var tvTitle: TextView
    private lateinit var tvNameError: TextView
    private lateinit var tvEmailError: TextView
    private lateinit var tvPhoneError: TextView
    private lateinit var tvMessageError: TextView
    protected lateinit var etPhoneInput: PhoneEditTextRevision2
    protected lateinit var etName: EditText
    protected lateinit var etEmail: EditText
    protected lateinit var etMessage: EditText
    private lateinit var parentScroll: NestedScrollView

    override fun getFirebaseScreenName() = ""
    /**
     * Lazy because reading resources needs an attached fragment; it is first read in onSlide, as
     * the base of the button view's negative bottom margin.
     */
    private val updatedBottomMargin by lazy { resources.getDimensionPixelSize(R.dimen._52sdp) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Installs the agent page bundle on the lead logger before the view or its collector
        // exist, so events logged through it can draw on these fields.
        viewModel.truBrokerLeadEventLogger.baseBundleProvider = truBrokerEmailBundleProvider
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Inflated with a null parent, so layout params must be set explicitly before it is added
        // to the container.
        val customView = layoutInflater.inflate(com.bayut.bayuteg.R.layout.tru_broker_send_email_cta, null)
        tvSendEmail = customView.findViewById(com.bayut.bayuteg.R.id.tv_send_email)
        loadingDots = customView.findViewById(com.bayut.bayuteg.R.id.loading_dots)

        // The lookups below assert non-null and throw if the sheet or container ids are absent
        // from the dialog layout.
        dialog.setOnShowListener {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!

            // Add custom view at the bottom of the sheet container
            val container = bottomSheetDialog.findViewById<FrameLayout>(com.talrinia.login.R.id.container)!!
            // Full width, wrapped height and bottom gravity keep the button pinned to the
            // container's bottom edge, over the form.
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            lp.gravity = Gravity.BOTTOM
            customView.layoutParams = lp
            container.addView(customView)
            // The click binding, the prefill and the first validity check are posted so they run
            // after the custom view is attached. tvSendEmail and loadingDots are already assigned
            // when the custom view is inflated, as text restored into the fields (after a rotation)
            // reaches the watchers, and a kept lead state the collectors, before the sheet shows.
            customView.post {
                // bind send button with onclick
                tvSendEmail.setSafeClickListener { sendEmail() }
                setMessageText()
                populateUserInfo()

                // Runs after the prefill so the button reflects the details just written;
                // showError defaults to false, so no field errors appear yet.
                if (isFormValid())
                    enableSendButton()
                else
                    disableSendButton()
            }
            // The sheet opens fully on show; only onSlide reacts to movement, as onStateChanged is
            // empty.
            val behaviour = bottomSheetDialog.behavior
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    val layoutParams = customView.layoutParams as ViewGroup.MarginLayoutParams
                    // min(0F, slideOffset) keeps the margin at 0 while the offset is 0 or above
                    // and makes it negative as the sheet slides lower. With updatedBottomMargin of
                    // 100 px, an offset of -0.25 gives 100 × -0.25 × 2 = -50 px, and -1 gives -200
                    // px, moving the button down with the sheet.
                    layoutParams.bottomMargin = (updatedBottomMargin * min(0F, slideOffset) * 2).toInt()
                    // Reassigning the params requests a new layout so the changed margin takes
                    // effect.
                    customView.layoutParams = layoutParams
                }

            })
        }
        return dialog
    }

    /**
     * getBaseBundle builds a fresh bundle on every call, so the agent and agency ids reflect the
     * view model when an event is logged, not when this object is created; the website section is
     * always "agents".
     */
    private val truBrokerEmailBundleProvider by lazy {
        object : EventBundleProvider {
            override fun getBaseBundle(): Bundle {
                return bundleOf(
                    AnalyticsEventParam.WEBSITE_SECTION.value to "agents",
                    AnalyticsEventParam.LISTING_PAGETYPE.value to pageType,
                    AnalyticsEventParam.AGENT_IDS.value to viewModel.agentId,
                    AnalyticsEventParam.AGENCY_IDS.value to viewModel.agencyId,
                    AnalyticsEventParam.PAGE_SECTION.value to pageSection,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The posted block in onCreateDialog runs only after the dialog shows, by which time these
        // lateinit fields are set.
        initUi(view)
        attachCollectors()
    }

    private fun initUi(view: View) {
        parentScroll = view.findViewById(com.bayut.bayuteg.R.id.parent_scroll)
        tvTitle = view.findViewById(com.talrinia.login.R.id.tv_title)
        etName = view.findViewById(com.bayut.bayuteg.R.id.et_name)
        // Recomputes the whole form after each edit, so the button follows the state of every
        // field, not just this one.
        etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val name = s?.toString().orEmpty()

                // isNameValid only checks for non-blank text, so surrounding spaces make no
                // difference.
                if (isNameValid(name)) hideNameError() else showNameError()

                if (isFormValid()) enableSendButton() else disableSendButton()
            }
        })
        tvNameError = view.findViewById(com.bayut.bayuteg.R.id.tv_name_error)

        etEmail = view.findViewById(com.bayut.bayuteg.R.id.et_email)
        etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val email = s?.toString().orEmpty()

                if (isEmailValid(email)) hideEmailError() else showEmailError()
                if (isFormValid()) enableSendButton() else disableSendButton()
            }
        })
        tvEmailError = view.findViewById(com.bayut.bayuteg.R.id.tv_email_error)

        etPhoneInput = view.findViewById(com.bayut.bayuteg.R.id.et_phone_input)
        etPhoneInput.showErrorOnEmpty = false
        etPhoneInput.editText?.setHintTextColor(resources.getColor(R.color.hint_text_color))
        etPhoneInput.editText?.setTextColor(resources.getColor(com.bayut.bayuteg.R.color.text_color_6))
        tvPhoneError = view.findViewById(com.bayut.bayuteg.R.id.tv_phone_error)
        // tvPhoneError is handed to the phone field here; none of this class's show and hide
        // helpers change it.
        etPhoneInput.bindErrorTextDisplay(tvPhoneError)
        etPhoneInput.setDesignType(getString(R.string.DESIGN_TYPE_NEW))

        // Hides the keyboard when the phone field's done action fires.
        etPhoneInput.setKeyboardInputListener(object : PhoneFieldRevision2.KeyboardInputListener {
            override fun onDoneButtonPressed() {
                FragmentUtils.hideKeyboard(this@BaseSendEmailBottomSheet)
            }
        })
        etPhoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // No error view is toggled here, unlike the other watchers; only the button state is
            // recomputed.
            override fun afterTextChanged(s: Editable?) {
                if (isFormValid()) enableSendButton() else disableSendButton()
            }
        })

        etMessage = view.findViewById<EditText>(com.bayut.bayuteg.R.id.et_message).also {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val message = s?.toString().orEmpty()

                    // Whitespace-only text counts as blank, so a message of two spaces shows the
                    // error.
                    if (message.isBlank()) showMessageError() else hideMessageError()

                    // A trailing newline is treated as an Enter press; the page is scrolled after
                    // 100 ms so the growing field stays in view.
                    val isEnter = message.isNotEmpty() && message.last() == '\n'
                    if (isEnter) {
                        scrollToBottom(100)
                    }

                    if (isFormValid()) enableSendButton() else disableSendButton()
                }
            })
            // Lets the text scroll inside the field once it outgrows its height.
            it.movementMethod = ScrollingMovementMethod()
            it.setScroller(Scroller(requireContext()))
            // While a finger is down, the parent is told not to intercept, so drags scroll the
            // message text instead of the page. On ACTION_UP, interception is allowed again and
            // the page scrolls down after 300 ms. ACTION_MASK strips pointer index bits. Returning
            // false leaves the event to the EditText for focus and cursor handling.
            it.setOnTouchListener { view, event ->
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                    scrollToBottom(300)
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
                false
            }
            // Gaining focus, by touch or keyboard navigation, also scrolls the page down after 300
            // ms.
            it.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) scrollToBottom(300)
            }
        }
        tvMessageError = view.findViewById(com.bayut.bayuteg.R.id.tv_message_error)
    }

    /**
     * Scrolls down by up to 1000 px after the delay; NestedScrollView limits this to its scroll
     * range, so shorter content simply reaches its bottom.
     */
    private fun scrollToBottom(delay: Long = 0L) {
        parentScroll.postDelayed({
            parentScroll.smoothScrollBy(0, 1000)
        }, delay)
    }

    /**
     * Does nothing when no user is logged in. setText fires the watchers from initUi, so prefilled
     * values update errors and the button at once.
     */
    private fun populateUserInfo() {
        if (viewModel.appUserManager.isUserLoggedIn) {
            etName.setText(viewModel.appUserManager.getLoginUser().profile.name)
            etEmail.setText(viewModel.appUserManager.getLoginUser().profile.email)
            etPhoneInput.text = viewModel.appUserManager.getLoginUser().profile.getPhoneNumber().mobile
        }
    }

    /**
     * Trims name, email and message before checking, and all four checks must pass. For example, a
     * valid name, email and phone with a blank message returns false. With showError true, it also
     * refreshes every field's error display; the default false only computes the result, as the
     * watchers need.
     */
    protected fun isFormValid(showError: Boolean = false): Boolean {
        val name = etName.text.trim().toString()
        val email = etEmail.text.trim().toString()
        val additionalInformation = etMessage.text.trim().toString()

        if (showError) {
            if (isNameValid(name)) hideNameError() else showNameError()

            // A blank email and one that fails the pattern both show the error.
            if (email.isBlank() || !isEmailValid(email)) showEmailError() else hideEmailError()

            // Phone validity is decided by the phone field's own isValid(true), both here and in
            // the return.
            etPhoneInput.isValid(true)
            if (additionalInformation.isBlank()) showMessageError() else hideMessageError()
        }

        return isNameValid(name) && isEmailValid(email) && etPhoneInput.isValid(true) && additionalInformation.isNotBlank()
    }

    private fun isNameValid(s: String): Boolean {
        return s.isNotBlank()
    }

    private fun isEmailValid(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * A grey tint marks the disabled state; enableSendButton clears the tint with null so the
     * background's own colours return.
     */
    private fun disableSendButton() {
        tvSendEmail.isEnabled = false
        tvSendEmail.backgroundTintList = ContextCompat.getColorStateList(requireContext(), com.talrinia.login.R.color.grey_5)
    }

    private fun enableSendButton() {
        tvSendEmail.isEnabled = true
        tvSendEmail.backgroundTintList = null
    }

    private fun showNameError() {
        etName.background = errorFieldDrawable
        tvNameError.visibility = View.VISIBLE
    }

    private fun hideNameError() {
        etName.background = defaultFieldDrawable
        tvNameError.visibility = View.GONE
    }

    private fun showEmailError() {
        etEmail.background = errorFieldDrawable
        tvEmailError.visibility = View.VISIBLE
    }

    private fun hideEmailError() {
        etEmail.background = defaultFieldDrawable
        tvEmailError.visibility = View.GONE
    }

    /**
     * tvMessageError doubles as the field's heading: it stays visible and switches between the
     * error string in the error colour and the grey heading text.
     */
    private fun showMessageError() {
        etMessage.background = errorFieldDrawable
        tvMessageError.setTextColor(ContextCompat.getColor(requireContext(), R.color.profile_error_color))
        tvMessageError.text = getString(com.bayut.bayuteg.R.string.activity_send_message_error)
    }

    private fun hideMessageError() {
        etMessage.background = defaultFieldDrawable
        tvMessageError.setTextColor(ContextCompat.getColor(requireContext(), com.talrinia.login.R.color.grey_5))
        tvMessageError.text = getString(com.bayut.bayuteg.R.string.activity_send_heading_additonal)
    }

    /**
     * Resolved on every access through requireContext(), so it may only be read while the fragment
     * is attached.
     */
    private val errorFieldDrawable: Drawable?
        get() {
            return ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_edittext_profile_error
            )
        }

    private val defaultFieldDrawable: Drawable?
        get() {
            return ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_edittext_profile_screen
            )
        }

    /**
     * Collection is tied to the view lifecycle, so it stops when the view is destroyed and
     * restarts with a new view.
     */
    private fun attachCollectors() {
        viewLifecycleOwner.lifecycleScope.launch {
            // CREATED keeps collection running from view creation until view destruction, even
            // while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.ingestEmailLead.collect {
                        // Null states are skipped and leave the button and dots as they are.
                        it ?: return@collect
                        loadingDots.isVisible = it is ApiLoading
                        // The text is cleared while loading so only the dots show, and it is reset
                        // to the send label for any other state.
                        tvSendEmail.text = if (it is ApiLoading) "" else getString(R.string.send_str)

                        // Success and error are handled alike: both log the lead event, post
                        // RESULT true under REQUEST_KEY and close the sheet.
                        if (it is ApiSuccess || it is ApiError) {
                            // traceId comes from the TRACE_ID argument and is empty when that
                            // argument is absent.
                            viewModel.truBrokerLeadEventLogger.logEmailLeadEvent(
                                listingPosition = viewModel.listingPosition,
                                pageNumber = viewModel.pageNumber,
                                agentId = viewModel.agentId,
                                agencyId = viewModel.agencyId,
                                traceId = arguments?.getString(TRACE_ID).orEmpty()
                            )

                            parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(RESULT to true))
                            // Lets the sheet close even after the fragment's state has been saved,
                            // where a plain dismiss would throw.
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }
}
