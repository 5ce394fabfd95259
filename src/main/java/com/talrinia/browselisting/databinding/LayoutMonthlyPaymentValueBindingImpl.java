/*
 * Renders a MortgageModel's monthly installment into the TextView root, rounded to a whole number
 * and passed through StringUtils.getDelimeterString. The model is registered in observable slot 0,
 * so changes it reports arrive in onFieldChange and set dirty bits, as setMortgageModel itself
 * does. executeBindings reads and clears those bits under the lock, and recomputes the text when
 * any of the three is set.
 */
package com.talrinia.browselisting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.talrinia.browselisting.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutMonthlyPaymentValueBindingImpl extends LayoutMonthlyPaymentValueBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    public LayoutMonthlyPaymentValueBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutMonthlyPaymentValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observable slot that updateRegistration(0, ...) later fills
        // with the model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[0]
            );
        this.tvMonthlyValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces any pending bits, but 0x4 is inside the 0x7 mask, so the
                // next pass still rebuilds the text.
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
        if (BR.mortgageModel == variableId) {
            setMortgageModel((com.talrinia.browselisting.detail.model.MortgageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field, so any other slot id falls through to
                // false.
                return onChangeMortgageModel((com.talrinia.browselisting.detail.model.MortgageModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMortgageModel(com.talrinia.browselisting.detail.model.MortgageModel mortgageModel, int fieldId) {
        // A change to any other property of the model returns false and does not schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.monthlyInstallment) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMortgageModel(com.talrinia.browselisting.detail.model.MortgageModel MortgageModel) {
        // Moves the change listener from the previous model to this one; passing null just drops
        // the registration.
        updateRegistration(0, MortgageModel);
        this.mMortgageModel = MortgageModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mortgageModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talrinia.browselisting.detail.model.MortgageModel mortgageModel = mMortgageModel;
        float monthlyInstallment = 0f;
        java.lang.String monthlyValueText = null;

        // The 0x7 mask covers all three bits, so any change recomputes the text from the current
        // model.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null model leaves the installment at 0, so the text is built from "0".
                // Math.round on a float returns an int, rounding half up: 1234.5f becomes 1235 and
                // -2.5f becomes -2. Values beyond int range clamp to Integer.MAX_VALUE or
                // MIN_VALUE, and NaN gives 0, so the int cast loses nothing.
                if (mortgageModel != null) {
                    // read mortgageModel.monthlyInstallment
                    monthlyInstallment = mortgageModel.getMonthlyInstallment();
                }

                // read Math.round(mortgageModel.monthlyInstallment)
                long monthlyInstallmentRound = java.lang.Math.round(monthlyInstallment);
                // read Integer.toString(Math.round(mortgageModel.monthlyInstallment))
                java.lang.String monthlyInstallmentRoundToString = java.lang.Integer.toString((int) monthlyInstallmentRound);


                // read StringUtils.getDelimeterString(Integer.toString(Math.round(mortgageModel.monthlyInstallment)))
                monthlyValueText = com.talrinia.common.util.StringUtils.getDelimeterString(monthlyInstallmentRoundToString);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvMonthlyValue, monthlyValueText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): mortgageModel
        flag 1 (0x2L): mortgageModel.monthlyInstallment
        flag 2 (0x4L): null
    flag mapping end*/
}
