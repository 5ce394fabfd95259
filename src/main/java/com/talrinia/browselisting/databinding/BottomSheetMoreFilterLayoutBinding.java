/*
 * Typed binding base for the bottom_sheet_more_filter_layout sheet, giving code direct access to
 * its close button, title, confirm text, spacer, margin and divider views, root ConstraintLayout
 * and two ClassificationFilterView widgets. It declares one bindable string, mCurrencyUnitTitle,
 * which getCurrencyUnitTitle reads and the abstract setCurrencyUnitTitle writes through a
 * subclass. Instances come from the inflate and bind factories, which all pass the same layout id
 * to the data binding library. The default component is used unless one is given.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.ui.ClassificationFilterView;

public abstract class BottomSheetMoreFilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final View emptySpace;

  @NonNull
  public final ConstraintLayout selectionConstraint;

  @NonNull
  public final TextView selectionTitleTv;

  /**
   * Both filter widgets share the ClassificationFilterView type; they differ only in which view of
   * the layout each is mapped from.
   */
  @NonNull
  public final ClassificationFilterView verifiedFilterView;

  @NonNull
  public final ClassificationFilterView videoFilterView;

  /**
   * Holds the last value given to setCurrencyUnitTitle, and is null before the first call.
   */
  @Bindable
  protected String mCurrencyUnitTitle;

  /**
   * View parameters are in alphabetical order of field name; a subclass must pass each view in
   * this same order, or fields receive the wrong views.
   */
  protected BottomSheetMoreFilterLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomMargin, ImageButton closeIb, TextView confirmTv,
      View dividerTitle, View emptySpace, ConstraintLayout selectionConstraint,
      TextView selectionTitleTv, ClassificationFilterView verifiedFilterView,
      ClassificationFilterView videoFilterView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMargin = bottomMargin;
    this.closeIb = closeIb;
    this.confirmTv = confirmTv;
    this.dividerTitle = dividerTitle;
    this.emptySpace = emptySpace;
    this.selectionConstraint = selectionConstraint;
    this.selectionTitleTv = selectionTitleTv;
    this.verifiedFilterView = verifiedFilterView;
    this.videoFilterView = videoFilterView;
  }

  @NonNull
  public static BottomSheetMoreFilterLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    // attachToRoot true adds the sheet to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMoreFilterLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    return ViewDataBinding.<BottomSheetMoreFilterLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_more_filter_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetMoreFilterLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMoreFilterLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // With no parent, the inflated sheet is left detached for the caller to place.
    return ViewDataBinding.<BottomSheetMoreFilterLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_more_filter_layout, null, false, component);
  }

  public static BottomSheetMoreFilterLayoutBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetMoreFilterLayoutBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The layout id lets the base bind pick the class for view, and the result is cast to this
    // type.
    return (BottomSheetMoreFilterLayoutBinding)bind(component, view, R.layout.bottom_sheet_more_filter_layout);
  }

  @Nullable
  public String getCurrencyUnitTitle() {
    return mCurrencyUnitTitle;
  }

  /**
   * getCurrencyUnitTitle shows a new value only if the implementing subclass stores it in
   * mCurrencyUnitTitle.
   */
  public abstract void setCurrencyUnitTitle(@Nullable String currencyUnitTitle);
}
