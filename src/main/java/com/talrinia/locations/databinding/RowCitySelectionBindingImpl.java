/*
 * Concrete binding for a city row whose only effect on views is colouring the title by isAllowed.
 * No views are mapped by id, so mapBindings finds the root and the title through their binding
 * tags. Bit 0x1 marks isAllowed changed and bit 0x8 marks a full rebind. setIsAllowed sets its bit
 * and requests a rebind, and executeBindings takes and clears the flags, then recolours if either
 * bit was set. locationInfo and test are stored without touching the flags.
 */
package com.talrinia.locations.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.locations.BR;
import com.talrinia.locations.R;

public class RowCitySelectionBindingImpl extends RowCitySelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With a null id map, every view must be found through its binding tag.
        sViewsWithIds = null;
    }

    public RowCitySelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowCitySelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these two views.
        this.contraint.setTag(null);
        this.titleLocTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside the 0x9 mask checked in executeBindings, so construction always
                // leads to one colour update.
                mDirtyFlags = 0x8L;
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
        if (BR.isAllowed == variableId) {
            // A null or non-Boolean value throws here during unboxing.
            setIsAllowed((boolean) variable);
        }
        else if (BR.locationInfo == variableId) {
            setLocationInfo((com.talrinia.common.model.LocationInfo) variable);
        }
        else if (BR.test == variableId) {
            setTest((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsAllowed(boolean IsAllowed) {
        this.mIsAllowed = IsAllowed;
        synchronized(this) {
            // Marks isAllowed dirty; notifyPropertyChanged then informs registered observers, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isAllowed);
        super.requestRebind();
    }
    @Override
    public void setLocationInfo(@Nullable com.talrinia.common.model.LocationInfo LocationInfo) {
        this.mLocationInfo = LocationInfo;
    }
    @Override
    public void setTest(int Test) {
        this.mTest = Test;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setter running concurrently
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titleLocTvAndroidColorYellow = 0;
        boolean isAllowed = mIsAllowed;

        // 0x9 joins the isAllowed bit and the full-rebind bit. For example, after
        // setIsAllowed(false) on a settled binding, dirtyFlags is 0x1, the test passes and
        // text_color_16 is chosen.
        if ((dirtyFlags & 0x9L) != 0) {
                if (isAllowed) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
                // title colour depends on whether the city is allowed
                titleLocTvAndroidColorYellow = getColorFromResource(titleLocTv, isAllowed ? R.color.text_color_6 : R.color.text_color_16);
        }
        // Same mask as above, so the colour is applied only when it was just computed and is never
        // left at 0.
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleLocTv.setTextColor(titleLocTvAndroidColorYellow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
