/*
 * Binds a "view all" row with no variables: a LinearLayout root holding an arrow ImageView and a
 * text view. The constructor maps three slots, tags the root and calls invalidateAll. That sets
 * bit 0x1 and requests a rebind. When executeBindings takes that bit from the flags, it reads a
 * boolean resource to show or hide the whole row, and it sets the arrow drawable.
 */
package com.ixrotor.main.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class InterviewsViewAllBinding extends ViewAllItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // Only the text view, at slot 2, needs an entry. Slots 0 and 1 (the root and the arrow)
        // get none, and the constructor clears their tags.
        sViewsWithIds.put(R.id.tvViewAll, 2);
    }

    public InterviewsViewAllBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InterviewsViewAllBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
        this.ivViewAll.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A rebind requested while the work
            // below runs sets the field again and is handled on the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int mboundView0AndroidVisibilityVISIBLEViewGONE = 0;
        boolean showViewAll = false;

        if ((dirtyFlags & 0x1L) != 0) {
            {

                // The resource value can differ by configuration. True makes the root VISIBLE and
                // false makes it GONE, hiding the arrow and the text with it.
                showViewAll = this.mboundView0.getResources().getBoolean(com.talrinia.pm.R.bool.show_view_all_in_interviews);
                if ((dirtyFlags & 0x1L) != 0) {
                    // Records the chosen branch in the local copy only: 0x4 when shown, 0x2 when
                    // hidden.
                    dirtyFlags |= (showViewAll) ? 0x4L : 0x2L;
                }
            }

            mboundView0AndroidVisibilityVISIBLEViewGONE = (showViewAll) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            // Loads the arrow drawable through AppCompatResources using the arrow's own context.
            ImageViewBindingAdapter.setImageDrawable(this.ivViewAll, AppCompatResources.getDrawable(this.ivViewAll.getContext(), R.drawable.ic_arrow_view_all));
            this.mboundView0.setVisibility(mboundView0AndroidVisibilityVISIBLEViewGONE);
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
        return false;
    }
}
