/*
 * Binds a toolbar with a back button, a title, a share button and a menu button. Setters store a
 * value, set its dirty bit and request a rebind. executeBindings later takes and clears the bits
 * under the lock and updates only the views whose bits are set. The full-rebind bit 0x10 covers
 * all of them. The share icon is a fixed drawable, loaded only on a full rebind.
 */
package com.ixrotor.main.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bayut.bayuteg.R;
import androidx.appcompat.content.res.AppCompatResources;

public class ToolbarBinding3 extends ToolbarWithTitleBackAndShareButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the menu button is found by id, in slot 4; the other views are located through
        // their binding tags.
        sViewsWithIds.put(R.id.ib_menu, 4);
    }

    public ToolbarBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter called during the
            // pass queues another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable icon = mIcon;
        String title = mTitle;
        Drawable ibShareDrawable = null;

        if ((dirtyFlags & 0x10L) != 0) {

                // read getDrawable(ibShare.getContext(), R.drawable.ic_share_white)
                ibShareDrawable = AppCompatResources.getDrawable(this.ibShare.getContext(), com.talrinia.pm.R.drawable.ic_share_white);
        }
        // Mask 0x11 covers the icon bit and full rebind. For example, setTitle alone leaves 0x8,
        // which fails this test and the 0x10 test but passes 0x18, so only the title is rewritten.
        if ((dirtyFlags & 0x11L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ibBack, icon);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ibShare, ibShareDrawable);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flags: 0x1 icon, 0x8 title, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // setters
    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setMenuVisibility(boolean MenuVisibility) {
        this.mMenuVisibility = MenuVisibility;
    }
    @Override
    public void setShareBtnVisibility(int ShareBtnVisibility) {
        this.mShareBtnVisibility = ShareBtnVisibility;
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id routes to the setter that notifies with that same id; unknown ids
        // return false and change nothing.
        if (85 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (138 == variableId) {
            setMenuVisibility((Boolean) variable);
        }
        else if (235 == variableId) {
            setShareBtnVisibility((Integer) variable);
        }
        else if (251 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;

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
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so the pending work is exactly one full
                // pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Clears the layout tags of the four bound views. invalidateAll then replaces the all-ones
     * initial flags with 0x10, so the first pass sets the icon, the share drawable and the title.
     */
    private ToolbarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (ImageButton) bindings[4], (ImageButton) bindings[3], (Toolbar) bindings[0],
                (AppCompatTextView) bindings[2]);
        this.ibBack.setTag(null);
        this.ibShare.setTag(null);
        this.toolbar.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
