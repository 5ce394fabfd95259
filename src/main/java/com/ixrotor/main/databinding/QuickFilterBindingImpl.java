/*
 * Maps the ten views of a filter layout into the fields of PaymentPlanFilterBinding. The layout
 * has no includes, variables or expressions, so once construction ends each binding pass only
 * clears the dirty flag. The constructor takes the slot array built from the id table, casts each
 * slot to the base field's widget type and schedules one pass through invalidateAll.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuickFilterBindingImpl extends PaymentPlanFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for that table.
        sIncludes = null;
        // Slots 1 to 9 come from view ids; slot 0 is left for the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.talrinia.login.R.id.handle, 1);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.iv_filter_icon, 2);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_quick_filter_heading, 3);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_reset, 4);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.space, 5);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_tooltip, 6);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.slider_payment, 7);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_max_value, 8);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_apply, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public QuickFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private QuickFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange has no cases; slot order differs
        // from argument order, e.g. slot 7, the slider, is the third argument.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.slider.Slider) bindings[7]
            , (androidx.legacy.widget.Space) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag before the binding itself is stored on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit here and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included binding, this flag alone decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always falls through to false, since no field is observed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is updated here.
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
