/*
 * Describes the agent review screen layout as a typed binding. It holds final handles to the
 * toolbar, the title text, the back and empty-state images, a loader, a progress bar, a web view,
 * the main container and an included error layout. It also holds three bindable variables: a
 * title, a hamburger-menu flag and a BaseWebViewViewModel, and the getters return what the
 * subclass setters stored. Static inflate and bind overloads resolve to
 * R.layout.fragment_agent_review through ViewDataBinding, and the short forms pass
 * DataBindingUtil's default component.
 */
package com.talrinia.browselisting.databinding;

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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

import com.talrinia.browselisting.R;
import com.talrinia.common.viewmodel.BaseWebViewViewModel;

import im.delight.android.webview.AdvancedWebView;

import app.databinding.ErrorViewBinding;

public abstract class FragmentAgentReviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  /**
   * This is a binding for the included error layout rather than a plain view, so its views are
   * reached through its own fields and it is refreshed together with this binding.
   */
  @NonNull
  public final ErrorViewBinding constraintError;

  @NonNull
  public final ImageView empty;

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
   * Title text written into tbTitle when executeBindings runs; it is null until setTitle is
   * called.
   */
  @Bindable
  protected String mTitle;

  /**
   * Held as an ObservableBoolean so a change to its value can be observed without calling the
   * setter again.
   */
  @Bindable
  protected ObservableBoolean mToShowHamburgerMenu;

  /**
   * View model for the web view screen; it is stored for layout expressions and read back through
   * getVm.
   */
  @Bindable
  protected BaseWebViewViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * view arguments come in the order the subclass takes them from its bindings array, so the two
   * must change together.
   */
  protected FragmentAgentReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, ErrorViewBinding constraintError, ImageView empty, ImageView ivBack,
      View loader, ProgressBar progressBar, AppCompatTextView tbTitle, Toolbar toolbar,
      AdvancedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.constraintError = constraintError;
    this.empty = empty;
    this.ivBack = ivBack;
    this.loader = loader;
    this.progressBar = progressBar;
    this.tbTitle = tbTitle;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setToShowHamburgerMenu(@Nullable ObservableBoolean toShowHamburgerMenu);

  @Nullable
  public ObservableBoolean getToShowHamburgerMenu() {
    return mToShowHamburgerMenu;
  }

  public abstract void setVm(@Nullable BaseWebViewViewModel vm);

  @Nullable
  public BaseWebViewViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAgentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAgentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAgentReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAgentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding builds. root supplies layout
    // params and becomes the parent when attachToRoot is true.
    return ViewDataBinding.<FragmentAgentReviewBinding>inflateInternal(inflater, R.layout.fragment_agent_review, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAgentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAgentReviewBinding>inflateInternal(inflater, R.layout.fragment_agent_review, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAgentReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Used for a view tree already inflated from this layout, for example one a fragment inflated
    // itself.
    return (FragmentAgentReviewBinding) ViewDataBinding.bind(component, view, R.layout.fragment_agent_review);
  }
}
