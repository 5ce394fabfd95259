/*
 * Binds a LinearLayout holding three included item_gridview layouts and does no binding work of
 * its own: it passes invalidation, pending checks, the lifecycle owner and execution through to
 * the three child bindings. Each child is an observable local field, and a change on any of them
 * sets a dirty bit here. executeBindings clears its own flags and then runs each child's pending
 * bindings, so a rebind of this layout also refreshes the tiles.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public class TilesBinding extends BrowseShortcutTileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots in all: the root at 0 and the three includes at 1, 2 and 3, all placed inside
        // root slot 0 as the first argument to setIncludes gives.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"item_gridview", "item_gridview", "item_gridview"},
                new int[]{1, 2, 3},
                new int[]{R.layout.item_gridview, R.layout.item_gridview, R.layout.item_gridview});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public TilesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TilesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Three local fields, one per tile; onFieldChange maps field 0 to tile2, 1 to tile3 and 2
        // to tile1.
        super(bindingComponent, root, 3
                , (ItemGridviewBinding) bindings[1]
                , (ItemGridviewBinding) bindings[2]
                , (ItemGridviewBinding) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each tile to this binding so the tile's rebind requests go through the parent
        // rather than running on their own.
        setContainedBinding(this.tile1);
        setContainedBinding(this.tile2);
        setContainedBinding(this.tile3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits 0x1, 0x2 and 0x4 track changes from tile2, tile3 and tile1; 0x8 is the full
            // invalidation set here, after which each child is invalidated too.
            mDirtyFlags = 0x8L;
        }
        tile1.invalidateAll();
        tile2.invalidateAll();
        tile3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with its own pending work keeps the whole layout pending even when this
        // binding's flags are clear.
        if (tile1.hasPendingBindings()) {
            return true;
        }
        if (tile2.hasPendingBindings()) {
            return true;
        }
        if (tile3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for every id without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTile2((ItemGridviewBinding) object, fieldId);
            case 1:
                return onChangeTile3((ItemGridviewBinding) object, fieldId);
            case 2:
                return onChangeTile1((ItemGridviewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTile2(ItemGridviewBinding Tile2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTile3(ItemGridviewBinding Tile3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTile1(ItemGridviewBinding Tile1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so each tile uses the lifecycle owner this binding has.
        super.setLifecycleOwner(lifecycleOwner);
        // Set the LifecycleOwner for any ViewDataBinding members
        this.tile1.setLifecycleOwner(lifecycleOwner);
        this.tile2.setLifecycleOwner(lifecycleOwner);
        this.tile3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs each tile's pending bindings in the order 1, 2, 3; this binding has no expressions
        // of its own, so its flags are cleared without being read.
        executeBindingsOn(tile1);
        executeBindingsOn(tile2);
        executeBindingsOn(tile3);
    }
}
