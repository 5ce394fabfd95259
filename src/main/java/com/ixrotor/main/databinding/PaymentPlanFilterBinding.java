/*
 * Gives typed access to the views of the payment plan filter bottom sheet: a drag handle, a filter
 * icon, a Material slider, spacing, apply and reset labels, a maximum value label, a heading and a
 * tooltip. Instances come only from the static inflate and bind methods. All of them resolve to
 * ViewDataBinding with the bottom_sheet_payment_plan_filter layout id. Callers then read the
 * public final fields rather than calling findViewById.
 */
package com.ixrotor.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import com.bayut.bayuteg.R;
import com.google.android.material.slider.Slider;

public abstract class PaymentPlanFilterBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout handle;
    @NonNull
    public final ImageView ivFilterIcon;
    /**
     * This is a Material Slider, so value reads and listeners use its API rather than SeekBar's.
     */
    @NonNull
    public final Slider sliderPayment;
    @NonNull
    public final Space space;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvMaxValue;
    @NonNull
    public final TextView tvQuickFilterHeading;
    @NonNull
    public final TextView tvReset;
    @NonNull
    public final TextView tvTooltip;

    /**
     * Receives views already located by a subclass and stores each in a final field, so references
     * stay fixed for the binding's lifetime.
     */
    protected PaymentPlanFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout handle, ImageView ivFilterIcon, Slider sliderPayment, Space space,
            TextView tvApply, TextView tvMaxValue, TextView tvQuickFilterHeading, TextView tvReset,
            TextView tvTooltip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.handle = handle;
        this.ivFilterIcon = ivFilterIcon;
        this.sliderPayment = sliderPayment;
        this.space = space;
        this.tvApply = tvApply;
        this.tvMaxValue = tvMaxValue;
        this.tvQuickFilterHeading = tvQuickFilterHeading;
        this.tvReset = tvReset;
        this.tvTooltip = tvTooltip;
    }

    /**
     * Passes DataBindingUtil's default component on to the deprecated overload that does the work;
     * with attachToRoot false the root only provides layout parameters.
     */
    public static PaymentPlanFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent; the caller must add the returned root view to a container itself.
     */
    public static PaymentPlanFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentPlanFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PaymentPlanFilterBinding>inflateInternal(inflater, R.layout.bottom_sheet_payment_plan_filter, root, attachToRoot, component);
    }

    @Deprecated
    public static PaymentPlanFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PaymentPlanFilterBinding>inflateInternal(inflater, R.layout.bottom_sheet_payment_plan_filter, null, false, component);
    }

    /**
     * Binds an existing view inflated from bottom_sheet_payment_plan_filter instead of inflating a
     * new tree.
     */
    public static PaymentPlanFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentPlanFilterBinding bind(@NonNull View view, @Nullable Object component) {
        return (PaymentPlanFilterBinding) ViewDataBinding.bind(component, view, R.layout.bottom_sheet_payment_plan_filter);
    }
}
