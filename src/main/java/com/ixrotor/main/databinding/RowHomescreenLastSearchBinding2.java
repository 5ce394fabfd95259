/*
 * Binds a last-search row whose text view mirrors an ObservableField of String. setLastSearch
 * registers this binding as a listener on the field in local slot 0. Later changes to the field
 * then come back through onFieldChange and onChangeLastSearch, which set bit 0x1 for a rebind.
 * executeBindings reads the field's current value and writes it to textLastSearch whenever that
 * bit or the invalidateAll bit 0x2 is set.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bayut.bayuteg.R;

public class RowHomescreenLastSearchBinding2 extends RowHomescreenLastSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.last_search_shimmer, 2);
        sViewsWithIds.put(R.id.property_type_iv, 3);
        sViewsWithIds.put(R.id.heading_continue_last_search, 4);
    }

    public RowHomescreenLastSearchBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 and 1 hold the bound root and text view, and 2 to 4 hold the ids mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowHomescreenLastSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, the slot that setLastSearch registers into.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.lastSearchButton.setTag(null);
        this.textLastSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is in the 0x3 mask, so a full invalidation rereads the field even when
                // it has not changed.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (122 == variableId) {
            // The generic type is not checked at runtime. A field holding another type fails only
            // when executeBindings assigns its value to a String.
            setLastSearch((ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLastSearch(@Nullable ObservableField<java.lang.String> LastSearch) {
        // Registering in slot 0 stops listening to any previous field and starts listening to the
        // new one. With null nothing is observed, and the next pass sets the text to null.
        updateRegistration(0, LastSearch);
        this.mLastSearch = LastSearch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; any other id returns false and does not
                // mark the binding dirty.
                return onChangeLastSearch((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLastSearch(ObservableField<java.lang.String> LastSearch, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty, and returning true tells the base class to
            // schedule a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> lastSearch = mLastSearch;

        java.lang.String lastSearchGet = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null field lastSearchGet stays null, and the text view is still updated
                // with null rather than skipped.
                if (lastSearch != null) {
                    // read lastSearch.get()
                    lastSearchGet = lastSearch.get();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textLastSearch, lastSearchGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lastSearch
        flag 1 (0x2L): null
    flag mapping end*/
}
