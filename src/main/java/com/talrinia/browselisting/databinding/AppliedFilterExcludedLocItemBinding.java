/*
 * Typed binding base for the applied_filter_excluded_loc_item layout, exposing its remove-chip
 * image and two bindable inputs: a language string and a QuickFilter. Callers inflate or bind
 * through the static factories, then pass values to setLanguage and setQuickFilter. The subclass
 * stores those values and rebuilds the row text from both of them. The getters return whatever was
 * last set, and null until then.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.model.QuickFilter;

public abstract class AppliedFilterExcludedLocItemBinding extends ViewDataBinding {
  /**
   * executeBindings sets nothing on this image; the field exists so code can reach the view, for
   * example to attach a listener.
   */
  @NonNull
  public final ImageView ivRemoveChip;

  /**
   * The row text is computed from this value together with mQuickFilter, so changing either one
   * rewrites the text.
   */
  @Bindable
  protected String mLanguage;

  @Bindable
  protected QuickFilter mQuickFilter;

  protected AppliedFilterExcludedLocItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRemoveChip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRemoveChip = ivRemoveChip;
  }

  @NonNull
  public static AppliedFilterExcludedLocItemBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppliedFilterExcludedLocItemBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // All four inflate overloads end here or in the two-argument form below, and both pass the
    // same layout id.
    return ViewDataBinding.<AppliedFilterExcludedLocItemBinding>inflateInternal(inflater, R.layout.applied_filter_excluded_loc_item, root, attachToRoot, component);
  }

  @NonNull
  public static AppliedFilterExcludedLocItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppliedFilterExcludedLocItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<AppliedFilterExcludedLocItemBinding>inflateInternal(inflater, R.layout.applied_filter_excluded_loc_item, null, false, component);
  }

  public static AppliedFilterExcludedLocItemBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppliedFilterExcludedLocItemBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The layout id lets the base bind choose the subclass for view, and the result is cast to
    // this type.
    return (AppliedFilterExcludedLocItemBinding)bind(component, view, R.layout.applied_filter_excluded_loc_item);
  }

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  @Nullable
  public QuickFilter getQuickFilter() {
    return mQuickFilter;
  }

  /**
   * Implementations mark the binding dirty and request a rebind, so the text changes on a later
   * pass, not during this call.
   */
  public abstract void setLanguage(@Nullable String language);

  public abstract void setQuickFilter(@Nullable QuickFilter quickFilter);
}
