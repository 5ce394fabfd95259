/*
 * Exposes the views of bottom_sheet_smart_share_update_success as final fields: a drag handle, a
 * copy-link container, and text views for the list-updated, send-enquirer-list and share-options
 * labels. The static factories inflate that layout or bind to a view already inflated from it. All
 * of them end in ViewDataBinding with the same layout id, so each one returns the same concrete
 * subclass.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

/**
 * Base class for the generated binding class BottomSheetSmartShareUpdateSuccessBinding.
 */
public abstract class BottomSheetSmartShareUpdateSuccessBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout handle;
  /**
   * Typed as a FrameLayout, so TextView methods such as setText are not available on this field.
   */
  @NonNull
  public final FrameLayout tvCopyLink;
  @NonNull
  public final AppCompatTextView tvListUpdated;
  @NonNull
  public final AppCompatTextView tvSendEnquirerList;
  @NonNull
  public final AppCompatTextView tvShareOptions;

  /**
   * Called only by subclasses, with views already located. The fields are assigned once and are
   * final.
   */
  protected BottomSheetSmartShareUpdateSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout handle, FrameLayout tvCopyLink,
      AppCompatTextView tvListUpdated, AppCompatTextView tvSendEnquirerList,
      AppCompatTextView tvShareOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.handle = handle;
    this.tvCopyLink = tvCopyLink;
    this.tvListUpdated = tvListUpdated;
    this.tvSendEnquirerList = tvSendEnquirerList;
    this.tvShareOptions = tvShareOptions;
  }

  public static BottomSheetSmartShareUpdateSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static BottomSheetSmartShareUpdateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the tree to root only when attachToRoot is true. Otherwise root only
    // lends layout parameters to the inflated root.
    return ViewDataBinding.<BottomSheetSmartShareUpdateSuccessBinding>inflateInternal(inflater, R.layout.bottom_sheet_smart_share_update_success, root, attachToRoot, component);
  }

  public static BottomSheetSmartShareUpdateSuccessBinding inflate(
      @NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static BottomSheetSmartShareUpdateSuccessBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root element's layout_ attributes are not applied until the caller
    // adds the view with its own parameters.
    return ViewDataBinding.<BottomSheetSmartShareUpdateSuccessBinding>inflateInternal(inflater, R.layout.bottom_sheet_smart_share_update_success, null, false, component);
  }

  public static BottomSheetSmartShareUpdateSuccessBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static BottomSheetSmartShareUpdateSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Requires the root view of a bottom_sheet_smart_share_update_success layout, from which the
    // binding is built.
    return (BottomSheetSmartShareUpdateSuccessBinding)bind(component, view, R.layout.bottom_sheet_smart_share_update_success);
  }
}
