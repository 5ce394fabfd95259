package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the fragment_report_ad_success layout.
 */
public abstract class FragmentReportAdSuccessBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button continueBtn;

  @NonNull
  public final android.widget.LinearLayout contraintMain;

  @NonNull
  public final com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding layoutToolbar;

  protected FragmentReportAdSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button continueBtn,
      android.widget.LinearLayout contraintMain,
      com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding layoutToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
    this.contraintMain = contraintMain;
    this.layoutToolbar = layoutToolbar;
  }

  @NonNull
  public static FragmentReportAdSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportAdSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportAdSuccessBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.fragment_report_ad_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportAdSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportAdSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentReportAdSuccessBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.fragment_report_ad_success, null, false, component);
  }

  public static FragmentReportAdSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportAdSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReportAdSuccessBinding) bind(component, view, com.talrinia.browselisting.R.layout.fragment_report_ad_success);
  }
}
