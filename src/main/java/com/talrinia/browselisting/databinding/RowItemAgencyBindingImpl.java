/*
 * Concrete binding for row_item_agency: it locates the three views, stores the preference handler
 * and tracks pending work in a single dirty-flag word. Construction maps the views into a
 * three-slot array, clears the root card's tag, sets the root tag and marks everything dirty.
 * executeBindings then only resets the flags, since no view is written from the variable here.
 */
package com.talrinia.browselisting.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;

public class RowItemAgencyBindingImpl extends RowItemAgencyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views found by id get slots: the title goes to slot 1 and the location to slot 2, which
        // leaves slot 0 for the root card.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.agency_title, 1);
        sViewsWithIds.put(R.id.agency_loc, 2);
    }

    /**
     * Starts as -1L with all bits set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public RowItemAgencyBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
                                    @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowItemAgencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                     android.view.View root, java.lang.Object[] bindings) {
        // Slot order follows sViewsWithIds: index 2 is the location, 1 is the title and 0 is the
        // root card.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1], (androidx.cardview.widget.CardView) bindings[0]);
        this.itemCardAgency.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending in hasPendingBindings; 2 is the only bit this
            // class sets after construction.
            mDirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.preferenceHandler == variableId) {
            // A value that is not a PreferenceHandler throws ClassCastException here. Other ids
            // return false, which tells callers the variable does not belong to this layout.
            setPreferenceHandler((com.talrinia.common.preference.PreferenceHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPreferenceHandler(@Nullable com.talrinia.common.preference.PreferenceHandler PreferenceHandler) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mPreferenceHandler = PreferenceHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable java.lang.Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
