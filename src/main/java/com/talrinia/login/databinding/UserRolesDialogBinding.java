/*
 * Exposes the user roles dialog layout's views as final fields: done button, close image, roles
 * RecyclerView and heading. It also holds a UserRolesAdapter variable whose setter a subclass
 * supplies. The static inflate and bind overloads all end in the library's inflateInternal or bind
 * with R.layout.user_roles_dialog. The overloads without a component pass null, after calling
 * DataBindingUtil.getDefaultComponent() and discarding its result.
 */
package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.login.R;
import com.talrinia.login.activities.UserRolesAdapter;

public abstract class UserRolesDialogBinding extends ViewDataBinding {
  public final Button btnDone;

  public final ImageView ibClose;

  public final RecyclerView lvUserRoles;

  public final TextView tvHeading;

  /**
   * Holds the last adapter given to setUserRoleAdapter. getUserRoleAdapter returns it, and it is
   * null until a setter runs.
   */
  protected UserRolesAdapter mUserRoleAdapter;

  protected UserRolesDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone, ImageView ibClose, RecyclerView lvUserRoles, TextView tvHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.ibClose = ibClose;
    this.lvUserRoles = lvUserRoles;
    this.tvHeading = tvHeading;
  }

  /**
   * UserRolesDialogBindingImpl in this package stores the adapter here and schedules a rebind that
   * hands it to lvUserRoles.
   */
  public abstract void setUserRoleAdapter(UserRolesAdapter userRoleAdapter);

  public UserRolesAdapter getUserRoleAdapter() {
    return mUserRoleAdapter;
  }

  public static UserRolesDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static UserRolesDialogBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static UserRolesDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the layout into root only when attachToRoot is true, and returns the resulting
    // binding as this type.
    return ViewDataBinding.<UserRolesDialogBinding>inflateInternal(inflater, R.layout.user_roles_dialog, root, attachToRoot, component);
  }

  @Deprecated
  public static UserRolesDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<UserRolesDialogBinding>inflateInternal(inflater, R.layout.user_roles_dialog, null, false, component);
  }

  public static UserRolesDialogBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static UserRolesDialogBinding bind(View view, Object component) {
    // For a view already inflated from user_roles_dialog. The layout id tells the library which
    // binding class to build, and the result is cast to this type.
    return (UserRolesDialogBinding)bind(component, view, R.layout.user_roles_dialog);
  }
}
