/*
 * Builds the concrete binding for the social login layout by mapping the inflated tree once into a
 * ten-slot array and passing the slots to the abstract parent. The layout includes a toolbar
 * layout whose own binding fills slot 1 and is registered as a contained binding. Invalidation,
 * pending-binding checks, lifecycle owner changes and rebinding therefore all pass through to that
 * toolbar binding. No variables or observable fields are bound here, so the dirty flag only
 * records that a rebind was asked for.
 */
package com.talrinia.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.talrinia.login.R;

public class ActivitySocialLoginBindingImpl extends ActivitySocialLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten matches the slot count given to mapBindings; the include entry says the view in slot
        // 0 holds one included layout, named by the string below, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_with_back__rev_1"},
            new int[] {1},
            new int[] {R.layout.toolbar_with_back__rev_1});
        // Maps view ids to slots; for example, R.id.view_pager goes to slot 4, which the
        // constructor casts to ViewPager. Slot 0 is the root and slot 1 the include, so ids start
        // at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineTop, 2);
        sViewsWithIds.put(R.id.tv_welcome, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.layout_dots, 5);
        sViewsWithIds.put(R.id.signupWithEmail, 6);
        sViewsWithIds.put(R.id.fb_login_btn, 7);
        sViewsWithIds.put(R.id.gm_login_btn, 8);
        sViewsWithIds.put(R.id.lytLogin, 9);
    }
    // views
    @NonNull
    private final ToolbarWithBackRev1Binding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;

    public ActivitySocialLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySocialLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which fits onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (Guideline) bindings[2]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[3]
            , (ViewPager) bindings[4]
            );
        this.mboundView0 = (com.talrinia.login.databinding.ToolbarWithBackRev1Binding) bindings[1];
        // Registering the toolbar binding lets this binding's rebinding and lifecycle owner reach
        // it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the included toolbar too, so one call refreshes both bindings.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Runs the toolbar binding's pending work as part of this rebind.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
