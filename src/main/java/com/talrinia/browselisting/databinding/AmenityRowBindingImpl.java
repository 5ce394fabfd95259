/*
 * Implements the amenity_row binding by choosing the row text from the amenity and a boolean
 * resource. setAmenity and invalidateAll mark mDirtyFlags under the object lock and request a
 * rebind. executeBindings copies and clears the flags, then adds local branch bits that record
 * whether the amenity is non-null and which text source is_show_amenity_value selects. It reads
 * only that source and writes the result to the root TextView.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import com.talrinia.common.model.Amenity;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AmenityRowBindingImpl extends AmenityRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; the single TextView is the root and fills slot 0.
        sViewsWithIds = null;
    }
    // bit 0x1: amenity changed, bit 0x2: full rebind, higher bits: branch flags
    private long mDirtyFlags = -1L;

    public AmenityRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AmenityRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        // Clears the root's tag before setRootTag stores the binding object on it.
        this.tvAmenity.setTag(null);
        setRootTag(root);
        // Queues the first pass, so a row with no amenity set still shows an empty string.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing while holding the lock means a setAmenity during the pass sets a fresh bit
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        boolean amenityisnotnull = false;
        Amenity Amenity = mAmenity;
        String amenityAmenityGetTextSlugTvAmenityResourcesGetBooleanRTboolIsShowOnlyNumericAmenityValue = null;
        boolean tvAmenityResourcesGetBooleanTboolIsShowAmenityValue = false;
        String amenityGetText = null;
        String amenityValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // read amenity != null
            amenityisnotnull = Amenity != null;

            if((dirtyFlags & 0x3L) != 0) {
                // getText is not read up front; it is read later, and only when the plain-text
                // branch (0x4) is chosen.
                if(amenityisnotnull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // read tvAmenity.getResources().getBoolean(R.bool.is_show_amenity_value)
                tvAmenityResourcesGetBooleanTboolIsShowAmenityValue = tvAmenity.getResources().getBoolean(R.bool.is_show_amenity_value);
            if((dirtyFlags & 0x20L) != 0) {
            // True sets 0x8 (slug text) and false sets 0x4 (plain text), so exactly one source is
            // read below.
            if(tvAmenityResourcesGetBooleanTboolIsShowAmenityValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                if ((dirtyFlags & 0x4L) != 0 && Amenity != null) {
                    // read amenity.text
                    amenityGetText = Amenity.getText();
                }
                // The slug call gets the value of is_show_only_numeric_amenity_value from the text
                // view's resources at the moment of binding.
                if ((dirtyFlags & 0x8L) != 0 && Amenity != null) {
                    // read amenity.getTextSlug(tvAmenity.getResources().getBoolean(R.bool.is_show_only_numeric_amenity_value))
                    amenityAmenityGetTextSlugTvAmenityResourcesGetBooleanRTboolIsShowOnlyNumericAmenityValue = Amenity.getTextSlug(tvAmenity.getResources().getBoolean(R.bool.is_show_only_numeric_amenity_value));
                }
        }
        // Example: with an amenity set and is_show_amenity_value false, flags go from 0x2 to 0x22
        // to 0x26, so amenityValue is amenity.getText().
        if ((dirtyFlags & 0x20L) != 0) {
            // read tvAmenity.getResources().getBoolean(R.bool.is_show_amenity_value) ? amenity.getTextSlug(tvAmenity.getResources().getBoolean(R.bool.is_show_only_numeric_amenity_value)) : amenity.getText()
            amenityValue = tvAmenity.getResources().getBoolean(R.bool.is_show_amenity_value) ? amenityAmenityGetTextSlugTvAmenityResourcesGetBooleanRTboolIsShowOnlyNumericAmenityValue : amenityGetText;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null amenity only 0x10 is added, none of the reads above run, and the row
            // shows an empty string.
            TextViewBindingAdapter.setText(this.tvAmenity, amenityisnotnull ? amenityValue : "");
        }
    }

}
