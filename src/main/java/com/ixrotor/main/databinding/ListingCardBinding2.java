/*
 * Binds a listing card layout whose CardView root and fifteen child views are handed to the parent
 * class, with no variables and no bound expressions. The static id table tells mapBindings which
 * slot each child id goes into. The private constructor then casts those slots in the parent's
 * field order and calls invalidateAll to mark the binding dirty. executeBindings only resets the
 * dirty flag, so hasPendingBindings turns false after the first pass and the view contents are
 * left to other code.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bayut.bayuteg.R;

public class ListingCardBinding2 extends RowListingsRevision1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 15 come from the view ids below and slot 0 is the root card, which is why
        // mapBindings is asked for 16 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumb_iv, 1);
        sViewsWithIds.put(R.id.iv_favourite, 2);
        sViewsWithIds.put(R.id.price_tv, 3);
        sViewsWithIds.put(R.id.frequency_tv, 4);
        sViewsWithIds.put(R.id.tv_product, 5);
        sViewsWithIds.put(R.id.address_tv, 6);
        sViewsWithIds.put(R.id.type_tv, 7);
        sViewsWithIds.put(R.id.bed_tv, 8);
        sViewsWithIds.put(R.id.bath_tv, 9);
        sViewsWithIds.put(R.id.area_tv, 10);
        // A few ids come from a different R class; mapBindings only needs the int value to match a
        // view under the root.
        sViewsWithIds.put(com.talrinia.pm.R.id.favourite_cb, 11);
        sViewsWithIds.put(R.id.iv_trucheck, 12);
        sViewsWithIds.put(com.talrinia.pm.R.id.guideline3, 13);
        sViewsWithIds.put(com.talrinia.pm.R.id.ll_lead_buttons, 14);
        sViewsWithIds.put(R.id.leadBtns, 15);
    }

    private long mDirtyFlags = -1L;

    public ListingCardBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ListingCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the parent constructor's parameter order, not the slot order:
        // slot 6 (address_tv) is passed first and slot 0, the card root, eighth.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[12]
                , (com.talrinia.browselisting.leadsButtonModule.LeadsButtonViewMain) bindings[15]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
        );
        // Clears the root's plain tag after mapping; setRootTag then records this binding on the
        // root.
        this.itemCardListing.setTag(null);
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
        // Accepts every id without storing anything, since this binding keeps no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view values are set here; the pass only marks the binding as clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
