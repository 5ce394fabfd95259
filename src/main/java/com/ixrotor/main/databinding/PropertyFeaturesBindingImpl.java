/*
 * Maps a layout's views into the fields of AddPropertyFeaturesBinding and keeps an included error
 * layout's binding in step with this one. The static tables tell mapBindings which slot each view
 * goes to, the constructor casts those slots into the base fields, and one long of dirty bits
 * records pending work. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each pass the call on to the included binding, and a whole-object change reported by it sets bit
 * 0x1.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ErrorViewBinding;

import com.talrinia.pm.R;

public class PropertyFeaturesBindingImpl extends AddPropertyFeaturesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all; the view in slot 1 contains an include named layout_error whose
        // binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"layout_error"}, new int[]{3}, new int[]{R.layout.layout_error});
        // Maps each view id to its slot, e.g. the loader goes to slot 2 and the recycler view to
        // slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bayut.bayuteg.R.id.loader, 2);
        sViewsWithIds.put(com.talrinia.login.R.id.toolbar, 4);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.back_arrow, 5);
        sViewsWithIds.put(com.talrinia.login.R.id.title_tv_tb, 6);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.reset_tv, 7);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.property_features_recycler_view, 8);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public PropertyFeaturesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a nine-element array filled from the
        // two tables, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PropertyFeaturesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included error binding, watched as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[5]
            , (ErrorViewBinding) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Registers the included binding as contained by this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.constraintError);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags used to find these views during mapping.
        this.mboundView0.setTag(null);
        this.topLayout.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; assigning rather than OR-ing also drops a
                // pending 0x1.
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
        // Local field 0 is the included error binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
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
            // reported during the pass sets a fresh bit for the next one.
            mDirtyFlags = 0L;
        }
        // Runs the included binding's pending work; this binding has no expressions of its own to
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
