package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the activity_performance_graph layout.
 */
public abstract class ActivityPerformanceGraphBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat contentHome;

  protected ActivityPerformanceGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.LinearLayoutCompat contentHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentHome = contentHome;
  }

  @NonNull
  public static ActivityPerformanceGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerformanceGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPerformanceGraphBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.activity_performance_graph, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPerformanceGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerformanceGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPerformanceGraphBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.activity_performance_graph, null, false, component);
  }

  public static ActivityPerformanceGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPerformanceGraphBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPerformanceGraphBinding) bind(component, view, com.talrinia.pm.R.layout.activity_performance_graph);
  }
}
