/*
 * Implements the amenity_grid_item_new binding: on each rebind it passes the amenity's text to the
 * cell-width adapter and chooses what the TextView shows. setAmenity and invalidateAll set dirty
 * bits and request a rebind. executeBindings then takes the bits and, for a non-null amenity, adds
 * local branch bits (0x20, then 0x8 or 0x4) from the resource is_show_amenity_value, so only the
 * chosen text source is computed. The ImageView is located by id but is not bound.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import com.talrinia.common.model.Amenity;
import com.talrinia.common.util.bindingAdapters.DataBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AmenityGridItemNewBindingImpl extends AmenityGridItemNewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only iv_grid is found by id, at slot 2; slots 0 and 1 hold the cell and the text view,
        // which the constructor takes from bindings[0] and bindings[1].
        sViewsWithIds.put(R.id.iv_grid, 2);
    }
    // bit 0x1: amenity changed, bit 0x2: full rebind, higher bits: branch flags
    private long mDirtyFlags = -1L;

    public AmenityGridItemNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AmenityGridItemNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.llGridCell.setTag(null);
        this.tvAmenity.setTag(null);
        setRootTag(root);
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
            // Flags are copied and cleared together under the lock, so a change during this pass
            // requests a new pass rather than being lost.
            mDirtyFlags = 0;
        }
        String amenityValue = null;
        boolean amenityisnotnull = false;
        Amenity Amenity = mAmenity;
        String amenityAmenityGetTextSlugTvAmenityResourcesGetBooleanRTboolIsShowOnlyNumericAmenityValue = null;
        String amenityGetText = null;
        boolean tvAmenityResourcesGetBooleanTboolIsShowAmenityValue = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (Amenity != null) {
                    // read amenity.text
                    amenityGetText = Amenity.getText();
                }
            // read amenity != null
            amenityisnotnull = Amenity != null;


            if((dirtyFlags & 0x3L) != 0) {
                if(amenityisnotnull) {
                        // Branch bits live only in the local copy: 0x20 marks a non-null amenity
                        // and 0x10 a null one.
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
            // True selects the slug text (0x8) and false the plain text (0x4); only one of the two
            // reads below runs.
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
                // The slug call receives a second resource flag,
                // is_show_only_numeric_amenity_value, read from the text view's resources at bind
                // time.
                if ((dirtyFlags & 0x8L) != 0 && Amenity != null) {
                    // read amenity.getTextSlug(tvAmenity.getResources().getBoolean(R.bool.is_show_only_numeric_amenity_value))
                    amenityAmenityGetTextSlugTvAmenityResourcesGetBooleanRTboolIsShowOnlyNumericAmenityValue = Amenity.getTextSlug(tvAmenity.getResources().getBoolean(R.bool.is_show_only_numeric_amenity_value));
                }
        }
        // Runs only for a non-null amenity. Example: with an amenity set and is_show_amenity_value
        // true, flags go from 0x2 to 0x22 to 0x2a, so amenityValue is the slug result.
        if ((dirtyFlags & 0x20L) != 0) {
            // read tvAmenity.getResources().getBoolean(R.bool.is_show_amenity_value) ? amenity.getTextSlug(tvAmenity.getResources().getBoolean(R.bool.is_show_only_numeric_amenity_value)) : amenity.getText()
            amenityValue = tvAmenity.getResources().getBoolean(R.bool.is_show_amenity_value) ? amenityAmenityGetTextSlugTvAmenityResourcesGetBooleanRTboolIsShowOnlyNumericAmenityValue : amenityGetText;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The cell adapter always gets amenity.getText() from the first read, whatever the
            // resource flag chose for the label; a null amenity passes null.
            DataBindingAdapters.bindWidthAdjustmentofAmentiesGridcell(this.llGridCell, amenityGetText);
            // A null amenity shows an empty string rather than null, because amenityValue stays
            // null on that path.
            TextViewBindingAdapter.setText(this.tvAmenity, amenityisnotnull ? amenityValue : "");
        }
    }

}
