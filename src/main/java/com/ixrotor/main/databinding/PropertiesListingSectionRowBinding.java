/*
 * Exposes the two views of a section row for property listings, a title text (field
 * tvSecctionTitle) and a RecyclerView, with no bindable variables. Callers get an instance from
 * inflate, which creates the views, or from bind, which wraps views already inflated; both go
 * through ViewDataBinding with R.layout.row_properties_lisitng_section.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;

public abstract class PropertiesListingSectionRowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewPropertiesListing;

  @NonNull
  public final TextView tvSecctionTitle;

  /**
   * Stores the two views unchanged once ViewDataBinding has received the root, component and field
   * count.
   */
  protected PropertiesListingSectionRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewPropertiesListing,
      TextView tvSecctionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewPropertiesListing = recyclerViewPropertiesListing;
    this.tvSecctionTitle = tvSecctionTitle;
  }

  /**
   * Delegates to the four-argument inflate with DataBindingUtil's default component; attachToRoot
   * has the same meaning as in LayoutInflater.
   */
  @NonNull
  public static PropertiesListingSectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and no attaching, by way of the component overload, so no parent
   * layout params apply.
   */
  @NonNull
  public static PropertiesListingSectionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PropertiesListingSectionRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take an explicit component are marked deprecated; every inflate call ends
   * in inflateInternal with this row's layout id.
   */
  @NonNull
  @Deprecated
  public static PropertiesListingSectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PropertiesListingSectionRowBinding>inflateInternal(inflater, R.layout.row_properties_lisitng_section, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PropertiesListingSectionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PropertiesListingSectionRowBinding>inflateInternal(inflater, R.layout.row_properties_lisitng_section, null, false, component);
  }

  /**
   * The result of the inherited bind is cast back to this type.
   */
  @NonNull
  @Deprecated
  public static PropertiesListingSectionRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PropertiesListingSectionRowBinding)bind(component, view, R.layout.row_properties_lisitng_section);
  }
}
