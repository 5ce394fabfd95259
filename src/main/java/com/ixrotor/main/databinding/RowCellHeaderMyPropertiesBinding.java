/*
 * Gives typed access to the row_cell_header_myproperties layout, exposing its single TextView
 * label and nothing bindable. Every inflate and bind overload reaches ViewDataBinding with that
 * layout id.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class RowCellHeaderMyPropertiesBinding extends ViewDataBinding {
  /**
   * With no bindable variables, the label's text must be set on this field by the caller.
   */
  @NonNull
  public final TextView label;

  /**
   * Stores the one view it receives. The field is final, so it cannot be swapped later.
   */
  protected RowCellHeaderMyPropertiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  /**
   * With attachToRoot true, the header row is added to root. With false, root only supplies layout
   * parameters, as a list adapter usually needs.
   */
  @NonNull
  public static RowCellHeaderMyPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static RowCellHeaderMyPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCellHeaderMyPropertiesBinding>inflateInternal(inflater, R.layout.row_cell_header_myproperties, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element are not applied as layout
   * parameters.
   */
  @NonNull
  public static RowCellHeaderMyPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowCellHeaderMyPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowCellHeaderMyPropertiesBinding>inflateInternal(inflater, R.layout.row_cell_header_myproperties, null, false, component);
  }

  /**
   * Wraps an already inflated header view rather than creating one. The cast holds only for views
   * from row_cell_header_myproperties.
   */
  public static RowCellHeaderMyPropertiesBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RowCellHeaderMyPropertiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RowCellHeaderMyPropertiesBinding)bind(component, view, R.layout.row_cell_header_myproperties);
  }
}
