/*
 * Gives typed access to the image view and the guideline text view of the row_item_guideline
 * layout. There are no bindable variables, so the class only holds the two views and offers the
 * ways to get an instance: inflate, with or without a parent, or bind to wrap a view tree already
 * inflated from this layout. Each short overload fills in DataBindingUtil's default component and
 * forwards to a deprecated form that passes R.layout.row_item_guideline to ViewDataBinding.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class RowItemGuidelineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialTextView txtGuideline;

  /**
   * Both views arrive already located; the subclass pulls them from slots 1 and 2 of its bindings
   * array.
   */
  protected RowItemGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, MaterialTextView txtGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.txtGuideline = txtGuideline;
  }

  @NonNull
  public static RowItemGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowItemGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated row is added to it.
    return ViewDataBinding.<RowItemGuidelineBinding>inflateInternal(inflater, R.layout.row_item_guideline, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowItemGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root with no parent.
    return ViewDataBinding.<RowItemGuidelineBinding>inflateInternal(inflater, R.layout.row_item_guideline, null, false, component);
  }

  public static RowItemGuidelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemGuidelineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a row_item_guideline tree, the layout id passed
    // to bind.
    return (RowItemGuidelineBinding)bind(component, view, R.layout.row_item_guideline);
  }
}
