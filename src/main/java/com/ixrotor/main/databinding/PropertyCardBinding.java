/*
 * Binds a property card layout of 25 mapped views on a FrameLayout root and sets the start
 * drawables of the bed and bath text views. Views with ids occupy slots 3 to 24 of the mapped
 * array; slots 1 and 2 carry bound expressions and are found by their binding tags, slot 0 is the
 * root. invalidateAll sets dirty bit 0x1, and executeBindings applies both drawables only when
 * that bit is set, so they are reapplied on the first pass and after each later invalidateAll. No
 * variables or observable fields are used.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("all")
public class PropertyCardBinding extends RowMyPropertiesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 24 come from ids; 1 and 2 are missing here because those views are located by
        // tag instead, making 25 slots with the root.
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
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public PropertyCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings is indexed by the slot numbers above and unpacked in the
        // superclass constructor's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private PropertyCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order, so reordering them
        // would assign views to the wrong fields.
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
        // bathTv and bedTv were found through their binding tags; the tags are cleared once
        // mapping is done so they do not stay on the views.
        this.bathTv.setTag(null);
        this.bedTv.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 stands for the whole card, as the two drawable bindings are its only
                // expressions.
                mDirtyFlags = 0x1L;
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
        // Returns true for every id and stores nothing, as this layout has no variables to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing reports changes here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so an invalidateAll racing with this pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
                // Each drawable is loaded with the context of the view it is set on, so themed
                // resources resolve for that view; the drawables come from the login module's R
                // class.
                TextViewBindingAdapter.setDrawableStart(this.bathTv, AppCompatResources.getDrawable(this.bathTv.getContext(), com.talrinia.login.R.drawable.ic_bath_empty_24));
                TextViewBindingAdapter.setDrawableStart(this.bedTv, AppCompatResources.getDrawable(this.bedTv.getContext(), com.talrinia.login.R.drawable.ic_bed_empty_24));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
