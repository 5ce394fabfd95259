/*
 * Abstract binding for fragment_favourite_saved_searches, exposing a collapsing app bar with its
 * toolbar and drawer toggle, a tab strip with its divider and a grouping Group, and a ViewPager2
 * as final fields. A concrete subclass locates these views and passes them to the protected
 * constructor. Callers get an instance from the static inflate overloads, which build the view
 * tree, or from the bind overloads, which attach to a view already inflated from that layout.
 * Every factory passes the same layout id to ViewDataBinding.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bayut.bayuteg.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FavouriteSavedSearchesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView drawerToggle;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references at once.
   */
  @NonNull
  public final Group tabLayoutContainer;

  @NonNull
  public final View tabLayoutDivider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Each view argument is stored unchanged in its matching field; the first three arguments go to
   * ViewDataBinding for root and change tracking.
   */
  protected FavouriteSavedSearchesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, CollapsingToolbarLayout collapsingToolbar,
      ImageView drawerToggle, TabLayout tabLayout, Group tabLayoutContainer, View tabLayoutDivider,
      Toolbar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.drawerToggle = drawerToggle;
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.tabLayoutDivider = tabLayoutDivider;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FavouriteSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * The other inflate overloads end here or in the two-argument variant, so the layout id appears
   * only in these two inflate calls and in bind.
   */
  @NonNull
  @Deprecated
  public static FavouriteSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavouriteSavedSearchesBinding>inflateInternal(inflater, R.layout.fragment_favourite_saved_searches, root, attachToRoot, component);
  }

  @NonNull
  public static FavouriteSavedSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FavouriteSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FavouriteSavedSearchesBinding>inflateInternal(inflater, R.layout.fragment_favourite_saved_searches, null, false, component);
  }

  /**
   * Inflates nothing: it returns the binding for view, which must be the root of this layout.
   */
  public static FavouriteSavedSearchesBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FavouriteSavedSearchesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FavouriteSavedSearchesBinding)bind(component, view, R.layout.fragment_favourite_saved_searches);
  }
}
