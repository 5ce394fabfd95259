/*
 * Declares the single checkbox view of a popular-area row and its two data variables, a
 * PopularAreaRangeItem and a PreferenceHandler. The variables are stored in protected @Bindable
 * fields that subclasses fill through the abstract setters, and the getters return what was
 * stored. The static inflate and bind methods produce a binding for the row_popular_area_item
 * layout.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.common.model.browsebycategory.PopularAreaRangeItem;
import com.talrinia.common.preference.PreferenceHandler;

public abstract class RowPopularAreaItemBinding extends ViewDataBinding {
  /**
   * The only view in this binding, stored once by the constructor.
   */
  @NonNull
  public final AppCompatCheckBox nameTv;

  /**
   * The area entry shown by this row; a null value is allowed by the setter.
   */
  @Bindable
  protected PopularAreaRangeItem mPopularAreaRangeItem;

  /**
   * Set as a variable beside the item so the layout can read preferences when it binds.
   */
  @Bindable
  protected PreferenceHandler mPreferenceHandler;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches.
   */
  protected RowPopularAreaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTv = nameTv;
  }

  /**
   * Passes a null component; the row is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static RowPopularAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, so the row is not attached.
   */
  @NonNull
  public static RowPopularAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RowPopularAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_popular_area_item and returns its binding.
    return ViewDataBinding.<RowPopularAreaItemBinding>inflateInternal(inflater, R.layout.row_popular_area_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowPopularAreaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPopularAreaItemBinding>inflateInternal(inflater, R.layout.row_popular_area_item, null, false, component);
  }

  /**
   * Binds a view that was already inflated from row_popular_area_item.
   */
  public static RowPopularAreaItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RowPopularAreaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from row_popular_area_item.
    return (RowPopularAreaItemBinding)bind(component, view, R.layout.row_popular_area_item);
  }

  /**
   * Implementations store the item and schedule a rebind so the checkbox reflects it.
   */
  public abstract void setPopularAreaRangeItem(@Nullable PopularAreaRangeItem popularAreaRangeItem);

  public PopularAreaRangeItem getPopularAreaRangeItem() {
    return mPopularAreaRangeItem;
  }

  /**
   * Implementations store the handler and schedule a rebind.
   */
  public abstract void setPreferenceHandler(@Nullable PreferenceHandler preferenceHandler);

  public PreferenceHandler getPreferenceHandler() {
    return mPreferenceHandler;
  }
}
