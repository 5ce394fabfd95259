/*
 * Declares the typed binding for the quick_filter_item_sort layout, holding three bound variables:
 * a checked flag, a QuickFilter model and a Context. A subclass stores these variables and pushes
 * them into views, and the getters here read back whatever was last set. The static inflate and
 * bind entry points come in two kinds. The short forms fill in DataBindingUtil's default component
 * and delegate to the deprecated overloads, which hand the layout id to ViewDataBinding so it can
 * build the concrete binding. Callers inflate or bind first and then set variables; the views
 * change only when pending bindings are executed.
 */
package com.talrinia.browselisting.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.model.QuickFilter;

public abstract class QuickFilterItemSortBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setIsChecked and is returned unchanged by getIsChecked.
   */
  protected boolean mIsChecked;

  protected QuickFilter mQuickFilterModel;

  /**
   * Context that the subclass passes to the model when resolving its title text.
   */
  protected Context mContext;

  /**
   * _localFieldCount tells the base class how many observable variables it must track for change
   * callbacks.
   */
  protected QuickFilterItemSortBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The setters are abstract so the concrete subclass can record which views are out of date
   * before it schedules a rebind.
   */
  public abstract void setIsChecked(boolean isChecked);

  public abstract void setQuickFilterModel(@Nullable QuickFilter quickFilterModel);

  public abstract void setContext(@Nullable Context context);

  public boolean getIsChecked() {
    return mIsChecked;
  }

  @Nullable
  public QuickFilter getQuickFilterModel() {
    return mQuickFilterModel;
  }

  @Nullable
  public Context getContext() {
    return mContext;
  }

  @NonNull
  public static QuickFilterItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root as well as returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuickFilterItemSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuickFilterItemSortBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating one; the cast in the overload
    // below assumes the view came from quick_filter_item_sort.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuickFilterItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding looks up the binding class registered for this layout id and inflates
    // through it, so the returned object is the concrete subclass.
    return ViewDataBinding.<QuickFilterItemSortBinding>inflateInternal(inflater, R.layout.quick_filter_item_sort, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QuickFilterItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<QuickFilterItemSortBinding>inflateInternal(inflater, R.layout.quick_filter_item_sort, null, false, component);
  }

  @Deprecated
  @NonNull
  public static QuickFilterItemSortBinding bind(@NonNull View view, @Nullable Object component) {
    return (QuickFilterItemSortBinding)bind(component, view, R.layout.quick_filter_item_sort);
  }
}
