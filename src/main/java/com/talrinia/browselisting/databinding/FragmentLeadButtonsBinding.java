/*
 * Declares the typed references for the lead-buttons layout and the leadButtonListener variable.
 * The layout holds four LeadButton views, four icons, four labels and a LinearLayout. The short
 * inflate and bind overloads supply DataBindingUtil's default component and delegate to the
 * component overloads, which inflate or bind R.layout.fragment_lead_buttons through
 * ViewDataBinding.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.ui.LeadButton;
import com.talrinia.browselisting.ui.LeadButton.LeadButtonClickListener;

public abstract class FragmentLeadButtonsBinding extends ViewDataBinding {
  @NonNull
  public final LeadButton btnCall;

  @NonNull
  public final LeadButton btnEmail;

  @NonNull
  public final LeadButton btnSms;

  @NonNull
  public final LeadButton btnWhatsapp;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final AppCompatImageView ivSms;

  @NonNull
  public final AppCompatImageView ivWhatsapp;

  @NonNull
  public final LinearLayout llLeadButtons;

  @NonNull
  public final AppCompatTextView tvCall;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvSms;

  @NonNull
  public final AppCompatTextView tvWhatsapp;

  /**
   * Holds the listener last passed to setLeadButtonListener; the subclass forwards it to buttons
   * during binding.
   */
  protected LeadButtonClickListener mLeadButtonListener;

  /**
   * The view arguments arrive in this fixed order from the subclass's mapped array, and
   * _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected FragmentLeadButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LeadButton btnCall, LeadButton btnEmail, LeadButton btnSms, LeadButton btnWhatsapp,
      ImageView ivCall, ImageView ivEmail, AppCompatImageView ivSms, AppCompatImageView ivWhatsapp,
      LinearLayout llLeadButtons, AppCompatTextView tvCall, AppCompatTextView tvEmail,
      AppCompatTextView tvSms, AppCompatTextView tvWhatsapp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnEmail = btnEmail;
    this.btnSms = btnSms;
    this.btnWhatsapp = btnWhatsapp;
    this.ivCall = ivCall;
    this.ivEmail = ivEmail;
    this.ivSms = ivSms;
    this.ivWhatsapp = ivWhatsapp;
    this.llLeadButtons = llLeadButtons;
    this.tvCall = tvCall;
    this.tvEmail = tvEmail;
    this.tvSms = tvSms;
    this.tvWhatsapp = tvWhatsapp;
  }

  /**
   * Implementations store the listener and schedule a rebind; nothing is applied to the buttons
   * until bindings execute.
   */
  public abstract void setLeadButtonListener(@Nullable LeadButtonClickListener leadButtonListener);

  @Nullable
  public LeadButtonClickListener getLeadButtonListener() {
    // Returns null until a listener has been set.
    return mLeadButtonListener;
  }

  @NonNull
  public static FragmentLeadButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLeadButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLeadButtonsBinding bind(@NonNull View view) {
    // view is expected to be the root of an inflated fragment_lead_buttons layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLeadButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeadButtonsBinding>inflateInternal(inflater, R.layout.fragment_lead_buttons, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLeadButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLeadButtonsBinding>inflateInternal(inflater, R.layout.fragment_lead_buttons, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLeadButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this layout's binding type because it is looked up by this layout id.
    return (FragmentLeadButtonsBinding)bind(component, view, R.layout.fragment_lead_buttons);
  }
}
