/*
 * Declares the single view of the total-payable-amount layout, a TextView for the payment value.
 * It also holds one bindable MortgageModel variable that a subclass sets through setMortgageModel.
 * getMortgageModel returns whatever was last stored, which is null before any set. The static
 * inflate and bind methods reach ViewDataBinding through the deprecated overloads, passing
 * lyt_total_payable_amount and casting the result to this type.
 */
package com.talrinia.browselisting.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.detail.model.MortgageModel;

public abstract class LytTotalPayableAmountBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvPayableAfterNYearsValue;
    /**
     * Written by the subclass's setter and read during its binding pass to fill
     * tvPayableAfterNYearsValue.
     */
    @Bindable
    protected MortgageModel mMortgageModel;

    /**
     * LytTotalPayableAmountBindingImpl passes 1 for _localFieldCount: one listener slot for the
     * MortgageModel.
     */
    protected LytTotalPayableAmountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvPayableAfterNYearsValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPayableAfterNYearsValue = tvPayableAfterNYearsValue;
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the view stays detached.
     */
    @NonNull
    public static LytTotalPayableAmountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static LytTotalPayableAmountBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    /**
     * Inflates with no parent and without attaching; the component is forwarded unchanged.
     */
    @NonNull
    @Deprecated
    public static LytTotalPayableAmountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LytTotalPayableAmountBinding>inflateInternal(inflater, R.layout.lyt_total_payable_amount, null, false, component);
    }
    @NonNull
    @Deprecated
    public static LytTotalPayableAmountBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LytTotalPayableAmountBinding>inflateInternal(inflater, R.layout.lyt_total_payable_amount, root, attachToRoot, component);
    }
    /**
     * Expects view to be the already-inflated root of lyt_total_payable_amount.
     */
    @NonNull
    public static LytTotalPayableAmountBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static LytTotalPayableAmountBinding bind(@NonNull View view, @Nullable Object component) {
        return (LytTotalPayableAmountBinding)bind(component, view, R.layout.lyt_total_payable_amount);
    }
    /**
    Returns the MortgageModel object
    @return    The MortgageModel object
    */
    @Bindable
    public MortgageModel getMortgageModel() {
        return mMortgageModel;
    }
    
    /**
    Set MortgageModel Object
    @param    mortgageModel  The mortgage model
    */
    public abstract void setMortgageModel(@Nullable MortgageModel mortgageModel);
}
