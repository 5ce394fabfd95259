/*
 * Binds a nearby-locations row whose layout has a frame root, heading text, a RecyclerView and two
 * view stubs, with no variables and no observed fields. Its only runtime work is keeping the two
 * stub bindings current. executeBindings clears the dirty flag and then runs the pending bindings
 * of whichever stub has been inflated.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bayut.bayuteg.R;

public class NearbyLocationsBinding extends HomescreenNearbyLocationRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views found by id rather than by tag; slots 1 and 4 hold raw ViewStubs that the
        // constructor wraps.
        sViewsWithIds.put(R.id.viewStubPermission, 1);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_heading, 2);
        sViewsWithIds.put(R.id.recycler_nearby_locations, 3);
        sViewsWithIds.put(R.id.viewStubShimmer, 4);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public NearbyLocationsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private NearbyLocationsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0 because nothing here is observed; each ViewStub is wrapped in a
        // proxy so that it can later hand out the binding of its inflated content.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.TextView) bindings[2],
                new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1]),
                new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4]));
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Linking the proxies to this binding ties the binding of each stub's inflated content to
        // this one.
        this.viewStubPermission.setContainingBinding(this);
        this.viewStubShimmer.setContainingBinding(this);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A stub that has not been inflated has no binding, so it is skipped rather than
        // dereferenced.
        if (viewStubPermission.getBinding() != null) {
            executeBindingsOn(viewStubPermission.getBinding());
        }
        if (viewStubShimmer.getBinding() != null) {
            executeBindingsOn(viewStubShimmer.getBinding());
        }
    }
}
