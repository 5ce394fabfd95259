/*
 * Builds the concrete binding for the custom-package layout, which has no include tags, no
 * variables and no observed fields. Twelve id-bearing views are mapped into slots 1 to 12 of a
 * 13-entry array, slot 0 being the root CoordinatorLayout, and are handed to the base constructor.
 * The dirty flag only records whether the first rebind has run; executeBindings clears it and has
 * nothing else to bind.
 */
package com.talrinia.pm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCustomPackageBindingImpl extends FragmentCustomPackageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // sIncludes is null because this layout nests no other bindings.
        sIncludes = null;
        // The slot numbers are what the constructor casts against. For example, slot 2 must be the
        // AppCompatEditText for etCredits, and slot 12 the AppCompatTextView for
        // tv_proceed_payment.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrinia.pm.R.id.layoutCreditInput, 1);
        sViewsWithIds.put(com.talrinia.pm.R.id.etCredits, 2);
        sViewsWithIds.put(com.talrinia.pm.R.id.dividerMonths, 3);
        sViewsWithIds.put(com.talrinia.pm.R.id.layoutMonthInput, 4);
        sViewsWithIds.put(com.talrinia.pm.R.id.etMonthInput, 5);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvUnlockProfile, 6);
        sViewsWithIds.put(com.talrinia.pm.R.id.lytTotalCredits, 7);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvTotalCredits, 8);
        sViewsWithIds.put(com.talrinia.pm.R.id.tvCreditsExpiryInfo, 9);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_net_amount, 10);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_total_amount, 11);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_proceed_payment, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Setting -1 keeps hasPendingBindings true until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentCustomPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 covers the root at slot 0 plus the twelve id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCustomPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll is called after every field is assigned, so the first rebind runs on a
        // fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1, the full-rebind flag, is set. Nothing else here can make this binding
            // dirty.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; hasPendingBindings returns false from then on
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
