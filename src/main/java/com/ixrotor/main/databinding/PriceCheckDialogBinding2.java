/*
 * Binds the price_check_dialog layout: a title, a message and an icon, a close image, edit and
 * continue actions with their container, and horizontal and vertical separators. It has no
 * bindable variables. Instances come from the static inflate and bind methods, which pass the
 * layout id to the base class, and that class fills the nine final view fields through the
 * protected constructor.
 */
package com.ixrotor.main.databinding;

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

import com.bayut.bayuteg.R;

public abstract class PriceCheckDialogBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  /**
   * btnContinue and btnEdit are TextViews and btnClose is an ImageView, so Button-specific methods
   * are not available on them.
   */
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ConstraintLayout buttonViewContainer;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Both separators are typed as TextView rather than View, so TextView methods apply to them
   * directly.
   */
  @NonNull
  public final TextView tvHorizontalSeparator;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerticalSeparator;

  protected PriceCheckDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView btnContinue, TextView btnEdit,
      ConstraintLayout buttonViewContainer, ImageView imgIcon, TextView tvHorizontalSeparator,
      TextView tvMessage, TextView tvTitle, TextView tvVerticalSeparator) {
    // The base class receives the local field count to size its observed-field table; the nine
    // views are then stored exactly as passed.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnEdit = btnEdit;
    this.buttonViewContainer = buttonViewContainer;
    this.imgIcon = imgIcon;
    this.tvHorizontalSeparator = tvHorizontalSeparator;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvVerticalSeparator = tvVerticalSeparator;
  }

  @NonNull
  public static PriceCheckDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PriceCheckDialogBinding2 inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PriceCheckDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. Passing null as root with attachToRoot false, as the
    // one-argument overloads do, returns a detached hierarchy.
    return ViewDataBinding.<PriceCheckDialogBinding2>inflateInternal(inflater, R.layout.price_check_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PriceCheckDialogBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PriceCheckDialogBinding2>inflateInternal(inflater, R.layout.price_check_dialog, null, false, component);
  }

  public static PriceCheckDialogBinding2 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PriceCheckDialogBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (PriceCheckDialogBinding2)bind(component, view, R.layout.price_check_dialog);
  }
}
