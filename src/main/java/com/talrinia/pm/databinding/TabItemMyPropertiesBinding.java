/*
 * Abstract binding for a tab item layout that exposes only its title text view. It carries no
 * bindable variables. The inflate overloads build R.layout.tab_item_my_properties through
 * inflateInternal. The bind overloads attach to a view that already exists. Each result is cast to
 * this type, which assumes the layout is bound to a subclass of it.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public abstract class TabItemMyPropertiesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTabTitle;

  protected TabItemMyPropertiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored once; the subclass must pass the view found for the tv_tab_title id.
    this.tvTabTitle = tvTabTitle;
  }

  @NonNull
  public static TabItemMyPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is not used; null is passed on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TabItemMyPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (LayoutInflater, Object) overload, so the tab view has no parent and is not
    // attached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static TabItemMyPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (TabItemMyPropertiesBinding)inflateInternal(inflater, R.layout.tab_item_my_properties, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TabItemMyPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params on the tab's root are not applied at inflate time.
    return (TabItemMyPropertiesBinding)inflateInternal(inflater, R.layout.tab_item_my_properties, null, false, component);
  }

  /**
   * The view must be the root of the tab item layout.
   */
  public static TabItemMyPropertiesBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TabItemMyPropertiesBinding bind(@NonNull View view, @Nullable Object component) {
    return (TabItemMyPropertiesBinding)bind(component, view, R.layout.tab_item_my_properties);
  }
}
