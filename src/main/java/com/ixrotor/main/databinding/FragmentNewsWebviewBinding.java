/*
 * Binds the fragment_news_webview layout. Its views are a main container, an included error
 * binding, back and share images, a loader, a progress bar, a title text, a toolbar and an
 * AdvancedWebView. The layout has one bindable variable, an ObservableBoolean for the hamburger
 * menu, kept in a protected field with a plain getter and an abstract setter. A concrete binding
 * returned by inflate or bind supplies that setter. Every overload passes this layout's id to
 * ViewDataBinding, so the binding cannot be used with a different layout.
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
import androidx.databinding.ObservableBoolean;

import app.databinding.ErrorViewBinding;

import com.bayut.bayuteg.R;

import im.delight.android.webview.AdvancedWebView;

public abstract class FragmentNewsWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ErrorViewBinding constraintError;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final View loader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tbTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AdvancedWebView webview;

  /**
   * This stays null until the abstract setter is called. A caller must check it for null before
   * reading its value.
   */
  protected ObservableBoolean mToShowHamburgerMenu;

  protected FragmentNewsWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, ErrorViewBinding constraintError, ImageView ivBack,
      ImageView ivShare, View loader, ProgressBar progressBar, AppCompatTextView tbTitle,
      Toolbar toolbar, AdvancedWebView webview) {
    // This stores the resolved views and hands the observed-field count to ViewDataBinding. It
    // looks up nothing itself.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.constraintError = constraintError;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.loader = loader;
    this.progressBar = progressBar;
    this.tbTitle = tbTitle;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @NonNull
  public static FragmentNewsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads call DataBindingUtil.getDefaultComponent() and delegate with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentNewsWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The two-argument form is used, so the new tree has no parent and is left detached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentNewsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow the LayoutInflater rules, and the cast narrows the general
    // binding result.
    return (FragmentNewsWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news_webview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNewsWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentNewsWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news_webview, null, false, component);
  }

  public static FragmentNewsWebviewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // This wraps an existing tree inflated from fragment_news_webview and passes a null component.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentNewsWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to create for the view.
    return (FragmentNewsWebviewBinding)bind(component, view, R.layout.fragment_news_webview);
  }

  @Nullable
  public ObservableBoolean getToShowHamburgerMenu() {
    // This returns the held ObservableBoolean object itself, so later changes to its value are
    // seen through it.
    return mToShowHamburgerMenu;
  }

  public abstract void setToShowHamburgerMenu(
      @Nullable ObservableBoolean toShowHamburgerMenu_);
}
