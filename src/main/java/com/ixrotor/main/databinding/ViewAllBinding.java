/*
 * Binds a view all row made of an image and a text label inside a linear layout. It has no
 * variables, and its one bound property is the arrow icon. The constructor maps three views, then
 * invalidateAll sets bit 0x1, and the next executeBindings loads the drawable and assigns it to
 * the image.
 */
package com.ixrotor.main.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import com.bayut.bayuteg.R;
import androidx.appcompat.content.res.AppCompatResources;

public class ViewAllBinding extends RowViewAllLatestNewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the label is found by id, in slot 2; the image in slot 1 and the root in slot 0 are
        // found through binding tags.
        sViewsWithIds.put(R.id.tvViewAll, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ViewAllBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable ivViewAllDrawable = null;
        // Bit 0x1 is the only flag, so the icon is reloaded on each full rebind;
        // AppCompatResources lets vector drawables load on older platform versions.
        if ((dirtyFlags & 0x1L) != 0) {

                // read getDrawable(ivViewAll.getContext(), R.drawable.ic_arrow_view_all)
                ivViewAllDrawable = AppCompatResources.getDrawable(this.ivViewAll.getContext(), R.drawable.ic_arrow_view_all);
        }
        if ((dirtyFlags & 0x1L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivViewAll, ivViewAllDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Reports pending work until executeBindings zeroes the flag, so it is true right after
     * construction.
     */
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ViewAllBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image is passed first and the label second, matching slots 1 and 2; the root is kept
        // in this class instead.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.ivViewAll.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
