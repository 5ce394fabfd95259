/*
 * Declares the binding for layout_monthly_payment_value: one TextView, tvMonthlyValue, and one
 * MortgageModel variable. getMortgageModel returns the stored model. setMortgageModel is left to
 * the implementation, which also watches the model for changes. The static bind and inflate
 * methods build the concrete binding through ViewDataBinding using this layout id.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.detail.model.MortgageModel;

public abstract class LayoutMonthlyPaymentValueBinding extends ViewDataBinding {
    /**
     * Written by setMortgageModel, which also moves the change listener onto the new model; it may
     * be null.
     */
    protected MortgageModel mMortgageModel;
    /**
     * Receives the formatted monthly installment and is also the layout's root view.
     */
    public final TextView tvMonthlyValue;

    public MortgageModel getMortgageModel() {
        return this.mMortgageModel;
    }

    public abstract void setMortgageModel(MortgageModel mortgageModel);

    public static LayoutMonthlyPaymentValueBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * _localFieldCount is the number of observable slots; the implementation passes 1, for the
     * watched model.
     */
    protected LayoutMonthlyPaymentValueBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMonthlyValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMonthlyValue = tvMonthlyValue;
    }

    @Deprecated
    public static LayoutMonthlyPaymentValueBinding bind(View view, Object obj) {
        return (LayoutMonthlyPaymentValueBinding) ViewDataBinding.bind(obj, view, R.layout.layout_monthly_payment_value);
    }

    public static LayoutMonthlyPaymentValueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    public static LayoutMonthlyPaymentValueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object obj) {
        // A non-null parent lends layout params to the root, and attachToParent decides whether
        // the root is also added to it.
        return (LayoutMonthlyPaymentValueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_monthly_payment_value, parent, attachToParent, obj);
    }

    public static LayoutMonthlyPaymentValueBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static LayoutMonthlyPaymentValueBinding inflate(LayoutInflater inflater, Object obj) {
        return (LayoutMonthlyPaymentValueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_monthly_payment_value, null, false, obj);
    }
}
