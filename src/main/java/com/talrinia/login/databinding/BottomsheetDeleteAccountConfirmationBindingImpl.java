package com.talrinia.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the bottomsheet_delete_account_confirmation layout: 11 view slots, no bound expressions.
 */
public class BottomsheetDeleteAccountConfirmationBindingImpl extends BottomsheetDeleteAccountConfirmationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[] {"bottomsheet_top"}, new int[] {1}, new int[] {com.talrinia.login.R.layout.bottomsheet_top});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.talrinia.login.R.id.divier, 2);
    sViewsWithIds.put(com.talrinia.login.R.id.tvCancel, 3);
    sViewsWithIds.put(com.talrinia.login.R.id.tvDelete, 4);
    sViewsWithIds.put(com.talrinia.login.R.id.tv_deleting_account_will, 5);
    sViewsWithIds.put(com.talrinia.login.R.id.tv_sorry, 6);
    sViewsWithIds.put(com.talrinia.login.R.id.tv_warning1, 7);
    sViewsWithIds.put(com.talrinia.login.R.id.tv_warning2, 8);
    sViewsWithIds.put(com.talrinia.login.R.id.tv_warning3, 9);
    sViewsWithIds.put(com.talrinia.login.R.id.tv_warning4, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public BottomsheetDeleteAccountConfirmationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private BottomsheetDeleteAccountConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.talrinia.login.databinding.BottomsheetTopBinding) bindings[1]
        , (android.view.View) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.bottomsheetTopSection);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    bottomsheetTopSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (bottomsheetTopSection.hasPendingBindings()) {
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
    bottomsheetTopSection.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeBottomsheetTopSection((com.talrinia.login.databinding.BottomsheetTopBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeBottomsheetTopSection(com.talrinia.login.databinding.BottomsheetTopBinding bottomsheetTopSection, int fieldId) {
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
    executeBindingsOn(bottomsheetTopSection);
  }
}
