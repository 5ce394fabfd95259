/*
 * Fills bedsCb from two variables. Its text is the string StringUtils.getStringFromId returns for
 * the key-value model's integer, and its checked state comes from the item model. The item model
 * is observed as local field 0, so a change to its checked property marks a dirty bit and
 * schedules a rebind without the setter being called again. The bits are 0x1 for the item model,
 * 0x2 for the key-value model, 0x4 for the checked property and 0x8 for a full invalidation.
 * Setters and the change callback OR bits in, and executeBindings takes and clears them under the
 * lock and rewrites only the covered attributes.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.BR;
import com.talrinia.common.adapter.SelectionAdapter;
import com.talrinia.common.model.KeyValueModel;
import com.talrinia.common.util.StringUtils;

public class RowBottomSheetBedsRev1BindingImpl extends RowBottomSheetBedsRev1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so work is pending until the first pass runs.
     */
    private long mDirtyFlags = -1L;
    public RowBottomSheetBedsRev1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects one view; the check box is the root and sits at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RowBottomSheetBedsRev1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the item model, which setItemModel registers under id 0.
        super(bindingComponent, root, 1
            , (AppCompatCheckBox) bindings[0]
            );
        // Clears the tag mapBindings used to locate the view, freeing the view's tag.
        this.bedsCb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 passes both the 0xa and 0xd masks, so the first pass writes text and checked
            // state.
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
    public void setKeyValueModel(@Nullable KeyValueModel<java.lang.Integer> keyValueModel) {
        this.mKeyValueModel = keyValueModel;
        synchronized(this) {
            // set_dirty_flag
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.keyValueModel);
        super.requestRebind();
    }
    @Override
    public void setItemModel(@Nullable SelectionAdapter.ItemSelectionModel<java.lang.String> itemModel) {
        // Moves the change listener from the previous item model to this one, so an old model's
        // changes no longer reach this binding; null just removes it.
        updateRegistration(0, itemModel);
        this.mItemModel = itemModel;
        synchronized(this) {
            // set_dirty_flag
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id; ids not declared by this layout return false and are not applied.
        if (BR.keyValueModel == variableId) {
            setKeyValueModel((KeyValueModel<java.lang.Integer>) variable);
        }
        else if (BR.itemModel == variableId) {
            setItemModel((SelectionAdapter.ItemSelectionModel<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the item model registered in setItemModel.
            case 0 :
                return onChangeItemModel((SelectionAdapter.ItemSelectionModel<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModel(SelectionAdapter.ItemSelectionModel<String> itemModel, int fieldId) {
        // BR._all means the whole object changed, so it is handled like a new model with bit 0x1.
        if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        // A checked-only change sets 0x4, which only the 0xd mask reads, so the label is not
        // recomputed; other property ids return false and cause no rebind.
        if (fieldId == BR.checked) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock lets a setter that runs during this pass set
            // bits for the next one instead of losing them.
            mDirtyFlags = 0;
        }
        java.lang.Integer keyValueModelValue = null;
        java.lang.String stringFromIdKeyValueModelValue = null;
        KeyValueModel<java.lang.Integer> keyValueModel = mKeyValueModel;
        SelectionAdapter.ItemSelectionModel<java.lang.String> itemModel = mItemModel;
        boolean itemModelChecked = false;

        // 0xa is key-value model or full. A null model or null value is unboxed by safeUnbox to 0,
        // so getStringFromId is asked for 0.
        if ((dirtyFlags & 0xaL) != 0) {
            // read keyValueModel.getValue()
            keyValueModelValue = ((keyValueModel != null) ? keyValueModel.getValue() : null);


            // read StringUtils.getStringFromId(getRoot().getContext(),keyValueModel.getValue())
            stringFromIdKeyValueModelValue = StringUtils.getStringFromId(getRoot().getContext(), ViewDataBinding.safeUnbox(keyValueModelValue));
        }
        // 0xd is item model, checked property or full; a null item model reads as unchecked. For
        // example, a checked change gives 0x4, and 0x4 & 0xd is 4, so setChecked runs, while 0x4 &
        // 0xa is 0, so the text is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            // read itemModel.checked
            itemModelChecked = ((itemModel != null) ? itemModel.isChecked() : false);
        }
        // Views are written only after all values are read, using the same masks as the reads.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bedsCb, stringFromIdKeyValueModelValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.bedsCb, itemModelChecked);
        }
    }
}
