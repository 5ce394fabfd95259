/*
 * Shows a dialog fragment where the user names a property search and saves it, or updates an
 * already saved one, through SaveSearchesViewModelRevision1. onCreateView loads the fragment
 * arguments into the view model and binds it. Submitting validates the name, then starts a request
 * whose LiveData result goes to a SaveSearchDialogListener. That listener comes from the host
 * activity if it implements the interface, or from setDialogListener. View model events are also
 * forwarded to the listener as plain strings.
 */
package com.talrinia.browselisting.listing.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.SaveSearchDialogBinding;
import com.talrinia.browselisting.listing.viewmodel.SaveSearchesViewModelRevision1;
import com.talrinia.common.base.BaseDialogFragment;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.model.PropertySearchQueryModel;
import com.talrinia.common.model.Resource;
import com.talrinia.common.model.Status;
import com.talrinia.common.ui.dialog.ActionDialog;
import com.talrinia.common.util.Logger;
import com.talrinia.common.util.Utils;
import com.talrinia.networking.models.api6.SavedSearchInfo;

public class SaveSearchDialog extends BaseDialogFragment<SaveSearchesViewModelRevision1, SaveSearchDialogBinding> implements View.OnClickListener {

    /**
     * Set only when the saved search info in the arguments has a non-empty search id, meaning that
     * submitting updates that search.
     */
    boolean isSearchSaved;
    SaveSearchDialogListener dialogListener;

    /**
     * Returns a fragment without arguments. Arguments with "savedSearchInfo" and
     * "propertySearchQueryModel" must be set before it is shown, because onCreateView reads them
     * through getArguments.
     */
    public static SaveSearchDialog newInstance() {
        SaveSearchDialog saveSearchDialog = new SaveSearchDialog();
        return saveSearchDialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.save_search_dialog;
    }

    @Override
    public Class getViewModel() {
        return SaveSearchesViewModelRevision1.class;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final FragmentActivity activity = getActivity();
        // An activity that implements the listener replaces any listener set earlier through
        // setDialogListener.
        if (activity instanceof SaveSearchDialogListener) {
            dialogListener = (SaveSearchDialogListener) activity;
        }
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == binding.crossBtn.getId()) {
            dismiss();
        } else if (v.getId() == binding.submitBtn.getId()) {
            submitSaveSearch(v);
        }

    }

    private void getSaveSearchBundle() {
        Bundle bundle = getArguments();
        // With existing info, the name is loaded and the id is kept only if it is non-null and
        // non-empty. Without info, the id is cleared, and the name is cleared only when the
        // "is_bottom_navigation_enabled" remote config flag is true.
        SavedSearchInfo savedSearchInfo = bundle.getParcelable("savedSearchInfo");
        if (savedSearchInfo != null) {
            viewModel.setSearchName(savedSearchInfo.getName());
            if (savedSearchInfo.getSearchId() != null && !savedSearchInfo.getSearchId().isEmpty()) {
                isSearchSaved = true;
                viewModel.setSearchId(savedSearchInfo.getSearchId());
            }
        } else {
            viewModel.setSearchId(null);
            if (viewModel.firebaseRemoteConfig().getBoolean("is_bottom_navigation_enabled"))
                viewModel.setSearchName(null);
        }
        PropertySearchQueryModel propertySearchQueryModel = bundle.getParcelable("propertySearchQueryModel");
        viewModel.setPropertySearchQueryModel(propertySearchQueryModel);


    }

    public void setDialogListener(final SaveSearchDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    public boolean isToUseActivityContext() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is requested before the base class builds the view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The arguments are loaded into viewModel before setVm, so the first binding pass already
        // holds the name and id. notifyPropertyChanged then refreshes the searchName binding.
        getSaveSearchBundle();
        binding.setVm(viewModel);
        binding.executePendingBindings();
        binding.notifyPropertyChanged(BR.searchName);

        binding.submitBtn.setOnClickListener(this);
        binding.crossBtn.setOnClickListener(this);
        // Shows the saved state that getSaveSearchBundle set in isSearchSaved.
        binding.setIsSearchSaved(isSearchSaved);
        return view;
    }

    @Override
    public void onObserve(ViewModelEventsEnum eventTag, int dialogId, Object event) {
        super.onObserve(eventTag, dialogId, event);
        if (dialogListener != null) {
            dialogListener.notifyDialogObserver(eventTag, dialogId, (String) event);
        }
    }

    @Override
    public void onObserve(ViewModelEventsEnum eventTag, Object event) {
        super.onObserve(eventTag, event);
        if (dialogListener != null) {
            // The two-argument variant always reports dialog id 1, the same id used for the
            // request outcomes below.
            dialogListener.notifyDialogObserver(eventTag, 1, (String) event);
        }
    }

    private void submitSaveSearch(View view) {
        try {
            Utils.hideSoftKeyboard(view);
            if (getDialog() != null)
                getDialog().setCanceledOnTouchOutside(false);
            viewModel.validateSearchName();
            // Pending bindings run so that the validation result is reflected in the layout before
            // isNameValid is checked.
            binding.executePendingBindings();
            if (viewModel.isNameValid) {
                String search_id = viewModel.getSearchId();
                LiveData<Resource<SavedSearchInfo>> liveData;
                // The search id is null for a new search and set when an existing one is being
                // updated.
                liveData = viewModel.makeQueryAndprocessServerRequest(search_id);

                liveData.observe(getViewLifecycleOwner(), new Observer<Resource<SavedSearchInfo>>() {
                    @Override
                    public void onChanged(Resource<SavedSearchInfo> responseObjectResource) {
                        // SUCCESS passes the saved info and a success message to the listener,
                        // then dismisses. NO_INTERNET reports a connectivity message. LOADING is
                        // ignored. Any other result, including null, reports a failure: for status
                        // 409 the server's message is passed on, and for all other codes a generic
                        // server error string.
                        if (responseObjectResource != null && responseObjectResource.getStatus() == Status.SUCCESS) {
                            dialogListener.onSavedSearchSuccess(responseObjectResource.getData(), getString(R.string.STR_SEARCH_SAVED_SUCCESS), true, "");
                            dismiss();

                        } else if (responseObjectResource != null && responseObjectResource.getStatus() == Status.NO_INTERNET) {
                            dialogListener.notifyDialogObserver(ViewModelEventsEnum.NO_INTERNET_CONNECTION, 1, getString(R.string.NO_INTERNET_CONNECTIVITY));
                        } else if (responseObjectResource != null && responseObjectResource.getStatus() == Status.LOADING) {
                            // still loading, wait for the final result
                        } else {
                            if (responseObjectResource != null && responseObjectResource.getStatusCode() == 409) {
                                dialogListener.notifyDialogObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, 1, responseObjectResource.getMessage());
                            } else {
                                dialogListener.notifyDialogObserver(ViewModelEventsEnum.ON_API_REQUEST_FAILURE, 1, getString(R.string.STR_SERVER_ERROR));
                            }
                        }
                    }
                });

                // The dialog is hidden rather than dismissed, so the fragment and the observer,
                // which is bound to the view lifecycle, stay alive until the result arrives.
                if (getDialog() != null)
                    getDialog().hide();
            } else {
                // An invalid name shows the view model's error text in a separate ActionDialog,
                // and the save dialog stays visible.
                new ActionDialog(getActivity(), viewModel.getErrorString(), null, true).show();
            }
        } catch (Exception e) {
            Logger.logCrashlyticsException(e);
        }


    }

    /**
     * The host side of the dialog. onSavedSearchSuccess receives the saved info, a message, true
     * and an empty status code. notifyDialogObserver receives an event tag, a dialog id and the
     * text to show.
     */
    public interface SaveSearchDialogListener {
        void onApiLoading(boolean isLoading);

        void onSavedSearchSuccess(SavedSearchInfo savedSearchInfo, String string, boolean saveClicked, String statusCode);

        void notifyDialogObserver(ViewModelEventsEnum eventTag, int dialogId, String event);
    }


}
