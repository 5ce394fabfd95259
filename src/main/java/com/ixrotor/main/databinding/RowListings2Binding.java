/*
 * Gives typed access to the row_listings2 layout: a CardView, six TextViews named for address,
 * area, city, floorplan, price and product, and three ConstraintLayout guidelines. There are no
 * bindable variables. Every inflate and bind overload reaches ViewDataBinding with this layout id,
 * and the constructor keeps each view in a final field for callers to fill directly.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class RowListings2Binding extends ViewDataBinding {
  /**
   * The six TextView fields share one type, so only their names tell them apart. Setting text on
   * the wrong one compiles without complaint.
   */
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView areaTv;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final TextView floorplan;

  /**
   * Guidelines are invisible anchors that constrained views attach to. They are exposed so callers
   * can move them at runtime, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final CardView itemCardListing;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView tvProduct;

  /**
   * Six TextView parameters and three Guideline parameters share types. Their order must match the
   * field order, or text and anchors land in the wrong fields.
   */
  protected RowListings2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, TextView areaTv, TextView cityTv, TextView floorplan,
      Guideline guideline2, Guideline guideline3, Guideline guideline4, CardView itemCardListing,
      TextView priceTv, TextView tvProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.areaTv = areaTv;
    this.cityTv = cityTv;
    this.floorplan = floorplan;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.itemCardListing = itemCardListing;
    this.priceTv = priceTv;
    this.tvProduct = tvProduct;
  }

  /**
   * With attachToRoot true, the card is added to root. With false, root only provides layout
   * parameters.
   */
  @NonNull
  public static RowListings2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static RowListings2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowListings2Binding>inflateInternal(inflater, R.layout.row_listings2, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the card's root layout_ attributes are not applied until it is added
   * to a container.
   */
  @NonNull
  public static RowListings2Binding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowListings2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowListings2Binding>inflateInternal(inflater, R.layout.row_listings2, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_listings2. The cast relies on that layout id.
   */
  public static RowListings2Binding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RowListings2Binding bind(@NonNull View view, @Nullable Object component) {
    return (RowListings2Binding)bind(component, view, R.layout.row_listings2);
  }
}
