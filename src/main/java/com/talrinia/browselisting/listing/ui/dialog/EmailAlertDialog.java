/*
 * A dialog fragment that collects an email address through a data-bound layout and leaves the
 * check to a view model. When the submit button is clicked, the view model validates the address.
 * If it is valid, the dialog is hidden and the implicitRegister hook runs; otherwise an
 * ActionDialog shows the view model's error text. Events that carry a status code are passed to an
 * AlertDialogListener, which comes from the host activity or from setAlertDialogListener.
 */
package com.talrinia.browselisting.listing.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.databinding.AlertEmailDialogBinding;
import com.talrinia.browselisting.listing.viewmodel.EmailAlertDialogViewModelBase;
import com.talrinia.common.base.BaseDialogFragment;
import com.talrinia.common.enums.ViewModelEventsEnum;
import com.talrinia.common.ui.dialog.ActionDialog;

public class EmailAlertDialog<VM extends EmailAlertDialogViewModelBase> extends BaseDialogFragment<VM, AlertEmailDialogBinding> implements View.OnClickListener {


    public EmailAlertDialog() {
    }

    /**
     * Stays null unless the host activity implements AlertDialogListener or a listener is set by
     * hand, so every use checks for null first.
     */
    protected AlertDialogListener alertDialogListener;

    public static EmailAlertDialog newInstance() {
        return new EmailAlertDialog();
    }

    @Override
    public Class<VM> getViewModel() {
        // The base view model class is cast to VM, so a subclass that needs a narrower view model
        // has to override this method.
        return (Class<VM>) EmailAlertDialogViewModelBase.class;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.alert_email_dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // If the host activity implements the interface, it replaces any listener set earlier
        // through setAlertDialogListener.
        if (activity instanceof AlertDialogListener) {
            alertDialogListener = (AlertDialogListener) activity;
        }
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnimation;
    }

    @Override
    public void onObserve(ViewModelEventsEnum event, Object data) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // The two checks are independent, and each click matches at most one of the two button
        // ids.
        if (binding.crossBtn.getId() == v.getId()) {
            dismiss();
        }
        if (binding.submitBtn.getId() == v.getId()) {
            if (validateEmail()) {
                // The dialog is hidden rather than dismissed, so the fragment and its view model
                // stay alive while implicitRegister works.
                getDialog().setCanceledOnTouchOutside(false);
                getDialog().hide();
                implicitRegister();
            } else {
                ActionDialog actionDialog = new ActionDialog(getActivity(), viewModel.getErrorEmail(), null, true);
                actionDialog.show();
            }
        }
    }

    private boolean validateEmail() {
        viewModel.validateEmail();
        // Pushes the view model's new state into the bound views at once, before the result is
        // read back.
        binding.executePendingBindings();
        return viewModel.isValidEmail();
    }

    /**
     * An empty hook that runs after a valid submit; subclasses put the registration work here.
     */
    protected void implicitRegister() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A title-less window has to be requested before the base call inflates and sets the
        // content; the binding is read only after that call returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        binding.submitBtn.setOnClickListener(this);
        binding.crossBtn.setOnClickListener(this);
        binding.setVm(viewModel);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return view;
    }

    public void setAlertDialogListener(AlertDialogListener alertDialogListener) {
        this.alertDialogListener = alertDialogListener;
    }

    @Override
    public void onObserve(com.talrinia.common.enums.ViewModelEventsEnum event, int status_code, @androidx.annotation.Nullable java.lang.Object data) {
        if (alertDialogListener != null) {
            // The data must be a String or null, or the cast throws ClassCastException.
            alertDialogListener.notifyDialogObserver(event, status_code, (String) data);
        }
    }

    public interface AlertDialogListener {
        public void notifyDialogObserver(ViewModelEventsEnum event, int status_Code, String data);

        /**
         * Nothing in this class calls this method; it is left for implementers and subclasses.
         */
        void onSuccessRegister();
    }
}
