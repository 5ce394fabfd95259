/*
 * Exposes the views of the browse shortcuts row: four category radio buttons, a radio group, a tab
 * strip, a TabLayout, a RecyclerView, a loader, a category label, a separator and a stub for a
 * shimmer placeholder. The static inflate overloads build the tree from
 * R.layout.row_browse_shortcuts_section, and the bind overloads attach to a tree that already
 * exists. Both go through ViewDataBinding with a null component when called without one. The
 * abstract class holds only final view references. A subclass created by ViewDataBinding fills
 * them through the protected constructor.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;
import com.google.android.material.tabs.TabLayout;
import com.tuyenmonkey.mkloader.MKLoader;

public abstract class BrowseShortcutsSectionBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton categoryAreaSize;

  @NonNull
  public final RadioButton categoryLocation;

  @NonNull
  public final RadioButton categoryPopular;

  @NonNull
  public final RadioButton categoryTypes;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * MKLoader is a view from an imported library. It is held only as a reference here, and showing
   * or hiding it is up to the caller.
   */
  @NonNull
  public final MKLoader mkLoaderBrowseProperties;

  @NonNull
  public final LinearLayout propertyCategoryTabStrip;

  @NonNull
  public final RadioGroup radiogroupSubcategories;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCategory;

  /**
   * This field is typed only as View, so only View members can be used without a cast.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * ViewStubProxy wraps a ViewStub. Its content is not in the tree until the stub is inflated, so
   * check isInflated() before reading getRoot() or getBinding().
   */
  @NonNull
  public final ViewStubProxy viewStubShimmer;

  /**
   * There are thirteen view arguments, assigned in declaration order. Four of them share the
   * RadioButton type, so swapping two of them would still compile and silently mislabel the
   * categories.
   */
  protected BrowseShortcutsSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton categoryAreaSize, RadioButton categoryLocation,
      RadioButton categoryPopular, RadioButton categoryTypes, ConstraintLayout mainLayout,
      MKLoader mkLoaderBrowseProperties, LinearLayout propertyCategoryTabStrip,
      RadioGroup radiogroupSubcategories, RecyclerView recyclerView, TabLayout tabLayout,
      TextView tvCategory, View viewSeparator, ViewStubProxy viewStubShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryAreaSize = categoryAreaSize;
    this.categoryLocation = categoryLocation;
    this.categoryPopular = categoryPopular;
    this.categoryTypes = categoryTypes;
    this.mainLayout = mainLayout;
    this.mkLoaderBrowseProperties = mkLoaderBrowseProperties;
    this.propertyCategoryTabStrip = propertyCategoryTabStrip;
    this.radiogroupSubcategories = radiogroupSubcategories;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tvCategory = tvCategory;
    this.viewSeparator = viewSeparator;
    this.viewStubShimmer = viewStubShimmer;
  }

  @NonNull
  public static BrowseShortcutsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() is called first, and the call then delegates with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static BrowseShortcutsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static BrowseShortcutsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument overload below. Both use the same layout
    // id, so the two always produce the same view structure.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_browse_shortcuts_section, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BrowseShortcutsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached root that the caller must
    // add to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_browse_shortcuts_section, null, false, component);
  }

  /**
   * This attaches to views already inflated from this layout, for example in a recycled row,
   * without inflating again.
   */
  public static BrowseShortcutsSectionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static BrowseShortcutsSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view coming from R.layout.row_browse_shortcuts_section.
    return (BrowseShortcutsSectionBinding)bind(component, view, R.layout.row_browse_shortcuts_section);
  }
}
