/*
 * Wraps the tab_item_my_properties layout, whose only referenced view is the tvTabTitle text view.
 * The binding is created either by inflating that layout or by binding a view already inflated
 * from it. The non-deprecated factories supply DataBindingUtil's default component and delegate to
 * the deprecated ones, which pass the layout id to ViewDataBinding.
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

public abstract class TabItemMyPropertiesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTabTitle;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; this class adds only the title reference.
   */
  protected TabItemMyPropertiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTabTitle = tvTabTitle;
  }

  @NonNull
  public static TabItemMyPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabItemMyPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view because the two-argument overload inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TabItemMyPropertiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TabItemMyPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TabItemMyPropertiesBinding>inflateInternal(inflater, R.layout.tab_item_my_properties, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TabItemMyPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TabItemMyPropertiesBinding>inflateInternal(inflater, R.layout.tab_item_my_properties, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TabItemMyPropertiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from tab_item_my_properties.
    return (TabItemMyPropertiesBinding)bind(component, view, R.layout.tab_item_my_properties);
  }
}
