/*
 * Exposes the views of the row_grid_features layout, which are a remove button, the main row
 * container and a feature title, together with two bindable values: a language string and a
 * Features object. Subclasses implement both setters, and the getters here return the protected
 * fields those setters write, or null before any call. Instances come from the inflate overloads,
 * which all end in ViewDataBinding.inflateInternal with R.layout.row_grid_features, or from bind
 * on a view already inflated from that layout.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.common.model.Features;
import com.talrinia.pm.R;

public abstract class RowGridFeaturesBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton ibRemove;

  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final AppCompatTextView tvFeatureTitle;

  @Bindable
  protected String mLanguage;

  /**
   * Written only through the subclass's setFeature and read back unchanged by getFeature.
   */
  @Bindable
  protected Features mFeature;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the concrete
   * subclass passes 1, for the feature.
   */
  protected RowGridFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibRemove, LinearLayout rlMain, AppCompatTextView tvFeatureTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibRemove = ibRemove;
    this.rlMain = rlMain;
    this.tvFeatureTitle = tvFeatureTitle;
  }

  /**
   * Abstract so the concrete class decides what a new value marks dirty; getLanguage returns
   * whatever was stored last.
   */
  public abstract void setLanguage(@Nullable String language);

  @Nullable
  public String getLanguage() {
    return mLanguage;
  }

  public abstract void setFeature(@Nullable Features feature);

  @Nullable
  public Features getFeature() {
    return mFeature;
  }

  @NonNull
  public static RowGridFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowGridFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowGridFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated row is added to it.
    return ViewDataBinding.<RowGridFeaturesBinding>inflateInternal(inflater, R.layout.row_grid_features, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowGridFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the row is returned detached.
    return ViewDataBinding.<RowGridFeaturesBinding>inflateInternal(inflater, R.layout.row_grid_features, null, false, component);
  }

  public static RowGridFeaturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowGridFeaturesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view tree built from row_grid_features, the layout id passed to
    // bind.
    return (RowGridFeaturesBinding)bind(component, view, R.layout.row_grid_features);
  }
}
