/*
 * Fills the row binding: it finds the root ConstraintLayout, the TextView and the arrow image in
 * one view scan, and shows the name of the bound FloorPlanLocation in the TextView. Setters and
 * invalidateAll record changes as bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits under the object lock, then writes only the views whose bits
 * were set.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FloorPlanSearchListItemBindingImpl extends FloorPlanSearchListItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the arrow is looked up by id; slots 0 and 1 of the bindings array are found through the
    // binding tags in the layout.
    sViewsWithIds.put(R.id.iv_arrow_right, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public FloorPlanSearchListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the number of slots in the bindings array: root, text and arrow.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FloorPlanSearchListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tags drops the binding markers used during mapping, so the views keep no stale
    // tag.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Schedules a first pass, so the text is written even if no location is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites rather than ORs: 0x2 is the full-refresh bit, and executeBindings treats it
        // like a location change.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.planLocation == variableId) {
      // The cast throws ClassCastException if a value of another type is passed for this id.
      setPlanLocation((com.talrinia.common.model.FloorPlanLocation) variable);
    }
    else {
      // Unknown ids return false, so the caller can tell the variable does not belong to this
      // layout.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPlanLocation(@Nullable com.talrinia.common.model.FloorPlanLocation PlanLocation) {
    this.mPlanLocation = PlanLocation;
    synchronized(this) {
      // Bit 0x1 marks the location as changed; the lock keeps this from racing with
      // executeBindings clearing the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.planLocation);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a change that arrives after the snapshot sets fresh bits
      // and gets its own pass.
      mDirtyFlags = 0;
    }
    java.lang.String planLocationName = null;
    com.talrinia.common.model.FloorPlanLocation planLocation = mPlanLocation;

    // Mask 0x3 joins the location bit and the full-refresh bit. For example, after setPlanLocation
    // the flags are 0x1, and 0x1 & 0x3 = 1, so the name is read and set.
    if ((dirtyFlags & 0x3L) != 0) {
        // A null location leaves the name null, so the text view is given null text.
        if (planLocation != null) {
          // read planLocation.name
          planLocationName = planLocation.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, planLocationName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): planLocation
      flag 1 (0x2L): null
    flag mapping end*/
}
