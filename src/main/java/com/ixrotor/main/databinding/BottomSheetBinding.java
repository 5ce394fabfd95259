/*
 * Binds a bottom sheet layout by mapping the root and seven id-tagged views into an array, then
 * handing them to the parent's fields. The view stub is wrapped so that a layout inflated into it
 * later gets its own binding, tied to this one. No variables are bound. Each rebind only clears
 * the dirty flag and pushes pending work down into the stub's binding once the stub has been
 * inflated.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.login.R;

public class BottomSheetBinding extends BaseExpandableBottomSheetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
    // take slots 1 through 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.handle, 1);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.bottom_sheet_title, 2);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.fl_toolbar, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.barrier4, 6);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.bottom_sheet_view_stub, 7);
  }

  /**
   * Starts nonzero. The constructor's invalidateAll sets it to 1 and executeBindings clears it to
   * 0, and hasPendingBindings reports exactly this value.
   */
  private  long mDirtyFlags = -1L;

  public BottomSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses 8 slots: the root plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private BottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.Barrier) bindings[6]
      , (android.widget.TextView) bindings[2]
      , new androidx.databinding.ViewStubProxy((ViewStub) bindings[7])
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.FrameLayout) bindings[3]
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[5]
      );
    this.bottomSheetViewStub.setContainingBinding(this);
    this.clContainer.setTag(null);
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
      return false;
    }
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The stub's binding stays null until the stub is inflated. Once it exists, its pending
    // bindings run as part of this pass.
    if (bottomSheetViewStub.getBinding() != null) {
      executeBindingsOn(bottomSheetViewStub.getBinding());
    }
  }
}
