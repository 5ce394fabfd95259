/*
 * Binds a toolbar that has a back button. It finds the toolbar and its image button in the root
 * view, and on each rebind it sets the button's image to the white back drawable. State lives in
 * one dirty-flag word guarded by the instance lock. invalidateAll sets a bit and requests a
 * rebind, and executeBindings takes the flags and clears them before it acts.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

import com.talrinia.pm.R;

public class BackToolbarBinding extends ToolbarWithBackButtonBinding  {

    /**
     * Null tables tell mapBindings there are no included layouts and no views with ids only, so it
     * collects only the tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public BackToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and returns an array of two views, which the private constructor
        // unpacks by index: slot 0 is the Toolbar and slot 1 is the ImageButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BackToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            );
        // Clears the tags that mapBindings used to find these views once each view is held in its
        // field.
        this.ibBack.setTag(null);
        this.toolbar.setTag(null);
        // setRootTag links root to this binding. invalidateAll then schedules the first
        // executeBindings, so the back drawable is applied even if no variable is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x2, the only bit executeBindings tests. This runs after
                // the all-ones field initializer, so it overwrites that value during construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The long flag is read under the same lock its writers hold, so a value that
        // invalidateAll has only half written is never seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 85 is the id of the icon variable
        if (85 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else {
            // Any other id returns false, which tells the caller this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so no field change
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. An invalidateAll that arrives during
        // the view work below sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction dirtyFlags is 0x2, and 0x2 & 0x2 is not zero, so ibBack gets
        // ic_back_white loaded through AppCompatResources, which also handles vector drawables on
        // older platforms.
        if ((dirtyFlags & 0x2L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.ibBack, AppCompatResources.getDrawable(ibBack.getContext(), R.drawable.ic_back_white));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
