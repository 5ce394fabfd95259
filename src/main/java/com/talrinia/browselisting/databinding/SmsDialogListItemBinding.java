/*
 * Describes one row of the SMS dialog list, a checkbox and a number text view, both exposed as
 * public fields. One bindable communication model is held; its setter is declared without a body
 * and its getter returns the stored value. The static factories inflate sms_dialog_list_item or
 * wrap a view that is already inflated.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.communication.CommunicationModel;

public abstract class SmsDialogListItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkbox;
    @NonNull
    public final TextView tvNumber;

    @Bindable
    protected CommunicationModel mCommunicationModel;

    protected SmsDialogListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox checkbox, TextView tvNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.tvNumber = tvNumber;
    }

    /**
     * Declared without a body; a concrete binding decides how the model reaches the row's views.
     */
    public abstract void setCommunicationModel(@Nullable CommunicationModel communicationModel);

    @Nullable
    public CommunicationModel getCommunicationModel() {
        // Returns the stored model, which is null until one is set.
        return mCommunicationModel;
    }

    @NonNull
    public static SmsDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component to the deprecated overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static SmsDialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // No parent and no attachment, as when a row view is created on its own.
        return inflate(inflater, null);
    }

    @NonNull
    public static SmsDialogListItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Wraps an existing view, which is expected to be the root of the row layout.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static SmsDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the row layout into root, attaching it only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.sms_dialog_list_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SmsDialogListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.sms_dialog_list_item, null, false, component);
    }

    @Deprecated
    @NonNull
    public static SmsDialogListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is narrowed to this row's binding type.
        return (SmsDialogListItemBinding)bind(component, view, R.layout.sms_dialog_list_item);
    }
}
