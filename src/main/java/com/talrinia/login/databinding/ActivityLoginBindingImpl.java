/*
 * Concrete binding for activity_login that finds its views once, by id, and hands them to the
 * abstract parent. A static table gives each view id a slot in the array that mapBindings fills
 * from the root. The private constructor casts those slots into the parent's fields, with slot 0
 * holding the root ConstraintLayout. No variables are declared and no fields are observed, so the
 * dirty flags only record whether a rebind is pending, and executeBindings just clears them.
 */
package com.talrinia.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings gets no include records.
        sIncludes = null;
        // Each id maps to an index in the array that mapBindings returns. For example,
        // R.id.btn_login goes to slot 15, which the constructor casts to Button for btnLogin.
        // Index 0 is kept for the root, so the ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrinia.login.R.id.background_bayut, 1);
        sViewsWithIds.put(com.talrinia.login.R.id.loader, 2);
        sViewsWithIds.put(com.talrinia.login.R.id.background_arc, 3);
        sViewsWithIds.put(com.talrinia.login.R.id.guideline, 4);
        sViewsWithIds.put(com.talrinia.login.R.id.guideline2, 5);
        sViewsWithIds.put(com.talrinia.login.R.id.email_title, 6);
        sViewsWithIds.put(com.talrinia.login.R.id.email_input, 7);
        sViewsWithIds.put(com.talrinia.login.R.id.email_et, 8);
        sViewsWithIds.put(com.talrinia.login.R.id.email_error, 9);
        sViewsWithIds.put(com.talrinia.login.R.id.password_title, 10);
        sViewsWithIds.put(com.talrinia.login.R.id.password_input, 11);
        sViewsWithIds.put(com.talrinia.login.R.id.password_et, 12);
        sViewsWithIds.put(com.talrinia.login.R.id.password_error, 13);
        sViewsWithIds.put(com.talrinia.login.R.id.forgot_pass_tv, 14);
        sViewsWithIds.put(com.talrinia.login.R.id.btn_login, 15);
        sViewsWithIds.put(com.talrinia.login.R.id.tvSignup, 16);
        sViewsWithIds.put(com.talrinia.login.R.id.cancel_iv, 17);
        sViewsWithIds.put(com.talrinia.login.R.id.ll_error_container, 18);
        sViewsWithIds.put(com.talrinia.login.R.id.info_text, 19);
        sViewsWithIds.put(com.talrinia.login.R.id.tv_dismiss_error, 20);
    }
    /**
     * The root has no entry in the id table, so mapBindings places it at index 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the root plus the 20 ids in sViewsWithIds, one slot each.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields. Each cast must match the slot given to that id
        // above; for example, bindings[3] is background_arc and bindings[1] is background_bayut.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.talrinia.common.ui.CustomTextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.talrinia.common.ui.CustomTextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read on the root, then setRootTag records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings resetting the same
        // field.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind queues a pass that ends in executeBindings, which resets the flags to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass was requested but executeBindings has not yet cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // Always false, because the constructor declared zero observed fields, so no field id can
        // belong to this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only resets the flags, so hasPendingBindings
        // returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
