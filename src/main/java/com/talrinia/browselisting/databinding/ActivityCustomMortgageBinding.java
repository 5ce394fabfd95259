/*
 * Holds typed references to the views of the activity_custom_mortgage layout: seek bars paired
 * with edit fields, a progress bar, text labels, two buttons, a scroll view and an included
 * toolbar binding. Each reference is final and set once by the constructor from values a concrete
 * subclass passes in. The static inflate and bind methods create the binding for that layout
 * through the data binding library, either by inflating it or by attaching to a view that already
 * exists.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.ui.SimpleEditText;

/**
 * Abstract, so a concrete subclass must supply the view lookup and any binding logic; callers
 * obtain instances only through inflate or bind.
 */
public abstract class ActivityCustomMortgageBinding extends ViewDataBinding {

    /**
     * Every view field is final and set once in the constructor, so a reference stays fixed for
     * the life of the binding.
     */
    @NonNull
    public final Button btnApplyForLoan;
    @NonNull
    public final ImageButton btnBank1;
    @NonNull
    public final SimpleEditText etDownPayment;
    @NonNull
    public final EditText etInterestRate;
    @NonNull
    public final SimpleEditText etLoanPeroid;
    @NonNull
    public final EditText etPercentageDownPayment;
    @NonNull
    public final SimpleEditText etPriceTextview;
    @NonNull
    public final ProgressBar pPrincipleInterestProgress;
    @NonNull
    public final SeekBar sbDownPayment;
    @NonNull
    public final SeekBar sbInterestRate;
    @NonNull
    public final SeekBar sbLoanPeroid;
    @NonNull
    public final SeekBar sbPriceSeekbar;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final TextView textView2;
    /**
     * toolbar is the binding of an included layout rather than a View; the toolbar's own views are
     * reached through it.
     */
    @NonNull
    public final ToolbarWithTitleAndBackButtonBinding toolbar;
    @NonNull
    public final TextView tvBankTitle;
    @NonNull
    public final TextView tvDownPaymentTitile;
    @NonNull
    public final TextView tvDownPaymentUnitView;
    @NonNull
    public final TextView tvEditValuesView;
    @NonNull
    public final TextView tvFullPriceUnit;
    @NonNull
    public final TextView tvIndexTrendUae;
    @NonNull
    public final TextView tvInterestRateValue;
    @NonNull
    public final TextView tvInterestRateView;
    @NonNull
    public final TextView tvInterestTextview;
    @NonNull
    public final TextView tvLoanPeroidTitle;
    @NonNull
    public final TextView tvLoanPeroidView;
    @NonNull
    public final TextView tvMonthlyTitle;
    @NonNull
    public final TextView tvMonthlyValue;
    @NonNull
    public final TextView tvMontlyPriceUnit;
    @NonNull
    public final TextView tvPayableAfterNYears;
    @NonNull
    public final TextView tvPayableAfterNYearsValue;
    @NonNull
    public final TextView tvPaymentBreakdown;
    @NonNull
    public final TextView tvPriceUnitView;
    @NonNull
    public final TextView tvPrincipleTextview;
    @NonNull
    public final TextView tvSeperator;
    @NonNull
    public final TextView tvTitleLoanInterest;
    @NonNull
    public final TextView tvTitleRate;
    @NonNull
    public final TextView tvTotalPriceTitle;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * views arrive positionally, so the subclass's super call must list them in exactly this
     * parameter order, or the wrong view lands in a field of the same type.
     */
    protected ActivityCustomMortgageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnApplyForLoan, ImageButton btnBank1, SimpleEditText etDownPayment,
        EditText etInterestRate, SimpleEditText etLoanPeroid, EditText etPercentageDownPayment,
        SimpleEditText etPriceTextview, ProgressBar pPrincipleInterestProgress,
        SeekBar sbDownPayment, SeekBar sbInterestRate, SeekBar sbLoanPeroid,
        SeekBar sbPriceSeekbar, ScrollView scrollview, TextView textView2,
        ToolbarWithTitleAndBackButtonBinding toolbar, TextView tvBankTitle,
        TextView tvDownPaymentTitile, TextView tvDownPaymentUnitView, TextView tvEditValuesView,
        TextView tvFullPriceUnit, TextView tvIndexTrendUae, TextView tvInterestRateValue,
        TextView tvInterestRateView, TextView tvInterestTextview, TextView tvLoanPeroidTitle,
        TextView tvLoanPeroidView, TextView tvMonthlyTitle, TextView tvMonthlyValue,
        TextView tvMontlyPriceUnit, TextView tvPayableAfterNYears,
        TextView tvPayableAfterNYearsValue, TextView tvPaymentBreakdown, TextView tvPriceUnitView,
        TextView tvPrincipleTextview, TextView tvSeperator, TextView tvTitleLoanInterest,
        TextView tvTitleRate, TextView tvTotalPriceTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApplyForLoan = btnApplyForLoan;
        this.btnBank1 = btnBank1;
        this.etDownPayment = etDownPayment;
        this.etInterestRate = etInterestRate;
        this.etLoanPeroid = etLoanPeroid;
        this.etPercentageDownPayment = etPercentageDownPayment;
        this.etPriceTextview = etPriceTextview;
        this.pPrincipleInterestProgress = pPrincipleInterestProgress;
        this.sbDownPayment = sbDownPayment;
        this.sbInterestRate = sbInterestRate;
        this.sbLoanPeroid = sbLoanPeroid;
        this.sbPriceSeekbar = sbPriceSeekbar;
        this.scrollview = scrollview;
        this.textView2 = textView2;
        this.toolbar = toolbar;
        this.tvBankTitle = tvBankTitle;
        this.tvDownPaymentTitile = tvDownPaymentTitile;
        this.tvDownPaymentUnitView = tvDownPaymentUnitView;
        this.tvEditValuesView = tvEditValuesView;
        this.tvFullPriceUnit = tvFullPriceUnit;
        this.tvIndexTrendUae = tvIndexTrendUae;
        this.tvInterestRateValue = tvInterestRateValue;
        this.tvInterestRateView = tvInterestRateView;
        this.tvInterestTextview = tvInterestTextview;
        this.tvLoanPeroidTitle = tvLoanPeroidTitle;
        this.tvLoanPeroidView = tvLoanPeroidView;
        this.tvMonthlyTitle = tvMonthlyTitle;
        this.tvMonthlyValue = tvMonthlyValue;
        this.tvMontlyPriceUnit = tvMontlyPriceUnit;
        this.tvPayableAfterNYears = tvPayableAfterNYears;
        this.tvPayableAfterNYearsValue = tvPayableAfterNYearsValue;
        this.tvPaymentBreakdown = tvPaymentBreakdown;
        this.tvPriceUnitView = tvPriceUnitView;
        this.tvPrincipleTextview = tvPrincipleTextview;
        this.tvSeperator = tvSeperator;
        this.tvTitleLoanInterest = tvTitleLoanInterest;
        this.tvTitleRate = tvTitleRate;
        this.tvTotalPriceTitle = tvTotalPriceTitle;
    }

    @NonNull
    public static ActivityCustomMortgageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and its result discarded; the call below then passes
        // null as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static ActivityCustomMortgageBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent, so the new view is not attached to anything.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ActivityCustomMortgageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_custom_mortgage and returns the binding created for
        // it, which is cast to this abstract type.
        return (ActivityCustomMortgageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_custom_mortgage, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityCustomMortgageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above, but with no parent view and no attach.
        return (ActivityCustomMortgageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_custom_mortgage, null, false, component);
    }
    public static ActivityCustomMortgageBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // For a view already inflated from this layout; passes null as the component.
        return bind(view, null);
    }
    @Deprecated
    public static ActivityCustomMortgageBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind creates or finds the binding for the view against
        // activity_custom_mortgage, and the cast relies on the view coming from that layout.
        return (ActivityCustomMortgageBinding)bind(component, view, R.layout.activity_custom_mortgage);
    }
}
