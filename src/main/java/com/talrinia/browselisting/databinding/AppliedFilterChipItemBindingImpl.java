/*
 * Implements the applied_filter_chip_item binding: the location icon is shown only for map-pin
 * filters, and the title is the filter's selected value for the current language. Each setter sets
 * its own dirty bit under the object lock and requests a rebind. executeBindings takes and clears
 * the bits, recomputes icon visibility only when a filter change or a full rebind is pending, and
 * recomputes the title for any pending change. The remove icon is only located by id.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.R;
import com.talrinia.browselisting.listing.model.QuickFilter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AppliedFilterChipItemBindingImpl extends AppliedFilterChipItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ivRemoveChip is found by id, at slot 3; the other three views fill slots 0 to 2 and
        // have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.ivRemoveChip, 3);
    }
    // bit 0x1: quickFilter changed, bit 0x2: language changed, bit 0x4: full rebind
    private long mDirtyFlags = -1L;

    public AppliedFilterChipItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppliedFilterChipItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.icLoc.setTag(null);
        this.itemView.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Recognises only the quickFilter and language ids; any other id returns false.
        if (BR.quickFilter == variableId) {
            setQuickFilter((QuickFilter) variable);
        }
        else if (BR.language == variableId) {
            setLanguage((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuickFilter(QuickFilter QuickFilter) {
        this.mQuickFilter = QuickFilter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.quickFilter);
        super.requestRebind();
    }
    @Override
    public void setLanguage(String Language) {
        this.mLanguage = Language;
        synchronized(this) {
            // Language has its own bit, so a change to language alone skips the icon work in
            // executeBindings.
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
            mDirtyFlags = 0;
        }
        QuickFilter QuickFilter = mQuickFilter;
        int icLocVisibility = 0;
        boolean quickFilterIsMapPinLocation = false;
        String quickFilterGetSelectedValueLanguage = null;
        String language = mLanguage;

        // 0x7 is any of the three bits, because the title depends on both variables.
        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 is a filter change or a full rebind, because the icon depends on the filter
            // alone.
            if ((dirtyFlags & 0x5L) != 0) {
                if (QuickFilter != null) {
                    // read quickFilter.isMapPinLocation()
                    quickFilterIsMapPinLocation = QuickFilter.isMapPinLocation();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(quickFilterIsMapPinLocation) {
                            // 0x10 and 0x8 record the branch in the local copy only.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read quickFilter.isMapPinLocation() ? View.VISIBLE : View.GONE
                    icLocVisibility = quickFilterIsMapPinLocation ? View.VISIBLE : View.GONE;
            }
                // Example: if only setLanguage was called, flags 0x2 pass the 0x7 test but not
                // 0x5, so the title is rebuilt and the icon keeps its visibility.
                if (QuickFilter != null) {
                    // read quickFilter.getSelectedValue(language)
                    quickFilterGetSelectedValueLanguage = QuickFilter.getSelectedValue(language);
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // icLocVisibility starts at 0 (View.VISIBLE) but is applied only under the same 0x5
            // test that computed it; a null filter yields GONE.
            this.icLoc.setVisibility(icLocVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null filter leaves the title text null.
            TextViewBindingAdapter.setText(this.tvTitle, quickFilterGetSelectedValueLanguage);
        }
    }

}
