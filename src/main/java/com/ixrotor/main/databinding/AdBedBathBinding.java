/*
 * Binds the row_ad_bed_bath layout and exposes its single checkbox as a final field. The static
 * inflate and bind methods pass into the data-binding runtime, which builds the binding for that
 * layout id, and each result is cast back to this abstract type. The layout declares no variables,
 * so there are no setters and nothing to rebind.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class AdBedBathBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbBedBath;

  protected AdBedBathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbBedBath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbBedBath = cbBedBath;
  }

  @NonNull
  public static AdBedBathBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the process-wide default binding component, so callers without a custom component
    // share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdBedBathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdBedBathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding in one step. When attachToRoot is
    // false, root only supplies layout params.
    return (AdBedBathBinding) ViewDataBinding.inflateInternal(inflater, com.bayut.bayuteg.R.layout.row_ad_bed_bath, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdBedBathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root gets no parent layout params
    // until it is added somewhere.
    return (AdBedBathBinding) ViewDataBinding.inflateInternal(inflater, com.bayut.bayuteg.R.layout.row_ad_bed_bath, null, false, component);
  }

  public static AdBedBathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdBedBathBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one. The layout id tells
    // the runtime which binding to build.
    return (AdBedBathBinding)bind(component, view, com.bayut.bayuteg.R.layout.row_ad_bed_bath);
  }
}
