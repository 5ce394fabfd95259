/*
 * Fills the progress message binding from a 3-slot array, with the root LinearLayout in slot 0 and
 * the icon and message views in slots 1 and 2. It accepts a PriceCheckModel through setVariable or
 * its typed setter. Local field 0 is reserved for that model: a whole-object change reported for
 * it sets flag 0x1, while invalidateAll sets 0x2. executeBindings clears both flags and evaluates
 * no expressions.
 */
package com.talrinia.pm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.networking.models.PriceCheckModel;
import com.talrinia.pm.BR;
import com.talrinia.pm.R;

/**
 * An implementation of  {@link ViewProgressbarWithMessageBinding}.
 */
public class ViewProgressbarWithMessageBindingImpl extends ViewProgressbarWithMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon_img, 1);
        sViewsWithIds.put(R.id.response_message_tv, 2);
    }

    public ViewProgressbarWithMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewProgressbarWithMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout in slot 0 doubles as backgroundView; a local field count of 1
        // covers the model.
        super(bindingComponent, root, 1, (android.widget.LinearLayout) bindings[0], (android.widget.ImageView) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[2]);


        this.backgroundView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; assignment drops a pending model bit (0x1).
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePriceCheckModel((PriceCheckModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangePriceCheckModel(PriceCheckModel PriceCheckModel, int fieldId) {
        // Only BR._all sets flag 0x1 and returns true; a single-property change returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setPriceCheckModel(@Nullable PriceCheckModel PriceCheckModel) {
        // Only stores the reference for getPriceCheckModel.
        this.mPriceCheckModel = PriceCheckModel;
    }

    /* flag mapping
        flag 0 (0x1L): priceCheckModel
    flag mapping end*/
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.priceCheckModel; any other id returns false with nothing
        // stored. A value of another type makes the cast throw ClassCastException, while null
        // passes and clears the model.
        if (BR.priceCheckModel == variableId) {
            setPriceCheckModel((PriceCheckModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
