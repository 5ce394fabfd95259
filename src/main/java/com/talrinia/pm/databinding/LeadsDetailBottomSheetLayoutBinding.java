/*
 * Declares typed, non-null references to sixteen views of the leads_detail_bottom_sheet_layout
 * layout, with static factories that inflate the layout or attach to an existing view. The
 * protected constructor stores each view argument in its field and passes the component and
 * observable-field count to ViewDataBinding. The short factory forms pass a null component to the
 * deprecated forms, which call ViewDataBinding with this layout's id and return the typed result.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract, so instances come from the static factories below, which return a concrete subclass.
 */
public abstract class LeadsDetailBottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ShapeableImageView ivMain;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBeds;

  @NonNull
  public final TextView tvCallsCount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvEmailCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final TextView tvSmsCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgradeLbl;

  @NonNull
  public final TextView tvWhatsappCount;

  @NonNull
  public final View view4;

  /**
   * Fields are final and set only here, so each field names the same view for the binding's whole
   * life. A subclass must pass the views in exactly this parameter order.
   */
  protected LeadsDetailBottomSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView11, ImageView imageView12, ImageView imageView8,
      ShapeableImageView ivMain, TextView tvArea, TextView tvBeds, TextView tvCallsCount,
      TextView tvCurrency, TextView tvEmailCount, TextView tvPrice, TextView tvPurpose,
      TextView tvSmsCount, TextView tvTitle, TextView tvUpgradeLbl, TextView tvWhatsappCount,
      View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView8 = imageView8;
    this.ivMain = ivMain;
    this.tvArea = tvArea;
    this.tvBeds = tvBeds;
    this.tvCallsCount = tvCallsCount;
    this.tvCurrency = tvCurrency;
    this.tvEmailCount = tvEmailCount;
    this.tvPrice = tvPrice;
    this.tvPurpose = tvPurpose;
    this.tvSmsCount = tvSmsCount;
    this.tvTitle = tvTitle;
    this.tvUpgradeLbl = tvUpgradeLbl;
    this.tvWhatsappCount = tvWhatsappCount;
    this.view4 = view4;
  }

  @NonNull
  public static LeadsDetailBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component's result is unused, and null goes on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LeadsDetailBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot keeps its LayoutInflater meaning: true adds the views to root, false uses root
    // only for layout parameters.
    return ViewDataBinding.<LeadsDetailBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.leads_detail_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LeadsDetailBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LeadsDetailBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view to a container.
    return ViewDataBinding.<LeadsDetailBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.leads_detail_bottom_sheet_layout, null, false, component);
  }

  public static LeadsDetailBottomSheetLayoutBinding bind(@NonNull View view) {
    // The default component's result is unused, and null goes on as the component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LeadsDetailBottomSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view using this layout's id and casts the result to this type.
    return (LeadsDetailBottomSheetLayoutBinding)bind(component, view, R.layout.leads_detail_bottom_sheet_layout);
  }
}
