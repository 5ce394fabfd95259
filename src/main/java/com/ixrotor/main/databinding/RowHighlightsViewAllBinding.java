/*
 * Wraps the row_highlights_view_all layout and exposes its image and its text as final fields. A
 * caller gets an instance by inflating the layout or by binding an existing view. Each path ends
 * in ViewDataBinding with this layout's id. No bindable variables are declared here.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class RowHighlightsViewAllBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivViewAll;

  @NonNull
  public final TextView tvViewAll;

  /**
   * Both views are passed in already found. The constructor only keeps them, next to the count
   * handed to the base class.
   */
  protected RowHighlightsViewAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivViewAll, TextView tvViewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivViewAll = ivViewAll;
    this.tvViewAll = tvViewAll;
  }

  @NonNull
  public static RowHighlightsViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads call DataBindingUtil.getDefaultComponent() and delegate with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowHighlightsViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegating to the two-argument form inflates with no parent and leaves the result
    // unattached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static RowHighlightsViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true puts the tree under root, and false uses root only for layout parameters.
    // The cast narrows the result type.
    return (RowHighlightsViewAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_highlights_view_all, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowHighlightsViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the result is detached, the caller must insert its root view into a hierarchy.
    return (RowHighlightsViewAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.row_highlights_view_all, null, false, component);
  }

  public static RowHighlightsViewAllBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // This wraps a view already inflated from row_highlights_view_all and sends a null component.
    return bind(view, null);
  }

  @Deprecated
  public static RowHighlightsViewAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding that is made for the view.
    return (RowHighlightsViewAllBinding)bind(component, view, R.layout.row_highlights_view_all);
  }
}
