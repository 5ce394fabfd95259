/*
 * Binds a tab item made of a LinearLayout root, an ImageView and a TextView to two variables: a
 * tab icon resource and the tab text. Each setter stores its value, sets its own dirty bit and
 * requests a rebind. executeBindings copies and clears the bits, then updates only the views whose
 * bit, or the full-rebind bit, is set. No view is mapped by id, so mapBindings locates all three
 * and this class keeps them itself rather than the parent class.
 */
package com.ixrotor.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.common.util.bindingAdapters.DataBindingAdapters;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TabItemBinding extends HomeTabsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Both tables are null: the layout has no includes, and no view is looked up by id.
        sViewsWithIds = null;
    }

    public TabItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TabItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because neither variable is observable.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears each view's tag right after it is stored, before the root is linked to this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; the 0x6 and 0x5 masks in executeBindings both
                // include it, so both views are refreshed.
                mDirtyFlags = 0x4L;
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
        // 247 is tabText and 246 is tabIcon; tabIcon must be a non-null Integer because setTabIcon
        // takes a primitive int.
        if (247 == variableId) {
            setTabText((java.lang.String) variable);
        }
        else if (246 == variableId) {
            setTabIcon((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabText(@Nullable java.lang.String TabText) {
        this.mTabText = TabText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }
    @Override
    public void setTabIcon(int TabIcon) {
        this.mTabIcon = TabIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both values after the flags have been cleared, so setters called from now on set
        // bits for the next pass.
        java.lang.String tabText = mTabText;
        int tabIcon = mTabIcon;

        // Example: calling only setTabIcon leaves the flags at 0x2; 0x2 & 0x6 is non-zero, so the
        // icon is applied, while 0x2 & 0x5 is 0, so the text is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            DataBindingAdapters.setImageViewResource(this.mboundView1, tabIcon);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, tabText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): tabText
        flag 1 (0x2L): tabIcon
        flag 2 (0x4L): null
    flag mapping end*/
}
