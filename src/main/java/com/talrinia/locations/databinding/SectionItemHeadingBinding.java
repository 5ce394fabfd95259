package com.talrinia.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the section_item_heading layout.
 */
public abstract class SectionItemHeadingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleTv;

  @Nullable
  protected java.lang.String mTitle;

  protected SectionItemHeadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  @NonNull
  public static SectionItemHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionItemHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SectionItemHeadingBinding>inflateInternal(inflater, com.talrinia.locations.R.layout.section_item_heading, root, attachToRoot, component);
  }

  @NonNull
  public static SectionItemHeadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionItemHeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SectionItemHeadingBinding>inflateInternal(inflater, com.talrinia.locations.R.layout.section_item_heading, null, false, component);
  }

  public static SectionItemHeadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SectionItemHeadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (SectionItemHeadingBinding) bind(component, view, com.talrinia.locations.R.layout.section_item_heading);
  }
}
