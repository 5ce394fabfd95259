/*
 * Concrete binding for a bottom sheet layout with eight id-bearing views and no data variables.
 * The static table gives each view id a slot, mapBindings fills a nine-element array starting from
 * the root, and the private constructor passes those slots to the superclass in its parameter
 * order. With no variables or observable fields, the dirty-flag cycle only records that a rebind
 * was requested: invalidateAll sets a bit, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.pm.R;

/**
 * Mixes ids from two R classes. The top handle comes from com.talrinia.pm.R and the rest from
 * com.bayut.bayuteg.R, so each view id must stay in the module that defines it.
 */
public class BottomSheetNotificationBindingImpl extends BottomSheetNotificationBinding {

    /**
     * The layout has no included layouts to map, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 is the root view. The highest slot is 8, so adding the
        // root gives the array size of 9 used in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_top_handle, 1);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.bottomSheetNotification_title, 2);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.bottomSheetNotification_desc, 3);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.bottomSheetNotification_desc_point_1, 4);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.bottomSheetNotification_desc_point_2, 5);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.cta_buttons, 6);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.cancel_btn, 7);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.settings_btn, 8);
    }

    public BottomSheetNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and returns an Object array of 9 entries,
        // indexed by the slots in the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomSheetNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. For
        // example, bindings[3] (the description) comes first and bindings[0] (the root
        // ConstraintLayout) comes eighth. Swapping two entries would either put the wrong view in
        // a field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[8]
            );
        this.selectionConstraint.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Starts the binding with a pending rebind, so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it maps to no variable. Assigning it replaces the
                // all-ones starting value, so after construction the state is exactly 0x1.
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
        // Reports success for any variableId but stores nothing, because this class has no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step. hasPendingBindings returns false from
            // then until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
