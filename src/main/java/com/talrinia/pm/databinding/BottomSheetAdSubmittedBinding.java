package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the bottom_sheet_ad_submitted layout.
 */
public abstract class BottomSheetAdSubmittedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnVerifyNafath;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.LinearLayout listingCard;

  protected BottomSheetAdSubmittedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnVerifyNafath,
      android.widget.ImageView ivClose,
      android.widget.LinearLayout listingCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerifyNafath = btnVerifyNafath;
    this.ivClose = ivClose;
    this.listingCard = listingCard;
  }

  @NonNull
  public static BottomSheetAdSubmittedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAdSubmittedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAdSubmittedBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.bottom_sheet_ad_submitted, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAdSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetAdSubmittedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAdSubmittedBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.bottom_sheet_ad_submitted, null, false, component);
  }

  public static BottomSheetAdSubmittedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAdSubmittedBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetAdSubmittedBinding) bind(component, view, com.talrinia.pm.R.layout.bottom_sheet_ad_submitted);
  }
}
