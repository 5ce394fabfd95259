/*
 * Declares a typed holder for the views of the fragment_send_report_ads_v1 layout, exposing each
 * view as a final public field so callers reach it without an id lookup. The static inflate
 * overloads build a new view tree from that layout. The bind overloads wrap a view tree that
 * already exists. Both kinds end in ViewDataBinding's inflateInternal or bind, which create the
 * concrete subclass. The fields are set once in the constructor and never reassigned, so a binding
 * stays tied to the one tree it was built for.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract because the constructor only receives views; the concrete subclass locates them in the
 * tree and passes them in.
 */
public abstract class FragmentSendReportAdsV1Binding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final AppCompatEditText descriptionEt;

  @NonNull
  public final AppCompatTextView descriptionTitle;

  @NonNull
  public final AppCompatTextView emailError;

  @NonNull
  public final TextInputEditText emailEt;

  @NonNull
  public final AppCompatTextView emailTitle;

  @NonNull
  public final AppCompatTextView infoText;

  /**
   * Not a view but the nested binding of an included layout, so the toolbar's own fields and
   * setters are reached through it.
   */
  @NonNull
  public final ToolbarWithTitleAndBackButtonBinding layoutToolbar;

  @NonNull
  public final LinearLayout llErrorContainer;

  /**
   * Typed as plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View loader;

  @NonNull
  public final AppCompatTextView nameError;

  @NonNull
  public final AppCompatEditText nameEt;

  @NonNull
  public final AppCompatTextView nameTitle;

  @NonNull
  public final AppCompatTextView problemError;

  @NonNull
  public final EditText problemEt;

  @NonNull
  public final AppCompatTextView problemType;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final Button sendBtn;

  @NonNull
  public final LinearLayout spinnerProblem;

  @NonNull
  public final AppCompatTextView tvDismissError;

  @NonNull
  public final AppCompatTextView tvInfo;

  /**
   * Each view parameter is stored in the field of the same name; _localFieldCount tells the base
   * class how many observed fields the subclass tracks.
   */
  protected FragmentSendReportAdsV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintMain, AppCompatEditText descriptionEt,
      AppCompatTextView descriptionTitle, AppCompatTextView emailError, TextInputEditText emailEt,
      AppCompatTextView emailTitle, AppCompatTextView infoText,
      ToolbarWithTitleAndBackButtonBinding layoutToolbar, LinearLayout llErrorContainer, View loader,
      AppCompatTextView nameError, AppCompatEditText nameEt, AppCompatTextView nameTitle,
      AppCompatTextView problemError, EditText problemEt, AppCompatTextView problemType,
      ScrollView scrollview, Button sendBtn, LinearLayout spinnerProblem,
      AppCompatTextView tvDismissError, AppCompatTextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintMain = constraintMain;
    this.descriptionEt = descriptionEt;
    this.descriptionTitle = descriptionTitle;
    this.emailError = emailError;
    this.emailEt = emailEt;
    this.emailTitle = emailTitle;
    this.infoText = infoText;
    this.layoutToolbar = layoutToolbar;
    this.llErrorContainer = llErrorContainer;
    this.loader = loader;
    this.nameError = nameError;
    this.nameEt = nameEt;
    this.nameTitle = nameTitle;
    this.problemError = problemError;
    this.problemEt = problemEt;
    this.problemType = problemType;
    this.scrollview = scrollview;
    this.sendBtn = sendBtn;
    this.spinnerProblem = spinnerProblem;
    this.tvDismissError = tvDismissError;
    this.tvInfo = tvInfo;
  }

  /**
   * Builds the tree under root and attaches it only when attachToRoot is true; the result of
   * getDefaultComponent is discarded and a null component is passed to the four-argument overload.
   */
  public static FragmentSendReportAdsV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentSendReportAdsV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id passed here ties the created binding to this class.
    return ViewDataBinding.<FragmentSendReportAdsV1Binding>inflateInternal(inflater, R.layout.fragment_send_report_ads_v1, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no layout parameters from a container are applied and the tree
   * is not attached.
   */
  @NonNull
  public static FragmentSendReportAdsV1Binding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentSendReportAdsV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<FragmentSendReportAdsV1Binding>inflateInternal(inflater, R.layout.fragment_send_report_ads_v1, null, false, component);
  }

  /**
   * Wraps an already inflated view instead of creating one, and passes a null component to the
   * two-argument form.
   */
  public static FragmentSendReportAdsV1Binding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentSendReportAdsV1Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSendReportAdsV1Binding)bind(component, view, R.layout.fragment_send_report_ads_v1);
  }
}
