/*
 * Connects the ad-management fragment's layout to typed view fields and passes binding lifecycle
 * calls on to nine nested include bindings: an error layout, a snack-bar row and seven shimmer
 * placeholder rows. The static tables tell mapBindings which slot of a 31-entry array each
 * included layout and each id-bearing view fills. The constructors read that array by slot,
 * register the nested bindings and schedule a first rebind. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each walk the same nine children. mDirtyFlags holds this
 * binding's own pending state and is only touched inside synchronized blocks.
 */
package com.talrinia.pm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.pm.BR;

public class FragmentAdManagementRevision2BindingImpl extends FragmentAdManagementRevision2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 31 here must equal the count given to mapBindings, since slots run 0 to 30. The
        // first setIncludes argument is the slot of the view that holds the include tag. The
        // include inside slot 0 (the root RelativeLayout) lands in slot 11, and the one inside
        // slot 1 (the CoordinatorLayout) lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"layout_error_ad_management"},
            new int[] {11},
            new int[] {com.talrinia.pm.R.layout.layout_error_ad_management});
        sIncludes.setIncludes(1, 
            new String[] {"custom_error_snack_bar"},
            new int[] {3},
            new int[] {app.res.LayoutIds.custom_error_snack_bar});
        // The seven shimmer rows all sit inside the LinearLayout at slot 2 and fill slots 4 to 10,
        // one slot each. The constructor then reads them back as mboundView21 through
        // mboundView27.
        sIncludes.setIncludes(2, 
            new String[] {"row_listing_shimmer", "row_listing_shimmer", "row_listing_shimmer", "row_listing_shimmer", "row_listing_shimmer", "row_listing_shimmer", "row_listing_shimmer"},
            new int[] {4, 5, 6, 7, 8, 9, 10},
            new int[] {com.talrinia.pm.R.layout.row_listing_shimmer, com.talrinia.pm.R.layout.row_listing_shimmer, com.talrinia.pm.R.layout.row_listing_shimmer,
                    com.talrinia.pm.R.layout.row_listing_shimmer, com.talrinia.pm.R.layout.row_listing_shimmer, com.talrinia.pm.R.layout.row_listing_shimmer,
                    com.talrinia.pm.R.layout.row_listing_shimmer});
        // These are views that have an id but no binding expression, mapped to slots 12 to 30. The
        // constructor casts each slot to a fixed type, so moving a slot number here means changing
        // the matching argument in the super call.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talrinia.pm.R.id.sv_ad_states, 12);
        sViewsWithIds.put(com.talrinia.pm.R.id.rg_ad_states, 13);
        sViewsWithIds.put(com.talrinia.pm.R.id.rb_active, 14);
        sViewsWithIds.put(com.talrinia.pm.R.id.rb_pending, 15);
        sViewsWithIds.put(com.talrinia.pm.R.id.rb_rejected, 16);
        sViewsWithIds.put(com.talrinia.pm.R.id.rb_expired, 17);
        sViewsWithIds.put(com.talrinia.pm.R.id.rb_deleted, 18);
        sViewsWithIds.put(com.talrinia.pm.R.id.rb_downgraded, 19);
        sViewsWithIds.put(com.talrinia.pm.R.id.rb_not_active, 20);
        sViewsWithIds.put(com.talrinia.pm.R.id.divider, 21);
        sViewsWithIds.put(com.talrinia.pm.R.id.pull_to_refresh, 22);
        sViewsWithIds.put(com.talrinia.pm.R.id.recycler_ad_management, 23);
        sViewsWithIds.put(com.talrinia.pm.R.id.count_bottom_sheet, 24);
        sViewsWithIds.put(com.talrinia.pm.R.id.count_text, 25);
        sViewsWithIds.put(com.talrinia.pm.R.id.ll_delete_action_view, 26);
        sViewsWithIds.put(com.talrinia.pm.R.id.iv_sales_call_center, 27);
        sViewsWithIds.put(com.talrinia.pm.R.id.delete_action_text, 28);
        sViewsWithIds.put(com.talrinia.pm.R.id.shimmer_view_container, 29);
        sViewsWithIds.put(com.talrinia.pm.R.id.progress_bar, 30);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.talrinia.pm.databinding.RowListingShimmerBinding mboundView21;
    @NonNull
    private final com.talrinia.pm.databinding.RowListingShimmerBinding mboundView22;
    @NonNull
    private final com.talrinia.pm.databinding.RowListingShimmerBinding mboundView23;
    @NonNull
    private final com.talrinia.pm.databinding.RowListingShimmerBinding mboundView24;
    @NonNull
    private final com.talrinia.pm.databinding.RowListingShimmerBinding mboundView25;
    @NonNull
    private final com.talrinia.pm.databinding.RowListingShimmerBinding mboundView26;
    @NonNull
    private final com.talrinia.pm.databinding.RowListingShimmerBinding mboundView27;

    /**
     * All bits are set so that hasPendingBindings reports true even before the constructor's
     * invalidateAll runs. Each bit's meaning is listed in the flag mapping at the end of the
     * class.
     */
    private long mDirtyFlags = -1L;

    public FragmentAdManagementRevision2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree under root and returns the filled 31-slot array that
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentAdManagementRevision2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: errorLayout is id 0 and llErrorContainer
        // is id 1, which match the cases in onFieldChange. The casts must follow the superclass
        // parameter order, which is why the slot numbers jump around.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.view.View) bindings[21]
            , (com.talrinia.pm.databinding.LayoutErrorAdManagementBinding) bindings[11]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (app.databinding.ItemRowBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[30]
            , (com.yalantis.phoenix.PullToRefreshView) bindings[22]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[14]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[18]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[19]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[17]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[20]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[15]
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[29]
            , (android.widget.HorizontalScrollView) bindings[12]
            );
        // setContainedBinding records this binding as the parent of the child, so a rebind the
        // child requests is routed through this binding.
        setContainedBinding(this.errorLayout);
        setContainedBinding(this.llErrorContainer);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        // The binding tag was only needed to find the view while mapping, so it is cleared once
        // the reference is held.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.talrinia.pm.databinding.RowListingShimmerBinding) bindings[4];
        setContainedBinding(this.mboundView21);
        this.mboundView22 = (com.talrinia.pm.databinding.RowListingShimmerBinding) bindings[5];
        setContainedBinding(this.mboundView22);
        this.mboundView23 = (com.talrinia.pm.databinding.RowListingShimmerBinding) bindings[6];
        setContainedBinding(this.mboundView23);
        this.mboundView24 = (com.talrinia.pm.databinding.RowListingShimmerBinding) bindings[7];
        setContainedBinding(this.mboundView24);
        this.mboundView25 = (com.talrinia.pm.databinding.RowListingShimmerBinding) bindings[8];
        setContainedBinding(this.mboundView25);
        this.mboundView26 = (com.talrinia.pm.databinding.RowListingShimmerBinding) bindings[9];
        setContainedBinding(this.mboundView26);
        this.mboundView27 = (com.talrinia.pm.databinding.RowListingShimmerBinding) bindings[10];
        setContainedBinding(this.mboundView27);
        this.rlMain.setTag(null);
        // setRootTag attaches this binding to the root view so it can be looked up again from that
        // view.
        setRootTag(root);
        // This must stay last: invalidateAll dereferences every child field, so calling it before
        // they are assigned would throw a NullPointerException.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces any earlier bits with only 0x4, the full-rebind flag, rather than
            // OR-ing it in.
            mDirtyFlags = 0x4L;
        }
        // Each child is invalidated before requestRebind, so the single scheduled pass in
        // executeBindings finds every child dirty.
        llErrorContainer.invalidateAll();
        mboundView21.invalidateAll();
        mboundView22.invalidateAll();
        mboundView23.invalidateAll();
        mboundView24.invalidateAll();
        mboundView25.invalidateAll();
        mboundView26.invalidateAll();
        mboundView27.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock first. The children are then
            // asked in a fixed order, and the first one that reports true ends the check early.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llErrorContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        if (mboundView22.hasPendingBindings()) {
            return true;
        }
        if (mboundView23.hasPendingBindings()) {
            return true;
        }
        if (mboundView24.hasPendingBindings()) {
            return true;
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        if (mboundView26.hasPendingBindings()) {
            return true;
        }
        if (mboundView27.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled here, so the method stores nothing and returns true for any
        // id it is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is errorLayout and id 1 is llErrorContainer, which set bits 0x1 and 0x2. Any
        // other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((com.talrinia.pm.databinding.LayoutErrorAdManagementBinding) object, fieldId);
            case 1 :
                return onChangeLlErrorContainer((app.databinding.ItemRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(com.talrinia.pm.databinding.LayoutErrorAdManagementBinding ErrorLayout, int fieldId) {
        // A rebind is marked only when the child reports BR._all, meaning the whole child was
        // invalidated. Any other field id from the child is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlErrorContainer(app.databinding.ItemRowBinding LlErrorContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // super runs first so this binding updates its own lifecycle observation. Then every child
        // gets the same owner, so observers in the nested layouts follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        llErrorContainer.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
        mboundView22.setLifecycleOwner(lifecycleOwner);
        mboundView23.setLifecycleOwner(lifecycleOwner);
        mboundView24.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
        mboundView26.setLifecycleOwner(lifecycleOwner);
        mboundView27.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children execute. A change that arrives during the
            // pass therefore sets bits again and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings right away, in the same order that
        // invalidateAll used.
        executeBindingsOn(llErrorContainer);
        executeBindingsOn(mboundView21);
        executeBindingsOn(mboundView22);
        executeBindingsOn(mboundView23);
        executeBindingsOn(mboundView24);
        executeBindingsOn(mboundView25);
        executeBindingsOn(mboundView26);
        executeBindingsOn(mboundView27);
        executeBindingsOn(errorLayout);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): errorLayout
        flag 1 (0x2L): llErrorContainer
        flag 2 (0x4L): null
    flag mapping end*/
}
