/*
 * Exposes the single checkbox of the layout_check_alert_similar_properties layout. The inflate
 * overloads create the layout, and the bind overloads wrap an existing view. The overloads without
 * a component pass null to the deprecated forms, which call ViewDataBinding with the layout's id.
 * No bindable variables are declared, so the checkbox state is read and written only through the
 * view itself.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class LayoutCheckAlertSimilarPropertiesBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox autoAlertCheckBox;

  /**
   * The one view is handed in already resolved and kept in a final field, so it cannot be swapped
   * later.
   */
  protected LayoutCheckAlertSimilarPropertiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox autoAlertCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoAlertCheckBox = autoAlertCheckBox;
  }

  @NonNull
  public static LayoutCheckAlertSimilarPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads call DataBindingUtil.getDefaultComponent() and delegate with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static LayoutCheckAlertSimilarPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // This routes to the two-argument form, which inflates with no parent and no attachment.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LayoutCheckAlertSimilarPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the general result. attachToRoot decides whether root receives the new tree
    // or only provides its layout parameters.
    return (LayoutCheckAlertSimilarPropertiesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_check_alert_similar_properties, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCheckAlertSimilarPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root view has no parent layout parameters, and the caller must place it
    // in a hierarchy.
    return (LayoutCheckAlertSimilarPropertiesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_check_alert_similar_properties, null, false, component);
  }

  public static LayoutCheckAlertSimilarPropertiesBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // This is for a view already inflated from layout_check_alert_similar_properties, and it
    // forwards a null component.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutCheckAlertSimilarPropertiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding is made for the given view.
    return (LayoutCheckAlertSimilarPropertiesBinding)bind(component, view, R.layout.layout_check_alert_similar_properties);
  }
}
