/*
 * Typed binding for quick_filter_item_sort_revision_1 that declares no variables and only exposes
 * the view with id quick_filter_checked as the public field quickFilterChecked. The static
 * factories come in two kinds. The short forms supply DataBindingUtil's default component and hand
 * off to the deprecated overloads, which pass the layout id to ViewDataBinding to create the
 * concrete binding. Callers reach the text view through the field and set its content themselves.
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

public abstract class QuickFilterItemSortRevision1Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView quickFilterChecked;

  protected QuickFilterItemSortRevision1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView quickFilterChecked) {
    // _localFieldCount is the number of observable variables the base class should track.
    super(_bindingComponent, _root, _localFieldCount);
    this.quickFilterChecked = quickFilterChecked;
  }

  @NonNull
  public static QuickFilterItemSortRevision1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuickFilterItemSortRevision1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuickFilterItemSortRevision1Binding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuickFilterItemSortRevision1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding resolves the binding class for this layout id and inflates through it.
    return ViewDataBinding.<QuickFilterItemSortRevision1Binding>inflateInternal(inflater, R.layout.quick_filter_item_sort_revision_1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QuickFilterItemSortRevision1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<QuickFilterItemSortRevision1Binding>inflateInternal(inflater, R.layout.quick_filter_item_sort_revision_1, null, false, component);
  }

  @Deprecated
  @NonNull
  public static QuickFilterItemSortRevision1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from quick_filter_item_sort_revision_1.
    return (QuickFilterItemSortRevision1Binding)bind(component, view, R.layout.quick_filter_item_sort_revision_1);
  }
}
