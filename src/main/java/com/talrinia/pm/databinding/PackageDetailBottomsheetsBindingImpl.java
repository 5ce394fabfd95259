/*
 * Concrete binding for the package-detail sheet: mapBindings fills a 19-slot array, with the root
 * ConstraintLayout at slot 0 and each id'd view at the slot sViewsWithIds gives it. The private
 * constructor then reorders those slots into the superclass's parameter order. No variables or
 * observed fields exist, so the only state is one dirty flag that invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears.
 */
package com.talrinia.pm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PackageDetailBottomsheetsBindingImpl extends PackageDetailBottomsheetsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 18 must stay unique and below the array size of 19, since mapBindings stores
        // each view at its slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrinia.pm.R.id.handle, 1);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_title, 2);
        sViewsWithIds.put(com.talrinia.pm.R.id.divider, 3);
        sViewsWithIds.put(com.talrinia.pm.R.id.iv_package_type, 4);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_package_name, 5);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_package_duration, 6);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_credits_per_month, 7);
        sViewsWithIds.put(com.talrinia.pm.R.id.textView38, 8);
        sViewsWithIds.put(com.talrinia.pm.R.id.dates_lyt, 9);
        sViewsWithIds.put(com.talrinia.pm.R.id.ic_icon_next_credit_disbursement, 10);
        sViewsWithIds.put(com.talrinia.pm.R.id.lyt_next_credit_disbursement, 11);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_next_credit_disbursement, 12);
        sViewsWithIds.put(com.talrinia.pm.R.id.ic_icon_package_end_date, 13);
        sViewsWithIds.put(com.talrinia.pm.R.id.lyt_package_end_date, 14);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_package_end_date, 15);
        sViewsWithIds.put(com.talrinia.pm.R.id.ic_icon_top_ups_purchased, 16);
        sViewsWithIds.put(com.talrinia.pm.R.id.lyt_top_ups_purchased, 17);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_top_ups_purchased, 18);
    }
    /**
     * All bits are set until the constructor's invalidateAll reduces the flag to 0x1; either value
     * counts as pending.
     */
    private long mDirtyFlags = -1L;

    public PackageDetailBottomsheetsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PackageDetailBottomsheetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast to the type the superclass parameter expects; a cast that does not
        // match the view the layout inflates at that slot throws ClassCastException at
        // construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            );
        // Slot 0 and rootLayout are the same view; its tag is cleared before setRootTag records
        // this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Rebinding is scheduled rather than run here; executeBindings later resets the flag.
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
            // Nothing is stored; every variable id is answered with true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
