/*
 * Wraps the add_property_feature_select_child layout and exposes a spinner, its constraint layout
 * container and a title text. It also carries two variables: a Features object and an item title
 * string. The static inflate and bind overloads follow the same path as the other layout wrappers:
 * the default component is filled in and the ViewDataBinding result is cast to this type. The
 * setters are abstract, so a subclass decides how storing a variable affects rebinding. The
 * getters hand back whatever was last stored, which is null before the first set.
 */
package com.talrinia.pm.databinding;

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

import com.talrinia.common.model.Features;
import com.talrinia.pm.R;

public abstract class AddPropertyFeatureSelectChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout checkChildParent;

  @NonNull
  public final AppCompatSpinner spinnerFeatureCheckedChild;

  @NonNull
  public final TextView titleFeatureCheckedChild;

  /**
   * Holds the value most recently passed to setFeature, either directly or through setVariable
   * with the feature id.
   */
  protected Features mFeature;

  /**
   * Holds the value most recently passed to setItemTitle, with null allowed.
   */
  protected String mItemTitle;

  protected AddPropertyFeatureSelectChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout checkChildParent,
      AppCompatSpinner spinnerFeatureCheckedChild, TextView titleFeatureCheckedChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkChildParent = checkChildParent;
    this.spinnerFeatureCheckedChild = spinnerFeatureCheckedChild;
    this.titleFeatureCheckedChild = titleFeatureCheckedChild;
  }

  public static AddPropertyFeatureSelectChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AddPropertyFeatureSelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Left abstract so the subclass controls whether setting the feature marks anything dirty.
   */
  public abstract void setFeature(@Nullable Features feature);

  public abstract void setItemTitle(@Nullable String itemTitle);

  @Nullable
  public Features getFeature() {
    // Returns the stored reference without reading any view, so it stays null until a setter has
    // run.
    return mFeature;
  }

  @Nullable
  public String getItemTitle() {
    return mItemTitle;
  }

  @Deprecated
  public static AddPropertyFeatureSelectChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AddPropertyFeatureSelectChildBinding)bind(component, view, R.layout.add_property_feature_select_child);
  }

  @Deprecated
  public static AddPropertyFeatureSelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AddPropertyFeatureSelectChildBinding)inflateInternal(inflater, R.layout.add_property_feature_select_child, root, attachToRoot, component);
  }

  public static AddPropertyFeatureSelectChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPropertyFeatureSelectChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller has to attach the returned root before it is
    // displayed.
    return (AddPropertyFeatureSelectChildBinding)inflateInternal(inflater, R.layout.add_property_feature_select_child, null, false, component);
  }
}
