/*
 * Wraps the single CheckedTextView of a spinner dropdown item layout (field text1), so an adapter
 * can inflate or bind rows and set their text and checked state. No variable is bound, and all
 * factories go through ViewDataBinding with R.layout.simple_spinner_dropdown_item.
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

public abstract class SimpleSpinnerDropdownItemBinding extends ViewDataBinding {
  /**
   * A CheckedTextView, so the row shows checked state as well as text; the adapter sets both.
   */
  @NonNull
  public final CheckedTextView text1;

  /**
   * Stores the one view after the superclass receives the root, component and field count.
   */
  protected SimpleSpinnerDropdownItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckedTextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  /**
   * Adds the default component and delegates; when inflating inside an adapter, pass the parent
   * with attachToRoot false so the adapter view adds the row itself.
   */
  @NonNull
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleSpinnerDropdownItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated forms with an explicit component; each inflate ends in inflateInternal with this
   * item's layout id.
   */
  @NonNull
  @Deprecated
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleSpinnerDropdownItemBinding>inflateInternal(inflater, R.layout.simple_spinner_dropdown_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SimpleSpinnerDropdownItemBinding>inflateInternal(inflater, R.layout.simple_spinner_dropdown_item, null, false, component);
  }

  /**
   * The cast restores this type from the inherited bind's ViewDataBinding result.
   */
  @NonNull
  @Deprecated
  public static SimpleSpinnerDropdownItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SimpleSpinnerDropdownItemBinding)bind(component, view, R.layout.simple_spinner_dropdown_item);
  }
}
