/*
 * Exposes the views of the home favorites section: a constraint barrier, a view-all button
 * container, a RecyclerView of favorites, a heading and a shimmer placeholder view. The inflate
 * overloads create the tree from R.layout.home_screen_favorites_section, and the bind overloads
 * wrap an existing tree. The non-deprecated ones call DataBindingUtil.getDefaultComponent() and
 * then forward a null component. The class is abstract and declares no variables, only final view
 * references that its subclass supplies through the constructor.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;

public abstract class HomeFavoritesSectionBinding extends ViewDataBinding {
  /**
   * A constraint Barrier only positions other views. It has no content of its own to update.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final LinearLayout btnViewFavorites;

  @NonNull
  public final RecyclerView rvFavorites;

  @NonNull
  public final TextView tvHeading;

  /**
   * This field is typed as a plain View, not a ViewStubProxy, so there is no isInflated() or
   * getBinding() to call on it.
   */
  @NonNull
  public final View viewStubShimmer;

  /**
   * The five views are stored in parameter order and are never reassigned.
   */
  protected HomeFavoritesSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier2, LinearLayout btnViewFavorites, RecyclerView rvFavorites,
      TextView tvHeading, View viewStubShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier2 = barrier2;
    this.btnViewFavorites = btnViewFavorites;
    this.rvFavorites = rvFavorites;
    this.tvHeading = tvHeading;
    this.viewStubShimmer = viewStubShimmer;
  }

  @NonNull
  public static HomeFavoritesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() runs first, and the call then forwards with a null component to the
    // deprecated overload.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static HomeFavoritesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static HomeFavoritesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate overloads use the same layout id, so every factory yields the same
    // structure.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_screen_favorites_section, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeFavoritesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root. The caller must add it to a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.home_screen_favorites_section, null, false, component);
  }

  /**
   * This wraps views already inflated from this layout without inflating them again.
   */
  public static HomeFavoritesSectionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static HomeFavoritesSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from R.layout.home_screen_favorites_section.
    return (HomeFavoritesSectionBinding)bind(component, view, R.layout.home_screen_favorites_section);
  }
}
