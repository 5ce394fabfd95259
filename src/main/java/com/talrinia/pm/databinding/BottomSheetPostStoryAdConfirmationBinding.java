/*
 * Declares the fields and factory methods of the story-ad confirmation bottom sheet binding. The
 * inflate overloads load R.layout.bottom_sheet_post_story_ad_confirmation through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * Most fields hold widgets, but containerCreditsCalculation and llErrorContainer hold bindings of
 * nested layouts, so callers reach their views through those bindings' own fields. The protected
 * constructor stores whatever a concrete subclass passes, and the non-deprecated overloads end in
 * deprecated ones with a null component.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.ItemRowBinding;

import com.talrinia.pm.R;

public abstract class BottomSheetPostStoryAdConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addressTv;

  @NonNull
  public final AppCompatImageView btnDecrement;

  @NonNull
  public final AppCompatImageView btnIncrement;

  @NonNull
  public final RelativeLayout btnPostStory;

  /**
   * This is a binding object, not a View; use its own fields or getRoot to reach the nested views.
   */
  @NonNull
  public final LayoutItemCreditsCalculationBinding containerCreditsCalculation;

  /**
   * CoordinatorLayout is the container type that Snackbar and similar anchored views attach to.
   */
  @NonNull
  public final CoordinatorLayout contextMenuItemSnackbarHost;

  @NonNull
  public final View divider;

  /**
   * Guidelines are invisible ConstraintLayout helpers; their fields allow their positions to be
   * read or changed from code.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineThumbnail;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final CardView imgContainer;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final FrameLayout layoutDetail;

  /**
   * ItemRowBinding comes from the app.databinding package, not this one, so its fields are defined
   * there.
   */
  @NonNull
  public final ItemRowBinding llErrorContainer;

  @NonNull
  public final AppCompatTextView priceTv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * rootLayout is held as a named field, separate from the binding's root view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView thumbIv;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvNoDaysHead;

  @NonNull
  public final AppCompatTextView tvNoDaysValue;

  @NonNull
  public final AppCompatTextView tvPostStoryAd;

  @NonNull
  public final AppCompatTextView tvPostStoryConfirmation;

  @NonNull
  public final AppCompatTextView tvProduct;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView txtPropertyPackage;

  @NonNull
  public final AppCompatTextView typeTv;

  @NonNull
  public final View vwDivider2;

  /**
   * _localFieldCount goes to ViewDataBinding; every other argument, views and nested bindings
   * alike, is stored unchanged in its final field.
   */
  protected BottomSheetPostStoryAdConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView addressTv, AppCompatImageView btnDecrement,
      AppCompatImageView btnIncrement, RelativeLayout btnPostStory,
      LayoutItemCreditsCalculationBinding containerCreditsCalculation,
      CoordinatorLayout contextMenuItemSnackbarHost, View divider, Guideline guidelineEnd,
      Guideline guidelineStart, Guideline guidelineThumbnail, Guideline guidelineTop,
      CardView imgContainer, ImageButton ivClose, FrameLayout layoutDetail,
      ItemRowBinding llErrorContainer, AppCompatTextView priceTv, ProgressBar progressBar,
      ConstraintLayout rootLayout, ImageView thumbIv, AppCompatTextView tvCancel,
      AppCompatTextView tvNoDaysHead, AppCompatTextView tvNoDaysValue,
      AppCompatTextView tvPostStoryAd, AppCompatTextView tvPostStoryConfirmation,
      AppCompatTextView tvProduct, AppCompatTextView tvTitle, AppCompatTextView txtPropertyPackage,
      AppCompatTextView typeTv, View vwDivider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.btnDecrement = btnDecrement;
    this.btnIncrement = btnIncrement;
    this.btnPostStory = btnPostStory;
    this.containerCreditsCalculation = containerCreditsCalculation;
    this.contextMenuItemSnackbarHost = contextMenuItemSnackbarHost;
    this.divider = divider;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineThumbnail = guidelineThumbnail;
    this.guidelineTop = guidelineTop;
    this.imgContainer = imgContainer;
    this.ivClose = ivClose;
    this.layoutDetail = layoutDetail;
    this.llErrorContainer = llErrorContainer;
    this.priceTv = priceTv;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.thumbIv = thumbIv;
    this.tvCancel = tvCancel;
    this.tvNoDaysHead = tvNoDaysHead;
    this.tvNoDaysValue = tvNoDaysValue;
    this.tvPostStoryAd = tvPostStoryAd;
    this.tvPostStoryConfirmation = tvPostStoryConfirmation;
    this.tvProduct = tvProduct;
    this.tvTitle = tvTitle;
    this.txtPropertyPackage = txtPropertyPackage;
    this.typeTv = typeTv;
    this.vwDivider2 = vwDivider2;
  }

  @NonNull
  public static BottomSheetPostStoryAdConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component and discards it; null is passed on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static BottomSheetPostStoryAdConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Leads to inflation with no parent and attachToRoot false, so the returned root is not
    // attached anywhere.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static BottomSheetPostStoryAdConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root as well as returned through the
    // binding.
    return ViewDataBinding.<BottomSheetPostStoryAdConfirmationBinding>inflateInternal(inflater, R.layout.bottom_sheet_post_story_ad_confirmation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetPostStoryAdConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same layout with a null parent, so no layout params come from a container.
    return ViewDataBinding.<BottomSheetPostStoryAdConfirmationBinding>inflateInternal(inflater, R.layout.bottom_sheet_post_story_ad_confirmation, null, false, component);
  }

  public static BottomSheetPostStoryAdConfirmationBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds to an existing view instead of inflating; the default component fetched above is not
    // used.
    return bind(view, null);
  }

  @Deprecated
  public static BottomSheetPostStoryAdConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so that bind knows which layout to expect, and the result is cast to
    // this binding type.
    return (BottomSheetPostStoryAdConfirmationBinding)bind(component, view, R.layout.bottom_sheet_post_story_ad_confirmation);
  }
}
