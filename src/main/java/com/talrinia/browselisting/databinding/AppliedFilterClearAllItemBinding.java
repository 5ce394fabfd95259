/*
 * Gives typed entry points for inflating the applied_filter_clear_all_item layout, or attaching to
 * a view already built from it, as a data-binding object. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or the base bind with that one layout id, so the concrete
 * subclass returned is chosen by the data binding library. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

public abstract class AppliedFilterClearAllItemBinding extends ViewDataBinding {
  @NonNull
  public static AppliedFilterClearAllItemBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppliedFilterClearAllItemBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<AppliedFilterClearAllItemBinding>inflateInternal(inflater, R.layout.applied_filter_clear_all_item, root, attachToRoot, component);
  }

  @NonNull
  public static AppliedFilterClearAllItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppliedFilterClearAllItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // A null parent and false mean the returned root view is attached nowhere and gets no parent
    // layout parameters.
    return ViewDataBinding.<AppliedFilterClearAllItemBinding>inflateInternal(inflater, R.layout.applied_filter_clear_all_item, null, false, component);
  }

  public static AppliedFilterClearAllItemBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppliedFilterClearAllItemBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The layout id tells the base bind which binding class to build for view, and the result is
    // cast to this type.
    return (AppliedFilterClearAllItemBinding)bind(component, view, R.layout.applied_filter_clear_all_item);
  }

  /**
   * _localFieldCount is how many observable fields the subclass tracks; the implementation for
   * this layout passes 0.
   */
  protected AppliedFilterClearAllItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
