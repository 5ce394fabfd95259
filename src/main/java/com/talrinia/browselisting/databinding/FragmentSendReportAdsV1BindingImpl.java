/*
 * Concrete binding for the report layout: it finds the views through mapBindings, hands them to
 * the parent constructor and keeps the included toolbar's binding in step with its own. State
 * lives in mDirtyFlags, where bit 0x1 marks a change reported by the toolbar binding and bit 0x2
 * marks a full refresh. Callbacks and invalidateAll only set bits and request a rebind.
 * executeBindings later reads and clears the bits under the same lock. The only values it writes
 * are the toolbar's icon and title, applied on a full refresh, after which the toolbar's own
 * pending bindings run.
 */
package com.talrinia.browselisting.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import androidx.appcompat.content.res.AppCompatResources;

public class FragmentSendReportAdsV1BindingImpl extends FragmentSendReportAdsV1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 22 is the size of the bindings array: slot 0 is the root, 1 the loader, 2 the toolbar
        // include, and 3 through 21 the ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // Records one include under the root (index 0): the toolbar layout goes into slot 2 of the
        // bindings array.
        sIncludes.setIncludes(
            0,
            new String[] {"toolbar_with_title_and_back_button"},
            new int[] {2},
            new int[] {com.talrinia.browselisting.R.layout.toolbar_with_title_and_back_button});
        // Maps each view id to its slot so mapBindings stores the view at that index; the private
        // constructor reads the slots back in the parent's parameter order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrinia.browselisting.R.id.loader, 1);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.scrollview, 3);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.constraint_main, 4);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.problem_type, 5);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.spinner_problem, 6);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.problem_et, 7);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.problem_error, 8);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.name_title, 9);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.name_et, 10);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.name_error, 11);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.email_title, 12);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.email_et, 13);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.email_error, 14);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.description_title, 15);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.description_et, 16);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_info, 17);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.ll_error_container, 18);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.info_text, 19);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.tv_dismiss_error, 20);
        sViewsWithIds.put(com.talrinia.browselisting.R.id.send_btn, 21);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports work even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSendReportAdsV1BindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the tree once and returns the slot array that the private constructor
        // casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @SuppressLint({"RestrictedApi", "synthetic"})
    private FragmentSendReportAdsV1BindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
                // A local field count of 1 reserves id 0 for observing the toolbar binding,
                // matching case 0 in onFieldChange.
                super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.Button) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            );
        // Registers the toolbar as a child binding so its changes reach onFieldChange and it is
        // rebound together with this binding.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later bind calls on the same view can find it.
        setRootTag(root);
        // Schedules the first pass, so the toolbar icon and title are set without any caller
        // action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops a pending toolbar bit, since a full refresh covers
            // it.
            mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it is invalidated separately.
        this.layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding's bits are set or if the toolbar still has pending
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes LiveData with the same owner.
        this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.talrinia.browselisting.databinding.ToolbarWithTitleAndBackButtonBinding ILayoutToolbar, int fieldId) {
        // Only a whole-object change of the toolbar sets bit 0x1; other field ids return false and
        // cause no rebind.
        if (fieldId == com.talrinia.browselisting.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a bit set while this pass runs survives for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit sets the icon and title; a toolbar-only change skips this
        // block, for example flags 0x1 give 0x1 & 0x2 = 0.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutToolbar.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), com.talrinia.browselisting.R.drawable.ic_cross_btn));
            this.layoutToolbar.setTitle(getRoot().getResources().getString(com.talrinia.browselisting.R.string.STR_REPORT_PROPERTY));
        }
        // Runs the toolbar's pending bindings now, in this same pass, instead of waiting for its
        // own scheduled rebind.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.layoutToolbar);
    }
}
