/*
 * Declares the typed binding for the fragment_ad_management layout, exposing its views and two
 * nested bindings as public final fields. The concrete subclass fills these fields through the
 * protected constructor. The static inflate and bind factories pass this layout's resource id to
 * the library and cast the result. The non-deprecated overloads delegate to the deprecated ones
 * with a null component.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemRowBinding;

import com.talrinia.pm.R;
import com.yalantis.phoenix.PullToRefreshView;

public abstract class FragmentAdManagementBinding extends ViewDataBinding {
  @NonNull
  public final LayoutErrorAdManagementBinding errorLayout;

  @NonNull
  public final ConstraintLayout fragmentAdManagementLayout;

  /**
   * Also a nested binding, typed as ItemRowBinding from the app.databinding package.
   */
  @NonNull
  public final ItemRowBinding llErrorContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final RecyclerView recyclerAdManagement;

  /**
   * Arguments must arrive in this exact order, because the subclass builds them from fixed slots
   * of its bindings array; adding a field means changing both constructors.
   */
  protected FragmentAdManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutErrorAdManagementBinding errorLayout,
      ConstraintLayout fragmentAdManagementLayout, ItemRowBinding llErrorContainer,
      ProgressBar progressBar, PullToRefreshView pullToRefresh, RecyclerView recyclerAdManagement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.fragmentAdManagementLayout = fragmentAdManagementLayout;
    this.llErrorContainer = llErrorContainer;
    this.progressBar = progressBar;
    this.pullToRefresh = pullToRefresh;
    this.recyclerAdManagement = recyclerAdManagement;
  }

  @NonNull
  public static FragmentAdManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the default component only; the value is not kept.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAdManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root.
    return (FragmentAdManagementBinding)inflateInternal(inflater, R.layout.fragment_ad_management, null, false, component);
  }

  @NonNull
  public static FragmentAdManagementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAdManagementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, inflation also adds the view to root.
    return (FragmentAdManagementBinding)inflateInternal(inflater, R.layout.fragment_ad_management, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdManagementBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAdManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was not inflated from fragment_ad_management.
    return (FragmentAdManagementBinding)bind(component, view, R.layout.fragment_ad_management);
  }
}
