/*
 * Shows a role title in a CheckedTextView and checks it when the selected id equals this item's
 * role id. Plain setters mark a dirty bit and request a rebind. The selected id is an
 * ObservableInt registered as observable field 0, so changing its value also marks the bit through
 * onFieldChange. executeBindings takes and clears the bits under the instance lock and updates
 * only the check state or the title, as the masks require.
 */
package com.talrinia.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talrinia.login.BR;

public class RoleItemBindingImpl extends RoleItemBinding  {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 is selectedRoleId, 0x2 is roleTitle, 0x4 is roleId and 0x8 is everything.
     */
    private long mDirtyFlags = -1L;
    public RoleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root CheckableLinearLayout, 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RoleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.talrinia.common.ui.CheckableLinearLayout) bindings[0]
            , (android.widget.CheckedTextView) bindings[1]
            );
        this.constraint.setTag(null);
        this.itemText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0xd and 0xa, so a full pass rewrites the check state and
                // the title.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.roleTitle == variableId) {
            setRoleTitle((java.lang.String) variable);
        }
        else if (BR.selectedRoleId == variableId) {
            setSelectedRoleId((androidx.databinding.ObservableInt) variable);
        }
        else if (BR.roleId == variableId) {
            setRoleId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoleTitle(@Nullable java.lang.String RoleTitle) {
        this.mRoleTitle = RoleTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.roleTitle);
        super.requestRebind();
    }
    @Override
    public void setSelectedRoleId(@Nullable androidx.databinding.ObservableInt SelectedRoleId) {
        // Moves the change listener from any earlier holder to this one, so only the current
        // holder can mark the binding dirty; with null, none stays registered.
        updateRegistration(0, SelectedRoleId);
        this.mSelectedRoleId = SelectedRoleId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedRoleId);
        super.requestRebind();
    }
    @Override
    public void setRoleId(@Nullable java.lang.Integer RoleId) {
        this.mRoleId = RoleId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.roleId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedRoleId((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedRoleId(androidx.databinding.ObservableInt SelectedRoleId, int fieldId) {
        // ObservableInt.set reports BR._all, so a value change sets 0x1, and returning true makes
        // the binding schedule a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Copy and clear under the lock, so changes made during the pass are kept for the
            // next.
            mDirtyFlags = 0;
        }
        java.lang.String roleTitle = mRoleTitle;
        androidx.databinding.ObservableInt selectedRoleId = mSelectedRoleId;
        java.lang.Integer roleId = mRoleId;
        boolean selected = false;

        // Mask 0xd is selectedRoleId, roleId or full. With the holder at 3 and roleId 3 the item
        // is checked; after setRoleId(5) the flags are 0x4 and it becomes unchecked. A null holder
        // and a null roleId both count as 0, so together they match.
        if (((dirtyFlags) & (0xdL)) != 0) {
            // checked when the selected id matches this item's role id
            selected = (selectedRoleId != null ? selectedRoleId.get() : 0) == androidx.databinding.ViewDataBinding.safeUnbox(roleId);
            this.itemText.setChecked(selected);
        }
        // Mask 0xa is title or full; a selection change alone gives 0x1 & 0xa = 0, so the title is
        // left alone.
        if (((dirtyFlags) & (0xaL)) != 0) {
            TextViewBindingAdapter.setText(this.itemText, roleTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): selectedRoleId
        flag 1 (0x2L): roleTitle
        flag 2 (0x4L): roleId
        flag 3 (0x8L): null
    flag mapping end*/
}
