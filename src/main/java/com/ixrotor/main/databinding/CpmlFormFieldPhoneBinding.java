/*
 * Wraps the phone form field layout, a PhoneEditTextRevision1 inside a CpmlFormTextInputLayout,
 * and carries a FormSchema variable for that field. Callers first obtain an instance through
 * inflate or bind, then pass the schema to setFormFieldSchema, which a concrete subclass
 * implements. getFormFieldSchema only returns mFormFieldSchema, so it shows whatever that subclass
 * stored there.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.ixrotor.main.ui.CpmlFormTextInputLayout;
import com.talrinia.common.phonefield.PhoneEditTextRevision1;
import com.talrinia.networking.models.FormSchema;

public abstract class CpmlFormFieldPhoneBinding extends ViewDataBinding {
  public final PhoneEditTextRevision1 phoneEt;

  public final CpmlFormTextInputLayout phoneTextinput;

  /**
   * Backing value for the schema variable, protected so the concrete subclass can write it; it
   * stays null until something assigns it.
   */
  protected FormSchema mFormFieldSchema;

  protected CpmlFormFieldPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhoneEditTextRevision1 phoneEt, CpmlFormTextInputLayout phoneTextinput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneEt = phoneEt;
    this.phoneTextinput = phoneTextinput;
  }

  /**
   * Abstract, so storing the schema and any resulting view updates are left to the concrete
   * binding class.
   */
  public abstract void setFormFieldSchema(FormSchema formFieldSchema);

  public FormSchema getFormFieldSchema() {
    return mFormFieldSchema;
  }

  public static CpmlFormFieldPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which makes this the usual entry point instead
    // of the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CpmlFormFieldPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpmlFormFieldPhoneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CpmlFormFieldPhoneBinding>inflateInternal(inflater, R.layout.cpml_form_field_phone, root, attachToRoot, component);
  }

  @Deprecated
  public static CpmlFormFieldPhoneBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false leaves the returned root detached and without layout
    // params from any container.
    return ViewDataBinding.<CpmlFormFieldPhoneBinding>inflateInternal(inflater, R.layout.cpml_form_field_phone, null, false, component);
  }

  public static CpmlFormFieldPhoneBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpmlFormFieldPhoneBinding bind(View view, Object component) {
    return (CpmlFormFieldPhoneBinding)bind(component, view, R.layout.cpml_form_field_phone);
  }
}
