/*
 * Holds typed references to the views of the fragment_quota_revision1 layout and offers static
 * factories that either inflate that layout or bind a view that is already inflated. The factories
 * return this abstract type, and the concrete subclass does the view lookup. Every factory ends in
 * one of two ViewDataBinding calls keyed by R.layout.fragment_quota_revision1: bind for an
 * existing view, or inflateInternal for a fresh inflation. The nine public fields are final and
 * set once in the constructor, so they stay valid for the life of the binding. constraintError is
 * a nested binding for an included layout, and viewStubShimmer wraps a stub whose content exists
 * only after inflation.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.pm.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yalantis.phoenix.PullToRefreshView;

import app.databinding.ErrorViewBinding;

public abstract class FragmentQuotaRevision1Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ErrorViewBinding constraintError;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final RecyclerView quotaRecycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewStubProxy viewStubShimmer;

  /**
   * Receives views the subclass has already resolved and stores them. _localFieldCount tells the
   * base class how many observed local fields the subclass tracks; here those are nested bindings.
   */
  protected FragmentQuotaRevision1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView btnBack, CollapsingToolbarLayout collapsingToolbar,
      ErrorViewBinding constraintError, CoordinatorLayout mainContent,
      PullToRefreshView pullToRefresh, RecyclerView quotaRecycler, Toolbar toolbar,
      ViewStubProxy viewStubShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btnBack = btnBack;
    this.collapsingToolbar = collapsingToolbar;
    this.constraintError = constraintError;
    this.mainContent = mainContent;
    this.pullToRefresh = pullToRefresh;
    this.quotaRecycler = quotaRecycler;
    this.toolbar = toolbar;
    this.viewStubShimmer = viewStubShimmer;
  }

  @NonNull
  public static FragmentQuotaRevision1Binding bind(@NonNull View view) {
    // The default component is fetched but its result is discarded, and null is passed on as the
    // component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static FragmentQuotaRevision1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentQuotaRevision1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class choose the concrete binding class for the view, and the
    // result is cast down to this type.
    return (FragmentQuotaRevision1Binding)ViewDataBinding.bind(component, view, R.layout.fragment_quota_revision1);
  }

  @Deprecated
  @NonNull
  public static FragmentQuotaRevision1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it. When attachToRoot is false, root only
    // supplies layout params and the view is not added to it.
    return (FragmentQuotaRevision1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_quota_revision1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuotaRevision1Binding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentQuotaRevision1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a parent and the caller must
    // attach it.
    return (FragmentQuotaRevision1Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_quota_revision1, null, false, component);
  }
}
