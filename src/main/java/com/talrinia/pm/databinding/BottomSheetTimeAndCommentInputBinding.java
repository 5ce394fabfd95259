package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the bottom_sheet_time_and_comment_input layout.
 */
public abstract class BottomSheetTimeAndCommentInputBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnContinue;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.LinearLayout lytTimeAndCommentInputForm;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected BottomSheetTimeAndCommentInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnContinue,
      android.widget.ImageView ivClose,
      android.widget.LinearLayout lytTimeAndCommentInputForm,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.ivClose = ivClose;
    this.lytTimeAndCommentInputForm = lytTimeAndCommentInputForm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BottomSheetTimeAndCommentInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetTimeAndCommentInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetTimeAndCommentInputBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.bottom_sheet_time_and_comment_input, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetTimeAndCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetTimeAndCommentInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetTimeAndCommentInputBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.bottom_sheet_time_and_comment_input, null, false, component);
  }

  public static BottomSheetTimeAndCommentInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetTimeAndCommentInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetTimeAndCommentInputBinding) bind(component, view, com.talrinia.pm.R.layout.bottom_sheet_time_and_comment_input);
  }
}
