/*
 * Wraps the bottom_sheet_property_sort layout and exposes its image, its RecyclerView for the
 * selectable entries and its title text as final fields. A caller either inflates the layout
 * through one of the inflate overloads or binds a view it already has. The overloads without a
 * component pass null to the deprecated forms, which call ViewDataBinding with this layout's id.
 * No bindable variables are declared here, so the binding carries no state beyond the view
 * references.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public abstract class BottomSheetPropertySortBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView recyclerSelection;

  @NonNull
  public final TextView title;

  /**
   * The fields are assigned once from already-found views. Nothing here searches the tree, so a
   * null argument would stay null in a field marked NonNull.
   */
  protected BottomSheetPropertySortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView2, RecyclerView recyclerSelection, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView2 = imageView2;
    this.recyclerSelection = recyclerSelection;
    this.title = title;
  }

  @NonNull
  public static BottomSheetPropertySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short overloads first call DataBindingUtil.getDefaultComponent(), then pass a null component on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static BottomSheetPropertySortBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // This delegates to the two-argument form, which inflates with no parent and leaves the result
    // detached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static BottomSheetPropertySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the general binding type, and the cast narrows it. root and
    // attachToRoot follow the LayoutInflater rules for parent and attachment.
    return (BottomSheetPropertySortBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_property_sort, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BottomSheetPropertySortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so the caller must add its root view to a hierarchy before it
    // shows.
    return (BottomSheetPropertySortBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_property_sort, null, false, component);
  }

  public static BottomSheetPropertySortBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // This is meant for a view already inflated from bottom_sheet_property_sort. It passes a null
    // component on.
    return bind(view, null);
  }

  @Deprecated
  public static BottomSheetPropertySortBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id tells the base bind which binding to create for the view.
    return (BottomSheetPropertySortBinding)bind(component, view, R.layout.bottom_sheet_property_sort);
  }
}
