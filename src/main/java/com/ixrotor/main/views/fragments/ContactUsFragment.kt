/*
 * Drives a contact form screen that binds name, email, phone, subject and message inputs,
 * validates them and sends them through the view model, with extra buttons that dial a number and
 * open an office map. Validity lives in five boolean flags: enableUpdateButton recomputes all of
 * them silently, while each isXValid method recomputes one flag and also shows or clears that
 * field's error. Each text field gets its watcher on first focus and is checked visibly when it
 * loses focus. attemptSend validates everything at once, copies the inputs into the view model's
 * form model, submits them, and on success shows a snackbar and finishes the activity. initViews
 * must run before any lateinit view or contactUsData is read.
 */
package com.ixrotor.main.views.fragments

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import com.bayut.bayuteg.R
import com.ixrotor.main.databinding.FragmentContactUsBinding
import com.ixrotor.main.interfaces.CallWhatsAppListener
import com.ixrotor.main.managers.AppInitializer
import com.ixrotor.main.viewmodels.ContactUsDataViewModel
import com.talrinia.common.base.BaseFragment
import com.talrinia.common.enums.analytics.FcmEventsEnums
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.interfaces.OnCountryChangeListener
import com.talrinia.common.interfaces.StatusBarStyleListener
import com.talrinia.common.model.ApiError
import com.talrinia.common.model.ApiResult
import com.talrinia.common.model.ApiSuccess
import com.talrinia.common.model.Geography
import com.talrinia.common.phonefield.Country
import com.talrinia.common.phonefield.PhoneEditTextRevision2
import com.talrinia.common.phonefield.PhoneFieldRevision2
import com.talrinia.common.ui.MapBoxActivity
import com.talrinia.common.util.AppAlerts
import com.talrinia.common.util.Utils
import com.google.android.material.textfield.TextInputLayout

import org.json.JSONObject

/**
 * Open, so subclasses can override setName, setEmail and setPhone, which onCreateView uses to
 * prefill stored user data. It implements the phone field's focus, text, keyboard and country
 * callbacks so that phone edits refresh validity.
 */
open class ContactUsFragment : BaseFragment<ContactUsDataViewModel, FragmentContactUsBinding>(), View.OnClickListener, CallWhatsAppListener, StatusBarStyleListener, PhoneFieldRevision2.CustomFocusChangeListener, PhoneFieldRevision2.CustomWatcherListener, OnCountryChangeListener, PhoneFieldRevision2.KeyboardInputListener {

    /**
     * View references are assigned in initViews. The nullable ones stay null if an id is not
     * found, and every use reaches them through safe calls.
     */
    private var etName: EditText? = null
    private var etEmail: EditText? = null
    private var etDescription: EditText? = null
    private var etSubject: EditText? = null
    private var sendBtn: TextView? = null
    private var mapLayout: TextView? = null
    private var addressLayout: TextView? = null
    private var callBtn: TextView? = null
    private lateinit var mainLayout: LinearLayout
    private lateinit var phoneLayout: View
    private lateinit var addressLayoutView: View
    private var txtAddMsg: TextView? = null
    private var txtErrorPhone: TextView? = null
    private var txtInputPhone: TextView? = null
    private var txtInputName: TextInputLayout? = null
    private var txtInputEmail: TextInputLayout? = null
    private var txtInputSubject: TextInputLayout? = null
    private var txtInputDescription: TextInputLayout? = null
    private lateinit var toolbar: Toolbar

    lateinit var appManager: AppInitializer

    private var etPhone: PhoneEditTextRevision2? = null
    /**
     * One-shot guards. Each is cleared when its field first gains focus and its watcher is
     * attached, so later focus changes never attach a second watcher to the same field.
     */
    private var isNameWatcherNotAdded = true
    private var isEmailWatcherNotAdded = true
    private var isMessageWatcherNotAdded = true
    private var isSubjectWatcherNotAdded = true

    /**
     * Cached validity per field, rewritten by the check methods. enableUpdateButton recomputes
     * every flag before reading them, so its answer reflects the current text.
     */
    private var isNameValid = false
    private var isEmailValid = false
    private var isMessageValid = false
    private var isPhoneValid = false
    private var isSubjectValid = false

    /**
     * Assigned only when fetch_contact_data_from_remote_config is true. The call button and
     * openMap read it only under that same flag, so the uninitialized lateinit is never accessed.
     */
    private lateinit var contactUsData: JSONObject

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both analytics events fire on every fragment creation, including recreation of the
        // fragment.
        viewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_CONTACT_US, null, null)
        viewModel.pushEvent(FcmEventsEnums.EVENT_PAGE_VIEW, PageNamesEnum.PAGE_CONTACT_US, null, null)
    }

    override fun getScreenResId() = R.string.contact_us

    override fun getLayoutRes() = R.layout.fragment_contact_us

    override fun getViewModel(): Class<ContactUsDataViewModel> = ContactUsDataViewModel::class.java

    /**
     * Inflates through the base class, wires the views, prefills known user data, then sets up the
     * toolbar. The trailing !! asserts that the base result is non-null to satisfy the non-null
     * View return type.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = super.onCreateView(inflater, container, savedInstanceState).also {view ->
        initViews(view)

        //fill text view
        if (!viewModel.userManager.name.isNullOrBlank()) {
            // Only non-blank stored values are copied, so an empty profile leaves the fields
            // untouched.
            setName(name = viewModel.userManager.name!!)
        }
        if (!viewModel.userManager.email.isNullOrBlank()) {
            setEmail(email = viewModel.userManager.email!!)
        }
        if (!viewModel.userManager.email.isNullOrBlank()) {
            setEmail(viewModel.userManager.email!!)
        }
        // The safe call guards a null phoneNumber before the blank check runs.
        if (!viewModel.userManager.phoneNumber?.mobile.isNullOrBlank()) {
            setPhone(phone = viewModel.userManager.phoneNumber.mobile)
        }

        setUpToolbar(toolbar, getString(R.string.contact_us), com.talrinia.login.R.color.toolbar_bg_color, false, null)
    }!!


    /**
     * Looks up every view by id and attaches every listener. It must run first because toolbar,
     * mainLayout, phoneLayout and addressLayoutView are lateinit, and the listeners drive all
     * later validation.
     */
    private fun initViews(view: View?) {


            etName = view?.findViewById(R.id.name_et)
            etEmail = view?.findViewById(R.id.email_et)
            txtInputName = view?.findViewById(R.id.name_textinput)
            etDescription = view?.findViewById(R.id.message_et)
            sendBtn = view?.findViewById(R.id.send_layout)
            txtAddMsg = view?.findViewById(R.id.contact_us_additional_message)
            txtInputEmail = view?.findViewById(R.id.email_textinput)
            txtInputPhone = view?.findViewById(R.id.contact_us_phone_title)
            txtErrorPhone = view?.findViewById(R.id.contact_us_phone_error)
            etPhone = view?.findViewById(R.id.phone_et)
            txtInputDescription = view?.findViewById(R.id.message_textinput)

            // The !! throws if view is null or the toolbar is not found; once it passes, the
            // following lookups can call view without a safe call.
            toolbar = view?.findViewById<Toolbar>(R.id.contact_us_toolbar)!!
            txtInputSubject = view.findViewById(R.id.tinput_subject)
            etSubject = view.findViewById(R.id.subject_et)
            mapLayout = view.findViewById(R.id.map_layout)
            addressLayout = view.findViewById(R.id.address_tv)
            callBtn = view.findViewById(R.id.contact_us_call_btn)
            mainLayout = view.findViewById(R.id.contact_us_main_layout)
            phoneLayout = view.findViewById(R.id.phone_layout)
            addressLayoutView = view.findViewById(R.id.addressLayout)

            // Resource booleans decide whether the phone and address sections are shown.
            if (!resources.getBoolean(R.bool.enable_phone_contact_us)) {
                phoneLayout.visibility = View.GONE
            }

            if (!resources.getBoolean(R.bool.enable_address_contact_us)) {
                addressLayoutView.visibility = View.GONE
            } else {
                addressLayoutView.visibility = View.VISIBLE
            }

            //dimensions in pixels
            etDescription?.setPadding(40, 20, 40, 30)
            // These are raw pixel values, not dp, so the visible padding varies with screen
            // density. The message field's values are reapplied in isMessageValid.
            etName?.setPadding(40, 10, 40, 15)
            etEmail?.setPadding(40, 10, 40, 15)
            etSubject?.setPadding(40, 10, 40, 15)

            val lp = etPhone?.layoutParams
            // Sizes the phone field to 96% of the screen width. For example, 1080 px gives 1036.8,
            // which toInt truncates to 1036.
            lp?.width = (resources.displayMetrics.widthPixels * 0.96).toInt()

            etPhone?.setOnCountryChangeListener(this)
            etPhone?.setFocusChangeListener(this)
            etPhone?.setOnTextChangeListener(this)
            etPhone?.setKeyboardInputListener(this)


            if (resources.getBoolean(R.bool.fetch_contact_data_from_remote_config)) {
                contactUsData = viewModel.getContactUsData()
            }

            // When the field gains focus and is non-empty, only the flags are refreshed, because
            // the returned value is ignored. The first focus also attaches the watcher. When focus
            // is lost, the name is validated with a visible error. The lambda parameter shadows
            // the field, so the field is re-read through this@ContactUsFragment.
            etName?.let { etName ->
                etName.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        this@ContactUsFragment.etName?.let {
                            if (it.text?.isNotEmpty() == true) {
                                enableUpdateButton()
                            }
                        }
                        if (isNameWatcherNotAdded) {
                            etName.addTextChangedListener(NameTextWatcher(this))
                            isNameWatcherNotAdded = false
                        }
                    } else {
                        isNameValid()
                    }
                }
            }


            // Same focus pattern as the name field; the subject is validated visibly on focus
            // loss.
            etSubject?.let { etSubject ->
                etSubject.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        this@ContactUsFragment.etSubject?.let {
                            if (it.text?.isNotEmpty() == true) {
                                enableUpdateButton()
                            }
                        }
                        if (isSubjectWatcherNotAdded) {
                            etSubject.addTextChangedListener(SubjectTextWatcher(this))
                            isSubjectWatcherNotAdded = false
                        }
                    } else {
                        isSubjectValid()
                    }
                }
            }

            // Same focus pattern; the message is validated visibly on focus loss.
            etDescription?.let { etDescription ->
                etDescription.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        this@ContactUsFragment.etDescription?.let {
                            if (it.text?.isNotEmpty() == true) {
                                enableUpdateButton()
                            }
                        }
                        if (isMessageWatcherNotAdded) {
                            etDescription.addTextChangedListener(MessageTextWatcher(this))
                            isMessageWatcherNotAdded = false
                        }
                    } else {
                        isMessageValid()
                    }
                }
            }

            // Same focus pattern; the email is validated visibly on focus loss.
            etEmail?.let { etEmail ->
                etEmail.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        this@ContactUsFragment.etEmail?.let {
                            if (it.text?.isNotEmpty() == true) {
                                enableUpdateButton()
                            }
                        }
                        if (isEmailWatcherNotAdded) {
                            etEmail.addTextChangedListener(EmailTextWatcher(this))
                            isEmailWatcherNotAdded = false
                        }
                    } else {
                        isEmailValid()
                    }

                }
            }

            etPhone?.setOnClickListener {
                enableUpdateButton()
            }

            // Every phone text change runs the visible phone check, so the error line and the
            // subject margin update while the user types.
            etPhone?.setOnTextChangeListener(object : PhoneFieldRevision2.CustomWatcherListener {
                override fun onTextChanged() {
                    checkPhoneValid()
                }

            })

            sendBtn?.setOnClickListener {
                attemptSend()
            }

            callBtn?.setOnClickListener {

                // Dials the remote-config contactNumber when that flag is set; otherwise it dials
                // the number from string resources.
                makeCall(if (resources.getBoolean(R.bool.fetch_contact_data_from_remote_config)) contactUsData.optString("contactNumber") else getString(
                    R.string.STR_CONTACT_US_CALL
                )
                )
            }
            // Registered with the fragment itself, so taps reach onClick, which dispatches by view
            // id to openMap.
            mapLayout?.setOnClickListener(this)

        }

    /**
     * Recomputes the name flag and then shows or clears the error. An error message already
     * present is kept rather than overwritten. Ends by refreshing all flags through
     * enableUpdateButton.
     */
    internal fun isNameValid() {
        checkName()
        if( !isNameValid) {
            setErrorBackground(true, txtInputName, etName)
            if(txtInputName?.error.isNullOrEmpty()){
                txtInputName?.error = getString(com.talrinia.pm.R.string.STR_NAME_REQUIRED)
            }
        }else{
            txtInputName?.error = null
            setErrorBackground(false, txtInputName, etName)
        }
        enableUpdateButton()
    }

    private fun checkName() {
        // Blank means empty or whitespace only, so "  " counts as invalid.
        isNameValid = !etName?.text.isNullOrBlank()
    }

    internal fun isEmailValid() {
        checkEmail()
        if (isEmailValid) {
            txtInputEmail?.error = null
            setErrorBackground(false, txtInputEmail, etEmail)
        } else {
            setErrorBackground(true, txtInputEmail, etEmail)
            if(txtInputEmail?.error.isNullOrEmpty()) {
                txtInputEmail?.error = getString(com.talrinia.pm.R.string.STR_VALID_EMAIL_REQUIRED)
            }
        }
        enableUpdateButton()
    }

    private fun checkEmail() {
        // Calling toString on a null text yields the string "null", which fails the pattern, so a
        // missing field counts as invalid.
        isEmailValid = isEmailValid(etEmail?.text.toString())
    }

    private fun isEmailValid(email: CharSequence): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    internal fun isMessageValid() {
        checkMessage()
        if (!isMessageValid) {
            setErrorBackground(true, txtInputDescription, etDescription)
            if(txtInputDescription?.error.isNullOrEmpty()) {
                // Padding is zeroed before the error is set and then restored to the same
                // 40/20/40/30 pixels used in initViews.
                etDescription?.setPaddingRelative(0, 0, 0, 0)
                txtInputDescription?.error = getString(R.string.contact_us_message_error)
                etDescription?.setPadding(40, 20, 40, 30)
            }
            // The additional message under the field is hidden while the message is invalid and
            // shown once it becomes valid.
            txtAddMsg?.visibility = View.GONE
        } else {
            setErrorBackground(false, txtInputDescription, etDescription)
            txtAddMsg?.visibility = View.VISIBLE
            txtInputDescription?.error = null
        }
        enableUpdateButton()
    }

    private fun checkMessage() {
        isMessageValid = !etDescription?.text.isNullOrBlank()
    }

    /**
     * A blank subject gets the subject error text and the error background; a non-blank subject
     * clears the error.
     */
    internal fun isSubjectValid() {
        checkSubject()
        if( !isSubjectValid) {
            setErrorBackground(true, txtInputEmail, etSubject)
            if(txtInputSubject?.error.isNullOrEmpty()) {
                txtInputSubject?.error = getString(R.string.contact_us_subject_error)
            }
        }else{
            txtInputSubject?.error = null
            setErrorBackground(false, txtInputEmail, etSubject)
        }
        enableUpdateButton()
    }

    private fun checkSubject() {
        isSubjectValid = !etSubject?.text.isNullOrBlank()
    }


    private fun makeCall(value: String) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$value")
        }
        startActivity(intent)
    }

    private fun openMap() {

        val latitude: Double
        val longitude: Double

        if (resources.getBoolean(R.bool.fetch_contact_data_from_remote_config)) {

            val latStr  =  contactUsData.optString("lat")
            latitude  =  latStr.toDouble()

            val lonStr =   contactUsData.optString("lon")
            longitude  =   lonStr.toDouble()

        } else {
            latitude = getString(R.string.STR_LATITUDE).toDouble()
            longitude = getString(R.string.STR_LONGITUDE).toDouble()
        }
        MapBoxActivity.open(requireActivity(), Geography(latitude, longitude), getString(R.string.STR_OFFICE_LOCATION),
            false, getString(R.string.STR_OFFICE_LOCATION), "" )

    }

    /**
     * Open so subclasses can change how prefilled values reach the fields. All three setters do
     * nothing if the view was not found.
     */
    open fun setName(name: String) {
        etName?.setText(name)
    }

    open fun setEmail(email: String) {
        etEmail?.setText(email)
    }

    open fun setPhone(phone: String) {
        etPhone?.text = phone
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.send_layout -> attemptSend()
            R.id.map_layout -> openMap()
        }
    }

    /**
     * Only the edit text's background drawable changes; error text is handled by the callers.
     */
    private fun setErrorBackground(isError: Boolean, inputLayout: TextInputLayout?, editText: EditText?) {
        if (isError) {
            editText?.setBackgroundResource(com.talrinia.pm.R.drawable.bg_edittext_profile_error)
        } else {
            editText?.setBackgroundResource(com.talrinia.pm.R.drawable.bg_edittext_profile_screen)
        }
    }

    /**
     * Order matters. Phone validity and field texts are pushed into the form model first, so its
     * validate sees current input. Then every visible check runs, so all errors appear together
     * instead of stopping at the first one.
     */
    private fun attemptSend() {
        checkPhoneValidation()
        readEmailData()

        isNameValid()
        isMessageValid()
        isEmailValid()
        isSubjectValid()
        checkPhoneValid()
        viewModel.provideContactUsFormModel().validate()

        // Sending requires both the form model's own validation and all five local flags. If
        // either fails, the errors stay on screen and the method returns.
        if (!viewModel.provideContactUsFormModel().isValid() || !enableUpdateButton()) {
            return
        }


        val onResult: (ApiResult<String>) -> Unit = {
            when (it) {
                is ApiSuccess -> {
                    showSnack(getString(R.string.STR_EMAIL_MSG), context , com.talrinia.pm.R.color.info_message)
                    // Finishing waits 1000 ms, so the success snackbar is shown before the
                    // activity closes.
                    Handler().postDelayed({activity?.finish()}, 1000)
                }

                is ApiError -> {
                    // messageDetails is passed to getString, so it is a string resource id. An
                    // error with no details shows nothing.
                    it.error?.let { error ->
                        showSnack(getString(error.messageDetails), context, R.color.red)
                    }
                }

                else -> {}
            }
        }

        // The subject is read straight from its field, because readEmailData does not copy it into
        // the form model.
        val result = viewModel.processServerRequest(viewModel.provideContactUsFormModel().name,
            viewModel.provideContactUsFormModel().email,
            viewModel.provideContactUsFormModel().phone,
            etSubject?.text.toString(),
            viewModel.provideContactUsFormModel().messageTxt)

        // Observation is tied to the view lifecycle rather than the fragment's.
        result.observe(viewLifecycleOwner, ResultObserver(onResult))
    }

    fun showSnack(message: String?, context: Context?, color: Int) {
        // Snackbars are anchored to mainLayout and appear at the top.
        AppAlerts.showSnackBarWithoutAction(mainLayout, context, message, color, Gravity.TOP)
    }

    private fun readEmailData() {
        viewModel.provideContactUsFormModel().email = etEmail?.text.toString()
        viewModel.provideContactUsFormModel().name = etName?.text.toString()
        viewModel.provideContactUsFormModel().messageTxt = etDescription?.text.toString()
        viewModel.provideContactUsFormModel().phone = etPhone?.text
    }

    override fun onCallButtonClicked(view: View) {
    }

    override fun onWhatsAppButtonClicked(view: View?) {
        TODO("Not yet implemented")
    }

    override fun onCountryCodeTap() {

    }

    override fun onCountryChanged(countryCode: String?, country: Country?) {
        // The phone is re-checked visibly whenever the country changes.
        checkPhoneValid()
    }

    /**
     * Visible phone check: the text must contain only digits and whitespace and must pass the
     * field's isValid. When invalid, the error is shown and the subject input's top margin is set
     * to 50. When valid, the error is hidden and the margin is set to 80. Non-digit text, such as
     * a leading plus sign, shows the error without touching the margin.
     */
    private fun checkPhoneValid() {
        // A fresh MATCH_PARENT params object is created on each call and replaces the subject
        // input's params completely.
        val relative = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        var add_subject: View? = view?.findViewById<TextView>(R.id.subject_textinput)
        if (etPhone?.editText?.getText() != null && containsDigitsOnly(etPhone?.editText?.getText().toString())) {
            if (etPhone?.isValid() == false) {
                txtErrorPhone?.setText(com.talrinia.pm.R.string.error_invalid_mobile)
                txtErrorPhone?.setVisibility(View.VISIBLE)
                relative.topMargin = 50
                add_subject?.layoutParams = relative
                isPhoneValid = false
                enableUpdateButton()
            } else {
                txtErrorPhone?.setVisibility(View.GONE)
                relative.topMargin = 80
                add_subject?.layoutParams = relative
                isPhoneValid = true
                enableUpdateButton()
            }
        } else {
            txtErrorPhone?.setText(com.talrinia.pm.R.string.error_invalid_mobile)
            txtErrorPhone?.setVisibility(View.VISIBLE)
            isPhoneValid = false
            enableUpdateButton()
        }
    }

    private fun checkPhoneValidation() {
        // Validity is stored in the form model only when the phone text is non-null. Otherwise the
        // form model keeps its previous phone state.
        etPhone?.text?.let {
            viewModel.provideContactUsFormModel().setValidPhone(etPhone!!.isValid(true))
        }
    }

    /**
     * Phone focus and text callbacks only refresh the flags; no error is shown from here.
     */
    override fun onFocusChanged(hasFocus: Boolean, editText: EditText) {
        enableUpdateButton()
    }

    override fun onTextChanged() {
        enableUpdateButton()
    }

    /**
     * Accepts digits and whitespace. For example, "050 123" passes and "050-123" fails. An empty
     * string passes because the loop never runs. Character.isDigit also accepts non-ASCII Unicode
     * decimal digits.
     */
    private fun containsDigitsOnly(text: String): Boolean {
        for (character: Char in text) {
            if (!(Character.isDigit(character) || character.isWhitespace())) {
                return false
            }
        }
        return true
    }

    /**
     * Despite its name, this changes no view. It silently recomputes all five flags and returns
     * true only when every one holds. attemptSend uses this as its final gate.
     */
    private fun enableUpdateButton(): Boolean {
        checkName()
        checkEmail()
        checkMessage()
        checkSubject()
        checkPhone()

        return isEmailValid && isNameValid && isMessageValid && isPhoneValid && isSubjectValid
    }


    private fun checkPhone() {

        // A null phone view makes the first condition false, so the flag ends up false. Otherwise
        // it mirrors the checks in checkPhoneValid without touching the UI.
        isPhoneValid = etPhone?.editText?.text != null && containsDigitsOnly(etPhone?.editText?.text.toString()) && etPhone?.isValid() != false
    }

    override fun onDoneButtonPressed() {
        // Pressing done on the phone keyboard hides the keyboard, runs the visible phone check and
        // clears focus from the phone field.
        Utils.hideSoftKeyboard(etName)
        checkPhoneValid()
        etPhone?.clearFocus()
    }
}
