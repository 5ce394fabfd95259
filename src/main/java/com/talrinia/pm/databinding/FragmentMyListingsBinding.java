/*
 * Declares the typed holder for the my-listings fragment layout. Each public final field holds
 * either one view from that layout or the binding of an included layout. The static factories
 * either inflate the layout or attach to a view that is already inflated. Every factory ends in
 * the library's inflateInternal or bind call with the fragment_my_listings layout id, and the
 * library maps that id to the concrete subclass that fills these fields. The fields are set once
 * in the constructor and never reassigned, so callers can read them as soon as inflate or bind
 * returns.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.pm.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.yalantis.phoenix.PullToRefreshView;

/**
 * Callers get an instance only from inflate or bind, because the constructor is protected and the
 * class is abstract.
 */
public abstract class FragmentMyListingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout countBottomSheet;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatTextView deleteActionText;

  @NonNull
  public final View divider;

  /**
   * This is the binding of an included layout, not a View: reach its views through its own fields,
   * and its root view through getRoot.
   */
  @NonNull
  public final LayoutErrorAdManagementBinding errorLayout;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSalesCallCenter;

  @NonNull
  public final ConstraintLayout listingsOptionsLayout;

  @NonNull
  public final LinearLayout llDeleteActionView;

  @NonNull
  public final LinearLayout llFiltersOption;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  @NonNull
  public final RecyclerView recyclerAdManagement;

  @NonNull
  public final RadioGroup rgAdStates;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final HorizontalScrollView svAdStates;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView toolbarActionBtn;

  @NonNull
  public final TextView tvListingsCount;

  @NonNull
  public final TextView tvListingsFound;

  @NonNull
  public final TextView tvSortOption;

  /**
   * Receives the views the subclass has already looked up and stores each one as passed.
   * _localFieldCount tells the base class how many observable fields the subclass tracks, and it
   * must match the ids handled in the subclass's onFieldChange.
   */
  protected FragmentMyListingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout countBottomSheet, TextView countText, AppCompatTextView deleteActionText,
      View divider, LayoutErrorAdManagementBinding errorLayout, ImageView imageView6,
      ImageView ivBack, ImageView ivSalesCallCenter, ConstraintLayout listingsOptionsLayout,
      LinearLayout llDeleteActionView, LinearLayout llFiltersOption, ProgressBar progressBar,
      PullToRefreshView pullToRefresh, RecyclerView recyclerAdManagement, RadioGroup rgAdStates,
      RelativeLayout rlMain, ShimmerFrameLayout shimmerViewContainer,
      HorizontalScrollView svAdStates, TabLayout tabLayout, Toolbar toolbar,
      AppCompatTextView toolbarActionBtn, TextView tvListingsCount, TextView tvListingsFound,
      TextView tvSortOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countBottomSheet = countBottomSheet;
    this.countText = countText;
    this.deleteActionText = deleteActionText;
    this.divider = divider;
    this.errorLayout = errorLayout;
    this.imageView6 = imageView6;
    this.ivBack = ivBack;
    this.ivSalesCallCenter = ivSalesCallCenter;
    this.listingsOptionsLayout = listingsOptionsLayout;
    this.llDeleteActionView = llDeleteActionView;
    this.llFiltersOption = llFiltersOption;
    this.progressBar = progressBar;
    this.pullToRefresh = pullToRefresh;
    this.recyclerAdManagement = recyclerAdManagement;
    this.rgAdStates = rgAdStates;
    this.rlMain = rlMain;
    this.shimmerViewContainer = shimmerViewContainer;
    this.svAdStates = svAdStates;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarActionBtn = toolbarActionBtn;
    this.tvListingsCount = tvListingsCount;
    this.tvListingsFound = tvListingsFound;
    this.tvSortOption = tvSortOption;
  }

  /**
   * With attachToParent true the new root is added to parent. With false, parent only supplies
   * layout parameters for the root.
   */
  @NonNull
  public static FragmentMyListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static FragmentMyListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id makes the library inflate fragment_my_listings and return its binding, and
    // component is handed to that binding unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_listings, parent, attachToParent, component);
  }

  /**
   * There is no parent, so the root gets no layout parameters from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentMyListingsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentMyListingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_listings, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_my_listings instead of inflating a new one, so the
   * view passed must be that layout's root.
   */
  @NonNull
  public static FragmentMyListingsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentMyListingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library picks the binding class from the layout id given here.
    return (FragmentMyListingsBinding)bind(component, view, R.layout.fragment_my_listings);
  }
}
