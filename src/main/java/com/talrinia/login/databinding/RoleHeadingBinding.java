/*
 * Declares the binding for the role_heading layout: it exposes the heading TextView, keeps the
 * heading string, and offers static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind, with that
 * layout id. A subclass implements setHeading and must store into mHeading for getHeading to
 * return it.
 */
package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.login.R;

public abstract class RoleHeadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemText;

  /**
   * Null until a subclass setter writes it.
   */
  protected String mHeading;

  protected RoleHeadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemText = itemText;
  }

  /**
   * Implementations store the value in mHeading and schedule the view update; null is accepted.
   */
  public abstract void setHeading(@Nullable String heading);

  @Nullable
  public String getHeading() {
    return mHeading;
  }

  @NonNull
  public static RoleHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component through to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RoleHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RoleHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoleHeadingBinding>inflateInternal(inflater, R.layout.role_heading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RoleHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RoleHeadingBinding>inflateInternal(inflater, R.layout.role_heading, null, false, component);
  }

  /**
   * For a view already inflated from role_heading; delegates with a null component.
   */
  public static RoleHeadingBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RoleHeadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoleHeadingBinding)bind(component, view, R.layout.role_heading);
  }
}
