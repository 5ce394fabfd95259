/*
 * Holds the views of one checklist item for a static page, a check image, a ConstraintLayout named
 * test2 and a detail text, plus a bindable String title. The title is stored in mTitle through the
 * abstract setTitle and read back by getTitle. Its layout id,
 * R.layout.layout_item_static_page_check_list, comes from a different R import than the other
 * bindings in this package, and all inflate and bind factories pass that id to ViewDataBinding.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public abstract class StaticPageCheckListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ConstraintLayout test2;

  @NonNull
  public final TextView txtItemDetail;

  /**
   * The bound title; it starts as the Java default of null and is written by the subclass's
   * setTitle.
   */
  @Bindable
  protected String mTitle;

  /**
   * Stores the three views unchanged after ViewDataBinding has received the root and component.
   */
  protected StaticPageCheckListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCheck, ConstraintLayout test2, TextView txtItemDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCheck = imgCheck;
    this.test2 = test2;
    this.txtItemDetail = txtItemDetail;
  }

  /**
   * Abstract, so the subclass decides which view shows the title; null is allowed.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Delegates with DataBindingUtil's default component to the four-argument inflate.
   */
  @NonNull
  public static StaticPageCheckListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StaticPageCheckListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view of the checklist item layout.
   */
  @NonNull
  public static StaticPageCheckListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated component forms are where every inflate ends, through inflateInternal with this
   * item's layout id.
   */
  @NonNull
  @Deprecated
  public static StaticPageCheckListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StaticPageCheckListItemBinding>inflateInternal(inflater, R.layout.layout_item_static_page_check_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StaticPageCheckListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StaticPageCheckListItemBinding>inflateInternal(inflater, R.layout.layout_item_static_page_check_list, null, false, component);
  }

  /**
   * The inherited bind returns a ViewDataBinding, so it is cast back to this type.
   */
  @NonNull
  @Deprecated
  public static StaticPageCheckListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (StaticPageCheckListItemBinding)bind(component, view, R.layout.layout_item_static_page_check_list);
  }
}
