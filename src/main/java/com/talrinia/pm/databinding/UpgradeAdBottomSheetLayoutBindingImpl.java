/*
 * Fills the upgrade-ad bottom sheet binding from a 6-slot array. mapBindings places the root
 * LinearLayout in slot 0, which this class keeps privately, and the five id views in slots 1 to 5,
 * which go to the superclass. The layout has no variables, includes or observed fields, so the
 * single dirty flag only records that a rebind is pending, and executeBindings just clears it.
 */
package com.talrinia.pm.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

/**
 * An implementation of  {@link UpgradeAdBottomSheetLayoutBinding}.
 */
public class UpgradeAdBottomSheetLayoutBindingImpl extends UpgradeAdBottomSheetLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings gets a null include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.listing_card, 1);
        sViewsWithIds.put(R.id.upgrade_products_layout, 2);
        sViewsWithIds.put(R.id.imageView8, 3);
        sViewsWithIds.put(R.id.view4, 4);
        sViewsWithIds.put(R.id.space_view, 5);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public UpgradeAdBottomSheetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UpgradeAdBottomSheetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order rather than slot order; for example,
        // imageView8 comes from slot 3. A local field count of 0 matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.view.View) bindings[1], (android.view.View) bindings[5], (android.view.View) bindings[2], (android.view.View) bindings[4]);


        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, clearing the flag is the whole rebind, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
