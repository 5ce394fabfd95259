/*
 * Holds typed references to the views of the role confirmation layout and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. The constructor only
 * stores the views it is handed, so they must already have been located in the inflated hierarchy.
 * The factories delegate to the data binding runtime, which looks up the binding for the
 * activity_role_confirmation layout id. The overloads without a component argument pass the
 * default binding component, which makes them equal to the deprecated ones called with that
 * component.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class ActivityRoleConfirmationBinding extends ViewDataBinding {

  @NonNull public final ConstraintLayout clParent;

  @NonNull public final FrameLayout flRoleSelector;

  @NonNull public final ImageButton ibBack;

  @NonNull public final TextView textView16;

  @NonNull public final TextView textView18;

  @NonNull public final TextView textView20;

  @NonNull public final TextView textView23;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView tvSelectedRole;

  @NonNull public final AppCompatTextView tvTitle;

  @NonNull public final TextView tvUpdate;

  /**
   * Hands the binding component, root view and count of observed local fields to the base class,
   * then stores each view exactly as passed.
   */
  protected ActivityRoleConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent, FrameLayout flRoleSelector, ImageButton ibBack, TextView textView16,
      TextView textView18, TextView textView20, TextView textView23, Toolbar toolbar,
      TextView tvSelectedRole, AppCompatTextView tvTitle, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.flRoleSelector = flRoleSelector;
    this.ibBack = ibBack;
    this.textView16 = textView16;
    this.textView18 = textView18;
    this.textView20 = textView20;
    this.textView23 = textView23;
    this.toolbar = toolbar;
    this.tvSelectedRole = tvSelectedRole;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @NonNull
  public static ActivityRoleConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that this call behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoleConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_role_confirmation; when attachToRoot is false, root only supplies layout
    // parameters and the new view is not added to it.
    return ViewDataBinding.<ActivityRoleConfirmationBinding>inflateInternal(inflater, R.layout.activity_role_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoleConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRoleConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached, so the caller must place it, for example as
    // an activity's content view.
    return ViewDataBinding.<ActivityRoleConfirmationBinding>inflateInternal(inflater, R.layout.activity_role_confirmation, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating; the view must come from
   * activity_role_confirmation.
   */
  public static ActivityRoleConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRoleConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime returning this binding type for the
    // activity_role_confirmation layout id.
    return (ActivityRoleConfirmationBinding)bind(component, view, R.layout.activity_role_confirmation);
  }
}
