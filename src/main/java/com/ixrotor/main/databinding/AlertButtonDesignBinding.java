/*
 * Gives typed access to the three views of the alert_button_design layout and creates that binding
 * through static factory methods. The inflate overload without a component and the one taking a
 * root both pass a null component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal. bind forwards the same way to ViewDataBinding.bind. Instances
 * come from those library calls and a concrete subclass, since the constructor is protected and
 * the class is abstract.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class AlertButtonDesignBinding extends ViewDataBinding {
    public final LinearLayout parentLayout;
    public final TextView tvIcon;
    public final TextView tvText;
  protected AlertButtonDesignBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout parentLayout
      , TextView tvIcon
      , TextView tvText
      ) {
    // The superclass must be constructed first; the three views are then kept in final fields, so
    // one binding instance always refers to the same view objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.tvIcon = tvIcon;
    this.tvText = tvText;
  }
  @NonNull
  public static AlertButtonDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component returned here is discarded; the call runs only for its side effects
    // before delegating with a null component.
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Uses no parent and attachToRoot false, so the returned root view is detached and the caller
    // must add it to a layout.
    return inflate(inflater, null);
  }

    @Deprecated
    @NonNull
  public static AlertButtonDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding for the layout id it is given,
    // here R.layout.alert_button_design.
    return (AlertButtonDesignBinding)ViewDataBinding.inflateInternal(inflater, R.layout.alert_button_design, null, false, component);
  }

    @NonNull
  public static AlertButtonDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

    @Deprecated
    @NonNull
  public static AlertButtonDesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (AlertButtonDesignBinding)ViewDataBinding.inflateInternal(inflater, R.layout.alert_button_design, root, attachToRoot, component);
  }

    public static AlertButtonDesignBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

    @Deprecated
    public static AlertButtonDesignBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from alert_button_design; the layout id lets the library choose
    // which binding to create for it.
    return (AlertButtonDesignBinding)ViewDataBinding.bind(component, view, R.layout.alert_button_design);
  }
}
