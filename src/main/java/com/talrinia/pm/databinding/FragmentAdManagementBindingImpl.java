/*
 * Binds the ad management fragment layout, which includes two other layouts. The constructor maps
 * the root, an inner ConstraintLayout, three views with ids and the two included bindings into a
 * seven-slot array. It then makes this binding the container of both nested bindings. Local fields
 * 0 and 1 own dirty bits 0x1 and 0x2, and 0x4 marks a full rebind. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and also on
 * both nested bindings.
 */
package com.talrinia.pm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.res.LayoutIds;

import com.talrinia.pm.BR;
import com.talrinia.pm.R;

public class FragmentAdManagementBindingImpl extends FragmentAdManagementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots, matching the array size passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include under slot 0, the root, lands in slot 3 and becomes errorLayout.
        sIncludes.setIncludes(0
            , new String[]{"layout_error_ad_management"}
            , new int[]{3}
            , new int[]{R.layout.layout_error_ad_management});
        // The include under slot 1, mboundView1, lands in slot 2 and becomes llErrorContainer; its
        // layout id comes from LayoutIds instead of R.
        sIncludes.setIncludes(1
            , new String[]{"custom_error_snack_bar"}
            , new int[]{2}
            , new int[]{LayoutIds.custom_error_snack_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pull_to_refresh, 4);
        sViewsWithIds.put(R.id.recycler_ad_management, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentAdManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAdManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, one per included binding; field ids 0 and 1 are the cases
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.talrinia.pm.databinding.LayoutErrorAdManagementBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (app.databinding.ItemRowBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (com.yalantis.phoenix.PullToRefreshView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Makes this binding the container of errorLayout, so the child's pending work is run
        // through this parent.
        setContainedBinding(this.errorLayout);
        this.fragmentAdManagementLayout.setTag(null);
        setContainedBinding(this.llErrorContainer);
        // The inner layout that holds the snack-bar include; it has no public field.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word with only the full-rebind bit, so any child bits already set
                // are dropped.
                mDirtyFlags = 0x4L;
        }
        // The children are invalidated too, so one call here refreshes every nested binding.
        llErrorContainer.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending here, even when this binding's
        // own flags are zero.
        if (llErrorContainer.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id without storing anything.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both nested bindings, so all three bindings share one lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        llErrorContainer.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is errorLayout and 1 is llErrorContainer, matching the flag mapping
        // below; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((com.talrinia.pm.databinding.LayoutErrorAdManagementBinding) object, fieldId);
            case 1 :
                return onChangeLlErrorContainer((app.databinding.ItemRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.talrinia.pm.databinding.LayoutErrorAdManagementBinding ErrorLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets a bit; any other fieldId returns false and
        // leaves the flags alone. For example, with flags at 0 this gives 0x1, and an _all change
        // on llErrorContainer afterwards gives 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlErrorContainer(app.databinding.ItemRowBinding LlErrorContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so any bit set while they execute
            // survives instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs each nested binding's pending work now: the snack-bar include first, then the error
        // layout.
        executeBindingsOn(llErrorContainer);
        executeBindingsOn(errorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorLayout
        flag 1 (0x2L): llErrorContainer
    flag mapping end*/
}
