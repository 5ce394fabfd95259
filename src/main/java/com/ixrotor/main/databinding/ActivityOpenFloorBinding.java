/*
 * Holds typed references to the views of the activity_open_floor layout, a RecyclerView and the
 * binding of the included toolbar, and offers static factories that produce such an object. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those inflate R.layout.activity_open_floor through ViewDataBinding.inflateInternal,
 * or, for bind, wrap a view already inflated from that layout. The constructor is protected and
 * the class abstract, so callers obtain instances only through these factories.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;

public abstract class ActivityOpenFloorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFloorPlans;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  /**
   * Both fields are final and assigned only here, so the view references never change for the life
   * of the binding.
   */
  protected ActivityOpenFloorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvFloorPlans, ToolbarLayoutBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFloorPlans = rvFloorPlans;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityOpenFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root as a child; with false, root only
    // supplies the layout parameters of the inflated root.
    return ViewDataBinding.<ActivityOpenFloorBinding>inflateInternal(inflater, R.layout.activity_open_floor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the layout root's layout_ attributes have
    // no parent to resolve against.
    return ViewDataBinding.<ActivityOpenFloorBinding>inflateInternal(inflater, R.layout.activity_open_floor, null, false, component);
  }

  public static ActivityOpenFloorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenFloorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOpenFloorBinding)bind(component, view, R.layout.activity_open_floor);
  }
}
