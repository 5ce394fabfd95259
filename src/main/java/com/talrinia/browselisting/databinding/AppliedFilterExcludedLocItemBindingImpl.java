/*
 * Fills the excluded-location chip's TextView from a QuickFilter and a language, and gives it a
 * fixed start icon. Each setter stores its value, sets its own bit in mDirtyFlags, notifies
 * observers and requests a rebind. executeBindings later copies and clears the bits under the
 * lock, then updates only the views those bits touch. The bits are 0x1 for quickFilter, 0x2 for
 * language and 0x4 for a full pass.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class AppliedFilterExcludedLocItemBindingImpl extends AppliedFilterExcludedLocItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only ivRemoveChip needs an id entry, at slot 2; mapBindings fills slots 0 and 1, the
        // root LinearLayout and the TextView, without one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivRemoveChip, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public AppliedFilterExcludedLocItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the text view, 2 the remove icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppliedFilterExcludedLocItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, which passes both the icon test and the 0x7 text tests in
                // executeBindings, so a full pass redraws everything even if no variable was ever
                // set.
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
        // An unknown id falls through to false, telling a generic caller that this layout has no
        // such variable.
        if (BR.quickFilter == variableId) {
            setQuickFilter((com.talrinia.browselisting.listing.model.QuickFilter) variable);
        }
        else if (BR.language == variableId) {
            setLanguage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuickFilter(@Nullable com.talrinia.browselisting.listing.model.QuickFilter QuickFilter) {
        this.mQuickFilter = QuickFilter;
        synchronized(this) {
            // OR-ing keeps bits set by other setters that have not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the change at once, before the view text is rebuilt on the rebind
        // pass.
        notifyPropertyChanged(BR.quickFilter);
        super.requestRebind();
    }
    @Override
    public void setLanguage(@Nullable java.lang.String Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.language);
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
            // Copying and clearing inside the lock means a setter that runs during the pass marks
            // its bit again for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        com.talrinia.browselisting.listing.model.QuickFilter quickFilter = mQuickFilter;
        java.lang.String language = mLanguage;
        java.lang.String quickFilterSelectedValue = null;

        // 0x7 covers quickFilter, language and the full pass, so a change to either input
        // recomputes the text. Example: setLanguage alone leaves 0x2, 0x2 & 0x7 is nonzero, and
        // getSelectedValue runs again with the new language.
        if ((dirtyFlags & 0x7L) != 0) {
                // With a null filter, quickFilterSelectedValue stays null and the TextView is
                // given null text.
                if (quickFilter != null) {
                    quickFilterSelectedValue = quickFilter.getSelectedValue(language);
                }
        }
        // Setters never set 0x4, so the drawable is applied only on the first pass or after
        // invalidateAll; later passes leave the icon as it is.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.mboundView1, AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.ic_exclud_loc_minus_circled));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, quickFilterSelectedValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quickFilter
        flag 1 (0x2L): language
        flag 2 (0x4L): null
    flag mapping end*/
}
