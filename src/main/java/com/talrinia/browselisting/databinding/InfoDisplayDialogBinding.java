package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the info_display_dialog layout.
 */
public abstract class InfoDisplayDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final android.widget.TextView tvMessage;

  @Nullable
  protected java.lang.Boolean mIsShowCloseButton;

  @Nullable
  protected java.lang.String mText;

  protected InfoDisplayDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnClose,
      android.widget.TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvMessage = tvMessage;
  }

  public abstract void setIsShowCloseButton(@Nullable java.lang.Boolean isShowCloseButton);

  @Nullable
  public java.lang.Boolean getIsShowCloseButton() {
    return mIsShowCloseButton;
  }

  public abstract void setText(@Nullable java.lang.String text);

  @Nullable
  public java.lang.String getText() {
    return mText;
  }

  @NonNull
  public static InfoDisplayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoDisplayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoDisplayDialogBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.info_display_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static InfoDisplayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoDisplayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<InfoDisplayDialogBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.info_display_dialog, null, false, component);
  }

  public static InfoDisplayDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoDisplayDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (InfoDisplayDialogBinding) bind(component, view, com.talrinia.browselisting.R.layout.info_display_dialog);
  }
}
