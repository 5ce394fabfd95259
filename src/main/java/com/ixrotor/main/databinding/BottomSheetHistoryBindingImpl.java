package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the bottom_sheet_fragment_property_history layout: 11 view slots, no bound expressions.
 */
public class BottomSheetHistoryBindingImpl extends BottomSheetFragmentPropertyHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bayut.bayuteg.R.id.anchor_error, 1);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.bottom_sheet_left_handle, 2);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.bottom_sheet_right_handle, 3);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.composeView, 4);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.gradient_overlay, 5);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.handle, 6);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.property_history_bottom_sheet, 7);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_history_badge, 8);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_history_detail, 9);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_retry, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public BottomSheetHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private BottomSheetHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.compose.ui.platform.ComposeView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.widget.TextView) bindings[10]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    variableSet = false;
    return variableSet;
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
