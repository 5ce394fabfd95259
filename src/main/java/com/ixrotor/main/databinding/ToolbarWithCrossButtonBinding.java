/*
 * Typed holder for a toolbar layout with an ImageButton and a Toolbar, plus one bindable Drawable
 * variable, mIcon. setIcon is left abstract for a concrete subclass, and getIcon only reads mIcon,
 * so what it returns is whatever that setter stored. The static inflate and bind overloads resolve
 * toolbar_with_cross_button through ViewDataBinding and cast the result, and the overloads that
 * take no component forward null.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class ToolbarWithCrossButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected Drawable mIcon;

  /**
   * The ImageButton and Toolbar have different types, so passing them in the wrong order would not
   * compile.
   */
  protected ToolbarWithCrossButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton ibBack, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarWithCrossButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ToolbarWithCrossButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the toolbar to root, while false uses root only for layout
    // parameters.
    return (ToolbarWithCrossButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_with_cross_button, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarWithCrossButtonBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ToolbarWithCrossButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached anywhere.
    return (ToolbarWithCrossButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_with_cross_button, null, false, component);
  }

  public static ToolbarWithCrossButtonBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ToolbarWithCrossButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of a view inflated from toolbar_with_cross_button.
    return (ToolbarWithCrossButtonBinding)ViewDataBinding.bind(component, view, R.layout.toolbar_with_cross_button);
  }

  /**
   * Left abstract, so the concrete binding decides how a new drawable reaches the views; null is
   * allowed.
   */
  public abstract void setIcon(@Nullable Drawable paramDrawable);

  @Nullable
  public Drawable getIcon() {
    // Returns the stored field, which may be null; reading it does not run pending bindings.
    return this.mIcon;
  }
}
