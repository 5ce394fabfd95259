/*
 * Holds typed, final references to the views of the row_offplan_view_all layout: three image cards
 * with their images, the outer card and the view-all text. Instances come only through the static
 * methods. The inflate overloads all reach inflateInternal with that layout id, and the bind
 * overloads reach ViewDataBinding.bind, which maps an already inflated view. Subclasses supply the
 * views through the protected constructor, which stores each one exactly as given.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

public abstract class RowOffplanViewAllBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final CardView itemCardListing;

  @NonNull
  public final AppCompatTextView tvViewAll;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the subclass
   * watches; the view arguments are stored by position, so a caller must pass them in this exact
   * order.
   */
  protected RowOffplanViewAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView1, CardView cardView2, CardView cardView3, ImageView image1,
      ImageView image2, ImageView image3, CardView itemCardListing, AppCompatTextView tvViewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.itemCardListing = itemCardListing;
    this.tvViewAll = tvViewAll;
  }

  /**
   * Delegates to the four-argument overload with a null component, attaching the new view to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static RowOffplanViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowOffplanViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowOffplanViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_offplan_view_all and returns its binding typed as this class.
    return ViewDataBinding.<RowOffplanViewAllBinding>inflateInternal(inflater, R.layout.row_offplan_view_all, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowOffplanViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation with a null parent and attachToRoot false.
    return ViewDataBinding.<RowOffplanViewAllBinding>inflateInternal(inflater, R.layout.row_offplan_view_all, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from this layout, such as a recycled row,
   * instead of inflating again.
   */
  public static RowOffplanViewAllBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RowOffplanViewAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from row_offplan_view_all.
    return (RowOffplanViewAllBinding)bind(component, view, R.layout.row_offplan_view_all);
  }
}
