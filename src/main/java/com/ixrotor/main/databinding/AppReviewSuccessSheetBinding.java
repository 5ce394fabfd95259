/*
 * Holds typed references to the handle, positive button and thank-you text of the
 * bottom_sheet_app_review_success layout. Instances come from inflate, which builds the layout, or
 * from bind, which wraps a root inflated elsewhere. Every non-deprecated overload supplies
 * DataBindingUtil's default component and forwards to a deprecated overload that takes an explicit
 * component.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class AppReviewSuccessSheetBinding extends ViewDataBinding {
  public final FrameLayout handle;

  public final TextView positiveButton;

  public final TextView thankYouMessage;

  /**
   * The three views arrive in alphabetical order of field name. The two TextViews share a type, so
   * swapping them would still compile but would wire the wrong view.
   */
  protected AppReviewSuccessSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout handle, TextView positiveButton, TextView thankYouMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.handle = handle;
    this.positiveButton = positiveButton;
    this.thankYouMessage = thankYouMessage;
  }

  public static AppReviewSuccessSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AppReviewSuccessSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppReviewSuccessSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the layout is added to root while it is inflated. The binding
    // still refers to the layout's own root view.
    return ViewDataBinding.<AppReviewSuccessSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet_app_review_success, root, attachToRoot, component);
  }

  @Deprecated
  public static AppReviewSuccessSheetBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<AppReviewSuccessSheetBinding>inflateInternal(inflater, R.layout.bottom_sheet_app_review_success, null, false, component);
  }

  public static AppReviewSuccessSheetBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppReviewSuccessSheetBinding bind(View view, Object component) {
    // Reuses views that already exist instead of inflating new ones, and the result is cast to
    // this type.
    return (AppReviewSuccessSheetBinding)bind(component, view, R.layout.bottom_sheet_app_review_success);
  }
}
