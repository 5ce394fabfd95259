/*
 * Exposes typed references to the sixteen views of the row_save_search_shimmer_item layout, so
 * callers can reach them without lookups. It declares no data variables: once inflated, the
 * binding only holds these views, which are a LinearLayout, a RelativeLayout and fourteen fields
 * typed as plain View. The three short factory methods pass DataBindingUtil's default component to
 * the deprecated overloads. Those overloads inflate the layout by its id or bind an existing view
 * of it.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class RowSaveSearchShimmerItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemCardListing;

  @NonNull
  public final RelativeLayout parentContainer;

  /**
   * Typed as plain View, so only View methods are available without a cast; the actual widget
   * class comes from the layout.
   */
  @NonNull
  public final View vCircle1;

  @NonNull
  public final View vCircle2;

  @NonNull
  public final View vCircle3;

  @NonNull
  public final View vCircle4;

  @NonNull
  public final View vCircle5;

  @NonNull
  public final View vCircle6;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine21;

  @NonNull
  public final View vLine31;

  @NonNull
  public final View vLine41;

  @NonNull
  public final View vLine51;

  @NonNull
  public final View vLine61;

  @NonNull
  public final View vSeparator1;

  /**
   * Parameter order must match the order in which the concrete subclass passes its mapped views.
   * Swapping two View parameters still compiles but wires the wrong view to a field.
   */
  protected RowSaveSearchShimmerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout itemCardListing, RelativeLayout parentContainer,
      View vCircle1, View vCircle2, View vCircle3, View vCircle4, View vCircle5, View vCircle6,
      View vLine1, View vLine2, View vLine21, View vLine31, View vLine41, View vLine51,
      View vLine61, View vSeparator1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCardListing = itemCardListing;
    this.parentContainer = parentContainer;
    this.vCircle1 = vCircle1;
    this.vCircle2 = vCircle2;
    this.vCircle3 = vCircle3;
    this.vCircle4 = vCircle4;
    this.vCircle5 = vCircle5;
    this.vCircle6 = vCircle6;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine21 = vLine21;
    this.vLine31 = vLine31;
    this.vLine41 = vLine41;
    this.vLine51 = vLine51;
    this.vLine61 = vLine61;
    this.vSeparator1 = vSeparator1;
  }

  @NonNull
  public static RowSaveSearchShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the item is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowSaveSearchShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowSaveSearchShimmerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSaveSearchShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSaveSearchShimmerItemBinding>inflateInternal(inflater, R.layout.row_save_search_shimmer_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowSaveSearchShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the result is never attached.
    return ViewDataBinding.<RowSaveSearchShimmerItemBinding>inflateInternal(inflater, R.layout.row_save_search_shimmer_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RowSaveSearchShimmerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_save_search_shimmer_item.
    return (RowSaveSearchShimmerItemBinding)bind(component, view, R.layout.row_save_search_shimmer_item);
  }
}
