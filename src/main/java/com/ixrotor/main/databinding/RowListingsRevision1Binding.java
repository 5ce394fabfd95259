/*
 * Gives typed access to the row_listings_revision_1 layout through sixteen public views with no
 * data variables: eight TextViews, four ImageViews, a Guideline, a CardView, a LinearLayout and a
 * LeadsButtonViewMain. The protected constructor stores each view it receives in a final field.
 * The static factories create instances by inflating the layout or binding an inflated view. The
 * non-deprecated factories pass a null component to the deprecated ones, which call the
 * ViewDataBinding helpers.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain;

public abstract class RowListingsRevision1Binding extends ViewDataBinding {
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

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final CardView itemCardListing;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ImageView ivTrucheck;

  /**
   * A custom view type from the browselisting module. The field holds whatever instance the layout
   * produced.
   */
  @NonNull
  public final LeadsButtonViewMain leadBtns;

  @NonNull
  public final LinearLayout llLeadButtons;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView thumbIv;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView typeTv;

  /**
   * Parameters come in alphabetical order of field name, and each is assigned to the field with
   * the same name. Eight share the TextView type and four the ImageView type, so passing two of
   * them in swapped order would still compile but wire the wrong views.
   */
  protected RowListingsRevision1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressTv, TextView areaTv, TextView bathTv, TextView bedTv,
      ImageView favouriteCb, TextView frequencyTv, Guideline guideline3, CardView itemCardListing,
      ImageView ivFavourite, ImageView ivTrucheck, LeadsButtonViewMain leadBtns,
      LinearLayout llLeadButtons, TextView priceTv, ImageView thumbIv, TextView tvProduct,
      TextView typeTv) {
    // _localFieldCount is forwarded unchanged. The superclass uses it to size its tracking of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.areaTv = areaTv;
    this.bathTv = bathTv;
    this.bedTv = bedTv;
    this.favouriteCb = favouriteCb;
    this.frequencyTv = frequencyTv;
    this.guideline3 = guideline3;
    this.itemCardListing = itemCardListing;
    this.ivFavourite = ivFavourite;
    this.ivTrucheck = ivTrucheck;
    this.leadBtns = leadBtns;
    this.llLeadButtons = llLeadButtons;
    this.priceTv = priceTv;
    this.thumbIv = thumbIv;
    this.tvProduct = tvProduct;
    this.typeTv = typeTv;
  }

  @NonNull
  public static RowListingsRevision1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowListingsRevision1Binding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the two-argument Object overload with a null component, giving no parent and
    // attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowListingsRevision1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id comes from com.bayut.bayuteg.R, as do all layout references in this class.
    return ViewDataBinding.<RowListingsRevision1Binding>inflateInternal(inflater, R.layout.row_listings_revision_1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowListingsRevision1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowListingsRevision1Binding>inflateInternal(inflater, R.layout.row_listings_revision_1, null, false, component);
  }

  public static RowListingsRevision1Binding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RowListingsRevision1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is a RowListingsRevision1Binding.
    return (RowListingsRevision1Binding)bind(component, view, R.layout.row_listings_revision_1);
  }
}
