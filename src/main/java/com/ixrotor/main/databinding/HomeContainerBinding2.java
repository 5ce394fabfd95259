/*
 * Binds the home container layout. The constructor collects the coordinator root and five
 * id-tagged views into an array, passes the five views to the parent's fields and keeps the root
 * in a private field. No variables or observable fields are bound, so a rebind only clears the
 * dirty flag.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.login.R;

public class HomeContainerBinding2 extends ContentHomeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.fragment_container, 2);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.bottom_navigation_bar, 3);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.bottom_nav_view, 4);
    sViewsWithIds.put(com.bayut.bayuteg.R.id.bottom_nav_overlay, 5);
  }

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  private  long mDirtyFlags = -1L;

  public HomeContainerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Uses 6 slots: the CoordinatorLayout root at index 0 plus the five ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private HomeContainerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots go to the parent out of index order. Each cast must match the view type at that id
    // in the layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[5]
      , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
      , (android.widget.FrameLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.FrameLayout) bindings[2]
      );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the tag the root carried for mapping, since the slots are already filled. setRootTag
    // then stores this binding on the root view.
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
  }
}
