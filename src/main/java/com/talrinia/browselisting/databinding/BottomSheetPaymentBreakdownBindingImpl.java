package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the bottom_sheet_payment_breakdown layout: 15 view slots, no bound expressions.
 */
public class BottomSheetPaymentBreakdownBindingImpl extends BottomSheetPaymentBreakdownBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.talrinia.browselisting.R.id.cl_resale_breakdown, 1);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.group_amount_paid, 2);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.group_down_payment, 3);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.group_during_construction, 4);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.group_on_handover, 5);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.group_post_handover, 6);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.group_premium_charged, 7);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_amount_paid, 8);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_down_payment_percentage, 9);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_during_construction_percentage, 10);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_handover_percentage, 11);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_og_price, 12);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_post_handover_percentage, 13);
    sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_premium_charged, 14);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public BottomSheetPaymentBreakdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private BottomSheetPaymentBreakdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.Group) bindings[2]
        , (androidx.constraintlayout.widget.Group) bindings[3]
        , (androidx.constraintlayout.widget.Group) bindings[4]
        , (androidx.constraintlayout.widget.Group) bindings[5]
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (androidx.constraintlayout.widget.Group) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]);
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
