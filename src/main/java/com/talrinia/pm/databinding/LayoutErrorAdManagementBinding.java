/*
 * Exposes the error screen's views as typed fields: a retry button, the root ConstraintLayout, a
 * guideline, two detail text views and an image view. The constructor sets each reference once.
 * The static inflate and bind overloads all use the layout_error_ad_management resource and
 * delegate to the base class with a null component. Each returns the concrete binding through this
 * abstract type.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutErrorAdManagementBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ConstraintLayout constraintError;

  /**
   * A Guideline is a positioning helper inside the ConstraintLayout; it draws nothing.
   */
  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final TextView searchResultErrorDetail;

  @NonNull
  public final TextView searchResultErrorDetail2;

  @NonNull
  public final ImageView searchResultErrorIv;

  /**
   * Parameters follow this class's field order, which the subclass fills from slots in a different
   * order.
   */
  protected LayoutErrorAdManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetry, ConstraintLayout constraintError, Guideline guideline13,
      TextView searchResultErrorDetail, TextView searchResultErrorDetail2,
      ImageView searchResultErrorIv) {
    // The local field count sizes the base class's record of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.constraintError = constraintError;
    this.guideline13 = guideline13;
    this.searchResultErrorDetail = searchResultErrorDetail;
    this.searchResultErrorDetail2 = searchResultErrorDetail2;
    this.searchResultErrorIv = searchResultErrorIv;
  }

  @NonNull
  public static LayoutErrorAdManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The result of getDefaultComponent is unused; null is what reaches the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutErrorAdManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the view stays
    // detached.
    return ViewDataBinding.<LayoutErrorAdManagementBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.layout_error_ad_management, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutErrorAdManagementBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The Object cast routes to the component overload instead of the ViewGroup overload.
    return inflate(inflater, (Object) null);
  }

  @NonNull
  @Deprecated
  public static LayoutErrorAdManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated tree is returned unattached with unresolved layout
    // parameters.
    return ViewDataBinding.<LayoutErrorAdManagementBinding>inflateInternal(inflater, com.talrinia.pm.R.layout.layout_error_ad_management, null, false, component);
  }

  public static LayoutErrorAdManagementBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Works on a view already inflated from this layout rather than creating a new one.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutErrorAdManagementBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind choose the matching concrete binding class.
    return (LayoutErrorAdManagementBinding)bind(component, view, com.talrinia.pm.R.layout.layout_error_ad_management);
  }
}
