/*
 * Holds references to the views of a favorites section layout and binds no data, so
 * executeBindings only clears the dirty flag. The public constructor finds six views, passes five
 * to the base class, keeps the root locally and schedules one empty pass.
 */
package com.ixrotor.main.databinding;

import android.view.View;

public class FavoritesBinding extends HomeFavoritesSectionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives the five views without a binding tag slots 1 to 5 in the six-entry array; slot 0 is
     * the root, found by its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bayut.bayuteg.R.id.viewStubShimmer, 1);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_heading, 2);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.rv_favorites, 3);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.btnViewFavorites, 4);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.barrier2, 5);
    }

    private long mDirtyFlags = -1L;

    public FavoritesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // With no expressions, a pass only resets the flag so that hasPendingBindings turns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private FavoritesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[1]
        );

        // The root is not among the base constructor's arguments, so it is kept here and its
        // layout tag cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a pass, which does nothing but clear it.
        invalidateAll();
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
}
