/*
 * Resolves the fragment_tru_check_map views into a seven-slot array. The root ConstraintLayout in
 * slot 0 holds three includes, and the views found by id fill slots 4 to 6. Each included binding
 * is registered as a child, and invalidation, pending checks, lifecycle owner and execution all
 * pass to the three children. mDirtyFlags keeps one bit per child plus an invalidation bit and is
 * guarded by synchronized(this). The layout has no expressions of its own, so executeBindings just
 * clears the flags and runs errorLayout, truCheckToolbar and snackbar in that order.
 */
package com.talrinia.pm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

import app.res.LayoutIds;
import app.databinding.ItemRowBinding;

public class FragmentTruCheckMapBindingImpl extends FragmentTruCheckMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes custom_error_snack_bar, tru_check_toolbar and tru_check_snackbar sit
        // directly in slot 0 and bind to slots 1, 2 and 3 in that order. That is why errorLayout,
        // typed ItemRowBinding, is read from slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"custom_error_snack_bar", "tru_check_toolbar", "tru_check_snackbar"}, new int[] {1, 2, 3}, new int[] {LayoutIds.custom_error_snack_bar, com.talrinia.pm.R.layout.tru_check_toolbar, com.talrinia.pm.R.layout.tru_check_snackbar});
        // Maps each view id to its slot, filling slots 4 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 4);
        sViewsWithIds.put(R.id.layout_btn, 5);
        sViewsWithIds.put(R.id.btn_continue, 6);
    }
    /**
     * All bits stay set until the constructor's invalidateAll. 0x1, 0x2 and 0x4 flag changes in
     * errorLayout, snackbar and truCheckToolbar, and 0x8 is the full-invalidation bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTruCheckMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTruCheckMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per nested binding, with ids 0 to 2 that must match the cases in
        // onFieldChange. Each argument takes its slot by layout index, not in slot order: for
        // example, snackbar comes from slot 3 and truCheckToolbar from slot 2.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[6]
            , (ItemRowBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (com.talrinia.pm.databinding.TruCheckSnackbarBinding) bindings[3]
            , (com.talrinia.pm.databinding.TruCheckToolbarBinding) bindings[2]
            );
        setContainedBinding(this.errorLayout);
        // The root ConstraintLayout has no public field, but it is kept so its lookup tag can be
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.snackbar);
        setContainedBinding(this.truCheckToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 drops any pending per-child bits, since a full rebind covers
                // them.
                mDirtyFlags = 0x8L;
        }
        errorLayout.invalidateAll();
        truCheckToolbar.invalidateAll();
        snackbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true at the first sign of pending work, checking its own bits first and then
        // each child in turn, so an idle parent still reports work pending in any included layout.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (truCheckToolbar.hasPendingBindings()) {
            return true;
        }
        if (snackbar.hasPendingBindings()) {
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
        // The same lifecycle owner is passed to every included binding.
        errorLayout.setLifecycleOwner(lifecycleOwner);
        truCheckToolbar.setLifecycleOwner(lifecycleOwner);
        snackbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is errorLayout, 1 is snackbar and 2 is truCheckToolbar; any other id
        // falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((ItemRowBinding) object, fieldId);
            case 1 :
                return onChangeSnackbar((com.talrinia.pm.databinding.TruCheckSnackbarBinding) object, fieldId);
            case 2 :
                return onChangeTruCheckToolbar((com.talrinia.pm.databinding.TruCheckToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(ItemRowBinding ErrorLayout, int fieldId) {
        // Only a BR._all notification sets a bit. For example, flags at 0 become 0x1 and
        // hasPendingBindings returns true until executeBindings clears them.
        if (fieldId == com.talrinia.pm.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSnackbar(com.talrinia.pm.databinding.TruCheckSnackbarBinding Snackbar, int fieldId) {
        if (fieldId == com.talrinia.pm.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTruCheckToolbar(com.talrinia.pm.databinding.TruCheckToolbarBinding TruCheckToolbar, int fieldId) {
        if (fieldId == com.talrinia.pm.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        executeBindingsOn(errorLayout);
        executeBindingsOn(truCheckToolbar);
        executeBindingsOn(snackbar);
    }
}
