/*
 * Typed holder for the fragment_similar_properties layout that carries two bindable variables
 * besides its view fields: a nullable availability flag and a PropertyInfo. The getters here
 * return the stored values. The setters are abstract, so the concrete subclass stores each value
 * and schedules the view updates. The static inflate and bind overloads mirror one another and all
 * reach ViewDataBinding with this layout's id.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;
import com.talrinia.common.model.PropertyInfo;

public abstract class FragmentSimilarPropertiesBinding extends ViewDataBinding {

  @NonNull
  public final ProgressBar pSimilarProperties;

  @NonNull
  public final RecyclerView rvSearchResults;

  @NonNull
  public final AppCompatTextView tvDetailError;

  @NonNull
  public final TextView txtSimilarPropertiesTitle;

  /**
   * Boxed Boolean, so it may be null; the subclass treats null as false when it computes
   * visibility.
   */
  @Bindable
  protected Boolean mIsSimilarPropertiesAvailable;

  /**
   * The subclass observes this object, so a change reported for all of its properties triggers a
   * rebind, not only replacing the object.
   */
  @Bindable
  protected PropertyInfo mPropertyInfo;

  /**
   * Stores the four views by name; the local field count is passed to the base class for observer
   * bookkeeping.
   */
  protected FragmentSimilarPropertiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar pSimilarProperties, RecyclerView rvSearchResults,
      AppCompatTextView tvDetailError, TextView txtSimilarPropertiesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pSimilarProperties = pSimilarProperties;
    this.rvSearchResults = rvSearchResults;
    this.tvDetailError = tvDetailError;
    this.txtSimilarPropertiesTitle = txtSimilarPropertiesTitle;
  }

  /**
   * Implementations must also mark the binding dirty; assigning the field directly would leave the
   * views unchanged.
   */
  public abstract void setIsSimilarPropertiesAvailable(@Nullable Boolean isSimilarPropertiesAvailable);

  @Nullable
  public Boolean getIsSimilarPropertiesAvailable() {
    // Returns whatever was last set, including null; nothing here reads the views.
    return mIsSimilarPropertiesAvailable;
  }

  public abstract void setPropertyInfo(@Nullable PropertyInfo propertyInfo);

  @Nullable
  public PropertyInfo getPropertyInfo() {
    return mPropertyInfo;
  }

  /**
   * Passes a null component on after the getDefaultComponent call, whose result is discarded.
   */
  public static FragmentSimilarPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentSimilarPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSimilarPropertiesBinding>inflateInternal(inflater, R.layout.fragment_similar_properties, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSimilarPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentSimilarPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and no attachment.
    return ViewDataBinding.<FragmentSimilarPropertiesBinding>inflateInternal(inflater, R.layout.fragment_similar_properties, null, false, component);
  }

  /**
   * Wraps an existing view tree built from this layout instead of inflating a new one.
   */
  public static FragmentSimilarPropertiesBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentSimilarPropertiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSimilarPropertiesBinding)bind(component, view, R.layout.fragment_similar_properties);
  }
}
