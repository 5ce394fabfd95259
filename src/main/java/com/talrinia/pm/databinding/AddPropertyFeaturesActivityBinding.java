/*
 * Wraps the add_property_features_activity layout. It exposes the toolbar with its back button and
 * title, a reset text, a loader view, the recycler view for feature rows, the top container, and
 * the binding of an included error layout. The static inflate overloads create the layout and bind
 * wraps an existing view. Each fills in DataBindingUtil's default component when none is given and
 * casts the ViewDataBinding result to this type. There are no variables, so the exposed fields are
 * the whole interface.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.pm.R;

import app.databinding.ErrorViewBinding;

public abstract class AddPropertyFeaturesActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backArrow;

  /**
   * This is the included layout's own binding rather than a view, so its root and children are
   * reached through its fields.
   */
  @NonNull
  public final ErrorViewBinding constraintError;

  /**
   * Typed as a plain View, so callers can use only View methods on it unless they cast.
   */
  @NonNull
  public final View loader;

  @NonNull
  public final RecyclerView propertyFeaturesRecyclerView;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final TextView titleTvTb;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Only stores references resolved by a subclass, including the binding of the included error
   * layout. The fields are final and are set once here.
   */
  protected AddPropertyFeaturesActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backArrow, ErrorViewBinding constraintError, View loader,
      RecyclerView propertyFeaturesRecyclerView, TextView resetTv, TextView titleTvTb,
      Toolbar toolbar, ConstraintLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.constraintError = constraintError;
    this.loader = loader;
    this.propertyFeaturesRecyclerView = propertyFeaturesRecyclerView;
    this.resetTv = resetTv;
    this.titleTvTb = titleTvTb;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
  }

  public static AddPropertyFeaturesActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AddPropertyFeaturesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPropertyFeaturesActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AddPropertyFeaturesActivityBinding)bind(component, view, R.layout.add_property_features_activity);
  }

  @Deprecated
  public static AddPropertyFeaturesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on R.layout.add_property_features_activity being the layout that produced
    // the view, since that id selects the binding class.
    return (AddPropertyFeaturesActivityBinding)inflateInternal(inflater, R.layout.add_property_features_activity, root, attachToRoot, component);
  }

  public static AddPropertyFeaturesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPropertyFeaturesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root needs to be set as content
    // or added to a parent by the caller.
    return (AddPropertyFeaturesActivityBinding)inflateInternal(inflater, R.layout.add_property_features_activity, null, false, component);
  }
}
