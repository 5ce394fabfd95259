package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the item_scheme layout.
 */
public abstract class ItemSchemeBinding2 extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton radioButton;

  protected ItemSchemeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
  }

  @NonNull
  public static ItemSchemeBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSchemeBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSchemeBinding2>inflateInternal(inflater, app.res.LayoutIds.item_scheme, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSchemeBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSchemeBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSchemeBinding2>inflateInternal(inflater, app.res.LayoutIds.item_scheme, null, false, component);
  }

  public static ItemSchemeBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSchemeBinding2 bind(@NonNull View view, @Nullable Object component) {
    return (ItemSchemeBinding2) bind(component, view, app.res.LayoutIds.item_scheme);
  }
}
