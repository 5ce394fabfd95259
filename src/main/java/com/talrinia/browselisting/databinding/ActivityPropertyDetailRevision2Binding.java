/*
 * Gives typed access to the views of the activity_property_detail_revision_2 layout: the app bar
 * and collapsing toolbar, imagesRv with its indicator, the chip and content lists and an included
 * error layout. It declares no bindable variables, so it only holds view references that its
 * subclass supplies through the protected constructor. The short factory overloads pass a null
 * component, and each factory ends in ViewDataBinding.inflateInternal or the base bind lookup with
 * this layout's id.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.databinding.ErrorViewBinding;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class ActivityPropertyDetailRevision2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ProgressBar appbarProgressbar;

  @NonNull
  public final ConstraintLayout bedBathContainer;

  @NonNull
  public final ImageButton btnDotsMenu;

  /**
   * cbFav is declared as a plain ImageView, so it offers no checked state of its own.
   */
  @NonNull
  public final ImageView cbFav;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final ConstraintLayout clMediaCount;

  @NonNull
  public final ConstraintLayout clToolbarOptions;

  /**
   * constraintError is the binding of an included layout from the app.databinding package, not a
   * View; its root view is reached through getRoot().
   */
  @NonNull
  public final ErrorViewBinding constraintError;

  @NonNull
  public final FrameLayout flBlankView;

  @NonNull
  public final CollapsingToolbarLayout htabCollapseToolbar;

  @NonNull
  public final ImageView ibCancel;

  @NonNull
  public final ImageView ibShare;

  @NonNull
  public final RecyclerView imagesRv;

  /**
   * The indicator comes from a separate library; this class only holds it and does not attach it
   * to imagesRv or any other list.
   */
  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final View indicatorBackground;

  @NonNull
  public final ImageView ivMediaCount;

  @NonNull
  public final ImageView ivPlaceholderGallery;

  @NonNull
  public final LinearLayout llLeadButtons;

  /**
   * loader is typed as a plain View, so only generic View calls are available on it without a
   * cast.
   */
  @NonNull
  public final View loader;

  @NonNull
  public final ConstraintLayout rlTopBar;

  /**
   * Receives slot 0 from the subclass, which makes it the root view of the inflated layout.
   */
  @NonNull
  public final ConstraintLayout rootLayoutPropertyDetailsRevision2;

  @NonNull
  public final RecyclerView rvChips;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * AppCompatTextView extends TextView, so the usual TextView methods apply to this and the other
   * AppCompatTextView fields directly.
   */
  @NonNull
  public final AppCompatTextView titleTvTb;

  /**
   * An AppCompat Toolbar, the type an AppCompat activity accepts in setSupportActionBar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarGradientTop;

  @NonNull
  public final AppCompatImageView toolbarImageView;

  @NonNull
  public final AppCompatTextView tvAreaBd;

  @NonNull
  public final AppCompatTextView tvBathBd;

  @NonNull
  public final AppCompatTextView tvBedBd;

  @NonNull
  public final AppCompatTextView tvEditProperty;

  @NonNull
  public final AppCompatTextView tvMediaCount;

  /**
   * Parameters are positional and must match the subclass's super call argument for argument;
   * _localFieldCount reserves the observable slots used for change tracking.
   */
  protected ActivityPropertyDetailRevision2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ProgressBar appbarProgressbar,
      ConstraintLayout bedBathContainer, ImageButton btnDotsMenu, ImageView cbFav,
      CoordinatorLayout clContent, ConstraintLayout clMediaCount,
      ConstraintLayout clToolbarOptions, ErrorViewBinding constraintError,
      FrameLayout flBlankView, CollapsingToolbarLayout htabCollapseToolbar, ImageView ibCancel,
      ImageView ibShare, RecyclerView imagesRv, ScrollingPagerIndicator indicator,
      View indicatorBackground, ImageView ivMediaCount, ImageView ivPlaceholderGallery,
      LinearLayout llLeadButtons, View loader, ConstraintLayout rlTopBar,
      ConstraintLayout rootLayoutPropertyDetailsRevision2, RecyclerView rvChips,
      RecyclerView rvContent, AppCompatTextView titleTvTb, Toolbar toolbar, View toolbarGradientTop,
      AppCompatImageView toolbarImageView, AppCompatTextView tvAreaBd, AppCompatTextView tvBathBd,
      AppCompatTextView tvBedBd, AppCompatTextView tvEditProperty, AppCompatTextView tvMediaCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.appbarProgressbar = appbarProgressbar;
    this.bedBathContainer = bedBathContainer;
    this.btnDotsMenu = btnDotsMenu;
    this.cbFav = cbFav;
    this.clContent = clContent;
    this.clMediaCount = clMediaCount;
    this.clToolbarOptions = clToolbarOptions;
    this.constraintError = constraintError;
    this.flBlankView = flBlankView;
    this.htabCollapseToolbar = htabCollapseToolbar;
    this.ibCancel = ibCancel;
    this.ibShare = ibShare;
    this.imagesRv = imagesRv;
    this.indicator = indicator;
    this.indicatorBackground = indicatorBackground;
    this.ivMediaCount = ivMediaCount;
    this.ivPlaceholderGallery = ivPlaceholderGallery;
    this.llLeadButtons = llLeadButtons;
    this.loader = loader;
    this.rlTopBar = rlTopBar;
    this.rootLayoutPropertyDetailsRevision2 = rootLayoutPropertyDetailsRevision2;
    this.rvChips = rvChips;
    this.rvContent = rvContent;
    this.titleTvTb = titleTvTb;
    this.toolbar = toolbar;
    this.toolbarGradientTop = toolbarGradientTop;
    this.toolbarImageView = toolbarImageView;
    this.tvAreaBd = tvAreaBd;
    this.tvBathBd = tvBathBd;
    this.tvBedBd = tvBedBd;
    this.tvEditProperty = tvEditProperty;
    this.tvMediaCount = tvMediaCount;
  }

  @NonNull
  public static ActivityPropertyDetailRevision2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but not used; null is what reaches the four-argument
    // overload.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityPropertyDetailRevision2Binding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityPropertyDetailRevision2Binding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityPropertyDetailRevision2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, honours attachToRoot, and returns the
    // binding built for the inflated views.
    return ViewDataBinding.<ActivityPropertyDetailRevision2Binding>inflateInternal(inflater, R.layout.activity_property_detail_revision_2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPropertyDetailRevision2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPropertyDetailRevision2Binding>inflateInternal(inflater, R.layout.activity_property_detail_revision_2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPropertyDetailRevision2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the base lookup builds around the already-inflated
    // view; the result is then cast to this type.
    return (ActivityPropertyDetailRevision2Binding)bind(component, view, R.layout.activity_property_detail_revision_2);
  }
}
