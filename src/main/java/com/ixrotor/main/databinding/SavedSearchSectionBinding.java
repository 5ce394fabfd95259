/*
 * Binds the home_screen_saved_search_section layout: a heading, a saved-search button, a
 * RecyclerView of saved searches and a stub for a shimmer placeholder. There are no binding
 * variables, so callers set content on these views directly. As in the other bindings, the inflate
 * and bind overloads supply the default component and pass the layout id to ViewDataBinding.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;

public abstract class SavedSearchSectionBinding extends ViewDataBinding {
  public final LinearLayout btnSavedSearch;

  public final RecyclerView rvSavedSearches;

  public final TextView tvHeading;

  /**
   * A ViewStubProxy rather than a View: the shimmer content exists only after the stub is
   * inflated. Check isInflated before using getRoot or getBinding, since before that only
   * getViewStub gives a view.
   */
  public final ViewStubProxy viewStubShimmer;

  /**
   * Four references in alphabetical field order. Only viewStubShimmer can stand for content that
   * is not yet in the view tree.
   */
  protected SavedSearchSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnSavedSearch, RecyclerView rvSavedSearches, TextView tvHeading,
      ViewStubProxy viewStubShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSavedSearch = btnSavedSearch;
    this.rvSavedSearches = rvSavedSearches;
    this.tvHeading = tvHeading;
    this.viewStubShimmer = viewStubShimmer;
  }

  public static SavedSearchSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false resolves the section's layout params against that
    // parent without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SavedSearchSectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SavedSearchSectionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id decides which concrete binding inflateInternal builds, so it must match these
    // fields.
    return ViewDataBinding.<SavedSearchSectionBinding>inflateInternal(inflater, R.layout.home_screen_saved_search_section, root, attachToRoot, component);
  }

  @Deprecated
  public static SavedSearchSectionBinding inflate(LayoutInflater inflater,
      Object component) {
    // The null parent and false attach flag are fixed here, so the section is returned detached.
    return ViewDataBinding.<SavedSearchSectionBinding>inflateInternal(inflater, R.layout.home_screen_saved_search_section, null, false, component);
  }

  public static SavedSearchSectionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SavedSearchSectionBinding bind(View view, Object component) {
    // Wraps a section root that already exists. The cast relies on the binding registered for
    // home_screen_saved_search_section.
    return (SavedSearchSectionBinding)bind(component, view, R.layout.home_screen_saved_search_section);
  }
}
