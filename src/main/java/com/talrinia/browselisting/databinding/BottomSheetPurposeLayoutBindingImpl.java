/*
 * Concrete binding for the purpose sheet: it finds the four bound views once in the constructor,
 * and a dirty-flag word drives rebinding. Bit 0x2 marks this binding as fully invalid, and bit 0x1
 * marks a change reported for the included toggle binding; any set bit makes hasPendingBindings
 * true. Invalidation, lifecycle owner and the rebind pass are forwarded to layoutToggle, which
 * keeps the included section in step with this one. There are no layout variables, so
 * executeBindings only clears the flags and runs the child's bindings.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;

public class BottomSheetPurposeLayoutBindingImpl extends BottomSheetPurposeLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at slot 0 contains one include, tagged layout_toggle_status, whose binding
        // lands at index 1 of a 4-entry bindings array.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toggle_status"},
            new int[] {1},
            new int[] {R.layout.layout_toggle_status});
        // Views that have an id but no expressions: the handle goes to index 2 and the bottom
        // margin to index 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_top_handle, 2);
        sViewsWithIds.put(R.id.bottom_margin, 3);
    }

    public BottomSheetPurposeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 4-slot array, which the private constructor
        // then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomSheetPurposeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot; onFieldChange treats localFieldId 0 as
        // layoutToggle.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.talrinia.browselisting.databinding.LayoutToggleStatusBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Makes this binding the container of the included one, so that rebind requests from the
        // child are routed through this binding.
        setContainedBinding(this.layoutToggle);
        this.selectionConstraint.setTag(null);
        setRootTag(root);
        // Field initializers run after super() returns, so the all-ones start value is already in
        // place here; this call replaces it with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutToggle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are still pending when only the included binding has work, even if this
        // binding's flags are 0.
        if (layoutToggle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToggle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToggle((com.talrinia.browselisting.databinding.LayoutToggleStatusBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToggle(com.talrinia.browselisting.databinding.LayoutToggleStatusBinding LayoutToggle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR-ing keeps any bit already set, so a value of 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, within this pass, instead of on the child's own
        // schedule.
        executeBindingsOn(layoutToggle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
