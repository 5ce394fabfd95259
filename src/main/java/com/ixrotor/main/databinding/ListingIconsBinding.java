/*
 * Wraps the listing_icons layout: an image count label, a video count label and their
 * ConstraintLayout parent, plus one binding variable that holds a PropertyInfo. Setting the
 * variable is abstract and left to a concrete subclass, while getPropertyInfo reads the stored
 * field. Bindings come from inflate or bind, which fill in the default component and the layout
 * id.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import com.talrinia.common.model.PropertyInfo;

public abstract class ListingIconsBinding extends ViewDataBinding {
  public final TextView imageCountTv;

  public final ConstraintLayout placeTypeModeParent;

  public final TextView tvVideoCount;

  /**
   * Null on a fresh binding until a subclass stores a value, so getPropertyInfo can return null.
   */
  protected PropertyInfo mPropertyInfo;

  /**
   * The three views arrive in alphabetical field order. imageCountTv and tvVideoCount are both
   * TextViews, so swapping them compiles but swaps the counts.
   */
  protected ListingIconsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imageCountTv, ConstraintLayout placeTypeModeParent, TextView tvVideoCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCountTv = imageCountTv;
    this.placeTypeModeParent = placeTypeModeParent;
    this.tvVideoCount = tvVideoCount;
  }

  /**
   * Implemented by the concrete binding. This class neither stores nor checks the argument itself.
   */
  public abstract void setPropertyInfo(PropertyInfo propertyInfo);

  public PropertyInfo getPropertyInfo() {
    return mPropertyInfo;
  }

  public static ListingIconsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ListingIconsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListingIconsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the layout is added to root while it is inflated, and the binding
    // still refers to the layout's own root view.
    return ViewDataBinding.<ListingIconsBinding>inflateInternal(inflater, R.layout.listing_icons, root, attachToRoot, component);
  }

  @Deprecated
  public static ListingIconsBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent the returned root is detached, and its layout params are not resolved against
    // any container.
    return ViewDataBinding.<ListingIconsBinding>inflateInternal(inflater, R.layout.listing_icons, null, false, component);
  }

  public static ListingIconsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListingIconsBinding bind(View view, Object component) {
    // Use this on a view already inflated from listing_icons to get the same typed fields without
    // inflating again.
    return (ListingIconsBinding)bind(component, view, R.layout.listing_icons);
  }
}
