/*
 * Binds the my-properties row layout, which has no variables, and sets two fixed start drawables.
 * The static table gives each id'd view a slot in the bindings array. The constructor resolves all
 * 25 slots, passes them to the superclass and clears the binding tags. The single dirty bit 0x1
 * means "apply everything": invalidateAll sets it and schedules a rebind, and executeBindings
 * clears it under the object's lock. It then loads the bath and bed icons into the start position
 * of their text views.
 */
package com.talrinia.pm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RowMyPropertiesBindingImpl extends RowMyPropertiesBinding  {

    /**
     * Null because this layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the bindings array; only indices 3 to 24 appear, since slots
     * 0 to 2 are found by their binding tags rather than by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_card, 3);
        sViewsWithIds.put(R.id.thumb_iv, 4);
        sViewsWithIds.put(R.id.image_count_tv, 5);
        sViewsWithIds.put(R.id.status_tv, 6);
        sViewsWithIds.put(R.id.package_tv, 7);
        sViewsWithIds.put(R.id.edit_iv, 8);
        sViewsWithIds.put(R.id.progress_upload, 9);
        sViewsWithIds.put(R.id.iv_delete_status, 10);
        sViewsWithIds.put(R.id.price_tv, 11);
        sViewsWithIds.put(R.id.frequency_tv, 12);
        sViewsWithIds.put(R.id.address_tv, 13);
        sViewsWithIds.put(R.id.type_tv, 14);
        sViewsWithIds.put(R.id.area_tv, 15);
        sViewsWithIds.put(R.id.upload_ib, 16);
        sViewsWithIds.put(R.id.edit_ib, 17);
        sViewsWithIds.put(R.id.show_hide_property_ib, 18);
        sViewsWithIds.put(R.id.delete_ib, 19);
        sViewsWithIds.put(R.id.hot_ib, 20);
        sViewsWithIds.put(R.id.signature_ib, 21);
        sViewsWithIds.put(R.id.superhot_ib, 22);
        sViewsWithIds.put(R.id.guideline_thumbnail, 23);
        sViewsWithIds.put(R.id.txt_property_package, 24);
    }
    /**
     * The root FrameLayout from slot 0, kept only so its binding tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * 25 is the size of the bindings array, covering slots 0 to 24; it must stay one more than the
     * highest index used in the table.
     */
    public RowMyPropertiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type the superclass constructor expects, so a layout whose
     * view at that id has another type fails here with a ClassCastException.
     */
    private RowMyPropertiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageButton) bindings[16]
            );
        // Clears the tags that mapBindings used to locate the views with no id entry, so they
        // don't stay on the views after binding.
        this.bathTv.setTag(null);
        this.bedTv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding so the root can be mapped back to this binding.
        setRootTag(root);
        // Schedules the first pass so the drawables are set without any caller action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the one bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value a new object holds
            // before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so no observable field can report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a bit set by a later invalidateAll stays for
        // the next pass instead of being wiped after it was read.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // Each drawable is loaded with the target view's own context, so resource and
                // theme lookups resolve against that view.
                TextViewBindingAdapter.setDrawableStart(this.bathTv, AppCompatResources.getDrawable(this.bathTv.getContext(), R.drawable.ic_bath_empty_24));
                TextViewBindingAdapter.setDrawableStart(this.bedTv, AppCompatResources.getDrawable(this.bedTv.getContext(), R.drawable.ic_bed_empty_24));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
