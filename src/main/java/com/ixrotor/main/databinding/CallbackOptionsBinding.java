package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the fragment_paid_packages_info layout: 17 view slots, no bound expressions.
 */
public class CallbackOptionsBinding extends PaidPackagesInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.bayut.bayuteg.R.id.btn_callback, 1);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.divider, 2);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.drawerToggle, 3);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.iv_base, 4);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.iv_check1, 5);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.iv_check2, 6);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.iv_check3, 7);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.iv_upper, 8);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.main_constraint, 9);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.tbTitle, 10);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.textView, 11);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.textView2, 12);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.textView3, 13);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.textView4, 14);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.textView5, 15);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.toolbar, 16);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public CallbackOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private CallbackOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.RelativeLayout) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (androidx.appcompat.widget.Toolbar) bindings[16]);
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
