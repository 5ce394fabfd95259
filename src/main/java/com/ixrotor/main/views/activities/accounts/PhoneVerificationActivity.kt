/*
 * Verifies the logged-in user's phone number in two stages: first a code is sent to the number on
 * the user's profile, then a six-digit code is checked after it is typed into six single-character
 * fields or filled in from an SMS the user agrees to share. verificationState controls what the
 * next button does. verifyCode reads it, the view-model LiveData callbacks and onObserve set it,
 * and updateUI redraws the views from it. The SMS user-consent listener starts in onCreate and
 * again on each resend. The broadcast receiver opens the consent screen, and onActivityResult
 * spreads the parsed code across the fields. When verification succeeds, the status is saved and
 * the activity returns RESULT_OK, either after 2000 ms or when the snackbar action is tapped.
 */
package com.ixrotor.main.views.activities.accounts

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.databinding.ViewDataBinding

import com.bayut.bayuteg.R
import com.ixrotor.main.base.MainViewModel
import com.ixrotor.main.viewmodels.VerificationViewModel
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.interfaces.OnMessageDismissed
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.Logger
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class PhoneVerificationActivity : BaseActivity<VerificationViewModel, ViewDataBinding>() {

    /**
     * disableUI toggles whether this button is enabled; it is disabled while a request is in
     * flight and enabled again when the callback or onObserve runs.
     */
    var btn_next: Button? = null
    var frameLayout: View? = null
    var llTimeCountDown: LinearLayout? = null
    var tvCode1: EditText? = null
    var tvCode2: EditText? = null
    var tvCode3: EditText? = null
    var tvCode4: EditText? = null
    var tvCode5: EditText? = null
    var tvCode6: EditText? = null
    var tvCountDown: TextView? = null
    var tvResendNow: TextView? = null
    var tvVerifiy: TextView? = null
    var tvNumber: TextView? = null
    var tvProcessDescription: TextView? = null
    var llverifyfone: View? = null
    var edt_phone: EditText? = null
    var ivPhoneStatus: ImageView? = null
    var tvHeading: TextView? = null
    var progress_bar: View? = null
    /**
     * Holds the six code fields in order, index 0 to 5, and is assigned in initUI. initListeners,
     * onActivityResult and verifyCode all index into it, so initUI must run first.
     */
    lateinit var editTexts: Array<EditText?>
    /**
     * Set only on the consented-SMS path, from the parsed code; verifyCode builds the submitted
     * code from the field texts.
     */
    var verificationCode: String? = null

    var TAG = "PhoneVerificationActivity"

    /**
     * Starts at SEND_VERIFICATION_CODE, so the first press of next asks the backend to send a
     * code.
     */
    var verificationState: VerificationState = VerificationState.SEND_VERIFICATION_CODE

    /**
     * Built with the same factory as the screen's own view model; its appUserManager supplies the
     * mobile number that is shown and edited here.
     */
    private val appBaseViewModel: MainViewModel by viewModels { viewModelFactory }

    override fun getLayoutRes(): Int = R.layout.activity_phone_verification

    override fun getViewModel(): Class<VerificationViewModel> {
        return VerificationViewModel::class.java
    }

    /**
     * A true argument enables the next button and false disables it, despite the parameter name
     * being shared with the method name.
     */
    private fun disableUI(enable: Boolean) {
        btn_next?.isEnabled = enable
    }

    /**
     * Holds the seconds shown by the resend countdown; updateResnedUI resets it to 80 and each
     * tick decrements it by one.
     */
    var counter = 80

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_PHONE_VERIFICATION.value
    }

    /**
     * verifyCode treats the two SEND states as "send a code" and the two VERIFY states as "check
     * the code". VERIFY_CODE_SUCCESSFULL matches neither branch, so pressing next after success
     * does nothing.
     */
    enum class VerificationState {
        SEND_VERIFICATION_CODE,//When state is this means user needs to enter phone number and click next if he had verified phone on backend then he would be redirected back
        SEND_VERIFICATION_CODE_FAILED, //It means api to send verification code from backend has failed now user needs to click resend
        VERIFY_CODE,//When state is this means user needs to enter verification code to verify his number
        VERIFY_CODE_SUCCESSFULL,//This means code verified success and user will be redirected back
        VERIFY_CODE_FAILED//This means code verification failed, user needs to enter correct code.
    }

    /**
     * Moves focus to the next code field once the current one holds one character. index is the
     * field's position in editTexts, and the activity reference is kept so the watcher can reach
     * that array.
     */
    private class OtpTextWatcher(
        private val index: Int,
        private val activity: PhoneVerificationActivity
    ) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable) {
            var index = index
            // With index 2, a single typed character moves focus to field 3. Field 5 is the last
            // one and never moves focus, and clearing a field leaves focus where it is.
            if (index < 5) { // 5 is last index of the editTexts Array
                if (s.toString().isNotEmpty() && s.length == 1) {
                    index += 1
                    activity.editTexts[index]!!
                        .requestFocus()
                }
            }
        }

    }

    /**
     * Guards the registration because initSmsWatcher runs from onCreate and again on every resend;
     * without it the same receiver would be registered more than once.
     */
    private var isReceiverRegistered = false

    /**
     * Kept so that a new countdown can cancel the running one and onDestroy can stop it.
     */
    private var resendTimer: CountDownTimer? = null

    private fun initBroadcastReciever() {
        if (isReceiverRegistered) return
        isReceiverRegistered = true
        // Passing SmsRetriever.SEND_PERMISSION means only broadcasts whose sender holds that
        // permission are delivered. The null handler makes onReceive run on the main thread.
        registerReceiver(
            this.smsVerificationReceiver, IntentFilter(
                SmsRetriever.SMS_RETRIEVED_ACTION
            ), SmsRetriever.SEND_PERMISSION, null
        )
    }

    /**
     * The consent listener is restarted on each call, and the receiver is registered only once.
     * A null sender means that an SMS from any number can match.
     */
    private fun initSmsWatcher() {
        val task =
            SmsRetriever.getClient(this).startSmsUserConsent(null)
        // Both listeners only log; the outcome of the consent request arrives later as the
        // SMS_RETRIEVED_ACTION broadcast.
        task.addOnSuccessListener {
            Logger.d(TAG, "addOnSuccessListener")
        }
        task.addOnFailureListener {
            Logger.d(TAG, "addOnFailureListener")
        }
        // Each resend calls this method, but the receiver is registered only the first time.
        // onDestroy unregisters it once.
        initBroadcastReciever()
    }

    /**
     * Looks up every view this screen uses; any of them can be null if the layout lacks that id.
     * tvHeading is resolved through another module's R class.
     */
    private fun initUI() {
        ivPhoneStatus = findViewById(R.id.iv_phone_status)
        tvHeading = findViewById(com.talrinia.pm.R.id.tv_heading)
        tvVerifiy = findViewById(R.id.tv_verifiy)
        tvProcessDescription = findViewById(R.id.tv_process_description)
        tvCountDown = findViewById(R.id.tv_count_down)
        tvResendNow = findViewById(R.id.tv_resend_now)
        tvCode1 = findViewById(R.id.tv_code_1)
        tvCode2 = findViewById(R.id.tv_code_2)
        tvCode3 = findViewById(R.id.tv_code_3)
        tvCode4 = findViewById(R.id.tv_code_4)
        tvCode5 = findViewById(R.id.tv_code_5)
        tvCode6 = findViewById(R.id.tv_code_6)
        tvNumber = findViewById(R.id.tvNumber)
        frameLayout = findViewById(R.id.frameLayout)
        edt_phone = findViewById(R.id.edt_phone)
        btn_next = findViewById(R.id.btn_next)
        llverifyfone = findViewById(R.id.llverifyfone)
        progress_bar = findViewById(R.id.progress_bar)
        editTexts = arrayOf(
            tvCode1,
            tvCode2,
            tvCode3,
            tvCode4,
            tvCode5,
            tvCode6
        )
        llTimeCountDown = findViewById(R.id.ll_time_count_down)
    }

    /**
     * The order matters: initUI fills the view fields and editTexts, initListeners attaches to
     * them, and only then does the SMS listener start.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUI()
        initListeners()
        initSmsWatcher()
    }

    /**
     * Used as the request code for the profile-settings screen. onActivityResult compares against
     * it and against SMS_CONSENT_REQUEST (2) to tell the two results apart.
     */
    val REQUEST_CODE_UPDATE_NUMBER: Int = 300

    fun initListeners() {
        // Every code field gets the focus-advancing watcher and a focus listener. A focused field
        // shows the plain border with no hint. An unfocused empty field shows the filled border
        // and a "*" hint, and an unfocused filled field shows the plain border.
        for (i in editTexts.indices) {
            editTexts[i]!!
                .addTextChangedListener(OtpTextWatcher(i, this))
            editTexts[i]!!.onFocusChangeListener =
                View.OnFocusChangeListener { _, b ->
                    if (b) {
                        editTexts[i]!!.background =
                            resources.getDrawable(R.drawable.text_input_gray_border)
                        editTexts[i]!!.hint = ""
                    } else {
                        if (TextUtils.isEmpty(editTexts[i]!!.text)) {
                            editTexts[i]!!.background =
                                resources.getDrawable(R.drawable.text_input_filled_gray_border)
                            editTexts[i]!!.hint = "*"
                        } else {
                            editTexts[i]!!.background =
                                resources.getDrawable(R.drawable.text_input_gray_border)
                            editTexts[i]!!.hint = ""
                        }
                    }
                }
        }


        // Closes the screen without calling setResult.
        val ivMenu = findViewById<View>(R.id.iv_menu)
        ivMenu?.setOnClickListener { finish() }

        // Opens the profile settings for a result; onActivityResult then reloads the number if
        // RESULT_OK comes back.
        tvNumber?.setOnClickListener(View.OnClickListener {
            val intent = Intent(
                this,
                ProfileSettingsActivityApp::class.java
            )
            startActivityForResult(intent, REQUEST_CODE_UPDATE_NUMBER)
        })


        val content = getString(R.string.update_phone_number)
        tvNumber?.text = Html.fromHtml(content)
        // The underline span covers the whole string from 0 to content.length, and this spanned
        // text replaces the text set just above.
        val spanString = SpannableString(content)
        spanString.setSpan(
            UnderlineSpan(),
            0,
            content.length,
            0
        ) //for underline
        tvNumber?.text = spanString

        // Prefixes "+" only when the stored mobile lacks it, so "12345" becomes "+12345" while
        // "+12345" stays as it is.
        edt_phone?.setText(
            if (appBaseViewModel.appUserManager.loginUser.profile.phoneNumber.mobile
                    .startsWith("+")
            )
                appBaseViewModel.appUserManager.loginUser.profile.phoneNumber.mobile else "+" + appBaseViewModel.appUserManager.loginUser.profile.phoneNumber.mobile
        )
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_UPDATE_NUMBER) {
            // After an edit that returned RESULT_OK, the number is read again from appUserManager
            // and both the phone field and the description text are refreshed.
            if (resultCode == Activity.RESULT_OK) {
                edt_phone?.setText(
                    if (appBaseViewModel.appUserManager.loginUser.profile.phoneNumber.mobile
                            .startsWith("+")
                    )
                        appBaseViewModel.appUserManager.loginUser.profile.phoneNumber.mobile else "+" + appBaseViewModel.appUserManager.loginUser.profile.phoneNumber.mobile
                )
                tvProcessDescription?.setText(
                    getString(
                        R.string.recieve_notification_on_provided_number,
                        appBaseViewModel.appUserManager.loginUser.profile.phoneNumber.mobile
                    )
                )

            }
        } else if (requestCode == SMS_CONSENT_REQUEST) {
            // A granted consent carries the SMS body as an extra. A null body is reported through
            // logCrashlyticsException but is still handed to the parser.
            if (resultCode == Activity.RESULT_OK &&  data != null) {
                val message =
                    data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                if(message == null){
                    Logger.logCrashlyticsException(Throwable("message is null "))
                }
                val code = SmsCodeParser.parseSms(message)
                // The parsed code is used only if it is non-empty and at least five characters
                // long; otherwise the fields stay as they are.
                if (!TextUtils.isEmpty(code)) {
                    if (code != null && code.length >= 5) {
                        verificationCode = code
                        // Fields 0 to 4 each take the single character at their index, and field 5
                        // takes everything from index 5 on. "123456" fills 1,2,3,4,5,6, and
                        // "1234567" puts "67" into the last field. Each setText also fires
                        // OtpTextWatcher, which moves focus forward.
                        for (i in editTexts.indices){
                            if(i == 5){
                                editTexts[i]?.setText(code.substring(i))
                            }else{
                                editTexts[i]?.setText(code.substring(i , i+1))
                            }
                        }
                    }
                }

            } else {
                // Reached when consent is denied or no data came back; the fields stay empty for
                // manual entry.
                Log.e(" onActivityResult", "Consent denied. User can type OTC manually. ")
            }
        }
    }

    /**
     * Returns RESULT_OK with an empty Bundle under the key "result" and then finishes the
     * activity.
     */
    private fun returnToLandingPage(resultBundle: Bundle?) {
        val returnIntent: Intent = Intent()
        returnIntent.putExtra(
            "result",
            resultBundle
        )
        setResult(
            Activity.RESULT_OK,
            returnIntent
        )
        finish()
    }

    /**
     * Uses !!, so both the countdown row and the resend link must have been found in the layout.
     */
    private fun setResendBtnVisible() {
        llTimeCountDown!!.visibility = View.GONE
        tvResendNow!!.visibility = View.VISIBLE
    }

    /**
     * Only stores the state; callers must call updateUI themselves for the screen to change.
     */
    private fun updateState(state: VerificationState) {
        verificationState = state
    }

    override fun onObserve(
        event: ViewModelEventsEnum,
        statusCode: Int,
        obj: Any?
    ) {
        super.onObserve(
            event,
            statusCode,
            obj
        )
        // Every event first hides the loader and re-enables the next button, whichever branch
        // follows.
        showLoader(false)
        disableUI(true)
        when (event) {
            // A snackbar is shown only when statusCode equals 3442; for other codes this event is
            // ignored.
            ViewModelEventsEnum.NO_INTERNET_CONNECTION ->                 //Show snackbar saying no internet connection updating phone number failed.
                if (statusCode == 3442) {
                    AppAlerts.showSnack(
                        frameLayout,
                        this@PhoneVerificationActivity,
                        getString(R.string.no_internet_connection_found),
                        getString(com.talrinia.login.R.string.dismiss),
                        com.talrinia.pm.R.color.text_color_3,
                        com.talrinia.pm.R.color.text_color_24
                    )
                }

            // Code 3333 only shows error_2 with obj appended. Code 3442 moves to
            // SEND_VERIFICATION_CODE_FAILED, and its updateUI restarts the countdown and disables
            // the button again.
            ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> if (statusCode == 3333) {
                AppAlerts.showSnack(
                    frameLayout,
                    this@PhoneVerificationActivity,
                    getString(R.string.update_phone_number_error_2) + obj,
                    getString(com.talrinia.login.R.string.dismiss),
                    com.talrinia.pm.R.color.text_color_3,
                    com.talrinia.pm.R.color.text_color_24
                )
            } else if (statusCode == 3442) {
                setResendBtnVisible()
                verificationState =
                    VerificationState.SEND_VERIFICATION_CODE_FAILED
                updateUI()
                AppAlerts.showSnack(
                    frameLayout,
                    this@PhoneVerificationActivity,
                    getString(R.string.update_phone_number_error) + obj,
                    getString(com.talrinia.login.R.string.dismiss),
                    com.talrinia.pm.R.color.text_color_3,
                    com.talrinia.pm.R.color.text_color_24
                )
            }

            // Shows a snackbar whose action returns to the caller and also schedules the same
            // return after 2000 ms; either one can come first.
            ViewModelEventsEnum.ON_AGENT_PHPNE_ALREADY_VERIFIED -> if (statusCode == 3442) {
                AppAlerts.showSnackBar(
                    frameLayout, this,
                    getString(R.string.phone_number_already_verified), com.talrinia.pm.R.color.text_color_3,
                    80, getString(com.talrinia.login.R.string.dismiss), com.talrinia.pm.R.color.text_color_24,
                    { returnToLandingPage(Bundle()) }, arrayOfNulls<OnMessageDismissed>(1)
                )
                Handler()
                    .postDelayed({
                        returnToLandingPage(Bundle())
                    }, 2000)
            }
            else -> AppAlerts.showSnack(
                frameLayout,
                this@PhoneVerificationActivity,
                obj.toString()
            )
        }
    }

    /**
     * Request code used by the receiver to start the consent screen and matched in
     * onActivityResult to handle its reply.
     */
    private val SMS_CONSENT_REQUEST = 2

    fun showLoader(show: Boolean) {
        progress_bar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Resets the counter to 80, shows the countdown row, hides the resend link and cancels any
     * earlier timer. It then starts an 81000 ms timer that ticks every 1000 ms. Each tick shows
     * the counter and then decrements it, so the display reads 80s, 79s and so on. onFinish swaps
     * the row for the resend link.
     */
    fun updateResnedUI() {
        counter = 80
        llTimeCountDown?.visibility = View.VISIBLE
        tvResendNow?.visibility = View.GONE
        resendTimer?.cancel()
        resendTimer = object : CountDownTimer(81000,
        1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvCountDown?.text =
                    counter.toString() + "s"
                counter--
            }

            override fun onFinish() {
                setResendBtnVisible()
            }
        }.start()
    }

    /**
     * Redraws the screen for the current state and is the only place state changes become visible.
     * SEND_VERIFICATION_CODE_FAILED restarts the countdown and disables the next button until a
     * later event or callback calls disableUI(true).
     */
    fun updateUI() {
        if (verificationState == VerificationState.SEND_VERIFICATION_CODE) {
            llverifyfone?.visibility = View.GONE
            btn_next?.text = getString(com.talrinia.pm.R.string.next)
            llTimeCountDown?.visibility = View.GONE
        } else if (verificationState == VerificationState.SEND_VERIFICATION_CODE_FAILED) {
          updateResnedUI()
            disableUI(false)
        } else if (verificationState == VerificationState.VERIFY_CODE) {
            // VERIFY_CODE hides the phone input and update link, shows the code row and headings,
            // relabels the button, restarts the countdown and confirms that the code was sent.
            llverifyfone?.visibility = View.VISIBLE
            tvNumber?.visibility = View.GONE

            ivPhoneStatus!!.setImageResource(R.drawable.ic_phone_dots2)
            tvHeading?.setText(R.string.entering_code_for_verification)
            tvVerifiy?.setText(R.string.code_for_verification)
            tvVerifiy?.visibility = View.VISIBLE
            tvHeading?.visibility = View.VISIBLE
            btn_next?.text = getString(R.string.verify_now)
            tvProcessDescription?.text = (
                getString(
                        R.string.recieve_notification_on_provided_number, appBaseViewModel.appUserManager
                        .loginUser.profile.phoneNumber.mobile
                    )
             )
            edt_phone?.visibility = View.GONE
            tvNumber?.visibility = View.GONE
            updateResnedUI()
            AppAlerts.showSnack(
                frameLayout,
                this@PhoneVerificationActivity,
                getString(R.string.update_phone_number_success_send_code),
                getString(com.talrinia.login.R.string.dismiss),
                com.talrinia.pm.R.color.text_color_3,
                com.talrinia.pm.R.color.text_color_24
            )
        } else if (verificationState == VerificationState.VERIFY_CODE_SUCCESSFULL) {
            // On success the user is returned with RESULT_OK after 2000 ms or when the snackbar
            // action is tapped, and the verified status is stored together with the current mobile
            // number.
            tvNumber?.visibility = View.GONE
            AppAlerts.showSnackBar(
                frameLayout,
                this,
                getString(R.string.update_phone_number_success_verifed),
                com.talrinia.pm.R.color.text_color_3,
                80,
                getString(com.talrinia.login.R.string.dismiss),
                com.talrinia.pm.R.color.text_color_24,
                { returnToLandingPage(Bundle()) },
                arrayOfNulls(1)
            )
            Handler().postDelayed({ returnToLandingPage(Bundle()) }, 2000)
            viewModel.preferenceHandler.savePhoneVerificationStatus(
                true,
                viewModel.appUserManager.loginUser.profile
                    .phoneNumber.mobile
            )
        } else if (verificationState == VerificationState.VERIFY_CODE_FAILED) {
            // The state stays VERIFY_CODE_FAILED, so the next press of the button submits the
            // fields again.
            AppAlerts.showSnack(
                frameLayout,
                this@PhoneVerificationActivity,
                getString(R.string.update_phone_number_error_2),
                getString(com.talrinia.login.R.string.dismiss),
                com.talrinia.pm.R
                    .color.text_color_3,
                com.talrinia.pm.R.color.text_color_24
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops onTick and onFinish from touching views after destruction.
        // unregisterReceiver throws if the receiver is not registered, and that exception is
        // caught and discarded.
        resendTimer?.cancel()
        try {
            unregisterReceiver(smsVerificationReceiver)
        } catch (e: Exception) {
        }
    }

    /**
     * Starts the SMS consent listener again, then requests a new code. Success moves to
     * VERIFY_CODE, which restarts the countdown; failure moves to SEND_VERIFICATION_CODE_FAILED.
     */
    fun onrResendClick(view: View?) {
        showLoader(true)
        disableUI(false)
        initSmsWatcher()
        viewModel.sendVerificationCode()
            .observe(this, { success: Boolean ->
                showLoader(false)
                disableUI(true)
                if (success) {
                    verificationState = VerificationState.VERIFY_CODE
                    updateUI()
                } else {
                    setResendBtnVisible()
                    verificationState = VerificationState.SEND_VERIFICATION_CODE_FAILED
                    updateUI()
                }
            })
    }

    fun verifyCode(view: View?) {
        if (verificationState == VerificationState.SEND_VERIFICATION_CODE ||
            verificationState == VerificationState.SEND_VERIFICATION_CODE_FAILED) {
            // Reports that verification has started before the send request is made.
            viewModel.pushEventVerificationStarted(null)
            showLoader(true)
            disableUI(false)
            viewModel.sendVerificationCode()
                .observe(this, { success: Boolean ->
                    showLoader(false)
                    disableUI(true)
                    if (success) {
                        updateState(VerificationState.VERIFY_CODE)
                        updateUI()
                    } else {
                        updateState(VerificationState.SEND_VERIFICATION_CODE_FAILED)
                        updateUI()
                    }
                })
        }else if(verificationState == VerificationState.VERIFY_CODE ||
                    verificationState == VerificationState.VERIFY_CODE_FAILED){
            showLoader(true)
            disableUI(false)
            // Joins the six field texts in order; empty fields add nothing, so fields "1","2","3"
            // with the rest blank submit "123".
            val enterdCode = "" + editTexts[0]?.text +
                    editTexts[1]?.text +
                    editTexts[2]?.text +
                    editTexts[3]?.text +
                    editTexts[4]?.text +
                    editTexts[5]?.text
            viewModel.verifyCode(enterdCode).observe(
                this,
                { success: Boolean ->
                    showLoader(false)
                    disableUI(true)
                    if (success) {
                        updateState(VerificationState.VERIFY_CODE_SUCCESSFULL)
                        updateUI()
                        // The completion event is pushed only after the success state has been
                        // drawn.
                        viewModel.pushEventVerificationCompleted(
                            null
                        )
                    } else {
                        updateState(VerificationState.VERIFY_CODE_FAILED)
                        updateUI()
                    }
                })
        }
    }

    /**
     * On SMS_RETRIEVED_ACTION it reads the Status extra, and both the extras and the status are
     * dereferenced with !!. SUCCESS starts the consent screen under SMS_CONSENT_REQUEST, and its
     * answer reaches onActivityResult. TIMEOUT is only logged, and other status codes are ignored.
     */
    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) {
            Logger.d(" onReceive", " onReceive ")
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrievalStatus =
                    extras!![SmsRetriever.EXTRA_STATUS] as Status?
                Logger.d(" onReceive", " SMS_RETRIEVED_ACTION ")
                when (smsRetrievalStatus!!.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        val consentIntent =
                            extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            // Start activity to show consent dialog to user
                            val otp =
                                SMS_CONSENT_REQUEST
                            startActivityForResult(consentIntent!!,
                                otp
                            )
                        } catch (e: ActivityNotFoundException) {
                            // If no activity can handle the consent intent, the error is only
                            // logged and the user must type the code.
                            Logger.e(
                                " smsVerificationReceiver onReceive",
                                "ActivityNotFoundException "
                            )
                        }
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        // Time out occurred.
                        Logger.e("smsVerificationReceiver", "TIMEOUT")
                    }
                }
            }
        }
    }
}
