/*
 * Binds a single CheckedTextView dropdown item and sets the text's gravity from the
 * is_right_to_left boolean resource. There are no variables and no observed fields. The
 * constructor's invalidateAll sets the one dirty bit, and the next executeBindings reads the
 * resource and applies right or left gravity.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bayut.bayuteg.R;

public class RtlCheckedTextBinding extends SimpleSpinnerDropdownItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only view is the root itself, which mapBindings places in slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public RtlCheckedTextBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RtlCheckedTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.CheckedTextView) bindings[0]);
        // Clears the binding tag used to find the text view, then tags the root with this binding.
        this.text1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return true;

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
        boolean androidBooleanRtlGetText1Resource = false;

        // Gravity is read from resources on each full pass, so after invalidateAll a different
        // is_right_to_left value is picked up.
        if ((dirtyFlags & 0x1L) != 0) {
            androidBooleanRtlGetText1Resource = this.text1.getResources().getBoolean(R.bool.is_right_to_left);
            if((dirtyFlags & 0x1L) != 0) {
                if(androidBooleanRtlGetText1Resource) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x2L;
                }
            }


                // read bool/is_right_to_left
                androidBooleanRtlGetText1Resource = this.text1.getResources().getBoolean(R.bool.is_right_to_left);
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // right gravity (5) for right-to-left layouts, otherwise left gravity (3)
            this.text1.setGravity((( ( androidBooleanRtlGetText1Resource) ? ( 5 ) : ( 3 ) )));
        }
    }
}
