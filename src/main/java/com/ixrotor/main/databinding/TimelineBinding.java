/*
 * Binds a static layout of lines, circles and a separator inside a RelativeLayout, all located by
 * view id and handed to the superclass as fields. There are no variables or observed fields, so
 * binding amounts to setting and clearing a single dirty bit. The views are only exposed here and
 * never updated.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public class TimelineBinding extends RowSaveSearchShimmerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps fifteen view ids to slots 1 to 15 of the 16-slot array mapBindings fills; slot 0 is
        // left for the LinearLayout cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_container, 1);
        sViewsWithIds.put(R.id.v_line_1, 2);
        sViewsWithIds.put(R.id.v_line_2, 3);
        sViewsWithIds.put(R.id.v_circle_1, 4);
        sViewsWithIds.put(R.id.v_separator_1, 5);
        sViewsWithIds.put(R.id.v_circle_2, 6);
        sViewsWithIds.put(R.id.v_line_2_1, 7);
        sViewsWithIds.put(R.id.v_circle_3, 8);
        sViewsWithIds.put(R.id.v_line_3_1, 9);
        sViewsWithIds.put(R.id.v_circle_4, 10);
        sViewsWithIds.put(R.id.v_line_4_1, 11);
        sViewsWithIds.put(R.id.v_circle_5, 12);
        sViewsWithIds.put(R.id.v_line_5_1, 13);
        sViewsWithIds.put(R.id.v_circle_6, 14);
        sViewsWithIds.put(R.id.v_line_6_1, 15);
    }

    private long mDirtyFlags = -1L;

    public TimelineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private TimelineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Argument order differs from slot order: the container, then the six circles (slots 4, 6,
        // 8, 10, 12, 14), then the lines (slots 2, 3, 7, 9, 11, 13, 15), then the separator in
        // slot 5; since most casts are to plain View, a swapped index would put the wrong view in
        // a field without any cast error.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[5]);
        this.itemCardListing.setTag(null);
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
        boolean variableSet = true;
        // Returns true for every id without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag set by invalidateAll; there are no view updates to apply.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
