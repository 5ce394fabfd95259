/*
 * Binds a single CheckBox row to two inputs: a selection model whose checked state drives the box,
 * and a string shown as its text. setItemModel registers the model as observable local field 0, so
 * its change events come back through onFieldChange and set dirty bits. setValueData just stores
 * the string and marks its own bit. executeBindings snapshots the bits and updates the checked
 * state and the text independently, so a text change leaves the checked state alone and vice
 * versa.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.common.adapter.SelectionAdapter;

public class RangesItemBinding extends RowItemRangeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks a new or wholly changed item model, 0x2 new text, 0x4 a change to the model's
     * field id 29 and 0x8 a full invalidation.
     */
    private long mDirtyFlags = -1L;


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RangesItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root itself is the CheckBox, so one slot is enough.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RangesItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
                , (CheckBox) bindings[0]);
        this.rangesCb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that no setter here took the variable.
        if (115 == variableId) {
            setItemModel((SelectionAdapter.ItemSelectionModel<java.lang.String>) variable);
        } else if (265 == variableId) {
            setValueData((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemModel((SelectionAdapter.ItemSelectionModel<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemModel(SelectionAdapter.ItemSelectionModel<String> ItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 29) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItemModel(@Nullable SelectionAdapter.ItemSelectionModel<java.lang.String> ItemModel) {
        // Moves the observer from any previous model to this one; passing null just drops the
        // registration.
        updateRegistration(0, ItemModel);
        this.mItemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setValueData(@Nullable java.lang.String ValueData) {
        this.mValueData = ValueData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrinia.common.adapter.SelectionAdapter.ItemSelectionModel<java.lang.String> ItemModel = mItemModel;
        java.lang.String ValueData = mValueData;
        boolean ItemModelChecked = false;

        // 0xd is 0x8 | 0x4 | 0x1; with a null model the box is set unchecked, since
        // ItemModelChecked keeps its false default.
        if ((dirtyFlags & 0xdL) != 0) {


                if (ItemModel != null) {
                    // read itemModel.checked
                    ItemModelChecked = ItemModel.isChecked();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rangesCb, ItemModelChecked);
        }
        // 0xa is 0x8 | 0x2, so only a full invalidation or setValueData rewrites the text; e.g.
        // flags 0x4 give 0x4 & 0xa = 0 and leave it alone.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rangesCb, ValueData);
        }
    }
}
