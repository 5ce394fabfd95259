package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the fragment_qr_code_web_view layout.
 */
public abstract class FragmentQrCodeWebViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final im.delight.android.webview.AdvancedWebView webview;

  @Nullable
  protected java.lang.String mTitle;

  protected FragmentQrCodeWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBack,
      android.widget.ProgressBar progressBar,
      im.delight.android.webview.AdvancedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  @NonNull
  public static FragmentQrCodeWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrCodeWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQrCodeWebViewBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.fragment_qr_code_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrCodeWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrCodeWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentQrCodeWebViewBinding>inflateInternal(inflater, com.talrinia.browselisting.R.layout.fragment_qr_code_web_view, null, false, component);
  }

  public static FragmentQrCodeWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrCodeWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQrCodeWebViewBinding) bind(component, view, com.talrinia.browselisting.R.layout.fragment_qr_code_web_view);
  }
}
