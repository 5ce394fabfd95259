/*
 * Binds a news section whose only binding work is forwarding to a lazily inflated shimmer layout
 * held in a ViewStub. The constructor wraps the stub in a ViewStubProxy and registers this binding
 * as its container. The other mapped views carry no expressions. executeBindings clears the flags
 * and, once the stub has been inflated and has a binding, runs that binding's pending work.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public class RowNewsSectionBinding2 extends RowNewsSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_latest_news, 1);
        sViewsWithIds.put(R.id.tvViewAllNews, 2);
        sViewsWithIds.put(R.id.recycler_latest_news, 3);
        sViewsWithIds.put(R.id.viewStubShimmer, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The layout declares no variables, so every id is reported as set and nothing is
            // stored.
            return true;
    }

    public RowNewsSectionBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root in 0 and the four mapped views in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowNewsSectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[4])
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the proxy to this binding, so that the layout inflated from the stub is bound with
        // this binding's component.
        this.viewStubShimmer.setContainingBinding(this);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no view here depends on them.
            mDirtyFlags = 0;
        }
        // getBinding is null until the stub is inflated, so nothing runs before that. After
        // inflation, the inflated binding's pending work runs in this pass.
        if (viewStubShimmer.getBinding() != null) {
            executeBindingsOn(viewStubShimmer.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
