/*
 * Holds typed references to the views of the contact form layout (name, email, phone, subject and
 * message inputs with their titles and error labels) together with a bindable ContactFormModel.
 * Instances come only from the static inflate and bind factories, and each factory routes to
 * ViewDataBinding with the id R.layout.contact_us_form_layout. The constructor only stores the
 * views it is handed. The model is kept in mModel: setModel is abstract, so a subclass decides how
 * a new model reaches the views, and getModel reads the field back unchanged.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.ixrotor.main.models.ContactFormModel;
import com.talrinia.common.phonefield.PhoneEditTextRevision2;
import com.talrinia.common.ui.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ContactUsFormLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityEmailInputField;

  @NonNull
  public final TextView activityEmailMessageTitle;

  @NonNull
  public final TextView activityEmailName;

  @NonNull
  public final TextView contactUsAdditionalMessage;

  @NonNull
  public final TextView contactUsPhoneError;

  @NonNull
  public final TextView contactUsPhoneTitle;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final TextInputLayout emailTextinput;

  @NonNull
  public final TextInputEditText messageEt;

  @NonNull
  public final CustomTextInputLayout messageTextinput;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputLayout nameTextinput;

  @NonNull
  public final PhoneEditTextRevision2 phoneEt;

  @NonNull
  public final LinearLayout rlSendEmail;

  @NonNull
  public final TextView sendLayout;

  @NonNull
  public final TextView subheadingTv;

  @NonNull
  public final TextInputEditText subjectEt;

  @NonNull
  public final TextView subjectTextinput;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextInputLayout tinputSubject;

  @NonNull
  public final TextView tvQuotaLbl;

  @Bindable
  protected ContactFormModel mModel;

  /**
   * Each view argument is kept unchanged in the final field of the same name, so the fields are
   * only as non-null as the views passed in; the first three arguments go straight to
   * ViewDataBinding.
   */
  protected ContactUsFormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityEmailInputField, TextView activityEmailMessageTitle,
      TextView activityEmailName, TextView contactUsAdditionalMessage, TextView contactUsPhoneError,
      TextView contactUsPhoneTitle, TextInputEditText emailEt, TextInputLayout emailTextinput,
      TextInputEditText messageEt, CustomTextInputLayout messageTextinput,
      TextInputEditText nameEt, TextInputLayout nameTextinput, PhoneEditTextRevision2 phoneEt,
      LinearLayout rlSendEmail, TextView sendLayout, TextView subheadingTv,
      TextInputEditText subjectEt, TextView subjectTextinput, TextView textView15,
      TextInputLayout tinputSubject, TextView tvQuotaLbl) {
    // Java requires the superclass call first, so ViewDataBinding has the root and component
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityEmailInputField = activityEmailInputField;
    this.activityEmailMessageTitle = activityEmailMessageTitle;
    this.activityEmailName = activityEmailName;
    this.contactUsAdditionalMessage = contactUsAdditionalMessage;
    this.contactUsPhoneError = contactUsPhoneError;
    this.contactUsPhoneTitle = contactUsPhoneTitle;
    this.emailEt = emailEt;
    this.emailTextinput = emailTextinput;
    this.messageEt = messageEt;
    this.messageTextinput = messageTextinput;
    this.nameEt = nameEt;
    this.nameTextinput = nameTextinput;
    this.phoneEt = phoneEt;
    this.rlSendEmail = rlSendEmail;
    this.sendLayout = sendLayout;
    this.subheadingTv = subheadingTv;
    this.subjectEt = subjectEt;
    this.subjectTextinput = subjectTextinput;
    this.textView15 = textView15;
    this.tinputSubject = tinputSubject;
    this.tvQuotaLbl = tvQuotaLbl;
  }

  /**
   * Left abstract, so storing the model and refreshing the views belong to the subclass; the
   * annotation allows null, which getModel will then return.
   */
  public abstract void setModel(@Nullable ContactFormModel model);

  @Nullable
  public ContactFormModel getModel() {
    return mModel;
  }

  /**
   * Fills in DataBindingUtil's default component and delegates to the four-argument inflate; with
   * attachToRoot true the inflated layout is added to root, as with LayoutInflater.
   */
  @NonNull
  public static ContactUsFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the two-argument overload, which inflates with a null root and without attaching,
   * so no parent layout params are applied.
   */
  @NonNull
  public static ContactUsFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from this layout rather than creating a new one, using
   * the same default component as inflate.
   */
  @NonNull
  public static ContactUsFormLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated in favour of the overloads without a component; every inflate path ends
   * either here or in the next overload, both of which call inflateInternal with the contact form
   * layout id.
   */
  @NonNull
  @Deprecated
  public static ContactUsFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactUsFormLayoutBinding>inflateInternal(inflater, R.layout.contact_us_form_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContactUsFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ContactUsFormLayoutBinding>inflateInternal(inflater, R.layout.contact_us_form_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ContactUsFormLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding for the given layout id, so the result is cast
    // back to this type for callers.
    return (ContactUsFormLayoutBinding)bind(component, view, R.layout.contact_us_form_layout);
  }
}
