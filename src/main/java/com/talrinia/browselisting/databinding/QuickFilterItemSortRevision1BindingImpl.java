/*
 * Locates the root ConstraintLayout and the quick_filter_checked text view for
 * quick_filter_item_sort_revision_1 and binds no data to them. The static block maps that view id
 * to slot 1 so mapBindings can place it in the view array; the root takes slot 0. Dirty-flag
 * handling keeps the usual contract. The constructor sets bit 0x1 and requests a rebind, and
 * executeBindings only clears the flags, so hasPendingBindings is true only until the first pass.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

public class QuickFilterItemSortRevision1BindingImpl extends QuickFilterItemSortRevision1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the view id to the array slot that the constructor reads as bindings[1].
        sViewsWithIds.put(R.id.quick_filter_checked, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so work is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public QuickFilterItemSortRevision1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the view array: the root plus the one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QuickFilterItemSortRevision1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass so the pending flag is cleared even though nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses, since it has no variables.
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
        // Ignores the variable and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so change callbacks never mark work.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to write to views, a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }
}
