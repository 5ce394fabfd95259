/*
 * Maps a dialog layout onto superclass fields: a ConstraintLayout root and nine children,
 * including close, edit and continue buttons, an icon, a title, a message and separators. It has
 * no variables and no observed fields. A static table gives each resource id a slot in the
 * bindings array. The constructor passes those slots to the superclass, tags the root and
 * invalidates. executeBindings only clears the dirty flag, so a rebind changes no view.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talrinia.login.R;
import com.talrinia.pm.databinding.PriceCheckDialogBinding;

public class ConfirmDialogBinding extends PriceCheckDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each resource id to a slot. Slot 0 is the root and slots 1–9 are the children, which is
     * why mapBindings gets a count of 10. The ids come from more than one R class.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.img_icon, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_message, 4);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.button_view_container, 5);
        sViewsWithIds.put(R.id.tv_horizontal_separator, 6);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.btn_edit, 7);
        sViewsWithIds.put(R.id.tv_vertical_separator, 8);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.btn_continue, 9);
    }

    public ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order. For example,
        // slot 1 (the close button) goes first and slot 9 (the continue button) goes second.
        // Passing 0 declares no observed fields.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[5], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[8]);

        // The root has no superclass field, so it is kept here and its tag is cleared like the
        // other bound views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never handled.
        return false;
    }
}
