/*
 * Gives typed access to the fragment_lead_buttons layout. It exposes four LeadButton views inside
 * a LinearLayout, three text views, an image view and two spacers, plus one bindable click
 * listener. Every inflate and bind overload funnels into ViewDataBinding with that layout id, and
 * the constructor keeps each view in a final field. A caller sets the listener through the
 * abstract setter, which a concrete subclass implements, and getLeadButtonListener returns it.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.bayut.bayuteg.R;
import com.talrinia.browselisting.ui.LeadButton;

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
  public final AppCompatImageView ivWhatsapp;

  @NonNull
  public final LinearLayout llLeadButtons;

  /**
   * These are androidx.legacy Space views, not the platform android.widget.Space. The field and
   * constructor types must keep using this import to match.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final AppCompatTextView tvCall;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvSms;

  /**
   * Holds a single LeadButton.LeadButtonClickListener reference for the whole binding. It is null
   * until the setter assigns one.
   */
  @Bindable
  protected LeadButton.LeadButtonClickListener mLeadButtonListener;

  /**
   * There are eleven view parameters, and four of them share the LeadButton type. Their order must
   * match the fields, or buttons would be silently swapped.
   */
  protected FragmentLeadButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LeadButton btnCall, LeadButton btnEmail, LeadButton btnSms, LeadButton btnWhatsapp,
      AppCompatImageView ivWhatsapp, LinearLayout llLeadButtons, Space space1, Space space2,
      AppCompatTextView tvCall, AppCompatTextView tvEmail, AppCompatTextView tvSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnEmail = btnEmail;
    this.btnSms = btnSms;
    this.btnWhatsapp = btnWhatsapp;
    this.ivWhatsapp = ivWhatsapp;
    this.llLeadButtons = llLeadButtons;
    this.space1 = space1;
    this.space2 = space2;
    this.tvCall = tvCall;
    this.tvEmail = tvEmail;
    this.tvSms = tvSms;
  }

  /**
   * Abstract; the concrete subclass decides how the listener reaches the four LeadButton views.
   */
  public abstract void setLeadButtonListener(@Nullable LeadButton.LeadButtonClickListener leadButtonListener);

  @Nullable
  public LeadButton.LeadButtonClickListener getLeadButtonListener() {
    return mLeadButtonListener;
  }

  /**
   * With attachToRoot true, the button row is added to root. With false, it is only sized against
   * root's layout parameters.
   */
  @NonNull
  public static FragmentLeadButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLeadButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeadButtonsBinding>inflateInternal(inflater, R.layout.fragment_lead_buttons, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so layout_ attributes on the root element are not applied until the view
   * is added to a container.
   */
  @NonNull
  public static FragmentLeadButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentLeadButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLeadButtonsBinding>inflateInternal(inflater, R.layout.fragment_lead_buttons, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_lead_buttons. The cast relies on that layout id
   * matching this class.
   */
  public static FragmentLeadButtonsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentLeadButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLeadButtonsBinding)bind(component, view, R.layout.fragment_lead_buttons);
  }
}
