/*
 * Concrete binding for a layout whose root is a LinearLayout and which has no binding variables or
 * expressions. The constructor collects the root plus six id-tagged views into a seven-slot array
 * and passes the six to the superclass in the order its constructor expects. It then marks the
 * binding dirty, and executeBindings only clears the flag because there is nothing to write to the
 * views.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DeleteAccountBottomSheetBindingImpl extends AccountDeletionBottomSheetBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put maps a view id to its slot in the bindings array. Slot 0 is the root, and the
        // handle id comes from the com.talrinia.pm resources.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrinia.pm.R.id.bottom_sheet_top_handle, 1);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.account_deletion_confirmation2, 2);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.account_deletion_title2, 3);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.account_deletion_desc2, 4);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.confirm_delete, 5);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.cancel_delete, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 sets every bit, so hasPendingBindings reports true from construction until the first
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;

    public DeleteAccountBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root in slot 0 plus the six ids put into sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DeleteAccountBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order: slots 2, 4, 3, 1, 6, 5,
        // with the slot-1 handle going in as a FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
            mDirtyFlags = 0;
        }
    }
}
