/*
 * Binds the property category item layout, which exposes a single RecyclerView,
 * propertyCategoryGrid. The non-deprecated inflate and bind factories call
 * DataBindingUtil.getDefaultComponent() and forward a null component. The deprecated overloads
 * pass R.layout.layout_property_category_item to ViewDataBinding, which returns a subclass of this
 * abstract type.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;

public abstract class PropertyCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView propertyCategoryGrid;

  /**
   * The grid is stored once and never replaced. Setting its adapter and layout manager is up to
   * the caller.
   */
  protected PropertyCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView propertyCategoryGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.propertyCategoryGrid = propertyCategoryGrid;
  }

  @NonNull
  public static PropertyCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() runs first, and then the call forwards with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PropertyCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PropertyCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the item to root. With false, root only provides layout parameters,
    // which is the usual choice inside a list.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_property_category_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PropertyCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and has no parent-generated layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_property_category_item, null, false, component);
  }

  /**
   * This wraps an already inflated item view. Nothing is inflated here.
   */
  public static PropertyCategoryItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PropertyCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.layout_property_category_item.
    return (PropertyCategoryItemBinding)bind(component, view, R.layout.layout_property_category_item);
  }
}
