/*
 * Exposes the views of the row_listing_shimmer layout: the outer RelativeLayout card, a parent
 * container and a thumbnail image view. With no bindable variables, the class pairs the three view
 * references with factory methods. inflate builds a new tree from R.layout.row_listing_shimmer,
 * bind wraps an existing one, and the overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated forms.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public abstract class RowListingShimmerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemCardListing;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final ImageView thumbIv;

  /**
   * The three views arrive already found; the subclass passes the root as itemCardListing and the
   * two inner views from their slots.
   */
  protected RowListingShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemCardListing, LinearLayout parentContainer, ImageView thumbIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCardListing = itemCardListing;
    this.parentContainer = parentContainer;
    this.thumbIv = thumbIv;
  }

  @NonNull
  public static RowListingShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so the caller needs only an inflater, a parent and the
    // attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowListingShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowListingShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated row is added to it.
    return ViewDataBinding.<RowListingShimmerBinding>inflateInternal(inflater, R.layout.row_listing_shimmer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowListingShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the row detached.
    return ViewDataBinding.<RowListingShimmerBinding>inflateInternal(inflater, R.layout.row_listing_shimmer, null, false, component);
  }

  public static RowListingShimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowListingShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree from row_listing_shimmer, the layout id passed to bind.
    return (RowListingShimmerBinding)bind(component, view, R.layout.row_listing_shimmer);
  }
}
