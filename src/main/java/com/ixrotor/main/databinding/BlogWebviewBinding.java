/*
 * Holds typed references to the views of the fragment_blog_webview layout and creates them either
 * by inflating that layout or by binding a view that is already inflated. Every entry point passes
 * the layout id to the data binding base class. That class builds the instance and fills the seven
 * final view fields through the protected constructor, so callers never construct it directly.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

import app.databinding.ErrorViewBinding;
import im.delight.android.webview.AdvancedWebView;

public abstract class BlogWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  /**
   * Nested binding for an included layout, so the views inside it are reached through this object
   * rather than as fields of this class.
   */
  @NonNull
  public final ErrorViewBinding constraintError;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View loader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AdvancedWebView webview;

  protected BlogWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, ErrorViewBinding constraintError, ImageView ivBack, View loader,
      ProgressBar progressBar, Toolbar toolbar, AdvancedWebView webview) {
    // The base class uses the local field count to size its table of observed fields; this class
    // declares no bindable variables of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.constraintError = constraintError;
    this.ivBack = ivBack;
    this.loader = loader;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @NonNull
  public static BlogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the four-argument overload. The inflated root is added to
    // root only when attachToRoot is true, though root still supplies its layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static BlogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static BlogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlogWebviewBinding>inflateInternal(inflater, R.layout.fragment_blog_webview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BlogWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BlogWebviewBinding>inflateInternal(inflater, R.layout.fragment_blog_webview, null, false, component);
  }

  public static BlogWebviewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static BlogWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (BlogWebviewBinding)bind(component, view, R.layout.fragment_blog_webview);
  }
}
