/*
 * Shows the tab text in the layout's single TextView root. setTabText stores the string, sets flag
 * 0x1, notifies BR.tabText observers and requests a rebind. executeBindings then takes and clears
 * the flags under the lock, and writes the current text whenever either flag is set.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.talrinia.browselisting.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutFilterPropertyTypeTabsBindingImpl extends LayoutFilterPropertyTypeTabsBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.TextView mboundView0;

    private long mDirtyFlags = -1L;
    public LayoutFilterPropertyTypeTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, holding the TextView root; the layout has no other views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutFilterPropertyTypeTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full pass because it lies inside the 0x3 mask. The text is
                // rewritten, as null, even when setTabText was never called.
                mDirtyFlags = 0x2L;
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
        // Only BR.tabText is accepted. The cast expects a String or null; any other type throws
        // ClassCastException.
        if (BR.tabText == variableId) {
            setTabText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabText(String tabText) {
        this.mTabText = tabText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding for BR.tabText hear of the new value separately
        // from the view update that the rebind performs.
        notifyPropertyChanged(BR.tabText);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a setTabText that lands during this pass sets a
        // fresh flag and triggers another pass.
        java.lang.String tabText = mTabText;

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView0, tabText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): tabText
        flag 1 (0x2L): null
    flag mapping end*/
}
