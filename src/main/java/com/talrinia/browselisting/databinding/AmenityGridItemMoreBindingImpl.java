/*
 * Implements the amenity_grid_item_more binding by passing the amenity's text to
 * DataBindingAdapters.bindWidthAdjustmentofAmentiesGridcell for the root cell. setAmenity and
 * invalidateAll set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits in one locked step, then calls the adapter
 * when an amenity change or a full rebind is pending. The TextView is only located by id; no
 * binding here writes to it.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import com.talrinia.common.model.Amenity;
import com.talrinia.common.util.bindingAdapters.DataBindingAdapters;

public class AmenityGridItemMoreBindingImpl extends AmenityGridItemMoreBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the TextView found by tv_amenity at slot 1 of the array that mapBindings returns;
        // the root cell is slot 0.
        sViewsWithIds.put(R.id.tv_amenity, 1);
    }
    // bit 0x1: amenity changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public AmenityGridItemMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AmenityGridItemMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.llGridCell.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the adapter runs once even if setAmenity is never called, and
        // it then receives null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.amenity == variableId) {
            setAmenity((Amenity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmenity(Amenity Amenity) {
        this.mAmenity = Amenity;
        // OR-ing rather than assigning keeps a pending full rebind (0x2) when setAmenity comes
        // before executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.amenity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together means a setAmenity that arrives mid-pass sets a new bit and
        // causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String amenityGetText = null;
        Amenity Amenity = mAmenity;

        // Mask 0x3 accepts either bit, so the constructor's 0x2 alone is enough to run the
        // adapter.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Amenity != null) {
                    // read amenity.text
                    amenityGetText = Amenity.getText();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingAdapters.bindWidthAdjustmentofAmentiesGridcell(this.llGridCell, amenityGetText);
        }
    }

}
