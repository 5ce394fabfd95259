/*
 * Binds the simple_spinner_dropdown layout and exposes its single CheckedTextView as text1. It
 * declares no variables. An instance comes from an inflate overload or from bind on an existing
 * view, and both routes pass through ViewDataBinding with R.layout.simple_spinner_dropdown.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class SimpleSpinnerDropdownBinding extends ViewDataBinding {
  /**
   * Holds a CheckedTextView, which carries a checked state besides its text, so a dropdown can
   * mark the selected entry on it.
   */
  @NonNull
  public final CheckedTextView text1;

  /**
   * Assigns the only view field once and passes _localFieldCount to the superclass.
   */
  protected SimpleSpinnerDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  @NonNull
  public static SimpleSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes root and attachToRoot through unchanged, with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SimpleSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (LayoutInflater, Object) overload, so no parent is used and nothing is
    // attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static SimpleSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the dropdown row to root, which must then be
    // non-null.
    return ViewDataBinding.<SimpleSpinnerDropdownBinding>inflateInternal(inflater, R.layout.simple_spinner_dropdown, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SimpleSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SimpleSpinnerDropdownBinding>inflateInternal(inflater, R.layout.simple_spinner_dropdown, null, false, component);
  }

  public static SimpleSpinnerDropdownBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static SimpleSpinnerDropdownBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a simple_spinner_dropdown hierarchy, and the result is cast to
    // this type.
    return (SimpleSpinnerDropdownBinding)bind(component, view, R.layout.simple_spinner_dropdown);
  }
}
