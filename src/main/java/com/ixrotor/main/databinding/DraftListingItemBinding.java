/*
 * Binds a draft-listing row layout to its views. The static id table gives each view a slot in the
 * array that mapBindings fills. The private constructor passes those slots to the superclass as
 * typed view fields. executeBindings then does the only dynamic work, setting start drawables on
 * three text views. The binding holds no data variables and watches no observable fields, so after
 * the first pass it rebinds only when invalidateAll is called. Pending work lives in one long of
 * dirty bits, which is guarded by synchronizing on the binding.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DraftListingItemBinding extends DraftsRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings resolves child views only through the id
        // table below and through binding tags.
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots 0 to 3 are missing
        // here because mapBindings fills them from view tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_icons_layout, 4);
        sViewsWithIds.put(R.id.failed_iv, 5);
        sViewsWithIds.put(R.id.progress_draft, 6);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.edit_iv, 7);
        sViewsWithIds.put(R.id.package_new, 8);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.thumb_iv, 9);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.price_tv, 10);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.frequency_tv, 11);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.address_tv, 12);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.type_tv, 13);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.area_tv, 14);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.upload_ib, 15);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.edit_ib, 16);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.delete_ib, 17);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.guideline_thumbnail, 18);
    }


    /**
     * Bit set of pending work. The only bit used is 0x1, which means the drawables must be applied
     * again.
     */
    private long mDirtyFlags;

    public DraftListingItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, covering slots 0 through 18; 18 is the highest slot in the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private DraftListingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable fields to register. The casts follow
        // the superclass parameter order, not slot order, which is why bindings[12] comes first.
        super(bindingComponent, root, 0
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ImageButton) bindings[17]
                , (ImageButton) bindings[16]
                , (ImageView) bindings[7]
                , (ImageView) bindings[5]
                , (TextView) bindings[11]
                , (Guideline) bindings[18]
                , (TextView) bindings[3]
                , (CardView) bindings[0]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (ProgressBar) bindings[6]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[13]
                , (ImageButton) bindings[15]
        );
        mDirtyFlags = -1L;
        // These four views were found by their binding tags. Clearing the tags leaves them
        // untagged, and setRootTag records this binding on the root.
        bathTv.setTag(null);
        bedTv.setTag(null);
        imageCountTv.setTag(null);
        itemCardListing.setTag(null);
        setRootTag(root);
        // Replaces the -1 with 0x1 and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. An invalidateAll that runs during the
        // pass therefore sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the three drawables are loaded once per
        // invalidation and not on every pass.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.bathTv, AppCompatResources.getDrawable(bathTv.getContext(), com.talrinia.login.R.drawable.ic_bath_empty_24));
            TextViewBindingAdapter.setDrawableStart(this.bedTv, AppCompatResources.getDrawable(bedTv.getContext(), com.talrinia.login.R.drawable.ic_bed_empty_24));
            TextViewBindingAdapter.setDrawableStart(this.imageCountTv, AppCompatResources.getDrawable(imageCountTv.getContext(), R.drawable.ic_photos));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

}
