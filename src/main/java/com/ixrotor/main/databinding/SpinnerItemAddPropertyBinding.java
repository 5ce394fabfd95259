/*
 * Binds the simple_spinner_item_add_property layout and exposes its single item text view plus one
 * bindable string. The setter is abstract, leaving it to a concrete subclass to store the value
 * and refresh the text. The getter reads the field, which is null until set. All inflate and bind
 * overloads pass the layout id to the data-binding runtime.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerItemAddPropertyBinding extends ViewDataBinding {
  @NonNull
  public final TextView spinnerItemText;

  /**
   * Stays null until setValue is first called.
   */
  @Bindable
  protected String mValue;

  protected SpinnerItemAddPropertyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView spinnerItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerItemText = spinnerItemText;
  }

  public abstract void setValue(@Nullable String Value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  @NonNull
  public static SpinnerItemAddPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so this matches the overload that takes a component
    // argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SpinnerItemAddPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpinnerItemAddPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SpinnerItemAddPropertyBinding) ViewDataBinding.inflateInternal(inflater, com.bayut.bayuteg.R.layout.simple_spinner_item_add_property, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SpinnerItemAddPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent view, so attachment is off and the root gets no parent layout
    // params.
    return (SpinnerItemAddPropertyBinding) ViewDataBinding.inflateInternal(inflater, com.bayut.bayuteg.R.layout.simple_spinner_item_add_property, null, false, component);
  }

  public static SpinnerItemAddPropertyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpinnerItemAddPropertyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view instead of inflating. The layout id selects the binding the runtime
    // builds.
    return (SpinnerItemAddPropertyBinding)bind(component, view, com.bayut.bayuteg.R.layout.simple_spinner_item_add_property);
  }
}
