/*
 * Concrete binding for activity_mortgage_revision1 that wires two included layouts, a toolbar and
 * an error view, plus a web view and a progress bar found by id. Construction maps a 5-slot array,
 * registers both includes as contained bindings and marks everything dirty. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each fan out to both includes. executeBindings
 * snapshots mDirtyFlags under the lock, sets the toolbar icon and title only on a full recompute,
 * then always runs each include's pending bindings.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;

import androidx.appcompat.content.res.AppCompatResources;
import app.databinding.ErrorViewBinding;
import app.res.LayoutIds;

public class ActivityMortgageRevision1BindingImpl extends ActivityMortgageRevision1Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and holds two includes whose bindings go to slots 1 (toolbar) and 2
        // (error layout); the error layout's id comes from LayoutIds rather than from this
        // module's R.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0, new String[] {"toolbar_with_title_and_back_button", "layout_error"}, new int[] {1, 2}, new int[] {com.talrinia.browselisting.R.layout.toolbar_with_title_and_back_button, LayoutIds.layout_error});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are found by id, giving 5 slots in all: the root, two includes and two
        // views looked up by id.
        sViewsWithIds.put(R.id.web_view_home_finance_loan, 3);
        sViewsWithIds.put(R.id.progressBar_horizontal, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 means the toolbar changed, 0x2 means the error view changed and 0x4 means a full
     * recompute; -1 marks everything pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityMortgageRevision1BindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMortgageRevision1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
         View root, Object[] bindings) {
        // Local field count 2: the toolbar is local field 0 and the error binding is local field
        // 1, the two ids onFieldChange accepts.
        super(bindingComponent, root, 2
            , (ErrorViewBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            , (com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) bindings[1]
            , (im.delight.android.webview.AdvancedWebView) bindings[3]
            );
        // Registered as a contained binding, so a rebind requested by either include is routed
        // through this binding.
        setContainedBinding(this.constraintError);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last, after every field is set, because it invalidates both includes and schedules
        // a pass that reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 or 0x2 with the full-recompute bit; the includes are
                // invalidated separately just after.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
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
        // Pending work in either include makes this binding report pending as well.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (constraintError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        // Both includes are separate bindings, so each receives the owner explicitly.
        constraintError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 and 1 match the local field order given to the parent constructor; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) object, fieldId);
            case 1 :
                return onChangeConstraintError((ErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConstraintError(ErrorViewBinding ConstraintError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a whole-binding change of the error view (BR._all) sets 0x2 and
                    // requests a rebind; other property ids return false.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset together under the lock, so a bit set during this pass causes a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 0x4 updates the toolbar; bits 0x1 or 0x2 on their own lead straight to the
        // include passes below.
        if ((dirtyFlags & 0x4L) != 0) {
                this.toolbar.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_back_white));
                this.toolbar.setTitle(getRoot().getResources().getString(R.string.title_mortgage_str));
        }
        // Runs on every pass, toolbar first and then the error view, so each include flushes
        // whatever it has pending even when this binding set no bit for it.
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(constraintError);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): constraintError
        flag 2 (0x4L): null
flag mapping end*/
}
