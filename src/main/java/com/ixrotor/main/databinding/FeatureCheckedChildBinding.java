/*
 * Gives typed, final access to the views of the add_property_feature_select_child layout, among
 * them an AppCompatSpinner, so callers can fill and read them without id lookups. Static inflate
 * methods build that layout, and bind wraps an existing tree. All of them go through
 * ViewDataBinding, which fills the fields via the protected constructor.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class FeatureCheckedChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout checkChildParent;

  @NonNull
  public final AppCompatSpinner spinnerFeatureCheckedChild;

  @NonNull
  public final TextView titleFeatureCheckedChild;

  /**
   * Each argument is stored in the field of the same name. The three parameter types differ, so a
   * misordered call fails to compile rather than mixing up views.
   */
  protected FeatureCheckedChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout checkChildParent, AppCompatSpinner spinnerFeatureCheckedChild,
      TextView titleFeatureCheckedChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkChildParent = checkChildParent;
    this.spinnerFeatureCheckedChild = spinnerFeatureCheckedChild;
    this.titleFeatureCheckedChild = titleFeatureCheckedChild;
  }

  @NonNull
  public static FeatureCheckedChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component from DataBindingUtil; root and attachToRoot act as they do in
    // LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureCheckedChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path that takes a component ends here, with the
    // add_property_feature_select_child id.
    return ViewDataBinding.<FeatureCheckedChildBinding>inflateInternal(inflater, R.layout.add_property_feature_select_child, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureCheckedChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureCheckedChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent, so it is not attached and the root's XML layout parameters
    // are not applied.
    return ViewDataBinding.<FeatureCheckedChildBinding>inflateInternal(inflater, R.layout.add_property_feature_select_child, null, false, component);
  }

  public static FeatureCheckedChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureCheckedChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the base class finds for this view under the
    // add_property_feature_select_child id, cast to this class.
    return (FeatureCheckedChildBinding)bind(component, view, R.layout.add_property_feature_select_child);
  }
}
