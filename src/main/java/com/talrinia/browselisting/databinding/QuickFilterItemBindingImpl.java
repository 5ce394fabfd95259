/*
 * Pushes a QuickFilter model onto a card that holds one checkbox. Each setter stores the model or
 * Context, sets its dirty bit and requests a rebind. executeBindings later reads and clears the
 * bits under the lock and updates only the view properties those bits cover. The checkbox takes
 * its checked state from the model, its text from the model's getTitle with the Context, and an
 * end drawable on full rebinds only.
 */
package com.talrinia.browselisting.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.model.QuickFilter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class QuickFilterItemBindingImpl extends QuickFilterItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root card and its checkbox, taken from indexes 0 and 1 of the array built by mapBindings.
     */
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.widget.CheckBox mboundView1;
    private long mDirtyFlags = -1L;

    public QuickFilterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QuickFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is set, and it falls inside the 0x5, 0x4 and 0x7 tests, so
            // the next pass refreshes the checked state, the drawable and the text together.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, which tells the caller this layout has no such
        // variable.
        if (BR.quickFilterModel == variableId) {
            setQuickFilterModel((QuickFilter) variable);
        }
        else if (BR.context == variableId) {
            setContext((Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // A Context change alone affects only the title, since 0x2 is inside the 0x7 text test
            // but outside the 0x5 checked test.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }
    @Override
    public void setQuickFilterModel(QuickFilter QuickFilterModel) {
        this.mQuickFilterModel = QuickFilterModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.quickFilterModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    // dirty flags: 0x1 quickFilterModel, 0x2 context, 0x4 full rebind
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means bits set by a setter during this pass are
            // not lost; they remain for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuickFilter quickFilterModel = mQuickFilterModel;
        Context context = mContext;
        boolean quickFilterModelSelected = false;
        String quickFilterModelTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // For example, after only setQuickFilterModel, dirtyFlags is 0x1, so 0x1 & 0x5 reads
            // isSelected. After only setContext, 0x2 & 0x5 is 0 and isSelected is skipped.
            if ((dirtyFlags & 0x5L) != 0) {
                if (quickFilterModel != null) {
                    quickFilterModelSelected = quickFilterModel.isSelected();
                }
            }
            // The title depends on both the model and the Context, so any of the three bits
            // recomputes it; a null model leaves it null.
            if (quickFilterModel != null) {
                quickFilterModelTitle = quickFilterModel.getTitle(context);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView1, quickFilterModelSelected);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // No variable feeds the drawable, so it is set only when 0x4 is present: on the first
            // bind and after invalidateAll.
            TextViewBindingAdapter.setDrawableEnd(this.mboundView1, AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.sel_drop_down_error));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, quickFilterModelTitle);
        }
    }
}
