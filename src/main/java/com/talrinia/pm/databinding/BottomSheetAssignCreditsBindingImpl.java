/*
 * Binds the bottom_sheet_assign_credits layout: a single walk of the inflated tree fills an array
 * with one slot per view, and the views are handed to the base constructor in parameter order. The
 * static table maps each view id to a slot, and slot 0 holds the root. There are no variables and
 * no observed fields, so a rebind only clears the dirty flag and then runs the pending bindings of
 * the onboarding stub, once that stub is inflated. The library runs executeBindings after
 * requestRebind schedules it.
 */
package com.talrinia.pm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.talrinia.pm.R;

public class BottomSheetAssignCreditsBindingImpl extends BottomSheetAssignCreditsBinding  {

    /**
     * Left null, so mapBindings binds no child as an included layout with a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slots must be
        // distinct and lower than the 26 passed to mapBindings. For example, R.id.etSetAll maps to
        // 8, so the EditText lands in bindings[8] and is cast into etSetAll.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.handle, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.tvTotalCredits, 5);
        sViewsWithIds.put(R.id.totalCredits, 6);
        sViewsWithIds.put(R.id.llSetAll, 7);
        sViewsWithIds.put(R.id.etSetAll, 8);
        sViewsWithIds.put(R.id.maxLimitButton, 9);
        sViewsWithIds.put(R.id.setAllErrorView, 10);
        sViewsWithIds.put(R.id.tvApplyAll, 11);
        sViewsWithIds.put(R.id.recyclerContainer, 12);
        sViewsWithIds.put(R.id.staffDetailsLabel1, 13);
        sViewsWithIds.put(R.id.staffDetailsLabel2, 14);
        sViewsWithIds.put(R.id.guideline, 15);
        sViewsWithIds.put(R.id.view14, 16);
        sViewsWithIds.put(R.id.rvStaff, 17);
        sViewsWithIds.put(R.id.errorLayout, 18);
        sViewsWithIds.put(R.id.errorIcon, 19);
        sViewsWithIds.put(R.id.errorText, 20);
        sViewsWithIds.put(R.id.buttonLayout, 21);
        sViewsWithIds.put(R.id.btnConfirm, 22);
        sViewsWithIds.put(R.id.progLoading, 23);
        // This slot holds the raw ViewStub, which the constructor wraps in a ViewStubProxy rather
        // than storing it directly.
        sViewsWithIds.put(R.id.onboarding_flow, 24);
        sViewsWithIds.put(R.id.errorState, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts at -1L with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public BottomSheetAssignCreditsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the root plus the 25 ids in the table. Adding an id needs both a table entry and a
        // larger count, because the count sizes the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private BottomSheetAssignCreditsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, since there are no observable fields. Each cast takes
        // the slot from the table, for example bindings[22] (btnConfirm) first and bindings[3]
        // (divider) third, to match the base parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , new ViewStubProxy((ViewStub) bindings[24])
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root once mapping is done. setRootTag then puts this binding on
        // the root, so the binding can be found again from the view.
        this.mboundView0.setTag(null);
        // Links the proxy to this binding, so content inflated from the stub later is bound using
        // this binding's component.
        this.onboardingFlow.setContainingBinding(this);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough because only one dirty bit exists.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it. It returns true from construction until a bind pass clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled: any call is reported as set, and nothing is stored or
        // invalidated.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before any work. An invalidateAll that arrives during the pass
        // therefore sets it again and schedules another pass, instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }

        // the stub's binding exists only once the stub has been inflated
        if (onboardingFlow.getBinding() != null) {
            // Pushes this pass down to the stub's binding, so its pending bindings run in the same
            // frame as this one.
            androidx.databinding.ViewDataBinding.executeBindingsOn(onboardingFlow.getBinding());
        }
    }
}
