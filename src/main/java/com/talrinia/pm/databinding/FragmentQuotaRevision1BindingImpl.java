/*
 * Resolves the views of fragment_quota_revision1 into a ten-slot array by index, wires the
 * included error binding and the shimmer stub into this binding, and tracks whether a rebind is
 * due. The constructor maps the layout, passes the slots to the parent constructor, clears the
 * lookup tags and then calls invalidateAll, which marks the binding dirty and schedules
 * executeBindings. The layout has no expressions of its own, so a rebind only clears mDirtyFlags
 * and runs the included binding and, once inflated, the stub's binding. Every read or write of
 * mDirtyFlags is guarded by synchronized(this).
 */
package com.talrinia.pm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

import app.res.LayoutIds;
import app.databinding.ErrorViewBinding;

public class FragmentQuotaRevision1BindingImpl extends FragmentQuotaRevision1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the RelativeLayout, contains one include, layout_error, whose binding lands in
        // slot 2. Ten slots cover indices 0 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"layout_error"}, new int[] {2}, new int[] {LayoutIds.layout_error});
        // Maps each view id to its slot in the bindings array, filling slots 3 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.collapsingToolbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.pull_to_refresh, 7);
        sViewsWithIds.put(R.id.quota_recycler, 8);
        sViewsWithIds.put(R.id.view_stub_shimmer, 9);
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports true before the first invalidateAll.
     * Bit 0x1 marks a change in constraintError and 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView1;

    public FragmentQuotaRevision1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentQuotaRevision1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, id 0 for constraintError, matching the single case in
        // onFieldChange. Each argument picks its slot by the index the layout assigned, and the
        // stub proxy is built here around the raw ViewStub from slot 9.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (ErrorViewBinding) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.yalantis.phoenix.PullToRefreshView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            );
        // Registers the included binding as a child of this one, so rebinds it requests go through
        // this binding.
        setContainedBinding(this.constraintError);
        // Clears the tag mapBindings used to find this view; setRootTag below attaches this
        // binding to the root instead.
        this.mainContent.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the container of whatever binding the stub produces when it is
        // inflated.
        this.viewStubShimmer.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidation bit is set, which replaces any pending field bit, since a
                // full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        constraintError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are 0.
        if (constraintError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so that both follow one lifecycle.
        constraintError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConstraintError((ErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConstraintError(ErrorViewBinding ConstraintError, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty. For example, flags at 0
        // become 0x1 and stay that way until executeBindings. Any other field id returns false.
        if (fieldId == com.talrinia.pm.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change that arrives during execution
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(constraintError);
        // The stub binding exists only after the ViewStub is inflated; until then there is nothing
        // to execute.
        if (viewStubShimmer.getBinding() != null) {
            executeBindingsOn(viewStubShimmer.getBinding());
        }
    }
}
