/*
 * Collects the views of the quick_filter_item_dummy layout and stores its three variables.
 * executeBindings only clears the dirty flags, so no variable is written to a view. The setters
 * assign their fields and set no dirty bit and request no rebind. Only construction, through
 * invalidateAll, schedules a pass.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.model.QuickFilter;

public class QuickFilterItemDummyBindingImpl extends QuickFilterItemDummyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id of tvFilters to slot 1 so that mapBindings collects the view by its id; the root
     * LinearLayout fills slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFilters, 1);
    }
    private long mDirtyFlags = -1L;

    public QuickFilterItemDummyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots hold the collected views: the root at 0 and tvFilters at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QuickFilterItemDummyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // The root loses its binding tag, and tvFilters is left as found.
        this.viewFilterAndSort.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x8, so hasPendingBindings reports true until executeBindings zeroes
            // the flags.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.isChecked == variableId) {
            // Ids are tested in the order isChecked, quickFilterModel, context, and any other id
            // returns false. A null value throws NullPointerException when it is unboxed to
            // boolean here.
            setIsChecked((boolean) variable);
        }
        else if (BR.quickFilterModel == variableId) {
            setQuickFilterModel((QuickFilter) variable);
        }
        else if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(android.content.Context Context) {
        // Stores the Context only, leaving mDirtyFlags and hasPendingBindings unchanged.
        this.mContext = Context;
    }
    @Override
    public void setQuickFilterModel(QuickFilter QuickFilterModel) {
        this.mQuickFilterModel = QuickFilterModel;
    }
    @Override
    public void setIsChecked(boolean IsChecked) {
        this.mIsChecked = IsChecked;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
