/*
 * Concrete binding for the mark-as-booked sheet, which also embeds an included layout with its own
 * binding. Static tables tell mapBindings to fill a 19-slot array: slot 0 is the root
 * ConstraintLayout, slot 2 receives the include's binding and the other slots hold id'd views. The
 * constructor passes the views to the superclass, keeps the include binding in mboundView0 and
 * registers it as contained. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to that child after handling this binding's own dirty flag.
 */
package com.talrinia.pm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.ItemRowBinding;
import app.res.LayoutIds;

public class MarkAsBookedBottomSheetLayoutBindingImpl extends MarkAsBookedBottomSheetLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the 19 slots; setIncludes(0, ...) says the include named
        // custom_error_snack_bar sits under the root at slot 0 and its binding goes into slot 2,
        // with layout id LayoutIds.custom_error_snack_bar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"custom_error_snack_bar"},
            new int[] {2},
            new int[] { LayoutIds.custom_error_snack_bar});
        // The ids skip slot 2, which the include occupies: loader takes 1, handle 3 and so on up
        // to btn_save at 18, so mapBindings needs an array of 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrinia.pm.R.id.loader, 1);
        sViewsWithIds.put(com.talrinia.pm.R.id.handle, 3);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_title, 4);
        sViewsWithIds.put(com.talrinia.pm.R.id.ib_close, 5);
        sViewsWithIds.put(com.talrinia.pm.R.id.divider, 6);
        sViewsWithIds.put(com.talrinia.pm.R.id.to_from_title, 7);
        sViewsWithIds.put(com.talrinia.pm.R.id.date_range_container, 8);
        sViewsWithIds.put(com.talrinia.pm.R.id.fromDateLayout, 9);
        sViewsWithIds.put(com.talrinia.pm.R.id.fromDateText, 10);
        sViewsWithIds.put(com.talrinia.pm.R.id.fromDateClear, 11);
        sViewsWithIds.put(com.talrinia.pm.R.id.toDateLayout, 12);
        sViewsWithIds.put(com.talrinia.pm.R.id.toDateText, 13);
        sViewsWithIds.put(com.talrinia.pm.R.id.toDateClear, 14);
        sViewsWithIds.put(com.talrinia.pm.R.id.calendarView, 15);
        sViewsWithIds.put(com.talrinia.pm.R.id.view2, 16);
        sViewsWithIds.put(com.talrinia.pm.R.id.btn_cancel, 17);
        sViewsWithIds.put(com.talrinia.pm.R.id.btn_save, 18);
    }
    // views
    @Nullable
    private final ItemRowBinding mboundView0;
    private long mDirtyFlags = -1L;

    public MarkAsBookedBottomSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MarkAsBookedBottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[16]
            );
        // Slot 2 holds the included layout's binding, cast to ItemRowBinding; setContainedBinding
        // makes the child route its rebind requests through this binding.
        this.mboundView0 = (ItemRowBinding) bindings[2];
        setContainedBinding(this.mboundView0);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so one requestRebind refreshes both.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even once this binding's own flag is
        // cleared.
        if (mboundView0.hasPendingBindings()) {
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
        // Forwards the owner so the included binding observes the same lifecycle as this one.
        mboundView0.setLifecycleOwner(lifecycleOwner);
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
        // With nothing of its own to apply, it clears its flag and then runs the included
        // binding's pending bindings.
        ViewDataBinding.executeBindingsOn(mboundView0);
    }
}
