/*
 * Binds the row_homescreen_last_search row: a heading, a clickable-looking LinearLayout, a shimmer
 * placeholder view, an icon and a text view. It carries one variable, an ObservableField of String
 * for the last search, which is written through an abstract setter and read through a getter. The
 * constructor assigns the five view fields once. The inflate and bind overloads all end in
 * ViewDataBinding with R.layout.row_homescreen_last_search.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class RowHomescreenLastSearchBinding extends ViewDataBinding {
  /**
   * Holds an ObservableField rather than a String, so its text can change in place after being
   * set. Both the field itself and the string inside it can be null.
   */
  protected androidx.databinding.ObservableField<String> mLastSearch;

  @NonNull
  public final TextView headingContinueLastSearch;

  @NonNull
  public final LinearLayout lastSearchButton;

  /**
   * Is typed as a plain View, so only View methods such as visibility are available on it without
   * a cast.
   */
  @NonNull
  public final View lastSearchShimmer;

  @NonNull
  public final ImageView propertyTypeIv;

  @NonNull
  public final TextView textLastSearch;

  /**
   * Assigns five views in parameter order. headingContinueLastSearch and textLastSearch are both
   * TextView, so swapping them would compile but exchange the fields.
   */
  protected RowHomescreenLastSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headingContinueLastSearch, LinearLayout lastSearchButton,
      View lastSearchShimmer, ImageView propertyTypeIv, TextView textLastSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headingContinueLastSearch = headingContinueLastSearch;
    this.lastSearchButton = lastSearchButton;
    this.lastSearchShimmer = lastSearchShimmer;
    this.propertyTypeIv = propertyTypeIv;
    this.textLastSearch = textLastSearch;
  }

  public abstract void setLastSearch(androidx.databinding.ObservableField<String> lastSearch);

  public androidx.databinding.ObservableField<String> getLastSearch() {
    return mLastSearch;
  }

  @NonNull
  public static RowHomescreenLastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes root and attachToRoot through as given and fixes the component to null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RowHomescreenLastSearchBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (LayoutInflater, Object) overload, so the row is inflated with no parent and
    // is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static RowHomescreenLastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For a list row, the usual call is with the parent and attachToRoot false, so layout params
    // come from the parent while the list adds the view itself.
    return ViewDataBinding.<RowHomescreenLastSearchBinding>inflateInternal(inflater, R.layout.row_homescreen_last_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowHomescreenLastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowHomescreenLastSearchBinding>inflateInternal(inflater, R.layout.row_homescreen_last_search, null, false, component);
  }

  public static RowHomescreenLastSearchBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RowHomescreenLastSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a row_homescreen_last_search hierarchy, and the result is cast
    // to this type.
    return (RowHomescreenLastSearchBinding)bind(component, view, R.layout.row_homescreen_last_search);
  }
}
