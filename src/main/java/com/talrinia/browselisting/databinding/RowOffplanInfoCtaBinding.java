/*
 * Exposes the five views of row_offplan_info_cta: the card, animation and info text found in the
 * plain offplan info row, plus a RelativeLayout and a second TextView. The inflate overloads build
 * the tree from this layout through ViewDataBinding.inflateInternal, and bind wraps an existing
 * tree. Both return the binding class that the runtime registers for the layout id. The fields are
 * final and assigned once in the constructor.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

@SuppressWarnings("unchecked")
public abstract class RowOffplanInfoCtaBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemCardListing;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final RelativeLayout rlViewAllOffplans;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final TextView tvShowAllOffplans;

  /**
   * Parameters are alphabetical, so rlViewAllOffplans comes before tvInfo even though the subclass
   * maps tv_info to slot 2 and rl_view_all_offplans to slot 3.
   */
  protected RowOffplanInfoCtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemCardListing, LottieAnimationView lottieAnimation,
      RelativeLayout rlViewAllOffplans, AppCompatTextView tvInfo, TextView tvShowAllOffplans) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCardListing = itemCardListing;
    this.lottieAnimation = lottieAnimation;
    this.rlViewAllOffplans = rlViewAllOffplans;
    this.tvInfo = tvInfo;
    this.tvShowAllOffplans = tvShowAllOffplans;
  }

  @NonNull
  public static RowOffplanInfoCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Discards the lookup result and continues with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowOffplanInfoCtaBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Uses no parent, so the row comes back detached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowOffplanInfoCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the generic result, and attachToRoot decides whether root adopts the row
    // during inflation.
    return (RowOffplanInfoCtaBinding)ViewDataBinding.<RowOffplanInfoCtaBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_offplan_info_cta, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowOffplanInfoCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Matches the overload above, with no parent and no attaching.
    return (RowOffplanInfoCtaBinding)ViewDataBinding.<RowOffplanInfoCtaBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_offplan_info_cta, null, false, component);
  }

  @NonNull
  public static RowOffplanInfoCtaBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view should be the root of a row_offplan_info_cta inflation, because this layout's id
    // keys the lookup.
    return bind(view, null);
  }

  @Deprecated
  public static RowOffplanInfoCtaBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the view and layout id to the base class lookup and casts the binding it returns.
    return (RowOffplanInfoCtaBinding)bind(component, view, com.talrinia.browselisting.R.layout.row_offplan_info_cta);
  }
}
