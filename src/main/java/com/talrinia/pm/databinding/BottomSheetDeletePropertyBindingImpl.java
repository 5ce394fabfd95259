/*
 * Binds the bottom_sheet_delete_property layout: mapBindings walks the inflated tree once, filling
 * a ten-slot array with the root at 0 and nine views that have ids at slots 1 to 9. The
 * constructor casts those slots into the base fields and then marks the binding dirty. There are
 * no variables or observed fields, so each bind pass only clears the dirty flag, which
 * hasPendingBindings reports.
 */
package com.talrinia.pm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public class BottomSheetDeletePropertyBindingImpl extends BottomSheetDeletePropertyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot order follows this table, not the field order. For example,
        // R.id.reason_3_constraint maps to 8 and R.id.reason_3 maps to 9, and these become
        // reason3Constraint and reason3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_post_title, 1);
        sViewsWithIds.put(R.id.textview_post_desc, 2);
        sViewsWithIds.put(R.id.close_bottom_dialog, 3);
        sViewsWithIds.put(R.id.reason_1_constraint, 4);
        sViewsWithIds.put(R.id.reason_1, 5);
        sViewsWithIds.put(R.id.reason_2_constraint, 6);
        sViewsWithIds.put(R.id.reason_2, 7);
        sViewsWithIds.put(R.id.reason_3_constraint, 8);
        sViewsWithIds.put(R.id.reason_3, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so the binding is pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public BottomSheetDeletePropertyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root plus the nine table entries, and it sizes the array that mapBindings
        // fills.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetDeletePropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // closeBottomDialog comes first in the base parameters, so bindings[3] is passed first
        // even though its slot comes after the two title texts.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then links the root back to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the single dirty bit under the lock and then calling requestRebind queues one
        // pass.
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
        // Accepts any variable id and returns true, storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all the pass does, because no view here takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
