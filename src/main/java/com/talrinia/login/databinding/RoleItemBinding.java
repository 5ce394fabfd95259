/*
 * Declares the binding for role_item: a CheckableLinearLayout and a CheckedTextView, plus three
 * variables. These are the item's role id, its title and an ObservableInt holding the selected
 * role id. A subclass implements the three setters and must keep the protected fields current for
 * the getters. All static inflate overloads end in inflateInternal with R.layout.role_item, and
 * the bind overloads end in ViewDataBinding.bind.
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
public abstract class RoleItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckableLinearLayout constraint;

  @NonNull
  public final CheckedTextView itemText;

  /**
   * Boxed so it can be null; the implementation reads null as 0 when comparing.
   */
  protected Integer mRoleId;

  protected String mRoleTitle;

  /**
   * An observable holder, so a change to the selected id can update the check state without this
   * setter running again.
   */
  protected ObservableInt mSelectedRoleId;

  /**
   * _localFieldCount is how many observable variables the subclass registers; it passes 1.
   */
  protected RoleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckableLinearLayout constraint, CheckedTextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static RoleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent and not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoleItemBinding>inflateInternal(inflater, R.layout.role_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoleItemBinding>inflateInternal(inflater, R.layout.role_item, null, false, component);
  }

  @SuppressWarnings("unused")
  public static RoleItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // For a view already inflated from role_item.
    return bind(view, null);
  }

  @Deprecated
  public static RoleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoleItemBinding)bind(component, view, R.layout.role_item);
  }
}
