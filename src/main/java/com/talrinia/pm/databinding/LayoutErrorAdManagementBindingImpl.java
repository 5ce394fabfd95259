/*
 * Maps the error screen layout's six views into the slots its abstract binding expects and then
 * marks the binding dirty. The root takes slot 0, and five views found by id take slots 1 to 5. No
 * variables or observable fields exist, so a bind only clears the dirty flag. That flag is read
 * and written under a lock on this object.
 */
package com.talrinia.pm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutErrorAdManagementBindingImpl extends LayoutErrorAdManagementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 5 in layout order, while slot 0 is kept for the root.
        sViewsWithIds.put(com.talrinia.pm.R.id.search_result_error_iv, 1);
        sViewsWithIds.put(com.talrinia.pm.R.id.search_result_error_detail, 2);
        sViewsWithIds.put(com.talrinia.pm.R.id.search_result_error_detail_2, 3);
        sViewsWithIds.put(com.talrinia.pm.R.id.btnRetry, 4);
        sViewsWithIds.put(com.talrinia.pm.R.id.guideline13, 5);
    }

    public LayoutErrorAdManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 entries: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutErrorAdManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base class's field order, so the retry button comes from slot 4
        // and the root from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the root's layout tag once the view is in slot 0.
        this.constraintError.setTag(null);
        // Tags the root with this binding so a lookup from the root view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because a bind here has only one outcome.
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
            // There are no variables, so every id is reported as set and the value is discarded.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the entire bind, because no view values depend on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
