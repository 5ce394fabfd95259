/*
 * Gives typed, final access to the views of the bottom_sheet_enable_master_notifications layout,
 * including its cancel and settings buttons, so callers can wire them without id lookups.
 * Instances come from the static inflate methods, which build a new tree from that layout id, or
 * from bind, which wraps an existing one. ViewDataBinding supplies the concrete subclass and fills
 * the fields through the protected constructor.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class BottomSheetNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomSheetNotificationDesc;

  @NonNull
  public final TextView bottomSheetNotificationDescPoint1;

  @NonNull
  public final TextView bottomSheetNotificationDescPoint2;

  @NonNull
  public final TextView bottomSheetNotificationTitle;

  @NonNull
  public final FrameLayout bottomSheetTopHandle;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout ctaButtons;

  @NonNull
  public final ConstraintLayout selectionConstraint;

  @NonNull
  public final Button settingsBtn;

  /**
   * Parameters follow the field order. The four TextView parameters share a type, as do the two
   * Button ones, so a swap among them compiles yet wires the wrong view.
   */
  protected BottomSheetNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomSheetNotificationDesc,
      TextView bottomSheetNotificationDescPoint1, TextView bottomSheetNotificationDescPoint2,
      TextView bottomSheetNotificationTitle, FrameLayout bottomSheetTopHandle, Button cancelBtn,
      LinearLayout ctaButtons, ConstraintLayout selectionConstraint, Button settingsBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetNotificationDesc = bottomSheetNotificationDesc;
    this.bottomSheetNotificationDescPoint1 = bottomSheetNotificationDescPoint1;
    this.bottomSheetNotificationDescPoint2 = bottomSheetNotificationDescPoint2;
    this.bottomSheetNotificationTitle = bottomSheetNotificationTitle;
    this.bottomSheetTopHandle = bottomSheetTopHandle;
    this.cancelBtn = cancelBtn;
    this.ctaButtons = ctaButtons;
    this.selectionConstraint = selectionConstraint;
    this.settingsBtn = settingsBtn;
  }

  @NonNull
  public static BottomSheetNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component from DataBindingUtil, and otherwise behaves like
    // LayoutInflater with the same root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that take a component end here, and the bind overload below uses the same
    // layout id, so the two must change together.
    return ViewDataBinding.<BottomSheetNotificationBinding>inflateInternal(inflater, R.layout.bottom_sheet_enable_master_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller decides where the returned root goes and
    // when its layout parameters are set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetNotificationBinding>inflateInternal(inflater, R.layout.bottom_sheet_enable_master_notifications, null, false, component);
  }

  public static BottomSheetNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this class; the id must match the layout the view was inflated
    // from.
    return (BottomSheetNotificationBinding)bind(component, view, R.layout.bottom_sheet_enable_master_notifications);
  }
}
