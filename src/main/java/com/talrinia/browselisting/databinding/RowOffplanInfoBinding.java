/*
 * Exposes the three views of the row_offplan_info layout, namely a card, a Lottie animation view
 * and a text view, with the usual inflate and bind entry points. inflate goes through
 * ViewDataBinding.inflateInternal with this layout's id, while bind looks up the binding for an
 * existing view. Each returns the binding class registered for the layout.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

@SuppressWarnings("unchecked")
public abstract class RowOffplanInfoBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemCardListing;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final AppCompatTextView tvInfo;

  /**
   * Arguments come in the order itemCardListing, lottieAnimation, tvInfo, and the subclass
   * supplies array slots 0, 1 and 2 in that order.
   */
  protected RowOffplanInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemCardListing, LottieAnimationView lottieAnimation, AppCompatTextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCardListing = itemCardListing;
    this.lottieAnimation = lottieAnimation;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static RowOffplanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The looked-up component is unused; the next overload receives null as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowOffplanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowOffplanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root becomes the new row's parent during inflation.
    return (RowOffplanInfoBinding)ViewDataBinding.<RowOffplanInfoBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_offplan_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowOffplanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless variant of the call above, with attachToRoot fixed to false.
    return (RowOffplanInfoBinding)ViewDataBinding.<RowOffplanInfoBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_offplan_info, null, false, component);
  }

  @NonNull
  public static RowOffplanInfoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Expects a view inflated from row_offplan_info, since the lookup uses that layout id.
    return bind(view, null);
  }

  @Deprecated
  public static RowOffplanInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for row_offplan_info through the base class and narrows it with a cast.
    return (RowOffplanInfoBinding)bind(component, view, com.talrinia.browselisting.R.layout.row_offplan_info);
  }
}
