/*
 * Binds the cpml_form_field_select layout, a TextInputLayout wrapping a TextInputEditText, and
 * carries one bindable FormSchema variable for the layout's expressions. The setter is abstract,
 * so the concrete subclass stores the value in mFormFieldSchema and handles any view update, while
 * the getter here only reads that field. Instances come from the static inflate and bind
 * overloads, which route to ViewDataBinding with this layout id and a null component unless one is
 * given.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.networking.models.FormSchema;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormFieldSelectBinding extends ViewDataBinding {

    @NonNull
    public final TextInputLayout etFormFieldSelect;

    @NonNull
    public final TextInputEditText selectEt;

    /**
     * Null until setFormFieldSchema is called; getFormFieldSchema returns whatever the concrete
     * setter last stored here.
     */
    @Bindable
    protected FormSchema mFormFieldSchema;

    protected FormFieldSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputLayout etFormFieldSelect, TextInputEditText selectEt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etFormFieldSelect = etFormFieldSelect;
        this.selectEt = selectEt;
    }

    /**
     * Implemented by the concrete binding. Go through this setter rather than assigning
     * mFormFieldSchema directly, because a direct write skips whatever refresh the subclass
     * performs.
     */
    public abstract void setFormFieldSchema(@Nullable FormSchema FormFieldSchema);

    @Nullable
    public FormSchema getFormFieldSchema() {
        return mFormFieldSchema;
    }

    @NonNull
    public static FormFieldSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FormFieldSelectBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // The null resolves to the (LayoutInflater, Object) overload: no parent and not attached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static FormFieldSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FormFieldSelectBinding>inflateInternal(inflater, R.layout.cpml_form_field_select, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FormFieldSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FormFieldSelectBinding>inflateInternal(inflater, R.layout.cpml_form_field_select, null, false, component);
    }

    public static FormFieldSelectBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FormFieldSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from cpml_form_field_select.
        return (FormFieldSelectBinding) bind(component, view, R.layout.cpml_form_field_select);
    }
}
