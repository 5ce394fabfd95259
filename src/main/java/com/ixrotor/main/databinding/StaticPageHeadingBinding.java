/*
 * Binds the layout_item_static_page_heading layout. It exposes four text views and three bindable
 * strings: a detail, a heading and a price. Each setter is abstract, so a concrete subclass
 * decides which text view a value updates. Each getter reads its field, which is null until set.
 * Because four views share three strings, the layout decides which view shows which value, not
 * this class. The static inflate and bind overloads pass the layout id to the data-binding
 * runtime.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class StaticPageHeadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtTitle0;

  @NonNull
  public final TextView txtTitle1;

  @NonNull
  public final TextView txtTitle2;

  @NonNull
  public final TextView txtTitle3;

  /**
   * All three strings are plain fields, so reading them never causes a rebind.
   */
  @Bindable
  protected String mDetail;

  @Bindable
  protected String mHeading;

  @Bindable
  protected String mPrice;

  protected StaticPageHeadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtTitle0, TextView txtTitle1, TextView txtTitle2, TextView txtTitle3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTitle0 = txtTitle0;
    this.txtTitle1 = txtTitle1;
    this.txtTitle2 = txtTitle2;
    this.txtTitle3 = txtTitle3;
  }

  public abstract void setDetail(@Nullable String Detail);

  @Nullable
  public String getDetail() {
    return mDetail;
  }

  public abstract void setHeading(@Nullable String Heading);

  @Nullable
  public String getHeading() {
    return mHeading;
  }

  public abstract void setPrice(@Nullable String Price);

  @Nullable
  public String getPrice() {
    return mPrice;
  }

  @NonNull
  public static StaticPageHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default-component path. When attachToRoot is false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StaticPageHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticPageHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (StaticPageHeadingBinding) ViewDataBinding.inflateInternal(inflater, com.bayut.bayuteg.R.layout.layout_item_static_page_heading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StaticPageHeadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, the same as a null root with attachToRoot false.
    return (StaticPageHeadingBinding) ViewDataBinding.inflateInternal(inflater, com.bayut.bayuteg.R.layout.layout_item_static_page_heading, null, false, component);
  }

  public static StaticPageHeadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaticPageHeadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from this layout instead of inflating a new tree.
    return (StaticPageHeadingBinding)bind(component, view, com.bayut.bayuteg.R.layout.layout_item_static_page_heading);
  }
}
