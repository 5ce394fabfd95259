/*
 * Exposes the single LinearLayout of the row_grid_selection_hint layout plus two bindable inputs,
 * an AdInfo and a language string, which the layout's expressions can read. Instances come from
 * the static inflate and bind methods, which hand the layout id to the base class. A concrete
 * subclass supplies the abstract setters, and the getters return the fields those setters write.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.common.model.ui.AdInfo;

public abstract class GridSelectionHintRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linear;

  /**
   * Stays null until setAdInfo is called, so getAdInfo returns null for a freshly inflated row.
   */
  @Bindable
  protected AdInfo mAdInfo;

  @Bindable
  protected String mLanguage;

  protected GridSelectionHintRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linear = linear;
  }

  /**
   * Abstract, so the body comes from the subclass the base class instantiates, and mAdInfo is
   * written there rather than here.
   */
  public abstract void setAdInfo(@Nullable AdInfo adInfo);

  @Nullable
  public AdInfo getAdInfo() {
    return mAdInfo;
  }

  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  @NonNull
  public static GridSelectionHintRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static GridSelectionHintRowBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Passes no root, so the returned row is detached. The layout_ attributes on its root are not
    // resolved against a parent until it is added to one.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static GridSelectionHintRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridSelectionHintRowBinding>inflateInternal(inflater, R.layout.row_grid_selection_hint, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GridSelectionHintRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GridSelectionHintRowBinding>inflateInternal(inflater, R.layout.row_grid_selection_hint, null, false, component);
  }

  public static GridSelectionHintRowBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static GridSelectionHintRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (GridSelectionHintRowBinding)bind(component, view, R.layout.row_grid_selection_hint);
  }
}
