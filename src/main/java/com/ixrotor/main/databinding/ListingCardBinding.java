/*
 * Holds the views of a listing card: a CardView root in slot 0, nine text views and guidelines in
 * slots 1 to 9. The public constructor fills a ten-slot array with mapBindings, using the static
 * id table, and the private constructor passes the views to the superclass. No variable or
 * observable field is bound, so executeBindings only clears the dirty flag and nothing here ever
 * writes to the views.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public class ListingCardBinding extends RowListings2Binding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is placed in a fixed slot of the array built by mapBindings, and slot 0 is kept
        // for the root card. The size passed in the constructor (10) must stay one more than the
        // highest slot.
        sViewsWithIds.put(R.id.tv_product, 1);
        sViewsWithIds.put(R.id.price_tv, 2);
        sViewsWithIds.put(R.id.address_tv, 3);
        sViewsWithIds.put(R.id.city_tv, 4);
        sViewsWithIds.put(R.id.floorplan, 5);
        sViewsWithIds.put(R.id.area_tv, 6);
        // This id comes from a different R class than the others, and its slot 7 becomes the
        // superclass's guideline3 argument.
        sViewsWithIds.put(com.talrinia.pm.R.id.guideline3, 7);
        sViewsWithIds.put(R.id.guideline4, 8);
        sViewsWithIds.put(R.id.guideline2, 9);
    }

    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 1 before
     * any rebind runs.
     */
    private long mDirtyFlags = -1L;

    public ListingCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ListingCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass argument order does not follow slot order, so each cast must match the
        // slot given in the static block. For example, slot 3 (address_tv) is passed first and
        // slot 0 (the card) is passed eighth.
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (Guideline) bindings[9], (Guideline) bindings[7], (Guideline) bindings[8], (CardView) bindings[0], (TextView) bindings[2], (TextView) bindings[1]);
        this.itemCardListing.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and queues a first executeBindings pass, so hasPendingBindings
        // returns true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and ignores the value, because this binding has no
        // variable to store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
