/*
 * Binds the fragment_campaigns_web_view layout: a main container, an included error binding, a
 * back image, a loader view, a progress bar, a title text, a toolbar and an AdvancedWebView. Three
 * bindable variables sit in protected fields: a title, an ObservableBoolean for the hamburger menu
 * and a BaseWebViewViewModel. The getters return them directly, and the setters are abstract.
 * Whatever class is built by inflate or bind must therefore store the values and bring the views
 * up to date. The static overloads differ only in parent, attachment and component, and all of
 * them reach ViewDataBinding with this layout's id.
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
import com.talrinia.common.viewmodel.BaseWebViewViewModel;

import im.delight.android.webview.AdvancedWebView;

public abstract class FragmentCampaignsWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ErrorViewBinding constraintError;

  @NonNull
  public final ImageView ivBack;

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
   * Only a concrete setter writes these three fields, so they stay null until one is called.
   */
  protected String mTitle;

  protected ObservableBoolean mToShowHamburgerMenu;

  protected BaseWebViewViewModel mVm;

  protected FragmentCampaignsWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMain, ErrorViewBinding constraintError,
      ImageView ivBack, View loader, ProgressBar progressBar, AppCompatTextView tbTitle,
      Toolbar toolbar, AdvancedWebView webview) {
    // The base class receives the observed-field count. Each view argument is stored once in its
    // final field.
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
  public static FragmentCampaignsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads call DataBindingUtil.getDefaultComponent() and then delegate with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentCampaignsWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // This ends in the two-argument form, so the result has no parent and is not attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentCampaignsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the general result. attachToRoot true adds the tree to root, and false uses
    // root only for layout parameters.
    return (FragmentCampaignsWebViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_campaigns_web_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCampaignsWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentCampaignsWebViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_campaigns_web_view, null, false, component);
  }

  public static FragmentCampaignsWebViewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentCampaignsWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is created for an existing view inflated from
    // fragment_campaigns_web_view.
    return (FragmentCampaignsWebViewBinding)bind(component, view, R.layout.fragment_campaigns_web_view);
  }

  @Nullable
  public String getTitle() {
    // This returns the stored value as it is. It is null until setTitle has run.
    return mTitle;
  }

  /**
   * An implementation must store the title in mTitle, or getTitle will not return it.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public ObservableBoolean getToShowHamburgerMenu() {
    // This hands back the same ObservableBoolean object that was set. It is not a snapshot of its
    // value.
    return mToShowHamburgerMenu;
  }

  public abstract void setToShowHamburgerMenu(
      @Nullable ObservableBoolean toShowHamburgerMenu_);

  @Nullable
  public BaseWebViewViewModel getVm() {
    return mVm;
  }

  /**
   * The view model set here is what getVm returns through mVm.
   */
  public abstract void setVm(@Nullable BaseWebViewViewModel Vm);
}
