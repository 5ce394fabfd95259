/*
 * Declares the typed view fields of the dialog_bottom_sheet_input_text layout and the static
 * helpers that inflate or bind it. The overloads without a component fetch DataBindingUtil's
 * default component and delegate to the deprecated overloads, which call inflateInternal or bind
 * with this layout's resource id. The concrete subclass maps the views and passes them into the
 * protected constructor, which stores them in the final fields.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public abstract class DialogBottomSheetInputTextBinding extends ViewDataBinding {
  /**
   * These references are fixed at construction and point into the inflated tree; the class exposes
   * no data variables.
   */
  public final AppCompatTextView doneTv;

  public final AppCompatEditText etInputDetail;

  public final AppCompatTextView tvTitle;

  public final LinearLayout viewParent;

  public final View viewSeparator;

  protected DialogBottomSheetInputTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView doneTv, AppCompatEditText etInputDetail,
      AppCompatTextView tvTitle, LinearLayout viewParent, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneTv = doneTv;
    this.etInputDetail = etInputDetail;
    this.tvTitle = tvTitle;
    this.viewParent = viewParent;
    this.viewSeparator = viewSeparator;
  }

  /**
   * attachToRoot decides whether the inflated sheet is added to root immediately or only uses root
   * for its layout parameters.
   */
  public static DialogBottomSheetInputTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent given, the root is inflated unattached, so parent-derived layout parameters are
   * not applied.
   */
  public static DialogBottomSheetInputTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBottomSheetInputTextBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomSheetInputTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogBottomSheetInputTextBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_input_text, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogBottomSheetInputTextBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<DialogBottomSheetInputTextBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_input_text, null, false, component);
  }

  @Deprecated
  public static DialogBottomSheetInputTextBinding bind(View view,
      Object component) {
    // Wraps a view that is already inflated instead of creating a new tree, and casts the result
    // to this type.
    return (DialogBottomSheetInputTextBinding)bind(component, view, R.layout.dialog_bottom_sheet_input_text);
  }
}
