/*
 * Declares the binding for role_heading_v1, exposing four views (a plain View named boarder, the
 * group icon, the heading TextView and the title LinearLayout) along with the heading string. The
 * static inflate overloads all reach inflateInternal with R.layout.role_heading_v1, and the bind
 * overloads reach ViewDataBinding.bind with the same id. A subclass supplies setHeading and keeps
 * mHeading current for getHeading.
 */
package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.login.R;

public abstract class RoleHeadingV1Binding extends ViewDataBinding {
  @NonNull
  public final View boarder;

  @NonNull
  public final ImageView groupIcon;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final LinearLayout title;

  /**
   * Null until setHeading runs.
   */
  protected String mHeading;

  /**
   * Views arrive in this order; the subclass takes them from mapped slots 2, 4, 1 and 3.
   */
  protected RoleHeadingV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View boarder, ImageView groupIcon, TextView itemText, LinearLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boarder = boarder;
    this.groupIcon = groupIcon;
    this.itemText = itemText;
    this.title = title;
  }

  public abstract void setHeading(@Nullable String heading);

  @Nullable
  public String getHeading() {
    return mHeading;
  }

  @NonNull
  public static RoleHeadingV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component, so the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RoleHeadingV1Binding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent view and no attaching.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RoleHeadingV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoleHeadingV1Binding>inflateInternal(inflater, R.layout.role_heading_v1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RoleHeadingV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<RoleHeadingV1Binding>inflateInternal(inflater, R.layout.role_heading_v1, null, false, component);
  }

  /**
   * Binds a view already inflated from role_heading_v1, with a null component.
   */
  public static RoleHeadingV1Binding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RoleHeadingV1Binding bind(@NonNull View view, @Nullable Object component) {
    return (RoleHeadingV1Binding)bind(component, view, R.layout.role_heading_v1);
  }
}
