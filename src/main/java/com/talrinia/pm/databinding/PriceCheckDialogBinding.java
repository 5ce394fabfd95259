package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the price_check_dialog layout.
 */
public abstract class PriceCheckDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final android.widget.TextView btnContinue;

  @NonNull
  public final android.widget.TextView btnEdit;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout buttonViewContainer;

  @NonNull
  public final android.widget.ImageView imgIcon;

  @NonNull
  public final android.widget.TextView tvHorizontalSeparator;

  @NonNull
  public final android.widget.TextView tvMessage;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvVerticalSeparator;

  protected PriceCheckDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnClose,
      android.widget.TextView btnContinue,
      android.widget.TextView btnEdit,
      androidx.constraintlayout.widget.ConstraintLayout buttonViewContainer,
      android.widget.ImageView imgIcon,
      android.widget.TextView tvHorizontalSeparator,
      android.widget.TextView tvMessage,
      android.widget.TextView tvTitle,
      android.widget.TextView tvVerticalSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnEdit = btnEdit;
    this.buttonViewContainer = buttonViewContainer;
    this.imgIcon = imgIcon;
    this.tvHorizontalSeparator = tvHorizontalSeparator;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvVerticalSeparator = tvVerticalSeparator;
  }

  @NonNull
  public static PriceCheckDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PriceCheckDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PriceCheckDialogBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.price_check_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PriceCheckDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PriceCheckDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PriceCheckDialogBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.price_check_dialog, null, false, component);
  }

  public static PriceCheckDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PriceCheckDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (PriceCheckDialogBinding) bind(component, view, com.talrinia.pm.R.layout.price_check_dialog);
  }
}
