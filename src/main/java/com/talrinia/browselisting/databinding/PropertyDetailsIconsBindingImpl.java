/*
 * Binds the icons layout, which declares no variables or observed fields. Its only work is a
 * one-time pass that sets start drawables on the image-count and video-count text views.
 * invalidateAll sets bit 0x1 and requests a rebind. executeBindings then reads and clears the
 * flags and applies both drawables only when that bit is set.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PropertyDetailsIconsBindingImpl extends PropertyDetailsIconsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivTrucheck is located by id and placed in slot 3, while the two text views fill slots 1
        // and 2.
        sViewsWithIds.put(R.id.iv_trucheck, 3);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    // runtime
    private long mDirtyFlags = -1L;

    public PropertyDetailsIconsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: root, image count, video count, and the id-mapped ivTrucheck.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PropertyDetailsIconsBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches the empty
        // onFieldChange.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        // Only the text views and root have their tags cleared; ivTrucheck was found by id and is
        // not touched here.
        this.tvImageCount.setTag(null);
        this.tvVideoCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy-and-clear under the lock, so an invalidateAll arriving during the pass sets a
            // fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1, so the drawables are reapplied only after an invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            TextViewBindingAdapter.setDrawableStart(this.tvImageCount, AppCompatResources.getDrawable(tvImageCount.getContext(), com.talrinia.browselisting.R.drawable.ic_photo_count_detail));
            TextViewBindingAdapter.setDrawableStart(this.tvVideoCount, AppCompatResources.getDrawable(tvVideoCount.getContext(), com.talrinia.browselisting.R.drawable.ic_video_count_detail));
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: any earlier bits, including the initial -1, are replaced
            // by the single bit that executeBindings checks.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
      return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every local field id returns false.
        switch (localFieldId) {
        }
        return false;
    }

}
