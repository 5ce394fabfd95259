/*
 * Declares the binding for role_item_v1: a plain View named boarder, a CheckableLinearLayout and a
 * CheckedTextView. It carries the same three variables as role_item: a role id, a role title and
 * an ObservableInt selected role id. A subclass implements the setters and keeps the protected
 * fields current for the getters. Static inflate overloads finish in inflateInternal with
 * R.layout.role_item_v1, and bind overloads finish in ViewDataBinding.bind with that id.
 */
package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.talrinia.common.ui.CheckableLinearLayout;
import com.talrinia.login.R;

@SuppressWarnings("deprecation")
public abstract class RoleItemV1Binding extends ViewDataBinding {
  @NonNull
  public final View boarder;

  @NonNull
  public final CheckableLinearLayout constraint;

  @NonNull
  public final CheckedTextView itemText;

  /**
   * Boxed, so it can be null until a role id is set.
   */
  protected Integer mRoleId;

  protected String mRoleTitle;

  /**
   * Holds the selected id in an ObservableInt rather than a plain int; null until set.
   */
  protected ObservableInt mSelectedRoleId;

  protected RoleItemV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View boarder, CheckableLinearLayout constraint, CheckedTextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boarder = boarder;
    this.constraint = constraint;
    this.itemText = itemText;
  }

  public abstract void setRoleId(@Nullable Integer roleId);

  @Nullable
  public Integer getRoleId() {
    return mRoleId;
  }

  public abstract void setRoleTitle(@Nullable String roleTitle);

  @Nullable
  public String getRoleTitle() {
    return mRoleTitle;
  }

  public abstract void setSelectedRoleId(@Nullable ObservableInt selectedRoleId);

  @Nullable
  public ObservableInt getSelectedRoleId() {
    return mSelectedRoleId;
  }

  @NonNull
  @SuppressWarnings("unused")
  public static RoleItemV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RoleItemV1Binding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent and not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RoleItemV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoleItemV1Binding>inflateInternal(inflater, R.layout.role_item_v1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RoleItemV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoleItemV1Binding>inflateInternal(inflater, R.layout.role_item_v1, null, false, component);
  }

  @SuppressWarnings("unused")
  public static RoleItemV1Binding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // For a view already inflated from role_item_v1.
    return bind(view, null);
  }

  @Deprecated
  public static RoleItemV1Binding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for the role_item_v1 layout id.
    return (RoleItemV1Binding)bind(component, view, R.layout.role_item_v1);
  }
}
