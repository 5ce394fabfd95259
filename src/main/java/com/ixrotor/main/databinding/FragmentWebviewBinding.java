/*
 * Gives typed access to the web view screen layout: a toolbar with a back icon and title, a
 * progress bar, an AdvancedWebView and an embedded error view. Callers get an instance through
 * inflate, which builds R.layout.fragment_webview, or bind, which wraps an existing view of it.
 * The class declares no binding variables, so screen state is driven by working on these view
 * fields directly.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

import app.databinding.ErrorViewBinding;
import im.delight.android.webview.AdvancedWebView;

public abstract class FragmentWebviewBinding extends ViewDataBinding {
  public final ConstraintLayout clMain;

  /**
   * Holds an ErrorViewBinding for a nested layout rather than a plain view, so the error views are
   * reached through this object's own fields.
   */
  public final ErrorViewBinding constraintError;

  public final ImageView ivBack;

  public final ProgressBar progressBar;

  public final AppCompatTextView tbTitle;

  public final Toolbar toolbar;

  /**
   * AdvancedWebView comes from the im.delight library, so loading and callbacks go through that
   * class's API.
   */
  public final AdvancedWebView webview;

  protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, ErrorViewBinding constraintError, ImageView ivBack,
      ProgressBar progressBar, AppCompatTextView tbTitle, Toolbar toolbar, AdvancedWebView webview) {
    // The superclass must be set up before the fields are assigned; the order of the remaining
    // assignments does not matter.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.constraintError = constraintError;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.tbTitle = tbTitle;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  public static FragmentWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWebviewBinding inflate(LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so layout params set in the XML root are
    // not applied from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // All inflate overloads end here with the fragment_webview layout id.
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentWebviewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, null, false, component);
  }

  public static FragmentWebviewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebviewBinding bind(View view, Object component) {
    return (FragmentWebviewBinding)bind(component, view, R.layout.fragment_webview);
  }
}
