/*
 * Typed binding for row_bottom_sheet_beds_rev_1, a row whose only view is an AppCompatCheckBox
 * exposed as bedsCb. It holds two variables. A KeyValueModel<Integer> value is turned into the
 * box's label by the subclass, and a SelectionAdapter.ItemSelectionModel<String> supplies its
 * checked state. The getters return whatever was last set. The short static factories fill in
 * DataBindingUtil's default component and hand off to the deprecated overloads, which pass the
 * layout id to ViewDataBinding so the concrete binding is created. Variables are set after
 * inflating and show up when pending bindings execute.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.common.adapter.SelectionAdapter;
import com.talrinia.common.model.KeyValueModel;

public abstract class RowBottomSheetBedsRev1Binding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the view array and non-null afterwards.
   */
  @NonNull
  public final AppCompatCheckBox bedsCb;

  /**
   * Its integer value picks the label the subclass writes on bedsCb.
   */
  protected KeyValueModel<Integer> mKeyValueModel;

  /**
   * Source of the checked state; the subclass listens to it so property changes refresh the box.
   */
  protected SelectionAdapter.ItemSelectionModel<String> mItemModel;

  /**
   * _localFieldCount is how many observable variables the base class tracks; the subclass passes 1
   * for the item model.
   */
  protected RowBottomSheetBedsRev1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox bedsCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bedsCb = bedsCb;
  }

  /**
   * Abstract so the subclass can mark its dirty bit and schedule a rebind.
   */
  public abstract void setKeyValueModel(@Nullable KeyValueModel<Integer> keyValueModel);

  /**
   * Abstract because the subclass must also move its change listener to the new model.
   */
  public abstract void setItemModel(@Nullable SelectionAdapter.ItemSelectionModel<String> itemModel);

  @Nullable
  public KeyValueModel<Integer> getKeyValueModel() {
    return mKeyValueModel;
  }

  @Nullable
  public SelectionAdapter.ItemSelectionModel<String> getItemModel() {
    return mItemModel;
  }

  @NonNull
  public static RowBottomSheetBedsRev1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowBottomSheetBedsRev1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowBottomSheetBedsRev1Binding bind(@NonNull View view) {
    // Wraps an existing view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowBottomSheetBedsRev1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding resolves the binding class for this layout id and inflates through it.
    return ViewDataBinding.<RowBottomSheetBedsRev1Binding>inflateInternal(inflater, R.layout.row_bottom_sheet_beds_rev_1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowBottomSheetBedsRev1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned view to a hierarchy itself.
    return ViewDataBinding.<RowBottomSheetBedsRev1Binding>inflateInternal(inflater, R.layout.row_bottom_sheet_beds_rev_1, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RowBottomSheetBedsRev1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_bottom_sheet_beds_rev_1.
    return (RowBottomSheetBedsRev1Binding)bind(component, view, R.layout.row_bottom_sheet_beds_rev_1);
  }
}
