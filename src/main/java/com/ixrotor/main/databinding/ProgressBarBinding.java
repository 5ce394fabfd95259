/*
 * Binds a layout whose root is a single ProgressBar with no variables or expressions, so a rebind
 * does nothing but clear the pending flag.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressBarBinding extends ProgressBarBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags;

    public ProgressBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    
    private ProgressBarBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // No observable fields are tracked. Slot 0 of the one mapped view is the ProgressBar root.
        super(dataBindingComponent, view, 0, (ProgressBar) objArr[0]);
        this.mDirtyFlags = -1;
        // Clearing the layout tag and then calling setRootTag attaches this binding to the root
        // view.
        this.progressSmall.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    
    @Override 
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    
    @Override 
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit. hasPendingBindings reports true until executeBindings
            // clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    
    @Override
    protected boolean onFieldChange(int index, Object obj, int fieldId) {
        return false;
    }

    @Override 
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int index, Object obj) {
        return true;
    }
}
