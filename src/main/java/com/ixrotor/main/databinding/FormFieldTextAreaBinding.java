/*
 * Binds a text area form field made of a TextInputLayout and a TextInputEditText, and carries a
 * FormSchema as its one bindable variable. The schema is set through the abstract
 * setFormFieldSchema, which a subclass implements, and read back through getFormFieldSchema.
 * Instances come from the inflate overloads or from bind on an existing view. Both pass
 * R.layout.cpml_form_field_text_area to ViewDataBinding, and the non-deprecated forms use a null
 * component.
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

public abstract class FormFieldTextAreaBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout etInputArea;

  @NonNull
  public final TextInputEditText inputAreaEt;

  /**
   * The field is protected so the subclass setter can store into it. It is null until a schema has
   * been set, so getFormFieldSchema can return null.
   */
  @Bindable
  protected FormSchema mFormFieldSchema;

  /**
   * The two input views are kept as separate final fields: etInputArea is the TextInputLayout and
   * inputAreaEt is the TextInputEditText.
   */
  protected FormFieldTextAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout etInputArea, TextInputEditText inputAreaEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputArea = etInputArea;
    this.inputAreaEt = inputAreaEt;
  }

  /**
   * Storing the value is left to the subclass. This class only declares the setter and reads the
   * field back.
   */
  public abstract void setFormFieldSchema(@Nullable FormSchema formFieldSchema);

  /**
   * This returns the stored field directly, so it reflects the last value the subclass setter
   * saved, or null.
   */
  @Nullable
  public FormSchema getFormFieldSchema() {
    return mFormFieldSchema;
  }

  @NonNull
  public static FormFieldTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FormFieldTextAreaBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FormFieldTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the field to root at once. With false, root only shapes the layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.cpml_form_field_text_area, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FormFieldTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.cpml_form_field_text_area, null, false, component);
  }

  /**
   * Use this when the field view was inflated elsewhere. The cast is done in the overload below.
   */
  public static FormFieldTextAreaBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FormFieldTextAreaBinding bind(@NonNull View view, @Nullable Object component) {
    return (FormFieldTextAreaBinding)bind(component, view, R.layout.cpml_form_field_text_area);
  }
}
