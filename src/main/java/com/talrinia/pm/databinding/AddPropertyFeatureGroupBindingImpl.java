/*
 * Binds the feature group layout. The container is the root view itself, so slot 0 of the mapped
 * array goes straight into the parentContainer field and no separate root field is kept. Nothing
 * is bound to the views. invalidateAll marks bit 0x1 and asks for a rebind, executeBindings only
 * clears the flag, and setVariable returns true for any id without storing anything.
 */
package com.talrinia.pm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

public class AddPropertyFeatureGroupBindingImpl extends AddPropertyFeatureGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three child views are mapped here. The root fills slot 0, which the constructor
        // casts to the container type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feature_group_icon, 1);
        sViewsWithIds.put(R.id.parent_name_tv, 2);
        sViewsWithIds.put(R.id.arrow, 3);
    }

    public AddPropertyFeatureGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AddPropertyFeatureGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot decides which field a view lands in: 3 is the arrow, 1 the icon, 0 (the root)
        // the container and 2 the name text. Swapping slot numbers in the static block would make
        // these casts fail or mix up the fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Because the container is the root, its lookup tag is cleared through the field before
        // setRootTag attaches this binding to the root.
        this.parentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
