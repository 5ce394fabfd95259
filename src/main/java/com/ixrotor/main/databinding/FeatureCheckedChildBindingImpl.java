/*
 * Concrete binding for a row with a parent ConstraintLayout, a title TextView and an
 * AppCompatSpinner, with no data variables. mapBindings fills a four-slot array. Three views go to
 * the superclass, and the root is kept privately as boundView0. The dirty-flag cycle only records
 * that a rebind was requested and clears it in executeBindings.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bayut.bayuteg.R;

public class FeatureCheckedChildBindingImpl extends FeatureCheckedChildBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so three ids plus the root give the size 4 passed to mapBindings.
        sViewsWithIds.put(R.id.check_child_parent, 1);
        sViewsWithIds.put(R.id.title_feature_checked_child, 2);
        sViewsWithIds.put(R.id.spinner_feature_checked_child, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public FeatureCheckedChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FeatureCheckedChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass constructor: the parent (slot 1), then the spinner
        // (slot 3), then the title (slot 2).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root goes to no superclass field. It is held here only so its tag can be cleared.
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag. It overwrites the all-ones initial value, so
                // hasPendingBindings stays true until executeBindings.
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
        // Returns true for every id, although no variable is stored.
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
            // No views are updated; clearing the flags is what ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
