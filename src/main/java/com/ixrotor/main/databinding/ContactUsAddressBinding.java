/*
 * Exposes the address text, the containing LinearLayout and two further text views of the
 * contact_us_address layout as final fields. Static inflate and bind methods produce the binding:
 * the overloads without a component pass null to deprecated overloads that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.contact_us_address. No
 * variables or expressions are declared here, so the binding only carries view references.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class ContactUsAddressBinding extends ViewDataBinding {
    public final TextView addressTv;
    public final LinearLayout contactUsAddress;
    public final TextView mapLayout;
    public final TextView textView151;
  protected ContactUsAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView addressTv
      , LinearLayout contactUsAddress
      , TextView mapLayout
      , TextView textView151
      ) {
    // The local field count from the caller is handed to ViewDataBinding unchanged; the views are
    // stored only after the superclass exists.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.contactUsAddress = contactUsAddress;
    this.mapLayout = mapLayout;
    this.textView151 = textView151;
  }
  @NonNull
  public static ContactUsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Discards the default component and inflates without a parent, so layout parameters from a
    // parent are not applied.
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

    @Deprecated
    @NonNull
  public static ContactUsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast is safe only because the layout id passed is contact_us_address, matching this
    // binding type.
    return (ContactUsAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contact_us_address, null, false, component);
  }

    @NonNull
  public static ContactUsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // With a non-null root and attachToRoot true the inflated layout is added to root; with false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

    @Deprecated
    @NonNull
  public static ContactUsAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ContactUsAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.contact_us_address, root, attachToRoot, component);
  }

    public static ContactUsAddressBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

    @Deprecated
    public static ContactUsAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already carry this layout's contents; the layout id picks the binding class
    // created for it.
    return (ContactUsAddressBinding)ViewDataBinding.bind(component, view, R.layout.contact_us_address);
  }
}
