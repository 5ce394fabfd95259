/*
 * Declares the views of dialog_bottom_sheet_ad_upgrade together with one bindable value of type
 * BottomSheetUpgradeModel. Besides plain views, it holds layout helpers (a barrier and three
 * guidelines) and a nested binding for an included layout. Callers reach that included layout's
 * views through the child binding, not through this class. The model setter is abstract, and
 * getBottomSheetModel returns the field that setter fills, which is null before any set. Static
 * inflate and bind methods create the binding, or attach it to an existing root, by the layout's
 * resource id.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;
import com.talrinia.pm.model.BottomSheetUpgradeModel;

public abstract class DialogBottomSheetAdUpgradeBinding extends ViewDataBinding {
  /**
   * Barrier and Guideline draw nothing themselves. They only constrain the views positioned
   * against them, so moving a guideline moves those views too.
   */
  @NonNull
  public final Barrier actionButtonBarrier;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final ConstraintLayout clSelectSlot;

  /**
   * Binding of an included layout. Its own views are fields of that binding, not fields of this
   * class.
   */
  @NonNull
  public final LayoutItemCreditsCalculationBinding containerCreditsCalculation;

  @NonNull
  public final LinearLayout containerZonefactorMessage;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final FrameLayout layoutDetail;

  @NonNull
  public final AppCompatTextView tvDateError;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final AppCompatTextView tvProductDetail;

  @NonNull
  public final AppCompatTextView tvSelectDate;

  @NonNull
  public final AppCompatTextView tvSelectTime;

  @NonNull
  public final AppCompatTextView tvSelectTimeSlot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSeparator;

  /**
   * Stays null until setBottomSheetModel is called.
   */
  @Bindable
  protected BottomSheetUpgradeModel mBottomSheetModel;

  /**
   * Arguments are assigned by position. btnNegative, btnPositive, tvMessage, tvProduct and tvTitle
   * all share the TextView type, so swapping two of them still compiles but points the fields at
   * the wrong views.
   */
  protected DialogBottomSheetAdUpgradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier actionButtonBarrier, ImageButton btnClose, TextView btnNegative,
      TextView btnPositive, ConstraintLayout clSelectSlot,
      LayoutItemCreditsCalculationBinding containerCreditsCalculation,
      LinearLayout containerZonefactorMessage, Guideline guidelineEnd, Guideline guidelineStart,
      Guideline guidelineTop, FrameLayout layoutDetail, AppCompatTextView tvDateError,
      TextView tvMessage, TextView tvProduct, AppCompatTextView tvProductDetail,
      AppCompatTextView tvSelectDate, AppCompatTextView tvSelectTime,
      AppCompatTextView tvSelectTimeSlot, TextView tvTitle, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonBarrier = actionButtonBarrier;
    this.btnClose = btnClose;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clSelectSlot = clSelectSlot;
    this.containerCreditsCalculation = containerCreditsCalculation;
    this.containerZonefactorMessage = containerZonefactorMessage;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.layoutDetail = layoutDetail;
    this.tvDateError = tvDateError;
    this.tvMessage = tvMessage;
    this.tvProduct = tvProduct;
    this.tvProductDetail = tvProductDetail;
    this.tvSelectDate = tvSelectDate;
    this.tvSelectTime = tvSelectTime;
    this.tvSelectTimeSlot = tvSelectTimeSlot;
    this.tvTitle = tvTitle;
    this.viewSeparator = viewSeparator;
  }

  /**
   * The subclass decides how the new model is stored and whether it triggers a rebind.
   */
  public abstract void setBottomSheetModel(BottomSheetUpgradeModel BottomSheetModel);

  public BottomSheetUpgradeModel getBottomSheetModel() {
    return this.mBottomSheetModel;
  }

  @NonNull
  public static DialogBottomSheetAdUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and dropped, and the call below passes null as the
    // component.
    DataBindingUtil.getDefaultComponent();
    // Passing a parent resolves the root's layout params against it. attachToRoot decides whether
    // the view is also added to that parent.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogBottomSheetAdUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Goes through the two-argument overload, which inflates with a null parent and does not
    // attach.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static DialogBottomSheetAdUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates dialog_bottom_sheet_ad_upgrade and returns the binding the library
    // creates for it, typed as this class.
    return ViewDataBinding.<DialogBottomSheetAdUpgradeBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_ad_upgrade, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBottomSheetAdUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<DialogBottomSheetAdUpgradeBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_ad_upgrade, null, false, component);
  }

  /**
   * Binds a view that is already inflated. It must be the root of dialog_bottom_sheet_ad_upgrade.
   */
  public static DialogBottomSheetAdUpgradeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DialogBottomSheetAdUpgradeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding registered for this layout id and casts it to this type.
    return (DialogBottomSheetAdUpgradeBinding)bind(component, view, R.layout.dialog_bottom_sheet_ad_upgrade);
  }
}
