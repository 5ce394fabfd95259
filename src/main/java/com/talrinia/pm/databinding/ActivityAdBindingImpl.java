/*
 * Concrete binding for activity_ad. It maps the inflated view tree into a 20-slot array, passes
 * the slots to ActivityAdBinding's fields, and wires the two included bindings in as children.
 * State lives in mDirtyFlags, a bit set guarded by synchronized(this): 0x1 marks a viewLoader
 * change, 0x2 a viewContactNumbers change and 0x4 a full invalidation. No variables or expressions
 * are bound, so each rebind only clears the flags and runs the two includes.
 */
package com.talrinia.pm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.BR;
import com.talrinia.pm.R;

public class ActivityAdBindingImpl extends ActivityAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 20 slots match the count passed to mapBindings. Slot 0 is the root CoordinatorLayout
        // and slot 1 is parentLayout, and neither has an entry in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The arguments are the parent slot, the include tag, the slot for the included binding
        // and its layout. The progress include sits directly in the root (slot 0), and its binding
        // lands in slot 17.
        sIncludes.setIncludes(0, new String[] {"progressbar_transparent_bg"}, new int[] {17}, new int[] {app.res.LayoutIds.progressbar_transparent_bg});
        // The contact numbers include sits inside parentLayout (slot 1), and its binding lands in
        // slot 16.
        sIncludes.setIncludes(1, new String[] {"layout_ad_contact_numbers"}, new int[] {16}, new int[] {R.layout.layout_ad_contact_numbers});
        // Maps view ids to slots 2–15, 18 and 19. Changing a slot here means changing the matching
        // cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_toolbar, 2);
        sViewsWithIds.put(R.id.view_purpose, 3);
        sViewsWithIds.put(R.id.view_type, 4);
        sViewsWithIds.put(R.id.view_location, 5);
        sViewsWithIds.put(R.id.view_area, 6);
        sViewsWithIds.put(R.id.view_price, 7);
        sViewsWithIds.put(R.id.view_beds, 8);
        sViewsWithIds.put(R.id.view_baths, 9);
        sViewsWithIds.put(R.id.view_title, 10);
        sViewsWithIds.put(R.id.view_description, 11);
        sViewsWithIds.put(R.id.view_features, 12);
        sViewsWithIds.put(R.id.view_contact_email, 13);
        sViewsWithIds.put(R.id.view_bottom, 14);
        sViewsWithIds.put(R.id.view_post_ad_success, 15);
        sViewsWithIds.put(R.id.sv_main, 18);
        sViewsWithIds.put(R.id.fl_ad_images, 19);
    }
    // dirty flags: 0x1L viewLoader, 0x2L viewContactNumbers, 0x4L everything
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings walks root and returns the slot array that the private constructor reads.
     */
    public ActivityAdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 2 is the count of observed local fields: id 0 is viewLoader and id 1 is
        // viewContactNumbers, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[18]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[13]
                , (com.talrinia.pm.databinding.LayoutAdContactNumbersBinding) bindings[16]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[12]
                , (app.databinding.ProgressLinearBinding) bindings[17]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[4]
                );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the binding tags through which mapBindings located slots 0 and 1.
        this.mboundView0.setTag(null);
        this.parentLayout.setTag(null);
        // Links each included binding to this one as its container.
        setContainedBinding(this.viewContactNumbers);
        setContainedBinding(this.viewLoader);
        setRootTag(root);
        // Marks everything dirty and requests the first rebind.
        invalidateAll();
    }

    /**
     * Replaces any partial bits with 0x4L and invalidates both includes before requestRebind, so
     * one pass refreshes all three.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        viewContactNumbers.invalidateAll();
        viewLoader.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's flags are non-zero or either include still has work. For
     * example, after onChangeViewContactNumbers sets 0x2 it returns true until executeBindings
     * resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewContactNumbers.hasPendingBindings()) {
            return true;
        }
        if (viewLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables are declared, so nothing is stored and every call returns true whatever
     * variableId is.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the owner to both includes so they observe under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewContactNumbers.setLifecycleOwner(lifecycleOwner);
        viewLoader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by local field id, and any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewLoader((app.databinding.ProgressLinearBinding) object, fieldId);
            case 1 :
                return onChangeViewContactNumbers((com.talrinia.pm.databinding.LayoutAdContactNumbersBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification counts: it sets 0x1 and returns true. A change to one specific
     * field id returns false and marks nothing.
     */
    private boolean onChangeViewLoader(app.databinding.ProgressLinearBinding ViewLoader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as onChangeViewLoader but sets bit 0x2.
     */
    private boolean onChangeViewContactNumbers(com.talrinia.pm.databinding.LayoutAdContactNumbersBinding ViewContactNumbers, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are zeroed under the lock before the includes execute, so a change that arrives
     * meanwhile sets a fresh bit and is not lost.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewContactNumbers);
        executeBindingsOn(viewLoader);
    }
}
