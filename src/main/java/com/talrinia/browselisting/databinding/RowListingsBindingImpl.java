/*
 * Concrete binding for row_listings. mapBindings walks the root once and collects the views into a
 * sixteen-slot array, and the private constructor passes them to the parent in that class's
 * parameter order. The layout has no variables or observed fields, so the dirty flag is the only
 * state: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

public class RowListingsBindingImpl extends RowListingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the layout's view order; the root card takes slot 0 and has no
        // entry, so fifteen ids fill slots 1 to 15.
        sViewsWithIds.put(R.id.thumb_iv, 1);
        sViewsWithIds.put(R.id.favourite_cb, 2);
        sViewsWithIds.put(R.id.iv_trucheck, 3);
        sViewsWithIds.put(R.id.iv_checked, 4);
        sViewsWithIds.put(R.id.iv_floorplan, 5);
        sViewsWithIds.put(R.id.ic_virtual_tour_badge, 6);
        sViewsWithIds.put(R.id.iv_video_badge, 7);
        sViewsWithIds.put(R.id.price_tv, 8);
        sViewsWithIds.put(R.id.frequency_tv, 9);
        sViewsWithIds.put(R.id.address_tv, 10);
        sViewsWithIds.put(R.id.type_tv, 11);
        sViewsWithIds.put(R.id.bed_tv, 12);
        sViewsWithIds.put(R.id.bath_tv, 13);
        sViewsWithIds.put(R.id.area_tv, 14);
        sViewsWithIds.put(R.id.guideline3, 15);
    }
    /**
     * Begins with all bits set, and invalidateAll in the constructor replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    public RowListingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 16 is slot 0 plus the fifteen mapped ids, and it must track the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RowListingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument takes its slot from the table above. For example, addressTv is address_tv
        // at slot 10 and areaTv is area_tv at slot 14, because the parent lists its fields
        // alphabetically.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        // Drops the root's layout tag, then setRootTag stores this binding on the root view.
        this.itemCardListing.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards mDirtyFlags against concurrent use with hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true between invalidateAll and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every id without storing anything, because no variables are declared.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With nothing observed, no field change can request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is all the binding work this layout needs.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
