package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the toolbar_with_back__rev_1 layout.
 */
public abstract class ToolbarWithBackRev1Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton ibBack;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected ToolbarWithBackRev1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton ibBack,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarWithBackRev1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarWithBackRev1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarWithBackRev1Binding>inflateInternal(inflater, com.talrinia.login.R.layout.toolbar_with_back__rev_1, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarWithBackRev1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarWithBackRev1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolbarWithBackRev1Binding>inflateInternal(inflater, com.talrinia.login.R.layout.toolbar_with_back__rev_1, null, false, component);
  }

  public static ToolbarWithBackRev1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarWithBackRev1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarWithBackRev1Binding) bind(component, view, com.talrinia.login.R.layout.toolbar_with_back__rev_1);
  }
}
