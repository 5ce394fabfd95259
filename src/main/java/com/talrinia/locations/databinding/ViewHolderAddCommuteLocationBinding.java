package com.talrinia.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the view_holder_add_commute_location layout.
 */
public abstract class ViewHolderAddCommuteLocationBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCommuteLocation;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCommuteLocationTitle;

  @Nullable
  protected com.talrinia.locations.ui.adapter.AddCommuteLocationAdapter.CommuteLocationClickListener mCommuteClickListener;

  @Nullable
  protected com.talrinia.common.model.CommuteLocationInfo mCommuteLocationInfo;

  protected ViewHolderAddCommuteLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView ivCommuteLocation,
      androidx.appcompat.widget.AppCompatTextView tvCommuteLocationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCommuteLocation = ivCommuteLocation;
    this.tvCommuteLocationTitle = tvCommuteLocationTitle;
  }

  public abstract void setCommuteClickListener(@Nullable com.talrinia.locations.ui.adapter.AddCommuteLocationAdapter.CommuteLocationClickListener commuteClickListener);

  @Nullable
  public com.talrinia.locations.ui.adapter.AddCommuteLocationAdapter.CommuteLocationClickListener getCommuteClickListener() {
    return mCommuteClickListener;
  }

  public abstract void setCommuteLocationInfo(@Nullable com.talrinia.common.model.CommuteLocationInfo commuteLocationInfo);

  @Nullable
  public com.talrinia.common.model.CommuteLocationInfo getCommuteLocationInfo() {
    return mCommuteLocationInfo;
  }

  @NonNull
  public static ViewHolderAddCommuteLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderAddCommuteLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderAddCommuteLocationBinding>inflateInternal(inflater, com.talrinia.locations.R.layout.view_holder_add_commute_location, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderAddCommuteLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderAddCommuteLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderAddCommuteLocationBinding>inflateInternal(inflater, com.talrinia.locations.R.layout.view_holder_add_commute_location, null, false, component);
  }

  public static ViewHolderAddCommuteLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderAddCommuteLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHolderAddCommuteLocationBinding) bind(component, view, com.talrinia.locations.R.layout.view_holder_add_commute_location);
  }
}
