/*
 * Binds the tab_item_favourite_saved_searches layout, whose single TextView is paired with a
 * bindable tab title string. Callers get an instance through the static bind or inflate methods,
 * which forward with a null component to the deprecated overloads. They then supply the title
 * through setTabTitle. The concrete subclass implements that setter, and getTabTitle reads back
 * the stored value.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class TabItemFavouriteSavedSearchesBinding extends ViewDataBinding {
  @Bindable
  protected String mTabTitle;

  @NonNull
  public final TextView tvTabTitle;

  protected TabItemFavouriteSavedSearchesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTabTitle = tvTabTitle;
  }

  /**
   * Implemented by the concrete binding for this layout; null is accepted.
   */
  public abstract void setTabTitle(@Nullable String tabTitle);

  /**
   * Returns the value last stored, or null before any title has been set.
   */
  @Nullable
  public String getTabTitle() {
    return mTabTitle;
  }

  @NonNull
  public static TabItemFavouriteSavedSearchesBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Inflates a tab view into root; the title still has to be set afterwards through setTabTitle.
   */
  @NonNull
  public static TabItemFavouriteSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TabItemFavouriteSavedSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static TabItemFavouriteSavedSearchesBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for the view against this layout's id and casts it to this type.
    return (TabItemFavouriteSavedSearchesBinding)bind(bindingComponent, view, R.layout.tab_item_favourite_saved_searches);
  }

  @Deprecated
  @NonNull
  public static TabItemFavouriteSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TabItemFavouriteSavedSearchesBinding)inflateInternal(inflater, R.layout.tab_item_favourite_saved_searches, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TabItemFavouriteSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TabItemFavouriteSavedSearchesBinding)inflateInternal(inflater, R.layout.tab_item_favourite_saved_searches, null, false, component);
  }
}
