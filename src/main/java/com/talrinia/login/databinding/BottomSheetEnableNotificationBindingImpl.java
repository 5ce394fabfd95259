/*
 * Builds the concrete binding for the enable-notification bottom sheet. Its constructor maps the
 * inflated tree into ten slots and casts each slot into the parent's typed fields. The layout has
 * no variables, includes or observable fields, so a rebind does no view updates and only clears
 * the dirty flag.
 */
package com.talrinia.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.login.R;

public class BottomSheetEnableNotificationBindingImpl extends BottomSheetEnableNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts, so mapBindings resolves views by id
        // alone.
        sIncludes = null;
        // Ids fill slots 1 through 9; slot 0 is the root ConstraintLayout, which gives the count
        // of 10 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left_margin, 1);
        sViewsWithIds.put(R.id.guideline_right_margin, 2);
        sViewsWithIds.put(R.id.bottom_sheet_top_handle, 3);
        sViewsWithIds.put(R.id.bottomSheetNotification_image, 4);
        sViewsWithIds.put(R.id.bottomSheetNotification_title, 5);
        sViewsWithIds.put(R.id.bottomSheetNotification_desc, 6);
        sViewsWithIds.put(R.id.bottomSheetNotification_desc_point_1, 7);
        sViewsWithIds.put(R.id.bottomSheetNotification_desc_point_2, 8);
        sViewsWithIds.put(R.id.settings_btn, 9);
    }

    public BottomSheetEnableNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BottomSheetEnableNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (FrameLayout) bindings[3]
            , (Guideline) bindings[1]
            , (Guideline) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (Button) bindings[9]
            );
        // Clears the root's tag after mapping, leaving it free before setRootTag stores this
        // binding on the root.
        this.selectionConstraint.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, so the binding counts as pending until that
        // rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the layout is bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
