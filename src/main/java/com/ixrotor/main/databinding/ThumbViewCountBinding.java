/*
 * Finds a thumbnail card and a view-count text in a row layout and passes them to the superclass.
 * It binds no data, so each pass only clears the dirty flags.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bayut.bayuteg.R;

public class ThumbViewCountBinding extends RowShimmerYoutubeVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 and 2; the root LinearLayout at slot 0 is found by its tag.
        sViewsWithIds.put(R.id.thumbContainer, 1);
        sViewsWithIds.put(R.id.tv_view_count, 2);
    }

    /**
     * The root is not exposed by the superclass and is kept only so its tag can be cleared.
     */
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public ThumbViewCountBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ThumbViewCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );
        // -1 marks everything dirty until invalidateAll lowers it to the single bit 1L.
        mDirtyFlags = -1L;
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view depends on data, so clearing the flags under the lock is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

}
