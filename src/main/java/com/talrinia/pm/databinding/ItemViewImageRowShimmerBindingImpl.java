/*
 * Connects the shimmer image row layout to its abstract binding by locating its three views. The
 * root ConstraintLayout goes to slot 0, and the FrameLayout and image view are found by id into
 * slots 1 and 2. After construction the binding is marked dirty. Nothing is bound from data, so
 * each later bind only resets the dirty flag, and the flag is guarded by a lock on this object.
 */
package com.talrinia.pm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemViewImageRowShimmerBindingImpl extends ItemViewImageRowShimmerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The FrameLayout's id maps to slot 1 and the image view's id to slot 2; slot 0 is
        // reserved for the root.
        sViewsWithIds.put(com.talrinia.pm.R.id.frame_view, 1);
        sViewsWithIds.put(com.talrinia.pm.R.id.iv_image, 2);
    }

    public ItemViewImageRowShimmerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 3 entries: the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemViewImageRowShimmerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            );
        // Drops the root's layout tag once the view sits in slot 0.
        this.constraintLayout.setTag(null);
        // Tags the root with this binding so a later lookup on that view finds the same object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers the whole layout because there is only one thing to do on a
                // bind.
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
            // No variables exist here; every id is accepted and the value ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, resetting the flag is all a bind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
