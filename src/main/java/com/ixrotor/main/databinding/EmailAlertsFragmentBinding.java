/*
 * Gives typed access to the email alerts screen, which has a list, a coordinator layout for the
 * error state, a go-back button, title and description text, and an included toolbar, plus a
 * bindable EmailAlertViewModel. The static inflate and bind factories all end in ViewDataBinding
 * calls with R.layout.fragment_email_alerts. The view model is held in mVm: setVm is abstract, and
 * getVm returns the stored value.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ToolbarBinding;

import com.bayut.bayuteg.R;
import com.talrinia.browselisting.listing.viewmodel.EmailAlertViewModel;

public abstract class EmailAlertsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout clEmailAlertsError;

  @NonNull
  public final Button goBackBtn;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final ImageView imageView7;

  /**
   * A nested binding object rather than a plain view, so the toolbar's own views are reached
   * through its fields.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView recyclerEmailAlerts;

  @NonNull
  public final TextView tvDescriptionEmailAlerts;

  @NonNull
  public final TextView tvTitleEmailAlerts;

  /**
   * Written by the subclass's setVm and read by getVm; starts as the Java default of null unless a
   * subclass sets it.
   */
  @Bindable
  protected EmailAlertViewModel mVm;

  /**
   * Only stores the views it is given, unchanged; the component, root and local field count go to
   * ViewDataBinding first, because Java requires the superclass call to come first.
   */
  protected EmailAlertsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout clEmailAlertsError, Button goBackBtn, Guideline guideline13,
      ImageView imageView7, ToolbarBinding layoutToolbar, RecyclerView recyclerEmailAlerts,
      TextView tvDescriptionEmailAlerts, TextView tvTitleEmailAlerts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmailAlertsError = clEmailAlertsError;
    this.goBackBtn = goBackBtn;
    this.guideline13 = guideline13;
    this.imageView7 = imageView7;
    this.layoutToolbar = layoutToolbar;
    this.recyclerEmailAlerts = recyclerEmailAlerts;
    this.tvDescriptionEmailAlerts = tvDescriptionEmailAlerts;
    this.tvTitleEmailAlerts = tvTitleEmailAlerts;
  }

  /**
   * Abstract, so how the view model reaches the views is up to the subclass; null is permitted by
   * the annotation.
   */
  public abstract void setVm(@Nullable EmailAlertViewModel vm);

  @Nullable
  public EmailAlertViewModel getVm() {
    return mVm;
  }

  /**
   * Supplies DataBindingUtil's default component and delegates to the deprecated four-argument
   * form; attachToRoot follows LayoutInflater's meaning.
   */
  @NonNull
  public static EmailAlertsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmailAlertsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view of this layout instead of inflating, using the default
   * component.
   */
  @NonNull
  public static EmailAlertsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end here or in the next overload, each passing the fragment_email_alerts id
   * to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static EmailAlertsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmailAlertsFragmentBinding>inflateInternal(inflater, R.layout.fragment_email_alerts, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EmailAlertsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmailAlertsFragmentBinding>inflateInternal(inflater, R.layout.fragment_email_alerts, null, false, component);
  }

  /**
   * The inherited bind returns a ViewDataBinding, so its result is cast back to this type.
   */
  @NonNull
  @Deprecated
  public static EmailAlertsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmailAlertsFragmentBinding)bind(component, view, R.layout.fragment_email_alerts);
  }
}
