/*
 * Gives typed access to the property type screen's views: four category RadioButton fields, a
 * RadioGroup, a TabLayout and a ViewPager2. No model is bound, so callers wire listeners and
 * adapters themselves through these fields. Instances come from inflate, which creates the views
 * from R.layout.fragment_property_type, or bind, which wraps a view already inflated from it.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bayut.bayuteg.R;
import com.google.android.material.tabs.TabLayout;

public abstract class PropertyTypeFragmentBinding extends ViewDataBinding {
  /**
   * Individual RadioButton references, so code can check or read one option directly without
   * searching radiogroupSubcategories by id.
   */
  @NonNull
  public final RadioButton categoryAreaSize;

  @NonNull
  public final RadioButton categoryLocation;

  @NonNull
  public final RadioButton categoryPopular;

  @NonNull
  public final RadioButton categoryTypes;

  @NonNull
  public final TabLayout propertyCategoryTabStrip;

  @NonNull
  public final RadioGroup radiogroupSubcategories;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only assigns the given views after ViewDataBinding has received the root and component; no
   * listener or adapter is attached here.
   */
  protected PropertyTypeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton categoryAreaSize, RadioButton categoryLocation, RadioButton categoryPopular,
      RadioButton categoryTypes, TabLayout propertyCategoryTabStrip,
      RadioGroup radiogroupSubcategories, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryAreaSize = categoryAreaSize;
    this.categoryLocation = categoryLocation;
    this.categoryPopular = categoryPopular;
    this.categoryTypes = categoryTypes;
    this.propertyCategoryTabStrip = propertyCategoryTabStrip;
    this.radiogroupSubcategories = radiogroupSubcategories;
    this.viewPager = viewPager;
  }

  /**
   * Adds DataBindingUtil's default component and delegates to the four-argument inflate; with
   * attachToRoot false the caller must add the root view itself.
   */
  @NonNull
  public static PropertyTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PropertyTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view of this layout rather than inflating.
   */
  @NonNull
  public static PropertyTypeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated component-taking forms; each inflate path ends in inflateInternal with the
   * fragment_property_type id.
   */
  @NonNull
  @Deprecated
  public static PropertyTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PropertyTypeFragmentBinding>inflateInternal(inflater, R.layout.fragment_property_type, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PropertyTypeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PropertyTypeFragmentBinding>inflateInternal(inflater, R.layout.fragment_property_type, null, false, component);
  }

  /**
   * The cast turns the inherited bind's ViewDataBinding result into this type.
   */
  @NonNull
  @Deprecated
  public static PropertyTypeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PropertyTypeFragmentBinding)bind(component, view, R.layout.fragment_property_type);
  }
}
