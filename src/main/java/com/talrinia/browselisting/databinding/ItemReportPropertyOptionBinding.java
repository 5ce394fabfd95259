package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the item_report_property_option layout.
 */
public abstract class ItemReportPropertyOptionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton radioWrongLocation;

  @Nullable
  protected com.talrinia.browselisting.adapters.ReportPropertyOptionsAdapter.ReportPropertyOption mReportPropertyOption;

  protected ItemReportPropertyOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioButton radioWrongLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioWrongLocation = radioWrongLocation;
  }

  public abstract void setReportPropertyOption(@Nullable com.talrinia.browselisting.adapters.ReportPropertyOptionsAdapter.ReportPropertyOption reportPropertyOption);

  @Nullable
  public com.talrinia.browselisting.adapters.ReportPropertyOptionsAdapter.ReportPropertyOption getReportPropertyOption() {
    return mReportPropertyOption;
  }

  @NonNull
  public static ItemReportPropertyOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportPropertyOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReportPropertyOptionBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.item_report_property_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReportPropertyOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportPropertyOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemReportPropertyOptionBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.item_report_property_option, null, false, component);
  }

  public static ItemReportPropertyOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportPropertyOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReportPropertyOptionBinding) bind(component, view, com.talrinia.browselisting.R.layout.item_report_property_option);
  }
}
