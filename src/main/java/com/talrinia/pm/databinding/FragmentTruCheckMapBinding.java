/*
 * Holds typed references to the fragment_tru_check_map layout: a map container, a button row with
 * its button, and three nested bindings for included layouts (errorLayout, snackbar,
 * truCheckToolbar). Static factories inflate the layout or bind an existing view and cast the
 * result to this abstract type, while the concrete subclass resolves the views. All fields are
 * final and set once in the constructor.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.talrinia.pm.R;

import app.databinding.ItemRowBinding;

public abstract class FragmentTruCheckMapBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ItemRowBinding errorLayout;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final FragmentContainerView mapView;

  @NonNull
  public final TruCheckSnackbarBinding snackbar;

  @NonNull
  public final TruCheckToolbarBinding truCheckToolbar;

  /**
   * Stores views the subclass has already resolved; the three nested bindings are the observed
   * local fields counted by _localFieldCount.
   */
  protected FragmentTruCheckMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, ItemRowBinding errorLayout, LinearLayout layoutBtn,
      FragmentContainerView mapView, TruCheckSnackbarBinding snackbar,
      TruCheckToolbarBinding truCheckToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.errorLayout = errorLayout;
    this.layoutBtn = layoutBtn;
    this.mapView = mapView;
    this.snackbar = snackbar;
    this.truCheckToolbar = truCheckToolbar;
  }

  @NonNull
  public static FragmentTruCheckMapBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static FragmentTruCheckMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is retrieved but unused, and null is forwarded.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static FragmentTruCheckMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the concrete binding class for an already inflated
    // view.
    return (FragmentTruCheckMapBinding)ViewDataBinding.bind(component, view, R.layout.fragment_tru_check_map);
  }

  @Deprecated
  @NonNull
  public static FragmentTruCheckMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout params to the inflated view.
    return (FragmentTruCheckMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tru_check_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTruCheckMapBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentTruCheckMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return (FragmentTruCheckMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tru_check_map, null, false, component);
  }
}
