/*
 * Shows an email inquiry form for one listing, sends it as a lead through the view model and can
 * also set up a property alert. A caller starts it with one of the two open overloads, which pack
 * the listing, search query, user details and metric source into intent extras. onCreate binds the
 * views, copies those extras into both the form model and the fields, then collects the view
 * model's lead flow. attemptSend reads the fields back into the model, validates it and sends.
 * Each new lead id from the flow triggers onEmailSent once, and handledLeadRid survives recreation
 * through the saved state.
 */
package com.talrinia.browselisting.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.talrinia.browselisting.R
import com.talrinia.browselisting.model.SendEmailFormModel
import com.talrinia.browselisting.viewmodel.SendEmailViewModelBase
import com.talrinia.common.UserManager
import com.talrinia.common.base.BaseActivity
import com.talrinia.common.enums.ViewModelEventsEnum
import com.talrinia.common.enums.analytics.PageNamesEnum
import com.talrinia.common.model.PropertyInfo
import com.talrinia.common.model.PropertySearchQueryModel
import com.talrinia.common.phonefield.PhoneFieldCallbackListener
import com.talrinia.common.util.Logger
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum
import com.google.android.material.textfield.TextInputLayout
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Generic over the view model so subclasses can supply their own; they can also override
 * onEmailSent and setupAlertForNonLoginUsers to add behaviour.
 */
open class SendEmailActivity<VM : SendEmailViewModelBase> : BaseActivity<VM, ViewDataBinding>() {
    private var etName: EditText? = null
    private var etEmail: EditText? = null
    private var txtInptName: TextInputLayout? = null
    private var etDescription: EditText? = null
    private var txtInpnEmail: TextInputLayout? = null
    private var txtInptPhone: TextInputLayout? = null
    private var etPhone: PhoneFieldCallbackListener? = null
    private var txtInptDescription: TextInputLayout? = null
    protected var chAutoAlert: CheckBox? = null
    private var toolbar: Toolbar? = null

    protected var metricSource: MetricSourceEnum? = null
    protected var pageNamesEnum: PageNamesEnum? = null
    protected var propertyInfo : PropertyInfo?=null
    protected var searchQueryModel : PropertySearchQueryModel?=null
    /**
     * Id of the last lead already passed to onEmailSent. It is saved in onSaveInstanceState and
     * restored in onCreate so that the same id is not handled twice.
     */
    private var handledLeadRid: String? = null

    /**
     * Every setter below writes to these fields, so onCreate calls this first. A view id that is
     * missing from the layout leaves its field null, and each later ?. call then skips it.
     */
    private fun initViews() {

        etName = findViewById(R.id.edt_name)
        etEmail = findViewById(R.id.edt_email)
        txtInptName = findViewById(R.id.tinput_name)
        etDescription = findViewById(R.id.edt_description)
        txtInpnEmail = findViewById(R.id.tinput_email)
        txtInptPhone = findViewById(R.id.tinput_phone)
        etPhone = findViewById(R.id.edt_phone)
        txtInptDescription = findViewById(R.id.tinput_description)
        chAutoAlert = findViewById(R.id.autoAlertCheckBox)
        toolbar = findViewById(R.id.layout_toolbar)
    }

    private fun initUI() {
        setSupportActionBar(toolbar);
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The checkbox starts from the view model's flag, not from the layout default.
        chAutoAlert?.isChecked = viewModel.isShowKeepMeInformedAboutNewProperties
    }

    /**
     * Like setName and setPhone, this writes the value to the form model and to the field, so the
     * two agree before setEmailModel runs.
     */
    private fun setEmail(email: String?) {
        viewModel.getSendEmailFormModel()?.email = email
        etEmail?.setText(email)

    }

    /**
     * Maps the extra string to a metric source and a page name. For example,
     * MetricSourceEnum.SEARCH.value gives SEARCH and PAGE_SEARCH_RESULTS. Any other string,
     * including null, falls to DETAIL and PAGE_OFFER_DETAIL. This is only called when the extra is
     * present; without it, both fields stay null.
     */
    private fun setMetricSourceEnum(metric_source: String?) {
        /**
         *   SEARCH,
        PROPERTY_GALLERY,
        PICASSO_GALLERY,
        DETAIL
        */

        when (metric_source) {

            MetricSourceEnum.SEARCH.value -> {
                metricSource = MetricSourceEnum.SEARCH
                pageNamesEnum = PageNamesEnum.PAGE_SEARCH_RESULTS
            }

            MetricSourceEnum.PICASSO_GALLERY.value -> {
                metricSource = MetricSourceEnum.PICASSO_GALLERY
                pageNamesEnum = PageNamesEnum.PAGE_PROPERTY_PICASSO_GALLERY
            }

            MetricSourceEnum.PROPERTY_GALLERY.value -> {
                metricSource = MetricSourceEnum.PROPERTY_GALLERY
                pageNamesEnum = PageNamesEnum.PAGE_PROPERTY_FULL_IMAGE_VIEW
            }

            else -> {
                metricSource = MetricSourceEnum.DETAIL
                pageNamesEnum = PageNamesEnum.PAGE_OFFER_DETAIL
            }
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
     * The order matters. Fields are copied into the model, then the phone validity flag is set
     * before validate() runs, and setEmailModel then shows the resulting errors. If the view model
     * has no form model, tempObj is null and nothing is sent or set up.
     */
    open fun attemptSend(view: View) {

        readEmailData()
        val tempObj = viewModel.getSendEmailFormModel()
        validatePhoneNumber()
        tempObj?.validate()
        tempObj?.let { setEmailModel(it) }

        if (tempObj?.isValid == true) {
            // A fresh UUID is created on every valid send and passed to sendEmailLeads together
            // with the listing's reference number.
            var uniqueRid = UUID.randomUUID().toString()


            // No lead is sent and no progress indicator is shown when the listing has no
            // referenceNumber, but the alert may still be set up below.
            propertyInfo?.referenceNumber?.let { rid ->
                showProgress()
                viewModel.sendEmailLeads(tempObj, rid, getString(R.string.send_email_from), propertyInfo, metricSource,uniqueRid)
            }

            /**
             * Check if auto alert checkbox is checked then call alert create used cases
             */
            if (chAutoAlert!!.isChecked) {
                // This runs whether or not a lead was sent above, as long as the form is valid and
                // the checkbox is ticked.
                setupAlert(sendEmailFormModel = tempObj)
            }
        }
    }


    /**
     * Takes a View so the layout can bind it as a click handler. It goes through onBackPressed so
     * that the result is set.
     */
    fun onBackButtonPressed(view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        // RESULT_OK is set even when the user leaves by going back, so a fragment that used the
        // fragment overload of open always gets OK for REQUEST_CODE.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    companion object {
        const val REQUEST_CODE = 105
        const val EXTRA_NAME = "user-name"
        const val EXTRA_PHONE = "user-phone"
        const val EXTRA_EMAIL = "user-email"
        const val EXTRA_METRIC_SOURCE = "metric_source"
        const val EMAIL_TEXT_INTENT_KEY = "email_content"

        const val EXTRA_FROM_SCREEN = "from_screen"
        private const val KEY_HANDLED_LEAD_RID = "handled_lead_rid"
        val TAG: String = SendEmailActivity::class.java.canonicalName

        /**
         * This overload uses startActivity, so no result comes back. Name and email are put
         * whenever userManager is non-null, even if they are null, which makes hasExtra true and
         * clears the field in onCreate. Phone is put only when phoneNumber is non-null.
         */
        @JvmStatic
        fun open(
            context: Context?,
            propertyInfo: PropertyInfo?,
            searchQueryModel: PropertySearchQueryModel?,
            userManager: UserManager?,
            metricSource: String?,
            emailText: String?,
            classRef: Class<out SendEmailActivity<*>>?,
            triggeredFromScreen: String?,
        ) {
            val intent = Intent(context, classRef)
            intent.putExtra(PropertyInfo.TAG, propertyInfo)
            intent.putExtra(EMAIL_TEXT_INTENT_KEY, emailText)
            intent.putExtra(EXTRA_METRIC_SOURCE, metricSource)
            intent.putExtra("propertySearchQueryModel", searchQueryModel)
            intent.putExtra(EXTRA_FROM_SCREEN, triggeredFromScreen)
            if (userManager != null) {
                intent.putExtra(EXTRA_NAME, userManager.name)
                intent.putExtra(EXTRA_EMAIL, userManager.email)
                if (userManager.phoneNumber != null) {
                    intent.putExtra(EXTRA_PHONE, userManager.phoneNumber?.mobile)
                }
            }

            context?.startActivity(intent)
        }


        /**
         * Same extras as the context overload, but the activity is started for a result that is
         * delivered to the fragment with REQUEST_CODE 105.
         */
        @JvmStatic
        fun open(
            fragment: Fragment,
            propertyInfo: PropertyInfo?,
            searchQueryModel: PropertySearchQueryModel?,
            userManager: UserManager?,
            metricSource: String?,
            emailText: String?,
            classRef: Class<out SendEmailActivity<*>>?,
            triggeredFromScreen: String?,
        ) {
            val intent = Intent(fragment.context, classRef)
            intent.putExtra(PropertyInfo.TAG, propertyInfo)
            intent.putExtra(EMAIL_TEXT_INTENT_KEY, emailText)

            intent.putExtra(EXTRA_METRIC_SOURCE, metricSource)
            intent.putExtra("propertySearchQueryModel", searchQueryModel)
            intent.putExtra(EXTRA_FROM_SCREEN, triggeredFromScreen)
            if (userManager != null) {
                intent.putExtra(EXTRA_NAME, userManager.name)
                intent.putExtra(EXTRA_EMAIL, userManager.email)
                if (userManager.phoneNumber != null) {
                    intent.putExtra(EXTRA_PHONE, userManager.phoneNumber?.mobile)
                }
            }

            fragment.startActivityForResult(intent, REQUEST_CODE)
        }


    }

    override fun getViewModel(): Class<VM> {
        // Returns the base view model class whatever VM is, through an unchecked cast.
        return SendEmailViewModelBase::class.java as Class<VM>
    }

    override fun getFirebaseScreenName(): String {
        return PageNamesEnum.PAGE_EMAIL.value
    }

    override fun getLayoutRes(): Int {

        return R.layout.activity_send_email
    }

    /**
     * super.onCreate comes first, and initViews must run before the setters. setEmailModel at the
     * end pushes the assembled model back into the fields and shows any errors it already holds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        propertyInfo = intent.getParcelableExtra(PropertyInfo.TAG)
        val emailText = intent.getStringExtra(EMAIL_TEXT_INTENT_KEY)
        setEmailText(emailText)
        if(intent.hasExtra("propertySearchQueryModel"))
            searchQueryModel = intent.getParcelableExtra("propertySearchQueryModel")
        if (intent.hasExtra(EXTRA_NAME)) {
            setName(intent.getStringExtra(EXTRA_NAME))
        }
        if (intent.hasExtra(EXTRA_EMAIL)) {
            setEmail(intent.getStringExtra(EXTRA_EMAIL))
        }
        if (intent.hasExtra(EXTRA_PHONE)) {
            setPhone(intent.getStringExtra(EXTRA_PHONE))
        }

        if (intent.hasExtra(EXTRA_METRIC_SOURCE)) {
            setMetricSourceEnum(intent.getStringExtra(EXTRA_METRIC_SOURCE))
        }

        initUI()
        viewModel.getSendEmailFormModel()?.let { setEmailModel(it) }
        // This is restored before collection starts, so an id handled before recreation is ignored
        // if the flow delivers it again.
        handledLeadRid = savedInstanceState?.getString(KEY_HANDLED_LEAD_RID)
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and restarts after each
            // stop. The rid check keeps a value delivered again on restart from repeating
            // onEmailSent.
            viewModel.emailLeadStateFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // A null value is ignored, and so is the id that was last handled.
                    if (it != null && it != handledLeadRid) {
                        handledLeadRid = it
                        onEmailSent(propertyInfo,searchQueryModel,metricSource,it)
                    }
                }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_HANDLED_LEAD_RID, handledLeadRid)
    }

    /**
     * Ends the progress shown in attemptSend and confirms with a toast. The listing is marked as
     * contacted only when it has an externalID. The lead and the recommendation interaction are
     * recorded even when propertyInfo is null, because it is passed through as is.
     */
    protected open fun onEmailSent(propertyInfo: PropertyInfo?,propertySearchQueryModel: PropertySearchQueryModel?,metricSource: MetricSourceEnum?,leadRid:String) {
        hideProgress()
        Toast.makeText(this, getString(R.string.STR_EMAIL_MSG), Toast.LENGTH_SHORT).show()

        // Update the status to 'Contacted' on Email Sent
        propertyInfo?.externalID?.let { viewModel.updatePropertyViewedStatusToContacted(it) }
        viewModel.addPropertyForUniqueLead(propertyInfo, LeadButton.LeadButtonsEnum.EMAIL)
        viewModel.trackPropertyInteractionForRecommendation(propertyInfo)

    }

    /**
     * The base handling runs first. A request failure shows obj.toString() as the toast text, and
     * API start and stop events toggle the same progress indicator that attemptSend uses.
     */
    override fun onObserve(event: ViewModelEventsEnum, obj: Any?) {
        super.onObserve(event, obj)
        when (event) {

            ViewModelEventsEnum.NO_INTERNET_CONNECTION -> {
                Toast.makeText(
                    this,
                    getString(R.string.NO_INTERNET_CONNECTIVITY),
                    Toast.LENGTH_SHORT
                ).show()
            }

            ViewModelEventsEnum.ON_API_REQUEST_FAILURE -> {
                Toast.makeText(this, obj.toString(), Toast.LENGTH_SHORT).show()
            }
            ViewModelEventsEnum.ON_API_CALL_START -> showProgress()

            ViewModelEventsEnum.ON_API_CALL_STOP -> hideProgress()

            else -> {
            }
        }
    }

    /**
     * Copies what the user typed into the form model, so validation checks the current text rather
     * than the values prefilled from the extras.
     */
    protected fun readEmailData() {
        viewModel.getSendEmailFormModel()?.setEmail(etEmail?.text.toString())
        viewModel.getSendEmailFormModel()?.setName(etName?.text.toString())
        viewModel.getSendEmailFormModel()?.setMessageTxt(etDescription?.text.toString())
        viewModel.getSendEmailFormModel()?.setPhone(etPhone?.text)
    }

    /**
     * Error texts are set before the field texts. Each field is then overwritten with the model's
     * value, which after readEmailData is the same text the user typed.
     */
    protected fun setEmailModel(sendEmailFormModel: SendEmailFormModel) {
        txtInptName?.error = sendEmailFormModel.nameErrorString
        txtInpnEmail?.error = sendEmailFormModel.emailErrorString
        txtInptPhone?.error = sendEmailFormModel.phoneErrorString
        txtInptDescription?.error = sendEmailFormModel.getMessageErrorString()

        etEmail?.setText(sendEmailFormModel.email)
        etName?.setText(sendEmailFormModel.name)
        etDescription?.setText(sendEmailFormModel.getMessageTxt())
        etPhone?.setText(sendEmailFormModel.phone)
    }

    /**
     * Reads the email field directly each time, not the form model.
     */
    val userEmail: String
        get() {
            return etEmail?.text.toString()
        }

    /**
     * Sets the message body in both the model and the description field. onCreate calls it with
     * the email text extra, which may be null.
     */
    fun setEmailText(emialText: String?) {
        viewModel.getSendEmailFormModel()?.messageTxt = emialText
        etDescription?.setText(emialText)
    }


    /**
     * Setups Alert
     * Here Two cases
     * If User is already logged-in  ==> setupAlertForLoginUsers()
     * If User is not logged-in      ==> setupAlertForNonLoginUsers()
     *
     *
     * @see setupAlertForLoginUsers
     * @see setupAlertForNonLoginUsers
     *
     * @param sendEmailFormModel email form model object
     *
     */
    protected fun setupAlert(sendEmailFormModel: SendEmailFormModel) {

        // Case 1. If user is already login
        var liveData: LiveData<*>? = null
        // A non-null userId selects the logged-in path. liveData stays null when propertyInfo is
        // null or the user is not logged in, so nothing is observed.
        if (viewModel.userManager.userId != null) {
            liveData = propertyInfo?.let { viewModel.setupAlertForLoginUsers(it) }

        }
        // Case 2. If user is NOT login
        else {
            setupAlertForNonLoginUsers(sendEmailFormModel)
        }


        // Observing with this activity as owner ties the alert request's live data to the
        // activity's lifecycle. Its result is only logged.
        liveData?.observe(this) {
            Logger.i(TAG, "onChanged: sucess on auto alert")
        }

    }

    /**
     * Hook for subclasses. The base class does nothing, so a user who is not logged in gets no
     * alert here.
     */
    protected open fun setupAlertForNonLoginUsers(sendEmailFormModel : SendEmailFormModel) {
        // No implementation in base class
    }

    /**
     * For Phone Number Validation signature of isValid(boolean arg)
     * If we pass true then the number will be validated based on their associated country code
     */
    protected fun validatePhoneNumber() {
        // Without a phone field, the model's phone validity flag is left unchanged.
        if (etPhone != null) {
            viewModel.getSendEmailFormModel()?.setValidPhone(etPhone!!.isValid(true))
        }
    }
}
