/*
 * Concrete binding for the map search layout: it finds each view once through a table of ids,
 * hands the views to the parent constructor, and then keeps a single dirty-flag word. The layout
 * has no variables or expressions, so a rebind does nothing except clear that word. invalidateAll
 * sets the flag to 1 and requests a rebind, and executeBindings sets it back to 0.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;

public class FragmentMapBaseSearchBindingImpl extends FragmentMapBaseSearchBinding  {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 are not listed
        // because those two views, the root and constraintError, are found by their binding tags,
        // which is why the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loader, 2);
        sViewsWithIds.put(R.id.error_screen_layout, 3);
        sViewsWithIds.put(R.id.toolbar_container, 4);
        sViewsWithIds.put(R.id.cancel_ib_tb_rev_1, 5);
        sViewsWithIds.put(R.id.tv_selected_locations, 6);
        sViewsWithIds.put(R.id.ll_filter_count, 7);
        sViewsWithIds.put(R.id.tv_filter_count, 8);
        sViewsWithIds.put(R.id.mapView, 9);
        sViewsWithIds.put(R.id.recycler_properties, 10);
        sViewsWithIds.put(R.id.no_result_error, 11);
        sViewsWithIds.put(R.id.tv_error, 12);
        sViewsWithIds.put(R.id.tv_search_again, 13);
        sViewsWithIds.put(R.id.search_again_btn, 14);
        sViewsWithIds.put(R.id.cl_snackbar, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMapBaseSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 16 covers slots 0 and 1 for tagged views plus slots 2 through 15 from
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMapBaseSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable objects are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[2]
            , (com.mapbox.mapboxsdk.maps.MapView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clearing the tags used to find these views frees them for app use. setRootTag then marks
        // root so the binding can later be looked up from that view.
        this.constraintError.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags already holds all ones here;
        // invalidateAll lowers it to 1 and queues a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this keeps a flag set here and cleared in executeBindings consistent when
        // different threads touch it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial all-ones value.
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
        // There is nothing to evaluate, so clearing the flags is the only step, and after it
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
