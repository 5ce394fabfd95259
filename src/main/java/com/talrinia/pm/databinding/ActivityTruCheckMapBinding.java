/*
 * Declares the typed view holder for the layout activity_tru_check_map, exposing only
 * fragmentContainer and the root, main, both assigned once in the constructor. The static inflate
 * and bind methods pass that layout id to ViewDataBinding, which builds
 * ActivityTruCheckMapBindingImpl. The overloads that take an explicit component are deprecated,
 * and the other overloads route into them with null.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public abstract class ActivityTruCheckMapBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * main is the root of the inflated layout (slot 0 in the subclass), the same object getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * The subclass passes 0 for _localFieldCount because this layout observes nothing.
   */
  protected ActivityTruCheckMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, RelativeLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.main = main;
  }

  @NonNull
  public static ActivityTruCheckMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Each non-deprecated entry point calls DataBindingUtil.getDefaultComponent() before delegating.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * With attachToRoot true, the tree is added to root at once; with root null, the flag is
   * ignored.
   */
  @NonNull
  public static ActivityTruCheckMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityTruCheckMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tru_check_map, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityTruCheckMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tru_check_map, null, false, component);
  }

  /**
   * view is expected to be the root of this same layout.
   */
  public static ActivityTruCheckMapBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ActivityTruCheckMapBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTruCheckMapBinding)bind(component, view, R.layout.activity_tru_check_map);
  }
}
