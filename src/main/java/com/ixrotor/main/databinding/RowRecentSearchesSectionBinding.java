/*
 * Exposes the two views of the row_recent_searches_section layout, a title TextView and a nested
 * RecyclerView, as final fields fixed at construction. The static bind and inflate methods forward
 * to deprecated overloads with a null component. Those overloads either wrap an existing view or
 * inflate the layout, then cast the resulting binding to this type.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;

public abstract class RowRecentSearchesSectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerRecentSearches;

  @NonNull
  public final TextView tvRecentSearch;

  /**
   * Stores the two views found in the inflated row, while the superclass keeps the root and
   * component.
   */
  protected RowRecentSearchesSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerRecentSearches, TextView tvRecentSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerRecentSearches = recyclerRecentSearches;
    this.tvRecentSearch = tvRecentSearch;
  }

  @NonNull
  public static RowRecentSearchesSectionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Inflates into root, which must not be null here, and adds the row to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static RowRecentSearchesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * No parent is supplied, so the row is created detached.
   */
  @NonNull
  public static RowRecentSearchesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static RowRecentSearchesSectionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for the view against row_recent_searches_section and casts it to this
    // type.
    return (RowRecentSearchesSectionBinding)bind(bindingComponent, view, R.layout.row_recent_searches_section);
  }

  @Deprecated
  @NonNull
  public static RowRecentSearchesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RowRecentSearchesSectionBinding)inflateInternal(inflater, R.layout.row_recent_searches_section, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowRecentSearchesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RowRecentSearchesSectionBinding)inflateInternal(inflater, R.layout.row_recent_searches_section, null, false, component);
  }
}
