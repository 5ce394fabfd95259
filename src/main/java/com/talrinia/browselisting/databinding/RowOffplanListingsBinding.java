/*
 * Gives typed access to the seven views of row_offplan_listings: a card, a thumbnail, four text
 * views and a Barrier. inflate builds the tree from this layout through
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated tree. Both return the
 * binding class that the runtime registers for the layout id. The fields are final and assigned
 * once in the constructor. These views are AppCompat types, so callers reach AppCompat text and
 * image methods directly.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class RowOffplanListingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addressTv;

  @NonNull
  public final AppCompatTextView areaTv;

  /**
   * A Barrier aligns to an edge of the views it references and draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView bedTv;

  @NonNull
  public final CardView itemCardListing;

  @NonNull
  public final AppCompatTextView priceTv;

  @NonNull
  public final AppCompatImageView thumbIv;

  /**
   * Parameters are in alphabetical field order, and any implementing class must pass its located
   * views in that same order.
   */
  protected RowOffplanListingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addressTv, AppCompatTextView areaTv, Barrier barrier,
      AppCompatTextView bedTv, CardView itemCardListing, AppCompatTextView priceTv,
      AppCompatImageView thumbIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.areaTv = areaTv;
    this.barrier = barrier;
    this.bedTv = bedTv;
    this.itemCardListing = itemCardListing;
    this.priceTv = priceTv;
    this.thumbIv = thumbIv;
  }

  @NonNull
  public static RowOffplanListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component lookup result is unused, and the four-argument overload receives null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowOffplanListingsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates detached, leaving the caller to add the row to a container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowOffplanListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the generic result; root and attachToRoot pass straight to the layout
    // inflater.
    return (RowOffplanListingsBinding)ViewDataBinding.<RowOffplanListingsBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_offplan_listings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowOffplanListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with no parent and without attaching.
    return (RowOffplanListingsBinding)ViewDataBinding.<RowOffplanListingsBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_offplan_listings, null, false, component);
  }

  @NonNull
  public static RowOffplanListingsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Expects the root of a row_offplan_listings inflation, since that layout id drives the
    // lookup.
    return bind(view, null);
  }

  @Deprecated
  public static RowOffplanListingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding registered for row_offplan_listings, and the cast
    // narrows it to this type.
    return (RowOffplanListingsBinding)bind(component, view, com.talrinia.browselisting.R.layout.row_offplan_listings);
  }
}
