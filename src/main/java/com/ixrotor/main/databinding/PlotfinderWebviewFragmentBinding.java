/*
 * Binds the fragment_plotfinder_webview layout: a toolbar with title and two drawer toggle images,
 * a web view, a progress bar, a loader view and a nested error-view binding. Its one variable is
 * an ObservableBoolean for showing the hamburger menu, set through an abstract setter and read
 * through a getter. The constructor assigns ten final view references once. The inflate and bind
 * overloads without a component forward to deprecated ones that pass
 * R.layout.fragment_plotfinder_webview to ViewDataBinding.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import im.delight.android.webview.AdvancedWebView;

public abstract class PlotfinderWebviewFragmentBinding extends ViewDataBinding {
  /**
   * Holds an ObservableBoolean rather than a boolean, so its value can change in place after it is
   * handed over, without another setter call. It is null until set.
   */
  protected androidx.databinding.ObservableBoolean mToShowHamburgerMenu;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * Holds a nested binding for the error view, so its views are reached through ErrorViewBinding's
   * own fields.
   */
  @NonNull
  public final ErrorViewBinding constraintError;

  @NonNull
  public final ImageView drawerToggle;

  @NonNull
  public final ImageView drawerToggleSec;

  @NonNull
  public final LinearLayout llToolbarViews;

  /**
   * Is typed as a plain View, unlike progressBar. Only progressBar exposes ProgressBar methods
   * without a cast.
   */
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
   * Assigns ten views in parameter order. drawerToggle and drawerToggleSec share the ImageView
   * type, so swapping them would compile and silently exchange the fields.
   */
  protected PlotfinderWebviewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMain, ErrorViewBinding constraintError,
      ImageView drawerToggle, ImageView drawerToggleSec, LinearLayout llToolbarViews, View loader,
      ProgressBar progressBar, AppCompatTextView tbTitle, Toolbar toolbar,
      AdvancedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.constraintError = constraintError;
    this.drawerToggle = drawerToggle;
    this.drawerToggleSec = drawerToggleSec;
    this.llToolbarViews = llToolbarViews;
    this.loader = loader;
    this.progressBar = progressBar;
    this.tbTitle = tbTitle;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  public abstract void setToShowHamburgerMenu(
      androidx.databinding.ObservableBoolean toShowHamburgerMenu);

  public androidx.databinding.ObservableBoolean getToShowHamburgerMenu() {
    return mToShowHamburgerMenu;
  }

  @NonNull
  public static PlotfinderWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes root and attachToRoot through unchanged and sets the component to null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PlotfinderWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (LayoutInflater, Object) overload with a null component, so no parent is
    // used and nothing is attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PlotfinderWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true requires a non-null root. With a null root, the
    // layout's root params are not applied.
    return ViewDataBinding.<PlotfinderWebviewFragmentBinding>inflateInternal(inflater, R.layout.fragment_plotfinder_webview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PlotfinderWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlotfinderWebviewFragmentBinding>inflateInternal(inflater, R.layout.fragment_plotfinder_webview, null, false, component);
  }

  public static PlotfinderWebviewFragmentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Discards the default component's result, then binds with null.
    return bind(view, null);
  }

  @Deprecated
  public static PlotfinderWebviewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_plotfinder_webview hierarchy, and the result is cast
    // to this type.
    return (PlotfinderWebviewFragmentBinding)bind(component, view, R.layout.fragment_plotfinder_webview);
  }
}
