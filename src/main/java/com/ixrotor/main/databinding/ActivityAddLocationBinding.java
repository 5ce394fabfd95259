/*
 * Holds typed references to the six views of the activity_add_location layout and creates them
 * either by inflating that layout or by binding a view already inflated from it. The three short
 * factories pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * do the work through ViewDataBinding's inflateInternal or bind, keyed on the layout id, and cast
 * the result to this abstract type.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;

public abstract class ActivityAddLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView doneTv;

  @NonNull
  public final ProgressBar progressBarTitle;

  @NonNull
  public final RecyclerView recyclerLocation;

  @NonNull
  public final TextView titleTvTb;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SearchView typeLocEt;

  /**
   * Takes views the runtime has already located and stores them in final fields; _localFieldCount
   * is handed to ViewDataBinding unchanged.
   */
  protected ActivityAddLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView doneTv, ProgressBar progressBarTitle, RecyclerView recyclerLocation,
      TextView titleTvTb, Toolbar toolbar, SearchView typeLocEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneTv = doneTv;
    this.progressBarTitle = progressBarTitle;
    this.recyclerLocation = recyclerLocation;
    this.titleTvTb = titleTvTb;
    this.toolbar = toolbar;
    this.typeLocEt = typeLocEt;
  }

  @NonNull
  public static ActivityAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view comes back
    // unattached; with true it is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument deprecated overload, and both are keyed
    // on R.layout.activity_add_location.
    return ViewDataBinding.<ActivityAddLocationBinding>inflateInternal(inflater, R.layout.activity_add_location, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddLocationBinding>inflateInternal(inflater, R.layout.activity_add_location, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view; the cast assumes the view was inflated from
    // activity_add_location.
    return (ActivityAddLocationBinding)bind(component, view, R.layout.activity_add_location);
  }
}
