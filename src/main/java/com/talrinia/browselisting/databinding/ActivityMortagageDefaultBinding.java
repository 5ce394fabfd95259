/*
 * Exposes each view of the activity_mortagage_default layout as a public final field and offers
 * static factories that either inflate that layout or attach to a tree that is already inflated. A
 * subclass passes every view to the protected constructor, which only stores it, so the references
 * never change after construction. Callers use inflate(...) when they need a fresh view tree and
 * bind(View) when the tree already exists. Both paths hand the layout id to ViewDataBinding, which
 * creates the implementation that matches it.
 */
package com.talrinia.browselisting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.browselisting.R;
import com.talrinia.browselisting.ui.SimpleEditText;

/**
 * Abstract, so only a subclass that supplies the binding logic can be created; code holding this
 * type sees only the view fields and the static factories.
 */
public abstract class ActivityMortagageDefaultBinding extends ViewDataBinding {

    public final Button btnApplyForLoan;

    public final ImageView disclaimerButton;

    /**
     * Custom edit text type from the app's ui package: etPriceTextview, etLoanPeroid and
     * etDownPayment use it, while etInterestRate and etPercentageDownPayment are plain EditText.
     */
    public final SimpleEditText etDownPayment;

    public final EditText etInterestRate;

    public final SimpleEditText etLoanPeroid;

    public final EditText etPercentageDownPayment;

    public final SimpleEditText etPriceTextview;

    public final ProgressBar pPrincipleInterestProgress;

    public final SeekBar sbDownPayment;

    public final SeekBar sbInterestRate;

    public final SeekBar sbLoanPeroid;

    public final SeekBar sbPriceSeekbar;

    public final ScrollView scrollview;

    public final TextView textView2;

    /**
     * Not a view but the binding of an included toolbar layout; the toolbar's own views and
     * setters are reached through this object.
     */
    public final ToolbarWithTitleAndBackButtonBinding toolbar;

    public final TextView tvDownPaymentTitile;

    public final TextView tvDownPaymentUnitView;

    public final TextView tvEditValuesView;

    public final TextView tvFullPriceUnit;

    public final TextView tvIndexTrendUae;

    public final TextView tvInterestRateView;

    public final TextView tvInterestTextview;

    public final TextView tvLoanPeroidTitle;

    public final TextView tvLoanPeroidView;

    public final TextView tvMonthlyTitle;

    public final TextView tvMonthlyValue;

    public final TextView tvMontlyPriceUnit;

    public final TextView tvPayableAfterNYears;

    public final TextView tvPayableAfterNYearsValue;

    public final TextView tvPaymentBreakdown;

    public final TextView tvPriceUnitView;

    public final TextView tvPrincipleTextview;

    public final TextView tvSeperator;

    public final TextView tvTitleRate;

    public final TextView tvTotalPriceTitle;

    /**
     * Takes the binding component, the root view and the count of observed local fields, then one
     * argument per view field in the same order as the fields. A subclass must keep exactly this
     * order, because two parameters of the same type swapped by mistake would still compile.
     */
    protected ActivityMortagageDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnApplyForLoan, ImageView disclaimerButton, SimpleEditText etDownPayment,
        EditText etInterestRate, SimpleEditText etLoanPeroid, EditText etPercentageDownPayment,
        SimpleEditText etPriceTextview, ProgressBar pPrincipleInterestProgress, SeekBar sbDownPayment,
        SeekBar sbInterestRate, SeekBar sbLoanPeroid, SeekBar sbPriceSeekbar, ScrollView scrollview,
        TextView textView2, ToolbarWithTitleAndBackButtonBinding toolbar, TextView tvDownPaymentTitile,
        TextView tvDownPaymentUnitView, TextView tvEditValuesView, TextView tvFullPriceUnit,
        TextView tvIndexTrendUae, TextView tvInterestRateView, TextView tvInterestTextview,
        TextView tvLoanPeroidTitle, TextView tvLoanPeroidView, TextView tvMonthlyTitle,
        TextView tvMonthlyValue, TextView tvMontlyPriceUnit, TextView tvPayableAfterNYears,
        TextView tvPayableAfterNYearsValue, TextView tvPaymentBreakdown, TextView tvPriceUnitView,
        TextView tvPrincipleTextview, TextView tvSeperator, TextView tvTitleRate,
        TextView tvTotalPriceTitle) {
        // Registers the root view and the local field count with ViewDataBinding before any view
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnApplyForLoan = btnApplyForLoan;
        this.disclaimerButton = disclaimerButton;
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
        this.tvDownPaymentTitile = tvDownPaymentTitile;
        this.tvDownPaymentUnitView = tvDownPaymentUnitView;
        this.tvEditValuesView = tvEditValuesView;
        this.tvFullPriceUnit = tvFullPriceUnit;
        this.tvIndexTrendUae = tvIndexTrendUae;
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
        this.tvTitleRate = tvTitleRate;
        this.tvTotalPriceTitle = tvTotalPriceTitle;
    }

    /**
     * Inflates without a parent by delegating to the two-argument overload with a null component,
     * which in turn inflates with a null root and attachToRoot false.
     */
    public static ActivityMortagageDefaultBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Same as above, but the caller supplies a parent for layout params; when attachToRoot is true
     * the new tree is also added to root.
     */
    public static ActivityMortagageDefaultBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static ActivityMortagageDefaultBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.activity_mortagage_default and builds the binding
        // registered for that layout id, typed through the explicit type argument.
        return ViewDataBinding.<ActivityMortagageDefaultBinding>inflateInternal(inflater, R.layout.activity_mortagage_default, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityMortagageDefaultBinding inflate(LayoutInflater inflater,
        Object component) {
        // Passes a null root and false, so the returned root view has no parent and the caller
        // must attach it, for example through setContentView.
        return ViewDataBinding.<ActivityMortagageDefaultBinding>inflateInternal(inflater, R.layout.activity_mortagage_default, null, false, component);
    }

    /**
     * Attaches to a view tree that was already inflated from this layout instead of inflating a
     * new one.
     */
    public static ActivityMortagageDefaultBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ActivityMortagageDefaultBinding bind(View view, Object component) {
        // The static bind(Object, View, int) of ViewDataBinding finds or builds the binding for
        // this view and layout id; the cast is needed because that method returns the general
        // ViewDataBinding type.
        return (ActivityMortagageDefaultBinding)bind(component, view, R.layout.activity_mortagage_default);
    }
}
