/*
 * Binds a browse screen layout whose only dynamic work is tagging four category radio buttons and
 * passing binding work to a shimmer stub that may be inflated later. The public constructor
 * resolves 13 views into an array, and the private one hands them to the base class and schedules
 * the first pass through invalidateAll. executeBindings then applies the tags after each full
 * invalidation.
 */
package com.ixrotor.main.databinding;

import android.view.View;

public class BrowsePropertiesBinding extends BrowseShortcutsSectionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives views without a binding tag slots 5 to 12 of the array; slots 0 to 4, the root and the
     * four radio buttons, are found through their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tv_category, 5);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.tabLayout, 6);
        sViewsWithIds.put(com.talrinia.login.R.id.view_separator, 7);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.radiogroup_subcategories, 8);
        sViewsWithIds.put(com.talrinia.pm.R.id.recycler_view, 9);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.view_stub_shimmer, 10);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.mkLoaderBrowseProperties, 11);
        sViewsWithIds.put(com.bayut.bayuteg.R.id.propertyCategoryTabStrip, 12);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public BrowsePropertiesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change marked during the view
            // updates waits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, so the tag strings are written after construction and
        // after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            this.categoryAreaSize.setTag("size");
            this.categoryLocation.setTag("locations");
            this.categoryPopular.setTag("popular");
            this.categoryTypes.setTag("types");
        }
        // the shimmer stub only has a binding once it has been inflated
        if (this.viewStubShimmer.getBinding() != null) {
            executeBindingsOn(this.viewStubShimmer.getBinding());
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private BrowsePropertiesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; slot 10 is wrapped in a ViewStubProxy so
        // the stub can be inflated later.
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[1]
                , (android.widget.RadioButton) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.tuyenmonkey.mkloader.MKLoader) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.RadioGroup) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.google.android.material.tabs.TabLayout) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[7]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[10])
        );

        // Clears the layout tags used to find these views; executeBindings puts the category
        // strings there.
        this.categoryAreaSize.setTag(null);
        this.categoryLocation.setTag(null);
        this.categoryPopular.setTag(null);
        this.categoryTypes.setTag(null);
        this.mainLayout.setTag(null);
        // Links the stub so that a binding made when it inflates is treated as this binding's
        // child.
        this.viewStubShimmer.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }
}
