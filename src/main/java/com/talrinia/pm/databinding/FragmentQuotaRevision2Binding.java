/*
 * Holds typed references to the views of the fragment_quota_revision2 layout and provides static
 * factories that inflate the layout or bind a view that is already inflated. Results are cast to
 * this abstract type, and the concrete subclass does the view lookup. All factories end in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal, keyed by
 * R.layout.fragment_quota_revision2. The nine public fields are final and assigned once in the
 * constructor. constraintError is the nested binding of an included layout, and viewStubShimmer
 * wraps a stub that has content only after it is inflated.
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

public abstract class FragmentQuotaRevision2Binding extends ViewDataBinding {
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
   * Stores views the subclass has already resolved. _localFieldCount is the number of observed
   * local fields, here nested bindings, that the base class will track.
   */
  protected FragmentQuotaRevision2Binding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static FragmentQuotaRevision2Binding bind(@NonNull View view) {
    // The default component is looked up but not used; binding goes on with a null component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static FragmentQuotaRevision2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentQuotaRevision2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The base class uses the layout id to pick the concrete binding class, and the result is cast
    // to this type.
    return (FragmentQuotaRevision2Binding)ViewDataBinding.bind(component, view, R.layout.fragment_quota_revision2);
  }

  @Deprecated
  @NonNull
  public static FragmentQuotaRevision2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step. With attachToRoot false, root lends only its layout params
    // and does not receive the view.
    return (FragmentQuotaRevision2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_quota_revision2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuotaRevision2Binding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentQuotaRevision2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated root has no parent layout params, so the caller attaches it.
    return (FragmentQuotaRevision2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_quota_revision2, null, false, component);
  }
}
