/*
 * Gives typed access to the views of the row_listing_shimmer layout and the static ways to obtain
 * that access. The inflate overloads build a new view tree through
 * ViewDataBinding.inflateInternal, while bind wraps a tree that already exists; both return the
 * binding class that the data binding runtime registers for this layout id. Each field is set once
 * in the constructor and never reassigned. Five of the eight fields are typed as plain View rather
 * than as text or image widgets, so callers get no text or image methods on them without a cast.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class RowListingShimmerBinding extends ViewDataBinding {
  @NonNull
  public final View addressTv;

  @NonNull
  public final View bedTv;

  @NonNull
  public final ImageView favouriteCb;

  /**
   * A Guideline only positions other views in its ConstraintLayout and draws nothing.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final CardView itemCardListing;

  @NonNull
  public final View priceTv;

  @NonNull
  public final View thumbIv;

  @NonNull
  public final View typeTv;

  /**
   * Receives views that the subclass has already located and only stores them; _localFieldCount
   * sizes the base class's table of observed fields, and the subclass passes 0 here.
   */
  protected RowListingShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addressTv, View bedTv, ImageView favouriteCb, Guideline guideline3,
      CardView itemCardListing, View priceTv, View thumbIv, View typeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.bedTv = bedTv;
    this.favouriteCb = favouriteCb;
    this.guideline3 = guideline3;
    this.itemCardListing = itemCardListing;
    this.priceTv = priceTv;
    this.thumbIv = thumbIv;
    this.typeTv = typeTv;
  }

  @NonNull
  public static RowListingShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned component is discarded, and the overload called next receives null, so no
    // custom binding component is used.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowListingShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with no parent, so the row is inflated detached and the caller must add it to a
    // container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowListingShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the generic result; root and attachToRoot go to the layout inflater
    // unchanged, so with attachToRoot true the row is added to root during inflation.
    return (RowListingShimmerBinding)ViewDataBinding.<RowListingShimmerBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_listing_shimmer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowListingShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RowListingShimmerBinding)ViewDataBinding.<RowListingShimmerBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_listing_shimmer, null, false, component);
  }

  @NonNull
  public static RowListingShimmerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Expects the root of a row_listing_shimmer inflation, because this layout's id is what the
    // lookup below uses.
    return bind(view, null);
  }

  @Deprecated
  public static RowListingShimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and this layout's id to the base class, which resolves the matching binding;
    // the cast narrows that result.
    return (RowListingShimmerBinding)bind(component, view, com.talrinia.browselisting.R.layout.row_listing_shimmer);
  }
}
