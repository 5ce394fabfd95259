/*
 * Concrete binding for activity_login_revision_one that finds its views once and wires the
 * included toolbar's binding into its own rebind cycle. A static table gives each view id a slot
 * in the array that mapBindings fills, and a separate include record puts the toolbar's binding in
 * slot 2. The private constructor casts the slots into the parent's fields. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on loginToolbar, and an
 * all-fields change from the toolbar sets bit 0 of mDirtyFlags.
 */
package com.talrinia.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.login.BR;

public class ActivityLoginRevisionOneBindingImpl extends ActivityLoginRevisionOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 19 matches the array passed to mapBindings. setIncludes(0, ...) attaches the
        // include to the view at index 0, the root, and gives its binding slot 2, which is why the
        // id table below skips 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_cross_btn"},
            new int[] {2},
            new int[] {com.talrinia.login.R.layout.toolbar_with_cross_btn});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is loader and ids 3 to 18 follow; slot 0 is the root FrameLayout and slot 2 holds
        // the toolbar binding.
        sViewsWithIds.put(com.talrinia.login.R.id.loader, 1);
        sViewsWithIds.put(com.talrinia.login.R.id.login_screen_parent, 3);
        sViewsWithIds.put(com.talrinia.login.R.id.guidelineTop, 4);
        sViewsWithIds.put(com.talrinia.login.R.id.tv_welcome, 5);
        sViewsWithIds.put(com.talrinia.login.R.id.email_textinput_et, 6);
        sViewsWithIds.put(com.talrinia.login.R.id.email_et, 7);
        sViewsWithIds.put(com.talrinia.login.R.id.password_container_et, 8);
        sViewsWithIds.put(com.talrinia.login.R.id.password_et, 9);
        sViewsWithIds.put(com.talrinia.login.R.id.forgot_pass_tv, 10);
        sViewsWithIds.put(com.talrinia.login.R.id.signin_btn, 11);
        sViewsWithIds.put(com.talrinia.login.R.id.textView12, 12);
        sViewsWithIds.put(com.talrinia.login.R.id.textView13, 13);
        sViewsWithIds.put(com.talrinia.login.R.id.textView14, 14);
        sViewsWithIds.put(com.talrinia.login.R.id.fb_login_btn, 15);
        sViewsWithIds.put(com.talrinia.login.R.id.gm_login_btn, 16);
        sViewsWithIds.put(com.talrinia.login.R.id.lytSignup, 17);
        sViewsWithIds.put(com.talrinia.login.R.id.txt_signup, 18);
    }

    public ActivityLoginRevisionOneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots = root + toolbar include + the 17 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityLoginRevisionOneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 declares one observed local field, which onFieldChange handles as id 0 for
        // loginToolbar. bindings[2] is the toolbar's binding object itself, not a view.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.talrinia.login.databinding.ToolbarWithCrossBtnBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tag mapBindings read on the root FrameLayout, which the parent stores as
        // parentView.
        this.parentView.setTag(null);
        // Links the toolbar binding to this one, so rebind requests from the toolbar are routed
        // through this binding.
        setContainedBinding(this.loginToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, not tied to the toolbar. Setting it alone makes
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps separate flags, so it must be invalidated itself for executeBindingsOn
        // to have anything to apply.
        loginToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the toolbar still counts as pending here, even when this
        // binding's own flags are 0.
        if (loginToolbar.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginToolbar(((com.talrinia.login.databinding.ToolbarWithCrossBtnBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeLoginToolbar(com.talrinia.login.databinding.ToolbarWithCrossBtnBinding LoginToolbar, int fieldId) {
        // Only an all-fields notification from the toolbar sets bit 0 and returns true. A
        // single-property change returns false and marks nothing dirty here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down after the base class stores it, so the toolbar uses the same
        // lifecycle owner as this binding.
        loginToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock before the toolbar runs, so one pass here also
            // carries out the included layout's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loginToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginToolbar
        flag 1 (0x2L): null
        flag mapping end*/
}
