/*
 * Concrete binding for activity_forgot_password_revision_one: mapBindings fills an 11-slot array
 * using the static tables, and the constructor casts those slots into the superclass fields and
 * two private ones. The layout has no variables or expressions of its own, so executeBindings only
 * clears the dirty mask and flushes the two included bindings, the toolbar and the progress bar.
 */
package com.talrinia.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.LinearContainerBinding;
import app.res.LayoutIds;

import com.talrinia.login.BR;
import com.talrinia.login.R;

public class ActivityForgotPasswordRevisionOneBindingImpl extends ActivityForgotPasswordRevisionOneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The root includes the toolbar at slot 2; the view in slot 1 includes progressbar, whose
        // binding lands in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_back__rev_1"},
            new int[] {2},
            new int[] {R.layout.toolbar_with_back__rev_1});
        sIncludes.setIncludes(1, 
            new String[] {"progressbar"},
            new int[] {3},
            new int[] {LayoutIds.progressbar});
        // Slot 1 has no entry here, yet the constructor reads it as forgotPassParent and clears
        // its tag, as it does for the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineTop, 4);
        sViewsWithIds.put(R.id.tv_heading, 5);
        sViewsWithIds.put(R.id.tv_forgot_password_intro, 6);
        sViewsWithIds.put(R.id.email_textinput_et, 7);
        sViewsWithIds.put(R.id.email_et, 8);
        sViewsWithIds.put(R.id.send_btn, 9);
        sViewsWithIds.put(R.id.lyt_login, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearContainerBinding mboundView1;

    public ActivityForgotPasswordRevisionOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordRevisionOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only layoutToolbar is observed, hence 1; the progress include in mboundView1 is
        // contained but has no observed slot.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (com.talrinia.login.databinding.ToolbarWithBackRev1Binding) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.forgotPassParent.setTag(null);
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The progressbar include's binding is made a child binding so it rebinds with this one.
        this.mboundView1 = (LinearContainerBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which no code here tests; the included bindings are
                // invalidated separately.
                mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Declares no variables, yet returns true for every ID and drops the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.talrinia.login.databinding.ToolbarWithBackRev1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(ToolbarWithBackRev1Binding LayoutToolbar, int fieldId) {
        // Only a whole-object change of the toolbar binding marks bit 0x1 and returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to both includes so their lifecycle-aware bindings follow the same
        // owner.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared without being read, since nothing here depends on it; the calls
            // below apply the includes' own pending changes.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutToolbar);
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
