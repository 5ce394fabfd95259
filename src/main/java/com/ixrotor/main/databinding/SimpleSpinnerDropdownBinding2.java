/*
 * Binds a single CheckedTextView, the layout root, and aligns its text right or left according to
 * the is_right_to_left boolean resource. With no include table and no id map, mapBindings fills a
 * single slot with the root. The alignment is computed only when bit 0x1 is set, and within this
 * class only invalidateAll sets it. The alignment therefore reflects the resource value at the
 * most recent full rebind.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public class SimpleSpinnerDropdownBinding2 extends SimpleSpinnerDropdownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public SimpleSpinnerDropdownBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root CheckedTextView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SimpleSpinnerDropdownBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[0]
            );
        this.text1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only bit that executeBindings tests.
                mDirtyFlags = 0x1L;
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
            // The layout declares no variables, so every id is reported as set and nothing is
            // stored.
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
            // Copying and clearing under the lock lets an invalidateAll during this pass mark the
            // next one.
            mDirtyFlags = 0;
        }

        int gravity = 0;
        boolean viewGetResourcesGetBooleanIsRig = false;

        if ((dirtyFlags & 0x1L) != 0) {

                // read text1.getResources().getBoolean(R.bool.is_right_to_left)
                viewGetResourcesGetBooleanIsRig = this.text1.getResources().getBoolean(R.bool.is_right_to_left);
            if((dirtyFlags & 0x1L) != 0) {
                if(viewGetResourcesGetBooleanIsRig) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x2L;
                }
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The boolean resolves for the current configuration: true gives Gravity.RIGHT, false
            // gives Gravity.LEFT. These are absolute sides, not START or END, so the view's layout
            // direction does not flip them again.
            if (this.text1.getResources().getBoolean(R.bool.is_right_to_left)) {
                gravity = android.view.Gravity.RIGHT;
            } else {
                gravity = android.view.Gravity.LEFT;
            }
            // setGravity replaces the whole gravity value, and TextView adds TOP when no vertical
            // gravity is given, so the text sits at the top on the chosen side.
            this.text1.setGravity(gravity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): !text1.getResources().getBoolean(R.bool.is_right_to_left)
        flag 2 (0x4L): text1.getResources().getBoolean(R.bool.is_right_to_left)
    flag mapping end*/
}
