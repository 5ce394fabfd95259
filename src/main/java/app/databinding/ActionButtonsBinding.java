package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the confirmation_bottom_sheet layout.
 */
public abstract class ActionButtonsBinding extends ViewDataBinding {
  protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionButtonsBinding>inflateInternal(inflater, app.res.LayoutIds.confirmation_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActionButtonsBinding>inflateInternal(inflater, app.res.LayoutIds.confirmation_bottom_sheet, null, false, component);
  }

  public static ActionButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionButtonsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActionButtonsBinding) bind(component, view, app.res.LayoutIds.confirmation_bottom_sheet);
  }
}
