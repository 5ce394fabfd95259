package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the row_recent_searches layout: 5 view slots, no bound expressions.
 */
public class RowRecentSearchesBinding extends RecentSearchesBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bayut.bayuteg.R.id.lyt_root_recent_searches, 1);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.tvFilters, 2);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_location, 3);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_purpose, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public RowRecentSearchesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RowRecentSearchesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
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
    if (18 == variableId) {
      setAreaUtils((com.talrinia.common.repositories.AreaRepository) variable);
    }
    else if (37 == variableId) {
      setContext((android.content.Context) variable);
    }
    else if (120 == variableId) {
      setLanguageEnum((com.talrinia.common.enums.LanguageEnum) variable);
    }
    else if (199 == variableId) {
      setPropertySearchQueryModel((com.talrinia.common.model.PropertySearchQueryModel) variable);
    }
    else if (218 == variableId) {
      setRecentSearchesHelper((com.ixrotor.main.utils.RecentSearchFormatter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAreaUtils(@Nullable com.talrinia.common.repositories.AreaRepository areaUtils) {
    this.mAreaUtils = areaUtils;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setContext(@Nullable android.content.Context context) {
    this.mContext = context;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  @Override
  public void setLanguageEnum(@Nullable com.talrinia.common.enums.LanguageEnum languageEnum) {
    this.mLanguageEnum = languageEnum;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(120);
    super.requestRebind();
  }

  @Override
  public void setPropertySearchQueryModel(@Nullable com.talrinia.common.model.PropertySearchQueryModel propertySearchQueryModel) {
    this.mPropertySearchQueryModel = propertySearchQueryModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(199);
    super.requestRebind();
  }

  @Override
  public void setRecentSearchesHelper(@Nullable com.ixrotor.main.utils.RecentSearchFormatter recentSearchesHelper) {
    this.mRecentSearchesHelper = recentSearchesHelper;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(218);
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
