/*
 * Typed holder for the tru_check_toolbar layout, exposing only its back button card. Static
 * factories inflate the layout or bind an existing view. The short overloads forward a null
 * component to the deprecated ones, which pass R.layout.tru_check_toolbar to the ViewDataBinding
 * helpers and cast the result to this type. The single field is final and is set in the
 * constructor.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public abstract class TruCheckToolbarBinding extends ViewDataBinding {
  /**
   * The only view exposed here; the layout's root is reached through getRoot().
   */
  @NonNull
  public final CardView backBtn;

  protected TruCheckToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView backBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
  }

  @NonNull
  public static TruCheckToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned component is discarded; null is passed on below.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TruCheckToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static TruCheckToolbarBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast assumes the view is the root of the toolbar layout.
    return (TruCheckToolbarBinding)bind(_bindingComponent, view, R.layout.tru_check_toolbar);
  }

  @Deprecated
  @NonNull
  public static TruCheckToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (TruCheckToolbarBinding)inflateInternal(inflater, R.layout.tru_check_toolbar, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static TruCheckToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent and no attach, so the caller places the returned root.
    return (TruCheckToolbarBinding)inflateInternal(inflater, R.layout.tru_check_toolbar, null, false, _bindingComponent);
  }

  public static TruCheckToolbarBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
}
