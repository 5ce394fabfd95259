package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the bottom_sheet_more_filter_layout layout: 10 view slots, no bound expressions.
 */
public class BottomSheetMoreFilterLayoutBindingImpl extends BottomSheetMoreFilterLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.talrinia.browselisting.R.id.bottom_margin, 1);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.close_ib, 2);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.confirm_tv, 3);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.divider_title, 4);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.emptySpace, 5);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.selection_constraint, 6);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.selection_title_tv, 7);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.verified_filter_view, 8);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.video_filter_view, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public BottomSheetMoreFilterLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private BottomSheetMoreFilterLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.talrinia.browselisting.ui.ClassificationFilterView) bindings[8]
        , (com.talrinia.browselisting.ui.ClassificationFilterView) bindings[9]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
    if (com.talrinia.browselisting.BR.currencyUnitTitle == variableId) {
      setCurrencyUnitTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCurrencyUnitTitle(@Nullable java.lang.String currencyUnitTitle) {
    this.mCurrencyUnitTitle = currencyUnitTitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talrinia.browselisting.BR.currencyUnitTitle);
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
