/*
 * Holds the views of a claim-transaction bottom sheet that has no bound expressions. The
 * constructor places seven located views in the superclass fields and keeps the root
 * ConstraintLayout itself. executeBindings only clears the dirty flag, so a rebind request just
 * sets bit 0x1 and the next pass resets it.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bayut.bayuteg.R;

public class ClaimTransactionSheetBinding extends TransactionsDetailLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1–7, two of them taken from the login module's R. Slot 0 is the root,
     * which the constructor casts to ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.claim_transaction_rejected_layout, 1);
        sViewsWithIds.put(com.talrinia.login.R.id.handle, 2);
        sViewsWithIds.put(R.id.bottom_sheet_left_handle, 3);
        sViewsWithIds.put(R.id.bottom_sheet_right_handle, 4);
        sViewsWithIds.put(com.talrinia.login.R.id.tv_title, 5);
        sViewsWithIds.put(R.id.rv_transaction_detail, 6);
        sViewsWithIds.put(R.id.claim_transaction_btn, 7);
    }

    // views
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ClaimTransactionSheetBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the number of slots, 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ClaimTransactionSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (View) bindings[4]
                , (TextView) bindings[7]
                , (View) bindings[1]
                , (FrameLayout) bindings[2]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[5]
        );
        // The root is kept in this class rather than passed to the superclass, and its tag is
        // cleared once it has been found.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses; it only marks that a pass is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to write, a pass only clears the bit, which keeps hasPendingBindings
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
