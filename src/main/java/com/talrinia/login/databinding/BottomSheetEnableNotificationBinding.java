/*
 * Exposes the ten views of the enable-notification bottom sheet layout as typed, non-null fields.
 * A caller gets an instance in one of two ways: by inflating the layout through the static inflate
 * methods, or by attaching to a view tree that is already inflated through bind. Both paths end in
 * ViewDataBinding with the bottom_sheet_enable_notification layout id. The concrete subclass then
 * fills every field through the protected constructor, so the fields are set once and never change
 * afterward.
 */
package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.login.R;

public abstract class BottomSheetEnableNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomSheetNotificationDesc;

  @NonNull
  public final TextView bottomSheetNotificationDescPoint1;

  @NonNull
  public final TextView bottomSheetNotificationDescPoint2;

  @NonNull
  public final ImageView bottomSheetNotificationImage;

  @NonNull
  public final TextView bottomSheetNotificationTitle;

  @NonNull
  public final FrameLayout bottomSheetTopHandle;

  /**
   * This and the right-margin guideline are layout helpers; reading them only makes sense to
   * inspect or move the constraint positions at run time.
   */
  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  /**
   * The layout's root view; the subclass fills it from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout selectionConstraint;

  @NonNull
  public final Button settingsBtn;

  /**
   * Only assigns the views; the argument order must match the casts in the subclass, because two
   * Guideline and four TextView parameters sit next to each other and would compile even if
   * swapped.
   */
  protected BottomSheetEnableNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bottomSheetNotificationDesc,
      TextView bottomSheetNotificationDescPoint1, TextView bottomSheetNotificationDescPoint2,
      ImageView bottomSheetNotificationImage, TextView bottomSheetNotificationTitle,
      FrameLayout bottomSheetTopHandle, Guideline guidelineLeftMargin,
      Guideline guidelineRightMargin, ConstraintLayout selectionConstraint, Button settingsBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetNotificationDesc = bottomSheetNotificationDesc;
    this.bottomSheetNotificationDescPoint1 = bottomSheetNotificationDescPoint1;
    this.bottomSheetNotificationDescPoint2 = bottomSheetNotificationDescPoint2;
    this.bottomSheetNotificationImage = bottomSheetNotificationImage;
    this.bottomSheetNotificationTitle = bottomSheetNotificationTitle;
    this.bottomSheetTopHandle = bottomSheetTopHandle;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.selectionConstraint = selectionConstraint;
    this.settingsBtn = settingsBtn;
  }

  @NonNull
  public static BottomSheetEnableNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; passing attachToRoot true adds the inflated sheet to
    // root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetEnableNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree with no parent layout parameters, as is usual when the result is
    // handed to a dialog for display.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetEnableNotificationBinding bind(@NonNull View view) {
    // The view must come from bottom_sheet_enable_notification, since that id is passed on to pick
    // the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetEnableNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call, which inflates the layout and returns its binding.
    return ViewDataBinding.<BottomSheetEnableNotificationBinding>inflateInternal(inflater, R.layout.bottom_sheet_enable_notification, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetEnableNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetEnableNotificationBinding>inflateInternal(inflater, R.layout.bottom_sheet_enable_notification, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetEnableNotificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (BottomSheetEnableNotificationBinding)bind(component, view, R.layout.bottom_sheet_enable_notification);
  }
}
