/*
 * Builds a ten-slot view array for fragment_quota_revision2, hands the slots to the parent
 * constructor, links the included error binding and the shimmer stub to this binding, and records
 * pending rebinds in mDirtyFlags. The constructor ends with invalidateAll, which sets the
 * invalidation bit and schedules executeBindings. The layout binds no expressions itself, so
 * executing only clears the flags and runs the included binding plus the stub binding once it
 * exists. Access to mDirtyFlags always happens inside synchronized(this).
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

public class FragmentQuotaRevision2BindingImpl extends FragmentQuotaRevision2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include layout_error sits inside slot 1, the RelativeLayout, and its binding is
        // stored in slot 2. The array has ten slots, indices 0 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"layout_error"}, new int[] {2}, new int[] {LayoutIds.layout_error});
        // Each view id is mapped to its slot in the bindings array, and these ids take slots 3 to
        // 9.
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
     * All bits are set at start, so pending bindings are reported before the first invalidateAll.
     * 0x1 flags a change in constraintError and 0x2 flags a full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView1;

    public FragmentQuotaRevision2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentQuotaRevision2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local field, id 0, is constraintError and is handled by the only case in
        // onFieldChange. Arguments take slots by their layout index, and slot 9's ViewStub is
        // wrapped in a new proxy.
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
        // Makes this binding the parent of the included one, so rebinds it requests are routed
        // through here.
        setContainedBinding(this.constraintError);
        // Removes the lookup tag that mapBindings relied on; setRootTag then stores this binding
        // on the root.
        this.mainContent.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Any binding created when the stub inflates will have this binding as its container.
        this.viewStubShimmer.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending field bit with the invalidation bit alone, since a full
                // rebind also covers the field change.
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
        // The included layout's pending work keeps this binding pending even when its own flags
        // are clear.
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
        // The included binding is given the same lifecycle owner as this one.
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
        // Only BR._all marks this binding dirty. For example, flags at 0 become 0x1 until the next
        // executeBindings; every other field id is ignored and returns false.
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
            // Clearing the flags first means a change raised while the children execute sets a new
            // bit and triggers another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(constraintError);
        // Before the ViewStub is inflated it has no binding, so it is skipped.
        if (viewStubShimmer.getBinding() != null) {
            executeBindingsOn(viewStubShimmer.getBinding());
        }
    }
}
