/*
 * Binds a LinearLayout row to an AdInfo and a language string that are kept in fields inherited
 * from the superclass. The constructor tags the root and calls invalidateAll. That sets the dirty
 * bits and requests a rebind. executeBindings later clears those bits without touching any view. A
 * change to field 0 of the observed AdInfo sets bit 0x1, and every read or write of mDirtyFlags
 * holds the instance lock.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.common.model.ui.AdInfo;

public class AdInfoBinding extends GridSelectionHintRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public AdInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Maps one view from the root, with no includes or id table. Slot 0 of the array is the
        // root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private AdInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
              (android.widget.LinearLayout) bindings[0]);
        this.linear.setTag(null);
        setRootTag(root);
        // Comes last so that the first rebind is requested only once the object is fully built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 4 or 119 leaves this false, so the caller learns the variable is not
        // held here.
        boolean variableSet = true;
        // variable ids: 4 is adInfo, 119 is language
        if (4 == variableId) {
            setAdInfo((AdInfo) variable);
        } else if (119 == variableId) {
            setLanguage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdInfo(AdInfo AdInfo) {
        this.mAdInfo = AdInfo;
    }

    @Override
    public void setLanguage(String Language) {
        this.mLanguage = Language;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAdInfo((AdInfo) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAdInfo(AdInfo AdInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 sets bit 0x1 and reports a change. Any other field id
                    // returns false.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }

        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
