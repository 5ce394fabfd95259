/*
 * Binds a layout whose one collected view is the root text view quickFilterItem, which no variable
 * feeds. Construction gathers that view, clears its tag, stores the binding on the root and
 * requests a single full rebind. executeBindings then only clears the flag.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class QuickFilterItemRevision1BindingImpl extends QuickFilterItemRevision1Binding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts fully set; the constructor's invalidateAll leaves only bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public QuickFilterItemRevision1BindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills one slot with the root view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private QuickFilterItemRevision1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        // Clearing the tag removes the binding marker, so other code can use the view's tag.
        this.quickFilterItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is scheduled rather than run here, so the flag set above is what
        // hasPendingBindings sees until then.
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag to 0, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
