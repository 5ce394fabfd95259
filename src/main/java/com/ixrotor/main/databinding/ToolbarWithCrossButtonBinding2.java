/*
 * Fills an ImageButton and a Toolbar from the mapped views and sets a fixed cross drawable on the
 * button. The constructors map views from root, clear their tags and call invalidateAll, which
 * sets dirty bit 0x2 and schedules a rebind. executeBindings then copies and clears the flags
 * under lock, and loads the drawable when that bit was set. setVariable forwards variable id 85 to
 * setIcon and rejects every other id.
 */
package com.ixrotor.main.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class ToolbarWithCrossButtonBinding2 extends ToolbarWithCrossButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    
    /**
     * Starts with every bit set. invalidateAll replaces this with 0x2, and executeBindings resets
     * it to zero.
     */
    private long mDirtyFlags = -1L;

    public ToolbarWithCrossButtonBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are filled: bindings[0] is the toolbar and bindings[1] is the back button, as
        // the casts below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ToolbarWithCrossButtonBinding2(DataBindingComponent bindingComponent, View root , Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (Toolbar) bindings[0]
            );
        this.ibBack.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 85 yields false, which tells the caller the variable does not belong
        // to this layout.
        if (85 == variableId) {
            setIcon((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;

    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and then clears the flags inside the lock, so a flag another thread sets
            // after this point triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Loads ic_cross_btn through AppCompatResources with the button's own context, so the
            // drawable resolves against that view's theme.
            ImageViewBindingAdapter.setImageDrawable(this.ibBack, AppCompatResources.getDrawable(ibBack.getContext(), R.drawable.ic_cross_btn));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
