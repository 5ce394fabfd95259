/*
 * Binds a tab whose root is a FrameLayout holding one TextView, the tvTabTitle field of
 * TabItemFavouriteSavedSearchesBinding. setTabTitle stores the string, raises its dirty bit,
 * notifies observers and requests a rebind. executeBindings later copies the stored title into the
 * text view when either the title bit or the invalidate-all bit is set. setVariable lets generic
 * callers reach the same setter by variable id.
 */
package com.ixrotor.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TabTitleBinding extends TabItemFavouriteSavedSearchesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; mapBindings fills the two slots the constructor reads, 0 for the
     * root and 1 for the text view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TabTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TabTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared on both views before setRootTag records this binding on the root.
        this.tvTabTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and it still passes the 0x3 mask in
                // executeBindings (0x2 & 0x3 = 0x2). So the text is written on the first pass even
                // if setTabTitle was never called, in which case setText receives null.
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
        // 248 is the same id that setTabTitle passes to notifyPropertyChanged. Any other id
        // returns false and the value is ignored, and a non-String value for 248 throws
        // ClassCastException.
        if (248 == variableId) {
            setTabTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTabTitle(@Nullable String TabTitle) {
        this.mTabTitle = TabTitle;
        synchronized(this) {
            // Bit 0x1 marks only the title. It is ORed in, so a pending invalidate-all bit
            // survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(248);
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
            // The flags are copied and reset under the lock, so a setTabTitle call that arrives
            // during the view update sets a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tabTitle = mTabTitle;

        if ((dirtyFlags & 0x3L) != 0) {
            // read tabTitle
                TextViewBindingAdapter.setText(this.tvTabTitle, tabTitle);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
