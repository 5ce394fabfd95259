/*
 * Typed holder for the tru_check_view_images_bottomsheets layout. It exposes the sheet's title,
 * close button, handle, divider, main image with its shimmer wrappers, a RecyclerView for images
 * and the binding of an included row layout used as the error view. Static factories inflate the
 * layout or bind an existing view. Each shorter overload forwards a null component to a deprecated
 * one that calls the ViewDataBinding helpers with this layout id and casts the result. All fields
 * are final and are set once by the constructor.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemRowBinding;

import com.talrinia.pm.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class TruCheckViewImagesBottomsheetsBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  /**
   * A binding for an included layout rather than a View, so its views are reached through this
   * object's own fields and its root through getRoot().
   */
  @NonNull
  public final ItemRowBinding errorLayout;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ImageButton ibClose;

  /**
   * The main image; shimmerIvMain is the separate shimmer container that shares its name.
   */
  @NonNull
  public final ShapeableImageView ivMain;

  @NonNull
  public final RecyclerView recyclerAddImages;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerIvMain;

  /**
   * A plain LinearLayout, unlike the two ShimmerFrameLayout fields, so it has no shimmer control
   * methods.
   */
  @NonNull
  public final LinearLayout shimmerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Eleven views follow in field order. A subclass must pass them in exactly this order, including
   * the included binding as the second argument.
   */
  protected TruCheckViewImagesBottomsheetsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, ItemRowBinding errorLayout, ImageView handle,
      ImageButton ibClose, ShapeableImageView ivMain, RecyclerView recyclerAddImages,
      ConstraintLayout rootLayout, ShimmerFrameLayout shimmerIvMain, LinearLayout shimmerLayout,
      ShimmerFrameLayout shimmerViewContainer, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.errorLayout = errorLayout;
    this.handle = handle;
    this.ibClose = ibClose;
    this.ivMain = ivMain;
    this.recyclerAddImages = recyclerAddImages;
    this.rootLayout = rootLayout;
    this.shimmerIvMain = shimmerIvMain;
    this.shimmerLayout = shimmerLayout;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TruCheckViewImagesBottomsheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but not used; the call below passes null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TruCheckViewImagesBottomsheetsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static TruCheckViewImagesBottomsheetsBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id selects the binding built for the view, and the cast assumes the view is this
    // layout's root.
    return (TruCheckViewImagesBottomsheetsBinding)bind(_bindingComponent, view, R.layout.tru_check_view_images_bottomsheets);
  }

  @Deprecated
  @NonNull
  public static TruCheckViewImagesBottomsheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot false, the parent only supplies layout parameters and the view is not
    // added to it.
    return (TruCheckViewImagesBottomsheetsBinding)inflateInternal(inflater, R.layout.tru_check_view_images_bottomsheets, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static TruCheckViewImagesBottomsheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent, so the root stays detached until the caller adds it.
    return (TruCheckViewImagesBottomsheetsBinding)inflateInternal(inflater, R.layout.tru_check_view_images_bottomsheets, null, false, _bindingComponent);
  }

  /**
   * Entry point for a view already inflated from this layout, using no explicit component.
   */
  public static TruCheckViewImagesBottomsheetsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
}
