/*
 * Shows the user's saved email alerts in a vertical list, lets them open or delete an alert, and
 * replaces the list with an error panel when loading fails or no alerts are left. onCreate reads
 * the search query model from the arguments. onCreateView binds the view model, wires the panel
 * button and the adapter, and fetchEmailAlerts pushes the view model's alert list into the
 * adapter. View-model events reach onObserve, which drives the progress indicator and
 * handleErrorView; that method tags the button with the error kind, so a click either reloads or
 * navigates home. Deleting an alert goes through a confirmation dialog, then the view model, then
 * the adapter, and emptying the list raises the no-data event.
 */
package com.ixrotor.main.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;
import com.ixrotor.main.adapters.AlertsAdapter;
import com.ixrotor.main.databinding.EmailAlertsFragmentBinding;
import com.ixrotor.main.managers.AppInitializer;
import com.ixrotor.main.base.MainViewModel;
import com.talrinia.browselisting.listing.viewmodel.EmailAlertViewModel;
import com.talrinia.common.base.BaseFragment;
import com.talrinia.common.enums.ErrorResponseEnum;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.enums.analytics.FcmEventsEnums;
import com.talrinia.common.enums.analytics.PageNamesEnum;
import com.talrinia.common.interfaces.HomeInterface;
import com.talrinia.common.model.ErrorResponse;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.api7.Alerts;
import com.talrinia.common.ui.dialog.ConfirmationDialog;
import com.talrinia.common.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EmailAlertFragment extends BaseFragment<EmailAlertViewModel, EmailAlertsFragmentBinding> implements AlertsAdapter.OnAlertActionListener {

    private static final String TAG = "EmailAlertFragment";

    /**
     * Created in bindEmailAlertsAdapter during onCreateView, so the observer in fetchEmailAlerts
     * and removeItemFromList depend on that call having run first.
     */
    AlertsAdapter adapter;

    @Inject
    AppInitializer appManager;
    private MainViewModel appViewModel;

    /**
     * Read from the "propertySearchQueryModel" argument in onCreate and may stay null; when it or
     * its area info is null, the area repository's default unit is used instead.
     */
    private PropertySearchQueryModel searchQueryModel;

    /**
     * Set in onAttach only when the host context implements HomeInterface; otherwise it stays null
     * and the home navigation click does nothing.
     */
    HomeInterface homeImpl;

    @Override
    public Class<EmailAlertViewModel> getViewModel() {
        return EmailAlertViewModel.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_email_alerts;
    }

    private void initiateBinding() {
        // The button's tag is written only by handleErrorView, so before any error the tag is null
        // and a click does nothing; API_REQUEST_FAILURE also matches neither branch.
        binding.goBackBtn.setOnClickListener(view -> {
            ErrorResponseEnum errorResponseEnum = null;
            if (binding.goBackBtn.getTag() != null) {
                errorResponseEnum = (ErrorResponseEnum) binding.goBackBtn.getTag();
            }
            if (errorResponseEnum == ErrorResponseEnum.NO_INTERNET_CONNECTION) {
                // retry loading the email alerts
                fetchEmailAlerts();

            } else if (errorResponseEnum == ErrorResponseEnum.NO_EMAIL_ALERTS) {
                if (homeImpl != null) {
                    homeImpl.naviagate(R.string.home);
                }
            }
        });
        bindEmailAlertsAdapter();

    }

    /**
     * The argument key must match the one read back in onCreate, or searchQueryModel stays null.
     */
    public static EmailAlertFragment newInstance(PropertySearchQueryModel searchQueryModel) {

        Bundle args = new Bundle();
        args.putParcelable("propertySearchQueryModel", searchQueryModel);
        EmailAlertFragment fragment = new EmailAlertFragment();
        fragment.setArguments(args);
        return fragment;
    }




    public void bindEmailAlertsAdapter() {
        // The adapter starts with an empty list that the observer fills later; the area unit is
        // the query model's area info when both are non-null, otherwise the repository default.
        adapter = new AlertsAdapter(appManager.getContext(), appManager, viewModel.getCurrencyRepository(), viewModel.getAreaRepository(), new ArrayList<>(),
                (searchQueryModel != null && searchQueryModel.getAreaInfo() != null) ? searchQueryModel.getAreaInfo()
                        : viewModel.getAreaRepository().getDefaultSelectedAreaUnit(), this);
        binding.recyclerEmailAlerts.setAdapter(adapter);
        binding.recyclerEmailAlerts.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.recyclerEmailAlerts.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));


        // Must run after the adapter is assigned above, because the observer writes straight into
        // it.
        fetchEmailAlerts();
    }


    private void fetchEmailAlerts() {
        // The observer is bound to the view lifecycle, so it stops delivering once the view is
        // destroyed; each call adds another observer, and the emitted value is cast to
        // List<Alerts>.
        viewModel.getEmailAlerts().observe(getViewLifecycleOwner(), alertsList -> adapter.setItemList((List<Alerts>) alertsList));

    }

    /**
     * Hides the list, shows the error panel, stores the error in the view model bound through
     * setVm, and tags the button. For example, ON_NO_DATA_RECEIVED passes NO_EMAIL_ALERTS with
     * no_email_alerts_msg, so a later button click navigates home.
     */
    public void handleErrorView(ErrorResponseEnum errorResponseEnum, int errorMessage) {
        binding.clEmailAlertsError.setVisibility(View.VISIBLE);
        binding.recyclerEmailAlerts.setVisibility(View.GONE);
        viewModel.setErrorResponse(new ErrorResponse.Builder(errorResponseEnum).details(errorMessage).build());
        binding.goBackBtn.setTag(errorResponseEnum);
        hideProgress();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof HomeInterface) {
            homeImpl = (HomeInterface) context;
        }
    }

    @Override
    public void onClickAlert(int position, Alerts item) {
        showProgress();
        // Uses the same area-unit choice as the adapter; progress shown above is hidden when the
        // returned LiveData emits, and the emitted model itself is not used here.
        viewModel.convertEmailAlertsQueryModelList(this, item,
                (searchQueryModel != null && searchQueryModel.getAreaInfo() != null) ? searchQueryModel.getAreaInfo() :
                        viewModel.getAreaRepository().getDefaultSelectedAreaUnit()).observe(getViewLifecycleOwner(), propertySearchQueryModel -> {

            hideProgress();

        });
    }

    @Override
    public void onDeleteAlert(int position, Alerts item) {
        // Deletion runs only on the positive button; the negative callback is left empty, so
        // cancelling keeps the alert.
        new ConfirmationDialog(getActivity(), StringUtils.getStringFromId(getContext(),
                R.string.STR_DELETE_ALERT_MESSAGE), new ConfirmationDialog.ConfirmationDialogCallBack() {

            @Override
            public void onDialogPositiveButtonResponse() {
                deleteEmailAlert(position, item);
            }

            @Override
            public void onDialogNegativeButton() {

            }
        }).show();
    }

    private void deleteEmailAlert(int position, Alerts item) {
        // The alert is identified to the view model by its fields hash; the list entry at the
        // position captured at click time is removed whenever the observer receives a value,
        // whatever that value is.
        viewModel.deleteEmailAlert(item.getFieldsHash()).observe(getViewLifecycleOwner(), aBoolean -> {

            removeItemFromList(position);

        });
    }

    /**
     * After the last item is removed, this posts the same ON_NO_DATA_RECEIVED event that onObserve
     * turns into the empty-alerts panel.
     */
    private void removeItemFromList(int position) {
        adapter.removeItem(position);
        if (adapter.getItemCount() == 0) {
            viewModel.notifyObserver(ViewModelEventsEnum.ON_NO_DATA_RECEIVED, null);
        }

    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the injected viewModelFactory, which the members injector sets before the lifecycle
        // runs; appViewModel only pushes the screen-open analytics event in onCreateView.
        appViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(MainViewModel.class);

        if (getArguments() != null) {
            searchQueryModel = getArguments().getParcelable("propertySearchQueryModel");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull @org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // binding and viewModel are used right after the super call, so they must be ready once it
        // returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding.setVm(viewModel);
        initiateBinding();
        setUpToolbar(binding.layoutToolbar.toolbar, getString(R.string.manage_alerts), com.talrinia.login.R.color.toolbar_bg_color, false, null);
        appViewModel.pushEvent(FcmEventsEnums.EVENT_OPEN_SCREEN, PageNamesEnum.EMAIL_ALERTS, null, null);
        return view;
    }

    @Override
    public void onObserve(ViewModelEventsEnum event, Object data) {
        super.onObserve(event, data);

        switch (event) {
            case ON_API_CALL_START:
                showProgress();
                break;
            case ON_NO_DATA_RECEIVED:

                handleErrorView(ErrorResponseEnum.NO_EMAIL_ALERTS, com.talrinia.pm.R.string.no_email_alerts_msg);

                break;
            case ON_API_CALL_STOP:
                hideProgress();
                break;
            case NO_INTERNET_CONNECTION:
                handleErrorView(ErrorResponseEnum.NO_INTERNET_CONNECTION, R.string.NO_INTERNET_CONNECTIVITY);
                break;
            case ON_API_REQUEST_FAILURE:
                ErrorResponseEnum error = ErrorResponseEnum.API_REQUEST_FAILURE;
                // The message shown comes from the enum constant itself rather than a string
                // resource.
                handleErrorView(error, error.getMessageDetails());
                break;
            default:
                break;
        }
    }

    @Override
    public void onObserve(ViewModelEventsEnum event, int id, Object data) {
        super.onObserve(event, id, data);

        // Only the no-connection case is handled in this variant; the id is not used.
        switch (event) {
            case NO_INTERNET_CONNECTION:
                handleErrorView(ErrorResponseEnum.NO_INTERNET_CONNECTION, R.string.NO_INTERNET_CONNECTIVITY);
                break;
        }
    }

    @Override
    public int getScreenResId() {
        return R.string.manage_alerts;
    }

}
