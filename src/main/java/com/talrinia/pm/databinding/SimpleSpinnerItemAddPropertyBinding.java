/*
 * Abstract binding for a spinner item layout with one text view and one bindable String, value.
 * Callers set value through setValue, which subclasses implement to record the change and request
 * a rebind. getValue returns whatever was last stored. The inflate overloads build the layout
 * through inflateInternal with R.layout.simple_spinner_item_add_property. The bind overloads
 * attach to an existing view.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public abstract class SimpleSpinnerItemAddPropertyBinding extends ViewDataBinding {
  @NonNull
  public final TextView spinnerItemText;

  /**
   * Last value handed to setValue; it stays null until a caller sets it, and getValue returns it
   * unchanged.
   */
  @Bindable
  protected String mValue;

  protected SimpleSpinnerItemAddPropertyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView spinnerItemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerItemText = spinnerItemText;
  }

  /**
   * Implementations must store the value in mValue and schedule a rebind so the text view shows
   * it.
   */
  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  @NonNull
  public static SimpleSpinnerItemAddPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but not used; null is passed as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SimpleSpinnerItemAddPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (LayoutInflater, Object) overload, giving an unattached view with no parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static SimpleSpinnerItemAddPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes the layout binds to a subclass of this type.
    return (SimpleSpinnerItemAddPropertyBinding)inflateInternal(inflater, R.layout.simple_spinner_item_add_property, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SimpleSpinnerItemAddPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SimpleSpinnerItemAddPropertyBinding)inflateInternal(inflater, R.layout.simple_spinner_item_add_property, null, false, component);
  }

  /**
   * The view must be the root of this spinner item layout.
   */
  public static SimpleSpinnerItemAddPropertyBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static SimpleSpinnerItemAddPropertyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SimpleSpinnerItemAddPropertyBinding)bind(component, view, R.layout.simple_spinner_item_add_property);
  }
}
