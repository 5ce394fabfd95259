package com.talrinia.locations.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the row_popular_city_selection layout: 4 view slots, no bound expressions.
 */
public class RowPopularCitySelectionBindingImpl extends RowPopularCitySelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.talrinia.locations.R.id.contraint, 1);
    sViewsWithIds.put(com.talrinia.locations.R.id.iv_thumb, 2);
    sViewsWithIds.put(com.talrinia.locations.R.id.title_loc_tv, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public RowPopularCitySelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RowPopularCitySelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]);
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
    if (com.talrinia.locations.BR.isAllowed == variableId) {
      setIsAllowed((boolean) variable);
    }
    else if (com.talrinia.locations.BR.locationInfo == variableId) {
      setLocationInfo((com.talrinia.common.model.LocationInfo) variable);
    }
    else if (com.talrinia.locations.BR.test == variableId) {
      setTest((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsAllowed(@Nullable boolean isAllowed) {
    this.mIsAllowed = isAllowed;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talrinia.locations.BR.isAllowed);
    super.requestRebind();
  }

  @Override
  public void setLocationInfo(@Nullable com.talrinia.common.model.LocationInfo locationInfo) {
    this.mLocationInfo = locationInfo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.talrinia.locations.BR.locationInfo);
    super.requestRebind();
  }

  @Override
  public void setTest(@Nullable int test) {
    this.mTest = test;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.talrinia.locations.BR.test);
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
  }
}
