/*
 * Gives a row layout a typed handle on its single CheckBox and on two bindable inputs: an item
 * selection model over strings and a string value. The setters are abstract, so a concrete
 * subclass decides how setting either value marks the row for rebinding; the getters just return
 * the stored fields. Instances are created by inflating row_item_range or by binding an existing
 * view of it.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.common.adapter.SelectionAdapter;

public abstract class RowItemRangeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox rangesCb;

  /**
   * These fields are protected so the subclass setters can store into them; they stay null until
   * set.
   */
  @Bindable
  protected SelectionAdapter.ItemSelectionModel<String> mItemModel;

  @Bindable
  protected String mValueData;

  protected RowItemRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox rangesCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rangesCb = rangesCb;
  }

  /**
   * Implementations keep the model in mItemModel, which the getter returns; null is accepted.
   */
  public abstract void setItemModel(
      @Nullable SelectionAdapter.ItemSelectionModel<String> itemModel);

  @Nullable
  public SelectionAdapter.ItemSelectionModel<String> getItemModel() {
    return mItemModel;
  }

  /**
   * Implementations keep the string in mValueData; null is accepted.
   */
  public abstract void setValueData(@Nullable String valueData);

  @Nullable
  public String getValueData() {
    return mValueData;
  }

  /**
   * The short overloads use DataBindingUtil's default component and defer to the deprecated forms
   * below.
   */
  @NonNull
  public static RowItemRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemRangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowItemRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowItemRangeBinding>inflateInternal(inflater, R.layout.row_item_range, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowItemRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the row unattached.
    return ViewDataBinding.<RowItemRangeBinding>inflateInternal(inflater, R.layout.row_item_range, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RowItemRangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_item_range.
    return (RowItemRangeBinding)bind(component, view, R.layout.row_item_range);
  }
}
