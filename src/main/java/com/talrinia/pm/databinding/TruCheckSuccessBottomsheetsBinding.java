/*
 * Typed holder for the views of the tru_check_success_bottomsheets layout: two text views, a
 * handle image, the root ConstraintLayout and a Lottie animation view. Static factories create an
 * instance by inflating the layout or by binding a view already inflated from it. The
 * non-deprecated overloads pass a null component to the deprecated ones, which call
 * inflateInternal or bind with R.layout.tru_check_success_bottomsheets and cast the result. Each
 * field is final and is assigned once in the constructor.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.talrinia.pm.R;

public abstract class TruCheckSuccessBottomsheetsBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A LottieAnimationView, so callers drive it through the Lottie API rather than as a plain
   * image.
   */
  @NonNull
  public final LottieAnimationView successIv;

  @NonNull
  public final TextView titleText;

  /**
   * Views are stored in parameter order. A subclass must pass them in this order, which is not the
   * order of its slots.
   */
  protected TruCheckSuccessBottomsheetsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView detailText, ImageView handle,
      ConstraintLayout rootLayout, LottieAnimationView successIv, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailText = detailText;
    this.handle = handle;
    this.rootLayout = rootLayout;
    this.successIv = successIv;
    this.titleText = titleText;
  }

  @NonNull
  public static TruCheckSuccessBottomsheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The result is not used; the null component passed next is what reaches inflateInternal.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TruCheckSuccessBottomsheetsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static TruCheckSuccessBottomsheetsBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes the view is the root of this layout, since the layout id decides which
    // binding is built.
    return (TruCheckSuccessBottomsheetsBinding)bind(_bindingComponent, view, R.layout.tru_check_success_bottomsheets);
  }

  @Deprecated
  @NonNull
  public static TruCheckSuccessBottomsheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (TruCheckSuccessBottomsheetsBinding)inflateInternal(inflater, R.layout.tru_check_success_bottomsheets, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static TruCheckSuccessBottomsheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent, so the root is detached and its layout parameters come from no
    // container.
    return (TruCheckSuccessBottomsheetsBinding)inflateInternal(inflater, R.layout.tru_check_success_bottomsheets, null, false, _bindingComponent);
  }

  /**
   * Shortest route to a binding for a view that has already been inflated.
   */
  public static TruCheckSuccessBottomsheetsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
}
