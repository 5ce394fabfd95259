/*
 * Declares the view references for an info bottom sheet layout, a plain view and one text view,
 * and the static ways to get a binding for it. The short inflate and bind overloads pass a null
 * component to the deprecated ones. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.property_detail_info_bottom_sheet and cast the concrete binding that comes back.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

public abstract class PropertyDetailInfoBottomSheetBinding extends ViewDataBinding {

  public final View handle;

  public final AppCompatTextView infoMessage;

  /**
   * Stores the two views handed over by a subclass; both fields are final and stay fixed for the
   * life of the binding.
   */
  protected PropertyDetailInfoBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View handle, AppCompatTextView infoMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.handle = handle;
    this.infoMessage = infoMessage;
  }

  /**
   * The null selects the component overload with a null component, so the tree has no parent and
   * is not attached.
   */
  @NonNull
  public static PropertyDetailInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Passes root and attachToRoot through unchanged, with a null component.
   */
  @NonNull
  public static PropertyDetailInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Binds a view tree already inflated from this layout rather than inflating a new one.
   */
  @NonNull
  public static PropertyDetailInfoBottomSheetBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static PropertyDetailInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PropertyDetailInfoBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.property_detail_info_bottom_sheet, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PropertyDetailInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PropertyDetailInfoBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.property_detail_info_bottom_sheet, root, attachToRoot, component);
  }

  @Deprecated
  public static PropertyDetailInfoBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PropertyDetailInfoBottomSheetBinding) bind(component, view, R.layout.property_detail_info_bottom_sheet);
  }
}
