/*
 * Declares typed, non-null references to the views of the
 * layout_onboarding_bottom_sheet_agency_staff layout, plus static factories that inflate that
 * layout or attach to a view that is already inflated. The protected constructor only stores the
 * views it is given, in parameter order, and passes the component and observable-field count on to
 * ViewDataBinding. A subclass decides which view goes into which parameter. The non-deprecated
 * factories pass a null component to their deprecated counterparts, which call into
 * ViewDataBinding with this layout's resource id.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.pm.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract, so instances come from the static factories below, which return a concrete subclass.
 */
public abstract class LayoutOnboardingBottomSheetAgencyStaffBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final LinearLayout cardViewItem;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorText2;

  @NonNull
  public final EditText etSetAllOnboard;

  @NonNull
  public final EditText etStaffCredits;

  /**
   * A constraint guide used to position other views; it shows no content.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivStaffImage;

  /**
   * ConstraintLayout Groups, each changing the visibility of all the views it references together;
   * layout1 and layout2 are separate sets.
   */
  @NonNull
  public final Group layout1;

  @NonNull
  public final Group layout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llSetAll1;

  @NonNull
  public final LinearLayout llSetAllOnBoard;

  @NonNull
  public final TextView maxCreditButton;

  @NonNull
  public final TextView maxLimitButton;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final View onBoardingItem1;

  @NonNull
  public final View onBoardingItem2;

  @NonNull
  public final LinearLayout recyclerContainer;

  @NonNull
  public final RecyclerView rvStaff;

  @NonNull
  public final TextView staffDetailsLabel1;

  @NonNull
  public final TextView staffDetailsLabel2;

  @NonNull
  public final TextView totalCredits;

  @NonNull
  public final TextView tvApplyAllOnboard;

  @NonNull
  public final TextView tvStaffName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCredits;

  @NonNull
  public final View view14;

  /**
   * Each view argument is stored unchanged in its final field, so a field never points at a
   * different view later. A subclass must pass the views in exactly this order. _localFieldCount
   * tells ViewDataBinding how many observable fields to track.
   */
  protected LayoutOnboardingBottomSheetAgencyStaffBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnConfirm, LinearLayout cardViewItem,
      View divider, TextView errorText2, EditText etSetAllOnboard, EditText etStaffCredits,
      Guideline guideline, ImageView handle, ImageView ivClose, ShapeableImageView ivStaffImage,
      Group layout1, Group layout2, LinearLayout linearLayout3, LinearLayout llSetAll1,
      LinearLayout llSetAllOnBoard, TextView maxCreditButton, TextView maxLimitButton,
      LinearLayout nameContainer, View onBoardingItem1, View onBoardingItem2,
      LinearLayout recyclerContainer, RecyclerView rvStaff, TextView staffDetailsLabel1,
      TextView staffDetailsLabel2, TextView totalCredits, TextView tvApplyAllOnboard,
      TextView tvStaffName, TextView tvTitle, TextView tvTotalCredits, View view14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.cardViewItem = cardViewItem;
    this.divider = divider;
    this.errorText2 = errorText2;
    this.etSetAllOnboard = etSetAllOnboard;
    this.etStaffCredits = etStaffCredits;
    this.guideline = guideline;
    this.handle = handle;
    this.ivClose = ivClose;
    this.ivStaffImage = ivStaffImage;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.linearLayout3 = linearLayout3;
    this.llSetAll1 = llSetAll1;
    this.llSetAllOnBoard = llSetAllOnBoard;
    this.maxCreditButton = maxCreditButton;
    this.maxLimitButton = maxLimitButton;
    this.nameContainer = nameContainer;
    this.onBoardingItem1 = onBoardingItem1;
    this.onBoardingItem2 = onBoardingItem2;
    this.recyclerContainer = recyclerContainer;
    this.rvStaff = rvStaff;
    this.staffDetailsLabel1 = staffDetailsLabel1;
    this.staffDetailsLabel2 = staffDetailsLabel2;
    this.totalCredits = totalCredits;
    this.tvApplyAllOnboard = tvApplyAllOnboard;
    this.tvStaffName = tvStaffName;
    this.tvTitle = tvTitle;
    this.tvTotalCredits = tvTotalCredits;
    this.view14 = view14;
  }

  @NonNull
  public static LayoutOnboardingBottomSheetAgencyStaffBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component's result is unused, and null is passed on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutOnboardingBottomSheetAgencyStaffBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot keeps its LayoutInflater meaning: true adds the inflated views to root, false
    // uses root only for layout parameters.
    return ViewDataBinding.<LayoutOnboardingBottomSheetAgencyStaffBinding>inflateInternal(inflater, R.layout.layout_onboarding_bottom_sheet_agency_staff, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOnboardingBottomSheetAgencyStaffBinding inflate(
      @NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutOnboardingBottomSheetAgencyStaffBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container.
    return ViewDataBinding.<LayoutOnboardingBottomSheetAgencyStaffBinding>inflateInternal(inflater, R.layout.layout_onboarding_bottom_sheet_agency_staff, null, false, component);
  }

  public static LayoutOnboardingBottomSheetAgencyStaffBinding bind(@NonNull View view) {
    // The default component's result is unused, and null goes on as the component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutOnboardingBottomSheetAgencyStaffBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the binding is made for this layout, then casts the result to
    // this type.
    return (LayoutOnboardingBottomSheetAgencyStaffBinding)bind(component, view, R.layout.layout_onboarding_bottom_sheet_agency_staff);
  }
}
