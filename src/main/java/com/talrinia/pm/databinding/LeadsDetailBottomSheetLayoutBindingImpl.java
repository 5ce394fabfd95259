/*
 * Wires the leads-detail bottom sheet layout to its abstract binding, which takes its views as
 * constructor arguments. The public constructor has mapBindings walk the inflated tree into a
 * 17-slot array, with slot 0 for the root and each id'd view at the slot sViewsWithIds gives it.
 * The private constructor then hands those slots to the superclass. No variables or observed
 * fields exist here, so the dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.talrinia.pm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LeadsDetailBottomSheetLayoutBindingImpl extends LeadsDetailBottomSheetLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots run 1 to 16 with 0 reserved for
     * the root, so the array size of 17 passed below must stay one more than the highest slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrinia.pm.R.id.imageView12, 1);
        sViewsWithIds.put(com.talrinia.pm.R.id.imageView11, 2);
        sViewsWithIds.put(com.talrinia.pm.R.id.imageView8, 3);
        sViewsWithIds.put(com.talrinia.pm.R.id.iv_main, 4);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_currency, 5);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_price, 6);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_title, 7);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_purpose, 8);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_beds, 9);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_area, 10);
        sViewsWithIds.put(com.talrinia.pm.R.id.view4, 11);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_upgrade_lbl, 12);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_calls_count, 13);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_email_count, 14);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_sms_count, 15);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_whatsapp_count, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with all 64 bits set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LeadsDetailBottomSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LeadsDetailBottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: imageView11 sits in
        // slot 2 but is passed first, ahead of imageView12 from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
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
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions on any view, clearing the flag under the lock is all a
            // rebind does here.
            mDirtyFlags = 0;
        }
    }
}
