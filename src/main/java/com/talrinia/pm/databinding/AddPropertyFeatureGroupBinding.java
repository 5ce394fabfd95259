/*
 * Wraps the add_property_feature_group layout and exposes two image views, the constraint layout
 * container and an AppCompat text view as final fields. An instance comes from the static inflate
 * overloads, which build the layout, or from bind, which wraps a view that is already inflated.
 * The short overloads supply DataBindingUtil's default component and forward to overloads that
 * take a component and cast the ViewDataBinding result to this type. There are no variables, so
 * nothing but the view references is exposed.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public abstract class AddPropertyFeatureGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView featureGroupIcon;

  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final AppCompatTextView parentNameTv;

  /**
   * Only stores references to views a subclass has already resolved. The final fields cannot be
   * reassigned afterwards.
   */
  protected AddPropertyFeatureGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrow, ImageView featureGroupIcon,
      ConstraintLayout parentContainer, AppCompatTextView parentNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.featureGroupIcon = featureGroupIcon;
    this.parentContainer = parentContainer;
    this.parentNameTv = parentNameTv;
  }

  public static AddPropertyFeatureGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AddPropertyFeatureGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPropertyFeatureGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on R.layout.add_property_feature_group being the layout that view was
    // inflated from, since that id decides which binding class is created.
    return (AddPropertyFeatureGroupBinding)bind(component, view, R.layout.add_property_feature_group);
  }

  @Deprecated
  public static AddPropertyFeatureGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AddPropertyFeatureGroupBinding)inflateInternal(inflater, R.layout.add_property_feature_group, root, attachToRoot, component);
  }

  public static AddPropertyFeatureGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPropertyFeatureGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is neither parented nor attached here. The caller has to add it to a view hierarchy
    // before it is laid out.
    return (AddPropertyFeatureGroupBinding)inflateInternal(inflater, R.layout.add_property_feature_group, null, false, component);
  }
}
