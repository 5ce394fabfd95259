/*
 * Gives typed access to the phone entry screen, which has a phone field inside a
 * CustomTextInputLayout, a send button, title and description text, and an included toolbar
 * binding, together with a bindable PhoneValidationModel. The static factories inflate or bind
 * R.layout.activity_send_phone through ViewDataBinding. The model is kept in mModel, written by
 * the abstract setModel and returned by getModel.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.ixrotor.main.models.PhoneValidationModel;
import com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding;
import com.talrinia.common.phonefield.PhoneEditText;
import com.talrinia.common.ui.CustomTextInputLayout;

public abstract class SendPhoneActivityBinding extends ViewDataBinding {
  @NonNull
  public final PhoneEditText edtPhone;

  /**
   * A nested binding object for the included toolbar layout, so its views are reached through this
   * object's own fields.
   */
  @NonNull
  public final ToolbarWithTitleAndBackButtonBinding layoutToolbar;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final CustomTextInputLayout tinputPhone;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvDesc;

  /**
   * Written by the subclass that implements setModel; getModel returns it unchanged, and it may be
   * null.
   */
  @Bindable
  protected PhoneValidationModel mModel;

  /**
   * Assigns the views as given after the superclass has recorded the root and binding component.
   */
  protected SendPhoneActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhoneEditText edtPhone, ToolbarWithTitleAndBackButtonBinding layoutToolbar, Button sendBtn,
      CustomTextInputLayout tinputPhone, TextView tvContactTitle, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPhone = edtPhone;
    this.layoutToolbar = layoutToolbar;
    this.sendBtn = sendBtn;
    this.tinputPhone = tinputPhone;
    this.tvContactTitle = tvContactTitle;
    this.tvDesc = tvDesc;
  }

  /**
   * Abstract; the subclass decides how the model's state is reflected in edtPhone and the other
   * views, and null is allowed.
   */
  public abstract void setModel(@Nullable PhoneValidationModel model);

  @Nullable
  public PhoneValidationModel getModel() {
    return mModel;
  }

  /**
   * Delegates to the four-argument inflate with DataBindingUtil's default component; attachToRoot
   * follows LayoutInflater.
   */
  @NonNull
  public static SendPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SendPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing activity_send_phone view rather than inflating.
   */
  @NonNull
  public static SendPhoneActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated component-taking inflates end in inflateInternal with the activity_send_phone
   * id.
   */
  @NonNull
  @Deprecated
  public static SendPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SendPhoneActivityBinding>inflateInternal(inflater, R.layout.activity_send_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SendPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SendPhoneActivityBinding>inflateInternal(inflater, R.layout.activity_send_phone, null, false, component);
  }

  /**
   * Casts the inherited bind's result back to this type.
   */
  @NonNull
  @Deprecated
  public static SendPhoneActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SendPhoneActivityBinding)bind(component, view, R.layout.activity_send_phone);
  }
}
