/*
 * Gives typed access to the views of the row_cell_header_myproperties layout, whose one exposed
 * view is the label text view. Callers get an instance by inflating the layout with an inflate
 * overload or by wrapping an existing view with bind. The short overloads add DataBindingUtil's
 * default component and forward to the deprecated ones, which hand the layout id to
 * ViewDataBinding.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public abstract class RowCellHeaderMypropertiesBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  /**
   * The label arrives already found in the view tree; the subclass takes it from its bindings
   * array, so the field is never looked up again.
   */
  protected RowCellHeaderMypropertiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  @NonNull
  public static RowCellHeaderMypropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers without their own component can
    // use this three-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowCellHeaderMypropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCellHeaderMypropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when it is given it supplies layout parameters, and attachToRoot decides
    // whether the new row is added to it.
    return ViewDataBinding.<RowCellHeaderMypropertiesBinding>inflateInternal(inflater, R.layout.row_cell_header_myproperties, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowCellHeaderMypropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root has no parent.
    return ViewDataBinding.<RowCellHeaderMypropertiesBinding>inflateInternal(inflater, R.layout.row_cell_header_myproperties, null, false, component);
  }

  public static RowCellHeaderMypropertiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCellHeaderMypropertiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view tree came from row_cell_header_myproperties, the layout id passed
    // to bind.
    return (RowCellHeaderMypropertiesBinding)bind(component, view, R.layout.row_cell_header_myproperties);
  }
}
