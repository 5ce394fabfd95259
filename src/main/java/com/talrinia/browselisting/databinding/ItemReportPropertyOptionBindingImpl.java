/*
 * Binds one ReportPropertyOption to a single RadioButton, copying the option's text and checked
 * state onto it. Each setter records which input changed as a bit in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits under the object lock and pushes the
 * values into the button. The constructor calls invalidateAll, so the first pass writes the view
 * even if no option has been set yet.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.talrinia.browselisting.BR;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemReportPropertyOptionBindingImpl extends ItemReportPropertyOptionBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 marks a new option and 0x2 forces a full refresh. Starting at -1L sets every bit, so
     * the binding counts as pending until the first pass clears it.
     */
    private long mDirtyFlags = -1L;
    public ItemReportPropertyOptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout maps to one view slot, the RadioButton root at index 0, with no included
        // layouts and no extra id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemReportPropertyOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[0]
            );
        this.radioWrongLocation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x2 alone still falls inside the 0x3 mask in
                // executeBindings, so the next pass rewrites both text and checked state.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id leaves the state untouched and returns false, telling the caller
        // the id is not handled here.
        if (BR.reportPropertyOption == variableId) {
            setReportPropertyOption((com.talrinia.browselisting.adapters.ReportPropertyOptionsAdapter.ReportPropertyOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReportPropertyOption(com.talrinia.browselisting.adapters.ReportPropertyOptionsAdapter.ReportPropertyOption ReportPropertyOption) {
        this.mReportPropertyOption = ReportPropertyOption;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reportPropertyOption);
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
        java.lang.String reportPropertyOptionText = null;
        boolean reportPropertyOptionChecked = false;
        com.talrinia.browselisting.adapters.ReportPropertyOptionsAdapter.ReportPropertyOption reportPropertyOption = mReportPropertyOption;

        // With a null option both locals keep their defaults, so the button gets null text and is
        // unchecked rather than keeping the previous item's values.
        if ((dirtyFlags & 0x3L) != 0) {
                if (reportPropertyOption != null) {
                    // read reportPropertyOption.text
                    reportPropertyOptionText = reportPropertyOption.getText();
                    // read reportPropertyOption.checked
                    reportPropertyOptionChecked = reportPropertyOption.getChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioWrongLocation, reportPropertyOptionChecked);
            TextViewBindingAdapter.setText(this.radioWrongLocation, reportPropertyOptionText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): reportPropertyOption
        flag 1 (0x2L): null
    flag mapping end*/
}
