/*
 * Binds the account-deletion bottom sheet's views to typed fields and has no data variables. The
 * public constructor walks the inflated tree once with mapBindings into a seven-slot array, using
 * the slot numbers registered in the static block. It passes slots 1 to 6 to the superclass and
 * keeps slot 0 as the root LinearLayout. Dirty state is a single flag word: invalidateAll sets it
 * and executeBindings only clears it, so a rebind writes nothing to the views.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.pm.R;

public class DeleteAccountSheetBinding extends BottomSheetAccountDeletionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is not registered here and
        // is read in the constructor as the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet_top_handle, 1);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.account_deletion_confirmation, 2);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.account_deletion_title, 3);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.account_deletion_desc, 4);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.confirm_delete, 5);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.cancel_delete, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // number of changes and invalidation flags
    private long mDirtyFlags = -1L;
    public DeleteAccountSheetBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DeleteAccountSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag once the view is held in its field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Raises the dirty flag, so hasPendingBindings reports true until the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. executeBindings resets it to 0.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags under the lock is the
            // whole rebind.
            mDirtyFlags = 0;
        }
    }
}
