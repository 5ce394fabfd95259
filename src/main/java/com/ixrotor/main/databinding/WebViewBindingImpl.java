/*
 * Maps a web-view layout's views into the fields of BlogWebviewBinding and ties an included error
 * layout's binding to this one. The root ConstraintLayout is itself slot 0 and holds the include,
 * whose binding lands in slot 2. One long of dirty bits tracks work: 0x1 when the included binding
 * reports a whole-object change, 0x2 for a full invalidation. Rebind, pending-work and lifecycle
 * calls are passed on to the included binding, and there are no variables or expressions of its
 * own.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ErrorViewBinding;

import com.talrinia.pm.R;

public class WebViewBindingImpl extends BlogWebviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots; the include named layout_error sits inside slot 0, the root, and its
        // binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_error"}, new int[]{2}, new int[]{R.layout.layout_error});
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 3 to 6 come from ids; slot 0 is the root and slot 2 the include.
        sViewsWithIds.put(com.bayut.bayuteg.R.id.loader, 1);
        sViewsWithIds.put(com.talrinia.login.R.id.toolbar, 3);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.ivBack, 4);
        sViewsWithIds.put(com.talrinia.pm.R.id.webview, 5);
        sViewsWithIds.put(com.talrinia.pm.R.id.progressBar, 6);
    }

    public WebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a seven-element array filled from the two tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the included error binding at local field
        // 0; the first argument is slot 0, the root, kept as clMain.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ErrorViewBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (im.delight.android.webview.AdvancedWebView) bindings[5]
            );
        // Clears the mapping tag on clMain, which is the root view.
        this.clMain.setTag(null);
        // Registers the included binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.constraintError);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 rather than OR-ing also drops a pending 0x1.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so the next pass rebinds it in full.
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
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are 0.
        if (constraintError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing; this class has no variable fields to assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes with the same lifecycle.
        constraintError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included error binding; any other id reports no change.
                return onChangeConstraintError((ErrorViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) marks bit 0x1 and returns true; a specific property
     * id marks nothing.
     */
    private boolean onChangeConstraintError(ErrorViewBinding ConstraintError, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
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
            // Flags are cleared under the lock before the included binding runs, so a change
            // reported during the pass sets a fresh bit.
            mDirtyFlags = 0L;
        }
        // Runs the included binding's pending work; this binding has nothing of its own to
        // evaluate.
        executeBindingsOn(constraintError);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): constraintError
        flag 1 (0x2L): null
    flag mapping end*/
}
