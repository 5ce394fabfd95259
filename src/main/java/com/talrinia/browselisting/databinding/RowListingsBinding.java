/*
 * Holds typed references to the sixteen views of the row_listings layout and offers static ways to
 * build them. inflate creates the view tree from this layout through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that is already inflated; both return the
 * binding class that the runtime registers for the layout id. Unlike the shimmer row, the text
 * fields here are TextView and the thumbnail and badges are ImageView, so callers can set text and
 * images directly. All fields are final and set only in the constructor, so a binding always
 * refers to the same views.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class RowListingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final TextView bathTv;

  @NonNull
  public final TextView bedTv;

  @NonNull
  public final ImageView favouriteCb;

  @NonNull
  public final TextView frequencyTv;

  /**
   * Only anchors other views in the ConstraintLayout and holds no content.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView icVirtualTourBadge;

  @NonNull
  public final CardView itemCardListing;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivFloorplan;

  @NonNull
  public final ImageView ivTrucheck;

  @NonNull
  public final ImageView ivVideoBadge;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView thumbIv;

  @NonNull
  public final TextView typeTv;

  /**
   * Parameters follow alphabetical field order, not layout order; the subclass reorders its
   * bindings array to match, so adding a view means changing both argument lists together.
   */
  protected RowListingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, TextView areaTv, TextView bathTv, TextView bedTv,
      ImageView favouriteCb, TextView frequencyTv, Guideline guideline3,
      ImageView icVirtualTourBadge, CardView itemCardListing, ImageView ivChecked,
      ImageView ivFloorplan, ImageView ivTrucheck, ImageView ivVideoBadge, TextView priceTv,
      ImageView thumbIv, TextView typeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.areaTv = areaTv;
    this.bathTv = bathTv;
    this.bedTv = bedTv;
    this.favouriteCb = favouriteCb;
    this.frequencyTv = frequencyTv;
    this.guideline3 = guideline3;
    this.icVirtualTourBadge = icVirtualTourBadge;
    this.itemCardListing = itemCardListing;
    this.ivChecked = ivChecked;
    this.ivFloorplan = ivFloorplan;
    this.ivTrucheck = ivTrucheck;
    this.ivVideoBadge = ivVideoBadge;
    this.priceTv = priceTv;
    this.thumbIv = thumbIv;
    this.typeTv = typeTv;
  }

  @NonNull
  public static RowListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default-component lookup result is unused, and the four-argument overload receives a
    // null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowListingsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, which leaves the row detached for the caller to add to a container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the new tree; with attachToRoot true the row is already a child of
    // root on return.
    return (RowListingsBinding)ViewDataBinding.<RowListingsBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_listings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as above, with a null parent and attachToRoot set to false.
    return (RowListingsBinding)ViewDataBinding.<RowListingsBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_listings, null, false, component);
  }

  @NonNull
  public static RowListingsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view should be the root of a row_listings inflation, since the lookup is keyed on this
    // layout's id.
    return bind(view, null);
  }

  @Deprecated
  public static RowListingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the row_listings id so the base class resolves this layout's binding; the cast
    // narrows the result.
    return (RowListingsBinding)bind(component, view, com.talrinia.browselisting.R.layout.row_listings);
  }
}
