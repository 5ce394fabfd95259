/*
 * Gives typed access to a scrolling static information page backed by
 * R.layout.activity_static_information_page: an app bar and toolbar with a cancel button and
 * title, four heading containers, four listing containers with property items and separators, two
 * hover images and a bottom bar with a send button. Five binding variables feed the layout: a
 * PropertyInfo model, a CurrencyInfo, an AreaUnitInfo, a converted area string and an area unit
 * title. Each variable has an abstract setter that a concrete subclass implements and a getter
 * that returns the protected field. Callers inflate or bind, set the variables, then work with the
 * views.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.common.model.PropertyInfo;
import com.talrinia.common.model.api6.AreaUnitInfo;
import com.talrinia.common.model.api6.CurrencyInfo;
import com.google.android.material.appbar.AppBarLayout;

public abstract class StaticInformationPageBinding extends ViewDataBinding {
  public final AppBarLayout appbar;

  /**
   * Only the first heading is a nested StaticPageHeadingBinding; headings two to four are plain
   * FrameLayouts, so their contents are not reachable through a binding here.
   */
  public final StaticPageHeadingBinding containerHeading1;

  public final FrameLayout containerHeading2;

  public final FrameLayout containerHeading3;

  public final FrameLayout containerHeading4;

  public final LinearLayout containerListing1;

  public final LinearLayout containerListing2;

  public final LinearLayout containerListing3;

  public final LinearLayout containerListing4;

  /**
   * The first property item container is a RelativeLayout while items two to four are
   * FrameLayouts, so layout params set on them differ in type.
   */
  public final RelativeLayout containerPropertyItem1;

  public final FrameLayout containerPropertyItem2;

  public final FrameLayout containerPropertyItem3;

  public final FrameLayout containerPropertyItem4;

  public final ImageButton ibCancel;

  public final ImageView imgHover1;

  public final ImageView imgHover2;

  /**
   * Items one, three and four are RowListingsBinding2 and item two is RowListings2Binding, so code
   * that touches all four must go through each type's own members.
   */
  public final RowListingsBinding2 itemProperty1;

  public final RowListings2Binding itemProperty2;

  public final RowListingsBinding2 itemProperty3;

  public final RowListingsBinding2 itemProperty4;

  public final RelativeLayout rlBottom;

  public final RelativeLayout rlMain;

  public final NestedScrollView scrollview;

  public final Button sendBtn;

  public final TextView titleTvTb;

  public final Toolbar toolbar;

  public final View viewSeparator1;

  public final View viewSeparator2;

  public final View viewSeparator3;

  public final View viewSeparator4;

  /**
   * Backing fields for the five variables; nothing here assigns them, so each stays null until the
   * concrete subclass stores it.
   */
  protected PropertyInfo mPropertyInfoModel;

  protected CurrencyInfo mCurrencyUnit;

  protected AreaUnitInfo mAreaUnit;

  /**
   * The converted area and its unit title are passed as ready-made strings, so any conversion
   * happens before the setters are called.
   */
  protected String mConvertedArea;

  protected String mAreaUnitTitle;

  protected StaticInformationPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, StaticPageHeadingBinding containerHeading1, FrameLayout containerHeading2,
      FrameLayout containerHeading3, FrameLayout containerHeading4, LinearLayout containerListing1,
      LinearLayout containerListing2, LinearLayout containerListing3, LinearLayout containerListing4,
      RelativeLayout containerPropertyItem1, FrameLayout containerPropertyItem2,
      FrameLayout containerPropertyItem3, FrameLayout containerPropertyItem4, ImageButton ibCancel,
      ImageView imgHover1, ImageView imgHover2, RowListingsBinding2 itemProperty1,
      RowListings2Binding itemProperty2, RowListingsBinding2 itemProperty3,
      RowListingsBinding2 itemProperty4, RelativeLayout rlBottom, RelativeLayout rlMain,
      NestedScrollView scrollview, Button sendBtn, TextView titleTvTb, Toolbar toolbar,
      View viewSeparator1, View viewSeparator2, View viewSeparator3, View viewSeparator4) {
    // The superclass takes the component, root and local field count first, after which the thirty
    // view and nested-binding fields are set once.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.containerHeading1 = containerHeading1;
    this.containerHeading2 = containerHeading2;
    this.containerHeading3 = containerHeading3;
    this.containerHeading4 = containerHeading4;
    this.containerListing1 = containerListing1;
    this.containerListing2 = containerListing2;
    this.containerListing3 = containerListing3;
    this.containerListing4 = containerListing4;
    this.containerPropertyItem1 = containerPropertyItem1;
    this.containerPropertyItem2 = containerPropertyItem2;
    this.containerPropertyItem3 = containerPropertyItem3;
    this.containerPropertyItem4 = containerPropertyItem4;
    this.ibCancel = ibCancel;
    this.imgHover1 = imgHover1;
    this.imgHover2 = imgHover2;
    this.itemProperty1 = itemProperty1;
    this.itemProperty2 = itemProperty2;
    this.itemProperty3 = itemProperty3;
    this.itemProperty4 = itemProperty4;
    this.rlBottom = rlBottom;
    this.rlMain = rlMain;
    this.scrollview = scrollview;
    this.sendBtn = sendBtn;
    this.titleTvTb = titleTvTb;
    this.toolbar = toolbar;
    this.viewSeparator1 = viewSeparator1;
    this.viewSeparator2 = viewSeparator2;
    this.viewSeparator3 = viewSeparator3;
    this.viewSeparator4 = viewSeparator4;
  }

  /**
   * Abstract; the concrete subclass decides which views use the model.
   */
  public abstract void setPropertyInfoModel(PropertyInfo propertyInfoModel);

  public PropertyInfo getPropertyInfoModel() {
    return mPropertyInfoModel;
  }

  public abstract void setCurrencyUnit(CurrencyInfo currencyUnit);

  public CurrencyInfo getCurrencyUnit() {
    return mCurrencyUnit;
  }

  public abstract void setAreaUnit(AreaUnitInfo areaUnit);

  public AreaUnitInfo getAreaUnit() {
    return mAreaUnit;
  }

  /**
   * Takes an already converted area string, kept apart from the AreaUnitInfo passed to
   * setAreaUnit.
   */
  public abstract void setConvertedArea(String convertedArea);

  public String getConvertedArea() {
    return mConvertedArea;
  }

  public abstract void setAreaUnitTitle(String areaUnitTitle);

  public String getAreaUnitTitle() {
    return mAreaUnitTitle;
  }

  public static StaticInformationPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static StaticInformationPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaticInformationPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id is activity_static_information_page, which differs from this class name, so
    // searches for the XML must use that id.
    return ViewDataBinding.<StaticInformationPageBinding>inflateInternal(inflater, R.layout.activity_static_information_page, root, attachToRoot, component);
  }

  @Deprecated
  public static StaticInformationPageBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<StaticInformationPageBinding>inflateInternal(inflater, R.layout.activity_static_information_page, null, false, component);
  }

  public static StaticInformationPageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StaticInformationPageBinding bind(View view, Object component) {
    // bind expects a view inflated from activity_static_information_page.
    return (StaticInformationPageBinding)bind(component, view, R.layout.activity_static_information_page);
  }
}
