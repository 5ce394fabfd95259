/*
 * Gives typed access to the four views of the profile-updated bottom sheet layout. The static
 * inflate methods create the layout, and bind attaches to a tree that already exists. Each route
 * passes the bottom_sheet_profile_updated layout id to ViewDataBinding, and the subclass fills the
 * fields through the constructor.
 */
package com.talrinia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.login.R;

public abstract class BottomSheetProfileUpdatedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomSheetProfileImage;

  @NonNull
  public final TextView bottomSheetProfileTitle;

  @NonNull
  public final FrameLayout bottomSheetTopHandle;

  /**
   * The layout's root; the subclass passes slot 0 of the mapped views here.
   */
  @NonNull
  public final ConstraintLayout selectionConstraint;

  /**
   * Stores the four views once; since the fields are final, an instance always refers to the views
   * of the tree it was made from.
   */
  protected BottomSheetProfileUpdatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bottomSheetProfileImage, TextView bottomSheetProfileTitle,
      FrameLayout bottomSheetTopHandle, ConstraintLayout selectionConstraint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetProfileImage = bottomSheetProfileImage;
    this.bottomSheetProfileTitle = bottomSheetProfileTitle;
    this.bottomSheetTopHandle = bottomSheetTopHandle;
    this.selectionConstraint = selectionConstraint;
  }

  @NonNull
  public static BottomSheetProfileUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; a null root with attachToRoot false gives the same result as the
    // one-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetProfileUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree whose root has no parent layout parameters yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetProfileUpdatedBinding bind(@NonNull View view) {
    // Expects the root of a tree inflated from bottom_sheet_profile_updated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetProfileUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths reach this call, which inflates by the layout id and builds the binding
    // for it.
    return ViewDataBinding.<BottomSheetProfileUpdatedBinding>inflateInternal(inflater, R.layout.bottom_sheet_profile_updated, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetProfileUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetProfileUpdatedBinding>inflateInternal(inflater, R.layout.bottom_sheet_profile_updated, null, false, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetProfileUpdatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the given view and layout id and casts it to this type.
    return (BottomSheetProfileUpdatedBinding)bind(component, view, R.layout.bottom_sheet_profile_updated);
  }
}
