/*
 * Connects the listing-health bottom sheet views to the fields declared by the parent binding.
 * Views with IDs are found through the static ID table. Slots 1 to 3 are absent from that table,
 * so mapBindings fills them from view tags, and those tags and the root's are reset afterwards.
 * Nothing is bound to data: the single dirty bit only shows that a rebind is pending, and
 * executeBindings clears it.
 */
package com.talrinia.pm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public class BottomSheetListingHealthBindingImpl extends BottomSheetListingHealthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // IDs take slots 4 to 16; slot 0 is the root and slots 1 to 3 are the three containers,
        // which are located by tag rather than by ID.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_freshness, 4);
        sViewsWithIds.put(R.id.item_images, 5);
        sViewsWithIds.put(R.id.item_amenities, 6);
        sViewsWithIds.put(R.id.handle, 7);
        sViewsWithIds.put(R.id.heading, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.overallContainer, 11);
        sViewsWithIds.put(R.id.listingQualityLabel, 12);
        sViewsWithIds.put(R.id.listingQualityDesc, 13);
        sViewsWithIds.put(R.id.batteryProgressView, 14);
        sViewsWithIds.put(R.id.separator1, 15);
        sViewsWithIds.put(R.id.separator2, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BottomSheetListingHealthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 entries cover indices 0 to 16, the highest being separator2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BottomSheetListingHealthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order; for example freshnessContainer
        // gets bindings[1], imagesContainer bindings[2] and featuresContainer bindings[3], the
        // three slots filled by tag.
        super(bindingComponent, root, 0
            , (com.talrinia.pm.ui.custom_layouts.BatteryProgressView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            );
        // These three views were found by their tags, so each tag is set to null once the view is
        // held in a field.
        this.featuresContainer.setTag(null);
        this.freshnessContainer.setTag(null);
        this.imagesContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 and calling requestRebind schedules one executeBindings pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value, because this class holds no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs evaluating; clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
