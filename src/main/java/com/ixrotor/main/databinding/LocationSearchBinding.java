/*
 * Builds a concrete ActivityAddLocationBinding from a view tree. It finds six views by id plus the
 * RelativeLayout root, and then hands them to the superclass constructor. The binding has no
 * variables or observed fields. The dirty flags only mark whether a rebind is pending, and
 * executeBindings just clears them.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LocationSearchBinding extends ActivityAddLocationBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * This maps each view id to its slot in the bindings array. Slot 0 is the root, so seven slots
   * are used.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.talrinia.login.R.id.toolbar, 1);
    sViewsWithIds.put(com.talrinia.login.R.id.title_tv_tb, 2);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.progress_bar_title, 3);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.done_tv, 4);
    sViewsWithIds.put(com.talrinia.pm.R.id.type_loc_et, 5);
    sViewsWithIds.put(com.talrinia.pm.R.id.recycler_location, 6);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  /**
   * All bits start set, so hasPendingBindings reports true from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public LocationSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a seven-element array by walking the tree and using sViewsWithIds to
    // choose each slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LocationSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the slots in a different order from their indexes (4, 3, 6, 2, 1, 5),
    // and each cast must match that order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.ProgressBar) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (androidx.appcompat.widget.SearchView) bindings[5]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // The root's tag is cleared here, and setRootTag then links this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // This marks the binding dirty and requests a rebind, which for this class only clears the
    // flags.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding observes no fields, which matches the zero field count passed to super.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
