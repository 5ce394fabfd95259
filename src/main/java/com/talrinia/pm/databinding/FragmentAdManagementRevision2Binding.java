/*
 * Declares the typed binding for the fragment_ad_management_revision2 layout, with one public
 * final reference per bound view plus two nested bindings for included layouts. A concrete
 * subclass passes every reference through the protected constructor, which stores them unchanged.
 * The static inflate and bind factories give the library this layout's resource id and cast what
 * it returns to this type. The non-deprecated overloads read the default component and then
 * delegate with a null component.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemRowBinding;

import com.talrinia.pm.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.yalantis.phoenix.PullToRefreshView;

public abstract class FragmentAdManagementRevision2Binding extends ViewDataBinding {
  /**
   * Held as ConstraintLayout, so its layout-specific API is available without a cast.
   */
  @NonNull
  public final ConstraintLayout countBottomSheet;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatTextView deleteActionText;

  /**
   * Typed as plain View, so only View methods are available on it.
   */
  @NonNull
  public final View divider;

  /**
   * Nested binding for an included layout, of the same type FragmentAdManagementBinding uses; its
   * views are reached through its own fields, not as a View.
   */
  @NonNull
  public final LayoutErrorAdManagementBinding errorLayout;

  @NonNull
  public final ImageView ivSalesCallCenter;

  @NonNull
  public final LinearLayout llDeleteActionView;

  /**
   * Nested ItemRowBinding, also the same type FragmentAdManagementBinding uses.
   */
  @NonNull
  public final ItemRowBinding llErrorContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PullToRefreshView pullToRefresh;

  /**
   * The seven MaterialRadioButton fields, rbActive through rbRejected, share one type, so the
   * compiler cannot catch a mix-up between them.
   */
  @NonNull
  public final MaterialRadioButton rbActive;

  @NonNull
  public final MaterialRadioButton rbDeleted;

  @NonNull
  public final MaterialRadioButton rbDowngraded;

  @NonNull
  public final MaterialRadioButton rbExpired;

  @NonNull
  public final MaterialRadioButton rbNotActive;

  @NonNull
  public final MaterialRadioButton rbPending;

  @NonNull
  public final MaterialRadioButton rbRejected;

  @NonNull
  public final RecyclerView recyclerAdManagement;

  /**
   * Held separately from the radio button fields, so its buttons can be reached through this group
   * or through their own fields.
   */
  @NonNull
  public final RadioGroup rgAdStates;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * Typed as ShimmerFrameLayout from com.facebook.shimmer, so controlling its effect goes through
   * that class's API.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final HorizontalScrollView svAdStates;

  /**
   * Twenty-two references arrive in alphabetical field order; seven parameters share the
   * MaterialRadioButton type, so swapping two of them still compiles but binds the wrong button.
   */
  protected FragmentAdManagementRevision2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout countBottomSheet, TextView countText,
      AppCompatTextView deleteActionText, View divider, LayoutErrorAdManagementBinding errorLayout,
      ImageView ivSalesCallCenter, LinearLayout llDeleteActionView, ItemRowBinding llErrorContainer,
      ProgressBar progressBar, PullToRefreshView pullToRefresh, MaterialRadioButton rbActive,
      MaterialRadioButton rbDeleted, MaterialRadioButton rbDowngraded, MaterialRadioButton rbExpired,
      MaterialRadioButton rbNotActive, MaterialRadioButton rbPending, MaterialRadioButton rbRejected,
      RecyclerView recyclerAdManagement, RadioGroup rgAdStates, RelativeLayout rlMain,
      ShimmerFrameLayout shimmerViewContainer, HorizontalScrollView svAdStates) {
    // _localFieldCount tells the base class how many observed local fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.countBottomSheet = countBottomSheet;
    this.countText = countText;
    this.deleteActionText = deleteActionText;
    this.divider = divider;
    this.errorLayout = errorLayout;
    this.ivSalesCallCenter = ivSalesCallCenter;
    this.llDeleteActionView = llDeleteActionView;
    this.llErrorContainer = llErrorContainer;
    this.progressBar = progressBar;
    this.pullToRefresh = pullToRefresh;
    this.rbActive = rbActive;
    this.rbDeleted = rbDeleted;
    this.rbDowngraded = rbDowngraded;
    this.rbExpired = rbExpired;
    this.rbNotActive = rbNotActive;
    this.rbPending = rbPending;
    this.rbRejected = rbRejected;
    this.recyclerAdManagement = recyclerAdManagement;
    this.rgAdStates = rgAdStates;
    this.rlMain = rlMain;
    this.shimmerViewContainer = shimmerViewContainer;
    this.svAdStates = svAdStates;
  }

  @NonNull
  public static FragmentAdManagementRevision2Binding inflate(@NonNull LayoutInflater inflater) {
    // Reads the default component without keeping it, then delegates with null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAdManagementRevision2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to anything.
    return (FragmentAdManagementRevision2Binding)inflateInternal(inflater, R.layout.fragment_ad_management_revision2, null, false, component);
  }

  @NonNull
  public static FragmentAdManagementRevision2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAdManagementRevision2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root during inflation.
    return (FragmentAdManagementRevision2Binding)inflateInternal(inflater, R.layout.fragment_ad_management_revision2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdManagementRevision2Binding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Meant for a view already inflated from this layout.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentAdManagementRevision2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast fails if the view was inflated from a different layout.
    return (FragmentAdManagementRevision2Binding)bind(component, view, R.layout.fragment_ad_management_revision2);
  }
}
