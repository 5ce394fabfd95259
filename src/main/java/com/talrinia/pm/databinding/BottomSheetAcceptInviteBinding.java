package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the bottom_sheet_accept_invite layout.
 */
public abstract class BottomSheetAcceptInviteBinding extends ViewDataBinding {
  protected BottomSheetAcceptInviteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetAcceptInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAcceptInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAcceptInviteBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.bottom_sheet_accept_invite, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAcceptInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAcceptInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAcceptInviteBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.bottom_sheet_accept_invite, null, false, component);
  }

  public static BottomSheetAcceptInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAcceptInviteBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetAcceptInviteBinding) bind(component, view, com.talrinia.pm.R.layout.bottom_sheet_accept_invite);
  }
}
