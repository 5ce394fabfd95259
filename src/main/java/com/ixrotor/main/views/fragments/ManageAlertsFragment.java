/*
 * Lists the user's alert subscriptions and reacts to changes on them. onAttach picks up the host's
 * HomeInterface and onCreate reads an optional search query model. onCreateView then logs two
 * analytics events, builds the adapter in initUI, and loads subscriptions from
 * EmailAlertsViewModel into mDataList, which the adapter renders. Adapter callbacks route alert
 * taps and status changes back here, while ViewModel events arriving through onObserve toggle
 * progress, swap the list for an error view, or rebind single rows. The error button's tag records
 * which error is shown, and its click handler uses it to retry or leave.
 */
package com.ixrotor.main.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bayut.bayuteg.R;
import com.ixrotor.main.adapters.AlertsAdapter2;
import com.ixrotor.main.databinding.ManageAlertsFragmentBinding;
import com.ixrotor.main.viewmodels.EmailAlertsViewModel;
import com.talrinia.common.base.BaseFragment;
import com.talrinia.common.enums.ErrorResponseEnum;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.enums.analytics.FcmEventsEnums;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.interfaces.HomeInterface;
import com.talrinia.common.model.ErrorResponse;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api7.Alerts;
import com.talrinia.common.model.api7.ManageAlertsResponseModel;
import com.talrinia.common.util.AppAlerts;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ManageAlertsFragment extends BaseFragment<EmailAlertsViewModel, ManageAlertsFragmentBinding> {

    /**
     * Request code matched in onActivityResult; a RESULT_OK reply with this code carries a new
     * alert to put at the top of the list.
     */
    public static final int MANAGER_ALERT_REQUEST_CODE = 2009;
    /**
     * Rows shown by the adapter; each change made here is followed by a notify call on mAdapter.
     */
    private List<Alerts> mDataList = new ArrayList<>();
    /**
     * Set only when the host context implements HomeInterface, so it may stay null.
     */
    private HomeInterface mHomeInterface;
    private AlertsAdapter2 mAdapter;
    /**
     * Read from the arguments in onCreate; null when the fragment was created through the int
     * factory.
     */
    private PropertySearchQueryModel searchQueryModel;

    /**
     * Observes the ViewModel's subscription LiveData with the view lifecycle, so each call adds an
     * observer that lives until the view is destroyed. Each non-null emission rebuilds mDataList
     * with the push notification alert first, when present, followed by the email alerts, then
     * shows the list and hides any error view. mAdapter must already exist, which is why initUI
     * runs before this.
     */
    private void getAllSubscriptions() {

        viewModel.getAllSubscriptions()
                .observe(getViewLifecycleOwner(), (o) -> {

                    ManageAlertsResponseModel responseModel = (ManageAlertsResponseModel) o;
                    if (responseModel != null) {
                        // Clearing first keeps a retry from duplicating rows that were loaded
                        // earlier.
                        mDataList.clear();

                        if (responseModel.getPushNotificationAlert() != null) {
                            mDataList.add(responseModel.getPushNotificationAlert());
                        }
                        mDataList.addAll(responseModel.getEmailAlerts());

                        mAdapter.notifyDataSetChanged();
                        binding.recyclerManageAlerts.setVisibility(View.VISIBLE);
                        binding.groupError.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Configures the list and adapter and wires the error button; change animations are turned off
     * so notifyItemChanged rebinds a row in place without a crossfade.
     */
    private void initUI() {

        ((SimpleItemAnimator) binding.recyclerManageAlerts.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerManageAlerts.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.setVm(viewModel);

        // The area unit comes from the search query model when it carries one, otherwise from the
        // repository default.
        AreaUnitInfo selectedAreaUniInfo = (searchQueryModel == null || searchQueryModel.getAreaInfo() == null) ?
                viewModel.getAreaRepository().getDefaultSelectedAreaUnit() : searchQueryModel.getAreaInfo();

        mAdapter = new AlertsAdapter2(getContext(), mDataList, viewModel.getPreferenceHandler(),
                viewModel.getCurrencyRepository(), viewModel.getAreaRepository(), selectedAreaUniInfo,
                new AlertsAdapter2.AlertItemInteractionListener() {
                    @Override
                    public void onAlertClick(Alerts alertsItem) {
                        showProgress();

                        // Resolved again with the same rule as at setup, at the moment of the tap.
                        AreaUnitInfo selectedAreaUniInfo = (searchQueryModel == null || searchQueryModel.getAreaInfo() == null) ?
                                viewModel.getAreaRepository().getDefaultSelectedAreaUnit() : searchQueryModel.getAreaInfo();

                        // Hides the progress shown above once the converted query model is
                        // emitted.
                        viewModel.convertEmailAlertsQueryModelList(getViewLifecycleOwner(), alertsItem, selectedAreaUniInfo)
                                .observe(getViewLifecycleOwner(), new Observer<PropertySearchQueryModel>() {
                                    @Override
                                    public void onChanged(PropertySearchQueryModel propertySearchQueryModel) {
                                        hideProgress();
                                    }
                                });
                    }

                    @Override
                    public void onAlertFrequencyChange(Alerts alertsItem, String frequency, String alerttabtype) {
                        updateAlertFrequency(alertsItem, frequency, alerttabtype);
                    }

                    @Override
                    public void onAlertStatusChange(Alerts alertsItem, boolean isActive, String alerttabtype) {

                        // The local update runs first, then an analytics event records whether the
                        // alert was switched on or off.
                        updateAlertStatus(alertsItem, isActive, alerttabtype);

                        if (isActive)
                            viewModel.pushEvent(FcmEventsEnums.EVENT_MANAGE_ALERTS_ON, PageNamesEnum.EMAIL_ALERTS, null, alertsItem);
                        else {
                            viewModel.pushEvent(FcmEventsEnums.EVENT_MANAGE_ALERTS_OFF, PageNamesEnum.EMAIL_ALERTS, null, alertsItem);
                        }

                    }
                });

        binding.recyclerManageAlerts.setAdapter(mAdapter);
        // The tag set by handleErrorView decides the action; with no tag, or with any other error
        // type, a click does nothing.
        binding.goBackBtn.setOnClickListener(view -> {

            ErrorResponseEnum errorResponseType = null;
            if (binding.goBackBtn.getTag() != null) {
                errorResponseType = (ErrorResponseEnum) binding.goBackBtn.getTag();
            }

            // Network and API failures retry: the error group is hidden and subscriptions are
            // requested again.
            if (errorResponseType == ErrorResponseEnum.NO_INTERNET_CONNECTION ||
                    errorResponseType == ErrorResponseEnum.API_REQUEST_FAILURE) {
                binding.groupError.setVisibility(View.GONE);
                getAllSubscriptions();

            } else if (errorResponseType == ErrorResponseEnum.NO_EMAIL_ALERTS) {

                // With no alerts, the remote config flag chooses between a back press (bottom
                // navigation on) and asking the host to navigate to home.
                if (viewModel.firebaseRemoteConfig().getBoolean("is_bottom_navigation_enabled")) {

                    Activity activity = getActivity();

                    if (activity != null) {
                        activity.onBackPressed();
                    }
                } else {
                    if (mHomeInterface != null) {
                        mHomeInterface.naviagate(R.string.home);
                    }

                }


            }
        });
    }

    private void updateAlertFrequency(Alerts alertsItem, String frequency, String alerttabtype) {
    }

    private void updateAlertStatus(Alerts alerts, boolean isActive, String alerttabtype) {
    }

    /**
     * Stores the search query model so initUI and alert taps can take the area unit from it.
     */
    public static ManageAlertsFragment newInstance(PropertySearchQueryModel searchQueryModel) {
        ManageAlertsFragment fragment = new ManageAlertsFragment();
        Bundle args = new Bundle();
        args.putParcelable("propertySearchQueryModel", searchQueryModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the fragment with empty arguments, so searchQueryModel stays null and the default
     * area unit is used.
     */
    public static ManageAlertsFragment newInstance(int filerType) {
        ManageAlertsFragment fragment = new ManageAlertsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Class<EmailAlertsViewModel> getViewModel() {
        return EmailAlertsViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_manage_alerts;
    }

    @Override
    public int getStatusBarBgColor() {
        return R.color.white;
    }

    /**
     * Replaces the list with the error group and passes the ViewModel an ErrorResponse built from
     * the type and detail value. It also stores the type in the button tag for the click handler.
     * The error argument is a detail value such as a string resource id or the enum's own message
     * details.
     */
    public void handleErrorView(ErrorResponseEnum errorResponseType, int error) {

        binding.groupError.setVisibility(View.VISIBLE);
        binding.recyclerManageAlerts.setVisibility(View.GONE);
        ErrorResponse errorResponse = new ErrorResponse.Builder(errorResponseType).details(error).build();
        viewModel.setErrorResponse(errorResponse);
        binding.goBackBtn.setTag(errorResponseType);
        hideProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for MANAGER_ALERT_REQUEST_CODE is handled; the new alert is
        // inserted at index 0 and the list is scrolled there so it is visible.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == MANAGER_ALERT_REQUEST_CODE) {

                Bundle args = data.getExtras();

                Alerts newAlert = args.getParcelable("alerts_update");

                if (newAlert != null) {
                    mDataList.add(0, newAlert);
                    mAdapter.notifyItemInserted(0);
                    binding.recyclerManageAlerts.scrollToPosition(0);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that don't implement HomeInterface leave mHomeInterface null, and the no-alerts
        // button then does nothing when bottom navigation is off.
        if (context instanceof HomeInterface) {
            mHomeInterface = (HomeInterface) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            searchQueryModel = args.getParcelable("propertySearchQueryModel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The two events are pushed each time the view is created, including when returning from
        // the back stack. initUI must run before getAllSubscriptions because the observer writes
        // through mAdapter.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        viewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.EMAIL_ALERTS, null, null);
        viewModel.pushEvent(FcmEventsEnums.EVENT_PAGE_VIEW, PageNamesEnum.EMAIL_ALERTS, null, null);
        initUI();
        getAllSubscriptions();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onObserve(ViewModelEventsEnum viewModelEventsType, int requestCode, Object model) {
        // Code 30 failures replace the whole screen with an error view. Failures with other codes
        // leave the list in place and only resync the affected row or show a snackbar.
        super.onObserve(viewModelEventsType, requestCode, model);

        // 30: loading the alerts list, 31: changing a single alert
        switch (viewModelEventsType) {

            case ON_API_CALL_START:
                showProgress();
                break;
            case ON_API_CALL_STOP:
                hideProgress();
                break;
            case ON_API_REQUEST_FAILURE:
                if (requestCode == 30) {
                    ErrorResponseEnum errorResponseEnum = ErrorResponseEnum.API_REQUEST_FAILURE;
                    handleErrorView(errorResponseEnum, errorResponseEnum.getMessageDetails());

                } else if (requestCode == 31) {
                    onErrorAlertUpdate(model);
                }
                break;

            case NO_INTERNET_CONNECTION:
                if (requestCode == 30) {
                    handleErrorView(ErrorResponseEnum.NO_INTERNET_CONNECTION, R.string.NO_INTERNET_CONNECTIVITY);
                } else {
                    onErrorAlertUpdate(model);
                    String message = getString(R.string.NO_INTERNET_CONNECTIVITY);
                    showSnackBar(message, R.color.red);
                }
                break;

            // An empty result maps to NO_EMAIL_ALERTS, whose button leaves the screen instead of
            // retrying.
            case ON_NO_DATA_RECEIVED:
                if (requestCode == 30) {
                    handleErrorView(ErrorResponseEnum.NO_EMAIL_ALERTS, com.talrinia.pm.R.string.no_email_alerts_msg);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Handles a failed alert update. A JsonObject carrying the alert id is matched against
     * mDataList through an Alerts built from that id alone, so the lookup depends on Alerts
     * equality matching on the id. A match rebinds that row from its list entry. A String model is
     * shown as a red snackbar, and other model types are ignored.
     */
    private void onErrorAlertUpdate(Object model) {
        if (model instanceof JsonObject) {

            JsonObject jsonObject = (JsonObject) model;
            if (jsonObject.has(EmailAlertsViewModel.Companion.getKEY_ALERT_ID())) {
                String alertID = jsonObject.get(EmailAlertsViewModel.Companion.getKEY_ALERT_ID()).getAsString();
                Alerts alertsItem = new Alerts(alertID);
                int index = mDataList.indexOf(alertsItem);
                if (index > -1) {
                    mAdapter.notifyItemChanged(index);
                }
            }
        } else if (model instanceof String) {
            String message = String.valueOf(model);
            showSnackBar(message, R.color.red);
        }

    }

    /**
     * Replaces the list entry equal to the updated alert and rebinds its row; an alert not in the
     * list is ignored.
     */
    private void onSuccessAlertUpdate(Alerts alertsItem) {

        int index = mDataList.indexOf(alertsItem);
        if (index > -1) {
            mDataList.set(index, alertsItem);
            mAdapter.notifyItemChanged(index);
        }
    }

    /**
     * Shows the message at the top of the clSnackbar container, with no action button, in the
     * given color.
     */
    private void showSnackBar(String message, int color) {
        AppAlerts.showSnackBarWithoutAction(binding.clSnackbar, getContext(), message, color, Gravity.TOP);
    }
}
