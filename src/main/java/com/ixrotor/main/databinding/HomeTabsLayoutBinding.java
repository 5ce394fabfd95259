/*
 * Binds layout_home_tabs with no typed view fields and two variables: an int tab icon and a String
 * tab text. Each variable has an abstract setter and a getter that reads the matching protected
 * field. Instances come from the inflate overloads or from bind, all routed through
 * ViewDataBinding.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class HomeTabsLayoutBinding extends ViewDataBinding {
  /**
   * Holds an int with no range check, and getTabIcon returns 0 until something writes the field.
   */
  protected int mTabIcon;

  /**
   * Is null until written, so getTabText can return null.
   */
  protected String mTabText;

  /**
   * Receives no view arguments, so beyond getRoot this class exposes none of the layout's views.
   */
  protected HomeTabsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTabIcon(int tabIcon);

  public abstract void setTabText(String tabText);

  public int getTabIcon() {
    return mTabIcon;
  }

  public String getTabText() {
    return mTabText;
  }

  @NonNull
  public static HomeTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static HomeTabsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With inflater alone, root is null and attachToRoot is false, so the caller must add the
    // returned root to a parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static HomeTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeTabsLayoutBinding>inflateInternal(inflater, R.layout.layout_home_tabs, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeTabsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTabsLayoutBinding>inflateInternal(inflater, R.layout.layout_home_tabs, null, false, component);
  }

  public static HomeTabsLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static HomeTabsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_home_tabs hierarchy, and the result is cast to this
    // type.
    return (HomeTabsLayoutBinding)bind(component, view, R.layout.layout_home_tabs);
  }
}
