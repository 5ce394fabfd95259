/*
 * Binds the three text views of fragment_contact_us_phone and one variable, a CallWhatsAppListener
 * for the call button. Construction fills the view fields, and the listener is written through the
 * abstract setter and read through getCallButtonClickListener. Inflation and binding both go
 * through ViewDataBinding using R.layout.fragment_contact_us_phone.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.ixrotor.main.interfaces.CallWhatsAppListener;

public abstract class ContactUsPhoneFragmentBinding extends ViewDataBinding {
  /**
   * Starts null, and getCallButtonClickListener returns it as is. A caller must therefore handle
   * null if no listener has been stored.
   */
  protected CallWhatsAppListener mCallButtonClickListener;

  @NonNull
  public final TextView contactUsCallBtn;

  @NonNull
  public final TextView contactUsHeading;

  @NonNull
  public final TextView contactUsNumber;

  /**
   * Takes the three text views in the order call button, heading, number. Because all three are
   * TextView, swapping arguments would compile but mislabel the fields.
   */
  protected ContactUsPhoneFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView contactUsCallBtn, TextView contactUsHeading,
      TextView contactUsNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactUsCallBtn = contactUsCallBtn;
    this.contactUsHeading = contactUsHeading;
    this.contactUsNumber = contactUsNumber;
  }

  public abstract void setCallButtonClickListener(
      CallWhatsAppListener callButtonClickListener);

  public CallWhatsAppListener getCallButtonClickListener() {
    return mCallButtonClickListener;
  }

  @NonNull
  public static ContactUsPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Fixes the component to null, while root and attachToRoot pass through as given.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ContactUsPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (LayoutInflater, Object) overload, giving root null and attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ContactUsPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactUsPhoneFragmentBinding>inflateInternal(inflater, R.layout.fragment_contact_us_phone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContactUsPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContactUsPhoneFragmentBinding>inflateInternal(inflater, R.layout.fragment_contact_us_phone, null, false, component);
  }

  public static ContactUsPhoneFragmentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Fetches the default component without using it, then binds with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ContactUsPhoneFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_contact_us_phone for the cast to this type to hold.
    return (ContactUsPhoneFragmentBinding)bind(component, view, R.layout.fragment_contact_us_phone);
  }
}
