/*
 * Exposes the views of the item_exclude_location layout, which are an icon, two text views and
 * upper and bottom divider views, plus one boolean property, showNewTag. The static inflate and
 * bind methods resolve through ViewDataBinding with this layout's id and cast to this type. The
 * concrete subclass implements setShowNewTag, while reads go straight to the protected field.
 */
package com.talrinia.locations.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.locations.R;

public abstract class ItemExcludeLocationBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDevider;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvExcludeLocations;

  @NonNull
  public final TextView tvExcludeTextContent;

  @NonNull
  public final View upperDevider;

  @Bindable
  protected boolean mShowNewTag;

  protected ItemExcludeLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomDevider, ImageView ivIcon, TextView tvExcludeLocations,
      TextView tvExcludeTextContent, View upperDevider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDevider = bottomDevider;
    this.ivIcon = ivIcon;
    this.tvExcludeLocations = tvExcludeLocations;
    this.tvExcludeTextContent = tvExcludeTextContent;
    this.upperDevider = upperDevider;
  }

  /**
   * ItemExcludeLocationBindingImpl implements this by storing the value only.
   */
  public abstract void setShowNewTag(boolean showNewTag);

  /**
   * Returns the last stored value, which is false until a setter runs because the field is a plain
   * boolean.
   */
  public boolean getShowNewTag() {
    return mShowNewTag;
  }

  @NonNull
  public static ItemExcludeLocationBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ItemExcludeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ItemExcludeLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from item_exclude_location.
    return (ItemExcludeLocationBinding)bind(component, view, R.layout.item_exclude_location);
  }

  @Deprecated
  @NonNull
  public static ItemExcludeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemExcludeLocationBinding)inflateInternal(inflater, R.layout.item_exclude_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExcludeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view and without attaching.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemExcludeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemExcludeLocationBinding)inflateInternal(inflater, R.layout.item_exclude_location, null, false, component);
  }
}
