/*
 * Concrete binding for the progress layout. It locates the root LinearLayout and its progress bar
 * once, and has no variables, so a binding pass only clears the dirty flag.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;

import com.talrinia.browselisting.R;

public class ProgressbarBlackTransparentBindingImpl extends ProgressbarBlackTransparentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the progress bar is found by id, at slot 1. The root sits in slot 0 and is found by its
     * tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.baseProgressbar, 1);
    }
    private long mDirtyFlags = -1L;

    public ProgressbarBlackTransparentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProgressbarBlackTransparentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout becomes the loader field.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag that was used to find the root.
        this.loader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for everything, since there are no variables.
                mDirtyFlags = 0x1l;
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
    public boolean setVariable(int variableId, Object variable)  {
        // With no variables, nothing is stored and any id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag makes hasPendingBindings return false after the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
