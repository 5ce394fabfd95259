/*
 * Binds one saved-search row on the home screen: a property type icon, a title and a location and
 * property type line, all inside a RelativeLayout. The row's data is a SavedSearchInfo supplied
 * through the abstract setSaveSearchInfo, and getSaveSearchInfo returns the stored
 * mSaveSearchInfo. Instances come from inflate on R.layout.row_homescreen_save_search or from bind
 * on an existing row view.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.networking.models.api6.SavedSearchInfo;

public abstract class RowHomescreenSaveSearchBinding extends ViewDataBinding {
  public final ImageView ivPropertyType;

  /**
   * The row container is exposed so callers can attach a click listener to the whole row.
   */
  public final RelativeLayout rowSavedSearch;

  public final TextView tvLocationAndPropertyType;

  public final TextView tvSavedSearchTitle;

  /**
   * Backing field for the row data; it is null until the concrete subclass stores a value.
   */
  protected SavedSearchInfo mSaveSearchInfo;

  protected RowHomescreenSaveSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPropertyType, RelativeLayout rowSavedSearch,
      TextView tvLocationAndPropertyType, TextView tvSavedSearchTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPropertyType = ivPropertyType;
    this.rowSavedSearch = rowSavedSearch;
    this.tvLocationAndPropertyType = tvLocationAndPropertyType;
    this.tvSavedSearchTitle = tvSavedSearchTitle;
  }

  /**
   * The parameter is named SavedSearchInfo like its type; inside an implementation that name
   * refers to the argument when used as a value.
   */
  public abstract void setSaveSearchInfo(SavedSearchInfo SavedSearchInfo);

  public SavedSearchInfo getSaveSearchInfo() {
    return mSaveSearchInfo;
  }

  public static RowHomescreenSaveSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RowHomescreenSaveSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHomescreenSaveSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate overload ends here with the row_homescreen_save_search layout id.
    return ViewDataBinding.<RowHomescreenSaveSearchBinding>inflateInternal(inflater, R.layout.row_homescreen_save_search, root, attachToRoot, component);
  }

  @Deprecated
  public static RowHomescreenSaveSearchBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<RowHomescreenSaveSearchBinding>inflateInternal(inflater, R.layout.row_homescreen_save_search, null, false, component);
  }

  public static RowHomescreenSaveSearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowHomescreenSaveSearchBinding bind(View view,
      Object component) {
    // The cast assumes the view came from the row_homescreen_save_search layout.
    return (RowHomescreenSaveSearchBinding)bind(component, view, R.layout.row_homescreen_save_search);
  }
}
