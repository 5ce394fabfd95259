/*
 * Holds the views of a sign-up options panel and binds only one thing: whether the marketing
 * opt-in checkbox is shown, which depends on a boolean resource. There are no variables.
 * invalidateAll sets dirty bit 0x1, and executeBindings, on seeing it, reads the resource and sets
 * the checkbox to VISIBLE or GONE. Nothing else sets that bit, so the resource is read on the
 * first pass and again only after another invalidateAll.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public class SignUpOptionsBinding extends LayoutLoggedOutUserSavedSearchesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 8 are found by id; slot 0 (the root) and slot 1 (the checkbox) are the views
     * whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sign_up_button, 2);
        sViewsWithIds.put(R.id.tv_or, 3);
        sViewsWithIds.put(R.id.fl_continue_with_facebook, 4);
        sViewsWithIds.put(R.id.fl_continue_with_google, 5);
        sViewsWithIds.put(R.id.fl_continue_with_phone, 6);
        sViewsWithIds.put(R.id.fl_continue_with_magic_link, 7);
        sViewsWithIds.put(R.id.tv_log_in, 8);
    }

    private final LinearLayout mboundView0;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public SignUpOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots, covering the highest index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SignUpOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order: slot 7 is
        // passed fourth and slot 6 fifth.
        super(bindingComponent, root, 0,
                (CheckBox) bindings[1],
                (FrameLayout) bindings[4],
                (FrameLayout) bindings[5],
                (FrameLayout) bindings[7],
                (FrameLayout) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[3],
                (TextView) bindings[2]
        );
        this.chkMarkeetingMsgOptIn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, since no variable influences the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isMarketingMsgOptEnabledJavaLangObjectNull = false;
        if ((dirtyFlags & 0x1L) != 0) {

            // The flag comes from resources, so its value can differ between resource
            // configurations.
            isMarketingMsgOptEnabledJavaLangObjectNull = chkMarkeetingMsgOptIn
                    .getResources().getBoolean(R.bool.is_marketing_msg_opt_enabled);
            if ((dirtyFlags & 0x1L) != 0) {
                if (isMarketingMsgOptEnabledJavaLangObjectNull) {
                    // Bits 0x2 and 0x4 are set only on the local copy, and nothing afterwards
                    // reads them.
                    dirtyFlags |= 0x4L;
                } else {
                    dirtyFlags |= 0x2L;
                }
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // The opt-in checkbox is only shown when the resource flag enables it
            this.chkMarkeetingMsgOptIn.setVisibility(isMarketingMsgOptEnabledJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }

}
