/*
 * Gives typed access to the layout_search_property_by_id layout: an EditText, a TextView named
 * btnSearchById and a LinearLayout container, with no bindable variables. Every inflate and bind
 * overload reaches ViewDataBinding with this layout id. The constructor stores the three views in
 * final fields, and callers read and wire them directly.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class LayoutSearchPropertyByIdBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so any click handling has to be attached to it by the caller.
   */
  @NonNull
  public final TextView btnSearchById;

  /**
   * No bindable variable carries the entered id, so its text must be read from this EditText.
   */
  @NonNull
  public final EditText etSearchById;

  @NonNull
  public final LinearLayout searchByIdViewContainer;

  /**
   * The three views are stored once. The final fields keep the same references for the life of the
   * binding.
   */
  protected LayoutSearchPropertyByIdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSearchById, EditText etSearchById,
      LinearLayout searchByIdViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearchById = btnSearchById;
    this.etSearchById = etSearchById;
    this.searchByIdViewContainer = searchByIdViewContainer;
  }

  /**
   * With attachToRoot true, the view is added to root. With false, root only provides layout
   * parameters.
   */
  @NonNull
  public static LayoutSearchPropertyByIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutSearchPropertyByIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchPropertyByIdBinding>inflateInternal(inflater, R.layout.layout_search_property_by_id, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the root element's layout_ attributes are ignored until the view is
   * added somewhere.
   */
  @NonNull
  public static LayoutSearchPropertyByIdBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutSearchPropertyByIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchPropertyByIdBinding>inflateInternal(inflater, R.layout.layout_search_property_by_id, null, false, component);
  }

  /**
   * Binds a view already inflated from layout_search_property_by_id instead of inflating a new
   * one. The cast relies on that id.
   */
  public static LayoutSearchPropertyByIdBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutSearchPropertyByIdBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSearchPropertyByIdBinding)bind(component, view, R.layout.layout_search_property_by_id);
  }
}
