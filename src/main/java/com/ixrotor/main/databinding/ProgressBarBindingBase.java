/*
 * Wraps the horizontal_load_more_progress layout, whose only field is the ProgressBar kept in
 * progressSmall. Callers inflate a new tree or bind an existing one through the static methods.
 * Those methods route through ViewDataBinding with that layout id.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class ProgressBarBindingBase extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressSmall;

  /**
   * Passes the binding component, root and local field count to the base class first, then stores
   * the single progress bar reference.
   */
  protected ProgressBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressSmall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressSmall = progressSmall;
  }

  @NonNull
  public static ProgressBarBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; root and attachToRoot follow LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressBarBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every component-taking inflate call ends here with the horizontal_load_more_progress id.
    return ViewDataBinding.<ProgressBarBindingBase>inflateInternal(inflater, R.layout.horizontal_load_more_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressBarBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressBarBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to add the returned root view.
    return ViewDataBinding.<ProgressBarBindingBase>inflateInternal(inflater, R.layout.horizontal_load_more_progress, null, false, component);
  }

  public static ProgressBarBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressBarBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, for a view from horizontal_load_more_progress, to this class.
    return (ProgressBarBindingBase)bind(component, view, R.layout.horizontal_load_more_progress);
  }
}
