/*
 * Gives typed access to the product info sheet's close button and description text and holds the
 * description variable that layout binds. The static helpers inflate or bind
 * dialog_bottom_sheet_product_info, with the overloads that take no component using
 * DataBindingUtil's default component. getDescription returns whatever is held in mDescription,
 * while setDescription is abstract, so a concrete subclass decides how a value reaches
 * tvDescription.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public abstract class DialogBottomSheetProductInfoBinding extends ViewDataBinding {
  public final ImageButton btnClose;

  public final TextView tvDescription;

  /**
   * Holds the current description; it stays null until assigned, so getDescription returns null
   * before that.
   */
  protected String mDescription;

  protected DialogBottomSheetProductInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnClose, TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvDescription = tvDescription;
  }

  public static DialogBottomSheetProductInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBottomSheetProductInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBottomSheetProductInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomSheetProductInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout resource id fixes which sheet is inflated; root and attachToRoot are passed
    // straight through.
    return ViewDataBinding.<DialogBottomSheetProductInfoBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_product_info, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogBottomSheetProductInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogBottomSheetProductInfoBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_product_info, null, false, component);
  }

  @Deprecated
  public static DialogBottomSheetProductInfoBinding bind(View view,
      Object component) {
    // Binds an already inflated view and casts the result, so the view should come from this
    // layout.
    return (DialogBottomSheetProductInfoBinding)bind(component, view, R.layout.dialog_bottom_sheet_product_info);
  }

  public String getDescription() {
    return mDescription;
  }

  /**
   * Left abstract so the concrete binding can store the value and update the description text
   * itself.
   */
  public abstract void setDescription(String description);
}
