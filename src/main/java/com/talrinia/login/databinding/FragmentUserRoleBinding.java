package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the fragment_user_role layout.
 */
public abstract class FragmentUserRoleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnDone;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lvUserRoles;

  @Nullable
  protected com.talrinia.login.auth.UserRolesAdapterV1 mUserRoleAdapter;

  protected FragmentUserRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnDone,
      androidx.recyclerview.widget.RecyclerView lvUserRoles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.lvUserRoles = lvUserRoles;
  }

  public abstract void setUserRoleAdapter(@Nullable com.talrinia.login.auth.UserRolesAdapterV1 userRoleAdapter);

  @Nullable
  public com.talrinia.login.auth.UserRolesAdapterV1 getUserRoleAdapter() {
    return mUserRoleAdapter;
  }

  @NonNull
  public static FragmentUserRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserRoleBinding>inflateInternal(inflater, com.talrinia.login.R.layout.fragment_user_role, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserRoleBinding>inflateInternal(inflater, com.talrinia.login.R.layout.fragment_user_role, null, false, component);
  }

  public static FragmentUserRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserRoleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserRoleBinding) bind(component, view, com.talrinia.login.R.layout.fragment_user_role);
  }
}
