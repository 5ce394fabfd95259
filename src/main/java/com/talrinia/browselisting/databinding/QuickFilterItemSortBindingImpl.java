/*
 * Shows a QuickFilter as a checkable card, where one CheckBox carries both the text from the
 * model's getTitle(context) and the checked state from isSelected. Each setter stores its
 * variable, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and rewrites only the attributes whose inputs changed.
 * The bits are 0x2 for the model, 0x4 for the context and 0x8 for a full invalidation. The
 * constructor calls invalidateAll, so the first pass writes everything.
 */
package com.talrinia.browselisting.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.listing.model.QuickFilter;

public class QuickFilterItemSortBindingImpl extends QuickFilterItemSortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final CheckBox mboundView1;
    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor
     * narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    public QuickFilterItemSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the two bound views into an array: the card at index 0 and the
        // check box at index 1. No id map is needed because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QuickFilterItemSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because none of the variables is observed for property changes.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (CardView) bindings[0];
        // Clears the tag that mapBindings used to locate the view, leaving the view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 passes both the 0xa and 0xe masks in executeBindings, so a full invalidation
            // rewrites the text and the checked state.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setQuickFilterModel(@Nullable QuickFilter quickFilterModel) {
        this.mQuickFilterModel = quickFilterModel;
        synchronized(this) {
            // set_dirty_flag
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers of this binding that quickFilterModel changed; requestRebind
        // then schedules executeBindings instead of running it now.
        notifyPropertyChanged(BR.quickFilterModel);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable Context context) {
        this.mContext = context;
        synchronized(this) {
            // set_dirty_flag
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(boolean isChecked) {
        this.mIsChecked = isChecked;

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isChecked == variableId) {
            // Unboxing the argument means a null or non-Boolean value throws here.
            setIsChecked((boolean) variable);
        }
        else if (BR.quickFilterModel == variableId) {
            setQuickFilterModel((QuickFilter) variable);
        }
        else if (BR.context == variableId) {
            setContext((Context) variable);
        }
        else {
            // Returning false tells the caller that this layout declares no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No variable is observable, so a field change never marks work.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuickFilter quickFilterModel = mQuickFilterModel;
        Context context = mContext;
        java.lang.String quickFilterModelGetTitleContext = null;
        boolean quickFilterModelSelected = false;

        // 0xe is model, context or full; the title depends on both model and context. For example,
        // after only setContext (0x4), 0x4 & 0xe is nonzero, so the title is re-read, while 0x4 &
        // 0xa is 0, so the checked state is left alone.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xaL) != 0 && quickFilterModel != null) {
                // read quickFilterModel.isSelected()
                quickFilterModelSelected = quickFilterModel.isSelected();
            }
            // With a null model the title stays null, and the check box text is then set to null.
            if (quickFilterModel != null) {
                // read quickFilterModel.getTitle(context)
                quickFilterModelGetTitleContext = quickFilterModel.getTitle(context);
            }
        }
        // 0xa is model or full; the selection depends only on the model.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, quickFilterModelSelected);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, quickFilterModelGetTitleContext);
        }
    }
}
