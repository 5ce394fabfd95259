/*
 * Holds the image view and text view of the item_view_all layout and provides the static inflate
 * and bind entry points. Each entry point hands that layout id to the base class, which creates
 * the instance and sets the two final fields through the protected constructor.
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

public abstract class ViewAllItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivViewAll;

  @NonNull
  public final TextView tvViewAll;

  /**
   * Protected, so only subclasses construct it; the two views are stored as given.
   */
  protected ViewAllItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivViewAll, TextView tvViewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivViewAll = ivViewAll;
    this.tvViewAll = tvViewAll;
  }

  @NonNull
  public static ViewAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; if attachToRoot is true, the inflated view is also added to
    // root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ViewAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ViewAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAllItemBinding>inflateInternal(inflater, R.layout.item_view_all, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAllItemBinding>inflateInternal(inflater, R.layout.item_view_all, null, false, component);
  }

  public static ViewAllItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view should be the root of an item_view_all hierarchy, since the two-argument overload
    // casts the base class's result to this type.
    return bind(view, null);
  }

  @Deprecated
  public static ViewAllItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAllItemBinding)bind(component, view, R.layout.item_view_all);
  }
}
