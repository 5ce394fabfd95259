/*
 * Gives typed, final access to the views of the fragment_mortgage_web layout: a web view with its
 * toolbar, loading indicators and an included error view. Static inflate methods build a new tree
 * from that layout id, and bind wraps an existing one. Both reach ViewDataBinding, which fills the
 * fields through the protected constructor.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.ErrorViewBinding;

import com.bayut.bayuteg.R;
import com.tuyenmonkey.mkloader.MKLoader;

import im.delight.android.webview.AdvancedWebView;

public abstract class WebViewBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  /**
   * Comes from an included layout, so this is the error view's own binding rather than a view, and
   * its widgets are reached through its fields.
   */
  @NonNull
  public final ErrorViewBinding constraintError;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MKLoader loader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tbTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AdvancedWebView webview;

  /**
   * Stores each view in the field of the same name, after the base constructor has received the
   * component, root and local field count.
   */
  protected WebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, ErrorViewBinding constraintError, ImageView ivBack, MKLoader loader,
      ProgressBar progressBar, AppCompatTextView tbTitle, Toolbar toolbar,
      AdvancedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.constraintError = constraintError;
    this.ivBack = ivBack;
    this.loader = loader;
    this.progressBar = progressBar;
    this.tbTitle = tbTitle;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @NonNull
  public static WebViewBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root and attachToRoot behave as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All component-taking inflate calls end here with the fragment_mortgage_web id, which must
    // match the layout these fields describe.
    return ViewDataBinding.<WebViewBindingBase>inflateInternal(inflater, R.layout.fragment_mortgage_web, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebViewBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout parameters are not applied until the caller attaches
    // it.
    return ViewDataBinding.<WebViewBindingBase>inflateInternal(inflater, R.layout.fragment_mortgage_web, null, false, component);
  }

  public static WebViewBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebViewBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Casts what the base bind returns for fragment_mortgage_web to this class.
    return (WebViewBindingBase)bind(component, view, R.layout.fragment_mortgage_web);
  }
}
