/*
 * Wraps the add_property_feature_checked_child layout and exposes its check box, its constraint
 * layout container and its title text as final fields. An instance comes either from inflating the
 * layout with one of the static inflate overloads or from wrapping an already inflated view with
 * bind. Each short overload fills in DataBindingUtil's default component and forwards to an
 * overload that takes a component. That overload casts what ViewDataBinding returns to this type.
 * The layout declares no variables, so the three view references are all a caller gets.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public abstract class AddPropertyFeatureCheckedChildBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBoxFeatureCheckedChild;

  @NonNull
  public final ConstraintLayout checkChildParent;

  @NonNull
  public final TextView titleFeatureCheckedChild;

  /**
   * A subclass passes in views it has already looked up from the layout. The fields are final, so
   * they are set once here and never replaced.
   */
  protected AddPropertyFeatureCheckedChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBoxFeatureCheckedChild,
      ConstraintLayout checkChildParent, TextView titleFeatureCheckedChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxFeatureCheckedChild = checkBoxFeatureCheckedChild;
    this.checkChildParent = checkChildParent;
    this.titleFeatureCheckedChild = titleFeatureCheckedChild;
  }

  public static AddPropertyFeatureCheckedChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AddPropertyFeatureCheckedChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPropertyFeatureCheckedChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build, so this cast depends on
    // the id naming this same layout.
    return (AddPropertyFeatureCheckedChildBinding)bind(component, view, R.layout.add_property_feature_checked_child);
  }

  @Deprecated
  public static AddPropertyFeatureCheckedChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AddPropertyFeatureCheckedChildBinding)inflateInternal(inflater, R.layout.add_property_feature_checked_child, root, attachToRoot, component);
  }

  public static AddPropertyFeatureCheckedChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPropertyFeatureCheckedChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root gets no layout params
    // from a parent and is not attached to one. The caller has to add it to a hierarchy.
    return (AddPropertyFeatureCheckedChildBinding)inflateInternal(inflater, R.layout.add_property_feature_checked_child, null, false, component);
  }
}
