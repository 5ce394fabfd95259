/*
 * Asks the user for a phone number before contacting a listing's agent by phone, SMS or WhatsApp,
 * and returns the listing to the caller with RESULT_OK once the contact step goes ahead. open
 * packs the listing, metric source, contact channel and origin screen into the launch intent.
 * onCreate reads them back, prefills the phone and sets the toolbar title and view event for the
 * channel. attemptSendPhone validates the number through the shared form model, stores it, starts
 * the chosen channel through the communication manager, and records lead events, viewed status and
 * metrics. View-model events drive toasts and the progress indicator.
 */
package com.ixrotor.main.browselisting.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ixrotor.main.analytics.enums.AnalyticsEventParam;
import com.ixrotor.main.databinding.SendPhoneActivityBinding;
import com.ixrotor.main.models.PhoneValidationModel;
import com.ixrotor.main.utils.PurposeUtils;
import com.ixrotor.main.viewmodels.PropertyContactViewModel;
import com.talrinia.browselisting.communication.BaseActionDialogs;
import com.talrinia.browselisting.communication.CallListener;
import com.talrinia.browselisting.communication.CommunicationHelper;
import com.talrinia.browselisting.communication.CommunicationManager;
import com.talrinia.browselisting.communication.CommunicationModel;
import com.talrinia.browselisting.communication.DialogTitleModel;
import com.talrinia.browselisting.communication.ListingContactManager;
import com.talrinia.browselisting.communication.SMSListener;
import com.talrinia.common.UserManager;
import com.talrinia.common.base.BaseActivity;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.enums.analytics.FcmEventsEnums;
import com.talrinia.common.enums.analytics.GADataLayerEnums;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.util.Configuration;
import com.talrinia.common.util.DateUtils;
import com.talrinia.pm.R;
import com.talrinia.recommenderovation.ovations.enums.MetricEntityEnum;
import com.talrinia.recommenderovation.ovations.enums.MetricSourceEnum;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class SendPhoneActivity extends BaseActivity<PropertyContactViewModel, SendPhoneActivityBinding> {

    /**
     * These intent extra keys are shared by open and onCreate; open writes the phone extra only
     * when the user manager has a mobile number.
     */
    public static final String EXTRA_METRIC_SOURCE = "metric_source";
    public static final String EXTRA_PHONE = "user-phone";
    public static final String EXTRA_METRIC_ENTITY = "metric_entity";
    private static final String TAG = SendPhoneActivity.class.getName();
    private PropertyInfo propertyInfo;

    /**
     * attemptSendPhone uses these two: the first picks the agent numbers from the listing's
     * contact data, and the second opens the call, SMS or WhatsApp step.
     */
    ListingContactManager listingContactManager;
    CommunicationManager communicationManager;
    /**
     * setMetricSourceEnum sets both fields together; they stay null when the launch intent has no
     * metric source extra.
     */
    MetricSourceEnum metricSource;
    MetricEntityEnum metricEntityEnum;
    /**
     * Only the WhatsApp confirmation path fills these: strTraceID holds the trace id from the
     * metrics response, and strTextBody holds the message sent.
     */
    String strTextBody, strTraceID;
    PageNamesEnum pageNamesEnum;
    /**
     * Makes the phone input view event fire once per activity instance, although onResume runs on
     * every return to the screen.
     */
    private boolean isScreenViewEventTriggered = false;

    String fromScreen = "";

    /**
     * Starts the screen for a result under requestCode; finishWithResultOK sends the listing back
     * to the caller. metricSource travels as the string value of a MetricSourceEnum, while
     * entityType travels as a serializable enum.
     */
    public static void open(Activity activity, PropertyInfo propertyInfo, UserManager userManager, String metricSource, MetricEntityEnum entityType, int requestCode, String fromScreen) {
        Intent intent = new Intent(activity, SendPhoneActivity.class);
        intent.putExtra(PropertyInfo.TAG, propertyInfo);
        intent.putExtra(EXTRA_METRIC_SOURCE, metricSource);
        intent.putExtra(EXTRA_METRIC_ENTITY, entityType);
        intent.putExtra(GADataLayerEnums.INTERACTED_FROM.getValue(), fromScreen);

        // Each link of the chain is checked, so a missing user manager, phone model or mobile just
        // leaves the extra out, and onCreate then falls back to the last stored phone.
        if (userManager != null && userManager.getPhoneNumber() != null && userManager.getPhoneNumber().getMobile() != null) {
            intent.putExtra(EXTRA_PHONE, userManager.getPhoneNumber().getMobile());
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent verifyOtpIntent = getIntent();
        propertyInfo = verifyOtpIntent.getParcelableExtra(PropertyInfo.TAG);
        fromScreen = verifyOtpIntent.getStringExtra(GADataLayerEnums.INTERACTED_FROM.getValue());

        String strPhone = null;
        if (verifyOtpIntent.hasExtra(EXTRA_PHONE)) {
            strPhone = verifyOtpIntent.getStringExtra(EXTRA_PHONE);
            setPhone(strPhone);

        }
        // The stored phone from the last valid submit is used only when the intent gave no number
        // or an empty one; for example, a phone extra of "" still leads to the stored phone.
        if (TextUtils.isEmpty(strPhone) && viewModel.getLastUserPhone() != null && !viewModel.getLastUserPhone().isEmpty()) {
            setPhone(viewModel.getLastUserPhone());
        }
        // Without this extra, metricSource and pageNamesEnum stay null, and the view events below
        // get a null page name.
        if (verifyOtpIntent.hasExtra(EXTRA_METRIC_SOURCE)) {
            setMetricSourceEnum(verifyOtpIntent.getStringExtra(EXTRA_METRIC_SOURCE));
        }
        if (verifyOtpIntent.hasExtra(EXTRA_METRIC_ENTITY)) {
            metricEntityEnum = (MetricEntityEnum) verifyOtpIntent.getSerializableExtra(EXTRA_METRIC_ENTITY);
        }
        initUI();
        // setPhone has already written the number into this same form model, so the binding shows
        // the prefilled phone.
        binding.setModel(viewModel.getSendPhoneFormModel());


        // Only PHONE, SMS and WHATSAPP set a title and a view event; any other or missing entity
        // leaves the toolbar title unset. The SMS view event is the only one sent without
        // fromScreen.
        if (metricEntityEnum == MetricEntityEnum.PHONE) {
            viewModel.pushEvent(FcmEventsEnums.PHONE_VIEW, pageNamesEnum, null, propertyInfo, this.fromScreen);
            binding.layoutToolbar.setTitle(getString(com.bayut.bayuteg.R.string.PHONE_STR));
        } else if (metricEntityEnum == MetricEntityEnum.SMS) {
            viewModel.pushEvent(FcmEventsEnums.SMS_VIEW, pageNamesEnum, null, propertyInfo);
            binding.layoutToolbar.setTitle(getString(com.bayut.bayuteg.R.string.STR_SMS));
        } else if (metricEntityEnum == MetricEntityEnum.WHATSAPP) {
            viewModel.pushEvent(FcmEventsEnums.WHATSAPP_VIEW, pageNamesEnum, null, propertyInfo, this.fromScreen);
            binding.layoutToolbar.setTitle(getString(com.bayut.bayuteg.R.string.STR_WHATSAPP));
        }
        // This open screen event is sent for every channel, always under the phone page name.
        viewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.PAGE_PHONE, null, null);
    }

    private void initUI() {
        setSupportActionBar(binding.layoutToolbar.toolbar);
        // The action bar's own title and up arrow are turned off; the title comes from
        // layoutToolbar.setTitle in onCreate, and back goes through onBackButtonPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Only an exact match with the SEARCH value selects search results; every other string,
     * unknown ones included, maps to DETAIL and the offer detail page.
     */
    private void setMetricSourceEnum(String strMetricSource) {
        if (strMetricSource.equals(MetricSourceEnum.SEARCH.getValue())) {
            metricSource = MetricSourceEnum.SEARCH;
            pageNamesEnum = PageNamesEnum.PAGE_SEARCH_RESULTS;
        } else {
            metricSource = MetricSourceEnum.DETAIL;
            pageNamesEnum = PageNamesEnum.PAGE_OFFER_DETAIL;
        }
    }

    /**
     * Writes both the form model and the edit text, so validation and display hold the same
     * number.
     */
    private void setPhone(String strPhone) {
        viewModel.getSendPhoneFormModel().phone = strPhone;
        binding.edtPhone.setText(strPhone);
    }

    /**
     * Click handler from the layout; it goes through onSupportNavigateUp, so the toolbar back
     * button and system up behave the same.
     */
    public void onBackButtonPressed(View view) {
        onSupportNavigateUp();
    }

    /**
     * Submit click handler. The field's own check is copied into the model before model.validate
     * runs, so validate sees the current field state. executePendingBindings then pushes any error
     * state to the view at once instead of on the next frame.
     */
    public void attemptSendPhone(View view) {
        PhoneValidationModel model = viewModel.getSendPhoneFormModel();

        validatePhoneNumber();

        // Validate inputs
        model.validate();

        binding.executePendingBindings();

        // An invalid number stops here; no channel starts and nothing is logged.
        if (model.isValid()) {
            // The number is stored before the channel starts, so the next open of this screen can
            // prefill it even if the user abandons the contact step.
            viewModel.setLastUserPhone(model.getPhone());

            if (metricEntityEnum == MetricEntityEnum.SMS) {

                // The SMS body is built with the flag false, unlike the WhatsApp path, which
                // passes the remote config value. The lead is counted only when
                // smsClickCallBackListener fires.
                ArrayList<CommunicationModel> smsNumbers = listingContactManager.getNumbersForSMS(this, propertyInfo.getListingContactResponseModel());
                String strTextBody = propertyInfo.getSMSText(this, false, viewModel.getStringResourceFormatter());

                DialogTitleModel dialogTitleModel = CommunicationHelper.getDialogTitleModel(getString(R.string.STR_SMS_OPTIONS), propertyInfo, viewModel.getStringResourceFormatter());

                communicationManager.processSMS(this, smsNumbers, strTextBody, dialogTitleModel, new SMSListener() {
                    @Override
                    public void smsViewCallBackListener() {
                    }

                    @Override
                    public void smsClickCallBackListener() {
                        // The lead count, the SMS lead event with the user phone, the viewed
                        // status and the SMS metrics run in that order before the screen closes.
                        // An exception is printed and skips the remaining steps, including
                        // finishing, so the screen stays open.
                        try {
                            viewModel.updateLeadCriticalActionCount();
                            Bundle bundleParam = new Bundle();
                            bundleParam.putString(AnalyticsEventParam.USER_PHONE.getValue(), model.getPhone());
                            viewModel.pushEvent(FcmEventsEnums.SMS_LEAD, pageNamesEnum, null, propertyInfo, fromScreen, bundleParam);

                            updatePropertyViewedStatus(propertyInfo, metricSource);
                            viewModel.ingestMetrics(propertyInfo, MetricEntityEnum.SMS, metricSource, DateUtils.getUTCDate(), model.getPhone());
                            finishWithResultOK();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if (metricEntityEnum == MetricEntityEnum.PHONE) {
                ArrayList<CommunicationModel> callNumbers = listingContactManager.getNumbersForCall(this, propertyInfo.getListingContactResponseModel());

                DialogTitleModel dialogTitleModel = CommunicationHelper.getDialogTitleModel(getResources().getString(R.string.STR_CALL_OPTIONS), propertyInfo, viewModel.getStringResourceFormatter());

                // The call path mirrors SMS. The resource flag decides whether the dialog shows a
                // single lead number, and lead events, metrics and finishing happen only in
                // phoneClickCallBackListener.
                communicationManager.processCall(this, callNumbers, dialogTitleModel, getActionDialog(), getResources().getBoolean(com.bayut.bayuteg.R.bool.is_show_single_lead_number_in_dialog), new CallListener() {
                    @Override
                    public void phoneViewCallBackListener() {
                    }

                    @Override
                    public void phoneClickCallBackListener() {
                        try {
                            viewModel.updateLeadCriticalActionCount();
                            Bundle bundleParam = new Bundle();
                            bundleParam.putString(AnalyticsEventParam.USER_PHONE.getValue(), model.getPhone());
                            viewModel.pushEvent(FcmEventsEnums.PHONE_LEAD, pageNamesEnum, null, propertyInfo, fromScreen, bundleParam);

                            updatePropertyViewedStatus(propertyInfo, metricSource);
                            viewModel.ingestMetrics(propertyInfo, MetricEntityEnum.PHONE, metricSource, DateUtils.getUTCDate(), model.getPhone());
                            finishWithResultOK();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } else if (metricEntityEnum == MetricEntityEnum.WHATSAPP) {

                // The trace id round trip runs only when both the resource flag and the remote
                // config flag are on. Otherwise the message is built at once, and the screen
                // finishes right after WhatsApp is started.
                if (getResources().getBoolean(R.bool.whatsapp_lead_confirmation) && viewModel.firebaseRemoteConfig().getBoolean("enable_whatsapp_lead")) {
                    if (getResources().getBoolean(R.bool.is_consistent_loader_enabled)) {
                        showProgress();
                    }
                    // The observer is registered before the ingestMetrics call further down in
                    // this method. The hideProgress call inside it pairs with the optional
                    // showProgress above.
                    viewModel.ingestMetricsLiveData().observe(this, new Observer<Object>() {
                        @Override
                        public void onChanged(Object jsonElement) {
                            viewModel.invalidateIngestMetricsLiveData(SendPhoneActivity.this);
                            hideProgress();
                            // Only a non-empty JSON array whose first object has trace_id yields a
                            // trace id. Any other response leaves strTraceID as it was, and the
                            // plain listing message is used if that is empty.
                            if (jsonElement instanceof JsonArray) {
                                JsonArray jsonArray = (JsonArray) jsonElement;
                                if (jsonArray.size() > 0) {
                                    JsonObject jsonObject = jsonArray.get(0).getAsJsonObject();
                                    if (jsonObject != null && jsonObject.has("trace_id")) {
                                        strTraceID = jsonObject.get("trace_id").getAsString();
                                    }
                                }
                            }
                            // With a trace id, the inquiry template is filled in this order: share
                            // base URL, the listing's external id, then the trace id.
                            if (!TextUtils.isEmpty(strTraceID)) {
                                strTextBody = String.format(getString(R.string.whatsapp_lead_inquiry_msg), Configuration.PROPERTY_SHARE_BASE_URL, propertyInfo.getExternalID(), strTraceID);
                            } else {
                                strTextBody = propertyInfo.getSMSText(SendPhoneActivity.this, viewModel.firebaseRemoteConfig().getBoolean("enable_whatsapp_lead"), viewModel.getStringResourceFormatter());
                            }
                            // The lambda runs as the WhatsApp callback. It stores the trace id on
                            // the listing first, so the lead event is sent with the trace id set.
                            communicationManager.initiateWhatsApp(getApplicationContext(), listingContactManager.getWhatsAppNumber(propertyInfo.getListingContactResponseModel()),
                                    strTextBody, () -> {
                                        try {
                                            propertyInfo.setTraceId(strTraceID);
                                            viewModel.updateLeadCriticalActionCount();
                                            Bundle bundleParam = new Bundle();
                                            bundleParam.putString(AnalyticsEventParam.USER_PHONE.getValue(), model.getPhone());
                                            viewModel.pushEvent(FcmEventsEnums.WHATSAPP_LEAD, pageNamesEnum, null, propertyInfo, fromScreen, bundleParam);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    });
                            // The screen finishes here without waiting for the WhatsApp callback.
                            finishWithResultOK();
                        }
                    });
                } else {
                    // Without the confirmation flow, the message comes straight from the listing,
                    // with the remote config flag passed through.
                    strTextBody = propertyInfo.getSMSText(this, viewModel.firebaseRemoteConfig().getBoolean("enable_whatsapp_lead"), viewModel.getStringResourceFormatter());
                    communicationManager.initiateWhatsApp(getApplicationContext(), listingContactManager.getWhatsAppNumber(propertyInfo.getListingContactResponseModel()),
                            strTextBody, () -> {
                                try {
                                    viewModel.updateLeadCriticalActionCount();
                                    Bundle bundleParam = new Bundle();
                                    bundleParam.putString(AnalyticsEventParam.USER_PHONE.getValue(), model.getPhone());
                                    viewModel.pushEvent(FcmEventsEnums.WHATSAPP_LEAD, pageNamesEnum, null, propertyInfo, fromScreen, bundleParam);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                    finishWithResultOK();
                }
                // For WhatsApp this runs right after starting the request or the app, not after
                // the user confirms; with the trace id round trip the screen finishes once the observer fires.
                updatePropertyViewedStatus(propertyInfo, metricSource);
                viewModel.ingestMetrics(propertyInfo, MetricEntityEnum.WHATSAPP, metricSource, DateUtils.getUTCDate(), model.getPhone());
            }
            // This is logged for every valid submit on any channel. A listing without type info
            // reports the literal string "null" as its type title.
            viewModel.logPhoneNumberSubmitEvent(PurposeUtils.getPurpose(propertyInfo.getPurpose()), viewModel.getAppUserManager().isUserLoggedIn(), propertyInfo.getPropertyTypeInfo() != null ? propertyInfo.getPropertyTypeInfo().getTitleLang1() : "null", model.getPhone());
        }
    }

    /**
     * Returns the listing to the caller of open under PropertyInfo.TAG and closes the screen.
     */
    private void finishWithResultOK() {
        Intent intent = new Intent();
        intent.putExtra(PropertyInfo.TAG, propertyInfo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * From the detail page, the listing is marked as contacted by its external id; from any other
     * source it is added to the local viewed list instead.
     */
    private void updatePropertyViewedStatus(PropertyInfo propertyInfo, MetricSourceEnum metricSource) {
        if (metricSource.equals(MetricSourceEnum.DETAIL)) {
            viewModel.updatePropertyViewedStatusToContacted(propertyInfo.getExternalID());
        } else {
            viewModel.addViewedPropertyInLocalDb(propertyInfo);
        }
    }

    /**
     * Copies the phone field's own validity into the form model, so model.validate can use it;
     * without a bound field the model keeps its previous flag.
     */
    private void validatePhoneNumber() {
        if (binding.edtPhone != null) {
            viewModel.getSendPhoneFormModel().setValidPhone(binding.edtPhone.isValid(true));
        }
    }

    public BaseActionDialogs getActionDialog() {
        return new BaseActionDialogs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The slide-in animation runs on every resume, not only the first.
        overridePendingTransition(com.bayut.bayuteg.R.anim.slide_in_up, com.talrinia.pm.R.anim.slide_no_change);
        // The view event needs the type title, so it waits for a resume where the listing has type
        // info and then fires once.
        if (!isScreenViewEventTriggered && propertyInfo.getPropertyTypeInfo() != null) {
            viewModel.logPhoneInputScreenViewEvent(fromScreen, PurposeUtils.getPurpose(propertyInfo.getPurpose()), viewModel.appUserManager().isUserLoggedIn(), propertyInfo.getPropertyTypeInfo().getTitleLang1());
            isScreenViewEventTriggered = true;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Runs the back action first, so up and back close the screen the same way; no result is
        // set on this route.
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    //region Abstract Methods

    /**
     * Gets the layout id.
     *
     * @return The layout id
     */
    @Override
    public int getLayoutRes() {
        return com.bayut.bayuteg.R.layout.activity_send_phone;
    }

    /**
     * Gets the viewModel class.
     *
     * @return The viewModel class.
     */
    @Override
    public Class<PropertyContactViewModel> getViewModel() {
        return PropertyContactViewModel.class;
    }
    
    /**
     * Gets page name for Firebase screen name.
     *
     * @return The page name for Firebase screen name.
     */
    @Override
    public String getFirebaseScreenName() {
        return PageNamesEnum.PAGE_PHONE.getValue();
    }
    //endregion

    //region ViewModel Observer
    @Override
    public void onObserve(ViewModelEventsEnum viewModelEvent, Object obj) {
        // The base class handles the event first. No internet and API failure events show a short
        // toast, with the failure object's text as the message, and API start and stop events
        // toggle the progress indicator.
        super.onObserve(viewModelEvent, obj);

        switch (viewModelEvent) {
            case NO_INTERNET_CONNECTION:
                Toast.makeText(this, getString(com.bayut.bayuteg.R.string.NO_INTERNET_CONNECTIVITY), Toast.LENGTH_SHORT).show();
                break;
            case ON_API_REQUEST_FAILURE:
                Toast.makeText(this, obj.toString(), Toast.LENGTH_SHORT).show();
                break;
            case ON_API_CALL_START:
                showProgress();
                break;
            case ON_API_CALL_STOP:
                hideProgress();
                break;
        }
    }
    //endregion
}
