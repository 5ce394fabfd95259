/*
 * Binds a screen layout with a coordinator root, an app bar holding a collapsing toolbar and a
 * drawer toggle, a tab layout with its divider and container group, and a ViewPager2. The
 * constructor maps the root and eight id-tagged views into a nine-slot array, passes the eight
 * views to the parent's fields and keeps the root in a private field. The ids come from three
 * different R classes. No variables are bound, so a rebind only clears the dirty flag.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public class ToolbarTabLayoutBinding extends FavouriteSavedSearchesBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The ids take slots 1 through 8, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.collapsingToolbar, 2);
    sViewsWithIds.put(com.talrinia.login.R.id.toolbar, 3);
    sViewsWithIds.put(com.talrinia.pm.R.id.drawerToggle, 4);
    sViewsWithIds.put(R.id.tabLayout, 5);
    sViewsWithIds.put(R.id.tabLayoutDivider, 6);
    sViewsWithIds.put(R.id.tabLayoutContainer, 7);
    sViewsWithIds.put(R.id.viewPager, 8);
  }

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  private  long mDirtyFlags = -1L;

  public ToolbarTabLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ToolbarTabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots go to the parent out of index order. Each cast must match the view's type at that
    // id, or construction throws ClassCastException.
    super(bindingComponent, root, 0
      , (com.google.android.material.appbar.AppBarLayout) bindings[1]
      , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
      , (android.widget.ImageView) bindings[4]
      , (com.google.android.material.tabs.TabLayout) bindings[5]
      , (androidx.constraintlayout.widget.Group) bindings[7]
      , (android.view.View) bindings[6]
      , (androidx.appcompat.widget.Toolbar) bindings[3]
      , (androidx.viewpager2.widget.ViewPager2) bindings[8]
      );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first pending-bindings pass runs executeBindings once.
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
