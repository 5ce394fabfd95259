package com.talrinia.pm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the add_property_features_activity layout: 9 view slots, no bound expressions.
 */
public class AddPropertyFeaturesActivityBindingImpl extends AddPropertyFeaturesActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[] {"layout_error"}, new int[] {2}, new int[] {app.res.LayoutIds.layout_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.talrinia.pm.R.id.back_arrow, 1);
    sViewsWithIds.put(com.talrinia.pm.R.id.loader, 3);
    sViewsWithIds.put(com.talrinia.pm.R.id.property_features_recycler_view, 4);
    sViewsWithIds.put(com.talrinia.pm.R.id.reset_tv, 5);
    sViewsWithIds.put(com.talrinia.pm.R.id.title_tv_tb, 6);
    sViewsWithIds.put(com.talrinia.pm.R.id.toolbar, 7);
    sViewsWithIds.put(com.talrinia.pm.R.id.top_layout, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AddPropertyFeaturesActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AddPropertyFeaturesActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageButton) bindings[1]
        , (app.databinding.ErrorViewBinding) bindings[2]
        , (android.view.View) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.constraintError);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    constraintError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (constraintError.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    constraintError.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeConstraintError((app.databinding.ErrorViewBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeConstraintError(app.databinding.ErrorViewBinding constraintError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(constraintError);
  }
}
