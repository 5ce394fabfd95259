/*
 * Binds an alert layout so that its icon TextView shows a bell drawable on one side, chosen by the
 * is_right_to_left boolean resource. The constructor maps the inflated tree into four view slots
 * and hands three of them to the parent binding. It then calls invalidateAll, which sets dirty bit
 * 0x1 and requests a rebind. executeBindings later reads and clears that bit under the object's
 * lock and applies the drawables. No variable or observed field feeds the result, so only
 * invalidation triggers a new pass.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public class AlertIconBinding extends AlertButtonDesignBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: parent_layout goes to 2 and tv_text to 3. Slot
     * 0 is the root and slot 1 is the tagged icon view, and neither needs an entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.bayut.bayuteg.R.id.parent_layout, 2);
        sViewsWithIds.put(com.talrinia.pm.R.id.tv_text, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public AlertIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AlertIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and the icon were found through their tags, so both tags are cleared once the
        // views are captured in fields.
        this.tvIcon.setTag(null);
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
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            if (tvIcon.getResources().getBoolean(R.bool.is_right_to_left)) {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x2L;
                dirtyFlags |= 0x8L;
            }
        }
        // With is_right_to_left true, the bell goes into the start drawable and the end drawable
        // is set to null. With it false, the bell goes to the end and start is null. Exactly one
        // side shows the icon.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvIcon, tvIcon.getResources().getBoolean(R.bool.is_right_to_left)? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvIcon.getContext(), com.talrinia.pm.R.drawable.ic_alert_bell): null);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvIcon, !tvIcon.getResources().getBoolean(R.bool.is_right_to_left)? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvIcon.getContext(), com.talrinia.pm.R.drawable.ic_alert_bell): null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
