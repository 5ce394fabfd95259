/*
 * Shows a FloorPlanLocation's name and a formatted floor plan count. setPlanLocation stores the
 * model, marks bit 0x1 and requests a rebind, and executeBindings later reads the count and name
 * once and writes both TextViews. invalidateAll sets bit 0x2 to force the same writes. The two
 * image views are only exposed to callers and are never written here.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FloorPlanParentListItemBindingImpl extends FloorPlanParentListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Neither image view has an expression, so both are located by id into slots 3 and 4;
        // slots 0 to 2 are the root layout, title and count views found through their tags.
        sViewsWithIds.put(R.id.iv_location, 3);
        sViewsWithIds.put(R.id.iv_location_placeholder, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FloorPlanParentListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the three tagged views plus the two id-mapped images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FloorPlanParentListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the tagged views have their tags cleared; the id-mapped images keep theirs.
        this.rootLayout.setTag(null);
        this.tvFloorPlanCount.setTag(null);
        this.tvLocationTitle.setTag(null);
        setRootTag(root);
        // Queues a first bind, so both texts are set before any location is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment also replaces the all-ones initial value of the field.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the planLocation id is handled; any other id returns false with no change.
        if (BR.planLocation == variableId) {
            setPlanLocation((com.talrinia.common.model.FloorPlanLocation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanLocation(@Nullable com.talrinia.common.model.FloorPlanLocation PlanLocation) {
        this.mPlanLocation = PlanLocation;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll alongside the model bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.planLocation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so edits inside the FloorPlanLocation do not rebind;
        // setPlanLocation must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the bits under the lock keeps any change made during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrinia.common.model.FloorPlanLocation planLocation = mPlanLocation;
        int planLocationFloorPlanCount = 0;
        java.lang.String planLocationName = null;
        java.lang.String tvFloorPlanCountAndroidStringStrFloorPlanCount = null;
        java.lang.String stringOfPlanLocationFloorPlanCount = null;
        java.lang.String stringOfPlanLocationFloorPlanCountDelimeterStringStringOfPlanLocationFloorPlanCount = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null location the count stays 0 and the name null, so the count text is
                // still formatted from "0" while the title is set to null.
                if (planLocation != null) {
                    // read planLocation.floorPlanCount
                    planLocationFloorPlanCount = planLocation.getFloorPlanCount();
                    // read planLocation.name
                    planLocationName = planLocation.getName();
                }


                // read String.valueOf(planLocation.floorPlanCount)
                stringOfPlanLocationFloorPlanCount = java.lang.String.valueOf(planLocationFloorPlanCount);
                // read StringUtils.getDelimeterString(String.valueOf(planLocation.floorPlanCount))
                stringOfPlanLocationFloorPlanCountDelimeterStringStringOfPlanLocationFloorPlanCount = com.talrinia.common.util.StringUtils.getDelimeterString(stringOfPlanLocationFloorPlanCount);
                // read String.format(tvFloorPlanCount.getResources().getString(R.string.STR_FLOOR_PLAN_COUNT), StringUtils.getDelimeterString(String.valueOf(planLocation.floorPlanCount)))
                tvFloorPlanCountAndroidStringStrFloorPlanCount = java.lang.String.format(this.tvFloorPlanCount.getResources().getString(R.string.STR_FLOOR_PLAN_COUNT), stringOfPlanLocationFloorPlanCountDelimeterStringStringOfPlanLocationFloorPlanCount);
        }
        // Both texts are written together whenever either bit is set. The count string is rebuilt
        // each pass from the STR_FLOOR_PLAN_COUNT format resource, with the count first passed
        // through String.valueOf and StringUtils.getDelimeterString.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvFloorPlanCount, tvFloorPlanCountAndroidStringStrFloorPlanCount);
            TextViewBindingAdapter.setText(this.tvLocationTitle, planLocationName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
