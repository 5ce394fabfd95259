/*
 * Declares the seventeen view fields of the upgrade-package bottom sheet layout and the static
 * entry points that inflate or bind it. A subclass constructor sets every field exactly once, and
 * because the fields are public and final, callers read the views directly; the class declares no
 * bindable variable. The shorter inflate and bind overloads pass a null component to the
 * deprecated overloads, which resolve the upgrade_package_bottomsheets resource through
 * ViewDataBinding.
 */
package com.talrinia.pm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrinia.pm.R;

/**
 * The Base Binding for  {@link UpgradePackageBottomsheetsBinding}.
 * <p>
 * Holds the views of the layout and creates the binding implementation.
 */
public abstract class UpgradePackageBottomsheetsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.view.View divider;
    /**
     * A constraint Guideline is exposed like any other view, so code can reach it through this
     * field without a findViewById lookup.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline2;
    @NonNull
    public final android.widget.ImageView handle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivPackageType;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainContent;
    /**
     * rootLayout receives the slot 0 view from the subclass, the top of the inflated tree.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView textView38;
    @NonNull
    public final android.widget.TextView tvAdjustedAmount;
    @NonNull
    public final android.widget.TextView tvAdjustedAmountLabel;
    @NonNull
    public final android.widget.TextView tvCreditsPerMonth;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPackageName;
    @NonNull
    public final android.widget.TextView tvPackagePrice;
    @NonNull
    public final android.widget.TextView tvPackagePriceLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvProceedPayment;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTotalAmount;
    @NonNull
    public final android.widget.TextView tvTotalText;

    /**
     * Parameters follow field-name order, not slot order, and the subclass casts each slot into
     * its parameter. Adding a view means adding a parameter here, a field above and a cast there.
     */
    protected UpgradePackageBottomsheetsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider, androidx.constraintlayout.widget.Guideline guideline2, android.widget.ImageView handle, androidx.appcompat.widget.AppCompatImageView ivPackageType, androidx.constraintlayout.widget.ConstraintLayout mainContent, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView textView38, android.widget.TextView tvAdjustedAmount, android.widget.TextView tvAdjustedAmountLabel, android.widget.TextView tvCreditsPerMonth, androidx.appcompat.widget.AppCompatTextView tvPackageName, android.widget.TextView tvPackagePrice, android.widget.TextView tvPackagePriceLabel, androidx.appcompat.widget.AppCompatTextView tvProceedPayment, android.widget.TextView tvTitle, android.widget.TextView tvTotalAmount, android.widget.TextView tvTotalText) {
        super(_bindingComponent, _root, _localFieldCount);


        this.divider = divider;
        this.guideline2 = guideline2;
        this.handle = handle;
        this.ivPackageType = ivPackageType;
        this.mainContent = mainContent;
        this.rootLayout = rootLayout;
        this.textView38 = textView38;
        this.tvAdjustedAmount = tvAdjustedAmount;
        this.tvAdjustedAmountLabel = tvAdjustedAmountLabel;
        this.tvCreditsPerMonth = tvCreditsPerMonth;
        this.tvPackageName = tvPackageName;
        this.tvPackagePrice = tvPackagePrice;
        this.tvPackagePriceLabel = tvPackagePriceLabel;
        this.tvProceedPayment = tvProceedPayment;
        this.tvTitle = tvTitle;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalText = tvTotalText;
    }

    @NonNull
    public static UpgradePackageBottomsheetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component, so inflation uses no custom DataBindingComponent.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static UpgradePackageBottomsheetsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // No parent is given, so the view is inflated detached.
        return inflate(inflater, null);
    }

    @NonNull
    public static UpgradePackageBottomsheetsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Binds a view that is already inflated rather than inflating a new one.
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static UpgradePackageBottomsheetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false lets root supply only the layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.upgrade_package_bottomsheets, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static UpgradePackageBottomsheetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates detached: root is null and attachToRoot is false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.upgrade_package_bottomsheets, null, false, component);
    }

    @NonNull
    @Deprecated
    public static UpgradePackageBottomsheetsBinding bind(@NonNull View view, @Nullable Object component) {
        // bind(component, view, layoutId) resolves the binding for the given view under this
        // layout id, and the result is cast to this class.
        return (UpgradePackageBottomsheetsBinding) bind(component, view, R.layout.upgrade_package_bottomsheets);
    }

}
