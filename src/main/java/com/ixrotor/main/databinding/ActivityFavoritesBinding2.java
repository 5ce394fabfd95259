/*
 * Concrete binding for a layout with one bound view: a FrameLayout passed to the parent class and
 * kept there as container. The public constructor collects views from root into an array, and the
 * private one hands slot 0 to the parent and schedules a rebind. No variables or expressions are
 * bound, so a rebind only resets the dirty flags.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityFavoritesBinding2 extends ActivityFavoritesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    
    /**
     * Starts with every bit set. The constructor narrows it to 0x1 through invalidateAll, and only
     * executeBindings returns it to zero.
     */
    private long mDirtyFlags = -1L;

    public ActivityFavoritesBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of slots mapBindings fills, one per bound view, and it matches the
        // single index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityFavoritesBinding2(DataBindingComponent bindingComponent, View root , Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        this.container.setTag(null);
        // Tags the root with this binding so that it can be found again from the view later.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }


    @Override
    protected void executeBindings() {
        // With nothing to write to the views, the pass only clears the flags, under the same lock
        // hasPendingBindings uses to read them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
