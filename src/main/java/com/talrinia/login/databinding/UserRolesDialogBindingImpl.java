/*
 * Concrete binding for the user roles dialog with one variable, the roles adapter, which it places
 * on the RecyclerView. The static table maps three view ids to array slots, and the constructor
 * casts all five mapped views and clears the tags of the root and the list. setUserRoleAdapter
 * sets bit 0x1 and requests a rebind. executeBindings copies and clears the mask under the lock
 * before calling setAdapter.
 */
package com.talrinia.login.databinding;

import android.view.View;

import com.talrinia.login.BR;
import com.talrinia.login.R;

public class UserRolesDialogBindingImpl extends UserRolesDialogBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sends heading, close and done ids to slots 2, 3 and 4. The private constructor reads
        // slot 0 as the root ConstraintLayout and slot 1 as the list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_heading, 2);
        sViewsWithIds.put(R.id.ib_close, 3);
        sViewsWithIds.put(R.id.btn_done, 4);
    }
    /**
     * The root layout from slot 0, kept only here because the abstract class exposes no field for
     * it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // 0x1: adapter changed, 0x2: everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public UserRolesDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the length of the bindings array, indexes 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserRolesDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.lvUserRoles.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses the 0x2 bit, which the 0x3 test in executeBindings includes, so the adapter
                // is reapplied even when it has not changed.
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
        if (BR.userRoleAdapter == variableId) {
            setUserRoleAdapter((com.talrinia.login.activities.UserRolesAdapter) variable);
        }
        else {
            // Unknown ids are reported with false and nothing changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserRoleAdapter(com.talrinia.login.activities.UserRolesAdapter UserRoleAdapter) {
            // A null adapter is stored as is and later passed to setAdapter, which removes any
            // adapter the list had.
            this.mUserRoleAdapter = UserRoleAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userRoleAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrinia.login.activities.UserRolesAdapter userRoleAdapter = mUserRoleAdapter;

        // Example: after setUserRoleAdapter the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // setAdapter runs. A pass with flags 0 leaves the list's adapter untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.lvUserRoles.setAdapter(userRoleAdapter);
        }
    }

}
