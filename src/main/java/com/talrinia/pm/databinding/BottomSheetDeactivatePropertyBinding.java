/*
 * Gives typed access to the five views that have ids in the bottom_sheet_deactivate_property
 * layout, and static factories that inflate the layout or bind to a root already inflated from it.
 * Every path ends in ViewDataBinding, which creates the concrete binding for this layout id and
 * passes the views into the protected constructor. The overloads without a component call
 * getDefaultComponent and then pass null to the @Deprecated ones.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

/**
 * Stores only views; the dirty state and the bind pass live in
 * BottomSheetDeactivatePropertyBindingImpl.
 */
public abstract class BottomSheetDeactivatePropertyBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bottomSheetHandle;
    @NonNull
    public final LinearLayout buttonBar;
    @NonNull
    public final TextView negativeButton;
    @NonNull
    public final TextView positiveButton;
    @NonNull
    public final LinearLayout reasonContainer;
  /**
   * The two LinearLayout and two TextView parameters share types, so the argument order must match
   * the subclass's casts or views would swap silently.
   */
  protected BottomSheetDeactivatePropertyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.appcompat.widget.AppCompatImageView bottomSheetHandle,
      LinearLayout buttonBar, TextView negativeButton, TextView positiveButton,
      LinearLayout reasonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHandle = bottomSheetHandle;
    this.buttonBar = buttonBar;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.reasonContainer = reasonContainer;
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root; the fetched default
   * component is not kept.
   */
  @NonNull
  public static BottomSheetDeactivatePropertyBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static BottomSheetDeactivatePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDeactivatePropertyBinding>inflateInternal(
        inflater, R.layout.bottom_sheet_deactivate_property, null, false, component);
  }

  /**
   * A non-null root supplies layout params, and the inflated view is added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static BottomSheetDeactivatePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static BottomSheetDeactivatePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDeactivatePropertyBinding>inflateInternal(
        inflater, R.layout.bottom_sheet_deactivate_property, root, attachToRoot, component);
  }

  /**
   * Builds a binding over a view that is expected to be the root of an inflated
   * bottom_sheet_deactivate_property layout, without inflating anything.
   */
  @NonNull
  public static BottomSheetDeactivatePropertyBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static BottomSheetDeactivatePropertyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the base ViewDataBinding that bind returns.
    return (BottomSheetDeactivatePropertyBinding)bind(component, view, R.layout.bottom_sheet_deactivate_property);
  }
}
