package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the toolbar_with_title_and_back_btn_lower_case layout.
 */
public abstract class ToolbarWithTitleAndBackBtnLowerCaseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton ibBack;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  @Nullable
  protected java.lang.String mTitle;

  @Nullable
  protected android.graphics.drawable.Drawable mIcon;

  protected ToolbarWithTitleAndBackBtnLowerCaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton ibBack,
      androidx.appcompat.widget.Toolbar toolbar,
      androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibBack = ibBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setIcon(@Nullable android.graphics.drawable.Drawable icon);

  @Nullable
  public android.graphics.drawable.Drawable getIcon() {
    return mIcon;
  }

  @NonNull
  public static ToolbarWithTitleAndBackBtnLowerCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarWithTitleAndBackBtnLowerCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarWithTitleAndBackBtnLowerCaseBinding>inflateInternal(inflater, com.talrinia.login.R.layout.toolbar_with_title_and_back_btn_lower_case, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarWithTitleAndBackBtnLowerCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarWithTitleAndBackBtnLowerCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolbarWithTitleAndBackBtnLowerCaseBinding>inflateInternal(inflater, com.talrinia.login.R.layout.toolbar_with_title_and_back_btn_lower_case, null, false, component);
  }

  public static ToolbarWithTitleAndBackBtnLowerCaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarWithTitleAndBackBtnLowerCaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarWithTitleAndBackBtnLowerCaseBinding) bind(component, view, com.talrinia.login.R.layout.toolbar_with_title_and_back_btn_lower_case);
  }
}
