/*
 * Finds the views of a property-list card and passes them to the superclass as typed fields; it
 * binds no data. Fifteen child views are found by id, and the root card at slot 0 is found by its
 * binding tag. executeBindings only clears the dirty flags, so hasPendingBindings is true only
 * between construction or invalidateAll and the next pass.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public class PropertyListItemBinding extends RowListingsBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table fills slots 1 to 15; slot 0 is left for the root card, which mapBindings finds
        // by its tag.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumb_iv, 1);
        sViewsWithIds.put(com.talrinia.pm.R.id.favourite_cb, 2);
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
        sViewsWithIds.put(com.talrinia.pm.R.id.guideline3, 15);
    }


    private long mDirtyFlags;

    public PropertyListItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, covering slot 0 plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private PropertyListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered. The casts follow the superclass parameter order,
        // and each slot is used exactly once.
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (ImageView) bindings[2]
                , (TextView) bindings[9]
                , (Guideline) bindings[15]
                , (ImageView) bindings[6]
                , (CardView) bindings[0]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[3]
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (ImageView) bindings[1]
                , (TextView) bindings[11]
        );
        mDirtyFlags = -1L;
        // Only the root card's tag is cleared, because it is the only view located by tag.
        itemCardListing.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is the only bit. It just marks a pass as pending, because the pass has nothing to
            // apply.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole pass, since no view depends on data.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

}
