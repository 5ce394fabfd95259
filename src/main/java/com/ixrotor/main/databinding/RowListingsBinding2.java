/*
 * Typed holder for the row_listings card, exposing sixteen views. They are text views for the
 * address, area, bath and bed counts, price, frequency and type; image views for the thumbnail,
 * favouriteCb and the badge and marker icons; the CardView itself; and a guideline. The
 * constructor only stores the views it is given. The static inflate and bind overloads resolve
 * row_listings through ViewDataBinding and cast the result to this type, and the overloads that
 * take no component pass null.
 */
package com.ixrotor.main.databinding;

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

import com.talrinia.pm.R;

public abstract class RowListingsBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final TextView bathTv;

  @NonNull
  public final TextView bedTv;

  /**
   * Typed as an ImageView, so it has no checked state of its own.
   */
  @NonNull
  public final ImageView favouriteCb;

  @NonNull
  public final TextView frequencyTv;

  /**
   * A ConstraintLayout guideline: it draws nothing and serves only as an anchor that positions
   * other views.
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
   * The parameter order is the contract with the subclass that builds this binding. Many arguments
   * share a type, so swapping two TextViews or ImageViews would still compile and bind the wrong
   * view.
   */
  protected RowListingsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, TextView areaTv, TextView bathTv, TextView bedTv, ImageView favouriteCb,
      TextView frequencyTv, Guideline guideline3, ImageView icVirtualTourBadge,
      CardView itemCardListing, ImageView ivChecked, ImageView ivFloorplan, ImageView ivTrucheck,
      ImageView ivVideoBadge, TextView priceTv, ImageView thumbIv, TextView typeTv) {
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
  public static RowListingsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards null as the component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static RowListingsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root, while false uses root only for layout parameters and
    // leaves adding it to the caller.
    return (RowListingsBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.row_listings, root, attachToRoot, component);
  }

  @NonNull
  public static RowListingsBinding2 inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, so attachToRoot ends up false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowListingsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RowListingsBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.row_listings, null, false, component);
  }

  public static RowListingsBinding2 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RowListingsBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from row_listings instead of inflating a new one.
    return (RowListingsBinding2)ViewDataBinding.bind(component, view, R.layout.row_listings);
  }
}
