/*
 * Typed binding base for the bottom_sheet_handover_date layout, exposing only the sheet's handle
 * image and declaring no bindable variables. Instances come from the static inflate and bind
 * factories. These all pass the same layout id to the data binding library, and use the default
 * component unless one is given.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

public abstract class BottomSheetHandoverDateBinding extends ViewDataBinding {
  /**
   * No binding expression writes to this view; any change to it is made from code.
   */
  @NonNull
  public final ImageView ivBottomsheetHandle;

  protected BottomSheetHandoverDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBottomsheetHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBottomsheetHandle = ivBottomsheetHandle;
  }

  @NonNull
  public static BottomSheetHandoverDateBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetHandoverDateBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // attachToRoot true adds the sheet to root; false uses root only for layout parameters.
    return ViewDataBinding.<BottomSheetHandoverDateBinding>inflateInternal(inflater, R.layout.bottom_sheet_handover_date, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetHandoverDateBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetHandoverDateBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // A null parent and false leave the inflated sheet detached, with no parent layout parameters.
    return ViewDataBinding.<BottomSheetHandoverDateBinding>inflateInternal(inflater, R.layout.bottom_sheet_handover_date, null, false, component);
  }

  public static BottomSheetHandoverDateBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetHandoverDateBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The layout id lets the base bind pick the class for view, and the result is cast to this
    // type.
    return (BottomSheetHandoverDateBinding)bind(component, view, R.layout.bottom_sheet_handover_date);
  }
}
