package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the row_homescreen_popular_search layout: 4 view slots; the popular search's icon goes
 * into the property type image.
 */
public class RowHomescreenPopularSearchBinding extends PopularSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bayut.bayuteg.R.id.iv_property_type, 1);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.popular_search_cell, 2);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_popular_search_title, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public RowHomescreenPopularSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RowHomescreenPopularSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    if (131 == variableId) {
      setLocationName((java.lang.String) variable);
    }
    else if (180 == variableId) {
      setPopularSearchModel((com.ixrotor.main.models.PropertyResourceInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLocationName(@Nullable java.lang.String locationName) {
    this.mLocationName = locationName;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(131);
    super.requestRebind();
  }

  @Override
  public void setPopularSearchModel(@Nullable com.ixrotor.main.models.PropertyResourceInfo popularSearchModel) {
    this.mPopularSearchModel = popularSearchModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(180);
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
    com.ixrotor.main.models.PropertyResourceInfo popularSearchModel = mPopularSearchModel;
    int popularSearchModelResourceId = 0;

    if ((dirtyFlags & 0x6L) != 0) {
      if (popularSearchModel != null) {
        // read popularSearchModel.resourceId
        popularSearchModelResourceId = popularSearchModel.getResourceId();
      }
    }
    // batch finished
    // The property type's icon goes into the row's image. The title is left alone: the adapter
    // writes the type's label into it itself, and locationName has no view of its own.
    if ((dirtyFlags & 0x6L) != 0) {
      com.talrinia.common.util.bindingAdapters.DataBindingAdapters.setImageViewResource(this.ivPropertyType, popularSearchModelResourceId);
    }
  }
  /* flag mapping
      flag 0 (0x1L): locationName
      flag 1 (0x2L): popularSearchModel
      flag 2 (0x4L): null
  flag mapping end*/
}
