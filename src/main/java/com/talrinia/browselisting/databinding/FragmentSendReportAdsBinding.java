/*
 * Declares the binding for the send-report form. Its public final fields hold the edit texts,
 * their input layouts, the scroll and constraint containers, the loader, the send button, the
 * issue label and the included toolbar binding, all assigned once in the constructor. Four bound
 * variables live in protected fields that plain getters read: focused, the model, the fragment and
 * an ArrayAdapter. Their setters are abstract, so FragmentSendReportAdsBindingImpl can mark dirty
 * bits and request a rebind. The static inflate and bind methods return an instance for
 * fragment_send_report_ads.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.detail.reportproperty.SendReportAdsModel;
import com.talrinia.browselisting.detail.reportproperty.ui.fragment.SendReportAdsFragmentV1;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSendReportAdsBinding extends ViewDataBinding {
  public final ConstraintLayout contraintMain;

  public final AppCompatEditText despEt;

  public final TextInputLayout despTextinput;

  public final AppCompatEditText emailEt;

  public final TextInputLayout emailTextinput;

  public final AppCompatEditText issueEt;

  /**
   * This is an included layout's binding, not a view; the subclass registers it as a contained
   * binding.
   */
  public final ToolbarWithTitleAndBackButtonBinding layoutToolbar;

  public final View loader;

  public final AppCompatEditText nameEt;

  public final TextInputLayout nameTextinput;

  public final TextInputLayout problemTextinput;

  public final ScrollView scrollview2;

  public final Button sendBtn;

  public final TextView tvIssue;

  /**
   * Backing fields for the bound variables; only the subclass setters write them.
   */
  protected boolean mFocused;

  protected SendReportAdsModel mModel;

  protected SendReportAdsFragmentV1 mSendReportAdsFragment;

  protected ArrayAdapter mSpinAdapterReport;

  protected FragmentSendReportAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contraintMain, AppCompatEditText despEt, TextInputLayout despTextinput,
      AppCompatEditText emailEt, TextInputLayout emailTextinput, AppCompatEditText issueEt,
      ToolbarWithTitleAndBackButtonBinding layoutToolbar, View loader, AppCompatEditText nameEt,
      TextInputLayout nameTextinput, TextInputLayout problemTextinput, ScrollView scrollview2,
      Button sendBtn, TextView tvIssue) {
    // _localFieldCount is the number of observed objects the subclass tracks;
    // FragmentSendReportAdsBindingImpl passes 2, for the model and the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.contraintMain = contraintMain;
    this.despEt = despEt;
    this.despTextinput = despTextinput;
    this.emailEt = emailEt;
    this.emailTextinput = emailTextinput;
    this.issueEt = issueEt;
    this.layoutToolbar = layoutToolbar;
    this.loader = loader;
    this.nameEt = nameEt;
    this.nameTextinput = nameTextinput;
    this.problemTextinput = problemTextinput;
    this.scrollview2 = scrollview2;
    this.sendBtn = sendBtn;
    this.tvIssue = tvIssue;
  }

  public abstract void setFocused(boolean focused);

  public boolean getFocused() {
    return mFocused;
  }

  public abstract void setModel(SendReportAdsModel model);

  public SendReportAdsModel getModel() {
    return mModel;
  }

  public abstract void setSendReportAdsFragment(SendReportAdsFragmentV1 sendReportAdsFragment);

  public SendReportAdsFragmentV1 getSendReportAdsFragment() {
    return mSendReportAdsFragment;
  }

  public abstract void setSpinAdapterReport(ArrayAdapter spinAdapterReport);

  public ArrayAdapter getSpinAdapterReport() {
    return mSpinAdapterReport;
  }

  public static FragmentSendReportAdsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The short overloads delegate to the deprecated ones with a null component; a null root means
    // the view is not attached.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentSendReportAdsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates fragment_send_report_ads into root, attaching it only when
    // attachToRoot is true, and returns the binding cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send_report_ads, root, attachToRoot, component);
  }

  public static FragmentSendReportAdsBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static FragmentSendReportAdsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send_report_ads, null, false, component);
  }

  public static FragmentSendReportAdsBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentSendReportAdsBinding bind(View view, Object component) {
    // Binds a view already inflated from fragment_send_report_ads, located by that layout id.
    return (FragmentSendReportAdsBinding)bind(component, view, R.layout.fragment_send_report_ads);
  }
}
