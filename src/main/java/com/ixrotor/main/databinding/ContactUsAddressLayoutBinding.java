/*
 * Holds typed references to four views of contact_us_address_layout and declares no binding
 * variables, so after creation it only exposes views. The constructor fills the final fields, and
 * the static inflate and bind methods build an instance from a fresh inflation or from an existing
 * view. The overloads without a component forward to the deprecated ones with null.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class ContactUsAddressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final LinearLayout contactUsAddress;

  @NonNull
  public final TextView mapLayout;

  @NonNull
  public final TextView textView151;

  /**
   * Assigns each final view field exactly once, and passes _localFieldCount to the superclass
   * unchanged.
   */
  protected ContactUsAddressLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressTv, LinearLayout contactUsAddress, TextView mapLayout,
      TextView textView151) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.contactUsAddress = contactUsAddress;
    this.mapLayout = mapLayout;
    this.textView151 = textView151;
  }

  @NonNull
  public static ContactUsAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes root and attachToRoot through unchanged and fixes only the component to null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ContactUsAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With inflater alone the call lands on the (LayoutInflater, Object) overload, so the result
    // is never attached to a parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ContactUsAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the new view to root. A null root means the
    // layout's root params are not applied.
    return ViewDataBinding.<ContactUsAddressLayoutBinding>inflateInternal(inflater, R.layout.contact_us_address_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContactUsAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContactUsAddressLayoutBinding>inflateInternal(inflater, R.layout.contact_us_address_layout, null, false, component);
  }

  public static ContactUsAddressLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ContactUsAddressLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of a contact_us_address_layout hierarchy. The
    // ViewDataBinding result is cast to this type.
    return (ContactUsAddressLayoutBinding)bind(component, view, R.layout.contact_us_address_layout);
  }
}
