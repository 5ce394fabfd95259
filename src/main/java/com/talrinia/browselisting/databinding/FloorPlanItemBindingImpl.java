/*
 * Binds a FloorPlans model's title into a card layout. Setting the model or invalidating marks a
 * dirty bit and requests a rebind; executeBindings later reads the model once, derives the text
 * and writes it to tvFloorPlan. Bit 0x1 records a model change and 0x2 a full invalidation, and
 * either one (mask 0x3) runs the whole title computation. Setters and executeBindings touch the
 * bits only under the instance lock, so a change made while a rebind runs is kept for the next
 * pass.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FloorPlanItemBindingImpl extends FloorPlanItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image view has no binding expression, so it is located by its id and placed in slot
        // 2 of the array that mapBindings fills.
        sViewsWithIds.put(R.id.iv_floor_plan, 2);
    }

    public FloorPlanItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root card, 1 the title text and 2 the id-mapped image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FloorPlanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Only the views found through their binding tag get the tag cleared; the id-mapped image
        // keeps its own.
        this.itemCardFloorPlan.setTag(null);
        this.tvFloorPlan.setTag(null);
        setRootTag(root);
        // Queues a first full bind, so the title view is written even if setFloorPlan is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing also replaces the all-ones starting value of the
                // field.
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
        // Only the floorPlan variable is handled; any other id returns false and leaves state
        // untouched.
        if (BR.floorPlan == variableId) {
            setFloorPlan((com.talrinia.common.model.FloorPlans) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFloorPlan(@Nullable com.talrinia.common.model.FloorPlans FloorPlan) {
        this.mFloorPlan = FloorPlan;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll alongside the model bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.floorPlan);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (a count of 0 goes to super), so edits inside the model
        // never trigger a rebind on their own.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter called during the rest of this
            // method sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrinia.common.model.FloorPlans floorPlan = mFloorPlan;
        boolean floorPlanTitleNotNull = false;
        boolean floorPlanTitleNotEmpty = false;
        boolean floorPlanTitleNotNullNotEmpty = false;
        java.lang.String floorPlanTitle = null;
        java.lang.String floorPlanTitleOrEmpty = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (floorPlan != null) {
                    // read floorPlan.title
                    floorPlanTitle = floorPlan.getTitle();
                }


                // read floorPlan.title != null
                floorPlanTitleNotNull = (floorPlanTitle) != (null);
            // Bits above 0x3 are local markers of which branch was taken: 0x20 means the title is
            // non-null, so isEmpty below is only called on a real string.
            if((dirtyFlags & 0x3L) != 0) {
                if(floorPlanTitleNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // read !floorPlan.title.isEmpty()
            floorPlanTitleNotEmpty = !((floorPlanTitle != null) ? (floorPlanTitle.isEmpty()) : (false));
        }

        // Example: a title of "" is non-null but empty, so the combined test is false and the text
        // becomes ""; a null title or null model also ends at "".
        if ((dirtyFlags & 0x3L) != 0) {
                // read floorPlan.title != null ? !floorPlan.title.isEmpty() : false
                floorPlanTitleNotNullNotEmpty = ((floorPlanTitleNotNull) ? (floorPlanTitleNotEmpty) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(floorPlanTitleNotNullNotEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if((dirtyFlags & 0x3L) != 0) {
            // read floorPlan.title != null ? !floorPlan.title.isEmpty() : false ? floorPlan.title : ""
            floorPlanTitleOrEmpty = ((floorPlanTitleNotNullNotEmpty) ? (floorPlanTitle) : ("") );
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a title of "Plan A" passes both tests and is set unchanged.
            TextViewBindingAdapter.setText(this.tvFloorPlan, floorPlanTitleOrEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
