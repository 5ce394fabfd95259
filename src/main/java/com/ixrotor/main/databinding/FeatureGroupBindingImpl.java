/*
 * Binds the feature group layout, which has no data variables. The public constructor maps four
 * view slots and hands them to the parent binding: the root ConstraintLayout at slot 0, and the
 * icon, name text and arrow at slots 1 to 3 through sViewsWithIds. The dirty flag only reports
 * whether work is pending, because executeBindings has nothing to write and just clears it.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public class FeatureGroupBindingImpl extends AddPropertyFeatureGroupBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1, with every bit set, so work shows as pending until the constructor's
   * invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public FeatureGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 is the number of view slots, one for each bindings[] index the private constructor reads.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    }
  }

  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  static {
    // These slot numbers must match the bindings[] indexes cast in the private constructor; slot 0
    // is the root.
    sViewsWithIds.put(R.id.feature_group_icon, 1);
    sViewsWithIds.put(R.id.parent_name_tv, 2);
    sViewsWithIds.put(R.id.arrow, 3);
  }

  private FeatureGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView)bindings[3], (ImageView)bindings[1], (ConstraintLayout)bindings[0], (TextView)bindings[2]);
    // The tag in the layout that let mapBindings find this view is not needed once the view is
    // mapped, so it is cleared.
    this.parentContainer.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }
}
