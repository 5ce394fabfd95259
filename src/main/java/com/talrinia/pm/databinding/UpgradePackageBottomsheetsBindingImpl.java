/*
 * Fills the upgrade-package bottom sheet binding from a 17-slot array. mapBindings puts the root
 * ConstraintLayout in slot 0 and the sixteen id views in slots 1 to 16, and the constructor casts
 * each into its superclass parameter. The layout has no variables, includes or observed fields, so
 * the dirty flag only records a pending rebind, and executeBindings clears it without touching any
 * view.
 */
package com.talrinia.pm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

/**
 * An implementation of  {@link UpgradePackageBottomsheetsBinding}.
 */
public class UpgradePackageBottomsheetsBindingImpl extends UpgradePackageBottomsheetsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so the include table is null.
        sIncludes = null;
        // Slots 1 to 16 follow the order of this table; with slot 0 for the root, this gives the
        // 17 slots requested from mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.handle, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.main_content, 4);
        sViewsWithIds.put(R.id.iv_package_type, 5);
        sViewsWithIds.put(R.id.tv_package_name, 6);
        sViewsWithIds.put(R.id.tv_credits_per_month, 7);
        sViewsWithIds.put(R.id.textView38, 8);
        sViewsWithIds.put(R.id.tv_package_price_label, 9);
        sViewsWithIds.put(R.id.tv_package_price, 10);
        sViewsWithIds.put(R.id.tv_adjusted_amount_label, 11);
        sViewsWithIds.put(R.id.tv_adjusted_amount, 12);
        sViewsWithIds.put(R.id.tv_proceed_payment, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
        sViewsWithIds.put(R.id.tv_total_text, 15);
        sViewsWithIds.put(R.id.tv_total_amount, 16);
    }

    public UpgradePackageBottomsheetsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private UpgradePackageBottomsheetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in superclass parameter order; for example, divider comes from slot 3 and
        // rootLayout from slot 0. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0, (android.view.View) bindings[3], (androidx.constraintlayout.widget.Guideline) bindings[14], (android.widget.ImageView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[9], (androidx.appcompat.widget.AppCompatTextView) bindings[13], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[15]);


        // Clears the tag that mapBindings read from the root once the slots are filled.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag and stands for a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
