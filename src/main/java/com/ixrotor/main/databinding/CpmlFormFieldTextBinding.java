/*
 * Gives typed access to the cpml_form_field_text layout: a Material TextInputLayout with its
 * TextInputEditText, plus one bindable FormSchema value. Static inflate and bind methods create
 * the binding through ViewDataBinding. The caller then hands in the schema through the abstract
 * setter, which a concrete subclass implements, and getFormFieldSchema reads it back.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bayut.bayuteg.R;
import com.talrinia.networking.models.FormSchema;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CpmlFormFieldTextBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout etTextField;

  /**
   * The TextInputLayout in etTextField provides the frame, hint and error area, while this
   * TextInputEditText holds the actual text. Reads and writes of the entered value go through this
   * field.
   */
  @NonNull
  public final TextInputEditText textFiledEt;

  /**
   * The schema variable for the field. It is null until the setter assigns one, so callers of the
   * getter must handle null.
   */
  @Bindable
  protected FormSchema mFormFieldSchema;

  protected CpmlFormFieldTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout etTextField, TextInputEditText textFiledEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTextField = etTextField;
    this.textFiledEt = textFiledEt;
  }

  /**
   * Abstract; the concrete subclass decides how the schema is applied to the two views.
   */
  public abstract void setFormFieldSchema(@Nullable FormSchema formFieldSchema);

  @Nullable
  public FormSchema getFormFieldSchema() {
    return mFormFieldSchema;
  }

  /**
   * With attachToRoot true, the field is added to root straight away. With false, root only lends
   * its layout parameters.
   */
  @NonNull
  public static CpmlFormFieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static CpmlFormFieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CpmlFormFieldTextBinding>inflateInternal(inflater, R.layout.cpml_form_field_text, root, attachToRoot, component);
  }

  @NonNull
  public static CpmlFormFieldTextBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static CpmlFormFieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CpmlFormFieldTextBinding>inflateInternal(inflater, R.layout.cpml_form_field_text, null, false, component);
  }

  /**
   * Binds an existing view inflated from cpml_form_field_text rather than creating one. The cast
   * depends on that layout id.
   */
  public static CpmlFormFieldTextBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CpmlFormFieldTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (CpmlFormFieldTextBinding)bind(component, view, R.layout.cpml_form_field_text);
  }
}
