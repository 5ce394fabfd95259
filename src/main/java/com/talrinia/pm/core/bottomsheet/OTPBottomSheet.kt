package com.talrinia.pm.core.bottomsheet

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import com.talrinia.common.base.BaseBottomSheetFragment
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.extensions.beGone
import com.talrinia.common.extensions.beVisible
import com.talrinia.common.extensions.disableView
import com.talrinia.common.extensions.enableView
import com.talrinia.common.extensions.setAllEnabled
import com.talrinia.common.extensions.setOnSafeClickListener
import com.talrinia.pm.R
import com.talrinia.pm.smscodereceiver.smsconsent.SmsCodeReceiverView
import com.talrinia.pm.utils.PhoneNumberMaskUtil

/**
 * This is a BottomSheetFragment which enables a user to enter OTP code sent to their phone number.
 * It has a countdown timer which starts when the sheet starts listening for an OTP.
 * This page provides an implementation of {SmsCodeReceiverView} which auto fetches the sent OTP if user allows the system to access SMSs.
 * if allowUnlimitedRetries is false, user will be blocked after given retries exhaust.
 * OTP Code length is fixed to 4.
 * RESEND button will be disabled until the timer end.
 * After timer end, RESEND button will be enabled when the view model allows unlimited retries.
 * After max tries done, that is passed to parent via @bottomSheetActionListener.
 * The number and listener are constructor arguments, so a sheet the system recreates has lost them
 * and closes at once (see onCreate).
 *
 * Please see [OTPBottomSheetActionListener] to see all functions and descriptions.
 *
 * @param phoneNumber This is the phone number the OTP is sent to.
 * @param intervalDurationInMillis Default is 60 seconds or 1 minute. After this timer will end,
 * user can resend a code. Max is : 300 Seconds or 5 minutes.
 * @param maxRetriesAllowed Default is 10, it is only checked when allowUnlimitedRetries is false.
 * @param allowUnlimitedRetries Default is true, set to false if you wanna set a number for retries allowed.
 * @param allowEnteringCode : Default is set to true, If set to false, it disables the sms code view.
 */
class OTPBottomSheet(
    val phoneNumber: String = "",
    val intervalDurationInMillis: Long = 60000,
    /* 1. if allowUnlimitedRetries is true, means user can try through OTP unlimited times,
          in that case, maxRetriesAllowed doesn't play any role and will not be checked in any case.
       2. if allowUnlimitedRetries is false, means user can try through OTP only for (maxRetriesAllowed) times,
          after that, user will be blocked through bottomSheetActionListener object.
     */
    val maxRetriesAllowed: Int = 10,
    val allowUnlimitedRetries: Boolean = true,
    val allowEnteringCode: Boolean = true, //set true or false for textEnabled, setEnabled
    val hideNumber: Boolean = false,
    val bottomSheetActionListener: OTPBottomSheetActionListener? = null,
) : BaseBottomSheetFragment<OTPBottomSheetViewModel, ViewDataBinding>() {

    private var timer: CountDownTimer? = null

    private var smsCodeView: SmsCodeReceiverView? = null
    private var btnSubmit: AppCompatTextView? = null
    private var btnResend: TextView? = null
    private var ivClose: ImageView? = null
    private var tvTimer: TextView? = null
    private var tvPhoneNumber: TextView? = null
    private var loadingProgressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet the system recreates has lost its number and listener, so it closes at once;
        // opened again from its host, it gets new ones.
        if (savedInstanceState != null && bottomSheetActionListener == null) dismissAllowingStateLoss()
    }

    /**
     * Formats a remaining duration as MM:SS, dropping any fraction of a second. For 125500 ms,
     * seconds is 125 and minutes is 2, giving "02:05". Minutes wrap at 60, which the 5-minute
     * interval cap never reaches.
     */
    private fun formatTime(milliseconds: Long): String {
        val seconds = milliseconds / 1000
        val minutes = milliseconds / (60 * 1000);
        val min: Long = 60
        val secondsLeft = seconds % min;
        val minutesLeft = minutes % min;
        return String.format("%02d:%02d", minutesLeft, secondsLeft);
    }


    private fun indicateOTPSendingInProcess() {
        indicateVerificationInProcess()
        bottomSheetActionListener?.onTimerStarted()
    }

    private fun indicateVerificationInProcess() {
        btnResend?.disableView()
        btnSubmit?.disableView()
    }

    override fun getViewModel() = OTPBottomSheetViewModel::class.java

    override fun getLayoutRes(): Int = R.layout.bottom_sheet_otp

    override fun getFirebaseScreenName(): String = PageNamesEnum.OTP_BOTTOM_SHEET.value

    override fun getTheme(): Int = R.style.bottomSheetDialogFragmentThemeRoundedTopCorners

    /**
     * The order matters: views must be bound before validation and listeners, and validation
     * throws before any timer starts for an out-of-range interval or retry count.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)

        validateInputs()
        setupListeners()
        setupConfigurations()
        // Resend and submit start disabled, and the listener is told a timer is starting before
        // the countdown begins.
        indicateOTPSendingInProcess()
        startListeningForOTP()
    }

    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    private fun initViews(view: View) {
        smsCodeView = view.findViewById(R.id.smsCodeView)
        btnSubmit = view.findViewById(R.id.btnSubmit)
        btnResend = view.findViewById(R.id.btnResend)
        ivClose = view.findViewById(R.id.ivClose)
        tvTimer = view.findViewById(R.id.tvTimer)
        tvPhoneNumber = view.findViewById(R.id.tvPhoneNumber)
        loadingProgressBar = view.findViewById(R.id.loadingProgressBar)
    }

    private fun setupConfigurations() {
        // The shown number is masked on screen, while the unmasked phoneNumber is what gets passed
        // to the listener callbacks.
        phoneNumber.let {
            tvPhoneNumber?.text = PhoneNumberMaskUtil().maskPhoneNumber(phoneNumber)
        }
        smsCodeView?.setAllEnabled(allowEnteringCode)
    }


    private fun setupListeners() {
        ivClose?.setOnClickListener {
            dismiss()
        }
        // With unlimited retries, the listener is always asked to resend. With limited retries it
        // is asked only while retryCount (raised each time the timer finishes) is below
        // maxRetriesAllowed; after that it is told that the maximum was reached.
        btnResend?.setOnSafeClickListener {
            if (allowUnlimitedRetries) {
                bottomSheetActionListener?.onCodeResent(phoneNumber)
                indicateOTPSendingInProcess()
            } else {
                if (viewModel.retryCount < maxRetriesAllowed) {
                    bottomSheetActionListener?.onCodeResent(phoneNumber)
                    indicateOTPSendingInProcess()
                } else {
                    bottomSheetActionListener?.onMaxRetriesDone()
                }
            }
        }
        btnSubmit?.setOnClickListener {
            // verifyOTP receives an empty string when the view is missing or no code has been
            // entered.
            viewModel.verifyOTP(smsCodeView?.enteredCode ?: "")
            // Submission happens only for a non-empty code of exactly DEFAULT_CODE_LENGTH
            // characters. Anything else leaves the sheet open with no callback.
            if (smsCodeView?.enteredCode.isNullOrEmpty().not() &&
                (smsCodeView != null && smsCodeView?.enteredCode != null
                        && smsCodeView?.enteredCode?.length == DEFAULT_CODE_LENGTH)
            ) {
                bottomSheetActionListener?.onCodeSubmit(
                    viewModel.code.toInt(),
                    phoneNumber
                )
                dismiss()
            }
        }
        smsCodeView?.setOnChangeListener(object : SmsCodeReceiverView.OnChangeListener {

            // Once a code is complete, both buttons are enabled even while the countdown is still
            // running.
            override fun onCodeChange(code: String, isComplete: Boolean) {
                // On code change
                if (isComplete) {
                    btnResend?.enableView()
                    btnSubmit?.enableView()
                    // toInt() throws NumberFormatException if the complete code contains non-digit
                    // characters.
                    bottomSheetActionListener?.onCodeEntered(code.toInt())
                    viewModel.code = code
                } else {
                    btnSubmit?.disableView()
                }
            }
        })
    }

    private fun startTimer() {
        // The countdown ticks every second for intervalDurationInMillis. Each tick replaces the
        // timer text.
        timer?.cancel()
        timer = object : CountDownTimer(intervalDurationInMillis, ONE_SECOND_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                tvTimer?.text = formatTime(millisUntilFinished)
            }

            override fun onFinish() {
                // retriesAllowed starts at -1 and nothing shown changes it, so this branch counts
                // a retry and enables resend every time the timer finishes.
                if (viewModel.retriesAllowed == -1) {
                    viewModel.retryCount++
                    btnResend?.enableView()
                } else {
                    if (viewModel.retryCount >= maxRetriesAllowed) {
                        bottomSheetActionListener?.onMaxRetriesDone()
                    }
                }
            }
        }.start()
    }

    private fun validateInputs() {
        // The interval must stay between 2 s and 5 min inclusive. Both bounds are enforced by
        // exceptions thrown from onViewCreated.
        if (intervalDurationInMillis > MAX_INTERVAL_DURATION) {
            throw IllegalArgumentException("Invalid max duration $intervalDurationInMillis, should not be greater than $MAX_INTERVAL_DURATION i.e. 5 minutes")
        }

        if (intervalDurationInMillis < MIN_INTERVAL_DURATION) {
            throw IllegalArgumentException("Invalid min duration $intervalDurationInMillis, should not be less than $MIN_INTERVAL_DURATION i.e. 2 seconds")
        }

        // A positive maxRetriesAllowed is required only when retries are limited. Otherwise the
        // value is never read.
        if (!allowUnlimitedRetries) {
            if (maxRetriesAllowed <= 0) {
                throw IllegalArgumentException("Invalid max retries count $maxRetriesAllowed, should be greater than 0")
            }
        }
    }

    fun showErrorState() {
        btnSubmit?.text = requireContext().getString(R.string.btn_text_submit)
        btnSubmit?.disableView()
        btnResend?.enableView()
        loadingProgressBar?.beGone()
    }

    fun showLoadingState() {
        // The button text is cleared so the progress bar can show in its place. showErrorState and
        // stopLoadingState both restore the text.
        btnSubmit?.text = ""
        btnSubmit?.disableView()
        loadingProgressBar?.beVisible()
    }

    /**
     * This restarts the countdown and SMS listening. Each call cancels any previous timer
     * before starting a new one.
     */
    fun startListeningForOTP() {
        indicateVerificationInProcess()
        startTimer()
        smsCodeView?.startListeningForIncomingMessages()
    }

    fun stopLoadingState() {
        btnSubmit?.text = requireContext().getString(R.string.btn_text_submit)
        btnSubmit?.enableView()
        loadingProgressBar?.beGone()
    }

    fun setTestingOTP() {}

    interface OTPBottomSheetActionListener {

        fun onCodeResent(phoneNumber: String)
        fun onTimerStarted()
        fun onCodeEntered(code: Int)
        fun onMaxRetriesDone()
        fun onCodeSubmit(code: Int, phoneNumber: String)
    }
    companion object{
        private const val DEFAULT_CODE_LENGTH = 4
        private const val MIN_INTERVAL_DURATION = 2 * 1000L
        private const val MAX_INTERVAL_DURATION = 5 * 60 * 1000L
        private const val ONE_SECOND_INTERVAL = 1000L
    }
}
