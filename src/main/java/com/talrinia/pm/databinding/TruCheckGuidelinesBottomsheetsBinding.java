/*
 * Abstract binding for a guidelines bottom sheet layout that exposes nine views as final fields: a
 * continue button, a close button, a list, title and detail text, and the containers around them.
 * It holds no bindable variables, so callers drive every view directly. The inflate overloads
 * build R.layout.tru_check_guidelines_bottomsheets through inflateInternal. The bind overloads
 * attach to an existing view. The overloads without a component fetch the default component,
 * discard it and pass null.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.pm.R;
import com.google.android.material.button.MaterialButton;

public abstract class TruCheckGuidelinesBottomsheetsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvGuidelines;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTruCheckDetails;

  /**
   * Stores each view once; the parameter order must match the order in which the subclass casts
   * its bindings slots.
   */
  protected TruCheckGuidelinesBottomsheetsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnContinue, View divider, FrameLayout flMain,
      ImageView handle, ImageButton ibClose, ConstraintLayout rootLayout,
      RecyclerView rvGuidelines, TextView tvTitle, TextView tvTruCheckDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.divider = divider;
    this.flMain = flMain;
    this.handle = handle;
    this.ibClose = ibClose;
    this.rootLayout = rootLayout;
    this.rvGuidelines = rvGuidelines;
    this.tvTitle = tvTitle;
    this.tvTruCheckDetails = tvTruCheckDetails;
  }

  @NonNull
  public static TruCheckGuidelinesBottomsheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is not used; null is passed as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TruCheckGuidelinesBottomsheetsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (LayoutInflater, Object) overload, so the sheet is inflated with no parent
    // and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static TruCheckGuidelinesBottomsheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes this layout binds to a subclass of this type; another binding type throws
    // ClassCastException.
    return (TruCheckGuidelinesBottomsheetsBinding)inflateInternal(inflater, R.layout.tru_check_guidelines_bottomsheets, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TruCheckGuidelinesBottomsheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout params on the sheet's root are not applied at inflate time.
    return (TruCheckGuidelinesBottomsheetsBinding)inflateInternal(inflater, R.layout.tru_check_guidelines_bottomsheets, null, false, component);
  }

  /**
   * The view must be the root of the guidelines bottom sheet layout.
   */
  public static TruCheckGuidelinesBottomsheetsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TruCheckGuidelinesBottomsheetsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this view and layout id, then narrows it to this type.
    return (TruCheckGuidelinesBottomsheetsBinding)bind(component, view, R.layout.tru_check_guidelines_bottomsheets);
  }
}
