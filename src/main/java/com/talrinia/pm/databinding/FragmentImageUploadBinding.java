/*
 * Holds final references to thirteen members of the fragment_image_upload layout and provides
 * static factories that inflate that layout or bind an existing view. Twelve members are plain
 * views, and errorLayout is a nested ItemRowBinding for an included layout. The short overloads
 * fill in DataBindingUtil's default component and delegate to the deprecated overloads, which
 * resolve R.layout.fragment_image_upload into the concrete binding.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemRowBinding;

import com.eyalbira.loadingdots.LoadingDots;
import com.talrinia.pm.R;

public abstract class FragmentImageUploadBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnContinue;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final LoadingDots dotsAnimation;

  /**
   * This is the binding of an included layout rather than a View. Its own views are reached
   * through it, and the subclass registers it as a contained binding.
   */
  @NonNull
  public final ItemRowBinding errorLayout;

  @NonNull
  public final TextView headingTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView ivMain;

  @NonNull
  public final ConstraintLayout layoutBtn;

  @NonNull
  public final ConstraintLayout noImageLayout;

  @NonNull
  public final RecyclerView recyclerAddImages;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View shadowViewBottom;

  /**
   * Each argument is stored unchanged. The subclass passes them in this exact order, read from
   * fixed slots, and _localFieldCount goes to ViewDataBinding to size its observed-field tracking.
   */
  protected FragmentImageUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, AppCompatTextView btnContinue, TextView detailTextView,
      LoadingDots dotsAnimation, ItemRowBinding errorLayout, TextView headingTextView,
      ImageView imageView, AppCompatImageView ivMain, ConstraintLayout layoutBtn,
      ConstraintLayout noImageLayout, RecyclerView recyclerAddImages, View shadowView,
      View shadowViewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnContinue = btnContinue;
    this.detailTextView = detailTextView;
    this.dotsAnimation = dotsAnimation;
    this.errorLayout = errorLayout;
    this.headingTextView = headingTextView;
    this.imageView = imageView;
    this.ivMain = ivMain;
    this.layoutBtn = layoutBtn;
    this.noImageLayout = noImageLayout;
    this.recyclerAddImages = recyclerAddImages;
    this.shadowView = shadowView;
    this.shadowViewBottom = shadowViewBottom;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root before the binding is returned.
   */
  public static FragmentImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentImageUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_image_upload into the optional parent and returns its
    // binding, typed through the generic parameter.
    return ViewDataBinding.<FragmentImageUploadBinding>inflateInternal(inflater, R.layout.fragment_image_upload, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentImageUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the tree standalone, so the root view's
    // layout params are not applied.
    return ViewDataBinding.<FragmentImageUploadBinding>inflateInternal(inflater, R.layout.fragment_image_upload, null, false, component);
  }

  @Deprecated
  public static FragmentImageUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup goes through ViewDataBinding.bind with this layout id, and the cast relies on the
    // view coming from fragment_image_upload.
    return (FragmentImageUploadBinding)bind(component, view, R.layout.fragment_image_upload);
  }
}
