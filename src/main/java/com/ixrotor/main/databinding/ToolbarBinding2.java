/*
 * Binds a toolbar layout, made of a back ImageButton and a title text view, to two variables: a
 * title string and an icon drawable. Each setter stores its value, ORs in its own dirty bit and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and pushes
 * only the values whose own bit, or the invalidate-all bit, is set. The constructor clears the
 * three views' tags and calls invalidateAll, so the first pass applies both values.
 */
package com.ixrotor.main.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ToolbarBinding2 extends ToolbarWithTitleAndBackButtonLowerCaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ToolbarBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]
                , (androidx.appcompat.widget.Toolbar) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.ibBack.setTag(null);
        this.toolbar.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for everything; 0x1 is the title and 0x2 the icon.
                mDirtyFlags = 0x4L;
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
        // Any id other than 251 or 85 leaves variableSet false, so the caller learns the variable
        // is not handled here.
        if (251 == variableId) {
            setTitle((String) variable);
        }
        else if (85 == variableId) {
            setIcon((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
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
        // Copying and then zeroing the flags inside the lock means a setter running during the
        // pass sets a fresh bit and requests another rebind rather than having its bit cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        android.graphics.drawable.Drawable icon = mIcon;

        // Mask 0x6 means icon or everything. After only setTitle the flags are 0x1, and 0x1 & 0x6
        // is 0, so the icon is not reapplied.
        if ((dirtyFlags & 0x6L) != 0) {
                    ImageViewBindingAdapter.setImageDrawable(ibBack, icon);
        }
        // Mask 0x5 means title or everything; a null title is passed to setText unchanged.
        if((dirtyFlags & 0x5L) != 0) {
                TextViewBindingAdapter.setText(tvTitle, title);
        }
    }
}
