/*
 * Connects a saved-searches section's views to the superclass: the heading, the list, the button
 * container, and a ViewStub wrapped in a ViewStubProxy for a shimmer layout that is inflated
 * later. It binds no data of its own. executeBindings clears the flags and, once the stub has
 * inflated a layout that has a binding, runs that binding's work.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.pm.R;

public class SavedSearchesBinding extends SavedSearchSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The ids fill slots 1 to 4; the root ConstraintLayout at slot 0 is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_heading, 1);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.rvSavedSearches, 2);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.btnSavedSearch, 3);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.viewStubShimmer, 4);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public SavedSearchesBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SavedSearchesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
                , new ViewStubProxy((ViewStub) bindings[4])
        );
        mDirtyFlags = -1L;
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Links the proxy to this binding, so a binding created when the stub inflates is attached
        // under this one.
        viewStubShimmer.setContainingBinding(this);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub is inflated, and stays null if the inflated layout has
        // no binding, so the child pass is skipped in those cases.
        if (this.viewStubShimmer.getBinding() != null) {
            executeBindingsOn(viewStubShimmer.getBinding());
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
