/*
 * Gives typed access to the fragment_manage_alerts layout: an app bar with an included toolbar, a
 * RecyclerView of alerts, a coordinator for snackbars, and an error block. The error block has an
 * image, a title, a description and a go-back button, with a ConstraintLayout Group among them. It
 * also carries one variable, an EmailAlertsViewModel, whose setter a concrete subclass implements
 * and whose getter reads the stored field. Instances come from the inflate or bind overloads.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ToolbarBinding;

import com.bayut.bayuteg.R;
import com.ixrotor.main.viewmodels.EmailAlertsViewModel;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ManageAlertsFragmentBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final CoordinatorLayout clSnackbar;

  public final Button goBackBtn;

  /**
   * Setting the Group's visibility applies it to every view the Group references in the layout, in
   * one call.
   */
  public final Group groupError;

  public final Guideline guidelineErrorTop;

  public final ImageView ivError;

  /**
   * Typed as ToolbarBinding rather than as a View, so the included toolbar's views are reached
   * through this object.
   */
  public final ToolbarBinding layoutToolbar;

  public final RecyclerView recyclerManageAlerts;

  public final TextView tvErrorDescription;

  public final TextView tvErrorTitle;

  /**
   * Null until a subclass setter stores a view model. getVm returns it as stored.
   */
  protected EmailAlertsViewModel mVm;

  /**
   * Ten references in alphabetical field order. tvErrorDescription and tvErrorTitle are both
   * TextViews, so swapping them compiles but swaps their texts.
   */
  protected ManageAlertsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout clSnackbar, Button goBackBtn, Group groupError,
      Guideline guidelineErrorTop, ImageView ivError, ToolbarBinding layoutToolbar,
      RecyclerView recyclerManageAlerts, TextView tvErrorDescription, TextView tvErrorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clSnackbar = clSnackbar;
    this.goBackBtn = goBackBtn;
    this.groupError = groupError;
    this.guidelineErrorTop = guidelineErrorTop;
    this.ivError = ivError;
    this.layoutToolbar = layoutToolbar;
    this.recyclerManageAlerts = recyclerManageAlerts;
    this.tvErrorDescription = tvErrorDescription;
    this.tvErrorTitle = tvErrorTitle;
  }

  /**
   * Abstract and implemented by a concrete subclass, while this class only provides the read side
   * through getVm.
   */
  public abstract void setVm(EmailAlertsViewModel vm);

  public EmailAlertsViewModel getVm() {
    return mVm;
  }

  public static ManageAlertsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing a container with attachToRoot false resolves layout params against it without adding
    // the view, which suits a view returned from onCreateView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ManageAlertsFragmentBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's size attributes are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManageAlertsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id passed here selects the concrete binding class that inflateInternal returns.
    return ViewDataBinding.<ManageAlertsFragmentBinding>inflateInternal(inflater, R.layout.fragment_manage_alerts, root, attachToRoot, component);
  }

  @Deprecated
  public static ManageAlertsFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ManageAlertsFragmentBinding>inflateInternal(inflater, R.layout.fragment_manage_alerts, null, false, component);
  }

  public static ManageAlertsFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManageAlertsFragmentBinding bind(View view, Object component) {
    // Wraps an existing root of this layout. The cast relies on the base bind returning the
    // binding registered for fragment_manage_alerts.
    return (ManageAlertsFragmentBinding)bind(component, view, R.layout.fragment_manage_alerts);
  }
}
