/*
 * Declares the views of the email alert dialog (close image, name input, submit button and title)
 * and a bindable view model field, together with the static inflate and bind entry points. Each
 * inflate or bind variant ends in a ViewDataBinding call keyed by R.layout.alert_email_dialog,
 * which produces the concrete binding. getVm returns the stored view model, while setVm is
 * abstract and is left to a concrete class.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.viewmodel.EmailAlertDialogViewModelBase;

public abstract class AlertEmailDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView crossBtn;
    /**
     * The name input field; its text is read from this view, since no property of this class holds
     * it.
     */
    @NonNull
    public final AppCompatEditText nameEt;
    @NonNull
    public final Button submitBtn;
    @NonNull
    public final TextView title;
    /**
     * Null until setVm is called; protected so a concrete setter can store the value here.
     */
    @Bindable
    protected EmailAlertDialogViewModelBase mVm;

    /**
     * Stores the views that a concrete constructor picked out of its mapped binding array.
     */
    protected AlertEmailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView crossBtn, AppCompatEditText nameEt, Button submitBtn, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crossBtn = crossBtn;
        this.nameEt = nameEt;
        this.submitBtn = submitBtn;
        this.title = title;
    }

    @NonNull
    public static AlertEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component on to the deprecated overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static AlertEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the dialog layout into root, attaching it only when attachToRoot is true, and
        // returns the binding for its root view.
        return (AlertEmailDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.alert_email_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AlertEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // With a single null argument this resolves to the (LayoutInflater, Object) overload, so
        // the layout is inflated without a parent.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static AlertEmailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AlertEmailDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.alert_email_dialog, null, false, bindingComponent);
    }

    public static AlertEmailDialogBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static AlertEmailDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view, which must be the root of this layout for the cast to
        // hold.
        return (AlertEmailDialogBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.alert_email_dialog);
    }

    public EmailAlertDialogViewModelBase getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable EmailAlertDialogViewModelBase vm);
}
