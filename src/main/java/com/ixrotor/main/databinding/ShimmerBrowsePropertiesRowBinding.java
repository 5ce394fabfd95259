/*
 * Binds the shimmer placeholder row for browsing properties, exposing one LinearLayout,
 * cardHighlight. The inflate overloads build it from R.layout.row_shimmer_browse_properties, and
 * the bind overloads wrap an existing view. The non-deprecated forms fetch the default component
 * and pass null onward.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class ShimmerBrowsePropertiesRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardHighlight;

  /**
   * The single view is stored once. The class holds no variables, so the placeholder has no data
   * to bind.
   */
  protected ShimmerBrowsePropertiesRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cardHighlight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHighlight = cardHighlight;
  }

  @NonNull
  public static ShimmerBrowsePropertiesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() is called first, and the call then forwards with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ShimmerBrowsePropertiesRowBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ShimmerBrowsePropertiesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root. With false, root only shapes the row's layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_shimmer_browse_properties, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShimmerBrowsePropertiesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent returns a detached row that the caller must add to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_shimmer_browse_properties, null, false, component);
  }

  /**
   * This wraps a placeholder view that has already been inflated, without inflating it again.
   */
  public static ShimmerBrowsePropertiesRowBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ShimmerBrowsePropertiesRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view from R.layout.row_shimmer_browse_properties.
    return (ShimmerBrowsePropertiesRowBinding)bind(component, view, R.layout.row_shimmer_browse_properties);
  }
}
