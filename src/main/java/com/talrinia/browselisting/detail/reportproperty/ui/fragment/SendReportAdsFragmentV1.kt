/*
 * A report form that collects a name, an email and an issue picked from a bottom sheet, checks
 * them, and asks the view model to send a report. Name and email start from viewModel.userManager.
 * Focus listeners and the sheet's dismiss listener re-run each field's check, which repaints that
 * field and then sets the send button from all field texts. Sending calls viewModel.sendReport,
 * and any value on viewModel.message swaps in a success fragment or finishes the activity.
 * onObserve maps API call events to the progress indicator and an info banner.
 */
package com.talrinia.browselisting.detail.reportproperty.ui.fragment

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.talrinia.browselisting.ConfigurationBL
import com.talrinia.browselisting.R
import com.talrinia.browselisting.databinding.FragmentSendReportAdsV1Binding
import com.talrinia.browselisting.detail.reportproperty.ReportIssueTypeEnum
import com.talrinia.browselisting.detail.reportproperty.ui.activity.SendReportAdActivity
import com.talrinia.browselisting.detail.reportproperty.viewmodel.SendReportAdViewModel
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.model.Resource
import com.talrinia.common.util.afterTextChanged
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class SendReportAdsFragmentV1 :
    BaseFragment<SendReportAdViewModel, FragmentSendReportAdsV1Binding>() {
    companion object {
        const val TAG = "SendReportAdsFragmentV1"
    }

    private var nameValid: Boolean = false
    private var emailValid: Boolean = false
    private var problemValid: Boolean = false
    /**
     * The first configured issue is dropped, so sheet positions index this shorter list: for
     * configured [A, B, C] this holds [B, C], and position 0 means B.
     */
    private val reportIssues: List<ReportIssueTypeEnum> = ConfigurationBL.getReportIssueList.drop(1)
    /**
     * -1 means no issue chosen yet, and it is handed to the sheet as the current choice.
     * attemptReportSend indexes with it only after isFormValid passes, which needs problemEt to be
     * non-blank; issueSelected is where this class fills problemEt and sets this position
     * together.
     */
    private var selectedPosition = -1

    override fun getLayoutRes(): Int = R.layout.fragment_send_report_ads_v1

    override fun getViewModel(): Class<SendReportAdViewModel> = SendReportAdViewModel::class.java

    override fun isToUseActivityContext(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super inflates the layout and creates binding, so initUI and the observer must run after
        // it.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        initUI()
        attachSendReportObserver()
        return view
    }

    private fun attachSendReportObserver() {
        // The observer is tied to the view lifecycle. Every emitted value leads to
        // handleReportEvent, whatever its content.
        viewModel.message.observe(viewLifecycleOwner, ::handleReportEvent)
    }

    private fun initUI() {
        binding.sendBtn.setOnClickListener { attemptReportSend() }
        with(binding.nameEt) {
            setText(viewModel.userManager.name ?: "")
            // While the field has focus, afterTextChanged re-checks it on edits; when focus
            // leaves, it is checked once.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    afterTextChanged { isNameValid() }
                } else
                    isNameValid()
            }
        }
        with(binding.emailEt) {
            setText(viewModel.userManager.email ?: "")
            // The email is locked only when the resource flag is true and a stored email exists;
            // an empty stored email leaves the field editable.
            if (resources.getBoolean(R.bool.disable_email_on_report_ad) && !viewModel.userManager.email.isNullOrEmpty()) {
                setTextColor(resources.getColor(R.color.color_homesscreen_search_hint))
                setBackgroundResource(R.drawable.bg_email_disabled)
                isEnabled = false
            }
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    afterTextChanged { isEmailValid() }
                } else
                    isEmailValid()
            }
        }
        binding.tvDismissError.setOnClickListener {
            hideInfoSnack()
        }
        binding.spinnerProblem.setOnClickListener {
            openProblemSelectionBottomSheet()
        }
        binding.problemEt.setOnClickListener {
            openProblemSelectionBottomSheet()
        }
    }

    /**
     * Progress is hidden first because a response has ended the call. Inside SendReportAdActivity
     * the container's fragment is replaced by the success fragment, sliding up; any other host
     * activity is finished.
     */
    internal fun handleReportEvent(resource: Any) {
        hideProgress()
        val hostActivity = activity
        if (hostActivity is SendReportAdActivity) {
            hostActivity.supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_up,
                    R.anim.slide_no_change,
                    R.anim.slide_no_change,
                    R.anim.slide_out_down
                )
                .replace(
                    hostActivity.binding.fragmentContainer.id,
                    getReportAdSuccessFragment(),
                    TAG
                )
                .commit()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Subclasses can return their own success fragment here.
     */
    protected open fun getReportAdSuccessFragment(): ReportAdSuccessFragment = ReportAdSuccessFragment()

    private fun attemptReportSend() {
        if (isFormValid()) {
            showProgress()
            val issue = reportIssues[selectedPosition].key
            // Logging runs on the activity's scope with the IO dispatcher, concurrently with
            // sendReport; it is skipped when the fragment has no activity.
            activity?.lifecycleScope?.launch(Dispatchers.IO) {
                logSendReportEvent(issue)
            }
            // The description is not validated and is sent as typed, possibly empty.
            viewModel.sendReport(
                viewModel.propertyInfo.id,
                binding.nameEt.text.toString(),
                binding.emailEt.text.toString(),
                null,
                issue,
                binding.descriptionEt.text.toString()
            )
        }
    }

    /**
     * Does nothing here; subclasses can log the issue key.
     */
    protected open fun logSendReportEvent(issue: String) = Unit

    internal fun isEmailValid() {
        emailValid = Patterns.EMAIL_ADDRESS
            .matcher(binding.emailEt.text.toString())
            .matches()
        if (emailValid) {
            binding.emailError.visibility = View.GONE
            binding.emailEt.apply {
                setBackgroundResource(R.drawable.bg_edittext_profile_screen)
                setTextColor(ContextCompat.getColor(context, R.color.black))
            }
            // The model's email is updated only when the text is valid, so it keeps the last valid
            // value.
            viewModel.sendReportAdsModel.email = binding.emailEt.text.toString()
        } else {
            binding.emailError.visibility = View.VISIBLE
            binding.emailEt.apply {
                setBackgroundResource(R.drawable.bg_edittext_profile_error)
                setTextColor(ContextCompat.getColor(context, R.color.profile_error_color_text))
            }
        }
        // The button reflects every field, not only this one.
        updateButtonState(isFormValid())
    }

    /**
     * Checks the fields directly rather than the cached nameValid/emailValid/problemValid flags,
     * so a field the user never focused still counts. The name check here rejects whitespace-only
     * text, like isNameValid.
     */
    private fun isFormValid(): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(binding.emailEt.text.toString()).matches() &&
                !binding.nameEt.text.isNullOrBlank() &&
                !binding.problemEt.text.isNullOrBlank()
    }

    internal fun isNameValid() {
        // Whitespace-only text such as "   " counts as empty.
        nameValid = !binding.nameEt.text.isNullOrBlank()
        if (nameValid) {
            binding.nameError.visibility = View.GONE
            binding.nameEt.setBackgroundResource(R.drawable.bg_edittext_profile_screen)
            viewModel.sendReportAdsModel.name = binding.nameEt.text.toString()
        } else {
            binding.nameError.visibility = View.VISIBLE
            binding.nameEt.setBackgroundResource(R.drawable.bg_edittext_profile_error)
        }
        updateButtonState(isFormValid())
    }

    private fun isProblemSelected() {
        // Runs after the sheet closes; with no issue chosen, the error shows and the spinner gets
        // the error background.
        problemValid = !binding.problemEt.text.isNullOrBlank()
        if (problemValid) {
            binding.problemError.visibility = View.GONE
            binding.spinnerProblem.setBackgroundResource(R.drawable.bg_edittext_profile_screen)
        } else {
            binding.problemError.visibility = View.VISIBLE
            binding.spinnerProblem.setBackgroundResource(R.drawable.bg_edittext_profile_error)
        }
        updateButtonState(isFormValid())
    }

    internal fun issueSelected(position: Int) {
        selectedPosition = position
        // The shown text is the issue's description, while attemptReportSend sends the issue's
        // key.
        binding.problemEt.setText(reportIssues[position].getDescription(context))
    }

    /**
     * The view argument is ignored; it only lets this match a click handler signature.
     */
    fun openIssueDialog(view: View) = openProblemSelectionBottomSheet()

    private fun openProblemSelectionBottomSheet() {
        context?.let { ctx ->
            val sheetDialog = SelectProblemBottomSheet(
                ctx,
                listener = ::issueSelected,
                reportIssues = reportIssues,
                selectedPosition
            )
            sheetDialog.setCancelable(true)
            sheetDialog.show()
            // Runs on every dismissal, including cancel, so closing without a choice shows the
            // problem error.
            sheetDialog.setOnDismissListener {
                isProblemSelected()
            }
        }
    }

    /**
     * A warning gets a dark red tint, any other message the primary dark color.
     */
    private fun showInfoSnack(info: String, warning: Boolean = false) {
        binding.llErrorContainer.apply {
            visibility = View.VISIBLE
            startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.slide_in_up
                )
            )
            backgroundTintList = ContextCompat.getColorStateList(
                context,
                if (warning) {
                    R.color.dark_red
                } else {
                    R.color.colorPrimaryDark
                }
            )
        }
        binding.infoText.text = info
    }

    private fun hideInfoSnack() {
        with(binding.llErrorContainer) {
            // The container is hidden at once and the slide-out animation then starts on it.
            visibility = View.GONE
            startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.slide_out_down
                )
            )
        }
    }

    private fun updateButtonState(enabled: Boolean) {
        // Both clickable and enabled are set so that a disabled button ignores taps.
        binding.sendBtn.isClickable = enabled
        binding.sendBtn.isEnabled = enabled
        if (enabled) {
            binding.sendBtn.setBackgroundResource(R.drawable.bg_btn_update_enabled)
        } else {
            binding.sendBtn.setBackgroundResource(R.drawable.bg_btn_disable)
        }
    }

    override fun onObserve(event: ViewModelEventsEnum, o: Any?) {
        when (event) {
            ViewModelEventsEnum.ON_API_CALL_START -> {
                showProgress()
            }

            ViewModelEventsEnum.ON_API_CALL_STOP -> {
                hideProgress()
            }

            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                hideProgress()
                val info: String = resources.getString(R.string.NO_INTERNET_CONNECTIVITY)
                showInfoSnack(info)
            }

            ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> {
                hideProgress()
                // Only failures whose payload text contains this phrase show the duplicate banner;
                // other failures just hide progress.
                if (o.toString().contains("Ad already reported")) {
                    val message = resources.getString(R.string.report_listing_duplicate)
                    showInfoSnack(message, true)
                }
            }

            else -> {}
        }
    }

    /**
     * The indexed variant runs super's handling first, then the two-argument handler, ignoring the
     * index.
     */
    override fun onObserve(event: ViewModelEventsEnum, index: Int, o: Any?) {
        super.onObserve(event, index, o)
        onObserve(event, o)
    }
}
