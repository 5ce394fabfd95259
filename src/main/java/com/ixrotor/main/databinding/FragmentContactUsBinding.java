/*
 * Declares the binding for the fragment_contact_us layout: nested bindings for the address, input
 * form and phone sections, a nullable toolbar binding, two layouts and two divider views. It also
 * holds three layout variables, a call listener, a language string and a form model, in protected
 * fields. The setters are abstract, so a concrete subclass decides how storing a value leads to
 * rebinding, while the getters here only read the fields back. Static inflate and bind methods
 * create instances through ViewDataBinding.inflateInternal and ViewDataBinding.bind with
 * R.layout.fragment_contact_us.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.ToolbarBinding;
import com.bayut.bayuteg.R;
import com.ixrotor.main.interfaces.CallWhatsAppListener;
import com.ixrotor.main.models.ContactFormModel;

public abstract class FragmentContactUsBinding extends ViewDataBinding {
    public final ContactUsAddressBinding addressLayout;
    public final LinearLayout contactUsMainLayout;
    /**
     * Marked nullable, unlike the other nested bindings, so callers must check it before use.
     */
    @Nullable
    public final ToolbarBinding contactUsToolbar;
    public final LinearLayout contraintMain;
    public final ContactUsFormLayoutBinding laytInputForm;
    public final View pagerDivider;
    public final View pagerDivider2;
    public final ContactUsPhoneFragmentBinding phoneLayout;
  /**
   * Backing fields for the three variables; nothing in this class writes them, so each stays null
   * until its subclass setter runs.
   */
  protected CallWhatsAppListener mCallButtonClickListener;
  protected String mLanguage;
  protected ContactFormModel mModel;
  protected FragmentContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ContactUsAddressBinding addressLayout
      , LinearLayout contactUsMainLayout
      , ToolbarBinding contactUsToolbar
      , LinearLayout contraintMain
      , ContactUsFormLayoutBinding laytInputForm
      , View pagerDivider
      , View pagerDivider2
      , ContactUsPhoneFragmentBinding phoneLayout
      ) {
    // Nested bindings and views are stored once here as final fields and refer to the same objects
    // for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.contactUsMainLayout = contactUsMainLayout;
    this.contactUsToolbar = contactUsToolbar;
    this.contraintMain = contraintMain;
    this.laytInputForm = laytInputForm;
    this.pagerDivider = pagerDivider;
    this.pagerDivider2 = pagerDivider2;
    this.phoneLayout = phoneLayout;
  }
  /**
   * Implemented by the concrete subclass; getCallButtonClickListener returns whatever that setter
   * last stored, or null.
   */
  public abstract void setCallButtonClickListener(@Nullable CallWhatsAppListener CallButtonClickListener);
  @Nullable
  public CallWhatsAppListener getCallButtonClickListener() {
    return mCallButtonClickListener;
  }
  /**
   * The language is kept as a plain nullable string; no value is checked or normalized in this
   * class.
   */
  public abstract void setLanguage(@Nullable String Language);
  @Nullable
  public String getLanguage() {
    return mLanguage;
  }
  /**
   * getModel returns the same model object that was last passed here, or null if none was set.
   */
  public abstract void setModel(@Nullable ContactFormModel Model);
  @Nullable
  public ContactFormModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // The single-argument form passes no parent and no attachment, leaving placement to the
    // caller.
    return inflate(inflater, null);
  }

    @Deprecated
    @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentContactUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact_us, null, false, component);
  }

    @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Forwards with a null component after discarding the default one.
    return inflate(inflater, root, attachToRoot, null);
  }

    @Deprecated
    @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FragmentContactUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_contact_us, root, attachToRoot, component);
  }

    public static FragmentContactUsBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

    @Deprecated
    public static FragmentContactUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id matching fragment_contact_us, which decides the binding
    // class created for the view.
    return (FragmentContactUsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_contact_us);
  }
}
