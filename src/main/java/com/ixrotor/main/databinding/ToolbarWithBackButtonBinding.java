/*
 * Declares typed access to the back button and the toolbar of the toolbar_with_back_button layout,
 * plus an icon drawable variable. The icon is held in mIcon and read back by getIcon, while
 * setIcon is left to a concrete subclass. The public factory methods forward with a null binding
 * component to deprecated overloads. Those overloads give the layout id to ViewDataBinding, which
 * inflates the layout or binds an existing view.
 */
package com.ixrotor.main.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class ToolbarWithBackButtonBinding extends ViewDataBinding {
  public final ImageButton ibBack;

  public final Toolbar toolbar;

  protected ToolbarWithBackButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibBack, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.toolbar = toolbar;
  }

  public abstract void setIcon(@Nullable Drawable icon);

  @Nullable
  public Drawable getIcon() {
    // Returns whatever value is in mIcon, which is null until something assigns it.
    return mIcon;
  }

  protected Drawable mIcon;

  @NonNull
  public static ToolbarWithBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ToolbarWithBackButtonBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ToolbarWithBackButtonBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ToolbarWithBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id fixes which concrete binding ViewDataBinding creates for the inflated view.
    return ViewDataBinding.<ToolbarWithBackButtonBinding>inflateInternal(inflater, R.layout.toolbar_with_back_button, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ToolbarWithBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the inflated layout is returned without being added
    // to any view group.
    return ViewDataBinding.<ToolbarWithBackButtonBinding>inflateInternal(inflater, R.layout.toolbar_with_back_button, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ToolbarWithBackButtonBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from toolbar_with_back_button.
    return (ToolbarWithBackButtonBinding)bind(bindingComponent, view, R.layout.toolbar_with_back_button);
  }
}
