/*
 * Declares the typed binding for the feature_input_bottomsheet_layout layout, with one public
 * final field for each view found at bind time. The static factories inflate or bind that layout
 * and cast the result to this type. The non-deprecated overloads read the library's default
 * component and then delegate to the deprecated overloads with a null component. Those overloads
 * call inflateInternal or bind with this layout's resource id.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

/**
 * Instances come from the subclass FeatureInputBottomsheetLayoutBindingImpl, which supplies the
 * views; callers use the inflate and bind factories instead of a constructor.
 */
public abstract class FeatureInputBottomsheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFeatureTitle;

  @NonNull
  public final AppCompatTextView tvSubmitAmenities;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View view4;

  /**
   * Subclasses must pass the views in this exact parameter order; four of them are TextViews, so
   * swapping two of those still compiles but wires the wrong view to a field.
   */
  protected FeatureInputBottomsheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etInput, ImageView imageView8, TextView resetButton,
      TextView tvError, TextView tvFeatureTitle, AppCompatTextView tvSubmitAmenities,
      TextView tvTitle, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.imageView8 = imageView8;
    this.resetButton = resetButton;
    this.tvError = tvError;
    this.tvFeatureTitle = tvFeatureTitle;
    this.tvSubmitAmenities = tvSubmitAmenities;
    this.tvTitle = tvTitle;
    this.view4 = view4;
  }

  @NonNull
  public static FeatureInputBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned component is discarded; the call only reads the library's default before
    // delegating with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FeatureInputBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root unattached, so the caller
    // adds it to a container.
    return (FeatureInputBottomsheetLayoutBinding)inflateInternal(inflater, R.layout.feature_input_bottomsheet_layout, null, false, component);
  }

  @NonNull
  public static FeatureInputBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FeatureInputBottomsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated layout to root as part of
    // inflation.
    return (FeatureInputBottomsheetLayoutBinding)inflateInternal(inflater, R.layout.feature_input_bottomsheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FeatureInputBottomsheetLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FeatureInputBottomsheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast only holds if the view came from
    // feature_input_bottomsheet_layout.
    return (FeatureInputBottomsheetLayoutBinding)bind(component, view, R.layout.feature_input_bottomsheet_layout);
  }
}
