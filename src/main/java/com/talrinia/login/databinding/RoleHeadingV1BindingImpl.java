/*
 * Maps the role_heading_v1 tree into five slots, keeps the heading string, and on each rebind
 * writes it to the text view through TextViewBindingAdapter. The write happens when the heading
 * changed or everything was invalidated. The other views are only mapped and exposed, and none of
 * them receives data. Dirty bits live in mDirtyFlags under the instance lock; setHeading or
 * invalidateAll sets them, and executeBindings consumes them.
 */
package com.talrinia.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.talrinia.login.BR;
import com.talrinia.login.R;

public class RoleHeadingV1BindingImpl extends RoleHeadingV1Binding {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for the id-addressed views in the array from mapBindings: boarder 2, title
        // 3, group icon 4. Slot 0 is the root and slot 1 the text view, and neither is taken from
        // this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.boarder, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.group_icon, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;
    public RoleHeadingV1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RoleHeadingV1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order: boarder comes from 2, icon from 4, text from 1 and
        // title from 3.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.itemText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so the first pass writes the heading even if it is
                // null.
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
        if (BR.heading == variableId) {
            setHeading((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeading(@Nullable java.lang.String Heading) {
        this.mHeading = Heading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.heading);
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
            // Snapshot and clear together, so a setHeading during this pass is left for the next.
            mDirtyFlags = 0;
        }
        java.lang.String heading = mHeading;

        if (((dirtyFlags) & (0x3L)) != 0) {
            TextViewBindingAdapter.setText(this.itemText, heading);
        }
    }
    /* flag mapping
        flag 0 (0x1L): heading
        flag 1 (0x2L): null
    flag mapping end*/
}
