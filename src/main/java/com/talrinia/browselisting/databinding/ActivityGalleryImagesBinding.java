/*
 * Declares the typed view fields for the activity_gallery_images layout and static factories that
 * inflate it or attach to an existing view. Each factory casts the object ViewDataBinding returns
 * for that layout id. The overloads without a component forward with null to the deprecated
 * overloads that take one.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;

public abstract class ActivityGalleryImagesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLeadButtons;

  @NonNull
  public final RelativeLayout mainRelative;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View, so callers must cast it to use anything particular to the toolbar.
   */
  @NonNull
  public final View toolbar;

  /**
   * Subclasses pass the mapped views in this order; _localFieldCount sizes the observer slots.
   */
  protected ActivityGalleryImagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llLeadButtons, RelativeLayout mainRelative,
      RecyclerView recyclerView, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLeadButtons = llLeadButtons;
    this.mainRelative = mainRelative;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityGalleryImagesBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityGalleryImagesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_gallery_images, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityGalleryImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot false, root only supplies layout parameters and the view is not added.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityGalleryImagesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_gallery_images, root, attachToRoot, bindingComponent);
  }

  public static ActivityGalleryImagesBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds a view already inflated from activity_gallery_images; the cast assumes the view came
    // from that layout.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityGalleryImagesBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityGalleryImagesBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_gallery_images);
  }
}
