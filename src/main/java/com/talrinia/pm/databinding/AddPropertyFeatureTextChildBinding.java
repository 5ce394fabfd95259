/*
 * Wraps the add_property_feature_text_child layout and exposes an edit text, its constraint layout
 * container and a title text. It also holds a Features object and an item title string as binding
 * variables. An instance comes from the static inflate overloads or from bind on an existing view.
 * Both paths fill in the default component when none is given and cast the ViewDataBinding result
 * to this type. The variable setters are abstract, and the getters return the stored fields as
 * they are, which is null until something is set.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.common.model.Features;
import com.talrinia.pm.R;

public abstract class AddPropertyFeatureTextChildBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout checkChildParent;

  @NonNull
  public final EditText editTextFeatureCheckedChild;

  @NonNull
  public final TextView titleFeatureCheckedChild;

  /**
   * Stores the last feature passed through setFeature or through setVariable with the feature id.
   */
  protected Features mFeature;

  /**
   * Stores the last title string set. Null is accepted and kept as null.
   */
  protected String mItemTitle;

  protected AddPropertyFeatureTextChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout checkChildParent,
      EditText editTextFeatureCheckedChild, TextView titleFeatureCheckedChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkChildParent = checkChildParent;
    this.editTextFeatureCheckedChild = editTextFeatureCheckedChild;
    this.titleFeatureCheckedChild = titleFeatureCheckedChild;
  }

  public static AddPropertyFeatureTextChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AddPropertyFeatureTextChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract so the subclass decides what else setting the feature does beyond storing it.
   */
  public abstract void setFeature(@Nullable Features feature);

  /**
   * Abstract for the same reason as setFeature. The subclass is called with the item title
   * variable id.
   */
  public abstract void setItemTitle(@Nullable String itemTitle);

  @Nullable
  public Features getFeature() {
    return mFeature;
  }

  @Nullable
  public String getItemTitle() {
    return mItemTitle;
  }

  @Deprecated
  public static AddPropertyFeatureTextChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // That layout id decides which binding class ViewDataBinding builds, so the cast depends on
    // the view coming from this same layout.
    return (AddPropertyFeatureTextChildBinding)bind(component, view, R.layout.add_property_feature_text_child);
  }

  @Deprecated
  public static AddPropertyFeatureTextChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AddPropertyFeatureTextChildBinding)inflateInternal(inflater, R.layout.add_property_feature_text_child, root, attachToRoot, component);
  }

  public static AddPropertyFeatureTextChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddPropertyFeatureTextChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned unattached. The caller has to
    // place it in a hierarchy.
    return (AddPropertyFeatureTextChildBinding)inflateInternal(inflater, R.layout.add_property_feature_text_child, null, false, component);
  }
}
