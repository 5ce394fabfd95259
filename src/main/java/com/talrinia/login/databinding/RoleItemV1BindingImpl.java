package com.talrinia.login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the role_item_v1 layout: 4 view slots, no bound expressions.
 */
public class RoleItemV1BindingImpl extends RoleItemV1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.talrinia.login.R.id.boarder, 1);
    sViewsWithIds.put(com.talrinia.login.R.id.constraint, 2);
    sViewsWithIds.put(com.talrinia.login.R.id.item_text, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = 0xffffffffffffffffL;

  public RoleItemV1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RoleItemV1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (com.talrinia.common.ui.CheckableLinearLayout) bindings[2]
        , (android.widget.CheckedTextView) bindings[3]);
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
    if (com.talrinia.login.BR.roleId == variableId) {
      setRoleId((java.lang.Integer) variable);
    }
    else if (com.talrinia.login.BR.roleTitle == variableId) {
      setRoleTitle((java.lang.String) variable);
    }
    else if (com.talrinia.login.BR.selectedRoleId == variableId) {
      setSelectedRoleId((androidx.databinding.ObservableInt) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRoleId(@Nullable java.lang.Integer roleId) {
    this.mRoleId = roleId;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.talrinia.login.BR.roleId);
    super.requestRebind();
  }

  @Override
  public void setRoleTitle(@Nullable java.lang.String roleTitle) {
    this.mRoleTitle = roleTitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.talrinia.login.BR.roleTitle);
    super.requestRebind();
  }

  @Override
  public void setSelectedRoleId(@Nullable androidx.databinding.ObservableInt selectedRoleId) {
    this.mSelectedRoleId = selectedRoleId;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.talrinia.login.BR.selectedRoleId);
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
