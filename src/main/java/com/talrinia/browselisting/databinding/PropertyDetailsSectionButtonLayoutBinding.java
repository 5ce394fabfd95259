/*
 * Provides the abstract handle for the reusable section-button layout. It holds six view
 * references plus five protected fields backing the bgcolor, desc, icon, title and visibility
 * variables. Getters return the stored fields directly. The setters are abstract, so a concrete
 * subclass decides how each value is stored and applied to the views. Inflation and binding follow
 * the same pattern as the other handles: the shorter overloads delegate with a null component and
 * pass this layout's id.
 */
package com.talrinia.browselisting.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PropertyDetailsSectionButtonLayoutBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ImageView ivArrow;

  public final ImageView ivIcon;

  /**
   * Typed as a plain View rather than a specific widget class.
   */
  public final View topBottom;

  public final TextView txtDesc;

  public final TextView txtTitle;

  /**
   * Boxed Integer, so it can be null until a value is set.
   */
  protected Integer mBgcolor;

  protected String mDesc;

  protected Drawable mIcon;

  protected String mTitle;

  /**
   * Boxed like mBgcolor and null until set; getVisibility returns it unchanged.
   */
  protected Integer mVisibility;

  protected PropertyDetailsSectionButtonLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView ivArrow, ImageView ivIcon,
      View topBottom, TextView txtDesc, TextView txtTitle) {
    // The local field count sets how many observed slots the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.topBottom = topBottom;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  public static PropertyDetailsSectionButtonLayoutBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static PropertyDetailsSectionButtonLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated without a parent and left detached from any root.
    return (PropertyDetailsSectionButtonLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.talrinia.browselisting.R.layout.property_details_section_button_layout, null, false, component);
  }

  public static PropertyDetailsSectionButtonLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static PropertyDetailsSectionButtonLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The parent and attach flag are passed through unchanged to the inflater.
    return (PropertyDetailsSectionButtonLayoutBinding) ViewDataBinding.inflateInternal(inflater, com.talrinia.browselisting.R.layout.property_details_section_button_layout, root, attachToRoot, component);
  }

  public static PropertyDetailsSectionButtonLayoutBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PropertyDetailsSectionButtonLayoutBinding bind(View view,
      Object component) {
    // Wraps an already inflated view; the cast assumes its binding belongs to this layout.
    return (PropertyDetailsSectionButtonLayoutBinding)bind(component, view, com.talrinia.browselisting.R.layout.property_details_section_button_layout);
  }

  public Integer getBgcolor() {
    return mBgcolor;
  }

  /**
   * Each variable setter is abstract, so changing a section's appearance goes through the concrete
   * subclass.
   */
  public abstract void setBgcolor(Integer bgcolor);

  public String getDesc() {
    return mDesc;
  }

  public abstract void setDesc(String desc);

  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setIcon(Drawable icon);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setTitle(String title);

  public Integer getVisibility() {
    return mVisibility;
  }

  public abstract void setVisibility(Integer visibility);
}
