/*
 * Concrete binding for the second city row layout. The title is mapped by id to slot 1, while the
 * root arrives through its binding tag at slot 0, so only the root's tag is cleared. All three
 * setters just store their values, and executeBindings only clears the flags. As a result,
 * changing isAllowed on this binding does not recolour the title.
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

public class RowCitySelectionV2BindingImpl extends RowCitySelectionV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Because titleLocTv is found by id, it carries no binding tag to clear, unlike in the
        // first city row.
        sViewsWithIds.put(R.id.title_loc_tv, 1);
    }

    public RowCitySelectionV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RowCitySelectionV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.contraint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; here it only keeps hasPendingBindings true until
                // executeBindings runs.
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
        // Unknown ids fall through to false; the casts unbox, so null for isAllowed or test throws
        // NullPointerException.
        if (BR.isAllowed == variableId) {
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
        // Stores only, with no dirty bit and no notifyPropertyChanged, so observers of
        // BR.isAllowed on this binding hear nothing.
        this.mIsAllowed = IsAllowed;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
