/*
 * Binds a layout whose only collected view is the root image view tvFilters, and no variable feeds
 * it. Construction collects the view, clears its tag, stores the binding on the root and schedules
 * one rebind. executeBindings then just clears the dirty flag.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuickFilterItemAllFilterBindingImpl extends QuickFilterItemAllFilterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Begins with all bits set; invalidateAll in the constructor replaces that with the single bit
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public QuickFilterItemAllFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is enough, since the root view is the only view collected, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private QuickFilterItemAllFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
        // Drops the binding marker from the view's tag so the tag is left for other use.
        this.tvFilters.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later, so the flag set above stays visible to
        // hasPendingBindings until then.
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
    public boolean setVariable(int variableId, Object variable)  {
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
            // Clearing the flag is the whole rebind, and hasPendingBindings turns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
