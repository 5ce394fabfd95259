/*
 * Exposes the views of bottom_sheet_smart_share_login_failure as final fields: a drag handle and
 * three text views for the wrong-credentials, not-an-agent and login-again messages. The static
 * factories inflate that layout or bind to a view already inflated from it, and each one ends in
 * ViewDataBinding with that same layout id. No variable setters are declared, so text and click
 * handling are left to the caller, who works on the fields directly.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

/**
 * Base class for the generated binding class BottomSheetSmartShareLoginFailureBinding.
 */
public abstract class BottomSheetSmartShareLoginFailureBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout handle;
  @NonNull
  public final AppCompatTextView tvLoginAgain;
  @NonNull
  public final AppCompatTextView tvNotAnAgent;
  @NonNull
  public final AppCompatTextView tvWrongCredentials;

  /**
   * Called only by subclasses, with views already located. The four views must belong to the same
   * inflated tree as _root.
   */
  protected BottomSheetSmartShareLoginFailureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout handle, AppCompatTextView tvLoginAgain,
      AppCompatTextView tvNotAnAgent, AppCompatTextView tvWrongCredentials) {
    super(_bindingComponent, _root, _localFieldCount);
    this.handle = handle;
    this.tvLoginAgain = tvLoginAgain;
    this.tvNotAnAgent = tvNotAnAgent;
    this.tvWrongCredentials = tvWrongCredentials;
  }

  public static BottomSheetSmartShareLoginFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static BottomSheetSmartShareLoginFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the new tree to root only when attachToRoot is true. Otherwise root
    // only supplies layout parameters.
    return ViewDataBinding.<BottomSheetSmartShareLoginFailureBinding>inflateInternal(inflater, R.layout.bottom_sheet_smart_share_login_failure, root, attachToRoot, component);
  }

  public static BottomSheetSmartShareLoginFailureBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static BottomSheetSmartShareLoginFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root element's layout_ attributes are dropped until the caller adds
    // the view with its own parameters.
    return ViewDataBinding.<BottomSheetSmartShareLoginFailureBinding>inflateInternal(inflater, R.layout.bottom_sheet_smart_share_login_failure, null, false, component);
  }

  public static BottomSheetSmartShareLoginFailureBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static BottomSheetSmartShareLoginFailureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in must be the root of a bottom_sheet_smart_share_login_failure layout for
    // the binding to be built from it.
    return (BottomSheetSmartShareLoginFailureBinding)bind(component, view, R.layout.bottom_sheet_smart_share_login_failure);
  }
}
