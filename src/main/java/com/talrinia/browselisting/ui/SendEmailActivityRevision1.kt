/*
 * Collects a name, email, message and phone number from the user and sends them as an email lead
 * about one property. Each field is checked when it loses focus or its text changes, and
 * `enableUpdateButton` recomputes the validity flags from the live text so that the send button is
 * enabled only when all four pass. `attemptSend` copies the fields into the view model's form
 * model and validates it before calling `sendEmailLeads`. The activity then waits for
 * `emailLeadStateFlow` to emit an id and calls `onEmailSent`. The companion object builds the
 * launch intents that `onCreate` reads back, and `onCreate` must find the views before it fills
 * them.
 */
package com.talrinia.browselisting.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.talrinia.browselisting.R
import com.talrinia.browselisting.leadsButtonModule.LeadsLogger
import com.talrinia.browselisting.model.SendEmailFormModel
import com.talrinia.browselisting.viewmodel.SendEmailViewModelBase
import com.talrinia.common.UserManager
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.GADataLayerEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.interfaces.OnCountryChangeListener
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.phonefield.Country
import com.talrinia.common.phonefield.PhoneEditTextRevision2
import com.talrinia.common.phonefield.PhoneFieldRevision2
import com.talrinia.common.util.Utils
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.PhoneNumberUtil

import java.util.UUID

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Marked open to allow app-specific subclasses
 * to override the UI/logic of the screen while inheriting this class.
 */
open class SendEmailActivityRevision1<VM : SendEmailViewModelBase> : BaseActivity<VM, ViewDataBinding>(),
    PhoneFieldRevision2.CustomFocusChangeListener, PhoneFieldRevision2.CustomWatcherListener,
    OnCountryChangeListener, PhoneFieldRevision2.KeyboardInputListener {

    /**
     * Read from the intent in `onCreate` with `!!`, so a launch without this extra throws there.
     * `attemptSend` and `EmailLeadCollector` read it later.
     */
    protected lateinit var propertyInfo: PropertyInfo

    /**
     * Only `setMetricSourceEnum` sets this, so it stays null when the intent carries no metric
     * source extra.
     */
    protected var pageNamesEnum: PageNamesEnum? = null

    /**
     * Set only when the intent has the key. It is handed unchanged to `onEmailSent`.
     */
    private var searchQueryModel: PropertySearchQueryModel? = null

    override fun getFirebaseScreenName(): String =
        PageNamesEnum.PAGE_EMAIL.value

    override fun getLayoutRes(): Int =
        R.layout.activity_send_email_revision1

    /**
     * Null here. A subclass may override it to supply a logger.
     */
    protected open val leadsLogger: LeadsLogger? = null
    /**
     * Keeps SEARCH when the intent has no metric source extra. It is passed to both
     * `sendEmailLeads` and `onEmailSent`.
     */
    protected var metricSource = MetricSourceEnum.SEARCH

    // Views
    private var etName: EditText? = null
    /**
     * `initViews` finds these views by id. Because they are nullable and accessed with `?.`, any
     * id missing from the layout turns the related calls into no-ops.
     */
    private var etEmail: EditText? = null
    private var sendBtn: TextView? = null
    private var txtInptName: TextInputLayout? = null
    private var etDescription: EditText? = null
    private var txtAddMsg: TextView? = null
    private var txtInpnEmail: TextInputLayout? = null
    private var txtInptPhone: TextInputLayout? = null
    private var etPhone: PhoneEditTextRevision2? = null
    private var txtInptDescription: TextInputLayout? = null
    private var chAutoAlert: CheckBox? = null

    // Errors
    private lateinit var txtErrorPhone: TextView

    // Validation flags
    private var isNameValid = false
    /**
     * The check methods write these flags. `enableUpdateButton` rewrites the four it tests before
     * reading them, so a stale value never decides the button state.
     */
    private var isEmailValid = false
    private var isMessageValid = false
    private var isPhoneValid = false
    /**
     * `checkBoxValid` writes this flag, but it is not one of the conditions `enableUpdateButton`
     * uses to enable the button.
     */
    private var isCheckBoxValid = false

    private var phoneUtil: PhoneNumberUtil? = null

    val userEmail: String
        get() = etEmail?.text.toString()

    /**
     * These guards let each field add its text watcher only on its first focus gain. Without them,
     * every later focus would stack another watcher.
     */
    private var isNameWatcherNotAdded = true
    private var isEmailWatcherNotAdded = true
    private var isMessageWatcherNotAdded = true

    // Toolbar
    private var toolbar: Toolbar? = null

    /**
     * Records the checkbox state, treating a missing checkbox as unchecked, and then refreshes the
     * button.
     */
    private fun checkBoxValid() {
        isCheckBoxValid = chAutoAlert?.isChecked ?: false
        enableUpdateButton()
    }

    private fun checkEmail() {
        isEmailValid(etEmail?.text.toString()).also { isEmailValid = it }
    }

    /**
     * Copies the model's message error onto the description layout. A null error clears the one
     * shown.
     */
    private fun checkInputError(content: SendEmailFormModel) {
        txtInptDescription?.error = content.messageErrorString
    }

    /**
     * Blank text such as "   " counts as missing, as does a missing view.
     */
    private fun checkMessage() {
        isMessageValid = !etDescription?.text.isNullOrBlank()
    }

    private fun checkName() {
        isNameValid = !etName?.text.isNullOrBlank()
    }

    /**
     * This is the silent version of the phone test, with no label changes. If etPhone is null, the
     * first clause is false. Spaces pass but a plus sign fails, so "50 123 4567" is valid and
     * "+971 50" is not.
     */
    private fun checkPhone() {
        isPhoneValid = etPhone?.editText?.text != null &&
                containsDigitsOnly(etPhone?.editText?.text.toString()) &&
                etPhone?.isValid() != false
    }

    /**
     * This is the visible version of the phone test: it shows or hides the error label and then
     * refreshes the button. `txtErrorPhone` is lateinit, so calling this before `initViews`
     * throws.
     */
    private fun checkPhoneValid() {
        val isPhoneValueValid = etPhone?.editText?.text != null &&
                containsDigitsOnly(etPhone?.editText?.text.toString())

        if (!isPhoneValueValid || etPhone?.isValid() == false) {
            txtErrorPhone.setText(R.string.activity_send_error_phone)
            txtErrorPhone.visibility = View.VISIBLE
            isPhoneValid = false
            // `enableUpdateButton` recomputes `isPhoneValid` through `checkPhone` using the same
            // test, so the label and the button always agree.
            enableUpdateButton()
            return
        } else {
            txtErrorPhone.visibility = View.GONE
        }

        isPhoneValid = true
        enableUpdateButton()
    }

    /**
     * Must run after `initViews`, because the toolbar and checkbox are found there. The checkbox
     * starts from the view model's setting.
     */
    private fun initUI() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        chAutoAlert?.isChecked = viewModel.isShowKeepMeInformedAboutNewProperties
    }

    /**
     * Binds the views and wires up listeners. The `setPadding` values are raw pixels.
     */
    private fun initViews() {
        etName = findViewById(R.id.edt_name)
        etEmail = findViewById(R.id.edt_email)
        sendBtn = findViewById(R.id.send_btn)
        txtInptName = findViewById(R.id.tinput_name)
        etDescription = findViewById(R.id.edt_description)
        txtAddMsg = findViewById(R.id.activity_email_additional_message)
        txtInpnEmail = findViewById(R.id.tinput_email)
        txtInptPhone = findViewById(R.id.tinput_phone)
        txtErrorPhone = findViewById(R.id.edt_phone_error)
        etPhone = findViewById(R.id.edt_phone_rev1)
        txtInptDescription = findViewById(R.id.tinput_description)
        chAutoAlert = findViewById(R.id.autoAlertCheckBox)
        toolbar = findViewById(R.id.layout_toolbar)

        etDescription?.setPadding(35, 20, 35, 30)
        etName?.setPadding(40, 10, 40, 15)
        etEmail?.setPadding(40, 10, 40, 15)

        // Phone field takes 96% of the screen width
        etPhone?.layoutParams?.width = (resources.displayMetrics.widthPixels * 0.96).toInt()

        etPhone?.setOnCountryChangeListener(this)
        etPhone?.setFocusChangeListener(this)
        etPhone?.setOnTextChangeListener(this)
        etPhone?.setKeyboardInputListener(this)

        // On focus gain, a field with text refreshes the button, and the first gain also attaches
        // the watcher. On focus loss, the field is validated and any error is shown. The
        // description and email fields below follow the same pattern.
        etName?.let { nameField ->
            nameField.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    if (!etName?.text.isNullOrEmpty()) {
                        enableUpdateButton()
                    }
                    if (isNameWatcherNotAdded) {
                        nameField.addTextChangedListener(NameTextWatcher(this))
                        isNameWatcherNotAdded = false
                    }
                } else {
                    isNameValid()
                }
            }
        }

        etDescription?.let { descriptionField ->
            descriptionField.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    if (!etDescription?.text.isNullOrEmpty()) {
                        enableUpdateButton()
                    }
                    if (isMessageWatcherNotAdded) {
                        descriptionField.addTextChangedListener(MessageTextWatcher(this))
                        isMessageWatcherNotAdded = false
                    }
                } else {
                    isMessageValid()
                }
            }
        }

        etEmail?.let { emailField ->
            emailField.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    if (!etEmail?.text.isNullOrEmpty()) {
                        enableUpdateButton()
                    }
                    if (isEmailWatcherNotAdded) {
                        emailField.addTextChangedListener(EmailTextWatcher(this))
                        isEmailWatcherNotAdded = false
                    }
                } else {
                    isEmailValid()
                }
            }
        }

        etPhone?.setOnClickListener { enableUpdateButton() }

        // Each text change runs the visible phone check, so the error label updates while the user
        // types.
        etPhone?.setOnTextChangeListener(object : PhoneFieldRevision2.CustomWatcherListener {
            override fun onTextChanged() {
                checkPhoneValid()
            }
        })

        chAutoAlert?.setOnClickListener { checkBoxValid() }
        // The button is only enabled when all fields pass, but `attemptSend` validates everything
        // again anyway.
        sendBtn?.setOnClickListener { attemptSend() }
    }

    private fun isEmailValid(email: CharSequence): Boolean {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Shows the description error only when no error is present, so a message set earlier by
     * `checkInputError` is kept. When valid, it shows the additional message label and clears the
     * error.
     */
    fun isMessageValid() {
        checkMessage()
        if (!isMessageValid) {
            setErrorBackground(true, txtInptDescription, etDescription)
            if (txtInptDescription?.error.isNullOrEmpty()) {
                txtInptDescription?.error = getString(R.string.activity_send_error_description)
            }
            txtAddMsg?.visibility = View.GONE
        } else {
            setErrorBackground(false, txtInptDescription, etDescription)
            txtAddMsg?.visibility = View.VISIBLE
            txtInptDescription?.error = null
        }
        enableUpdateButton()
    }

    /**
     * Applies the same rule as the message check to the name field, using its own error text.
     */
    fun isNameValid() {
        checkName()
        if (!isNameValid) {
            setErrorBackground(true, txtInptName, etName)
            if (txtInptName?.error.isNullOrEmpty()) {
                txtInptName?.error = getString(R.string.STR_NAME_REQUIRED)
            }
        } else {
            txtInptName?.error = null
            setErrorBackground(false, txtInptName, etName)
        }
        enableUpdateButton()
    }

    /**
     * Copies the current field text into the form model, fetching the model for each call. If the
     * getter returns null, nothing is stored.
     */
    private fun readEmailData() {
        viewModel.getSendEmailFormModel()?.setEmail(etEmail?.text.toString())
        viewModel.getSendEmailFormModel()?.setName(etName?.text.toString())
        viewModel.getSendEmailFormModel()?.setMessageTxt(etDescription?.text.toString())
        viewModel.getSendEmailFormModel()?.setPhone(etPhone?.text)
    }

    private fun setEmail(email: String?) {
        viewModel.getSendEmailFormModel()?.email = email
        etEmail?.setText(email)
    }

    /**
     * Pushes the model's values back into the fields and applies its message error. In
     * `attemptSend` this rewrites the fields with the values just read from them.
     */
    private fun setEmailModel(content: SendEmailFormModel) {
        checkInputError(content)
        etEmail?.setText(content.email)
        etName?.setText(content.name)
        etDescription?.setText(content.messageTxt)
        etPhone?.editText?.setHintTextColor(ResourcesCompat.getColor(resources, R.color.bg_color_12, null))
    }

    /**
     * Only the EditText's background changes. The error text itself is set by the callers.
     */
    private fun setErrorBackground(isError: Boolean, layout: TextInputLayout?, edit: EditText?) {
        if (isError) {
            edit?.setBackgroundResource(R.drawable.bg_edittext_profile_error)
        } else {
            edit?.setBackgroundResource(R.drawable.bg_edittext_profile_screen)
        }
    }

    /**
     * Maps the extra to a source and a page name. Any other value, including null, falls through
     * to DETAIL and PAGE_OFFER_DETAIL.
     */
    private fun setMetricSourceEnum(metricSourceString: String?) {
        if (metricSourceString == MetricSourceEnum.SEARCH.value) {
            metricSource = MetricSourceEnum.SEARCH
            pageNamesEnum = PageNamesEnum.PAGE_SEARCH_RESULTS
        } else if (metricSourceString == MetricSourceEnum.PICASSO_GALLERY.value) {
            metricSource = MetricSourceEnum.PICASSO_GALLERY
            pageNamesEnum = PageNamesEnum.PAGE_PROPERTY_PICASSO_GALLERY
        } else if (metricSourceString == MetricSourceEnum.PROPERTY_GALLERY.value) {
            metricSource = MetricSourceEnum.PROPERTY_GALLERY
            pageNamesEnum = PageNamesEnum.PAGE_PROPERTY_FULL_IMAGE_VIEW
        } else {
            metricSource = MetricSourceEnum.DETAIL
            pageNamesEnum = PageNamesEnum.PAGE_OFFER_DETAIL
        }
    }

    private fun setName(name: String?) {
        viewModel.getSendEmailFormModel()?.name = name
        etName?.setText(name)
    }

    private fun setPhone(phone: String?) {
        viewModel.getSendEmailFormModel()?.phone = phone
        etPhone?.text = phone
    }

    /**
     * Stores the result of `isValid(true)` in the model before `validate()` runs. With no phone
     * view, the model's flag keeps its previous value.
     */
    private fun validatePhoneNumber() {
        if (etPhone != null) {
            viewModel.getSendEmailFormModel()?.isValidPhone = etPhone?.isValid(true) == true
        }
    }

    /**
     * Checks data validity and generates model so that we can send email to server.
     */
    fun attemptSend() {
        // Order matters: fields are copied into the model first so that `validate()` sees the
        // current text, and the four field checks run to show their errors.
        readEmailData()
        isNameValid()
        isMessageValid()
        isEmailValid()
        checkPhoneValid()
        val emailModel: SendEmailFormModel? = viewModel.getSendEmailFormModel()
        validatePhoneNumber()
        emailModel?.validate()

        var isAttrop = false
        var chkTCP = false
        if (emailModel != null) {
            setEmailModel(emailModel)
            isAttrop = emailModel.isValid
        }

        // A send needs both the model's own verdict and the phone flag. For example, a valid model
        // with phone "+1" gives `chkTCP` false, so nothing is sent.
        if (isAttrop) chkTCP = isPhoneValid

        if (isAttrop && chkTCP) {
            // The progress indicator is hidden again by `onEmailSent` or by the ON_API_CALL_STOP
            // event.
            showProgress()
            if (emailModel != null) {
                // A fresh id is made for each send attempt and passed along with the lead.
                val eventId = UUID.randomUUID().toString()
                val emailMessage: String = getString(R.string.send_email_from)
                // A missing reference number is sent as an empty string.
                val refNumber = propertyInfo.referenceNumber ?: ""

                // Copies the view model's story id only when it is non-blank, so a blank value
                // never overwrites one the property already has.
                if (!viewModel.storyExternalId.isBlank()) {
                    propertyInfo.storyExternalId = viewModel.storyExternalId
                }
                viewModel.sendEmailLeads(
                    emailModel, refNumber, emailMessage, propertyInfo,
                    metricSource, eventId
                )
            }
        }
    }

    /**
     * Accepts digits and whitespace only, so an empty string returns true. "12 34" passes and
     * "12-34" fails. `Character.isDigit` also accepts non-ASCII digits.
     */
    fun containsDigitsOnly(input: String): Boolean {
        var i = 0
        while (i < input.length) {
            if (!(Character.isDigit(input[i]) || input[i].isWhitespace())) {
                return false
            }
            i++
        }
        return true
    }

    /**
     * Recomputes all four flags from the live text without touching any error labels, then
     * switches both the enabled state and the background together.
     */
    protected fun enableUpdateButton() {
        checkName()
        checkEmail()
        checkMessage()
        checkPhone()

        if (isEmailValid && isNameValid && isMessageValid && isPhoneValid) {
            sendBtn?.isEnabled = true
            sendBtn?.setBackgroundResource(R.drawable.bg_btn_update_enabled)
        } else {
            sendBtn?.isEnabled = false
            sendBtn?.setBackgroundResource(R.drawable.bg_btn_disable)
        }
    }

    /**
     * The cast is unchecked, so this returns `SendEmailViewModelBase` whatever VM is.
     */
    override fun getViewModel(): Class<VM> {
        @Suppress("UNCHECKED_CAST")
        return SendEmailViewModelBase::class.java as Class<VM>
    }

    /**
     * Takes a `View` so it can serve as a layout click handler.
     */
    fun onBackButtonPressed(view: View) {
        onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * A different country can change whether the same digits are valid, so the phone is checked
     * again.
     */
    override fun onCountryChanged(countryCode: String?, country: Country?) {
        checkPhoneValid()
    }

    override fun onCountryCodeTap() {}

    /**
     * `initViews` must come first, because `setEmailText`, `setName`, `setEmail` and `setPhone`
     * write into the fields. The user manager's values fill the fields only when they are
     * non-blank.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
        propertyInfo = intent.getParcelableExtra<Parcelable>(PropertyInfo.TAG)!! as PropertyInfo
        setEmailText(intent.getStringExtra(EMAIL_TEXT_INTENT_KEY))

        if (intent.hasExtra("propertySearchQueryModel")) {
            searchQueryModel = intent.getParcelableExtra("propertySearchQueryModel")
        }

        val userManager: UserManager = viewModel.userManager
        if (!userManager.name.isNullOrBlank()) {
            setName(viewModel.userManager.name)
        }
        if (!userManager.email.isNullOrBlank()) {
            setEmail(viewModel.userManager.email)
        }
        if (!userManager.phoneNumber?.mobile.isNullOrBlank()) {
            setPhone(viewModel.userManager.phoneNumber.mobile)
        }

        if (intent.hasExtra(EXTRA_METRIC_SOURCE)) {
            setMetricSourceEnum(intent.getStringExtra(EXTRA_METRIC_SOURCE))
        }

        // After the fields are filled, `enableUpdateButton` sets the initial button state, and
        // `setEmailModel` pushes the model's values back into the fields.
        initUI()
        enableUpdateButton()
        val content: SendEmailFormModel? = viewModel.getSendEmailFormModel()
        if (content != null) {
            setEmailModel(content)
        }

        // `flowWithLifecycle` cancels collection when the lifecycle drops below STARTED and starts
        // it again on return to STARTED.
        lifecycleScope.launch {
            viewModel.emailLeadStateFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect(EmailLeadCollector(this@SendEmailActivityRevision1))
        }
    }

    /**
     * Hides the keyboard using the name field as the anchor view, then checks the phone and clears
     * its focus.
     */
    override fun onDoneButtonPressed() {
        Utils.hideSoftKeyboard(etName)
        checkPhoneValid()
        etPhone?.clearFocus()
    }

    /**
     * This is the open hook a subclass can override. The default ignores its arguments: it hides
     * progress, shows a toast and closes the screen.
     */
    protected open fun onEmailSent(
        propertyInfo: PropertyInfo?,
        propertySearchQueryModel: PropertySearchQueryModel?,
        metricSourceEnum: MetricSourceEnum?,
        uniqueEventId: String
    ) {
        hideProgress()
        Toast.makeText(this, getString(R.string.STR_EMAIL_MSG), Toast.LENGTH_SHORT).show()
        finish() // Closing screen
    }

    override fun onFocusChanged(hasFocus: Boolean, editText: EditText) {
        enableUpdateButton()
    }

    /**
     * The base class handles each event first. Here, failures show a toast and API call start and
     * stop toggle progress.
     */
    override fun onObserve(event: ViewModelEventsEnum, message: Any?) {
        super.onObserve(event, message)
        when (event) {
            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                Toast.makeText(this, getString(R.string.NO_INTERNET_CONNECTIVITY), Toast.LENGTH_SHORT).show()
            }
            ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> {
                Toast.makeText(this, message.toString(), Toast.LENGTH_SHORT).show()
            }
            ViewModelEventsEnum.ON_API_CALL_START -> {
                showProgress()
            }
            ViewModelEventsEnum.ON_API_CALL_STOP -> {
                hideProgress()
            }
            else -> {}
        }
    }

    override fun onTextChanged() {
        enableUpdateButton()
    }

    /**
     * Sets both the form model's message and the description field, for example from the intent's
     * email text.
     */
    fun setEmailText(messageTxt: String?) {
        viewModel.getSendEmailFormModel()?.messageTxt = messageTxt
        etDescription?.setText(messageTxt)
    }

    /**
     * Follows the same error rule as the name and message checks, using the email pattern instead.
     */
    fun isEmailValid() {
        checkEmail()
        if (isEmailValid) {
            txtInpnEmail?.error = null
            setErrorBackground(false, txtInpnEmail, etEmail)
        } else {
            setErrorBackground(true, txtInpnEmail, etEmail)
            if (txtInpnEmail?.error.isNullOrEmpty()) {
                txtInpnEmail?.error = getString(R.string.STR_VALID_EMAIL_REQUIRED)
            }
        }
        enableUpdateButton()
    }

    /**
     * The view model emits the lead's event id once the email was sent and ingested; only then is
     * the screen told the email went out.
     */
    private class EmailLeadCollector(private val activity: SendEmailActivityRevision1<*>) : FlowCollector<String?> {
        /**
         * A null value is skipped, so only a non-null id closes the screen through `onEmailSent`.
         */
        override suspend fun emit(value: String?) {
            if (value != null) {
                activity.onEmailSent(activity.propertyInfo, activity.searchQueryModel, activity.metricSource, value)
            }
        }
    }

    companion object {

        private val TAG: String? = SendEmailActivityRevision1::class.java.canonicalName

        /**
         * These keys are shared by `buildIntent` and `onCreate`, so renaming one on a single side
         * breaks the lookup.
         */
        const val EMAIL_TEXT_INTENT_KEY = "email_content"
        const val EXTRA_FROM_SCREEN = "from_screen"
        const val EXTRA_METRIC_SOURCE = "metric_source"
        const val EXTRA_NAME = "user-name"
        const val EXTRA_EMAIL = "user-email"
        const val EXTRA_PHONE = "user-phone"

        // For onActivityForResult.
        const val REQUEST_CODE = 105

        /**
         * The class parameter lets a subclass screen be started. Null arguments are still stored
         * as extras, so `hasExtra` in `onCreate` returns true for them. With no user manager, the
         * name, email and phone extras are left out.
         */
        private fun buildIntent(
            context: Context?,
            propertyInfo: PropertyInfo?,
            propertySearchQueryModel: PropertySearchQueryModel?,
            userManager: UserManager?,
            metricEntity: String?,
            emailEnquiry: String?,
            sendEmailActivityClass: Class<out SendEmailActivityRevision1<*>>?,
            fromScreen: String?,
            originalSource: String = "",
            isFromWeb: String = "",
            flowType: String = ""
        ): Intent {
            val intent = Intent(context, sendEmailActivityClass)
            intent.putExtra(PropertyInfo.TAG, propertyInfo)
            intent.putExtra(EMAIL_TEXT_INTENT_KEY, emailEnquiry)
            intent.putExtra(EXTRA_METRIC_SOURCE, metricEntity)
            intent.putExtra("propertySearchQueryModel", propertySearchQueryModel)
            intent.putExtra(EXTRA_FROM_SCREEN, fromScreen)
            intent.putExtra("result_source_key", originalSource)
            intent.putExtra("is_from_web", isFromWeb)
            intent.putExtra("flow_type", flowType)
            if (userManager != null) {
                intent.putExtra(EXTRA_NAME, userManager.name)
                intent.putExtra(EXTRA_EMAIL, userManager.email)
                if (userManager.phoneNumber != null) {
                    intent.putExtra(EXTRA_PHONE, userManager.phoneNumber?.mobile)
                }
            }
            return intent
        }

        /**
         * Starts SendEmailActivity from given context.
         * App's custom Activity class can be passed in [sendEmailActivityClass].
         */
        @JvmStatic
        fun open(
            context: Context?,
            propertyInfo: PropertyInfo?,
            propertySearchQueryModel: PropertySearchQueryModel?,
            userManager: UserManager?,
            metricEntity: String?,
            emailEnquiry: String?,
            sendEmailActivityClass: Class<out SendEmailActivityRevision1<*>>?,
            fromScreen: String?,
            resultSource: String = "",
            isFromWeb: String = "",
            isFromRecommended: Boolean = false,
            pageSource: String? = null,
            flowType: String = "",
            listingSearchId: String = "",
            listingSearchType: String = "",
            sortingType: String = ""
        ) {
            // Starts the activity with no result expected. A null context means nothing is
            // started.
            val intent = buildIntent(
                context, propertyInfo, propertySearchQueryModel, userManager,
                metricEntity, emailEnquiry, sendEmailActivityClass, fromScreen,
                resultSource, isFromWeb, flowType
            )

            intent.putExtra("is_from_recommended", isFromRecommended)
            intent.putExtra("search_id", listingSearchId)
            intent.putExtra("search_type", listingSearchType)
            intent.putExtra("sorting_type", sortingType)
            intent.putExtra("page_section", pageSource)

            context?.startActivity(intent)
        }

        /**
         * Starts the send email screen from a Fragment, expecting a result.
         */
        @JvmStatic
        fun open(
            fragment: Fragment,
            propertyInfo: PropertyInfo,
            propertySearchQueryModel: PropertySearchQueryModel?,
            userManager: UserManager,
            metricEntity: String,
            emailEnquiry: String,
            className: Class<out SendEmailActivityRevision1<*>>,
            fromScreen: String,
            flowType: String?,
            resultSource: String = "",
            isFromWeb: String = "",
            isFromRecommended: Boolean,
            listingSearchId: String = "",
            listingSearchType: String = "",
            sortingType: String = "",
            truBrokerPageType: String = "",
            id: String? = null,
            extId: String? = null,
            additionalParams: Bundle = Bundle()
        ) {
            // `flowType` takes the default here and is then overwritten on the next lines,
            // possibly with null. `additionalParams` goes in last, so its keys replace any earlier
            // extras with the same name.
            val intent = buildIntent(
                fragment.context, propertyInfo, propertySearchQueryModel,
                userManager, metricEntity, emailEnquiry, className,
                fromScreen, resultSource, isFromWeb
            )

            intent.putExtra("flow_type", flowType)
            intent.putExtra("is_from_recommended", isFromRecommended)
            intent.putExtra("search_id", listingSearchId)
            intent.putExtra("search_type", listingSearchType)
            intent.putExtra("sorting_type", sortingType)
            intent.putExtra("story_id", id)
            intent.putExtra("story_external_id", extId)
            intent.putExtra(GADataLayerEnums.PAGE_TYPE.value, truBrokerPageType)
            intent.putExtras(additionalParams)

            // The result comes back to the fragment under request code 105.
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
