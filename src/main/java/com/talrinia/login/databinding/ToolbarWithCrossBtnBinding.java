package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the toolbar_with_cross_btn layout.
 */
public abstract class ToolbarWithCrossBtnBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton ibClose;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  protected ToolbarWithCrossBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton ibClose,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibClose = ibClose;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarWithCrossBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarWithCrossBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarWithCrossBtnBinding>inflateInternal(inflater, com.talrinia.login.R.layout.toolbar_with_cross_btn, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarWithCrossBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarWithCrossBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolbarWithCrossBtnBinding>inflateInternal(inflater, com.talrinia.login.R.layout.toolbar_with_cross_btn, null, false, component);
  }

  public static ToolbarWithCrossBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarWithCrossBtnBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarWithCrossBtnBinding) bind(component, view, com.talrinia.login.R.layout.toolbar_with_cross_btn);
  }
}
