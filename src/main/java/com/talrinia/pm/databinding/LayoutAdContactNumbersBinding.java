/*
 * Exposes the views of the contact-number section as typed fields. These are a checkbox, a title
 * text view, a phone input inside a SendEmailPhoneFieldInputLayout, an error text view and a plain
 * overlay View. The constructor stores each reference once, and they never change afterwards. The
 * static inflate and bind overloads all target the layout_ad_contact_numbers resource and return
 * the subclass through this abstract type, so callers reach the views without id lookups.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.common.phonefield.PhoneEditTextRevision1;
import com.talrinia.common.ui.SendEmailPhoneFieldInputLayout;

public abstract class LayoutAdContactNumbersBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSectionContactNumberTitle;

  @NonNull
  public final PhoneEditTextRevision1 etMobile;

  @NonNull
  public final SendEmailPhoneFieldInputLayout mobileInputLayout;

  @NonNull
  public final AppCompatTextView tvContactNumberTitle;

  @NonNull
  public final AppCompatTextView tvErrorViewMobile;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View viewOverlayPhone;

  /**
   * Arguments follow the field order of this class, not the slot order the subclass reads them
   * from.
   */
  protected LayoutAdContactNumbersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSectionContactNumberTitle, PhoneEditTextRevision1 etMobile,
      SendEmailPhoneFieldInputLayout mobileInputLayout, AppCompatTextView tvContactNumberTitle,
      AppCompatTextView tvErrorViewMobile, View viewOverlayPhone) {
    // The local field count tells the base class how many observable fields a subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSectionContactNumberTitle = cbSectionContactNumberTitle;
    this.etMobile = etMobile;
    this.mobileInputLayout = mobileInputLayout;
    this.tvContactNumberTitle = tvContactNumberTitle;
    this.tvErrorViewMobile = tvErrorViewMobile;
    this.viewOverlayPhone = viewOverlayPhone;
  }

  @NonNull
  public static LayoutAdContactNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component, so the default component fetched above is not passed on.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutAdContactNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view tree to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutAdContactNumbersBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.layout_ad_contact_numbers, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdContactNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Casting null to Object picks the overload with a component parameter, not the ViewGroup one.
    return inflate(inflater, (Object) null);
  }

  @NonNull
  @Deprecated
  public static LayoutAdContactNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned view is not part of any hierarchy
    // yet.
    return ViewDataBinding.<LayoutAdContactNumbersBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.layout_ad_contact_numbers, null, false, component);
  }

  public static LayoutAdContactNumbersBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Builds the binding around an existing view tree rather than inflating a new one.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutAdContactNumbersBinding bind(@NonNull View view, @Nullable Object component) {
    // The resource id tells the base bind which binding class to create for this view.
    return (LayoutAdContactNumbersBinding)bind(component, view, com.talrinia.pm.R.layout.layout_ad_contact_numbers);
  }
}
