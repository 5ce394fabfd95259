/*
 * Supplies the concrete add-agency binding. It maps the inflated view tree into an indexed array,
 * casts each slot into the typed fields of ActivityAddAgencyBinding, and sets two drawables, one
 * on the close button and one on the search field. Its only state is a dirty-flag word guarded by
 * synchronized(this): invalidateAll sets bit 0x1 and schedules a rebind, and executeBindings takes
 * and clears the flags before applying them. No variables or observable fields are bound, so after
 * the first pass the drawables are reapplied only when invalidateAll runs again.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class ActivityAddAgencyBindingImpl extends ActivityAddAgencyBinding  {

    /**
     * Null, so mapBindings creates no nested bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 have no id entry: they
        // hold the root and the two views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.title_tv_tb, 5);
        sViewsWithIds.put(R.id.progress_bar_title, 6);
        sViewsWithIds.put(R.id.done_tv, 7);
        sViewsWithIds.put(R.id.linear_agecny, 8);
        sViewsWithIds.put(R.id.flow_layout, 9);
        sViewsWithIds.put(R.id.divider_search, 10);
        sViewsWithIds.put(R.id.recycler_agency, 11);
        sViewsWithIds.put(R.id.content_error, 12);
        sViewsWithIds.put(R.id.view_error, 13);
        sViewsWithIds.put(R.id.search_again_btn, 14);
        sViewsWithIds.put(R.id.search_result_error_iv, 15);
        sViewsWithIds.put(R.id.search_result_error_detail_2, 16);
        sViewsWithIds.put(R.id.search_result_error_detail, 17);
        sViewsWithIds.put(R.id.cl_snackbar, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddAgencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size, one slot for each index 0 through 18. For example,
        // R.id.cl_snackbar maps to 18, and the private constructor casts bindings[18] into
        // clSnackbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAddAgencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.nex3z.flowlayout.FlowLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.view.View) bindings[13]
            );
        // Clearing the tags after mapBindings leaves these views' tags null unless other code sets
        // them.
        this.cancelIbTb.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.typeAgencyEt.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the drawables appear
        // without the caller invoking executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 instead of OR-ing is enough because 0x1 is the only flag this
                // binding reads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since mDirtyFlags starts as all ones, and stays true until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, and the view work happens outside it.
        // An invalidateAll that races with this pass therefore sets a fresh flag for the next pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x1 is checked. The other bits of the initial all-ones value do nothing beyond
        // making the first pass run.
        if ((dirtyFlags & 0x1L) != 0) {
            {
                // AppCompatResources loads each drawable through the target view's own context,
                // which also handles vector drawables on older platform versions.
                ImageViewBindingAdapter.setImageDrawable(this.cancelIbTb, AppCompatResources.getDrawable(this.cancelIbTb.getContext(), R.drawable.ic_close_24));
                TextViewBindingAdapter.setDrawableStart(this.typeAgencyEt, AppCompatResources.getDrawable(this.typeAgencyEt.getContext(), R.drawable.ic_agency_search));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
