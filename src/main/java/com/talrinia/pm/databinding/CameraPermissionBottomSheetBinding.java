/*
 * Gives typed access to the views of the camera_permission_bottom_sheet layout, plus static
 * methods that create the binding or attach it to a view. Every inflate overload ends in
 * inflateInternal with this layout's resource id. The bind methods hand an already inflated view
 * to the binding library, which returns the concrete subclass registered for the layout. Each
 * public view field is assigned once in the constructor and cannot change afterward.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public abstract class CameraPermissionBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnApplyCancel;

  @NonNull
  public final AppCompatTextView btnApplyConfirm;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTvDescription;

  @NonNull
  public final View view4;

  /**
   * Subclasses pass in the views they looked up. _localFieldCount tells the base class how many
   * observable fields it has to track listeners for.
   */
  protected CameraPermissionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnApplyCancel, AppCompatTextView btnApplyConfirm,
      ImageView imageView8, TextView tvTitle, TextView tvTvDescription, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyCancel = btnApplyCancel;
    this.btnApplyConfirm = btnApplyConfirm;
    this.imageView8 = imageView8;
    this.tvTitle = tvTitle;
    this.tvTvDescription = tvTvDescription;
    this.view4 = view4;
  }

  @NonNull
  public static CameraPermissionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but its result is discarded, and the next call passes null
    // as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CameraPermissionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent is given, so the root's layout params are not resolved against a container and the
    // view is left unattached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CameraPermissionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent and returns the binding the
    // library builds for it, typed as this class.
    return ViewDataBinding.<CameraPermissionBottomSheetBinding>inflateInternal(inflater, R.layout.camera_permission_bottom_sheet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CameraPermissionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraPermissionBottomSheetBinding>inflateInternal(inflater, R.layout.camera_permission_bottom_sheet, null, false, component);
  }

  /**
   * Use this when the view was inflated elsewhere. The view must be the root of
   * camera_permission_bottom_sheet.
   */
  public static CameraPermissionBottomSheetBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CameraPermissionBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding for this layout id, and the result is cast to this type.
    return (CameraPermissionBottomSheetBinding)bind(component, view, R.layout.camera_permission_bottom_sheet);
  }
}
