/*
 * Wraps the fragment-displayer layout, whose only referenced view is the FrameLayout flContainer.
 * The inflate and bind overloads without a component pass null to the component overloads, which
 * create or resolve the binding for R.layout.activity_fragment_displayer. The constructor just
 * stores the container.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

@SuppressWarnings("unchecked")
public abstract class ActivityFragmentDisplayerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  /**
   * ActivityFragmentDisplayerBindingImpl passes the root view as flContainer, with 0 observed
   * fields.
   */
  protected ActivityFragmentDisplayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the inflated view.
   */
  @NonNull
  public static ActivityFragmentDisplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityFragmentDisplayerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ActivityFragmentDisplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityFragmentDisplayerBinding)inflateInternal(inflater, R.layout.activity_fragment_displayer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFragmentDisplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityFragmentDisplayerBinding)inflateInternal(inflater, R.layout.activity_fragment_displayer, null, false, component);
  }

  /**
   * Resolves the binding for a view already inflated from this layout, with a null component.
   */
  public static ActivityFragmentDisplayerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityFragmentDisplayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFragmentDisplayerBinding)bind(component, view, R.layout.activity_fragment_displayer);
  }
}
