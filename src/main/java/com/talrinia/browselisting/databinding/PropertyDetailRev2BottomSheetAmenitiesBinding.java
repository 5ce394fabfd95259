/*
 * Declares the view references for an amenities bottom sheet layout and provides static inflate
 * and bind entry points. The layout has two frame layouts, a close image, the RelativeLayout root
 * and a RecyclerView. The overloads without a component pass null to the deprecated ones, which
 * call ViewDataBinding.inflateInternal or bind with
 * R.layout.property_detail_rev_2_bottom_sheet_amenities and cast the result to this type.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.browselisting.R;

public abstract class PropertyDetailRev2BottomSheetAmenitiesBinding extends ViewDataBinding {

  public final FrameLayout flBlankView;

  public final FrameLayout framelayoutTop;

  public final ImageView ivClose;

  /**
   * This field holds the root view of the layout, which the subclass takes from slot 0.
   */
  public final RelativeLayout propertyDetailBottomSheetRev2;

  public final RecyclerView rvAmenities;

  /**
   * The fields are set only here, in the order in which the subclass passes its mapped views.
   */
  protected PropertyDetailRev2BottomSheetAmenitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flBlankView, FrameLayout framelayoutTop, ImageView ivClose,
      RelativeLayout propertyDetailBottomSheetRev2, RecyclerView rvAmenities) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBlankView = flBlankView;
    this.framelayoutTop = framelayoutTop;
    this.ivClose = ivClose;
    this.propertyDetailBottomSheetRev2 = propertyDetailBottomSheetRev2;
    this.rvAmenities = rvAmenities;
  }

  /**
   * inflate(inflater, null) selects the component overload, so the tree is inflated with no parent
   * and is not attached.
   */
  @NonNull
  public static PropertyDetailRev2BottomSheetAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Passes root and attachToRoot through with a null component; when attachToRoot is true, the
   * inflated tree is added to root.
   */
  @NonNull
  public static PropertyDetailRev2BottomSheetAmenitiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Use this for a tree already inflated from this layout.
   */
  @NonNull
  public static PropertyDetailRev2BottomSheetAmenitiesBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static PropertyDetailRev2BottomSheetAmenitiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return (PropertyDetailRev2BottomSheetAmenitiesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.property_detail_rev_2_bottom_sheet_amenities, null, false, component);
  }

  /**
   * The layout id is fixed here, so the cast matches the binding class for that layout.
   */
  @NonNull
  @Deprecated
  public static PropertyDetailRev2BottomSheetAmenitiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (PropertyDetailRev2BottomSheetAmenitiesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.property_detail_rev_2_bottom_sheet_amenities, root, attachToRoot, component);
  }

  @Deprecated
  public static PropertyDetailRev2BottomSheetAmenitiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PropertyDetailRev2BottomSheetAmenitiesBinding) bind(component, view, R.layout.property_detail_rev_2_bottom_sheet_amenities);
  }
}
