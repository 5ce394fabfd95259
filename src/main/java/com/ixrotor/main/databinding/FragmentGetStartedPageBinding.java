/*
 * Binds the get-started page layout, a heading TextView and a description TextView, to a
 * GetStartedData value. Instances come from inflate, which builds
 * R.layout.fragment_get_started_page, or from bind, which wraps an existing view of it. The data
 * is supplied through the abstract setGetStartedData, and getGetStartedData returns whatever
 * mGetStartedData holds.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.ixrotor.main.models.GetStartedData;

public abstract class FragmentGetStartedPageBinding extends ViewDataBinding {
  public final TextView tvGetStartedDescription;

  public final TextView tvGetStartedHeading;

  /**
   * Backing field for the page data; nothing here assigns it, so it is null until the concrete
   * subclass stores a value.
   */
  protected GetStartedData mGetStartedData;

  protected FragmentGetStartedPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvGetStartedDescription, TextView tvGetStartedHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGetStartedDescription = tvGetStartedDescription;
    this.tvGetStartedHeading = tvGetStartedHeading;
  }

  /**
   * Abstract; the concrete subclass decides how the value reaches tvGetStartedHeading and
   * tvGetStartedDescription.
   */
  public abstract void setGetStartedData(GetStartedData getStartedData);

  public GetStartedData getGetStartedData() {
    return mGetStartedData;
  }

  public static FragmentGetStartedPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGetStartedPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGetStartedPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both the three-argument and four-argument inflate calls end here with the same layout id.
    return ViewDataBinding.<FragmentGetStartedPageBinding>inflateInternal(inflater, R.layout.fragment_get_started_page, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentGetStartedPageBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentGetStartedPageBinding>inflateInternal(inflater, R.layout.fragment_get_started_page, null, false, component);
  }

  public static FragmentGetStartedPageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGetStartedPageBinding bind(View view, Object component) {
    // bind is meant for a view that was inflated from fragment_get_started_page, not for an
    // arbitrary hierarchy.
    return (FragmentGetStartedPageBinding)bind(component, view, R.layout.fragment_get_started_page);
  }
}
