/*
 * Gives typed access to the four views of the add_property_feature_group layout: an arrow, a group
 * icon, a container and a name label. Callers get an instance by inflating the layout through an
 * inflate overload, or by wrapping a root that was inflated elsewhere with bind. The short
 * overloads add DataBindingUtil's default component and delegate to the longer ones, which pass
 * the layout id to ViewDataBinding. No binding variables are declared, so the object only holds
 * view references.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class AddPropertyFeatureGroupBinding extends ViewDataBinding {
  public final ImageView arrow;

  public final ImageView featureGroupIcon;

  public final ConstraintLayout parentContainer;

  public final TextView parentNameTv;

  /**
   * A concrete subclass calls this after it has located each view in the inflated tree, and each
   * final field is set once here.
   */
  protected AddPropertyFeatureGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, ImageView featureGroupIcon, ConstraintLayout parentContainer,
      TextView parentNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.featureGroupIcon = featureGroupIcon;
    this.parentContainer = parentContainer;
    this.parentNameTv = parentNameTv;
  }

  public static AddPropertyFeatureGroupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false resolves the root's layout params against that
    // parent without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static AddPropertyFeatureGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPropertyFeatureGroupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id passed here decides which concrete binding the base class builds, so it must
    // be the layout these fields describe.
    return ViewDataBinding.<AddPropertyFeatureGroupBinding>inflateInternal(inflater, R.layout.add_property_feature_group, root, attachToRoot, component);
  }

  @Deprecated
  public static AddPropertyFeatureGroupBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and the caller must
    // add it to a hierarchy itself.
    return ViewDataBinding.<AddPropertyFeatureGroupBinding>inflateInternal(inflater, R.layout.add_property_feature_group, null, false, component);
  }

  public static AddPropertyFeatureGroupBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPropertyFeatureGroupBinding bind(View view, Object component) {
    // The cast depends on the base bind returning the binding registered for this layout id.
    return (AddPropertyFeatureGroupBinding)bind(component, view, R.layout.add_property_feature_group);
  }
}
