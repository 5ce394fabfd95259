/*
 * Shows a MortgageModel's paymentOverYears in one TextView, passing the number through
 * Integer.toString and then StringUtils.getDelimeterString. Three dirty bits feed one pass. Bit
 * 0x1 is set when setMortgageModel replaces the model or the model reports a whole-object change.
 * Bit 0x2 is set when the model reports a paymentOverYears change, and 0x4 comes from
 * invalidateAll. executeBindings takes and clears the flags under the lock and, if any of the
 * three is set, recomputes and sets the text.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrinia.browselisting.BR;
import com.talrinia.browselisting.detail.model.MortgageModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LytTotalPayableAmountBindingImpl extends LytTotalPayableAmountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map and a one-slot array, the TextView is both the root and slot 0.
        sViewsWithIds = null;
    }

    public LytTotalPayableAmountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LytTotalPayableAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observed-variable slot, which setMortgageModel uses as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.tvPayableAfterNYearsValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits; 0x4 alone is enough to force the text update.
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
        // Any id other than BR.mortgageModel returns false and changes nothing.
        if (BR.mortgageModel == variableId) {
            setMortgageModel((MortgageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMortgageModel(@Nullable MortgageModel MortgageModel) {
        // Moves the listener in slot 0 to the new model; with null, nothing is observed.
        updateRegistration(0, MortgageModel);
        this.mMortgageModel = MortgageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mortgageModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMortgageModel((MortgageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMortgageModel(MortgageModel MortgageModel, int fieldId) {
        // A whole-object change and a paymentOverYears change both mark the text dirty.
        // Notifications for other fields return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.paymentOverYears) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a change arriving mid-pass sets new bits and gets
        // its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrinia.browselisting.detail.model.MortgageModel mortgageModel = mMortgageModel;
        int mortgageModelGetPaymentOverYears = 0;
        java.lang.String mortgageModelGetPaymentOverYears1 = null;
        java.lang.String mortgageModelPaymentOverYearsGetPaymentOverYearsJavaL = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no model, the value stays 0, so the string "0" is what reaches
                // getDelimeterString.
                if (mortgageModel != null) {
                    // read mortgageModel.paymentOverYears
                    mortgageModelGetPaymentOverYears = mortgageModel.getPaymentOverYears();
                }


                // read Integer.toString(mortgageModel.paymentOverYears)
                mortgageModelGetPaymentOverYears1 = java.lang.Integer.toString(mortgageModelGetPaymentOverYears);
                // read com.talrinia.common.util.StringUtils.getDelimeterString(Integer.toString(mortgageModel.paymentOverYears))
                mortgageModelPaymentOverYearsGetPaymentOverYearsJavaL = com.talrinia.common.util.StringUtils.getDelimeterString(mortgageModelGetPaymentOverYears1);
        }
        // Any of the three bits rewrites the text, including an invalidateAll pass with no model
        // set.
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvPayableAfterNYearsValue, mortgageModelPaymentOverYearsGetPaymentOverYearsJavaL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
