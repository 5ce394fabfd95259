package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the row_gallery_photo layout.
 */
public abstract class RowGalleryPhotoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPlaceholder;

  @NonNull
  public final android.widget.ImageView playIcon;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView txtErrorMessage;

  @NonNull
  public final android.widget.LinearLayout llWebView;

  @NonNull
  public final android.view.View overlay;

  protected RowGalleryPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivPlaceholder,
      android.widget.ImageView playIcon,
      android.widget.ProgressBar progressBar,
      android.widget.TextView txtErrorMessage,
      android.widget.LinearLayout llWebView,
      android.view.View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlaceholder = ivPlaceholder;
    this.playIcon = playIcon;
    this.progressBar = progressBar;
    this.txtErrorMessage = txtErrorMessage;
    this.llWebView = llWebView;
    this.overlay = overlay;
  }

  @NonNull
  public static RowGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowGalleryPhotoBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_gallery_photo, root, attachToRoot, component);
  }

  @NonNull
  public static RowGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowGalleryPhotoBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.row_gallery_photo, null, false, component);
  }

  public static RowGalleryPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowGalleryPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowGalleryPhotoBinding) bind(component, view, com.talrinia.browselisting.R.layout.row_gallery_photo);
  }
}
