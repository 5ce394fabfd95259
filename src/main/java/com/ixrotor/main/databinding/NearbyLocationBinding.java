package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the row_nearby_location_item layout: 6 view slots; the location's title, parent (slug)
 * and distance go into their text views.
 */
public class NearbyLocationBinding extends NearbyLocationItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bayut.bayuteg.R.id.item_nearby_search, 1);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.nearby_location_container, 2);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_location_distance, 3);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_location_parent, 4);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_location_title, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public NearbyLocationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private NearbyLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (127 == variableId) {
      setLocationDistance((java.lang.String) variable);
    }
    else if (132 == variableId) {
      setLocationSlug((java.lang.String) variable);
    }
    else if (135 == variableId) {
      setLocationTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLocationDistance(@Nullable java.lang.String locationDistance) {
    this.mLocationDistance = locationDistance;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(127);
    super.requestRebind();
  }

  @Override
  public void setLocationSlug(@Nullable java.lang.String locationSlug) {
    this.mLocationSlug = locationSlug;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(132);
    super.requestRebind();
  }

  @Override
  public void setLocationTitle(@Nullable java.lang.String locationTitle) {
    this.mLocationTitle = locationTitle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(135);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String locationDistance = mLocationDistance;
    java.lang.String locationSlug = mLocationSlug;
    java.lang.String locationTitle = mLocationTitle;

    // The distance, the parent location (the slug the adapter gives is the location's
    // breadcrumb parent) and the title each go into their own text view.
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationDistance, locationDistance);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationParent, locationSlug);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationTitle, locationTitle);
    }
  }
  /* flag mapping
      flag 0 (0x1L): locationDistance
      flag 1 (0x2L): locationSlug
      flag 2 (0x4L): locationTitle
      flag 3 (0x8L): null
  flag mapping end*/
}
