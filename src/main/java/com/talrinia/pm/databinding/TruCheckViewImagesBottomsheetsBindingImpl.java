/*
 * Connects the image-viewing bottom sheet layout to its view fields, and keeps five included
 * shimmer row bindings and one included error snack bar binding in step with the parent. The
 * static tables give every view and include a slot in a 16-entry array that mapBindings fills from
 * the inflated tree. The private constructor casts those slots into the superclass fields and the
 * mboundView fields. Invalidation, pending-binding checks, lifecycle owner and binding execution
 * each handle this binding first and then pass through to all six children, so callers work only
 * with the parent.
 */
package com.talrinia.pm.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.talrinia.pm.BR;
import com.talrinia.pm.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import app.res.LayoutIds;
import app.databinding.ItemRowBinding;

/**
 * An implementation of  {@link TruCheckViewImagesBottomsheetsBinding}.
 */
public class TruCheckViewImagesBottomsheetsBindingImpl extends TruCheckViewImagesBottomsheetsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized for the same 16 slots, 0 to 15, that the public constructor asks mapBindings to
        // allocate.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The snack bar layout is included under the root (index 0) and its binding lands in slot
        // 7, which the constructor casts to ItemRowBinding.
        sIncludes.setIncludes(0, new String[]{"custom_error_snack_bar"}, new int[]{7}, new int[]{LayoutIds.custom_error_snack_bar});
        // Five copies of the same shimmer row are included under slot 1, the LinearLayout among
        // the superclass arguments, and land in slots 2 to 6; the constructor reads them back into
        // mboundView1 through mboundView14 in that order.
        sIncludes.setIncludes(1, new String[]{"item_view_image_row_shimmer", "item_view_image_row_shimmer", "item_view_image_row_shimmer", "item_view_image_row_shimmer", "item_view_image_row_shimmer"}, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.item_view_image_row_shimmer, R.layout.item_view_image_row_shimmer, R.layout.item_view_image_row_shimmer, R.layout.item_view_image_row_shimmer, R.layout.item_view_image_row_shimmer});
        // Views that need only an id lookup get slots 8 to 15. The constructor casts each slot to
        // the widget type of its superclass parameter, so a slot changed here must be changed
        // there as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.handle, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.ib_close, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.shimmer_iv_main, 12);
        sViewsWithIds.put(R.id.iv_main, 13);
        sViewsWithIds.put(R.id.shimmer_view_container, 14);
        sViewsWithIds.put(R.id.recycler_add_images, 15);
    }

    // views
    @Nullable
    private final ItemViewImageRowShimmerBinding mboundView1;
    @Nullable
    private final ItemViewImageRowShimmerBinding mboundView11;
    @Nullable
    private final ItemViewImageRowShimmerBinding mboundView12;
    @Nullable
    private final ItemViewImageRowShimmerBinding mboundView13;
    @Nullable
    private final ItemViewImageRowShimmerBinding mboundView14;

    public TruCheckViewImagesBottomsheetsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private TruCheckViewImagesBottomsheetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for errorLayout, the one field onFieldChange
        // handles; slot 0 is the root ConstraintLayout and slot 7 the snack bar binding.
        super(bindingComponent, root, 1, (View) bindings[11], (ItemRowBinding) bindings[7], (ImageView) bindings[8], (ImageButton) bindings[10], (ShapeableImageView) bindings[13], (RecyclerView) bindings[15], (ConstraintLayout) bindings[0], (ShimmerFrameLayout) bindings[12], (LinearLayout) bindings[1], (ShimmerFrameLayout) bindings[14], (TextView) bindings[9]);


        // Each included binding is registered as contained so this binding treats it as a child;
        // all six are registered before invalidateAll runs at the end.
        setContainedBinding(this.errorLayout);
        this.mboundView1 = (ItemViewImageRowShimmerBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (ItemViewImageRowShimmerBinding) bindings[3];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (ItemViewImageRowShimmerBinding) bindings[4];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (ItemViewImageRowShimmerBinding) bindings[5];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (ItemViewImageRowShimmerBinding) bindings[6];
        setContainedBinding(this.mboundView14);
        this.rootLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; invalidateAll overwrites
        // it with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops a pending errorLayout bit, since the full rebind
            // covers it.
            mDirtyFlags = 0x2L;
        }
        // Children are invalidated too, so a full rebind of the parent also refreshes every
        // shimmer row and the snack bar.
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first, and the first dirty source answers true without asking
            // the remaining children.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorLayout((ItemRowBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorLayout(ItemRowBinding ErrorLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1 and returns true; a change to one
        // property of the included binding returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child receives the same owner, so anything it observes follows the parent's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change reported during execution
            // sets a fresh bit instead of being wiped out afterwards.
            mDirtyFlags = 0;
        }
        // Nothing is evaluated for this layout itself, so executing it means running each child's
        // pending bindings in turn.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(errorLayout);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): errorLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
